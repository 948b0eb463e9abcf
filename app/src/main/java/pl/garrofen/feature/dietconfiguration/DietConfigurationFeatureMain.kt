package pl.garrofen.feature.dietconfiguration

import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.feature.sharedpreferences.AppPreferences

/**
 * The default flavor's DietConfigurationFeature.
 */
class DietConfigurationFeatureMain(
    private val appPreferences: AppPreferences,
    private val styleProvider: StyleProvider,
) : DietConfigurationFeature
