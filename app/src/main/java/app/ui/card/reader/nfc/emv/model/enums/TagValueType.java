/*
 * How a tag's value is typed: TagRegistry gives NUMERIC to the PAN and expiry, TEXT to the
 * cardholder name, and BINARY to the rest.
 */
package app.ui.card.reader.nfc.emv.model.enums;

public enum TagValueType {
    BINARY,
    NUMERIC,
    TEXT,
    MIXED
}
