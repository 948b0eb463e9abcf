/*
 * Maps the regulationList XML root to a response whose regulations child element is parsed into an
 * APRegulations holder.
 */
package pl.teldator.autopay.sdk.model.regulations;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import pl.teldator.autopay.sdk.model.base.BaseResponse;
import pl.teldator.autopay.sdk.model.regulations.items.APRegulations;

@XStreamAlias("regulationList")
public class RegulationsResponse extends BaseResponse {

    @XStreamAlias("regulations")
    public APRegulations regulations;

    public APRegulations getRegulations() {
        return regulations;
    }
}
