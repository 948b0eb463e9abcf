package pl.garrofen.feature.alacarte.selection

import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.feature.sharedpreferences.AppPreferences

/**
 * The default flavor's AlaCarteSelectionFeature.
 */
class AlaCarteSelectionFeatureMain(
    private val appPreferences: AppPreferences,
    private val styleProvider: StyleProvider,
) : AlaCarteSelectionFeature
