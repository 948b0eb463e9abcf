package pl.garrofen.feature.orderdetails.ui.dietdetails

/**
 * The default flavor's DietDetailsFeature.
 */
class DietDetailsFeatureMain : DietDetailsFeature
