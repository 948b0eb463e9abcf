/*
 * Robolectric tests of the order flow's menu preview. The order activity is built and its nav host
 * navigates straight to the preview destination. shown waits until a fragment of a given class is
 * the nav host's primary fragment and has a view. rows waits for the resumed page of the preview
 * pager to meet a condition, and dishNames builds on rows to wait for dish names other than the
 * old ones. The tests cover the day arrows, switching the caloric variant on the choose screen and
 * going back, and opening a meal's details from the grid view.
 */
package pl.garrofen.feature.menupreview

import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.garrofen.R
import pl.garrofen.feature.mealdetails.ui.MealDetailsFragment
import pl.garrofen.feature.menupreview.ui.MenuPreviewChooseDietFragment
import pl.garrofen.feature.menupreview.ui.MenuPreviewFragment
import pl.garrofen.feature.menupreview.ui.MenuPreviewFragmentArgs
import pl.garrofen.feature.menupreview.ui.MenuPreviewPagerFragment
import pl.garrofen.feature.menupreview.ui.model.MenuPreviewFragmentArgs as PreviewArgs
import pl.garrofen.feature.order.OrderActivity
import pl.garrofen.testing.laidOutRows
import pl.garrofen.testing.logIn
import pl.garrofen.testing.waitUntil
import standin.backend.StandInBackend

/** The menu preview of the order flow, opened for diet 1 ("Standard", variant "Classic") as the diet details do. */
@RunWith(RobolectricTestRunner::class)
class MenuPreviewTest {

    private lateinit var backend: StandInBackend
    /**
     * The order activity's nav host. Every lookup of the shown fragment starts from its child
     * fragment manager.
     */
    private lateinit var host: NavHostFragment

    @Before
    fun openPreview() {
        backend = StandInBackend.start()
        logIn("anna", "secret123")
        val activity = Robolectric.buildActivity(OrderActivity::class.java).setup().get()
        host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // PreviewArgs(1, 11) holds diet 1 and variant 11. It is wrapped in the navigation args and
        // passed as a bundle.
        host.navController.navigate(R.id.menuPreviewFragment, MenuPreviewFragmentArgs(PreviewArgs(1, 11)).toBundle())
    }

    @After
    fun stopBackend() = backend.close()

    private fun <T : Fragment> shown(type: Class<T>): T {
        lateinit var fragment: T
        waitUntil {
            // Advances the main looper by 50 ms per pass so that navigation and loading can
            // finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Matches only a primary fragment of the wanted class that already has a view.
            // type.cast gives it the generic type.
            host.childFragmentManager.primaryNavigationFragment?.takeIf { type.isInstance(it) && it.view != null }?.let { fragment = type.cast(it)!! } != null
        }
        return fragment
    }

    /** The rows of the shown (resumed) page, once [ready] holds for them. */
    private fun rows(preview: Fragment, ready: (List<View>) -> Boolean): List<View> {
        lateinit var rows: List<View>
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val pager = preview.view?.findViewById<View>(R.id.menuViewPager)
            // A view pager keeps neighbouring pages alive too, so only the resumed page whose view
            // sits directly in this pager counts as the shown one.
            val page = preview.childFragmentManager.fragments.filterIsInstance<MenuPreviewPagerFragment>()
                .firstOrNull { it.isResumed && it.view?.parent === pager }
            // When there is no page or no list, the result is an empty list, and ready decides
            // whether that is enough.
            rows = page?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.laidOutRows().orEmpty()
            ready(rows)
        }
        return rows
    }

    /**
     * Names are trimmed at both ends before they are compared.
     */
    private fun List<View>.names() = mapNotNull { it.findViewById<TextView>(R.id.name)?.text?.toString()?.trim() }

    /** The dish names of the shown page, once there are some other than [old]. */
    private fun dishNames(preview: Fragment, old: List<String> = emptyList()) =
        rows(preview) { it.names().isNotEmpty() && it.names() != old }.names()

    @Test
    fun previewShowsTheDietsMenuOfTodayAndTheNextDayAfterAnArrow() {
        val preview = shown(MenuPreviewFragment::class.java)
        // Today's page lists these two dishes.
        assertEquals(listOf("Oat porridge", "Chicken with rice"), dishNames(preview))
        // The preview header's name starts with the diet's name.
        assertTrue(preview.requireView().findViewById<TextView>(R.id.name).text.startsWith("Standard"))

        preview.requireView().findViewById<View>(R.id.rightImageButton).performClick()
        // Passing the previous names makes the wait last until the next day's page has replaced
        // them.
        assertEquals(listOf("Pancakes with jam", "Beef stew"), dishNames(preview, listOf("Oat porridge", "Chicken with rice")))
        // The meals came from the menu-preview endpoint.
        assertTrue(backend.requests().contains("GET /api/v1/app/caterings/demo/menu-preview/demo/meals"))
    }

    @Test
    fun choosingAnotherCaloricVariantShowsItsMenu() {
        val preview = shown(MenuPreviewFragment::class.java)
        val before = dishNames(preview)
        // A tap on the selected diet opens the choose screen.
        preview.requireView().findViewById<View>(R.id.selectedDiet).performClick()

        val choose = shown(MenuPreviewChooseDietFragment::class.java).requireView()
        // Waits until the spinner offers both caloric variants before choosing the second one.
        waitUntil { choose.findViewById<Spinner>(R.id.dietCaloricVariantsSpinner).count == 2 }
        choose.findViewById<Spinner>(R.id.dietCaloricVariantsSpinner).setSelection(1)
        // Runs the posted work so the selection takes effect before the test goes back.
        shadowOf(Looper.getMainLooper()).idle()
        // Going back returns to the preview, which has to show the menu for the new caloric
        // variant.
        host.requireActivity().onBackPressedDispatcher.onBackPressed()

        val shownAgain = shown(MenuPreviewFragment::class.java)
        // before is passed so that the wait ignores the old page. The dishes of the larger variant
        // carry "(large)".
        assertEquals(listOf("Oat porridge (large)", "Chicken with rice (large)"), dishNames(shownAgain, before))
        assertTrue(shownAgain.requireView().findViewById<TextView>(R.id.name).text.contains("2000 kcal"))
    }

    @Test
    fun aMealInTheGridOpensItsDetails() {
        val preview = shown(MenuPreviewFragment::class.java)
        // Once the list has names, taps the grid view button in the first row that has one.
        rows(preview) { it.names().isNotEmpty() }.first { it.findViewById<View>(R.id.gridViewButton) != null }
            .findViewById<View>(R.id.gridViewButton).performClick()
        // Waits until rows have an information button, which shows that the grid cards have
        // replaced the list. It then takes the card for oat porridge.
        val card = rows(preview) { rows -> rows.any { it.findViewById<View>(R.id.informationButton) != null } }
            .first { it.findViewById<TextView>(R.id.name)?.text?.startsWith("Oat porridge") == true }
        card.findViewById<View>(R.id.name).performClick()

        // The details open in the preview's popup container, not as a navigation destination.
        lateinit var details: View
        waitUntil {
            (preview.childFragmentManager.findFragmentById(R.id.popupFragmentContainer) as? MealDetailsFragment)?.view?.also { details = it } != null
        }
        assertTrue(details.findViewById<TextView>(R.id.name).text.startsWith("Oat porridge"))
        val description = details.findViewById<TextView>(R.id.mealDescription).text.toString()
        // The description is also the assert message, so a failure shows it. It must mention 450
        // and gluten.
        assertTrue(description, description.contains("450") && description.contains("gluten"))
    }
}
