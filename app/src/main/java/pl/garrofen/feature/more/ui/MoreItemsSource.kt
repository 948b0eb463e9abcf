/*
 * Builds the More menu from availability flags; the entries are fixed objects and their order
 * never varies.
 */
package pl.garrofen.feature.more.ui

import pl.garrofen.R

/**
 * The More menu's entries: those the catering enables, then the account entries for a logged-in user.
 */
object MoreItemsSource {

    private val polls = MoreItem(R.string.morepolls, R.drawable.ic_more_polls, MoreScreenDestinations.POLLS)
    private val contact = MoreItem(R.string.morecontact, R.drawable.ic_more_contact, MoreScreenDestinations.CONTACT)
    private val caloriesCalculator = MoreItem(
        R.string.morecaloriesCalculator,
        R.drawable.ic_more_calories_calculator,
        MoreScreenDestinations.CALORIES_CALCULATOR
    )
    private val userData = MoreItem(R.string.moreuserData, R.drawable.ic_user, MoreScreenDestinations.USER_DATA)
    private val logout = MoreItem(R.string.morelogout, R.drawable.ic_more_logout, MoreScreenDestinations.LOGOUT)

    /**
     * Example: with everything unavailable but the user authorized the result is [userData,
     * logout]; unauthorized with nothing available gives an empty list.
     */
    fun getMoreItems(
        pollsAvailable: Boolean,
        contactAvailable: Boolean,
        caloriesCalculatorAvailable: Boolean,
        isAuthorized: Boolean,
    ): List<MoreItem> = buildList {
        if (pollsAvailable) add(polls)
        if (contactAvailable) add(contact)
        if (caloriesCalculatorAvailable) add(caloriesCalculator)
        // User data and logout are added together or not at all, so an authorized user always gets
        // a way to log out.
        if (isAuthorized) {
            add(userData)
            add(logout)
        }
    }
}
