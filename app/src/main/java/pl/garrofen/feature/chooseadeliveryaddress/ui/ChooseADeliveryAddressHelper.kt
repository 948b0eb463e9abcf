/*
 * Both methods return a changed copy of the cart item and keep no state between calls.
 * recalculatePrices prices diet items through DeliveryDaysRules, and recalculateAlaCartePrices
 * sums dish prices for à-la-carte items.
 */
package pl.garrofen.feature.chooseadeliveryaddress.ui

import java.math.BigDecimal
import javax.inject.Inject
import pl.garrofen.feature.alacarte.selection.network.NetworkAlaCarteAreaPrice
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.DeliveryMethod
import pl.garrofen.feature.choosecaloric.network.model.NetworkDietVariantDetails
import pl.garrofen.feature.common.order.ShoppingCartData
import pl.garrofen.feature.dietconfiguration.ui.model.OrderPeriodsDiscountsAdditions
import pl.garrofen.feature.selectdeliverydays.DeliveryDaysRules

/**
 * Re-prices a cart item for a new delivery address or pickup point: the price per day of its caloric variant in
 * the new place, with the discount for its number of days.
 */
class ChooseADeliveryAddressHelper @Inject constructor() {

    /**
     * The price per day comes from [discountsAndAdditions] (priced for the new area), else from the item's caloric
     * variant in [dietVariantsList], else stays; totals follow [DeliveryDaysRules.price].
     */
    @Suppress("UNUSED_PARAMETER")
    fun recalculatePrices(
        shoppingCartData: ShoppingCartData,
        discountsAndAdditions: OrderPeriodsDiscountsAdditions?,
        dietVariantsList: List<NetworkDietVariantDetails>,
        deliveryMethod: DeliveryMethod,
    ): ShoppingCartData {
        // Each step falls through when it yields null. Example: with no discounts data and a
        // matching variant and caloric variant priced 40.00, the day price is 40.00. A variant id
        // missing from the list keeps the item's old price.
        val pricePerDay = discountsAndAdditions?.price
            ?: dietVariantsList.firstOrNull { it.dietVariantId == shoppingCartData.dietVariantId }
                ?.dietCaloricVariants?.firstOrNull { it.dietCaloricVariantId == shoppingCartData.dietCaloricVariantId }?.price
            ?: shoppingCartData.dietPrice
        // Without discounts data an empty discount list is passed. The number of days is converted
        // to Int for the rules.
        val price = DeliveryDaysRules.price(pricePerDay, discountsAndAdditions?.discounts.orEmpty(), shoppingCartData.numberOfDays.toInt())
        // Only the day price and the three totals change; every other field is copied as it is.
        return shoppingCartData.copy(
            dietPrice = pricePerDay,
            totalPrice = price.totalPrice,
            priceInRange = price.priceInRange,
            discountPrice = price.discountPrice,
        )
    }

    /** An à-la-carte item costs the sum of its dishes at the new area's prices (a dish with no new price keeps its own). */
    @Suppress("UNUSED_PARAMETER")
    fun recalculateAlaCartePrices(
        shoppingCartData: ShoppingCartData,
        deliveryMethod: DeliveryMethod,
        pricesList: List<NetworkAlaCarteAreaPrice>,
        dietVariantsList: List<NetworkDietVariantDetails>,
    ): ShoppingCartData {
        // If two entries share a dish schedule id, the later entry's price wins.
        val prices = pricesList.associate { it.dishScheduleId to it.price }
        val meals = shoppingCartData.alaCarteSelectedMeals.map { day ->
            day.copy(selectedMeals = day.selectedMeals.map { dish ->
                dish.copy(portionSize = dish.portionSize.copy(price = prices[dish.portionSize.dishScheduleId] ?: dish.portionSize.price))
            })
        }
        // Each selected dish counts once at its portion price. For example, 10.00 and 12.50 on two
        // days give 22.50, and no dishes give zero.
        val total = meals.flatMap { it.selectedMeals }.fold(BigDecimal.ZERO) { sum, dish -> sum + dish.portionSize.price }
        // All three totals get the same sum, so an à-la-carte item shows no discount.
        return shoppingCartData.copy(alaCarteSelectedMeals = meals, totalPrice = total, discountPrice = total, priceInRange = total)
    }
}
