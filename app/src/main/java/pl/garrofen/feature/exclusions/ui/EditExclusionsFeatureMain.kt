package pl.garrofen.feature.exclusions.ui

/**
 * The default flavor's EditExclusionsFeature.
 */
class EditExclusionsFeatureMain : EditExclusionsFeature
