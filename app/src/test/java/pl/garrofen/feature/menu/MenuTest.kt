/*
 * Robolectric tests of the home screen's menu tab, run against a backend that is started for each
 * test and records every request and the dishes chosen. Setup logs in, builds the home activity
 * and switches the bottom navigation to the menu tab. Every test then waits through pageRows for
 * the shown day page to load before it reads or taps rows. The tests cover today's meals and the
 * arrow to the next day, swapping a dish in two diets and saving the choice, and rating a past
 * day's dish on the rate screen until the reloaded day shows the rating.
 */
package pl.garrofen.feature.menu

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.garrofen.R
import pl.garrofen.feature.main.HomeActivity
import pl.garrofen.feature.menu.ui.parent.adapter.MenuPagerAdapter
import pl.garrofen.feature.ratefood.ui.RateFoodFragment
import pl.garrofen.testing.laidOutRows
import pl.garrofen.testing.logIn
import pl.garrofen.testing.waitUntil
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class MenuTest {

    /**
     * Started again in every setup. The tests ask it for its recorded requests and for the dish
     * stored for a meal.
     */
    private lateinit var backend: StandInBackend
    /**
     * Kept so that teardown can take the activity through pause, stop and destroy.
     */
    private lateinit var controller: ActivityController<HomeActivity>
    private lateinit var home: HomeActivity

    @Before
    fun openMenuTab() {
        // Started before logIn and before the activity is built, so it is already running when the
        // screen loads its data.
        backend = StandInBackend.start()
        logIn("anna", "secret123")
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home = controller.get()
        // Setting selectedItemId selects the menu item as a tap would, which opens the menu tab.
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu
    }

    /** The screen goes first, so that no page still loading reports the closed backend into the next test. */
    @After
    fun stopBackend() {
        controller.pause().stop().destroy()
        backend.close()
    }

    private fun day(offset: Long) =
        LocalDate.now(ZoneId.of("Europe/Warsaw")).plusDays(offset).atStartOfDay(ZoneId.of("Europe/Warsaw")).toInstant().toEpochMilli()

    /** The shown day page's rows, once its menu has loaded (the page as the pager holds it, also when restored). */
    private fun pageRows(): List<View> {
        lateinit var rows: List<View>
        // Polls until the current page has laid-out rows. Each pass reads the pager, adapter and
        // page again, because any of them may not exist yet.
        waitUntil {
            val pager = home.findViewById<ViewPager>(R.id.menuViewPager) ?: return@waitUntil false
            // The adapter is asked for the fragment at the pager's current position. A page whose
            // view doesn't exist yet counts as not loaded.
            val page = ((pager.adapter as? MenuPagerAdapter)?.instantiateItem(pager, pager.currentItem) as? Fragment)?.view ?: return@waitUntil false
            // A list that isn't shown gives no rows, so the wait goes on.
            rows = page.findViewById<RecyclerView>(R.id.recyclerView).takeIf { it.isShown }?.laidOutRows().orEmpty()
            rows.isNotEmpty()
        }
        return rows
    }

    /**
     * Reads the text of the given view from each row and skips rows without that view, so header
     * rows and dish rows can be read separately from one list. Trailing spaces and U+FFFC
     * object-replacement characters are trimmed so that names compare as plain strings.
     */
    private fun List<View>.texts(id: Int) = mapNotNull { it.findViewById<TextView>(id)?.text?.toString()?.trimEnd(' ', '\uFFFC') }

    private fun tabs() = home.findViewById<TabLayout>(R.id.daysTabLayout)

    @Test
    fun menuTabShowsTodaysMealsAndTheNextDayAfterAnArrow() {
        val rows = pageRows()
        // Position 1 is today. The left arrow leads to 0, the past day, and the right arrow leads
        // to 2, tomorrow.
        assertEquals(1, tabs().selectedTabPosition)
        // Titles come from the meal header rows and names from the dish rows, so there are two
        // headers over three dishes.
        assertEquals(listOf("Breakfast", "Lunch"), rows.texts(R.id.title))
        assertEquals(listOf("Porridge with berries", "Scrambled eggs on toast", "Chicken with rice"), rows.texts(R.id.name))
        // The menu was fetched for order diet 1010131, which is matched by the end of the request
        // path.
        assertTrue(backend.requests().any { it.endsWith("order-diet/1010131") })

        // The right arrow moves one tab on. The switch is confirmed through the selected tab
        // before the new page's rows are read.
        home.findViewById<View>(R.id.rightImageButton).performClick()
        waitUntil { tabs().selectedTabPosition == 2 }
        assertEquals(3, pageRows().texts(R.id.name).size)
    }

    @Test
    fun choosingAnotherDishSendsItAndTheReloadedPageShowsIt() {
        pageRows()
        home.findViewById<View>(R.id.rightImageButton).performClick()
        waitUntil { tabs().selectedTabPosition == 2 }
        // 1010131 * 1000 + 2 * 10 = 1010131020, the order-day-meal id used in the PUT path and by
        // chosenDish. The dish tapped below is expected to be this value times 10 plus 1, which is
        // 10101310201.
        val breakfastOfTomorrow = 1010131L * 1000 + 2 * 10
        // Takes the second checkbox on tomorrow's page. Only rows that have a checkbox are
        // counted, so header rows don't shift the index.
        pageRows().mapNotNull { it.findViewById<CheckBox>(R.id.checkBox) }[1].performClick()

        // First waits for the backend to store the choice. The reload of the page is awaited
        // separately below.
        waitUntil { backend.chosenDish(breakfastOfTomorrow) == breakfastOfTomorrow * 10 + 1 }
        // pageRows is retried on every pass so that the reloaded page replaces the old one. The
        // first two checkboxes must then read unchecked, checked.
        waitUntil { pageRows().mapNotNull { it.findViewById<CheckBox>(R.id.checkBox)?.isChecked }.take(2) == listOf(false, true) }
        // The exact path carries the dish id first, then the order-day-meal id.
        assertTrue(backend.requests().contains("PUT /api/v1/app/caterings/demo/diets/select-dish/${breakfastOfTomorrow * 10 + 1}/order-day-meal/$breakfastOfTomorrow"))

        // Anna's second active diet (order diet 501) has its own menu, open on the same day, whose dishes can be swapped too.
        waitUntil {
            // Each pass runs pending main-looper work and advances the clock by 50 ms, and it
            // applies the spinner selection again. The loop ends once the backend has seen the
            // menu fetch for order diet 501.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            home.findViewById<Spinner>(R.id.dietsSpinner).setSelection(1, false)
            backend.requests().any { it.endsWith("order-diet/501") }
        }
        // Switching to the other diet keeps the day: tab 2 stays selected.
        assertEquals(2, tabs().selectedTabPosition)
        // The same second checkbox as before, now on the other diet's page.
        pageRows().mapNotNull { it.findViewById<CheckBox>(R.id.checkBox) }[1].performClick()
        // Worked the same way as above: 501020 * 10 + 1 = 5010201.
        waitUntil { backend.chosenDish(501_020) == 5_010_201L }
    }

    @Test
    fun ratingADishOfAPastDaySendsItsStarsAndCommentAndTheDayThenShowsThem() {
        pageRows()
        // The left arrow goes back to the previous day, whose dish rows can show a rate button.
        home.findViewById<View>(R.id.leftImageButton).performClick()
        waitUntil { tabs().selectedTabPosition == 0 }
        // Taps the first row whose rate button is visible. Rows without a visible button are
        // skipped.
        pageRows().first { it.findViewById<View>(R.id.rateButton)?.isShown == true }.findViewById<View>(R.id.rateButton).performClick()

        lateinit var rate: RateFoodFragment
        waitUntil {
            // The rate screen is the nav host's primary navigation fragment. The wait lasts until
            // that fragment is a RateFoodFragment and has a view.
            val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
            (host.childFragmentManager.primaryNavigationFragment as? RateFoodFragment)?.also { rate = it }?.view != null
        }
        // From here on, views are read from the rate fragment's own view, not from the activity.
        val screen = rate.requireView()
        assertEquals("Porridge with berries", screen.findViewById<TextView>(R.id.rateMealName).text.toString())
        assertEquals("Breakfast", screen.findViewById<TextView>(R.id.rateMealType).text.toString())
        // A tap on rate with no stars chosen must show the error and send nothing, as the next two
        // asserts check.
        screen.findViewById<View>(R.id.rateFoodButton).performClick()
        // With takeIf, a hidden error view reads as the string "null", so this assert also checks
        // that the error is shown.
        assertEquals("Choose at least one star", screen.findViewById<TextView>(R.id.errorTextView).takeIf { it.isShown }?.text.toString())
        assertFalse(backend.requests().any { it.contains("rate-dish") })

        // Four stars and a comment make the form valid.
        screen.findViewById<RatingBar>(R.id.foodRatingBar).rating = 4f
        screen.findViewById<EditText>(R.id.commentEditText).setText("Tasty, but too sweet")
        screen.findViewById<View>(R.id.rateFoodButton).performClick()
        // Waits, advancing the main looper 50 ms per pass, until the rate fragment is removed and
        // the menu pager is shown again.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); !rate.isAdded && home.findViewById<View>(R.id.menuViewPager)?.isShown == true }
        // The pager comes back on the rated day, position 0.
        assertEquals(0, tabs().selectedTabPosition)
        // The pager may first show the day's page as it was; the reloaded menu brings the rating.
        lateinit var rated: View
        waitUntil {
            // Reads the rows again on every pass and finds the rated dish by its trimmed name
            // until its rating comment is shown.
            rated = pageRows().first { it.findViewById<TextView>(R.id.name)?.text?.toString()?.trimEnd(' ', '\uFFFC') == "Porridge with berries" }
            rated.findViewById<View>(R.id.ratingComment).isShown
        }
        assertEquals("Tasty, but too sweet", rated.findViewById<TextView>(R.id.ratingComment).takeIf { it.isShown }?.text.toString())
        // The rated row shows the four stars and no longer offers a rate button.
        assertEquals(4f, rated.findViewById<RatingBar>(R.id.ratingBar).rating)
        assertFalse(rated.findViewById<View>(R.id.rateButton).isShown)
        // The POST path carries dish 10101310000, which is order-day-meal 1010131000 times 10 plus
        // 0.
        assertTrue(backend.requests().contains("POST /api/v1/app/caterings/demo/diets/rate-dish/10101310000/order-day-meal/1010131000"))
    }
}
