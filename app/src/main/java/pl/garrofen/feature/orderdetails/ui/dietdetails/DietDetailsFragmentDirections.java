/*
 * Supplies the two navigation actions that leave the diet-details screen, one toward cancelling a
 * delivery and one toward changing a day's delivery address. The static factory methods take the
 * four values each action carries and return a mutable NavDirections object. Callers may adjust
 * values through chained setters before passing it to the navigation controller, which uses
 * getActionId to pick the graph action and getArguments for the destination's Bundle. Both action
 * classes keep their values in a raw HashMap and differ only in their action id and toString
 * label. Because equals compares classes, an instance of one never equals an instance of the
 * other.
 */
package pl.garrofen.feature.orderdetails.ui.dietdetails;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import pl.garrofen.R;

public class DietDetailsFragmentDirections {
  /**
   * Not instantiable; the class only groups the static factories and the action types.
   */
  private DietDetailsFragmentDirections() {
  }

  /**
   * The only public way to create this action; all four values are required here, so every getter
   * has a value to unbox.
   */
  @NonNull
  public static ActionDietDetailsFragmentToCancelDeliveryFragment actionDietDetailsFragmentToCancelDeliveryFragment(
      long orderId, long selectedOrderDietId, long selectedOrderDayId, boolean shouldNavigate) {
    return new ActionDietDetailsFragmentToCancelDeliveryFragment(orderId, selectedOrderDietId, selectedOrderDayId, shouldNavigate);
  }

  @NonNull
  public static ActionDietDetailsFragmentToChangeDailyDeliveryAddressFragment actionDietDetailsFragmentToChangeDailyDeliveryAddressFragment(
      long orderId, long selectedOrderDietId, long selectedOrderDayId, boolean shouldNavigate) {
    return new ActionDietDetailsFragmentToChangeDailyDeliveryAddressFragment(orderId, selectedOrderDietId, selectedOrderDayId, shouldNavigate);
  }

  public static class ActionDietDetailsFragmentToCancelDeliveryFragment implements NavDirections {
    /**
     * Boxed argument values keyed by the same strings getArguments writes into the Bundle.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private so that instances come only from the outer factory method, which always supplies all
     * four keys.
     */
    private ActionDietDetailsFragmentToCancelDeliveryFragment(long orderId,
        long selectedOrderDietId, long selectedOrderDayId, boolean shouldNavigate) {
      this.arguments.put("orderId", orderId);
      this.arguments.put("selectedOrderDietId", selectedOrderDietId);
      this.arguments.put("selectedOrderDayId", selectedOrderDayId);
      this.arguments.put("shouldNavigate", shouldNavigate);
    }

    /**
     * Mutates this object in place and returns it so setters chain; no copy is made.
     */
    @NonNull
    public ActionDietDetailsFragmentToCancelDeliveryFragment setOrderId(long orderId) {
      this.arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    public ActionDietDetailsFragmentToCancelDeliveryFragment setSelectedOrderDietId(
        long selectedOrderDietId) {
      this.arguments.put("selectedOrderDietId", selectedOrderDietId);
      return this;
    }

    @NonNull
    public ActionDietDetailsFragmentToCancelDeliveryFragment setSelectedOrderDayId(
        long selectedOrderDayId) {
      this.arguments.put("selectedOrderDayId", selectedOrderDayId);
      return this;
    }

    @NonNull
    public ActionDietDetailsFragmentToCancelDeliveryFragment setShouldNavigate(
        boolean shouldNavigate) {
      this.arguments.put("shouldNavigate", shouldNavigate);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle on each call, so a later setter call shows up in the next Bundle but
      // not in one already returned.
      Bundle __result = new Bundle();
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
        // Stored as a boolean in the Bundle, so the receiving side must read this key with
        // getBoolean, not as a long.
        boolean shouldNavigate = (boolean) arguments.get("shouldNavigate");
        __result.putBoolean("shouldNavigate", shouldNavigate);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of this action in the navigation graph; the navigation component resolves the
      // destination from it, not from the class.
      return R.id.action_dietDetailsFragment_to_cancelDeliveryFragment;
    }

    public long getOrderId() {
      return (long) arguments.get("orderId");
    }

    public long getSelectedOrderDietId() {
      return (long) arguments.get("selectedOrderDietId");
    }

    public long getSelectedOrderDayId() {
      return (long) arguments.get("selectedOrderDayId");
    }

    public boolean getShouldNavigate() {
      return (boolean) arguments.get("shouldNavigate");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Exact class comparison, so the other action class never compares equal even with identical
      // arguments.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDietDetailsFragmentToCancelDeliveryFragment that = (ActionDietDetailsFragmentToCancelDeliveryFragment) object;
      // Each key is compared first by presence, then by value with ==, in the same order as the
      // fields are hashed.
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
      // Also compares the action id, matching hashCode, which mixes it in last.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With orderId 1, selectedOrderDietId 2, selectedOrderDayId 3 and shouldNavigate true,
      // result goes 1 → 32 → 994 → 30817 → 955328, and finally becomes 29615168 plus the action
      // id.
      result = 31 * result + (int)(getOrderId() ^ (getOrderId() >>> 32));
      result = 31 * result + (int)(getSelectedOrderDietId() ^ (getSelectedOrderDietId() >>> 32));
      result = 31 * result + (int)(getSelectedOrderDayId() ^ (getSelectedOrderDayId() >>> 32));
      // A boolean contributes 1 for true and 0 for false.
      result = 31 * result + (getShouldNavigate() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id so that log lines tell the two action types apart even when their
      // arguments match.
      return "ActionDietDetailsFragmentToCancelDeliveryFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + ", selectedOrderDietId=" + getSelectedOrderDietId()
          + ", selectedOrderDayId=" + getSelectedOrderDayId()
          + ", shouldNavigate=" + getShouldNavigate()
          + "}";
    }
  }

  /**
   * Same four keys, setters, Bundle layout and equality rules as the cancel-delivery action; only
   * the action id and the toString label differ.
   */
  public static class ActionDietDetailsFragmentToChangeDailyDeliveryAddressFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private; reachable only through the outer factory method, which sets all four keys for the
     * unboxing getters.
     */
    private ActionDietDetailsFragmentToChangeDailyDeliveryAddressFragment(long orderId,
        long selectedOrderDietId, long selectedOrderDayId, boolean shouldNavigate) {
      this.arguments.put("orderId", orderId);
      this.arguments.put("selectedOrderDietId", selectedOrderDietId);
      this.arguments.put("selectedOrderDayId", selectedOrderDayId);
      this.arguments.put("shouldNavigate", shouldNavigate);
    }

    /**
     * Changes this object in place and returns it for chaining, without copying.
     */
    @NonNull
    public ActionDietDetailsFragmentToChangeDailyDeliveryAddressFragment setOrderId(long orderId) {
      this.arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    public ActionDietDetailsFragmentToChangeDailyDeliveryAddressFragment setSelectedOrderDietId(
        long selectedOrderDietId) {
      this.arguments.put("selectedOrderDietId", selectedOrderDietId);
      return this;
    }

    @NonNull
    public ActionDietDetailsFragmentToChangeDailyDeliveryAddressFragment setSelectedOrderDayId(
        long selectedOrderDayId) {
      this.arguments.put("selectedOrderDayId", selectedOrderDayId);
      return this;
    }

    @NonNull
    public ActionDietDetailsFragmentToChangeDailyDeliveryAddressFragment setShouldNavigate(
        boolean shouldNavigate) {
      this.arguments.put("shouldNavigate", shouldNavigate);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Creates a new Bundle on each call from whichever keys are in the map, using putLong for
      // the three ids and putBoolean for shouldNavigate.
      Bundle __result = new Bundle();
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
    public int getActionId() {
      // This id selects the address-change route in the navigation graph; it is constant for every
      // instance of this class.
      return R.id.action_dietDetailsFragment_to_changeDailyDeliveryAddressFragment;
    }

    public long getOrderId() {
      return (long) arguments.get("orderId");
    }

    public long getSelectedOrderDietId() {
      return (long) arguments.get("selectedOrderDietId");
    }

    public long getSelectedOrderDayId() {
      return (long) arguments.get("selectedOrderDayId");
    }

    public boolean getShouldNavigate() {
      return (boolean) arguments.get("shouldNavigate");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // The class check keeps instances of the cancel-delivery action from ever matching this
      // type.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDietDetailsFragmentToChangeDailyDeliveryAddressFragment that = (ActionDietDetailsFragmentToChangeDailyDeliveryAddressFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same fold as elsewhere: each long's high and low 32-bit halves are XORed before being
      // mixed in with the multiplier 31.
      result = 31 * result + (int)(getOrderId() ^ (getOrderId() >>> 32));
      result = 31* result + (int)(getSelectedOrderDietId() ^ (getSelectedOrderDietId() >>> 32));
      result = 31 * result + (int)(getSelectedOrderDayId() ^ (getSelectedOrderDayId() >>> 32));
      result = 31 * result + (getShouldNavigate() ? 1 : 0);
      // Adding the action id keeps the hash consistent with equals, which also compares it.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label and action id identify this action type in logs and debugging output.
      return "ActionDietDetailsFragmentToChangeDailyDeliveryAddressFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + ", selectedOrderDietId=" + getSelectedOrderDietId()
          + ", selectedOrderDayId=" + getSelectedOrderDayId()
          + ", shouldNavigate=" + getShouldNavigate()
          + "}";
    }
  }
}
