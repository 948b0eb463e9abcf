/*
 * A plain holder of the card fields read over NFC, with the holder's name split into first and
 * last.
 */
package internal.shared.core.lib.ui.card.reader.nfc.emv.model;

/** What the NFC reader got from a card; expiryDate is "MM/yy". */
public class NfcCardData {
    public String cardNumber;
    public String firstName;
    public String lastName;
    public String expiryDate;
}
