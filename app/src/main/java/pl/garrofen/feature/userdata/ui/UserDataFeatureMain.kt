package pl.garrofen.feature.userdata.ui

/**
 * The default flavor's UserDataFeature.
 */
class UserDataFeatureMain : UserDataFeature
