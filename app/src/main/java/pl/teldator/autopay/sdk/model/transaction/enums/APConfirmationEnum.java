/*
 * Values of the confirmation element, which XStream matches to these constant names.
 */
package pl.teldator.autopay.sdk.model.transaction.enums;

public enum APConfirmationEnum {
    CONFIRMED,
    NOTCONFIRMED
}
