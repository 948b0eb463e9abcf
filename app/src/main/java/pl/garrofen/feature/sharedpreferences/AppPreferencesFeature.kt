package pl.garrofen.feature.sharedpreferences

/**
 * Flavor hooks of this area (MainModule provides the default, FlavorModule picks the flavor's); its members
 * come with the screens that call them.
 */
interface AppPreferencesFeature
