/*
 * Kinds of SDK failure, carried by APError alongside its message text.
 */
package pl.teldator.autopay.sdk.model.enums;

public enum APErrorEnum {
    GENERAL_ERROR,
    PARSING_ERROR,
    CONNECTION_ERROR,
    SSL_ERROR,
    NOT_CONFIRMED_ERROR,
    EMPTY_VIEW_ERROR,
    EMPTY_TRANSACTION_ERROR
}
