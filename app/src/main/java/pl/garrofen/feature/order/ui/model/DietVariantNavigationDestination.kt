/*
 * The order screen shown after the delivery method; a flavor's OrderFeature returns one.
 */
package pl.garrofen.feature.order.ui.model

/** The order step after the delivery method: the flavour's diet configuration or the caloric variant list. */
enum class DietVariantNavigationDestination {
    DIET_CONFIGURATION, CHOOSE_DIET_VARIANT
}
