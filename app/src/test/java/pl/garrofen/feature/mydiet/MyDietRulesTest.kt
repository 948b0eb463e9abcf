/*
 * Unit tests of the My diet screen's rules. They cover the order of the quick actions built by
 * HomeMenuItemsSource and MyDietFeatureMain's flavor transform, the version comparison behind the
 * update banner, and how AgreementsMapper orders and numbers agreements parsed with Gson.
 */
package pl.garrofen.feature.mydiet

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.google.gson.Gson
import pl.garrofen.feature.common.company.model.NetworkCompanies
import pl.garrofen.feature.mydiet.ui.home.mapper.AgreementsMapper
import pl.garrofen.feature.mydiet.ui.home.HomeMenuItemsSource
import pl.garrofen.feature.mydiet.ui.home.HomeScreenDestinations.ADD_EXCLUSION
import pl.garrofen.feature.mydiet.ui.home.HomeScreenDestinations.CANCEL_DELIVERY
import pl.garrofen.feature.mydiet.ui.home.HomeScreenDestinations.CHANGE_DELIVERY_ADDRESS
import pl.garrofen.feature.mydiet.ui.home.HomeScreenDestinations.CONTACT_SUPPORT
import pl.garrofen.feature.mydiet.ui.home.HomeScreenDestinations.LOYALTY_REFERRALS
import pl.garrofen.feature.mydiet.ui.home.HomeScreenDestinations.LOYALTY_REWARDS
import pl.garrofen.feature.mydiet.ui.home.HomeScreenDestinations.ORDER_AGAIN
import pl.garrofen.feature.mydiet.ui.home.HomeScreenDestinations.RATE_MEALS
import pl.garrofen.feature.mydiet.ui.home.MyDietFragment

class MyDietRulesTest {

    @Test
    fun theQuickActionsKeepTheirOrderWithExclusionsBeforeContactAndLoyaltyLast() {
        // These four actions come first in both cases, in this order.
        val base = listOf(ORDER_AGAIN, RATE_MEALS, CHANGE_DELIVERY_ADDRESS, CANCEL_DELIVERY)
        // With all three flags false, only contact support follows them.
        assertEquals(base + CONTACT_SUPPORT, HomeMenuItemsSource.getMenuItems(false, false, false).map { it.destination })
        // With all flags true and the flavor transform applied, the exclusion action comes before
        // contact and both loyalty entries come last.
        assertEquals(
            base + listOf(ADD_EXCLUSION, CONTACT_SUPPORT, LOYALTY_REWARDS, LOYALTY_REFERRALS),
            MyDietFeatureMain().transformFlavorMenuItems(HomeMenuItemsSource.getMenuItems(true, true, true)).map { it.destination },
        )
    }

    @Test
    fun theNewVersionBannerShowsOnlyBelowTheMinimumVersion() {
        // The parts compare as numbers, not as text: 9 is below 10, so 1.9.9 is older than 1.10.
        assertTrue(MyDietFragment.isOlder("1.9.9", "1.10"))
        assertFalse(MyDietFragment.isOlder("1.10.0", "1.9.9"))
        // 2.0 is not older than 2.0.0.
        assertFalse(MyDietFragment.isOlder("2.0", "2.0.0"))
        // An empty minimum version doesn't mark 1.0 as older.
        assertFalse(MyDietFragment.isOlder("1.0", ""))
    }

    @Test
    fun agreementsWithoutASortOrderPutTheRequiredFirstAndNumberThemFromOne() {
        // The JSON sets marketingAgreement to true at the company level and gives the required
        // agreement no sortOrder.
        val company = Gson().fromJson(
            """{"marketingAgreement": true, "agreements": [
                {"name": "marketingAgreement", "required": false, "sortOrder": 1},
                {"name": "termsOfServiceAgreement", "required": true},
                {"name": "contactAgreement", "required": false, "sortOrder": 2}]}""",
            NetworkCompanies::class.java,
        )
        val agreements = AgreementsMapper().mapFromNetwork(company)
        // The required agreement comes first, then the others by their sortOrder, numbered 1 to 3.
        // Only marketingAgreement is selected, which matches the company-level flag.
        assertEquals(
            listOf(Triple("termsOfServiceAgreement", 1, false), Triple("marketingAgreement", 2, true), Triple("contactAgreement", 3, false)),
            agreements.map { Triple(it.name, it.sortOrder, it.isSelected) },
        )
    }
}
