/*
 * Wraps one SharedPreferences file. Plain strings and booleans are stored as they are, while
 * objects, lists and the rate-meals reminder go through read and write, which keep them as JSON
 * via Gson. Setters use apply, so the in-memory value changes at once and the disk write happens
 * in the background. Getters of stored objects deserialize a new copy on each call, and a change
 * to that copy is kept only after the matching setter saves it.
 */
package pl.garrofen.feature.sharedpreferences;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.garrofen.base.ui.data.CompanyStorage;
import pl.garrofen.base.ui.data.UserPanelStorage;
import pl.garrofen.feature.mydiet.ui.home.model.UiDeliveryAddressData;
import pl.garrofen.feature.userdata.ui.model.UiUserProfile;

/**
 * What the app keeps between starts: the session's tokens and endpoint, the device id, and the user panel,
 * company and profile of the logged-in user (as JSON).
 */
@Singleton
public class AppPreferences {

    /**
     * These strings name the stored entries; changing a key leaves the value saved under the old
     * key unread.
     */
    private static final String ACCESS_TOKEN = "accessToken";
    private static final String REFRESH_TOKEN = "refreshToken";
    private static final String DYNAMIC_ENDPOINT_URL = "dynamicEndpointUrl";
    private static final String DEVICE_ID = "deviceId";
    private static final String USER_PANEL_STORAGE = "userPanelStorage";
    private static final String COMPANY_STORAGE = "companyStorage";
    private static final String USER_PROFILE = "userProfile";
    private static final String MEALS_REMINDERS = "mealsReminders";
    private static final String RATE_MEALS_REMINDER = "rateMealsReminder";
    private static final String DELIVERY_ADDRESSES = "deliveryAddresses";

    /**
     * Injected; AltcSharedPreferencesModule provides the app_preferences file.
     */
    private final SharedPreferences preferences;
    private final Gson gson;

    @Inject
    public AppPreferences(SharedPreferences preferences, Gson gson) {
        this.preferences = preferences;
        this.gson = gson;
    }

    @Nullable
    public String getAccessToken() {
        return preferences.getString(ACCESS_TOKEN, null);
    }

    /**
     * SharedPreferences treats putString with null as a remove, so passing null clears the token
     * and getAccessToken returns null again.
     */
    public void setAccessToken(@Nullable String accessToken) {
        preferences.edit().putString(ACCESS_TOKEN, accessToken).apply();
    }

    @Nullable
    public String getRefreshToken() {
        return preferences.getString(REFRESH_TOKEN, null);
    }

    public void setRefreshToken(@Nullable String refreshToken) {
        preferences.edit().putString(REFRESH_TOKEN, refreshToken).apply();
    }

    @Nullable
    public String getDynamicEndpointUrl() {
        return preferences.getString(DYNAMIC_ENDPOINT_URL, null);
    }

    public void setDynamicEndpointUrl(@Nullable String dynamicEndpointUrl) {
        preferences.edit().putString(DYNAMIC_ENDPOINT_URL, dynamicEndpointUrl).apply();
    }

    /** The meal lists' chosen mode (a RecyclerItemsViewMode name), or null before any choice. */
    @Nullable
    public String getMealsViewLayout() {
        // Stored as a plain string, unlike the JSON-encoded entries further down.
        return preferences.getString("mealsViewLayout", null);
    }

    public void setMealsViewLayout(@Nullable String mealsViewLayout) {
        preferences.edit().putString("mealsViewLayout", mealsViewLayout).apply();
    }

    public boolean getMealsExpandAll() {
        return preferences.getBoolean("mealsExpandAll", false);
    }

    public void setMealsExpandAll(boolean mealsExpandAll) {
        preferences.edit().putBoolean("mealsExpandAll", mealsExpandAll).apply();
    }

    public String getDeviceId() {
        // Falls back to an empty string, not null, when no id has been stored.
        return preferences.getString(DEVICE_ID, "");
    }

    public void setDeviceId(String deviceId) {
        preferences.edit().putString(DEVICE_ID, deviceId).apply();
    }

    public UserPanelStorage getUserPanelStorage() {
        return read(USER_PANEL_STORAGE, UserPanelStorage.class, new UserPanelStorage());
    }

    public void setUserPanelStorage(UserPanelStorage userPanelStorage) {
        write(USER_PANEL_STORAGE, userPanelStorage);
    }

    public CompanyStorage getCompanyStorage() {
        return read(COMPANY_STORAGE, CompanyStorage.class, new CompanyStorage());
    }

    public void setCompanyStorage(CompanyStorage companyStorage) {
        write(COMPANY_STORAGE, companyStorage);
    }

    /**
     * Falls back to UiUserProfile's empty profile when none has been saved, so callers get a
     * non-null object for a missing key.
     */
    public UiUserProfile getUserProfile() {
        return read(USER_PROFILE, UiUserProfile.class, UiUserProfile.Companion.empty());
    }

    public void setUserProfile(UiUserProfile userProfile) {
        write(USER_PROFILE, userProfile);
    }

    /** The user's saved delivery addresses as last fetched, or null before the first fetch. */
    @Nullable
    public List<UiDeliveryAddressData> getDeliveryAddresses() {
        // Gson reads a typed array here because a List's element type is erased at runtime.
        // Arrays.asList wraps that array in a fixed-size list, on which add and remove throw.
        UiDeliveryAddressData[] addresses = read(DELIVERY_ADDRESSES, UiDeliveryAddressData[].class, null);
        return addresses == null ? null : Arrays.asList(addresses);
    }

    public void setDeliveryAddresses(@Nullable List<UiDeliveryAddressData> deliveryAddresses) {
        // A null list is written as the JSON text null. Reading it back, Gson returns null, which
        // this getter then reports as null too.
        write(DELIVERY_ADDRESSES, deliveryAddresses);
    }

    /** The eat-meal reminder times the user set (ISO local date-times), or null while those reminders are off. */
    @Nullable
    public List<String> getMealsReminders() {
        String[] reminders = read(MEALS_REMINDERS, String[].class, null);
        return reminders == null ? null : Arrays.asList(reminders);
    }

    public void setMealsReminders(@Nullable List<String> mealsReminders) {
        write(MEALS_REMINDERS, mealsReminders);
    }

    /** The rate-meals reminder time (ISO local date-time), or null while it is off. */
    @Nullable
    public String getRateMealsReminder() {
        // Kept as JSON (a quoted string), so it must be written through setRateMealsReminder and
        // not through a plain putString.
        return read(RATE_MEALS_REMINDER, String.class, null);
    }

    public void setRateMealsReminder(@Nullable String rateMealsReminder) {
        write(RATE_MEALS_REMINDER, rateMealsReminder);
    }

    /**
     * Only a missing key gives the fallback. A stored JSON null deserializes to null, and
     * malformed JSON makes fromJson throw.
     */
    private <T> T read(String key, Class<T> type, T fallback) {
        String json = preferences.getString(key, null);
        return json == null ? fallback : gson.fromJson(json, type);
    }

    private void write(String key, Object value) {
        preferences.edit().putString(key, gson.toJson(value)).apply();
    }
}
