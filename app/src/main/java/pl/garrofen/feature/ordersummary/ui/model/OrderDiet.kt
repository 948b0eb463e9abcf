/*
 * Mutable holder for one diet in an order: ids, owner, date range, day count, price, selected
 * days, additions and meal choices.
 */
package pl.garrofen.feature.ordersummary.ui.model

import java.math.BigDecimal

import pl.garrofen.feature.choosecaloric.ui.model.UiDietVariantMeal
import pl.garrofen.feature.userdata.ui.model.UiDietOwner

/**
 * Every field except dietOwner is a var, so an instance can be changed after creation.
 */
data class OrderDiet(
    var dietId: Long,
    var orderDietId: Long,
    var dietVariantId: Long,
    var dietCaloricVariantId: Long,
    val dietOwner: UiDietOwner,
    var fromDate: Long,
    var toDate: Long,
    var numberOfDays: Long,
    var dietPrice: BigDecimal,
    var days: List<Long>,
    var additions: List<OrderAddition>,
    var mealsSelectionEnabled: Boolean,
    var dietVariantMeals: List<UiDietVariantMeal>,
    var orderPeriodId: Long
)
