/*
 * Names each rule a delivery-day selection can break, from diet and day counts to allowed days,
 * gaps and periods.
 */
package pl.garrofen.feature.selectdeliverydays.ui.model

enum class SelectDeliveryDaysValidationErrorType {
    MAX_DIET,
    MIN_DAYS_TEST_ORDER,
    MAX_DAYS_TEST_ORDER,
    MIN_DAYS,
    MAX_DAYS,
    FIRST_DAY,
    LAST_DAY,
    ALLOWED_ORDER_DAYS,
    ALLOWED_GAPS,
    MAX_PERIOD_DAYS,
    MIN_PERIOD_DAYS,
    NO_DAYS_SELECTED,
    NO_PERIOD_SELECTED,
}
