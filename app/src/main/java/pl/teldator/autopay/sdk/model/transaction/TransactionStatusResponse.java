/*
 * XStream target for <transactionList>. Each repeated <transaction> child becomes one
 * APTransaction in the implicit list, with no wrapping list element.
 */
package pl.teldator.autopay.sdk.model.transaction;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

import pl.teldator.autopay.sdk.model.base.BaseResponse;
import pl.teldator.autopay.sdk.model.transaction.items.APTransaction;

@XStreamAlias("transactionList")
public class TransactionStatusResponse extends BaseResponse {

    @XStreamImplicit(itemFieldName = "transaction")
    public List<APTransaction> transactions;

    /** Null when the reply holds no transaction. */
    public List<APTransaction> getTransactions() {
        return transactions;
    }
}
