package pl.garrofen.feature.addtocartconfirmation

import pl.garrofen.feature.addtocartconfirmation.ui.model.LastOrderStepNavigationDestination

/**
 * Flavor hooks of this area (MainModule provides the default, FlavorModule picks the flavor's); its members
 * come with the screens that call them.
 */
interface AddToCartConfirmationFeature {
    /** Where an order step that completes a diet leads. */
    val navigationDestination: LastOrderStepNavigationDestination
}
