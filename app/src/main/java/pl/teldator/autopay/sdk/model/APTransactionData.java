package pl.teldator.autopay.sdk.model;

import a.a.a.a.a.c.f;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import pl.teldator.autopay.sdk.model.transaction.enums.APRecurringAcceptanceStateEnum;
import pl.teldator.autopay.sdk.model.transaction.enums.APRecurringActionEnum;
import pl.teldator.autopay.sdk.model.transaction.items.APProduct;
import pl.teldator.autopay.sdk.model.transaction.items.APProductList;

/**
 * Klasa, która zawiera dane transakcji:
 * <p>
 * OrderID: identyfikator zamówienia.
 * <p>
 * Amount: kwota zamówienia.
 * <p>
 * Items: koszyk zakupowy.
 * <p>
 */
public final class APTransactionData implements Parcelable {
    public static final String GATEWAY_ID = "GatewayID";
    public static final String LANGUAGE = "Language";
    public static final String AUTHORIZATION_CODE = "AuthorizationCode";
    public static final String PAYMENT_TOKEN = "PaymentToken";
    public static final String CUSTOMER_PHONE = "CustomerPhone";
    public static final String CUSTOMER_EMAIL = "CustomerEmail";
    public static final String RECURRING_ACTION = "RecurringAction";
    public static final String RECURRING_ACCEPTANCE_ID = "RecurringAcceptanceID";
    public static final String RECURRING_ACCEPTANCE_STATE = "RecurringAcceptanceState";
    public static final String RECURRING_ACCEPTANCE_TIME = "RecurringAcceptanceTime";

    public final String amount;
    public final String orderId;
    public final HashMap<String, String> params;
    public final APProductList products;

    /**
     * Metoda zwracająca wartość zamówienia jako String.
     */
    public String getAmount() {
        return amount;
    }

    /**
     * Metoda zwracająca identyfikator zamówienia.
     */
    public String getOrderId() {
        return orderId;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public APProductList getProducts() {
        return products;
    }

    /**
     * The params map and product list are shared with the builder, not copied, so later builder
     * calls also change this object.
     */
    public APTransactionData(APTransactionDataBuilder builder) {
        orderId = builder.orderId;
        amount = builder.amount;
        products = builder.products;
        params = builder.params;
    }

    public static final Parcelable.Creator<APTransactionData> CREATOR = new Parcelable.Creator<APTransactionData>() {
        @Override
        public APTransactionData createFromParcel(Parcel in) {
            return new APTransactionData(in);
        }

        @Override
        public APTransactionData[] newArray(int size) {
            return new APTransactionData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in APTransactionData(Parcel).
        dest.writeString(orderId);
        dest.writeString(amount);
        dest.writeParcelable(products, flags);
        // Written as Serializable, so the reader gets back a HashMap even when the builder created
        // a LinkedHashMap, and insertion order may be lost.
        dest.writeSerializable(params);
    }

    public APTransactionData(Parcel in) {
        orderId = in.readString();
        amount = in.readString();
        products = in.readParcelable(APProductList.class.getClassLoader());
        // Unchecked cast; it relies on writeToParcel having stored a HashMap of strings.
        params = (HashMap<String, String>) in.readSerializable();
    }

    /**
     * Budowniczy obiektu klasy APTransactionData
     */
    public static class APTransactionDataBuilder {
        public final String amount;
        public final String orderId;
        public final APProductList products = new APProductList();
        /**
         * LinkedHashMap keeps insertion order, so GatewayID and Language come first in the request
         * body, followed by parameters in the order they were set.
         */
        public final HashMap<String, String> params = new LinkedHashMap<>();
        /**
         * Static, so changing it affects every builder created afterwards.
         */
        public static String defaultLanguage = "PL";

        /**
         * The order id comes from f.a().
         */
        public APTransactionDataBuilder(String amount) {
            this(amount, f.a());
        }

        /**
         * Konstruktor budowniczego obiektu klasy APTransactionData
         *
         * @param amount Kwota płatności.
         * @param orderId Numer identyfikacyjny zamówienia.
         */
        public APTransactionDataBuilder(String amount, String orderId) {
            this.amount = amount;
            this.orderId = orderId;

            // GatewayID starts as "0" until setGatewayId overrides it.
            params.put(GATEWAY_ID, "0");
            // The language is the upper-cased default-locale code, for example "en" becomes "EN";
            // when the locale gives an empty code, defaultLanguage is used.
            String currentLanguage = Locale.getDefault().getLanguage().toUpperCase();
            params.put(LANGUAGE, TextUtils.isEmpty(currentLanguage) ? defaultLanguage : currentLanguage);
        }

        /**
         * Metoda dodająca pozycję do transakcji
         *
         * @param product Obiekt reprezentujący pozycję.
         */
        public APTransactionDataBuilder addProduct(APProduct product) {
            products.add(product);
            return this;
        }

        /**
         * Metoda dopisująca kolekcję pozycji na liście pozycji zamówienia.
         *
         * @param products Kolekcja pozycji.
         */
        public APTransactionDataBuilder addProducts(APProductList products) {
            this.products.addAll(products);
            return this;
        }

        /**
         * Metoda ustawiająca paramter Gateway ID
         * @param gatewayId Id bramki z listy
         */
        public APTransactionDataBuilder setGatewayId(long gatewayId) {
            params.put(GATEWAY_ID, Long.toString(gatewayId));
            return this;
        }

        /**
         * Metoda ustawiająca parametr PaymentToken z naglówka TokenizationData z odpowiedzi Google Pay
         * @param googlePayPaymentToken Zawartość Payment Data Google Pay
         */
        public APTransactionDataBuilder setGooglePayPaymentToken(String googlePayPaymentToken) {
            // When extraction fails, the value stored is null, and createBodyStringFromParams
            // later skips null values.
            params.put(PAYMENT_TOKEN, extractPaymentTokenFromGooglePayPaymentToken(googlePayPaymentToken));
            return this;
        }

        /**
         * Metoda ustawiająca numer telefonu klienta.
         *
         * @param customerPhone Numer telefonu klienta.
         */
        public APTransactionDataBuilder setCustomerPhone(String customerPhone) {
            params.put(CUSTOMER_PHONE, customerPhone);
            return this;
        }

        /**
         * Metoda ustawiająca adres e-mail klienta.
         *
         * @param customerEmail Adres e-mail klienta
         */
        public APTransactionDataBuilder setCustomerEmail(String customerEmail) {
            params.put(CUSTOMER_EMAIL, customerEmail);
            return this;
        }

        /**
         * Metoda pozwalająca ustalić akcję na profilu cyklicznych płatności.
         *
         * @param recurringAction Wartość nowej akcji na profilu.
         */
        public APTransactionDataBuilder setRecurringAction(APRecurringActionEnum recurringAction) {
            // Throws NullPointerException on a null argument.
            params.put(RECURRING_ACTION, recurringAction.toString());
            return this;
        }

        /**
         * Metoda pozwalająca ustalić stan zgody na cykliczne płatności.
         *
         * @param state Stan zgody na cykliczne płatności.
         */
        public APTransactionDataBuilder setRecurringAcceptanceState(APRecurringAcceptanceStateEnum state) {
            params.put(RECURRING_ACCEPTANCE_STATE, state.toString());
            return this;
        }

        /**
         * Metoda dodająca customowe parametry.
         *
         * @param name Nazwa parametru.
         * @param value Wartość.
         */
        public APTransactionDataBuilder addParam(String name, String value) {
            // Replaces any existing value under the same name, including GatewayID or Language.
            params.put(name, value);
            return this;
        }

        /**
         * Metoda dodająca customowe parametry.
         *
         * @param params Kolekcja parametrów
         */
        public APTransactionDataBuilder addParams(Map<String, String> params) {
            // Entries in the given map override earlier ones with the same key.
            this.params.putAll(params);
            return this;
        }

        /**
         * Metoda tworząca obiekt APTransactionData.
         */
        public APTransactionData build() {
            return new APTransactionData(this);
        }
    }

    /**
     * Takes paymentMethodData.tokenizationData from the Google Pay JSON, renames every "type"
     * substring to "tokenizationType", and Base64-encodes the bytes with newlines stripped.
     * Returns null on any parse or missing-field error.
     */
    public static String extractPaymentTokenFromGooglePayPaymentToken(String paymentData) {
        try {
            JSONObject jsonObject = new JSONObject(paymentData);
            String tokenizationData = jsonObject.getJSONObject("paymentMethodData").getString("tokenizationData");
            // The replace works on raw text, so "type" inside values is renamed too. getBytes()
            // uses the platform default charset.
            return Base64.encodeToString(tokenizationData.replace("type", "tokenizationType").getBytes(), Base64.DEFAULT).replaceAll("\n","");
        } catch (Exception e) {
            return null;
        }

    }
}
