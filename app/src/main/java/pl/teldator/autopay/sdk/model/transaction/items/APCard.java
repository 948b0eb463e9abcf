/*
 * The constructor fixes the key's timestamp, and the other fields are filled afterwards through
 * setters or directly, since they are public. toJSON then writes every field as a string value. A
 * null field is left out whether it goes through put or putOpt. For example, a card with no
 * cardholder names set yields only timestamp, cardNumber, expiryMonth, expiryYear and cvv.
 */
package pl.teldator.autopay.sdk.model.transaction.items;

import org.json.JSONException;
import org.json.JSONObject;

/** Card data as it is encrypted for the gateway, stamped with the key's timestamp. */
public class APCard {

    /**
     * The only final field, fixed in the constructor; every other field can still change until
     * toJSON is called.
     */
    public final String timestamp;
    public String cardholderFirstName;
    public String cardholderLastName;
    public String cardNumber;
    public String expiryMonth;
    public String expiryYear;
    public String cvv;

    public APCard(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setCardholderFirstName(String cardholderFirstName) {
        this.cardholderFirstName = cardholderFirstName;
    }

    public void setCardholderLastName(String cardholderLastName) {
        this.cardholderLastName = cardholderLastName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String toJSON() {
        try {
            return new JSONObject()
                    .put("timestamp", timestamp)
                    .put("cardNumber", cardNumber)
                    .put("expiryMonth", expiryMonth)
                    .put("expiryYear", expiryYear)
                    .put("cvv", cvv)
                    .putOpt("cardholderFirstName", cardholderFirstName)
                    .putOpt("cardholderLastName", cardholderLastName)
                    .toString();
        } catch (JSONException e) {
            // Rethrown unchecked, so toJSON needs no throws clause and its callers need no try
            // block.
            throw new IllegalStateException(e);
        }
    }
}
