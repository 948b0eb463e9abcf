/*
 * Carries the pricing and diet details shown as one item in the select-delivery-days list,
 * identified through the itemId it overrides from UiSelectDeliveryDaysItem.
 */
package pl.garrofen.feature.selectdeliverydays.ui.model

import java.math.BigDecimal

import pl.garrofen.base.ui.adapter.delegates.addition.UiAddition

/**
 * testPrice, userDiscount and userDiscountAmount may be null, so readers must handle their
 * absence.
 */
data class DiscountsAndAdditions(
    val discounts: List<UiDiscount>,
    val addition: List<UiAddition>,
    val price: BigDecimal,
    val testPrice: BigDecimal?,
    val testUsed: Boolean,
    val dietName: String,
    val dietVariantName: String,
    val calories: String,
    val caloriesDisplayName: String,
    val userDiscount: BigDecimal?,
    val userDiscountAmount: BigDecimal?,
    val daysBlockedCount: Long,
    val daysExcluded: List<Long>,
    override val itemId: Long,
    val orderPeriods: List<UiCalendarOrderPeriod>,
) : UiSelectDeliveryDaysItem
