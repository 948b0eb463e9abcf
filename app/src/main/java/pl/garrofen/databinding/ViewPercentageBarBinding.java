/*
 * Gives typed, non-null access to the views in the view_percentage_bar layout: a LinearLayout root
 * holding a FrameLayout and a TextView for each of carbohydrates, fat and protein. inflate builds
 * the layout from resources and hands its root to bind. bind looks up every child by id and either
 * returns a binding or throws on the first one it cannot find. The binding only holds the views
 * for callers to read and set; nothing here changes them.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.garrofen.R;

public final class ViewPercentageBarBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout only after every child is
   * found, so a root of another type fails at that final cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout carbohydratesPercentage;

  @NonNull
  public final TextView carbohydratesPercentageText;

  @NonNull
  public final FrameLayout fatPercentage;

  @NonNull
  public final TextView fatPercentageText;

  @NonNull
  public final FrameLayout proteinPercentage;

  @NonNull
  public final TextView proteinPercentageText;

  /**
   * Only bind calls this, after checking each lookup for null, so every field stays non-null for
   * the life of the binding.
   */
  private ViewPercentageBarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout carbohydratesPercentage, @NonNull TextView carbohydratesPercentageText,
      @NonNull FrameLayout fatPercentage, @NonNull TextView fatPercentageText,
      @NonNull FrameLayout proteinPercentage, @NonNull TextView proteinPercentageText) {
    this.rootView = rootView;
    this.carbohydratesPercentage = carbohydratesPercentage;
    this.carbohydratesPercentageText = carbohydratesPercentageText;
    this.fatPercentage = fatPercentage;
    this.fatPercentageText = fatPercentageText;
    this.proteinPercentage = proteinPercentage;
    this.proteinPercentageText = proteinPercentageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ViewPercentageBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPercentageBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, because with true it would return parent
    // instead of the layout's root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.view_percentage_bar, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPercentageBarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in field order: if both carbohydratesPercentage and fatPercentageText are
      // absent, the block is left after this first lookup and the exception names
      // carbohydratesPercentage.
      id = R.id.carbohydratesPercentage;
      FrameLayout carbohydratesPercentage = ViewBindings.findChildViewById(rootView, id);
      if (carbohydratesPercentage == null) {
        break missingId;
      }

      id = R.id.carbohydratesPercentageText;
      TextView carbohydratesPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (carbohydratesPercentageText == null) {
        break missingId;
      }

      id = R.id.fatPercentage;
      FrameLayout fatPercentage = ViewBindings.findChildViewById(rootView, id);
      if (fatPercentage == null) {
        break missingId;
      }

      id = R.id.fatPercentageText;
      TextView fatPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (fatPercentageText == null) {
        break missingId;
      }

      id = R.id.proteinPercentage;
      FrameLayout proteinPercentage = ViewBindings.findChildViewById(rootView, id);
      if (proteinPercentage == null) {
        break missingId;
      }

      id = R.id.proteinPercentageText;
      TextView proteinPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (proteinPercentageText == null) {
        break missingId;
      }

      return new ViewPercentageBarBinding((LinearLayout) rootView, carbohydratesPercentage,
          carbohydratesPercentageText, fatPercentage, fatPercentageText, proteinPercentage,
          proteinPercentageText);
    }
    // Turns the numeric id into its full resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
