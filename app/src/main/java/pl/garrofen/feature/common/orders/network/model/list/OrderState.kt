package pl.garrofen.feature.common.orders.network.model.list

/** An order's state (JSON by name). */
enum class OrderState { NEW, ACTIVE, FINISHED, CANCELLED }
