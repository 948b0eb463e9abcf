package pl.garrofen.utils

/**
 * The default flavor's TabLayoutHelperFeature.
 */
class TabLayoutHelperFeatureMain : TabLayoutHelperFeature
