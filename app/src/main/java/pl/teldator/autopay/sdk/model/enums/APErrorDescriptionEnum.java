/*
 * Fixed English texts for the SDK's errors. APError's description constructor copies a constant's
 * text into the error's message, and getMessage then returns it.
 */
package pl.teldator.autopay.sdk.model.enums;

public enum APErrorDescriptionEnum {
    PARSING_ERROR_DESCRIPTION("The gateway's reply could not be read."),
    CANNOT_CREATE_REQUEST_ERROR_DESCRIPTION("The request could not be created."),
    SSL_ERROR_DESCRIPTION("The gateway's host is not trusted."),
    EMPTY_VIEW_ERROR_DESCRIPTION("There is no view to show the transaction in."),
    EMPTY_TRANSACTION_ERROR_DESCRIPTION("The gateway knows no transaction for this order.");

    public final String description;

    APErrorDescriptionEnum(String description) {
        this.description = description;
    }
}
