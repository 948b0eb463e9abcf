/*
 * XStream mapping for a "list" root element. Its repeated "gateway" children are read straight
 * into gatewayList without a wrapping element.
 */
package pl.teldator.autopay.sdk.model.gateway;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

import pl.teldator.autopay.sdk.model.base.BaseResponse;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

@XStreamAlias("list")
public class GatewayListResponse extends BaseResponse {
    @XStreamImplicit(itemFieldName = "gateway")
    public List<APGateway> gatewayList;

    public List<APGateway> getGatewayList() {
        return gatewayList;
    }
}
