/*
 * Holds the single required "diet" argument (a UiChooseADiet) for the diet-details screen in a
 * private map keyed by argument name. fromBundle and fromSavedStateHandle read the value and throw
 * IllegalArgumentException when the key is missing or maps to null. toBundle and
 * toSavedStateHandle write it back under the same key. Builder starts from an existing instance or
 * from a diet, and build copies its map into a new instance. equals, hashCode and toString all
 * depend on the stored diet.
 */
package pl.garrofen.feature.chooseadiet.chooseadietdetails;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import pl.garrofen.feature.order.ui.model.UiChooseADiet;

public class ChooseADietDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map whose only key is "diet". Every shown way of making an instance puts a non-null diet
   * here before the instance is handed out.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty. Only the two static factories use this constructor, and they fill the
   * map or throw before returning.
   */
  private ChooseADietDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ChooseADietDetailsFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so a later setDiet on the builder does not change an instance it
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChooseADietDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChooseADietDetailsFragmentArgs __result = new ChooseADietDetailsFragmentArgs();
    // Lets the Bundle find the app's UiChooseADiet class when it unparcels the stored value.
    bundle.setClassLoader(ChooseADietDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("diet")) {
      UiChooseADiet diet;
      // The test is on the class, not on the value, so it gives the same result on every call.
      if (Parcelable.class.isAssignableFrom(UiChooseADiet.class) || Serializable.class.isAssignableFrom(UiChooseADiet.class)) {
        diet = (UiChooseADiet) bundle.get("diet");
      } else {
        throw new UnsupportedOperationException(UiChooseADiet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected in the same way as a missing key.
      if (diet == null) {
        throw new IllegalArgumentException("Argument \"diet\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("diet", diet);
    } else {
      throw new IllegalArgumentException("Required argument \"diet\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @RequiresApi(
      api = Build.VERSION_CODES.LOLLIPOP
  )
  @SuppressWarnings("unchecked")
  public static ChooseADietDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ChooseADietDetailsFragmentArgs __result = new ChooseADietDetailsFragmentArgs();
    // Follows the same contract as fromBundle: a missing key or a null value both end in
    // IllegalArgumentException.
    if (savedStateHandle.contains("diet")) {
      UiChooseADiet diet;
      diet = savedStateHandle.get("diet");
      if (diet == null) {
        throw new IllegalArgumentException("Argument \"diet\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("diet", diet);
    } else {
      throw new IllegalArgumentException("Required argument \"diet\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public UiChooseADiet getDiet() {
    // Not null for any instance made through the factories or the builder, because each of them
    // requires a non-null diet.
    return (UiChooseADiet) arguments.get("diet");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("diet")) {
      UiChooseADiet diet = (UiChooseADiet) arguments.get("diet");
      // When UiChooseADiet is both Parcelable and Serializable, it is stored as Parcelable.
      if (Parcelable.class.isAssignableFrom(UiChooseADiet.class) || diet == null) {
        __result.putParcelable("diet", Parcelable.class.cast(diet));
      } else if (Serializable.class.isAssignableFrom(UiChooseADiet.class)) {
        __result.putSerializable("diet", Serializable.class.cast(diet));
      } else {
        throw new UnsupportedOperationException(UiChooseADiet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @NonNull
  @RequiresApi(
      api = Build.VERSION_CODES.LOLLIPOP
  )
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("diet")) {
      UiChooseADiet diet = (UiChooseADiet) arguments.get("diet");
      // Uses the same branch order as toBundle, so both outputs store the diet in the same form.
      if (Parcelable.class.isAssignableFrom(UiChooseADiet.class) || diet == null) {
        __result.set("diet", Parcelable.class.cast(diet));
      } else if (Serializable.class.isAssignableFrom(UiChooseADiet.class)) {
        __result.set("diet", Serializable.class.cast(diet));
      } else {
        throw new UnsupportedOperationException(UiChooseADiet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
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
    ChooseADietDetailsFragmentArgs that = (ChooseADietDetailsFragmentArgs) object;
    // Compares whether each holds the key, then compares the diets null-safely using
    // UiChooseADiet.equals.
    if (arguments.containsKey("diet") != that.arguments.containsKey("diet")) {
      return false;
    }
    if (getDiet() != null ? !getDiet().equals(that.getDiet()) : that.getDiet() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Example: if the diet's hashCode is 5, the result is 31 * 1 + 5 = 36.
    result = 31 * result + (getDiet() != null ? getDiet().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "ChooseADietDetailsFragmentArgs{"
        + "diet=" + getDiet()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so later setters leave the original instance unchanged.
     */
    public Builder(@NonNull ChooseADietDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull UiChooseADiet diet) {
      // @NonNull is not enforced at run time, so a Java caller passing null is stopped here.
      if (diet == null) {
        throw new IllegalArgumentException("Argument \"diet\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("diet", diet);
    }

    @NonNull
    public ChooseADietDetailsFragmentArgs build() {
      ChooseADietDetailsFragmentArgs result = new ChooseADietDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDiet(@NonNull UiChooseADiet diet) {
      if (diet == null) {
        throw new IllegalArgumentException("Argument \"diet\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier diet and returns this builder so calls can be chained.
      this.arguments.put("diet", diet);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public UiChooseADiet getDiet() {
      // Reads the builder's own map, so it reflects the most recent setDiet.
      return (UiChooseADiet) arguments.get("diet");
    }
  }
}
