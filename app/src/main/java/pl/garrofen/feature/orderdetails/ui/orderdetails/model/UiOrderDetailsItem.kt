/*
 * The common row contract: the default id joins the concrete class name with itemId.
 */
package pl.garrofen.feature.orderdetails.ui.orderdetails.model

/** A row of the order details list; [generateId] tells rows apart for list diffs. */
interface UiOrderDetailsItem {
    val itemId: Int
    fun generateId(): String = "${javaClass.simpleName}-$itemId"
}
