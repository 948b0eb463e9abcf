/*
 * Maps analytics event kinds to the event-name strings held in value.
 */
package pl.garrofen.utils.googleanalyticsevents

enum class GoogleAnalyticsEvents(val value: String) {
    RENEW_ORDER("renew"),
    CONTACT_WHATSAPP("whatsapp"),

    PAGE_VIEW("page_view"),
    VIEW_CONTENT("view_content")
}
