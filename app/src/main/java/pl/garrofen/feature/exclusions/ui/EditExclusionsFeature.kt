package pl.garrofen.feature.exclusions.ui

/**
 * Flavor hooks of this area (MainModule provides the default, FlavorModule picks the flavor's); its members
 * come with the screens that call them.
 */
interface EditExclusionsFeature
