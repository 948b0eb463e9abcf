/*
 * Renders rows of two adapter delegates, the addition counter and the pickup-point day, in a real
 * RecyclerView. It checks what the rows show and which taps reach their callbacks. Every callback
 * appends a short tag to events, so each test compares the whole ordered list of tags with what it
 * expects. showRows returns the laid-out row views in the order the items were given, which lets a
 * test destructure them.
 */
package pl.garrofen.base.ui.adapter.delegates

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import pl.garrofen.R
import pl.garrofen.base.ui.adapter.delegates.additioncounter.AdditionCounterDelegate
import pl.garrofen.base.ui.adapter.delegates.additioncounter.UiAdditionCounter
import pl.garrofen.base.ui.adapter.delegates.daypickuppoint.DayPickupPointDelegate
import pl.garrofen.base.ui.adapter.delegates.daypickuppoint.UiDayPickupPoint
import pl.garrofen.base.ui.list.TypeBoundAdapter
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.view.CounterView
import pl.garrofen.feature.orderdetails.ui.dietdetails.DietDetailsFeatureMain
import pl.garrofen.testing.appPreferences
import pl.garrofen.testing.laidOutRows

@RunWith(RobolectricTestRunner::class)
class DayRowDelegatesTest {

    /**
     * Shared by every delegate within one test. It starts empty for each test, because JUnit
     * creates a new instance per test method.
     */
    private val events = mutableListOf<String>()

    private fun showRows(vararg items: pl.garrofen.base.ui.list.BaseDelegateItem): List<View> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val styleProvider = StyleProvider(activity, appPreferences())
        val adapter = TypeBoundAdapter(
            listOf(
                AdditionCounterDelegate(styleProvider, object : AdditionCounterDelegate.AdditionCounterDelegateEvents {
                    override fun onMultiplierIncrement(item: UiAdditionCounter) { events += "+${item.id}" }
                    override fun onMultiplierDecrement(item: UiAdditionCounter) { events += "-${item.id}" }
                }),
                DayPickupPointDelegate(styleProvider, { events += "change" }, { events += "move" }, DietDetailsFeatureMain(), { events += "point ${it.name}" }, appPreferences()),
            ),
        )
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        // The main looper is idled so that any work submitList posted has run and the rows are
        // bound before measuring.
        adapter.submitList(items.toList())
        ShadowLooper.idleMainLooper()
        // Exact specs followed by layout give the list a 1080×4000 area, tall enough for every row
        // here, so the rows exist as child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.laidOutRows()
    }

    /**
     * Reaches into the counter's first child group. As the taps below show, index 0 is minus, 1 is
     * the middle view and 2 is plus.
     */
    private fun CounterView.button(index: Int) = ((getChildAt(0) as android.view.ViewGroup).getChildAt(index))

    @Test
    fun countersReportTapsOnlyWhenEnabled() {
        // The second row is built so that its plus button is disabled, which means no tap from it
        // can reach events.
        val (allDays, blocked) = showRows(
            UiAdditionCounter("all", null, "All days", 2, 3, true, false),
            UiAdditionCounter("mon", 1L, "Monday", 1, 3, false, false),
        )
        val counter = allDays.findViewById<CounterView>(R.id.counterView)
        counter.button(2).performClick()
        counter.button(0).performClick()
        // The middle view is INVISIBLE rather than GONE on this row, so it still takes up its
        // space between the buttons.
        assertEquals(View.INVISIBLE, counter.button(1).visibility)
        assertFalse(blocked.findViewById<CounterView>(R.id.counterView).button(2).isEnabled)
        // There is exactly one tag per tap on the enabled row, in tap order: plus first, then
        // minus.
        assertEquals(listOf("+all", "-all"), events)
    }

    @Test
    fun aPickupPointDayOffersOnlyTheActionsItAllows() {
        val row = showRows(
            UiDayPickupPoint(1, 501, 1, "Centre", "8-20", "", "Kiosk", "Warszawa", "Złota 44", false, true, false, "", "", null, null),
        ).single()
        // City and street are joined by a comma and a space.
        assertEquals("Warszawa, Złota 44", row.findViewById<TextView>(R.id.address).text.toString())
        val buttons = listOf(R.id.cancelDeliveryButton, R.id.changeDeliveryAddressButton).map { row.findViewById<View>(it) }
        assertEquals("Postpone delivery", buttons[0].findViewById<TextView>(R.id.buttonTitle).text.toString())
        // Both buttons are tapped, but only the postpone button reports. This item does not offer
        // changing the address, so that tap adds no tag.
        buttons.forEach { it.performClick() }
        row.findViewById<View>(R.id.name).performClick()
        // The pickup-point callback receives something whose name is Kiosk, which gives the tag
        // "point Kiosk".
        assertEquals(listOf("move", "point Kiosk"), events)
    }
}
