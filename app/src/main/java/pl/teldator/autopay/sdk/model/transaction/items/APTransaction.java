/*
 * One <transaction> entry of a status reply: XStream fills orderId and paymentStatus, and the
 * status is matched to an APResultEnum constant by name.
 */
package pl.teldator.autopay.sdk.model.transaction.items;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import pl.teldator.autopay.sdk.model.enums.APResultEnum;

@XStreamAlias("transaction")
public class APTransaction {

    @XStreamAlias("orderID")
    public String orderId;

    @XStreamAlias("paymentStatus")
    public APResultEnum paymentStatus;

    public String getOrderId() {
        return orderId;
    }

    public APResultEnum getPaymentStatus() {
        return paymentStatus;
    }
}
