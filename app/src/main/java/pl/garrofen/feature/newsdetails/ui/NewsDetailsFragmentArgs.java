/*
 * Carries the news details screen's one required argument, a parcelable NewsDetailsArgs, between a
 * Bundle or a SavedStateHandle and a typed object. fromBundle and fromSavedStateHandle both read
 * it under the same key and throw IllegalArgumentException when it is absent. toBundle writes it
 * back under that key, so a bundle made by toBundle always passes fromBundle.
 */
package pl.garrofen.feature.newsdetails.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import pl.garrofen.feature.newsdetails.ui.model.NewsDetailsArgs;

/**
 * Navigation arguments of the news details screen (graph news): the required news to show.
 */
public class NewsDetailsFragmentArgs implements NavArgs {
  /**
   * Key used by every read and write here; NewsDetailsViewModel reaches the value through
   * fromSavedStateHandle under it.
   */
  private static final String NEWS_DETAILS_ARGS = "newsDetailsArgs";

  @NonNull
  private final NewsDetailsArgs newsDetailsArgs;

  private NewsDetailsFragmentArgs(@NonNull NewsDetailsArgs newsDetailsArgs) {
    this.newsDetailsArgs = newsDetailsArgs;
  }

  @NonNull
  public static NewsDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // The parcelable's class must be resolvable while the bundle unparcels it, so the loader is
    // set before the read.
    bundle.setClassLoader(NewsDetailsFragmentArgs.class.getClassLoader());
    NewsDetailsArgs args = bundle.getParcelable(NEWS_DETAILS_ARGS);
    if (args == null) {
      throw new IllegalArgumentException("Required argument \"newsDetailsArgs\" is missing");
    }
    return new NewsDetailsFragmentArgs(args);
  }

  @NonNull
  public static NewsDetailsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    NewsDetailsArgs args = savedStateHandle.get(NEWS_DETAILS_ARGS);
    if (args == null) {
      throw new IllegalArgumentException("Required argument \"newsDetailsArgs\" is missing");
    }
    return new NewsDetailsFragmentArgs(args);
  }

  @NonNull
  public NewsDetailsArgs getNewsDetailsArgs() {
    return newsDetailsArgs;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putParcelable(NEWS_DETAILS_ARGS, newsDetailsArgs);
    return bundle;
  }

  /**
   * Takes only the required value, so there is nothing optional to set before build.
   */
  public static final class Builder {
    @NonNull
    private final NewsDetailsArgs newsDetailsArgs;

    public Builder(@NonNull NewsDetailsArgs newsDetailsArgs) {
      this.newsDetailsArgs = newsDetailsArgs;
    }

    @NonNull
    public NewsDetailsFragmentArgs build() {
      return new NewsDetailsFragmentArgs(newsDetailsArgs);
    }
  }
}
