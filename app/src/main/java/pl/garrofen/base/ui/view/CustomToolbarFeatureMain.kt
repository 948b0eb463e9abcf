package pl.garrofen.base.ui.view

/**
 * The default flavor's CustomToolbarFeature.
 */
class CustomToolbarFeatureMain : CustomToolbarFeature
