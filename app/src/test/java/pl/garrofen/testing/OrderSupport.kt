/*
 * Helpers that drive Robolectric tests through the ordering screens. The date functions give the
 * days and date text a test expects, counting from yesterday in the Europe/Warsaw zone. orderStore
 * reads the app's OrderStore out of the Hilt-generated application component by reflection, so a
 * test sees the same instance the screens use. startOrderUpToDeliveryDays opens OrderActivity,
 * clicks the first diet and a caloric variant, and returns once the calendar is shown.
 * nextWithChosenAddress then works on the delivery method step, and each step waits with waitUntil
 * for whatever the previous click loads.
 */
package pl.garrofen.testing

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import pl.garrofen.R
import pl.garrofen.feature.common.order.OrderStore
import pl.garrofen.feature.order.OrderActivity

/** Day [index] of the stand-in's newest order, its user's active diet: the first is yesterday, in the catering's zone. */
fun newestOrderDay(index: Int): LocalDate = LocalDate.now(ZoneId.of("Europe/Warsaw")).minusDays(1).plusDays(index.toLong())

/** [date] as the app writes dates, dd.MM.yyyy. */
fun dotted(date: LocalDate): String = date.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))

/** [date] in Polish, by [pattern]. */
fun polish(date: LocalDate, pattern: String): String = date.format(DateTimeFormatter.ofPattern(pattern, Locale("pl")))

/** The app-wide OrderStore, as the graph's singleton provider holds it. */
fun orderStore(): OrderStore {
    // getDeclaredField looks the field up by name in the generated component's class and throws
    // NoSuchFieldException if that class has no field of that name.
    val component = (RuntimeEnvironment.getApplication() as dagger.hilt.internal.GeneratedComponentManagerHolder).generatedComponent()
    return component.javaClass.getDeclaredField("provideOrderStoreProvider")
        .apply { isAccessible = true }.get(component).let { (it as javax.inject.Provider<*>).get() as OrderStore }
}

/**
 * Starts an order (logged in) and picks diet "Standard" and [caloricVariant] ("Classic 2000 kcal"; "Sport 2500 kcal" has
 * meal selection), which opens the delivery days.
 */
fun startOrderUpToDeliveryDays(
    caloricVariant: String = "Classic 2000",
    controller: ActivityController<OrderActivity> = Robolectric.buildActivity(OrderActivity::class.java),
): OrderActivity {
    val activity = controller.setup().get()
    val diets = activity.findViewById<RecyclerView>(R.id.dietListRecycler)
    // The list is looked up again on each call because it only joins the hierarchy after the diet
    // click; until then findViewById gives null.
    val list = { activity.findViewById<RecyclerView>(R.id.recyclerview) }
    waitUntil { diets.adapter?.itemCount == 2 }
    diets.laidOutRows()[0].performClick()
    waitUntil { list()?.adapter?.itemCount == 5 }
    // The first row whose text starts with the prefix is clicked, so "Classic 2000" matches
    // "Classic 2000 kcal". first() throws NoSuchElementException if no row matches, and the cast
    // needs every row to be a TextView.
    list().laidOutRows().first { (it as TextView).text.startsWith(caloricVariant) }.performClick()
    waitUntil { activity.findViewById<android.view.View>(R.id.calendarView) != null }
    return activity
}

/** The delivery method step's page [T] (its Delivery or Pickup tab), once the step shows it. */
inline fun <reified T : androidx.fragment.app.Fragment> OrderActivity.deliveryMethodPage(): android.view.View? =
    (supportFragmentManager.primaryNavigationFragment as androidx.navigation.fragment.NavHostFragment).childFragmentManager
        .primaryNavigationFragment?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull()?.view

/** Goes on from the delivery method step with the saved address chosen there (once its Next is enabled). */
fun OrderActivity.nextWithChosenAddress() {
    val next = { deliveryMethodPage<pl.garrofen.feature.selectdeliveryaddress.ui.SelectDeliveryAddressFragment>()?.findViewById<android.view.View>(R.id.buttonNext) }
    waitUntil { next()?.isEnabled == true }
    next()!!.performClick()
}
