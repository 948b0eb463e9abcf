package pl.garrofen.feature.orderdetails.ui.dietdetails.model

/** Which diet of which order the diet details screen shows. */
data class DietDetailsQuery(
    val orderId: Long,
    val selectedOrderDietId: Long,
)
