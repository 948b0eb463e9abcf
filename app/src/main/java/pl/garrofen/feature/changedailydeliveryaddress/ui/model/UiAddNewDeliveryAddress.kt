/*
 * List item offering to add a new delivery address; visible by default.
 */
package pl.garrofen.feature.changedailydeliveryaddress.ui.model

data class UiAddNewDeliveryAddress(
    override val itemId: Long,
    val isVisible: Boolean = true,
) : UiDeliveryMethodItem
