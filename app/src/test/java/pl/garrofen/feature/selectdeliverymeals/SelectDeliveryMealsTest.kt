/*
 * Exercises the meal-selection step of the order flow with Robolectric against a local backend.
 * openMealSelection logs in and applies catering settings. It then reaches the screen either
 * through the real delivery-days step or by writing hand-built arguments into the order store and
 * navigating. The nav, screen and currentPageRows getters read the current destination, its
 * fragment and the resumed day page. Tests click dishes and Next, then read the order store's
 * additions arguments, whose cart holds each entry's chosen dishes, or the order the backend
 * recorded.
 */
package pl.garrofen.feature.selectdeliverymeals

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import pl.garrofen.R
import pl.garrofen.base.ui.data.CompanyStorage
import pl.garrofen.feature.cartpreview.ui.CartPreviewActivity
import pl.garrofen.feature.choosecaloric.ui.model.UiDietVariantMeal
import pl.garrofen.feature.common.order.SelectedDeliveryAddressData
import pl.garrofen.feature.common.order.ShoppingCartData
import pl.garrofen.feature.mealdetails.ui.MealDetailsFragment
import pl.garrofen.feature.mydiet.ui.home.SyncableTabLayout
import pl.garrofen.feature.order.OrderActivity
import pl.garrofen.feature.ordersummary.ui.model.OrderSummaryFragmentArgs
import pl.garrofen.feature.selectdeliveryaddress.ui.SelectDeliveryAddressFragment
import pl.garrofen.feature.selectdeliverymeals.network.mapper.SelectMealDishDescriptionUiMapper
import pl.garrofen.feature.selectdeliverymeals.network.model.NetworkSelectMealDishDescription
import pl.garrofen.feature.selectdeliverymeals.ui.PickAMealFragment
import pl.garrofen.feature.selectdeliverymeals.ui.SelectDeliveryMealsFragment
import pl.garrofen.feature.selectdeliverymeals.ui.SelectMealsPagerFragment
import pl.garrofen.feature.selectdeliverymeals.ui.model.MealTabData
import pl.garrofen.feature.selectdeliverymeals.ui.model.SelectDeliveryMealsFragmentArgs
import pl.garrofen.testing.appPreferences
import pl.garrofen.testing.deliveryMethodPage
import pl.garrofen.testing.laidOutRows
import pl.garrofen.testing.logIn
import pl.garrofen.testing.nextWithChosenAddress
import pl.garrofen.testing.orderStore
import pl.garrofen.testing.startOrderUpToDeliveryDays
import pl.garrofen.testing.waitUntil
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class SelectDeliveryMealsTest {

    /**
     * Created with each test instance, which JUnit builds anew for every test, and closed in
     * stopBackend.
     */
    private val backend = StandInBackend.start()

    @After
    fun stopBackend() = backend.close()

    private lateinit var activity: OrderActivity
    /**
     * ISO date strings of the days shown as tabs. openMealSelection sets them, and the tests use
     * them to compute the expected dish names and ids.
     */
    private lateinit var days: List<String>

    /**
     * Each read looks up the current nav host again, so it stays valid after navigation.
     */
    private val nav get() = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
    /**
     * Throws a ClassCastException when the nav host's current fragment is not the meal-selection
     * screen, so use it only while that screen is shown.
     */
    private val screen get() = nav.let { activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as SelectDeliveryMealsFragment }
    /**
     * The last cart entry is the diet ordered last. The !! fails until the additions arguments
     * exist.
     */
    private val cartMeals get() = orderStore().uiState.value.chooseAdditionsFragmentArgs!!.shoppingCart.last().selectedMeals

    /**
     * Logs in and orders a week of "Standard" up to the meal selection: "Sport 2500" chooses its meals, so Next on the
     * delivery days opens it with a tab per day. With a [dayCount], "Classic 2000" (no meal selection; the stand-in
     * period asks 3 days or more) goes to the additions, and its first [dayCount] days are handed on by hand with
     * the diet's meals (breakfast and lunch, one dish each unless [breakfastDishes] says otherwise), one delivery per
     * day. [settings] change the catering's settings.
     */
    private fun openMealSelection(dayCount: Int? = null, breakfastDishes: Int = 1, settings: (CompanyStorage) -> CompanyStorage = { it }) {
        logIn("anna", "secret123")
        // Written before the order starts, so the screens read the changed settings.
        appPreferences().companyStorage = settings(appPreferences().companyStorage)
        activity = startOrderUpToDeliveryDays(if (dayCount == null) "Sport 2500" else "Classic 2000")
        orderAWeek()
        // Lets the work posted by the Next click run before the store is polled.
        ShadowLooper.idleMainLooper()
        if (dayCount == null) {
            waitUntil { orderStore().uiState.value.selectDeliveryMealsFragmentArgs != null }
            // LocalDate.toString gives ISO-8601 text, which the tests parse back with
            // LocalDate.parse.
            days = orderStore().uiState.value.selectDeliveryMealsFragmentArgs!!.additionsFragmentArgs.shoppingCart.last().calendarDays.map { it.date.toString() }
        } else {
            waitUntil { orderStore().uiState.value.chooseAdditionsFragmentArgs != null }
            val args = orderStore().uiState.value.chooseAdditionsFragmentArgs!!
            // Only the first dayCount days are kept, so with dayCount = 1 the screen shows a
            // single tab.
            days = args.shoppingCart.last().calendarDays.take(dayCount).map { it.date.toString() }
            // The copy turns on meal selection and gives the diet two meals, with one delivery
            // entry per kept day.
            val diet = args.shoppingCart.last().copy(
                mealsSelectionEnabled = true,
                dietVariantMeals = listOf(UiDietVariantMeal("Breakfast", breakfastDishes, 1), UiDietVariantMeal("Lunch", 1, 2)),
                deliveryDayData = days.map { MealTabData.DeliveryListEntry(it, 1, it, 1, listOf(MealTabData.DeliveryOrderDay(it))) },
            )
            // Replaces only the last cart entry and keeps earlier diets in place.
            val additionsArgs = args.copy(shoppingCart = args.shoppingCart.dropLast(1) + diet)
            // The store is updated before the navigation below, so the arguments are in place when
            // the destination opens.
            orderStore().updateSelectDeliveryMealsArgs(
                SelectDeliveryMealsFragmentArgs(diet.dietId, diet.dietVariantId, diet.dietCaloricVariantId, diet.orderDietId, additionsArgs, null)
            )
            // Navigation is run on the UI thread.
            activity.runOnUiThread { nav.navigate(R.id.selectDeliveryMealsFragment) }
        }
        // Waits for both the destination and a loaded page, so callers can read rows at once.
        waitUntil { nav.currentDestination?.id == R.id.selectDeliveryMealsFragment && currentPageRows().isNotEmpty() }
    }

    /** On the delivery days: adds a week and goes on. */
    private fun orderAWeek() {
        activity.findViewById<TextView>(R.id.addWeek).performClick()
        waitUntil { activity.findViewById<MaterialCalendarView>(R.id.calendarView).selectedDates.size == 7 }
        // Returns right after the click; callers wait for whatever comes next.
        activity.findViewById<TextView>(R.id.buttonNext).performClick()
    }

    /** The rows of the tab on screen (the only resumed page), once its meals have loaded (the page waits a moment first). */
    private fun currentPageRows(): List<View> {
        // Advances the main looper by 150 ms so the work the page delays runs before its rows are
        // read.
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS)
        // Picks the resumed page among the pages in the screen's child fragment manager; gives
        // null when none is resumed yet.
        val page = screen.childFragmentManager.fragments.filterIsInstance<SelectMealsPagerFragment>().firstOrNull { it.isResumed }
        // laidOutRows forces a layout so the rows exist. A missing page or list yields an empty
        // list, and rows without a name view are left out.
        return page?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.laidOutRows().orEmpty()
            .filter { it.findViewById<TextView>(R.id.name) != null }
    }

    /** Next on each of the week's tabs, up to the additions. */
    private fun nextThroughTheWeek() {
        val tabs = screen.requireView().findViewById<SyncableTabLayout>(R.id.daysTabLayout)
        // Tabs are counted from 1 here. After Next on tab n, the selected position should be n,
        // because positions count from 0.
        for (tab in 1..7) {
            tap(R.id.buttonNext)
            // The seventh Next leaves the screen, so there is no further tab to wait for.
            if (tab < 7) waitUntil { tabs.selectedTabPosition == tab && currentPageRows().isNotEmpty() }
        }
        waitUntil { nav.currentDestination?.id == R.id.chooseAdditionsFragment }
    }

    /**
     * Matches by prefix and takes the first match; throws NoSuchElementException when no row
     * matches.
     */
    private fun dish(name: String) = currentPageRows().first { it.findViewById<TextView>(R.id.name).text.startsWith(name) }

    /**
     * The expected breakfast names follow the parity of the epoch day. Day 20000 is even and gets
     * "Oat porridge" and "Omelette"; day 20001 gets the other pair.
     */
    private fun breakfasts(day: String) =
        if (LocalDate.parse(day).toEpochDay() % 2 == 0L) listOf("Oat porridge", "Omelette") else listOf("Pancakes with jam", "Granola with yogurt")

    private fun tap(id: Int) {
        screen.requireView().findViewById<View>(id).performClick()
        // Idles so the click's posted work runs before the caller checks anything.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun everyChosenDayHasATabWithItsMealsAndNextPutsTheChosenDishesIntoTheCart() {
        // The disclaimer is given HTML markup to check that it is shown as plain text.
        openMealSelection { it.copy(companyInfo = it.companyInfo.copy(infoMealsSelection = "Choose by <b>Friday</b>")) }
        val tabs = screen.requireView().findViewById<SyncableTabLayout>(R.id.daysTabLayout)
        // One tab per day of the ordered week.
        assertEquals(7, tabs.tabCount)
        // Each tab reads the weekday over the day's date.
        assertTrue(tabs.getTabAt(1)!!.text.toString().endsWith(LocalDate.parse(days[1]).let { "%02d.%02d".format(it.dayOfMonth, it.monthValue) }))
        // Exactly one child text view may be visible; single fails otherwise.
        assertEquals("Choose by Friday", screen.requireView().findViewById<ViewGroup>(R.id.selectMealsDisclaimer).let { box ->
            (0 until box.childCount).map { box.getChildAt(it) }.filterIsInstance<TextView>().single { it.isShown }.text.toString()
        })
        // A day page lists both breakfasts, then the two lunch dishes.
        assertEquals(breakfasts(days[0]) + listOf("Chicken with rice", "Beef stew"), currentPageRows().map { it.findViewById<TextView>(R.id.name).text.toString() })

        // The first day takes the second breakfast; the second day keeps the default dishes.
        dish(breakfasts(days[0])[1]).findViewById<View>(R.id.checkBox).performClick()
        // Waits for the check, which is applied asynchronously.
        waitUntil { dish(breakfasts(days[0])[1]).findViewById<android.widget.CheckBox>(R.id.checkBox).isChecked }
        tap(R.id.buttonNext)
        // Next moves to position 1, the second day, and waits for its rows.
        waitUntil { screen.requireView().findViewById<SyncableTabLayout>(R.id.daysTabLayout).selectedTabPosition == 1 && currentPageRows().isNotEmpty() }
        // The first row is that day's first breakfast, so the second day opens on its own defaults
        // and not on the first day's pick.
        assertEquals(breakfasts(days[1])[0], currentPageRows().first().findViewById<TextView>(R.id.name).text.toString())
        // The remaining tabs are passed without waiting for their rows. Next on tab 7 leads to the
        // additions.
        for (tab in 2..7) {
            tap(R.id.buttonNext)
            if (tab < 7) waitUntil { tabs.selectedTabPosition == tab }
        }

        waitUntil { nav.currentDestination?.id == R.id.chooseAdditionsFragment }
        // The expected ids also follow parity: an even epoch day gives a base of 1000, an odd one
        // 1010 (1 × 10 + 1000). On an odd first day, the asserted picks are 1011 and 1015.
        val first = LocalDate.parse(days[0]).toEpochDay() % 2 * 10 + 1000
        val second = LocalDate.parse(days[1]).toEpochDay() % 2 * 10 + 1000
        // The sort key joins the date string and the id, so entries sort by date, then by the id's
        // text. For these four-digit ids, that matches numeric order.
        assertEquals(
            listOf(days[0] to first + 1, days[0] to first + 5, days[1] to second, days[1] to second + 5),
            cartMeals.filter { it.tabDate in days.take(2) }.map { it.tabDate to it.dishScheduleId }.sortedBy { it.first + it.second },
        )
    }

    @Test
    fun aSingleDayOrderGoesOnWithTheFirstNextAndReopeningShowsTheEarlierChoice() {
        // Classic 2000 is given one injected day, so the screen has a single tab.
        openMealSelection(dayCount = 1)
        dish("Beef stew").findViewById<View>(R.id.checkBox).performClick()
        waitUntil { dish("Beef stew").findViewById<android.widget.CheckBox>(R.id.checkBox).isChecked }
        // With a single tab, the first Next already leaves the screen.
        tap(R.id.buttonNext)
        waitUntil { nav.currentDestination?.id == R.id.chooseAdditionsFragment }
        // One dish for each of the two meals, breakfast and lunch.
        assertEquals(2, cartMeals.size)

        // Going back reopens the screen, which must show the earlier picks again.
        activity.runOnUiThread { nav.navigateUp() }
        waitUntil { nav.currentDestination?.id == R.id.selectDeliveryMealsFragment && currentPageRows().isNotEmpty() }
        // The earlier pick survives the round trip and replaces the lunch default.
        assertTrue(dish("Beef stew").findViewById<android.widget.CheckBox>(R.id.checkBox).isChecked)
        assertTrue(!dish("Chicken with rice").findViewById<android.widget.CheckBox>(R.id.checkBox).isChecked)
    }

    @Test
    fun skipGoesOnWithoutMeals() {
        openMealSelection()
        // Skip leaves the screen without any dish being chosen.
        tap(R.id.buttonSkipMealSelection)
        waitUntil { nav.currentDestination?.id == R.id.chooseAdditionsFragment }
        // An empty list, not a missing cart, is expected after skipping.
        assertEquals(emptyList<Any>(), cartMeals)
    }

    @Test
    fun aSecondDietInTheCartOpensItsOwnMealTabsOnItsDefaultsAndKeepsOnlyItsOwnPicks() {
        // Uses the real flow with Sport 2500 and the days it sets.
        openMealSelection()
        // The first diet takes the second breakfast on its first day.
        dish(breakfasts(days[0])[1]).findViewById<View>(R.id.checkBox).performClick()
        waitUntil { dish(breakfasts(days[0])[1]).findViewById<android.widget.CheckBox>(R.id.checkBox).isChecked }
        // Puts the first diet into the cart with its own pick.
        nextThroughTheWeek()
        // On to the summary with the saved address, back to the diet list with Sport in the cart, then Sport 2500 again
        // for the same week.
        activity.findViewById<TextView>(R.id.buttonNext).performClick()
        // After Next from the additions, the address list is read from the delivery-method page,
        // and null while that page is not there.
        val addresses = { activity.deliveryMethodPage<SelectDeliveryAddressFragment>()?.findViewById<RecyclerView>(R.id.recyclerview) }
        // Waits for three address rows and picks the first.
        waitUntil { addresses()?.adapter?.itemCount == 3 }
        addresses()!!.laidOutRows()[0].performClick()
        activity.nextWithChosenAddress()
        // The send button shows that the summary is on screen.
        waitUntil { activity.findViewById<View>(R.id.buttonSendOrder)?.isShown == true }
        // Six back presses, each followed by an idle, lead from the summary to the diet list. The
        // count follows the screens passed on the way.
        repeat(6) { activity.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }; ShadowLooper.idleMainLooper() }
        waitUntil { nav.currentDestination?.id == R.id.orderFragment }
        // Two rows once the first diet is in the cart.
        waitUntil { activity.findViewById<RecyclerView>(R.id.dietListRecycler)?.adapter?.itemCount == 2 }
        activity.findViewById<RecyclerView>(R.id.dietListRecycler).laidOutRows()[0].performClick()
        // Five variant rows; the one whose text starts with "Sport 2500" is picked.
        waitUntil { activity.findViewById<RecyclerView>(R.id.recyclerview)?.adapter?.itemCount == 5 }
        activity.findViewById<RecyclerView>(R.id.recyclerview).laidOutRows().first { (it as TextView).text.startsWith("Sport 2500") }.performClick()
        waitUntil { activity.findViewById<MaterialCalendarView>(R.id.calendarView) != null }
        // The same week is ordered again, so days still matches the new tabs.
        orderAWeek()
        waitUntil { nav.currentDestination?.id == R.id.selectDeliveryMealsFragment && currentPageRows().isNotEmpty() }
        assertEquals(7, screen.requireView().findViewById<SyncableTabLayout>(R.id.daysTabLayout).tabCount)
        // Both diets are in the cart the screen was opened with.
        assertEquals(2, orderStore().uiState.value.selectDeliveryMealsFragmentArgs!!.additionsFragmentArgs.shoppingCart.size)
        // Its first day starts on the default dishes, and each cart entry holds its own picks.
        assertTrue(dish(breakfasts(days[0])[0]).findViewById<android.widget.CheckBox>(R.id.checkBox).isChecked)
        // The first diet's second breakfast does not carry over.
        assertTrue(!dish(breakfasts(days[0])[1]).findViewById<android.widget.CheckBox>(R.id.checkBox).isChecked)
        nextThroughTheWeek()
        // Destructuring takes the first two cart entries and throws if there are fewer.
        val (first, second) = orderStore().uiState.value.chooseAdditionsFragmentArgs!!.shoppingCart
        // Same parity rule as above: a base of 1000 or 1010.
        val breakfast = LocalDate.parse(days[0]).toEpochDay() % 2 * 10 + 1000
        fun firstDaysDishes(entry: ShoppingCartData) =
            entry.selectedMeals.filter { it.tabDate == days[0] }.map { it.dishScheduleId }.sorted()
        // The first entry kept its second breakfast (base + 1) and its lunch (base + 5).
        assertEquals(listOf(breakfast + 1, breakfast + 5), firstDaysDishes(first))
        // The second entry has the defaults, base and base + 5.
        assertEquals(listOf(breakfast, breakfast + 5), firstDaysDishes(second))

        // Placed by bank transfer, each diet of the order carries its own entry's picks.
        activity.findViewById<TextView>(R.id.buttonNext).performClick()
        waitUntil { activity.findViewById<View>(R.id.buttonSendOrder)?.isShown == true }
        // Picks the payment row whose radio button reads "Bank transfer".
        activity.findViewById<RecyclerView>(R.id.recyclerview).laidOutRows()
            .first { it.findViewById<RadioButton>(R.id.radioButton)?.text == "Bank transfer" }.findViewById<View>(R.id.radioButton).performClick()
        activity.findViewById<View>(R.id.buttonSendOrder).performClick()
        // Waits until the backend has recorded the order with id 900001.
        waitUntil { backend.placedOrder(900001) != null }
        // Reads each placed diet's meal ids, in order, as Long.
        val placed = backend.placedOrder(900001)!!.getAsJsonArray("diets").map { diet -> diet.asJsonObject.getAsJsonArray("mealIds").map { it.asLong } }
        // The order's diets follow the cart's order, and each carries its entry's dish ids in
        // selectedMeals order.
        assertEquals(listOf(first, second).map { entry -> entry.selectedMeals.map { it.dishScheduleId } }, placed)
    }

    @Test
    fun aDishCanBeExchangedInTheOverlayAndItsDetailsOpenFromTheGrid() {
        // In this view mode, only the chosen dish of each meal is listed.
        openMealSelection { it.copy(mealSelectionView = "SELECTED_MEAL_ONLY") }
        // Only the chosen dish of each meal shows, with an exchange button.
        assertEquals(listOf(breakfasts(days[0])[0], "Chicken with rice"), currentPageRows().map { it.findViewById<TextView>(R.id.name).text.toString() })
        dish("Chicken with rice").findViewById<MaterialButton>(R.id.exchangeText).performClick()
        // The exchange button opens its overlay in the screen's popup container.
        waitUntil { screen.childFragmentManager.findFragmentById(R.id.popupFragmentContainer) is PickAMealFragment }
        val overlay = screen.childFragmentManager.findFragmentById(R.id.popupFragmentContainer)!!.requireView()
        // The overlay's rows are text views; tapping one picks that dish.
        overlay.findViewById<RecyclerView>(R.id.recyclerView).laidOutRows().first { (it as TextView).text == "Beef stew" }.performClick()
        waitUntil { currentPageRows().map { it.findViewById<TextView>(R.id.name).text.toString() }.contains("Beef stew") }

        // The grid button is found from a row's root view because it lies outside the list.
        currentPageRows().first().rootView.findViewById<View>(R.id.gridViewButton).performClick()
        // Only grid cards have a parentLayout child, so this stays null until the grid is shown.
        val card = { currentPageRows().firstOrNull { it.findViewById<View>(R.id.parentLayout) != null } }
        waitUntil { card() != null }
        card()!!.findViewById<View>(R.id.parentLayout).performClick()
        // Tapping a card opens the dish details in the same popup container.
        waitUntil { screen.childFragmentManager.findFragmentById(R.id.popupFragmentContainer) is MealDetailsFragment }
    }

    @Test
    fun multipleChoiceCountsDishesUpToTheMealsLimitAndSumsTheirNutrition() {
        // One injected day, where breakfast allows two dishes and the macros chart is turned on.
        openMealSelection(dayCount = 1, breakfastDishes = 2) { it.copy(mealsMultipleChoiceView = "MULTIPLE_CHOICE", showMacrosChartInMenu = true) }
        val (first, second) = breakfasts(days[0])
        // Index 2 of the counter's inner group is taken as the plus button.
        val plus = { name: String -> ((dish(name).findViewById<ViewGroup>(R.id.mealCounterView).getChildAt(0) as ViewGroup).getChildAt(2)).performClick() }
        plus(first)
        waitUntil { shownCount(first) == "1" }
        plus(first)
        waitUntil { shownCount(first) == "2" }
        // A third breakfast dish goes over the limit of two, so the counter refuses it and shows a
        // toast.
        plus(second)
        // Idles so the toast is posted before it is read.
        ShadowLooper.idleMainLooper()
        assertEquals("You can choose at most 2 dishes of this meal", ShadowToast.getTextOfLatestToast())
        // The nutrition total is recomputed asynchronously; only its leading digits are checked.
        waitUntil { screen.requireView().findViewById<TextView>(R.id.caloriesValue).text.startsWith("901") }

        tap(R.id.buttonNext)
        waitUntil { nav.currentDestination?.id == R.id.chooseAdditionsFragment }
        // Two of the first breakfast; no lunch was counted.
        assertEquals(2, cartMeals.size)
        // Counted twice, the same dish appears as two entries that share one id.
        assertEquals(1, cartMeals.map { it.dishScheduleId }.distinct().size)
    }

    /** The number a dish's counter shows (the stand-in counter: minus, number, plus). */
    private fun shownCount(name: String) =
        ((dish(name).findViewById<ViewGroup>(R.id.mealCounterView).getChildAt(0) as ViewGroup).getChildAt(1) as TextView).text.toString()

    @Test
    fun theCartBadgeCountsTheDietsAndOpensTheCartWhoseSummaryButtonAnswers2407() {
        openMealSelection()
        // The cart as it stood when the screen opened.
        val cart = orderStore().uiState.value.selectDeliveryMealsFragmentArgs!!.additionsFragmentArgs.shoppingCart
        // The store update is run on the UI thread.
        activity.runOnUiThread {
            // Summary arguments carrying this cart, whose diets the badge counts.
            orderStore().updateOrderSummaryFragmentArgs(OrderSummaryFragmentArgs(false, emptyList(), emptyList(), SelectedDeliveryAddressData(), cart))
        }
        // The badge is checked only once it is shown and reads the one diet.
        waitUntil { screen.requireView().findViewById<TextView>(R.id.numbersOfOrders).let { it.isShown && it.text == "1" } }
        screen.requireView().findViewById<View>(R.id.toolbarRightActionText).performClick()
        ShadowLooper.idleMainLooper()
        // The preview is started for a result; shadowOf reads the intent without starting the
        // activity.
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(CartPreviewActivity::class.java.name, intent.component!!.className)

        // Starts the preview with that same intent, so its extras reach it.
        val preview = Robolectric.buildActivity(CartPreviewActivity::class.java, intent).setup().get()
        waitUntil { preview.findViewById<LinearLayout>(R.id.diets)?.childCount == 1 }
        // The single row starts with the name of the diet in the cart.
        assertTrue((preview.findViewById<LinearLayout>(R.id.diets).getChildAt(0) as TextView).text.startsWith(cart.last().dietName))
        preview.findViewById<View>(R.id.buttonGoToSummary).performClick()
        // The summary button sets result code 2407 and finishes the preview.
        assertEquals(2407, shadowOf(preview).resultCode)
        assertTrue(preview.isFinishing)
    }

    @Test
    fun dishNumbersAreReadWithTheLoggedInCateringsLocale() {
        // Logs in first, so the preferences given to the mapper belong to a logged-in catering.
        logIn("anna", "secret123")
        val dish = NetworkSelectMealDishDescription(
            "Owsianka", "412,5", "50,25", null, "12", "9,5", null, "mleko", null, null,
            true, false, true, false, false, false, true, false, true, false, true,
        )
        // The expected values show comma decimals read as fractions: "412,5" becomes 412.5 and
        // "50,25" becomes 50.25.
        val ui = SelectMealDishDescriptionUiMapper(appPreferences()).mapFromNetwork(dish)
        // A null number comes back as 0, as the asserted fiber value shows.
        assertEquals(listOf(412.5f, 50.25f, 0f, 12f, 9.5f), listOf(ui.caloriesKcal, ui.carbohydrates, ui.fiber, ui.fat, ui.protein))
        // Null text fields come back as empty strings.
        assertEquals(listOf("", "mleko", ""), listOf(ui.ingredientsName, ui.allergens, ui.description))
    }
}
