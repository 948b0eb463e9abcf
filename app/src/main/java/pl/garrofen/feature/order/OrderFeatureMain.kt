/*
 * The default flavor always sends the order flow from the delivery method to the caloric variant
 * list.
 */
package pl.garrofen.feature.order

import pl.garrofen.feature.order.ui.model.DietVariantNavigationDestination

/**
 * The default flavor's OrderFeature: its order flow picks a caloric variant (no diet configuration screen).
 */
class OrderFeatureMain : OrderFeature {
    override fun resolveNavigation() = DietVariantNavigationDestination.CHOOSE_DIET_VARIANT
}
