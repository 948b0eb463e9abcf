/*
 * Builds the list of entries for the home menu, each pairing a string resource, an icon and a
 * HomeScreenDestinations value. The eight entries are created once as fields of this singleton and
 * reused. getMenuItems chooses which of them appear, in a fixed order, from three visibility
 * flags.
 */
package pl.garrofen.feature.mydiet.ui.home

import pl.garrofen.R

object HomeMenuItemsSource {

    /**
     * These fields are shared instances, so every list returned by getMenuItems holds these same
     * objects rather than new ones.
     */
    private val orderAgain = HomeMenuItem(
            R.string.orderextendOrder,
            R.drawable.ic_order,
            HomeScreenDestinations.ORDER_AGAIN
    )

    private val rateMeals = HomeMenuItem(
            R.string.mealrateMeals,
            R.drawable.ic_rate_meals,
            HomeScreenDestinations.RATE_MEALS
    )

    private val changeDeliveryAddress = HomeMenuItem(
            R.string.addresschangeDeliveryAddress,
            R.drawable.ic_change_delivery_address,
            HomeScreenDestinations.CHANGE_DELIVERY_ADDRESS
    )

    private val cancelDelivery = HomeMenuItem(
            R.string.deliverypostponeDelivery,
            R.drawable.ic_cancel_delievery,
            HomeScreenDestinations.CANCEL_DELIVERY
    )

    private val addExclusion = HomeMenuItem(
            R.string.exclusionaddExclusion,
            R.drawable.ic_exclusion,
            HomeScreenDestinations.ADD_EXCLUSION
    )

    private val contactSupport = HomeMenuItem(
            R.string.globalmyDietContactOption,
            R.drawable.ic_contact_support,
            HomeScreenDestinations.CONTACT_SUPPORT
    )

    private val loyaltyRewards = HomeMenuItem(
            R.string.loyaltyProgramrewards,
            R.drawable.ic_rewards,
            HomeScreenDestinations.LOYALTY_REWARDS
    )

    private val loyaltyReferrals = HomeMenuItem(
            R.string.loyaltyProgramreferrals,
            R.drawable.ic_referrals,
            HomeScreenDestinations.LOYALTY_REFERRALS
    )

    /**
     * The order is fixed: the four base entries, then exclusion if enabled, contact support
     * always, then rewards and referrals. With all three flags false the list has 5 entries, with
     * only loyaltyRewardsVisible true it has 6 with rewards last, and with all three true it has
     * 8.
     */
    fun getMenuItems(exclusionsVisible: Boolean, loyaltyRewardsVisible: Boolean, loyaltyReferralsVisible: Boolean): List<HomeMenuItem> {
        // A new mutable list is made on each call, so changing one result does not affect later
        // calls.
        val finalList = mutableListOf(orderAgain, rateMeals, changeDeliveryAddress, cancelDelivery)
        if (exclusionsVisible) finalList.add(addExclusion)
        finalList.add(contactSupport)

        if(loyaltyRewardsVisible) finalList.add(loyaltyRewards)
        if(loyaltyReferralsVisible) finalList.add(loyaltyReferrals)
        return finalList
    }
}
