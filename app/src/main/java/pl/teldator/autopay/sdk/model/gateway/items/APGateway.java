/*
 * Holds one payment gateway parsed from XML by XStream, using the element names in the aliases,
 * and passes it between Android components as a Parcelable. The raw gatewayType string is kept as
 * received. It becomes an APGatewayTypeEnum only when getGatewayType is called, so unknown types
 * survive parceling unchanged. isInvalid lets callers drop entries that have no positive id, no
 * type or no icon. Equality rests on the id alone.
 */
package pl.teldator.autopay.sdk.model.gateway.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("gateway")
public class APGateway implements Parcelable {

    /**
     * Zero is the id before any value is parsed, and isInvalid treats it, like any id at or below
     * zero, as invalid.
     */
    public static final int DEFAULT_GATEWAY_ID_PRE_TRANSACTION = 0;

    @XStreamAlias("gatewayID")
    public long gatewayId = DEFAULT_GATEWAY_ID_PRE_TRANSACTION;
    @XStreamAlias("gatewayName")
    public String gatewayName;
    @XStreamAlias("gatewayType")
    public String gatewayType;
    @XStreamAlias("bankName")
    public String bankName;
    @XStreamAlias("iconURL")
    public String iconUrl;
    @XStreamAlias("statusDate")
    public String statusDate;

    /** Creator required by the Parcelable contract */
    public static final Parcelable.Creator<APGateway> CREATOR = new Parcelable.Creator<APGateway>() {
        public APGateway createFromParcel(Parcel in) {
            return new APGateway(in);
        }

        public APGateway[] newArray(int size) {
            return new APGateway[size];
        }
    };

    public enum APGatewayTypeEnum {
        BLIK("BLIK"),
        AUTO_PAYMENT_BLIK("PŁATNOŚĆ AUTOMATYCZNA BLIK"),
        PBL("PBL"),
        FAST_TRANSFER("SZYBKI PRZELEW"),
        CARD("KARTA PŁATNICZA"),
        AUTO_PAYMENT_CARD("PŁATNOŚĆ AUTOMATYCZNA KARTOWA"),
        INSTALLMENTS("RATY"),
        PIS("PIS"),
        AIS("AIS"),
        OTP("OTP"),
        MASTER_PASS("MASTERPASS"),
        GOOGLE_PAY("GOOGLE PAY"),
        APPLE_PAY("APPLE PAY"),
        VISA_CHECKOUT("VISA CHECKOUT"),
        UNDEFINED("UNDEFINED");

        public final String value;

        APGatewayTypeEnum(String value){
            this.value = value;
        }

        /**
         * The input is upper-cased and trimmed before matching, so " blik " yields BLIK, while
         * null, empty or unmatched text yields UNDEFINED rather than null.
         */
        public static APGatewayTypeEnum get(String gatewayType){
            if(gatewayType == null || gatewayType.isEmpty())
                return UNDEFINED;

            for(APGatewayTypeEnum item : APGatewayTypeEnum.values()) {
                if(item.value.equals(gatewayType.toUpperCase().trim()))
                    return item;
            }

            return UNDEFINED;
        }
    }

    public String getBankName() {
        return bankName;
    }

    public long getGatewayId() {
        return gatewayId;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    public APGatewayTypeEnum getGatewayType() {
        return APGatewayTypeEnum.get(gatewayType);
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getStatusDate() {
        return statusDate;
    }

    public boolean isInvalid(){
        return gatewayId <= 0
                || gatewayType == null
                || iconUrl == null || iconUrl.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order here must match the read order in the Parcel constructor field for
        // field; reordering one side without the other would put strings into the wrong fields.
        out.writeLong(gatewayId);
        out.writeString(gatewayName);
        out.writeString(gatewayType);
        out.writeString(bankName);
        out.writeString(iconUrl);
        out.writeString(statusDate);
    }

    public APGateway(Parcel in) {
        gatewayId = in.readLong();
        gatewayName = in.readString();
        gatewayType = in.readString();
        bankName = in.readString();
        iconUrl = in.readString();
        statusDate = in.readString();
    }

    public APGateway() {}

    @Override
    public boolean equals(Object object) {

        if(!(object instanceof APGateway)) {
            return false;
        }

        // Only the id is compared, so two gateways with the same id but different names or icons
        // are equal, and an instance of a subclass can equal a plain APGateway.
        return (this.gatewayId == ((APGateway) object).gatewayId);
    }
}
