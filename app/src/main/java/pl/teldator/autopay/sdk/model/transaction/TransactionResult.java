/*
 * Shared XStream fields for the <transaction> replies; the BLIK and pre-transaction subclasses
 * provide the element alias. orderID, confirmation, paymentStatus and reason map to these fields.
 * The two enum fields are matched by constant name: a NOTCONFIRMED confirmation becomes
 * APConfirmationEnum.NOTCONFIRMED. Elements missing from a reply leave their fields null.
 */
package pl.teldator.autopay.sdk.model.transaction;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import pl.teldator.autopay.sdk.model.base.BaseResponse;
import pl.teldator.autopay.sdk.model.enums.APResultEnum;
import pl.teldator.autopay.sdk.model.transaction.enums.APConfirmationEnum;

/** The gateway's reply to a transaction start: {@code <transaction>} with confirmation, status, reason, redirect. */
public abstract class TransactionResult extends BaseResponse {

    @XStreamAlias("orderID")
    public String orderId;

    @XStreamAlias("confirmation")
    public APConfirmationEnum confirmation;

    @XStreamAlias("paymentStatus")
    public APResultEnum paymentStatus;

    @XStreamAlias("reason")
    public String reason;

    public APConfirmationEnum getConfirmation() {
        return confirmation;
    }

    public APResultEnum getPaymentStatus() {
        return paymentStatus;
    }

    public String getReason() {
        return reason;
    }
}
