/*
 * Holds the More screen's one optional flag and converts it to and from a Bundle under the
 * openSurveys key; instances come only from fromBundle or Builder, since the constructor is
 * private.
 */
package pl.garrofen.feature.more.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the More screen (graph more): openSurveys asks it to go on to the surveys (default false).
 */
public class MoreFragmentArgs implements NavArgs {
  private static final String OPEN_SURVEYS = "openSurveys";

  private final boolean openSurveys;

  private MoreFragmentArgs(boolean openSurveys) {
    this.openSurveys = openSurveys;
  }

  @NonNull
  public static MoreFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // getBoolean's default makes a missing key read as false, so an empty bundle is valid.
    return new MoreFragmentArgs(bundle.getBoolean(OPEN_SURVEYS, false));
  }

  public boolean getOpenSurveys() {
    return openSurveys;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putBoolean(OPEN_SURVEYS, openSurveys);
    return bundle;
  }

  public static final class Builder {
    /**
     * Starts false, matching the default fromBundle uses.
     */
    private boolean openSurveys;

    public Builder() {
    }

    @NonNull
    public Builder setOpenSurveys(boolean openSurveys) {
      this.openSurveys = openSurveys;
      return this;
    }

    @NonNull
    public MoreFragmentArgs build() {
      return new MoreFragmentArgs(openSurveys);
    }
  }
}
