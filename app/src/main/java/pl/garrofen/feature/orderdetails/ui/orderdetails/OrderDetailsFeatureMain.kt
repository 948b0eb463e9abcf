package pl.garrofen.feature.orderdetails.ui.orderdetails

/**
 * The default flavor's OrderDetailsFeature.
 */
class OrderDetailsFeatureMain : OrderDetailsFeature
