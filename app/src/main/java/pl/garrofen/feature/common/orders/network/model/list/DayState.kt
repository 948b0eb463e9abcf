package pl.garrofen.feature.common.orders.network.model.list

/** The state of one delivery day of an order (JSON by name); the calendar colours each day by it. */
enum class DayState { ACTIVE, DELIVERED, MOVED, CANCELLED }
