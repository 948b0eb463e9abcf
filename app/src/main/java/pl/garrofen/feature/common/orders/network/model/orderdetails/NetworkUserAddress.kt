package pl.garrofen.feature.common.orders.network.model.orderdetails

/** The saved address an order delivers to. */
data class NetworkUserAddress(
    val userAddressId: Long,
    val street: String?,
    val buildingNumber: String?,
    val apartmentNumber: String?,
    val postcode: String?,
    val city: String?,
)
