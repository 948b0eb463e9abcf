/*
 * Holds the settings every SDK request is built from: service and acceptor identifiers, a host URL
 * taken from the environment, a context path, a replaceable token and an optional Google Pay
 * merchant id. BaseRequest reads host, context path, token and service id when a request is
 * constructed. The class is Parcelable, so writeToParcel and the Parcel constructor must keep the
 * same field order.
 */
package pl.teldator.autopay.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import pl.teldator.autopay.sdk.model.enums.APEnvironmentEnum;

public final class APConfig implements Parcelable {
    public static final String DEFAULT_CONTEXT = "/payment";
    public final String serviceId;
    public final String acceptorId;
    public final String hostUrl;
    public final String contextPath;
    public String token;
    public String googlePayMerchantId;

    public APConfig(String token, String serviceId, String acceptorId, APEnvironmentEnum environment) {
        this.token = token;
        this.serviceId = serviceId;
        this.acceptorId = acceptorId;
        // The host comes from the enum's toString(), so a null environment throws
        // NullPointerException here.
        this.hostUrl = environment.toString();
        // With the default, a request built from only this config targets hostUrl + "/payment".
        this.contextPath = DEFAULT_CONTEXT;
    }

    public APConfig(String token, String serviceId, String acceptorId, APEnvironmentEnum environment, String contextPath) {
        this.token = token;
        this.serviceId = serviceId;
        this.acceptorId = acceptorId;
        this.hostUrl = environment.toString();
        this.contextPath = contextPath;
    }

    public String getAcceptorId() {
        return acceptorId;
    }

    public String getContextPath() {
        return contextPath;
    }

    public String getGooglePayMerchantId() {
        return googlePayMerchantId;
    }

    public String getHostUrl() {
        return hostUrl;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getToken() {
        return token;
    }

    /**
     * True if any of token, serviceId, acceptorId or hostUrl is null or empty; contextPath and
     * googlePayMerchantId are not checked.
     */
    public boolean isInvalid() {
        return token == null || token.isEmpty() ||
                serviceId == null || serviceId.isEmpty() ||
                acceptorId == null || acceptorId.isEmpty() ||
                hostUrl == null || hostUrl.isEmpty();
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public APConfig setGooglePayMerchantId(String googlePayMerchantId) {
        this.googlePayMerchantId = googlePayMerchantId;

        return this;
    }

    /**
     * Requests copy the token when they are constructed, so a request built before this call keeps
     * the old token.
     */
    public void updateToken(String token) {
        this.token = token;
    }

    public static final Creator<APConfig> CREATOR = new Creator<APConfig>() {
        @Override
        public APConfig createFromParcel(Parcel in) {
            return new APConfig(in);
        }

        @Override
        public APConfig[] newArray(int size) {
            return new APConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in APConfig(Parcel); both sides may carry null
        // strings.
        dest.writeString(token);
        dest.writeString(serviceId);
        dest.writeString(acceptorId);
        dest.writeString(hostUrl);
        dest.writeString(contextPath);
        dest.writeString(googlePayMerchantId);
    }

    public APConfig(Parcel in) {
        token = in.readString();
        serviceId = in.readString();
        acceptorId = in.readString();
        hostUrl = in.readString();
        contextPath = in.readString();
        googlePayMerchantId = in.readString();
    }
}
