package pl.garrofen.feature.menu

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import java.time.LocalDate
import java.time.ZoneId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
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

    private lateinit var backend: StandInBackend
    private lateinit var controller: ActivityController<HomeActivity>
    private lateinit var home: HomeActivity

    @Before
    fun openMenuTab() {
        backend = StandInBackend.start()
        logIn("anna", "secret123")
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home = controller.get()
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

    /** The shown day page's rows, once its menu has loaded. */
    private fun pageRows(): List<View> {
        lateinit var rows: List<View>
        waitUntil {
            val pager = home.findViewById<ViewPager>(R.id.menuViewPager) ?: return@waitUntil false
            val page = (pager.adapter as? MenuPagerAdapter)?.getItem(pager.currentItem)?.view ?: return@waitUntil false
            rows = page.findViewById<RecyclerView>(R.id.recyclerView).takeIf { it.isShown }?.laidOutRows().orEmpty()
            rows.isNotEmpty()
        }
        return rows
    }

    private fun List<View>.texts(id: Int) = mapNotNull { it.findViewById<TextView>(id)?.text?.toString()?.trim() }

    private fun tabs() = home.findViewById<TabLayout>(R.id.daysTabLayout)

    @Test
    fun menuTabShowsTodaysMealsAndTheNextDayAfterAnArrow() {
        val rows = pageRows()
        assertEquals(1, tabs().selectedTabPosition)
        assertEquals(listOf("Breakfast", "Lunch"), rows.texts(R.id.title))
        assertEquals(listOf("Porridge with berries", "Scrambled eggs on toast", "Chicken with rice"), rows.texts(R.id.name))
        assertTrue(backend.requests().any { it.endsWith("order-diet/1011") })

        home.findViewById<View>(R.id.rightImageButton).performClick()
        waitUntil { tabs().selectedTabPosition == 2 }
        assertEquals(3, pageRows().texts(R.id.name).size)
    }

    @Test
    fun choosingAnotherDishSendsItAndTheReloadedPageShowsIt() {
        pageRows()
        home.findViewById<View>(R.id.rightImageButton).performClick()
        waitUntil { tabs().selectedTabPosition == 2 }
        val breakfastOfTomorrow = 1011L * 1000 + 2 * 10
        pageRows().mapNotNull { it.findViewById<CheckBox>(R.id.checkBox) }[1].performClick()

        waitUntil { backend.chosenDish(breakfastOfTomorrow) == breakfastOfTomorrow * 10 + 1 }
        waitUntil { pageRows().mapNotNull { it.findViewById<CheckBox>(R.id.checkBox)?.isChecked }.take(2) == listOf(false, true) }
        assertTrue(backend.requests().contains("PUT /api/v1/app/caterings/demo/diets/select-dish/${breakfastOfTomorrow * 10 + 1}/order-day-meal/$breakfastOfTomorrow"))
    }

    @Test
    fun ratingADishOfAPastDayOpensTheRatingScreen() {
        pageRows()
        home.findViewById<View>(R.id.leftImageButton).performClick()
        waitUntil { tabs().selectedTabPosition == 0 }
        pageRows().first { it.findViewById<View>(R.id.rateButton)?.isShown == true }.findViewById<View>(R.id.rateButton).performClick()

        lateinit var rate: RateFoodFragment
        waitUntil {
            val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
            (host.childFragmentManager.primaryNavigationFragment as? RateFoodFragment)?.also { rate = it }?.view != null
        }
        assertEquals("Porridge with berries", rate.requireView().findViewById<TextView>(R.id.rateMealName).text.toString())
        assertEquals("Breakfast", rate.requireView().findViewById<TextView>(R.id.rateMealType).text.toString())
    }
}
