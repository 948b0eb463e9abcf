/*
 * Analytics event names, and the result values logged with them.
 */
package pl.garrofen.utils

/** Names of the analytics events the app logs. */
enum class FirebaseEvents(val value: String) {
    /**
     * Each value is the snake_case string for the event, not the entry's Kotlin name. Changing a
     * value therefore changes the name of the logged event.
     */
    CONTACT_PHONE("contact_phone"),
    CONTACT_EMAIL("contact_email"),
    CONTACT_WWW("contact_www"),
    CONTACT_FACEBOOK("contact_facebook"),
    CONTACT_INSTAGRAM("contact_instagram"),
    ORDER_DELIVERY_DAYS_SELECTED("order_delivery_days_selected"),
    ADDRESS_ADD("address_add"),
    ADDRESS_UPDATE("address_update"),
    ADDRESS_REMOVE("address_remove"),
    ORDER_ADDRESS_SELECTED("order_address_selected"),
    ORDER_PAYMENT("order_payment"),
}

/** The outcome logged with an event as its "result". */
enum class FirebaseEventsResult { OK, ERROR }
