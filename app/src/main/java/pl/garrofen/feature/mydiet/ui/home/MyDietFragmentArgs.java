/*
 * Carries My Diet's single optional navigation argument, the discount a notification points to, to
 * and from a Bundle under a fixed key. Builder sets it, toBundle stores it and fromBundle reads it
 * back. MyDietFragment reads it to choose the first discount page.
 */
package pl.garrofen.feature.mydiet.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the My Diet screen (graph my_diet): the optional discount a notification opens.
 */
public class MyDietFragmentArgs implements NavArgs {
  private static final String NOTIFICATION_ARGS = "myDietFragmentNotificationArgs";

  @Nullable
  private final MyDietFragmentNotificationArgs myDietFragmentNotificationArgs;

  private MyDietFragmentArgs(@Nullable MyDietFragmentNotificationArgs myDietFragmentNotificationArgs) {
    this.myDietFragmentNotificationArgs = myDietFragmentNotificationArgs;
  }

  @NonNull
  public static MyDietFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // The class loader lets the Bundle rebuild the parcelable class; a missing key reads back as
    // null.
    bundle.setClassLoader(MyDietFragmentArgs.class.getClassLoader());
    return new MyDietFragmentArgs((MyDietFragmentNotificationArgs) bundle.getParcelable(NOTIFICATION_ARGS));
  }

  @Nullable
  public MyDietFragmentNotificationArgs getMyDietFragmentNotificationArgs() {
    return myDietFragmentNotificationArgs;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    // A null argument is stored as null, and fromBundle returns it as null.
    bundle.putParcelable(NOTIFICATION_ARGS, myDietFragmentNotificationArgs);
    return bundle;
  }

  /**
   * Starts with no notification arguments, so build() with no setter call gives args whose getter
   * returns null.
   */
  public static final class Builder {
    @Nullable
    private MyDietFragmentNotificationArgs myDietFragmentNotificationArgs;

    public Builder() {
    }

    @NonNull
    public Builder setMyDietFragmentNotificationArgs(@Nullable MyDietFragmentNotificationArgs args) {
      this.myDietFragmentNotificationArgs = args;
      return this;
    }

    @NonNull
    public MyDietFragmentArgs build() {
      return new MyDietFragmentArgs(myDietFragmentNotificationArgs);
    }
  }
}
