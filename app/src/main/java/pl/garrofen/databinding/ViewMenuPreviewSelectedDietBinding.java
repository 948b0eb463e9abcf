/*
 * Gives typed access to a ConstraintLayout row with name and period texts and a right-side image.
 * inflate builds the row and passes its root to bind. bind requires all three ids, checked in the
 * order name, period, rightImage. The first absent one is turned into a resource name and thrown
 * as a NullPointerException.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.garrofen.R;

/**
 * Binding for view_menu_preview_selected_diet: the chosen diet's name and period, with an arrow.
 */
public final class ViewMenuPreviewSelectedDietBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView period;

  @NonNull
  public final ImageView rightImage;

  /**
   * Only bind calls this, so all four arguments are known to be non-null.
   */
  private ViewMenuPreviewSelectedDietBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name, @NonNull TextView period, @NonNull ImageView rightImage) {
    this.rootView = rootView;
    this.name = name;
    this.period = period;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuPreviewSelectedDietBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuPreviewSelectedDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the row the parent's layout params while still returning the
    // row itself; attaching afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_menu_preview_selected_diet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuPreviewSelectedDietBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      // If name and period exist but rightImage does not, the exception names rightImage.
      id = R.id.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new ViewMenuPreviewSelectedDietBinding((ConstraintLayout) rootView, name, period, rightImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
