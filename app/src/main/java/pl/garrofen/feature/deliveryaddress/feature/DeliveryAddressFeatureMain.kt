package pl.garrofen.feature.deliveryaddress.feature

/**
 * The default flavor's DeliveryAddressFeature.
 */
class DeliveryAddressFeatureMain : DeliveryAddressFeature
