/*
 * Holds one order row's display data. Its data-class equality tells the adapter's diff whether a
 * row with the same id needs rebinding.
 */
package pl.garrofen.feature.orders.ui.list.model

import pl.garrofen.feature.common.orders.network.model.list.PaymentState

data class UiOrders(
        val id: Long,
        val companyOrderId: Long,
        val orderDate: String,
        val price: Double,
        val diets: List<UiDiet>,
        val displayName: String,
        val numberOfDays: Int?,
        val paymentState: PaymentState,
        val beginDate: String,
        val endDate: String
)
