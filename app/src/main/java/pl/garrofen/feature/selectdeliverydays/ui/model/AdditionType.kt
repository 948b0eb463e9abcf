/*
 * Constant names are matched during JSON parsing, so renaming one changes which backend value it
 * accepts.
 */
package pl.garrofen.feature.selectdeliverydays.ui.model

/**
 * How an addition is ordered: with every day of the diet (DIET, DIET_MULTIPLE), on days the customer picks
 * (CUSTOM_SCHEDULE) or once with the order (ORDER). Gson maps the backend's names to these constants.
 */
enum class AdditionType {
    DIET, DIET_MULTIPLE, CUSTOM_SCHEDULE, ORDER
}
