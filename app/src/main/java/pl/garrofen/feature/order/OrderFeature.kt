package pl.garrofen.feature.order

import pl.garrofen.feature.order.ui.model.DietVariantNavigationDestination

/**
 * Flavor hooks of this area (MainModule provides the default, FlavorModule picks the flavor's); its members
 * come with the screens that call them.
 */
interface OrderFeature {
    /** Where the order flow goes once the delivery method is chosen. */
    fun resolveNavigation(): DietVariantNavigationDestination
}
