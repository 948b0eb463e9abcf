/*
 * Checked exception Autopay throws for an unusable configuration, carrying the cause's message.
 */
package pl.teldator.autopay.sdk.model.exceptions;

public class APConfigurationException extends Exception {
    public APConfigurationException(String message) {
        super(message);
    }
}
