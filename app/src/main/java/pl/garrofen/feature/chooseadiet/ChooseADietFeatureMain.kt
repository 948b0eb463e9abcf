package pl.garrofen.feature.chooseadiet

/**
 * The default flavor's ChooseADietFeature.
 */
class ChooseADietFeatureMain : ChooseADietFeature
