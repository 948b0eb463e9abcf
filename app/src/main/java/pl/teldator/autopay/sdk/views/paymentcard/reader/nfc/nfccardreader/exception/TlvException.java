/*
 * Unchecked exception that carries only a message; callers need not declare it.
 */
package pl.teldator.autopay.sdk.views.paymentcard.reader.nfc.nfccardreader.exception;

/** Card data that is no valid TLV. */
public class TlvException extends RuntimeException {
    public TlvException(String message) {
        super(message);
    }
}
