/*
 * Builds the navigation actions that leave the order-details screen, one per destination, each
 * exposing an action id and a Bundle of arguments. Each of the four static factories hands its
 * parameters to a private constructor of a nested class that implements NavDirections. Every
 * nested class keeps its values in a private HashMap under fixed key strings. Fluent setters
 * overwrite those entries, typed getters read them back, and getArguments copies them into a fresh
 * Bundle under the same keys. equals, hashCode and toString all read through the same getters and
 * also mix in the constant action id.
 */
package pl.garrofen.feature.orderdetails.ui.orderdetails;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import pl.garrofen.R;
import pl.garrofen.feature.autopay.ui.model.AutoPayData;
import pl.garrofen.feature.ordersummary.ui.model.OrderSummaryFragmentArgs;
import pl.garrofen.feature.selectdeliverydays.ui.model.SelectDeliveryDaysFragmentArgs;

public class OrderDetailsFragmentDirections {
  /**
   * The private constructor means the class is only a holder for the static factory methods and
   * nested action types.
   */
  private OrderDetailsFragmentDirections() {
  }

  /**
   * Every argument of the cancel-delivery action is a primitive and is required here, so the
   * returned action already holds all four keys before any setter is called.
   */
  @NonNull
  public static ActionOrderDetailsFragmentToCancelDeliveryFragment actionOrderDetailsFragmentToCancelDeliveryFragment(
      long orderId, long selectedOrderDietId, long selectedOrderDayId,
      boolean shouldNavigate) {
    return new ActionOrderDetailsFragmentToCancelDeliveryFragment(orderId, selectedOrderDietId, selectedOrderDayId, shouldNavigate);
  }

  /**
   * Takes the same four values as the cancel action. Only the action id of the returned object
   * differs.
   */
  @NonNull
  public static ActionOrderDetailsFragmentToChangeDailyDeliveryAddressFragment actionOrderDetailsFragmentToChangeDailyDeliveryAddressFragment(
      long orderId, long selectedOrderDietId, long selectedOrderDayId,
      boolean shouldNavigate) {
    return new ActionOrderDetailsFragmentToChangeDailyDeliveryAddressFragment(orderId, selectedOrderDietId, selectedOrderDayId, shouldNavigate);
  }

  /**
   * A null dietOwnerName makes the constructor throw IllegalArgumentException, so a bad call fails
   * here rather than when the Bundle is built.
   */
  @NonNull
  public static ActionOrderDetailsFragmentToDietDetailsFragment actionOrderDetailsFragmentToDietDetailsFragment(
      long orderId, long selectedOrderDietId, @NonNull String dietOwnerName) {
    return new ActionOrderDetailsFragmentToDietDetailsFragment(orderId, selectedOrderDietId, dietOwnerName);
  }

  /**
   * None of the three object arguments is checked for null. A null is stored as is, and
   * getArguments later writes it into the Bundle as a null Parcelable entry.
   */
  @NonNull
  public static ActionOrderDetailsFragmentToOrderActivity actionOrderDetailsFragmentToOrderActivity(
      SelectDeliveryDaysFragmentArgs selectDeliveryDaysFragmentArgs,
      AutoPayData autoPayData, OrderSummaryFragmentArgs orderSummaryFragmentArgs) {
    return new ActionOrderDetailsFragmentToOrderActivity(selectDeliveryDaysFragmentArgs, autoPayData, orderSummaryFragmentArgs);
  }

  /**
   * The cancel-delivery action carries three long ids and one boolean flag. Its action id is
   * fixed, so two instances differ only in argument values.
   */
  public static class ActionOrderDetailsFragmentToCancelDeliveryFragment implements NavDirections {
    /**
     * The raw map holds boxed Long and Boolean values under their argument names. Nothing in this
     * class removes a key, so after construction all four keys stay present.
     */
    private final HashMap arguments = new HashMap();

    private ActionOrderDetailsFragmentToCancelDeliveryFragment(long orderId,
        long selectedOrderDietId, long selectedOrderDayId, boolean shouldNavigate) {
      // Primitives are autoboxed on put. The getters' casts such as (long) unbox them again, so
      // each key must hold the matching wrapper type.
      this.arguments.put("orderId", orderId);
      this.arguments.put("selectedOrderDietId", selectedOrderDietId);
      this.arguments.put("selectedOrderDayId", selectedOrderDayId);
      this.arguments.put("shouldNavigate", shouldNavigate);
    }

    @NonNull
    public ActionOrderDetailsFragmentToCancelDeliveryFragment setOrderId(long orderId) {
      this.arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    public ActionOrderDetailsFragmentToCancelDeliveryFragment setSelectedOrderDietId(long selectedOrderDietId) {
      this.arguments.put("selectedOrderDietId", selectedOrderDietId);
      return this;
    }

    @NonNull
    public ActionOrderDetailsFragmentToCancelDeliveryFragment setSelectedOrderDayId(long selectedOrderDayId) {
      this.arguments.put("selectedOrderDayId", selectedOrderDayId);
      return this;
    }

    /**
     * Like the other setters, this changes only this object's map. A Bundle already returned by
     * getArguments is not updated.
     */
    @NonNull
    public ActionOrderDetailsFragmentToCancelDeliveryFragment setShouldNavigate(
        boolean shouldNavigate) {
      this.arguments.put("shouldNavigate", shouldNavigate);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call. The containsKey guards skip absent keys, but here all
      // keys are present, so the Bundle always gets all four entries.
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderId")) {
        long orderId = (long) arguments.get("orderId");
        // The Bundle key must equal the argument name that the receiving screen reads. Renaming a
        // key here without changing the receiving side would lose the value.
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
        // The flag goes in with putBoolean, so the receiver must read it as a boolean and not as a
        // long.
        __result.putBoolean("shouldNavigate", shouldNavigate);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public long getOrderId() {
      // The (long) cast unboxes the stored Long. This relies on the key having been put, because a
      // missing key yields null and unboxing null throws NullPointerException.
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
      // Unboxes the stored Boolean, with the same reliance on the key being present.
      return (boolean) arguments.get("shouldNavigate");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      // Same reference short-circuits. The class check keeps instances of the other action classes
      // unequal, even when they hold identical ids.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderDetailsFragmentToCancelDeliveryFragment that = (ActionOrderDetailsFragmentToCancelDeliveryFragment) object;
      // Key presence is compared before the value, so an absent key and a present zero cannot
      // match. Primitive values are then compared with !=.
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
      // The action id is a per-class constant, so after the class check above it only matters if
      // getActionId is overridden.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the 64-bit id into 32 bits by XOR with its high half. For orderId 0x100000002,
      // 0x100000002 ^ 0x1 gives low bits 3, and result becomes 31*1+3 = 34.
      result = 31 * result + (int)(getOrderId() ^ (getOrderId() >>> 32));
      result = 31 * result + (int)(getSelectedOrderDietId() ^ (getSelectedOrderDietId() >>> 32));
      result = 31 * result + (int)(getSelectedOrderDayId() ^ (getSelectedOrderDayId() >>> 32));
      // A boolean contributes 1 for true and 0 for false. The result keeps equal objects hashing
      // equally, because equals compares exactly these fields.
      result = 31 * result + (getShouldNavigate() ? 1 : 0);
      // Mixing in the action id last is consistent with equals, which also compares it.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The string is built from the getters, so it always shows the current values, including any
      // set after construction.
      return "ActionOrderDetailsFragmentToCancelDeliveryFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + ", selectedOrderDietId=" + getSelectedOrderDietId()
          + ", selectedOrderDayId=" + getSelectedOrderDayId()
          + ", shouldNavigate=" + getShouldNavigate()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      // The id resource that the navigation host uses to look up this action. A NavDirections
      // object is only meaningful with the graph that defines this id.
      return R.id.action_orderDetailsFragment_to_cancelDeliveryFragment;
    }
  }

  /**
   * Holds the same four keys and value types as the cancel-delivery action. It differs only in its
   * class and action id, so the two are never equal to each other.
   */
  public static class ActionOrderDetailsFragmentToChangeDailyDeliveryAddressFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * All four keys are filled here, which the unboxing getters below depend on.
     */
    private ActionOrderDetailsFragmentToChangeDailyDeliveryAddressFragment(long orderId,
        long selectedOrderDietId, long selectedOrderDayId, boolean shouldNavigate) {
      this.arguments.put("orderId", orderId);
      this.arguments.put("selectedOrderDietId", selectedOrderDietId);
      this.arguments.put("selectedOrderDayId", selectedOrderDayId);
      this.arguments.put("shouldNavigate", shouldNavigate);
    }

    @NonNull
    public ActionOrderDetailsFragmentToChangeDailyDeliveryAddressFragment setOrderId(long orderId) {
      this.arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    public ActionOrderDetailsFragmentToChangeDailyDeliveryAddressFragment setSelectedOrderDietId(long selectedOrderDietId) {
      this.arguments.put("selectedOrderDietId", selectedOrderDietId);
      return this;
    }

    @NonNull
    public ActionOrderDetailsFragmentToChangeDailyDeliveryAddressFragment setSelectedOrderDayId(long selectedOrderDayId) {
      this.arguments.put("selectedOrderDayId", selectedOrderDayId);
      return this;
    }

    @NonNull
    public ActionOrderDetailsFragmentToChangeDailyDeliveryAddressFragment setShouldNavigate(
        boolean shouldNavigate) {
      // Overwrites the flag in place and returns this for chaining.
      this.arguments.put("shouldNavigate", shouldNavigate);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The copy follows the same key-by-key order and Bundle types as the cancel action: three
      // putLong calls and one putBoolean.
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

    @SuppressWarnings("unchecked")
    public long getOrderId() {
      // Unboxes the stored Long. The value comes from the constructor or a later setOrderId call.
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

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderDetailsFragmentToChangeDailyDeliveryAddressFragment that = (ActionOrderDetailsFragmentToChangeDailyDeliveryAddressFragment) object;
      // Presence and value are checked per key in declaration order, and the first mismatch
      // returns false.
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
      // Uses the same long-folding hash as the cancel action, so equal argument sets give equal
      // hashes within this class.
      result = 31 * result + (int)(getOrderId() ^ (getOrderId() >>> 32));
      result = 31 * result + (int)(getSelectedOrderDietId() ^ (getSelectedOrderDietId() >>> 32));
      result = 31 * result + (int)(getSelectedOrderDayId() ^ (getSelectedOrderDayId() >>> 32));
      result = 31 * result + (getShouldNavigate() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrderDetailsFragmentToChangeDailyDeliveryAddressFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + ", selectedOrderDietId=" + getSelectedOrderDietId()
          + ", selectedOrderDayId=" + getSelectedOrderDayId()
          + ", shouldNavigate=" + getShouldNavigate()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      // Gives a different action id from the cancel action, and this id alone decides which
      // destination the navigation uses.
      return R.id.action_orderDetailsFragment_to_changeDailyDeliveryAddressFragment;
    }
  }

  /**
   * Carries two long ids and a non-null owner name for the diet-details destination.
   */
  public static class ActionOrderDetailsFragmentToDietDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOrderDetailsFragmentToDietDetailsFragment(long orderId,
        long selectedOrderDietId, @NonNull String dietOwnerName) {
      // The @NonNull annotation does not stop a null at run time, so this explicit check enforces
      // it. The map therefore never receives a null name through the constructor.
      if (dietOwnerName == null) {
        throw new IllegalArgumentException("Argument \"dietOwnerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
      this.arguments.put("selectedOrderDietId", selectedOrderDietId);
      this.arguments.put("dietOwnerName", dietOwnerName);
    }

    @NonNull
    public ActionOrderDetailsFragmentToDietDetailsFragment setOrderId(long orderId) {
      this.arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    public ActionOrderDetailsFragmentToDietDetailsFragment setSelectedOrderDietId(
        long selectedOrderDietId) {
      this.arguments.put("selectedOrderDietId", selectedOrderDietId);
      return this;
    }

    @NonNull
    public ActionOrderDetailsFragmentToDietDetailsFragment setDietOwnerName(
        @NonNull String dietOwnerName) {
      // The setter repeats the constructor's null check, so the stored name stays non-null through
      // later edits too.
      if (dietOwnerName == null) {
        throw new IllegalArgumentException("Argument \"dietOwnerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dietOwnerName", dietOwnerName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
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
        // The name is written with putString, so the receiving side reads a String under
        // "dietOwnerName".
        __result.putString("dietOwnerName", dietOwnerName);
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
    @NonNull
    public String getDietOwnerName() {
      // A plain cast with no unboxing, so an absent key would return null here instead of
      // throwing.
      return (String) arguments.get("dietOwnerName");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderDetailsFragmentToDietDetailsFragment that = (ActionOrderDetailsFragmentToDietDetailsFragment) object;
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
      // Names are compared by content with String.equals, so two separately built but equal
      // strings still make the actions equal.
      if (getDietOwnerName() != null ? !getDietOwnerName().equals(that.getDietOwnerName()) : that.getDietOwnerName() != null) {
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
      result = 31 * result + (int)(getOrderId() ^ (getOrderId() >>> 32));
      result = 31 * result + (int)(getSelectedOrderDietId() ^ (getSelectedOrderDietId() >>> 32));
      // The string's own hashCode is used, which matches the content comparison in equals.
      result = 31 * result + (getDietOwnerName() != null ? getDietOwnerName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // String concatenation prints the name as is, and a null would print as the text null.
      return "ActionOrderDetailsFragmentToDietDetailsFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + ", selectedOrderDietId=" + getSelectedOrderDietId()
          + ", dietOwnerName=" + getDietOwnerName()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_orderDetailsFragment_to_dietDetailsFragment;
    }
  }

  /**
   * Bundles three model objects for the order activity. It is the only action here whose arguments
   * can legitimately be null.
   */
  public static class ActionOrderDetailsFragmentToOrderActivity implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The values are stored as given, with no null checks and no copying, so later changes to
     * these objects are visible through this action.
     */
    private ActionOrderDetailsFragmentToOrderActivity(
        SelectDeliveryDaysFragmentArgs selectDeliveryDaysFragmentArgs,
        AutoPayData autoPayData, OrderSummaryFragmentArgs orderSummaryFragmentArgs) {
      this.arguments.put("selectDeliveryDaysFragmentArgs", selectDeliveryDaysFragmentArgs);
      this.arguments.put("autoPayData", autoPayData);
      this.arguments.put("orderSummaryFragmentArgs", orderSummaryFragmentArgs);
    }

    /**
     * Accepts null just like the constructor. It replaces the stored reference and returns this.
     */
    @NonNull
    public ActionOrderDetailsFragmentToOrderActivity setSelectDeliveryDaysFragmentArgs(
        SelectDeliveryDaysFragmentArgs selectDeliveryDaysFragmentArgs) {
      this.arguments.put("selectDeliveryDaysFragmentArgs", selectDeliveryDaysFragmentArgs);
      return this;
    }

    @NonNull
    public ActionOrderDetailsFragmentToOrderActivity setAutoPayData(
        AutoPayData autoPayData) {
      this.arguments.put("autoPayData", autoPayData);
      return this;
    }

    @NonNull
    public ActionOrderDetailsFragmentToOrderActivity setOrderSummaryFragmentArgs(
        OrderSummaryFragmentArgs orderSummaryFragmentArgs) {
      this.arguments.put("orderSummaryFragmentArgs", orderSummaryFragmentArgs);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each object is written according to its declared class rather than its runtime class.
      // Failures appear only when this method runs, not when the action is built.
      Bundle __result = new Bundle();
      if (arguments.containsKey("selectDeliveryDaysFragmentArgs")) {
        SelectDeliveryDaysFragmentArgs selectDeliveryDaysFragmentArgs = (SelectDeliveryDaysFragmentArgs) arguments.get("selectDeliveryDaysFragmentArgs");
        // Takes the Parcelable branch when the declared class implements Parcelable, or when the
        // value is null. Parcelable.class.cast(null) returns null, so a null argument still
        // produces the key with a null value.
        if (Parcelable.class.isAssignableFrom(SelectDeliveryDaysFragmentArgs.class) || selectDeliveryDaysFragmentArgs == null) {
          __result.putParcelable("selectDeliveryDaysFragmentArgs", (Parcelable) Parcelable.class.cast(selectDeliveryDaysFragmentArgs));
        } else if (Serializable.class.isAssignableFrom(SelectDeliveryDaysFragmentArgs.class)) {
          __result.putSerializable("selectDeliveryDaysFragmentArgs", (Serializable) Serializable.class.cast(selectDeliveryDaysFragmentArgs));
        } else {
          // The class is neither Parcelable nor Serializable, so the value cannot go into a
          // Bundle. The exception comes from getArguments, so building the action itself still
          // succeeds.
          throw new UnsupportedOperationException(SelectDeliveryDaysFragmentArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("autoPayData")) {
        AutoPayData autoPayData = (AutoPayData) arguments.get("autoPayData");
        // The same rule applies to autoPayData. For example, a null autoPayData is written via
        // putParcelable with a null value whatever AutoPayData implements.
        if (Parcelable.class.isAssignableFrom(AutoPayData.class) || autoPayData == null) {
          __result.putParcelable("autoPayData", (Parcelable) Parcelable.class.cast(autoPayData));
        } else if (Serializable.class.isAssignableFrom(AutoPayData.class)) {
          __result.putSerializable("autoPayData", (Serializable) Serializable.class.cast(autoPayData));
        } else {
          throw new UnsupportedOperationException(AutoPayData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("orderSummaryFragmentArgs")) {
        OrderSummaryFragmentArgs orderSummaryFragmentArgs = (OrderSummaryFragmentArgs) arguments.get("orderSummaryFragmentArgs");
        if (Parcelable.class.isAssignableFrom(OrderSummaryFragmentArgs.class) || orderSummaryFragmentArgs == null) {
          // For a non-null OrderSummaryFragmentArgs, this branch runs only when that class
          // implements Parcelable.
          __result.putParcelable("orderSummaryFragmentArgs", (Parcelable) Parcelable.class.cast(orderSummaryFragmentArgs));
        } else if (Serializable.class.isAssignableFrom(OrderSummaryFragmentArgs.class)) {
          __result.putSerializable("orderSummaryFragmentArgs", (Serializable) Serializable.class.cast(orderSummaryFragmentArgs));
        } else {
          throw new UnsupportedOperationException(OrderSummaryFragmentArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public SelectDeliveryDaysFragmentArgs getSelectDeliveryDaysFragmentArgs() {
      // Returns the stored reference, which may be null if null was passed in.
      return (SelectDeliveryDaysFragmentArgs) arguments.get("selectDeliveryDaysFragmentArgs");
    }

    @SuppressWarnings("unchecked")
    public AutoPayData getAutoPayData() {
      return (AutoPayData) arguments.get("autoPayData");
    }

    @SuppressWarnings("unchecked")
    public OrderSummaryFragmentArgs getOrderSummaryFragmentArgs() {
      return (OrderSummaryFragmentArgs) arguments.get("orderSummaryFragmentArgs");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderDetailsFragmentToOrderActivity that = (ActionOrderDetailsFragmentToOrderActivity) object;
      if (arguments.containsKey("selectDeliveryDaysFragmentArgs") != that.arguments.containsKey("selectDeliveryDaysFragmentArgs")) {
        return false;
      }
      // Compares with the objects' own equals when this side is non-null. Otherwise it requires
      // the other side to be null as well, so two nulls count as equal.
      if (getSelectDeliveryDaysFragmentArgs() != null ? !getSelectDeliveryDaysFragmentArgs().equals(that.getSelectDeliveryDaysFragmentArgs()) : that.getSelectDeliveryDaysFragmentArgs() != null) {
        return false;
      }
      if (arguments.containsKey("autoPayData") != that.arguments.containsKey("autoPayData")) {
        return false;
      }
      // Equality here depends on AutoPayData defining equals. Without it, only the same instance
      // would match.
      if (getAutoPayData() != null ? !getAutoPayData().equals(that.getAutoPayData()) : that.getAutoPayData() != null) {
        return false;
      }
      if (arguments.containsKey("orderSummaryFragmentArgs") != that.arguments.containsKey("orderSummaryFragmentArgs")) {
        return false;
      }
      if (getOrderSummaryFragmentArgs() != null ? !getOrderSummaryFragmentArgs().equals(that.getOrderSummaryFragmentArgs()) : that.getOrderSummaryFragmentArgs() != null) {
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
      // A null argument contributes 0. A non-null one contributes its own hashCode, which keeps
      // the hash in line with the null-aware equals.
      result = 31 * result + (getSelectDeliveryDaysFragmentArgs() != null ? getSelectDeliveryDaysFragmentArgs().hashCode() : 0);
      result = 31 * result + (getAutoPayData() != null ? getAutoPayData().hashCode() : 0);
      result = 31 * result + (getOrderSummaryFragmentArgs() != null ? getOrderSummaryFragmentArgs().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Concatenation calls each argument's toString, and null arguments appear as the text null.
      return "ActionOrderDetailsFragmentToOrderActivity(actionId=" + getActionId() + "){"
          + "selectDeliveryDaysFragmentArgs=" + getSelectDeliveryDaysFragmentArgs()
          + ", autoPayData=" + getAutoPayData()
          + ", orderSummaryFragmentArgs=" + getOrderSummaryFragmentArgs()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      // This id resource points at the order activity rather than a fragment. It is compared in
      // equals and mixed into hashCode like the other action ids.
      return R.id.action_orderDetailsFragment_to_orderActivity;
    }
  }
}
