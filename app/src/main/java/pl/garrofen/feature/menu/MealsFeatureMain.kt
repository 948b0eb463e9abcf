package pl.garrofen.feature.menu

import pl.garrofen.base.ui.style.StyleProvider

/**
 * The default flavor's MealsFeature.
 */
class MealsFeatureMain(
    private val styleProvider: StyleProvider,
) : MealsFeature
