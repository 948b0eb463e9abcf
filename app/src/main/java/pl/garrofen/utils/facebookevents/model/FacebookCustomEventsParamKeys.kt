/*
 * Names the parameter keys for custom Facebook events and exposes each key string through value.
 */
package pl.garrofen.utils.facebookevents.model

enum class FacebookCustomEventsParamKeys(val value: String) {
    SOURCE("source"),
    PAGE_TYPE("pageType"),
    ID("id"),
    NAME("name"),
    QUANTITY("quantity"),
    PRICE("price"),
    PRODUCTS("products"),
}
