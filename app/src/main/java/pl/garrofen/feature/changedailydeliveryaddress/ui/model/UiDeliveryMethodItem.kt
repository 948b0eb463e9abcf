/*
 * A row's key joins its class's simple name and itemId, so the add-new row with itemId 0 gives
 * UiAddNewDeliveryAddress:0.
 */
package pl.garrofen.feature.changedailydeliveryaddress.ui.model

/** A row of a delivery-method list (address, pickup point, "add new"); [generateId] tells rows apart across kinds. */
interface UiDeliveryMethodItem {
    val itemId: Long

    fun generateId(): String = "${javaClass.simpleName}:$itemId"
}
