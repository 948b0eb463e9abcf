/*
 * A delivery area offered in the user panel, and whether it is the default.
 */
package pl.garrofen.base.ui.data

data class UiUserPanelDeliveryArea(
    val deliveryAreaId: Long,
    val name: String,
    val defaultArea: Boolean,
)
