package pl.garrofen.feature.ratefood

import pl.garrofen.base.ui.style.StyleProvider

/**
 * The default flavor's RateFoodFeature.
 */
class RateFoodFeatureMain(
    private val styleProvider: StyleProvider,
) : RateFoodFeature
