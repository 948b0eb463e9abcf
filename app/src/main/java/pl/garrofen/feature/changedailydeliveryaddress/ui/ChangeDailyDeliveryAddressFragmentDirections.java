/*
 * Static factories for the three navigation actions that leave this screen, each identified by an
 * R.id action id. The action with no arguments is returned as a plain ActionOnlyNavDirections. The
 * other two use nested NavDirections classes that keep their arguments in a HashMap. Each nested
 * class rejects null object arguments in its constructor and setters. It turns the map into a
 * fresh Bundle on each getArguments call and includes the action id in equals, hashCode and
 * toString. The Bundle type used for the mode argument is chosen at runtime from the interfaces
 * DeliveryZonedAddressDetailsMode implements.
 */
package pl.garrofen.feature.changedailydeliveryaddress.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import pl.garrofen.R;
import pl.garrofen.feature.deliveryaddress.ui.zoneddetails.model.DeliveryZonedAddressDetailsMode;

public class ChangeDailyDeliveryAddressFragmentDirections {
  /**
   * No instances are made; callers use only the static factories.
   */
  private ChangeDailyDeliveryAddressFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChangeDailyDeliveryAddressFragmentToDeliveryAddressDetailsFragment(
      ) {
    // This action carries no arguments, so only its id is needed.
    return new ActionOnlyNavDirections(R.id.action_changeDailyDeliveryAddressFragment_to_deliveryAddressDetailsFragment);
  }

  @NonNull
  public static ActionChangeDailyDeliveryAddressFragmentToDietDetailsFragment actionChangeDailyDeliveryAddressFragmentToDietDetailsFragment(
      long orderId, long selectedOrderDietId, @NonNull String dietOwnerName) {
    // The constructor does the null check on dietOwnerName, so a null value throws here, before
    // any directions object exists.
    return new ActionChangeDailyDeliveryAddressFragmentToDietDetailsFragment(orderId, selectedOrderDietId, dietOwnerName);
  }

  @NonNull
  public static ActionChangeDailyDeliveryAddressFragmentToDeliveryZonedAddressDetailsFragment actionChangeDailyDeliveryAddressFragmentToDeliveryZonedAddressDetailsFragment(
      @NonNull DeliveryZonedAddressDetailsMode mode) {
    return new ActionChangeDailyDeliveryAddressFragmentToDeliveryZonedAddressDetailsFragment(mode);
  }

  /**
   * Directions that carry an order id, a diet id and an owner name, all three put in by the
   * constructor.
   */
  public static class ActionChangeDailyDeliveryAddressFragmentToDietDetailsFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionChangeDailyDeliveryAddressFragmentToDietDetailsFragment(long orderId,
        long selectedOrderDietId, @NonNull String dietOwnerName) {
      this.arguments.put("orderId", orderId);
      this.arguments.put("selectedOrderDietId", selectedOrderDietId);
      // @NonNull is not enforced at runtime, so null is rejected explicitly and never stored in
      // the map.
      if (dietOwnerName == null) {
        throw new IllegalArgumentException("Argument \"dietOwnerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dietOwnerName", dietOwnerName);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionChangeDailyDeliveryAddressFragmentToDietDetailsFragment setOrderId(long orderId) {
      this.arguments.put("orderId", orderId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionChangeDailyDeliveryAddressFragmentToDietDetailsFragment setSelectedOrderDietId(
        long selectedOrderDietId) {
      this.arguments.put("selectedOrderDietId", selectedOrderDietId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionChangeDailyDeliveryAddressFragmentToDietDetailsFragment setDietOwnerName(
        @NonNull String dietOwnerName) {
      // The same null rule as the constructor, so getDietOwnerName cannot return null through any
      // shown path.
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
      // A new Bundle is built from the map on every call, so changes made to it by the caller
      // never reach this object.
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
        __result.putString("dietOwnerName", dietOwnerName);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // A constant, so every instance of this class reports the same id.
      return R.id.action_changeDailyDeliveryAddressFragment_to_dietDetailsFragment;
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
      return (String) arguments.get("dietOwnerName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionChangeDailyDeliveryAddressFragmentToDietDetailsFragment that = (ActionChangeDailyDeliveryAddressFragmentToDietDetailsFragment) object;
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
      // Compares the names with String.equals, and treats two null names as equal.
      if (getDietOwnerName() != null ? !getDietOwnerName().equals(that.getDietOwnerName()) : that.getDietOwnerName() != null) {
        return false;
      }
      // Both objects are already known to be the same class here, so this compares two equal
      // constants.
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
      // A null name contributes 0; the other longs are folded the same way as in the args class.
      result = 31 * result + (getDietOwnerName() != null ? getDietOwnerName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionChangeDailyDeliveryAddressFragmentToDietDetailsFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + ", selectedOrderDietId=" + getSelectedOrderDietId()
          + ", dietOwnerName=" + getDietOwnerName()
          + "}";
    }
  }

  /**
   * Directions that carry one required mode value for the zoned address details destination.
   */
  public static class ActionChangeDailyDeliveryAddressFragmentToDeliveryZonedAddressDetailsFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionChangeDailyDeliveryAddressFragmentToDeliveryZonedAddressDetailsFragment(
        @NonNull DeliveryZonedAddressDetailsMode mode) {
      // mode is checked here and in setMode, so the stored value is never null.
      if (mode == null) {
        throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mode", mode);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionChangeDailyDeliveryAddressFragmentToDeliveryZonedAddressDetailsFragment setMode(
        @NonNull DeliveryZonedAddressDetailsMode mode) {
      if (mode == null) {
        throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mode", mode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The branch depends on the declared class, not the instance. If it is Parcelable,
      // putParcelable is used; otherwise, if it is Serializable, putSerializable is used. An enum
      // always implements Serializable, so it takes the second branch.
      if (arguments.containsKey("mode")) {
        DeliveryZonedAddressDetailsMode mode = (DeliveryZonedAddressDetailsMode) arguments.get("mode");
        if (Parcelable.class.isAssignableFrom(DeliveryZonedAddressDetailsMode.class) || mode == null) {
          __result.putParcelable("mode", Parcelable.class.cast(mode));
        } else if (Serializable.class.isAssignableFrom(DeliveryZonedAddressDetailsMode.class)) {
          __result.putSerializable("mode", Serializable.class.cast(mode));
        } else {
          // Raised only when the type implements neither interface; this happens at getArguments
          // time, not at construction.
          throw new UnsupportedOperationException(DeliveryZonedAddressDetailsMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_changeDailyDeliveryAddressFragment_to_deliveryZonedAddressDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DeliveryZonedAddressDetailsMode getMode() {
      return (DeliveryZonedAddressDetailsMode) arguments.get("mode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionChangeDailyDeliveryAddressFragmentToDeliveryZonedAddressDetailsFragment that = (ActionChangeDailyDeliveryAddressFragmentToDeliveryZonedAddressDetailsFragment) object;
      if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
        return false;
      }
      // Equality relies on DeliveryZonedAddressDetailsMode's own equals, so two modes that are
      // equal but separate objects count as the same directions.
      if (getMode() != null ? !getMode().equals(that.getMode()) : that.getMode() != null) {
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
      // Uses the mode's own hashCode, keeping it consistent with the equals check above.
      result = 31 * result + (getMode() != null ? getMode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionChangeDailyDeliveryAddressFragmentToDeliveryZonedAddressDetailsFragment(actionId=" + getActionId() + "){"
          + "mode=" + getMode()
          + "}";
    }
  }
}
