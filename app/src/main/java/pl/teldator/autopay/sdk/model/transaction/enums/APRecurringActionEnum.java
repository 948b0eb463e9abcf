/*
 * Four named actions with no fields or methods attached; the constant names alone identify them.
 */
package pl.teldator.autopay.sdk.model.transaction.enums;

/** What a transaction does to the recurring-payment profile, sent as RecurringAction. */
public enum APRecurringActionEnum {
    INIT_WITH_PAYMENT,
    INIT_WITH_REFUND,
    MANUAL,
    AUTO
}
