/*
 * Wraps a layout whose root is a single ImageView with no child views. bind therefore has no ids
 * to look up and only checks and casts the root it is given.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.garrofen.R;

/** Binds view_promotions_percent (written as view binding generates it: the ids and view types the layout has). */
public final class ViewPromotionsPercentBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ViewPromotionsPercentBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromotionsPercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromotionsPercentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the ImageView itself; a true attachToParent adds it to parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.view_promotions_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPromotionsPercentBinding bind(@NonNull View rootView) {
    // A Java caller can still pass null despite the annotation; this check turns that into an
    // exception named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not an ImageView.
    return new ViewPromotionsPercentBinding((ImageView) rootView);
  }
}
