package pl.garrofen.feature.selectdeliverymeals.ui.model

/** Whether the meal selection has a tab per order day or per delivery (company setting `mealsSelectionPeriod`). */
enum class DeliveryDayDisplayMode { DAY, DELIVERY }
