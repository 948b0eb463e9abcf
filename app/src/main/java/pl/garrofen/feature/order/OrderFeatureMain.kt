package pl.garrofen.feature.order

/**
 * The default flavor's OrderFeature.
 */
class OrderFeatureMain : OrderFeature
