/*
 * Carries the three navigation arguments a diet-details screen needs: order id, selected order
 * diet id and diet owner name. It converts them between an Android Bundle and typed getters.
 * Values live in a raw HashMap keyed by the same strings used in the Bundle, so fromBundle,
 * toBundle, the getters and the Builder must all agree on those keys. fromBundle is the strict
 * entry path: it rejects a missing key or a null owner name, so an instance it returns holds all
 * three entries. The Builder is the programmatic path and hands its map to the private copying
 * constructor.
 */
package pl.garrofen.feature.orderdetails.ui.dietdetails;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DietDetailsFragmentArgs implements NavArgs {
  /**
   * Boxed values keyed by argument name; the getters unbox through a cast, so they rely on every
   * construction path having put all three keys.
   */
  private final HashMap arguments = new HashMap();

  private DietDetailsFragmentArgs() {
  }

  /**
   * Copies the builder's map rather than sharing it, so later setter calls on the builder do not
   * change an instance already built.
   */
  private DietDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static DietDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DietDetailsFragmentArgs __result = new DietDetailsFragmentArgs();
    // Sets this class's loader on the Bundle before any read, so values are unparcelled with the
    // app's class loader.
    bundle.setClassLoader(DietDetailsFragmentArgs.class.getClassLoader());
    // A missing required key fails at once with IllegalArgumentException instead of yielding a
    // default.
    if (bundle.containsKey("orderId")) {
      long orderId;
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
    if (bundle.containsKey("dietOwnerName")) {
      String dietOwnerName;
      dietOwnerName = bundle.getString("dietOwnerName");
      // Having the key is not enough: getString returns null when the key maps to null, and the
      // owner name must be non-null.
      if (dietOwnerName == null) {
        throw new IllegalArgumentException("Argument \"dietOwnerName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("dietOwnerName", dietOwnerName);
    } else {
      throw new IllegalArgumentException("Required argument \"dietOwnerName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public long getOrderId() {
    return (long) arguments.get("orderId");
  }

  public long getSelectedOrderDietId() {
    return (long) arguments.get("selectedOrderDietId");
  }

  @NonNull
  public String getDietOwnerName() {
    return (String) arguments.get("dietOwnerName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes back only keys present in the map, under the same strings fromBundle reads, so
    // fromBundle(toBundle()) yields an equal instance.
    if (arguments.containsKey("orderId")) {
      long orderId = (long) arguments.get("orderId");
      __result.putLong("orderId", orderId);
    }
    if (arguments.containsKey("selectedOrderDietId")) {
      long selectedOrderDietId = (long) arguments.get("selectedOrderDietId");
      __result.putLong("selectedOrderDietId", selectedOrderDietId);
    }
    if (arguments.containsKey("dietOwnerName")) {
      String dietOwnerName = (String) arguments.get("dietOwnerName");
      __result.putString("dietOwnerName", dietOwnerName);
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
    DietDetailsFragmentArgs that = (DietDetailsFragmentArgs) object;
    // Each argument is compared first by presence, then by value: the longs with ==, and the owner
    // name with equals, with a null on either side handled.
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
    if (arguments.containsKey("dietOwnerName") != that.arguments.containsKey("dietOwnerName")) {
      return false;
    }
    if (getDietOwnerName() != null ? !getDietOwnerName().equals(that.getDietOwnerName()) : that.getDietOwnerName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit long into 32 bits by XORing its halves; for orderId 4294967297 (2^32 + 1),
    // 4294967297 >>> 32 is 1, the XOR gives 4294967296, and the int cast gives 0.
    result = 31 * result + (int)(getOrderId() ^ (getOrderId() >>> 32));
    result = 31 * result + (int)(getSelectedOrderDietId() ^ (getSelectedOrderDietId() >>> 32));
    // With orderId 1, selectedOrderDietId 2 and a name hash h, result goes 1 → 32 → 994 → 30814 +
    // h.
    result = 31 * result + (getDietOwnerName() != null ? getDietOwnerName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DietDetailsFragmentArgs{"
        + "orderId=" + getOrderId()
        + ", selectedOrderDietId=" + getSelectedOrderDietId()
        + ", dietOwnerName=" + getDietOwnerName()
        + "}";
  }

  /**
   * Collects the three arguments for code that starts navigation. Both constructors fill every
   * key, so build() always yields an instance whose getters can unbox safely.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(long orderId, long selectedOrderDietId, @NonNull String dietOwnerName) {
      arguments.put("orderId", orderId);
      arguments.put("selectedOrderDietId", selectedOrderDietId);
      if (dietOwnerName == null) {
        throw new IllegalArgumentException("Argument \"dietOwnerName\" is marked as non-null but was passed a null value.");
      }
      arguments.put("dietOwnerName", dietOwnerName);
    }

    /**
     * Copies the original's entries, so setters on this builder never alter the original instance.
     */
    public Builder(@NonNull DietDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public DietDetailsFragmentArgs build() {
      // Each build() copies the current map, so one builder can produce several independent
      // instances and keep being changed afterwards.
      DietDetailsFragmentArgs result = new DietDetailsFragmentArgs(arguments);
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
    public Builder setDietOwnerName(@NonNull String dietOwnerName) {
      // Enforced at run time as well, because the @NonNull annotation alone does not stop a Java
      // caller from passing null.
      if (dietOwnerName == null) {
        throw new IllegalArgumentException("Argument \"dietOwnerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dietOwnerName", dietOwnerName);
      return this;
    }

    public long getOrderId() {
      return (long) arguments.get("orderId");
    }

    public long getSelectedOrderDietId() {
      return (long) arguments.get("selectedOrderDietId");
    }

    @NonNull
    public String getDietOwnerName() {
      return (String) arguments.get("dietOwnerName");
    }
  }
}
