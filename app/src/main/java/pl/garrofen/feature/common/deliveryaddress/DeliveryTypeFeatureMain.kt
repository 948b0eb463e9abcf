package pl.garrofen.feature.common.deliveryaddress

/**
 * The default flavor's DeliveryTypeFeature.
 */
class DeliveryTypeFeatureMain : DeliveryTypeFeature
