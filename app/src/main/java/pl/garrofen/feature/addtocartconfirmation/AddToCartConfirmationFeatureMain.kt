package pl.garrofen.feature.addtocartconfirmation

/**
 * The default flavor's AddToCartConfirmationFeature.
 */
class AddToCartConfirmationFeatureMain : AddToCartConfirmationFeature
