/*
 * Holds the four values this screen needs, which are three longs and one boolean, in a raw HashMap
 * keyed by argument name. fromBundle reads them from a Bundle and throws as soon as one is absent;
 * toBundle writes them back under the same keys. Builder starts either from an existing instance
 * or from all four values, and build() copies its map into a new instance. equals and hashCode
 * both work argument by argument, so two instances holding the same four values are
 * interchangeable.
 */
package pl.garrofen.feature.changedailydeliveryaddress.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ChangeDailyDeliveryAddressFragmentArgs implements NavArgs {
  /**
   * Values are stored boxed as Long or Boolean. Each getter casts and unboxes them, so a key
   * holding null or the wrong type would fail at the cast rather than here.
   */
  @NonNull
  private final HashMap arguments = new HashMap();

  /**
   * Only fromBundle uses this constructor, and it fills every key before returning the instance.
   */
  private ChangeDailyDeliveryAddressFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ChangeDailyDeliveryAddressFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the entries instead of keeping the caller's map, so changing a Builder after build()
    // leaves built instances untouched.
    arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChangeDailyDeliveryAddressFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChangeDailyDeliveryAddressFragmentArgs __result = new ChangeDailyDeliveryAddressFragmentArgs();
    // Gives the Bundle this class's loader for unparceling its contents before the first
    // containsKey call reads them.
    bundle.setClassLoader(ChangeDailyDeliveryAddressFragmentArgs.class.getClassLoader());
    // The four checks run in order and the first missing key aborts. For example, a bundle with
    // orderId but without selectedOrderDietId fails at the second check, and nothing is returned.
    if (bundle.containsKey("orderId")) {
      long orderId;
      // Bundle.getLong returns 0 when the key maps to a value of another type, so a mistyped entry
      // passes this check as 0 instead of throwing.
      orderId = bundle.getLong("orderId");
      __result.arguments.put("orderId", orderId);
    } else {
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selectedOrderDietId")) {
      long selectedOrderDietId;
      selectedOrderDietId = bundle.getLong("selectedOrderDietId");
      __result.arguments.put("selectedOrderDietId", selectedOrderDietId);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedOrderDietId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selectedOrderDayId")) {
      long selectedOrderDayId;
      selectedOrderDayId = bundle.getLong("selectedOrderDayId");
      __result.arguments.put("selectedOrderDayId", selectedOrderDayId);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedOrderDayId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("shouldNavigate")) {
      boolean shouldNavigate;
      shouldNavigate = bundle.getBoolean("shouldNavigate");
      __result.arguments.put("shouldNavigate", shouldNavigate);
    } else {
      throw new IllegalArgumentException("Required argument \"shouldNavigate\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getOrderId() {
    return (long) arguments.get("orderId");
  }

  @SuppressWarnings("unchecked")
  public long getSelectedOrderDietId() {
    return (long) arguments.get("selectedOrderDietId");
  }

  @SuppressWarnings("unchecked")
  public long getSelectedOrderDayId() {
    return (long) arguments.get("selectedOrderDayId");
  }

  @SuppressWarnings("unchecked")
  public boolean getShouldNavigate() {
    return (boolean) arguments.get("shouldNavigate");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written with the matching typed put, so passing the result to fromBundle gives
    // back an instance equal to this one.
    if (arguments.containsKey("orderId")) {
      long orderId = (long) arguments.get("orderId");
      __result.putLong("orderId", orderId);
    }
    if (arguments.containsKey("selectedOrderDietId")) {
      long selectedOrderDietId = (long) arguments.get("selectedOrderDietId");
      __result.putLong("selectedOrderDietId", selectedOrderDietId);
    }
    if (arguments.containsKey("selectedOrderDayId")) {
      long selectedOrderDayId = (long) arguments.get("selectedOrderDayId");
      __result.putLong("selectedOrderDayId", selectedOrderDayId);
    }
    if (arguments.containsKey("shouldNavigate")) {
      boolean shouldNavigate = (boolean) arguments.get("shouldNavigate");
      __result.putBoolean("shouldNavigate", shouldNavigate);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ChangeDailyDeliveryAddressFragmentArgs that = (ChangeDailyDeliveryAddressFragmentArgs) object;
    // For each argument, the presence of its key is compared first, then its value; a mismatch in
    // either ends the comparison with false.
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    if (getOrderId() != that.getOrderId()) {
      return false;
    }
    if (arguments.containsKey("selectedOrderDietId") != that.arguments.containsKey("selectedOrderDietId")) {
      return false;
    }
    if (getSelectedOrderDietId() != that.getSelectedOrderDietId()) {
      return false;
    }
    if (arguments.containsKey("selectedOrderDayId") != that.arguments.containsKey("selectedOrderDayId")) {
      return false;
    }
    if (getSelectedOrderDayId() != that.getSelectedOrderDayId()) {
      return false;
    }
    if (arguments.containsKey("shouldNavigate") != that.arguments.containsKey("shouldNavigate")) {
      return false;
    }
    if (getShouldNavigate() != that.getShouldNavigate()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds each long into an int by XORing its high and low halves, then chains the parts with
    // 31. For example, 1, 2, 3 and true give 32, then 994, then 30817, then 955328.
    result = 31 * result + (int)(getOrderId() ^ (getOrderId() >>> 32));
    result = 31 * result + (int)(getSelectedOrderDietId() ^ (getSelectedOrderDietId() >>> 32));
    result = 31 * result + (int)(getSelectedOrderDayId() ^ (getSelectedOrderDayId() >>> 32));
    result = 31 * result + (getShouldNavigate() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChangeDailyDeliveryAddressFragmentArgs{"
        + "orderId=" + getOrderId()
        + ", selectedOrderDietId=" + getSelectedOrderDietId()
        + ", selectedOrderDayId=" + getSelectedOrderDayId()
        + ", shouldNavigate=" + getShouldNavigate()
        + "}";
  }

  /**
   * Mutable counterpart of the args, used to make a modified copy or to build one from scratch.
   */
  public static class Builder {
    @NonNull
    private final HashMap arguments = new HashMap();

    public Builder(ChangeDailyDeliveryAddressFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Requires all four values up front, so every instance built from here has each key fromBundle
     * would demand.
     */
    public Builder(long orderId, long selectedOrderDietId, long selectedOrderDayId,
        boolean shouldNavigate) {
      this.arguments.put("orderId", orderId);
      this.arguments.put("selectedOrderDietId", selectedOrderDietId);
      this.arguments.put("selectedOrderDayId", selectedOrderDayId);
      this.arguments.put("shouldNavigate", shouldNavigate);
    }

    @NonNull
    public ChangeDailyDeliveryAddressFragmentArgs build() {
      // The builder keeps its own map, so it can be changed and built again to get further
      // independent instances.
      ChangeDailyDeliveryAddressFragmentArgs result = new ChangeDailyDeliveryAddressFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setOrderId(long orderId) {
      this.arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    public Builder setSelectedOrderDietId(long selectedOrderDietId) {
      this.arguments.put("selectedOrderDietId", selectedOrderDietId);
      return this;
    }

    @NonNull
    public Builder setSelectedOrderDayId(long selectedOrderDayId) {
      this.arguments.put("selectedOrderDayId", selectedOrderDayId);
      return this;
    }

    @NonNull
    public Builder setShouldNavigate(boolean shouldNavigate) {
      this.arguments.put("shouldNavigate", shouldNavigate);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getOrderId() {
      // Same cast and unboxing as the outer getters, reading the builder's current value.
      return (long) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    public long getSelectedOrderDietId() {
      return (long) arguments.get("selectedOrderDietId");
    }

    @SuppressWarnings("unchecked")
    public long getSelectedOrderDayId() {
      return (long) arguments.get("selectedOrderDayId");
    }

    @SuppressWarnings("unchecked")
    public boolean getShouldNavigate() {
      return (boolean) arguments.get("shouldNavigate");
    }
  }
}
