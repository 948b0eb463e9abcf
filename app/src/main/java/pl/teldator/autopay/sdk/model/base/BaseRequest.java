/*
 * Base for the SDK's form-encoded HTTP requests. Each constructor fixes the URL, token, service
 * id, a timestamp in seconds and a nonce at creation time. Subclasses pass getRequestParameters()
 * to createBodyStringFromParams to fill body, as GatewayListRequest does. Headers are fixed: a
 * form-urlencoded body and an XML reply.
 */
package pl.teldator.autopay.sdk.model.base;

import a.a.a.a.a.c.f;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import pl.teldator.autopay.sdk.model.APConfig;

public abstract class BaseRequest {
    public static final String VERSION_SDK = "VersionSDK";
    public static final String SERVICE_ID = "ServiceID";
    public static final String ORDER_ID = "OrderID";
    public static final String MESSAGE_ID = "MessageID";
    public static final String UTF_8 = "UTF-8";
    public final String url;
    public final long timestamp;
    public final String nonce;
    public final String serviceId;
    public String body;
    public final String token;

    public BaseRequest(APConfig config) {
        // URL is host plus the config's context path, e.g. hostUrl + "/payment" by default.
        this.url = config.getHostUrl() + config.getContextPath();
        this.token = config.getToken();
        // Whole seconds: 12345678 ms becomes 12345.
        this.timestamp = System.currentTimeMillis() / 1000L;
        this.nonce = f.b();
        this.serviceId = config.getServiceId();
    }

    /**
     * The given path replaces the context path, e.g. hostUrl + "/paywayList" for
     * GatewayListRequest.
     */
    public BaseRequest(APConfig config, String path) {
        this.url = config.getHostUrl() + path;
        this.token = config.getToken();
        this.timestamp = System.currentTimeMillis() / 1000L;
        this.nonce = f.b();
        this.serviceId = config.getServiceId();
    }

    /**
     * Used without a config, so token and service id are empty strings rather than null.
     */
    public BaseRequest(String url) {
        this.url = url;
        this.token = "";
        this.timestamp = System.currentTimeMillis() / 1000L;
        this.nonce = f.b();
        this.serviceId = "";
    }

    public LinkedHashMap<String, String> getRequestParameters() {
        // Returns a new ordered map on each call, so subclasses can append entries and the body
        // keeps VersionSDK, ServiceID, then their additions.
        return new LinkedHashMap<String, String>() {{
            // Plain text replacement turns "3.4" into "3_4".
            put(VERSION_SDK, "3.4".replace(".", "_"));
            put(SERVICE_ID, serviceId);
        }};
    }

    public LinkedHashMap<String, String> getHeaders() {
        return new LinkedHashMap<String, String>() {{
            put("BmHeader", String.format("pay-bm"));
            put("Content-Type", "application/x-www-form-urlencoded");
            put("Accept", "application/xml");
        }};
    }

    public String getUrl() {
        return url;
    }

    public String getToken() {
        return token;
    }

    public String getBody() {
        return body;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getNonce() {
        return this.nonce;
    }

    /**
     * Skips pairs whose value is null, URL-encodes key and value as UTF-8 and joins them with "&".
     * For example {VersionSDK=3_4, ServiceID=null} gives "VersionSDK=3_4", and an empty map gives
     * "". A null key would throw.
     */
    public void createBodyStringFromParams(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, String> element : params.entrySet()) {
            if (element.getValue() == null) {
                continue;
            }
            // The separator goes only before pairs after the first written one, so skipped nulls
            // leave no stray "&".
            if (stringBuilder.length() > 0) {
                stringBuilder.append("&");
            }
            stringBuilder.append(URLEncoder.encode(element.getKey(), UTF_8))
                    .append("=")
                    .append(URLEncoder.encode(element.getValue(), UTF_8));
        }
        // body stays null until this runs, and each call replaces it.
        this.body = stringBuilder.toString();
    }
}
