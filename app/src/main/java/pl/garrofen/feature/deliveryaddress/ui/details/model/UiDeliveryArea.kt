package pl.garrofen.feature.deliveryaddress.ui.details.model

/** A delivery area (city) the form's city list offers, with the delivery hours it has. */
data class UiDeliveryArea(
    val name: String,
    val deliveryAreaId: Long,
    val deliveryAreaPlaceId: Long,
    val deliveryHourList: List<UiDeliveryHour>,
) {
    /** The name, as the city field shows and filters it. */
    override fun toString() = name
}
