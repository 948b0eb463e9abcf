/*
 * Label modes for the tabs. MealTabData parcels them by name, so a renamed constant no longer
 * reads back.
 */
package pl.garrofen.feature.selectdeliverymeals.ui.model

/** What a meal selection tab's label shows (company setting `menuPeriodButtonInfo`). */
enum class MenuPeriodTabMode {
    DAY_OF_WEEK_DATE,
    ORDER_DAY_NO,
    DELIVERY_NO,
    DELIVERY_NO_DATE,
    DELIVERY_NO_NUMBER_OF_DAYS,
    DELIVERY_NO_DATE_NUMBER_OF_DAYS,
}
