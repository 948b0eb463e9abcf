package pl.garrofen.base.ui.data

/**
 * The catering's information texts shown beside the order steps.
 */
data class CompanyInfo(
    val infoAdditions: String?,
    val infoCaloricVariant: String?,
    val infoDeliveryAddress: String?,
    val infoDeliveryDays: String?,
    val infoDeliveryHours: String?,
    val infoDeliveryPlace: String?,
    val infoDiet: String?,
    val infoMealsSelection: String?,
    val infoOrderSummary: String?,
    val infoPayment: String?,
    val infoPickupPoint: String?,
)
