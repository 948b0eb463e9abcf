/*
 * Robolectric tests of the My diet tab, each starting from openHome, which logs in and builds the
 * home activity. They check the diets pager, the news and the quick actions for a user with two
 * diets, and where each action leads, either a started activity or another bottom navigation tab.
 * They check that the postpone action of a single-diet user opens its order details. They also
 * check that the no-diet layout gives way after a pull to refresh once the backend has a diet.
 * Started activities are read from Robolectric's record, except the order details, which the test
 * builds itself.
 */
package pl.garrofen.feature.mydiet

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.garrofen.R
import pl.garrofen.feature.contact.ContactActivity
import pl.garrofen.feature.deliveryaddress.ui.DeliveryAddressActivity
import pl.garrofen.feature.login.ui.StartActivity
import pl.garrofen.feature.main.HomeActivity
import pl.garrofen.feature.order.OrderActivity
import pl.garrofen.feature.orderdetails.ui.OrderDetailsActivity
import pl.garrofen.testing.appPreferences
import pl.garrofen.testing.laidOutRows
import pl.garrofen.testing.logIn
import pl.garrofen.testing.waitUntil
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class MyDietTest {

    /**
     * Created for each test instance and closed after each test.
     */
    private val backend = StandInBackend.start()

    @After
    fun stopBackend() = backend.close()

    /**
     * catering is passed on to logIn and is null by default.
     */
    private fun openHome(login: String, password: String, catering: String? = null): HomeActivity {
        logIn(login, password, catering)
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    @Test
    fun myDietShowsTheUsersDietsAndDiscountAndLeadsToANewOrderContactOrdersAndLogout() {
        val home = openHome("anna", "secret123")
        // The diets layout shows once the user's diets have loaded.
        waitUntil { home.findViewById<View>(R.id.hasDietsLayout).isShown }
        val pager = home.findViewById<ViewPager>(R.id.dietsViewPager)
        assertEquals(2, pager.adapter!!.count)
        // Reads dietInfo from every page view the pager has created. The set comparison ignores
        // their child order.
        val shown = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<TextView>(R.id.dietInfo).text.toString() }
        assertEquals(setOf("Balance Standard · 1500 kcal", "Vege Fit · 2000 kcal"), shown.toSet())
        // The news view is read as a TextView, and its text must start with the offer title.
        assertTrue(home.findViewById<TextView>(R.id.newsWebView).text.startsWith("Spring offer"))
        assertTrue(!home.findViewById<View>(R.id.noDietPurchasedLayout).isShown)

        // The quick actions are TextView rows. The first one starts a new order and the last one
        // is contact support.
        val actions = home.findViewById<RecyclerView>(R.id.homeMenuRecyclerView).laidOutRows().map { it as TextView }
        actions.first().performClick()
        assertEquals(OrderActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertEquals("Contact support", actions.last().text.toString())
        actions.last().performClick()
        assertEquals(ContactActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        home.findViewById<View>(R.id.ordersButton).performClick()
        // The orders button switches the bottom navigation to the orders tab.
        assertEquals(R.id.orders, home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)

        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.my_diet
        // Back on My diet, the test waits for the toolbar's right action to show before tapping
        // it. The asserts below show that the tap logs the user out.
        waitUntil { home.findViewById<View>(R.id.toolbarRightActionText)?.isShown == true }
        home.findViewById<View>(R.id.toolbarRightActionText).performClick()
        waitUntil { home.isFinishing }
        assertEquals(StartActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // Logging out clears the stored access token.
        assertNull(appPreferences().accessToken)
    }

    @Test
    fun theQuickActionsLeadToTheMenuTheSavedAddressesAndWhereADeliveryIsPostponed() {
        val home = openHome("anna", "secret123")
        waitUntil { home.findViewById<View>(R.id.hasDietsLayout).isShown }
        fun action(label: String) = home.findViewById<RecyclerView>(R.id.homeMenuRecyclerView).laidOutRows()
            .map { it as TextView }.first { it.text.toString() == label }
        val bottomNavigation = home.findViewById<BottomNavigationView>(R.id.bottom_navigation)

        // Rate meals switches to the menu tab.
        action("Rate meals").performClick()
        assertEquals(R.id.menu, bottomNavigation.selectedItemId)
        // After returning to My diet, the test waits for the action list again before the next
        // tap.
        bottomNavigation.selectedItemId = R.id.my_diet
        waitUntil { home.findViewById<View>(R.id.hasDietsLayout)?.isShown == true }
        action("Change delivery address").performClick()
        assertEquals(DeliveryAddressActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // Anna has two active diets: a delivery is postponed from the Orders tab.
        action("Postpone delivery").performClick()
        // With two diets, the action only switches to the orders tab.
        assertEquals(R.id.orders, bottomNavigation.selectedItemId)

        appPreferences().accessToken = null // Anna's session ends, so the start screen asks for a login again.
        // The second user logs in with a catering name passed to logIn.
        val jansHome = openHome("jan", "pass1234", "Garrofen Demo")
        waitUntil { jansHome.findViewById<View>(R.id.hasDietsLayout).isShown }
        jansHome.findViewById<RecyclerView>(R.id.homeMenuRecyclerView).laidOutRows()
            .map { it as TextView }.first { it.text.toString() == "Postpone delivery" }.performClick()
        // Jan's single diet: its days (where a day is postponed) open over its order, the newest one.
        val opened = shadowOf(jansHome).nextStartedActivity
        // With a single diet, the action starts the order details activity instead.
        assertEquals(OrderDetailsActivity::class.java.name, opened.component!!.className)
        // The recorded intent, with its extras, is used to build that activity for real.
        val order = Robolectric.buildActivity(OrderDetailsActivity::class.java, opened).setup().get()
        // Seven tabs, one per day of the diet.
        waitUntil { order.findViewById<TabLayout>(R.id.daysTabLayout)?.let { it.isShown && it.tabCount == 7 } == true }
        // The diet My diet shows, whose coming days can be postponed.
        assertEquals("Balance · Standard · 1500 kcal", order.findViewById<TextView>(R.id.name).text.toString())
        // Day index 2 can be postponed, which enables the cancel delivery control.
        order.findViewById<TabLayout>(R.id.daysTabLayout).getTabAt(2)!!.select()
        waitUntil { order.findViewById<View>(R.id.cancelDeliveryParent).isEnabled }
        // Back inside the order details leaves the day view for the order's own list.
        order.onBackPressedDispatcher.onBackPressed()
        waitUntil { order.findViewById<RecyclerView>(R.id.orderDetailsRecyclerView)?.isShown == true }
    }

    @Test
    fun aUserWithoutDietsSeesTheNoDietLayoutUntilPullToRefreshPicksUpANewDiet() {
        // The user's diets are ended before login, so the home screen opens on the no-diet layout.
        backend.home().endDiets("demo", "anna")
        val home = openHome("anna", "secret123")
        waitUntil { home.findViewById<View>(R.id.noDietPurchasedLayout).isShown }

        // The diet is added only after the screen is shown, so only a refresh can bring it in.
        backend.home().addDiet("demo", "anna", "Keto", "Standard", "1500 kcal")
        val refresh = home.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        // SwipeRefreshLayout keeps its listener in the private field mListener. The test reads it
        // by reflection and calls onRefresh directly, in place of a pull gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

        // Waits for the diets layout to show and for the refresh indicator to stop.
        waitUntil { home.findViewById<View>(R.id.hasDietsLayout).isShown && !refresh.isRefreshing }
        // Exactly one diet, the one just added.
        assertEquals(1, home.findViewById<ViewPager>(R.id.dietsViewPager).adapter!!.count)
        assertTrue(!home.findViewById<View>(R.id.noDietPurchasedLayout).isShown)
    }
}
