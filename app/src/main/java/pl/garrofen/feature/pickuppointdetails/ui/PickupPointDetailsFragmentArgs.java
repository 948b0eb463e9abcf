/*
 * Carries the one required navigation argument, a UiPickupPoint under the key
 * "pickupPointDetails", between a Bundle or SavedStateHandle and typed code. fromBundle and
 * fromSavedStateHandle read the key into a private map and reject a missing key or a null value.
 * toBundle and toSavedStateHandle write it back, and the Builder assembles instances in code.
 * Every method uses the same string key, so renaming it in one place breaks the match between
 * reads and writes. Equality and hashing depend only on the stored point.
 */
package pl.garrofen.feature.pickuppointdetails.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import pl.garrofen.feature.selectpickuppoint.ui.model.UiPickupPoint;

public class PickupPointDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. The only key any method puts is "pickupPointDetails", and each
   * getter casts the stored value back to UiPickupPoint.
   */
  private final HashMap arguments = new HashMap();

  private PickupPointDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PickupPointDetailsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this object's own map instead of keeping the Builder's map, so later
    // Builder setters do not change an args object that is already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PickupPointDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PickupPointDetailsFragmentArgs __result = new PickupPointDetailsFragmentArgs();
    // Setting the class loader first lets the Bundle resolve the UiPickupPoint class when it reads
    // the stored value.
    bundle.setClassLoader(PickupPointDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("pickupPointDetails")) {
      // Only a Parcelable or Serializable type can be read from a Bundle. Any other type fails
      // here with UnsupportedOperationException before a read is tried.
      if (Parcelable.class.isAssignableFrom(UiPickupPoint.class) || Serializable.class.isAssignableFrom(UiPickupPoint.class)) {
        UiPickupPoint pickupPointDetails = (UiPickupPoint) bundle.get("pickupPointDetails");
        if (pickupPointDetails == null) {
          throw new IllegalArgumentException("Argument \"pickupPointDetails\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("pickupPointDetails", pickupPointDetails);
      } else {
        throw new UnsupportedOperationException(UiPickupPoint.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The argument has no default value, so a Bundle without the key cannot produce an args
      // object.
      throw new IllegalArgumentException("Required argument \"pickupPointDetails\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PickupPointDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PickupPointDetailsFragmentArgs __result = new PickupPointDetailsFragmentArgs();
    // Keeps the same rules as fromBundle: the key must be present and the value non-null. No
    // class-loader step or type check is done on this path.
    if (savedStateHandle.contains("pickupPointDetails")) {
      UiPickupPoint pickupPointDetails = savedStateHandle.get("pickupPointDetails");
      if (pickupPointDetails == null) {
        throw new IllegalArgumentException("Argument \"pickupPointDetails\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("pickupPointDetails", pickupPointDetails);
    } else {
      throw new IllegalArgumentException("Required argument \"pickupPointDetails\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public UiPickupPoint getPickupPointDetails() {
    // Returns null only if the map lacks the key, which neither factory method nor the Builder
    // allows. The NonNull annotation relies on that.
    return (UiPickupPoint) arguments.get("pickupPointDetails");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("pickupPointDetails")) {
      UiPickupPoint pickupPointDetails = (UiPickupPoint) arguments.get("pickupPointDetails");
      // A null value also takes the Parcelable branch, because Class.cast(null) succeeds for any
      // type and the Bundle then stores a null entry under the key.
      if (Parcelable.class.isAssignableFrom(UiPickupPoint.class) || pickupPointDetails == null) {
        __result.putParcelable("pickupPointDetails", (Parcelable) Parcelable.class.cast(pickupPointDetails));
      } else if (Serializable.class.isAssignableFrom(UiPickupPoint.class)) {
        __result.putSerializable("pickupPointDetails", (Serializable) Serializable.class.cast(pickupPointDetails));
      } else {
        throw new UnsupportedOperationException(UiPickupPoint.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("pickupPointDetails")) {
      UiPickupPoint pickupPointDetails = (UiPickupPoint) arguments.get("pickupPointDetails");
      // Makes the same branch choice as toBundle, so a value written here reads back through
      // fromSavedStateHandle under the same key.
      if (Parcelable.class.isAssignableFrom(UiPickupPoint.class) || pickupPointDetails == null) {
        __result.set("pickupPointDetails", (Parcelable) Parcelable.class.cast(pickupPointDetails));
      } else if (Serializable.class.isAssignableFrom(UiPickupPoint.class)) {
        __result.set("pickupPointDetails", (Serializable) Serializable.class.cast(pickupPointDetails));
      } else {
        throw new UnsupportedOperationException(UiPickupPoint.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(@Nullable Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PickupPointDetailsFragmentArgs that = (PickupPointDetailsFragmentArgs) object;
    // First checks whether each side holds the key, then compares the points with
    // UiPickupPoint.equals. Two null points count as equal.
    if (arguments.containsKey("pickupPointDetails") != that.arguments.containsKey("pickupPointDetails")) {
      return false;
    }
    if (getPickupPointDetails() != null ? !getPickupPointDetails().equals(that.getPickupPointDetails()) : that.getPickupPointDetails() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a point whose hashCode is 7 gives 31 * 1 + 7 = 38, and a null point gives 31. This
    // agrees with equals because both use only the point.
    result = 31 * result + (getPickupPointDetails() != null ? getPickupPointDetails().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PickupPointDetailsFragmentArgs{"
        + "pickupPointDetails=" + getPickupPointDetails()
        + "}";
  }

  public static final class Builder {
    /**
     * Builder-owned map. build passes it to a new args object, which copies the entries, so one
     * Builder can produce several independent args objects.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(PickupPointDetailsFragmentArgs original) {
      // Starting from an existing args object lets a caller swap the point with
      // setPickupPointDetails without altering the original.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull UiPickupPoint pickupPointDetails) {
      // The annotation alone does not stop null at runtime. This explicit check throws at
      // construction time instead of letting a null reach the args.
      if (pickupPointDetails == null) {
        throw new IllegalArgumentException("Argument \"pickupPointDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pickupPointDetails", pickupPointDetails);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PickupPointDetailsFragmentArgs build() {
      PickupPointDetailsFragmentArgs result = new PickupPointDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPickupPointDetails(@NonNull UiPickupPoint pickupPointDetails) {
      if (pickupPointDetails == null) {
        throw new IllegalArgumentException("Argument \"pickupPointDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pickupPointDetails", pickupPointDetails);
      // Returns this so that setter calls can be chained before build.
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public UiPickupPoint getPickupPointDetails() {
      return (UiPickupPoint) arguments.get("pickupPointDetails");
    }
  }
}
