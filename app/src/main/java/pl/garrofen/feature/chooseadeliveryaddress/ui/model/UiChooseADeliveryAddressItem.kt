/*
 * When the list is diffed, rows are told apart by itemId together with their class.
 */
package pl.garrofen.feature.chooseadeliveryaddress.ui.model

/** A row of the delivery step's address list: a saved address or the "add new address" button. */
sealed interface UiChooseADeliveryAddressItem {
    val itemId: Long
}

/** The list's "add new address" row. */
data class UiAddNewDeliveryAddressButton(override val itemId: Long) : UiChooseADeliveryAddressItem
