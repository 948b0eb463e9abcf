/*
 * The default flavor returns ORDER_SUMMARY; ADD_TO_CART_CONFIRMATION leads to
 * AddToCartConfirmationFragment.
 */
package pl.garrofen.feature.addtocartconfirmation.ui.model

/** The screen that ends an order step: the order summary or the "added to cart" confirmation. */
enum class LastOrderStepNavigationDestination {
    ORDER_SUMMARY, ADD_TO_CART_CONFIRMATION
}
