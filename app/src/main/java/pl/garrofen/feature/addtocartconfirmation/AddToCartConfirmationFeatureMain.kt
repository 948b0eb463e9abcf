/*
 * Returns a constant, so every screen injected with this feature routes a completed diet the same
 * way and never to ADD_TO_CART_CONFIRMATION.
 */
package pl.garrofen.feature.addtocartconfirmation

import pl.garrofen.feature.addtocartconfirmation.ui.model.LastOrderStepNavigationDestination

/**
 * The default flavor's AddToCartConfirmationFeature: a completed diet goes straight to the order summary.
 */
class AddToCartConfirmationFeatureMain : AddToCartConfirmationFeature {
    override val navigationDestination = LastOrderStepNavigationDestination.ORDER_SUMMARY
}
