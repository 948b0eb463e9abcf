/*
 * Enumerates the five pricing model names, from daily price through dish price.
 */
package pl.garrofen.feature.choosecaloric.network.model

enum class PricingModel {
    DAILY_PRICE, WEEKLY_PRICE, ORDER_PERIOD_PRICE, MEAL_PRICE, DISH_PRICE
}
