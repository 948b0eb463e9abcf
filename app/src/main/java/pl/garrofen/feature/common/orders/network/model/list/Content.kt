/*
 * Models one entry of a network order list, grouping the order's delivery address, diets,
 * additions and payment state.
 */
package pl.garrofen.feature.common.orders.network.model.list

import pl.garrofen.feature.common.deliveryaddress.network.model.NetworkDeliveryAddress

/**
 * Dates stay as raw Long values and are not converted here.
 */
data class Content(
    val orderId: Long,
    val companyOrderId: Long,
    val displayName: String,
    val address: NetworkDeliveryAddress,
    val orderDate: Long,
    val price: Double,
    val diets: List<Diet>,
    val additions: List<Addition>,
    val numberOfDays: Int,
    val paymentState: PaymentState,
    val beginDate: Long,
    val endDate: Long
)
