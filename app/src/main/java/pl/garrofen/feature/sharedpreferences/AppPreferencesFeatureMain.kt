package pl.garrofen.feature.sharedpreferences

/**
 * The default flavor's AppPreferencesFeature.
 */
class AppPreferencesFeatureMain : AppPreferencesFeature
