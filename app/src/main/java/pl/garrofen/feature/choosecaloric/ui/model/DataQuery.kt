package pl.garrofen.feature.choosecaloric.ui.model

/** Which diet's caloric variants to price, and for which saved address, delivery area or pickup point. */
data class DataQuery(
    val dietId: Long,
    val userAddressId: Long? = null,
    val deliveryAreaId: Long? = null,
    val pickupPointId: Long? = null,
)
