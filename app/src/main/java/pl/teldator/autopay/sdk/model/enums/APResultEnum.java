/*
 * XStream fills the paymentStatus fields of the gateway's replies with these constants, matched by
 * name.
 */
package pl.teldator.autopay.sdk.model.enums;

/** Payment result. TransactionStatusTask counts by ordinal (0 success, 2 pending, 3 failure): keep the order. */
public enum APResultEnum {
    SUCCESS,
    SUCCESS_MANY,
    PENDING,
    FAILURE
}
