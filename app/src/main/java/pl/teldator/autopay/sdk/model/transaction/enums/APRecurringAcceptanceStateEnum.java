/*
 * Just two named states with no fields or methods attached.
 */
package pl.teldator.autopay.sdk.model.transaction.enums;

/** The state of the customer's consent to recurring payments, sent as RecurringAcceptanceState. */
public enum APRecurringAcceptanceStateEnum {
    ACCEPTED,
    NOT_APPLICABLE
}
