/*
 * Tells the order flow whether it builds, repeats or edits an order.
 */
package pl.garrofen.feature.order.ui.model

/**
 * Why the order flow runs: a new order, a repeat of a past one or an edit of an existing one.
 */
enum class OrderPath {
    NEW_ORDER, RETRY_ORDER, EDIT_ORDER
}
