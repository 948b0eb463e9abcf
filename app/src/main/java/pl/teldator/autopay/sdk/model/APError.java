/*
 * Immutable pair of an error kind and its message text. The second constructor copies the text
 * from an APErrorDescriptionEnum, so a given description constant always yields the same message.
 */
package pl.teldator.autopay.sdk.model;

import pl.teldator.autopay.sdk.model.enums.APErrorDescriptionEnum;
import pl.teldator.autopay.sdk.model.enums.APErrorEnum;

public final class APError {

    public final APErrorEnum error;
    public final String message;

    public APError(APErrorEnum error, String message) {
        this.error = error;
        this.message = message;
    }

    public APError(APErrorEnum error, APErrorDescriptionEnum description) {
        this(error, description.description);
    }

    public APErrorEnum getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
