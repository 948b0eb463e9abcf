/*
 * Lists the app's screens for event tracking, and value holds the label string for each screen.
 */
package pl.garrofen.utils.facebookevents.model

enum class EventPageType(val value: String) {
    /**
     * Order-flow steps use a hyphenated "Order-" prefix, while the other screens use words
     * separated by spaces.
     */
    ORDER_MEAL_PLAN("Order-MealPlan"),
    ORDER_VARIANT("Order-Variant"),
    ORDER_CALENDAR("Order-Calendar"),
    ORDER_MENU("Order-Menu"),
    ORDER_EXTRAS("Order-Extras"),
    ORDER_ADDRESS("Order-Address"),
    ORDER_CHECKOUT("Order-Checkout"),
    ORDER_THANK_YOU("Order-ThankYou"),

    CONTACT("Contact"),
    MENU("Menu"),
    NEWS_DETAILS("News details"),
    NEWS("News"),
    CALORIES_CALCULATOR("Calories calculator"),
    ADDRESS_FORM("Address form"),
    ADDRESS_LIST("Address list"),
    AGREEMENTS("Agreements"),
    CHANGE_PASSWORD("Change password"),
    CUSTOMER_ORDERS("Customer orders"),
    DIET_DETAILS("Diet details"),
    EXCLUSIONS("Exclusions"),
    LOGIN("Login"),
    LOYALTY_PROGRAM("Loyalty program"),
    MY_DATA("My data"),
    MY_DIET("My diet"),
    ORDER_DETAILS("Order details"),
    RECOVER_PASSWORD("Recover password"),
    REMINDERS("Reminders"),
    SET_NEW_PASSWORD("Set new password"),
    SURVEY_DETAILS("Survey details"),
    SURVEYS("Surveys"),
    STRIPE_ADD_CARD_PAYMENT("Stripe add card payment"),
    STRIPE_PAYMENT_METHODS("Stripe payment methods"),
    /**
     * The label reads "Stripe add card", which differs from the constant's name.
     */
    STRIPE_ADD_CART("Stripe add card"),
    PAYMENT_REDIRECT("Payment redirect"),
    DOCUMENT_DETAILS("Document details"),
    STRIPE_PAYMENT_AUTHENTICATION("Stripe payment authentication"),
    /**
     * Belongs to the "Order-" family even though it is listed last. Declaration position affects
     * only ordinal and the order of entries.
     */
    ORDER_ORDER_NOW("Order-OrderNow"),
}
