/*
 * Reads a <transaction> reply with only the fields that TransactionResult defines.
 */
package pl.teldator.autopay.sdk.model.transaction;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("transaction")
public class BlikTransactionResponse extends TransactionResult {
}
