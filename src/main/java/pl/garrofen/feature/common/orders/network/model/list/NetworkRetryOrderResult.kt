/*
 * Pairs a list of Long ids with UI-layer addition models, so this network model depends on a UI
 * type.
 */
package pl.garrofen.feature.common.orders.network.model.list

import pl.garrofen.feature.order.ui.model.UiRetryOrderContentAndAdditions

data class NetworkRetryOrderResult(
    val content: List<Long>,
    val additions: List<UiRetryOrderContentAndAdditions>
)
