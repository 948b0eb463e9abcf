package pl.teldator.autopay.sdk.model.base;

/** Base of the gateway's XML replies (read with XStream). */
public abstract class BaseResponse {
}
