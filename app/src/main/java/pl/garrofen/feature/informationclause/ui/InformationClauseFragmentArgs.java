/*
 * Carries two required arguments for the information-clause screen: a non-null String "url" and a
 * boolean "isPdf", both kept in a private map keyed by name. fromBundle and fromSavedStateHandle
 * check "url" first and then "isPdf", so when both are absent the error names "url". Each missing
 * key throws IllegalArgumentException, and so does a null url. toBundle and toSavedStateHandle
 * write back each key that is present. Builder copies an existing instance or starts from a url
 * and isPdf pair. equals, hashCode and toString cover both values.
 */
package pl.garrofen.feature.informationclause.ui;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class InformationClauseFragmentArgs implements NavArgs {
  /**
   * Keys are "url" (String) and "isPdf" (autoboxed Boolean).
   */
  private final HashMap arguments = new HashMap();

  private InformationClauseFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private InformationClauseFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InformationClauseFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InformationClauseFragmentArgs __result = new InformationClauseFragmentArgs();
    bundle.setClassLoader(InformationClauseFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("url")) {
      String url;
      url = bundle.getString("url");
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("url", url);
    } else {
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }
    // containsKey is checked first because getBoolean returns false for an absent key, which would
    // hide a missing argument.
    if (bundle.containsKey("isPdf")) {
      boolean isPdf;
      isPdf = bundle.getBoolean("isPdf");
      __result.arguments.put("isPdf", isPdf);
    } else {
      throw new IllegalArgumentException("Required argument \"isPdf\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @RequiresApi(
      api = Build.VERSION_CODES.LOLLIPOP
  )
  @SuppressWarnings("unchecked")
  public static InformationClauseFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    InformationClauseFragmentArgs __result = new InformationClauseFragmentArgs();
    if (savedStateHandle.contains("url")) {
      String url;
      url = savedStateHandle.get("url");
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("url", url);
    } else {
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isPdf")) {
      boolean isPdf;
      // The generic get result is unboxed into a primitive, so a stored null throws
      // NullPointerException here rather than IllegalArgumentException.
      isPdf = savedStateHandle.get("isPdf");
      __result.arguments.put("isPdf", isPdf);
    } else {
      throw new IllegalArgumentException("Required argument \"isPdf\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getUrl() {
    return (String) arguments.get("url");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsPdf() {
    // The stored Boolean is unboxed. Every shown construction path stores it.
    return (boolean) arguments.get("isPdf");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      // putString and putBoolean store the same types that fromBundle reads back, so
      // fromBundle(args.toBundle()) gives an equal instance.
      __result.putString("url", url);
    }
    if (arguments.containsKey("isPdf")) {
      boolean isPdf = (boolean) arguments.get("isPdf");
      __result.putBoolean("isPdf", isPdf);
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
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      __result.set("url", url);
    }
    if (arguments.containsKey("isPdf")) {
      boolean isPdf = (boolean) arguments.get("isPdf");
      __result.set("isPdf", isPdf);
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
    InformationClauseFragmentArgs that = (InformationClauseFragmentArgs) object;
    // For each key in turn, it checks presence and then the value: url with null-safe
    // String.equals, isPdf with ==.
    if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    if (arguments.containsKey("isPdf") != that.arguments.containsKey("isPdf")) {
      return false;
    }
    if (getIsPdf() != that.getIsPdf()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    // Example: url "a" has hashCode 97, so the first step gives 31 + 97 = 128. With isPdf true,
    // the result is 31 * 128 + 1 = 3969. A long url can make the int wrap.
    result = 31 * result + (getIsPdf() ? 1 : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    // Produces text such as InformationClauseFragmentArgs{url=..., isPdf=true}.
    return "InformationClauseFragmentArgs{"
        + "url=" + getUrl()
        + ", isPdf=" + getIsPdf()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries, so setters on this builder never change the original.
     */
    public Builder(@NonNull InformationClauseFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String url, boolean isPdf) {
      // Annotations are not checked at run time, so a null url from Java is rejected here.
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      this.arguments.put("isPdf", isPdf);
    }

    @NonNull
    public InformationClauseFragmentArgs build() {
      // The constructor copies the map, so the builder can be changed again to build further,
      // different instances.
      InformationClauseFragmentArgs result = new InformationClauseFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setUrl(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      return this;
    }

    @NonNull
    public Builder setIsPdf(boolean isPdf) {
      // A primitive cannot be null, so no check is needed. The value is autoboxed into the map.
      this.arguments.put("isPdf", isPdf);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPdf() {
      // Both builder constructors put "isPdf" in the map, so this unboxing has a value to read.
      return (boolean) arguments.get("isPdf");
    }
  }
}
