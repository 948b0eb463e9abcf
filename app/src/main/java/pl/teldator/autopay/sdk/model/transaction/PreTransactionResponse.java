/*
 * A <transaction> reply that may carry a redirect URL; isRedirectUrlExist is false both when the
 * element is missing and when it is empty.
 */
package pl.teldator.autopay.sdk.model.transaction;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("transaction")
public class PreTransactionResponse extends TransactionResult {

    @XStreamAlias("redirecturl")
    public String redirectUrl;

    public boolean isRedirectUrlExist() {
        return redirectUrl != null && !redirectUrl.isEmpty();
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
