/*
 * Gives typed access to the views of the meal-details screen layout and builds that access from an
 * inflated view tree. Both inflate overloads inflate R.layout.fragment_meal_details and hand the
 * root to bind, which resolves every required child by ID, wraps the included rating sub-layout in
 * its own binding, and only then calls the private constructor. A built instance never changes; a
 * missing child aborts construction with an exception naming its resource ID.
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

import com.google.android.material.card.MaterialCardView;

import pl.garrofen.R;
import pl.garrofen.base.ui.view.CustomToolbar;

public final class FragmentMealDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dietImageView;

  @NonNull
  public final MaterialCardView imageContainer;

  @NonNull
  public final TextView mealDescription;

  @NonNull
  public final TextView name;

  /**
   * A nested binding rather than a view; its own children are reached through it.
   */
  @NonNull
  public final LayoutMenuMealRatingBinding ratingLayout;

  @NonNull
  public final CustomToolbar toolbar;

  private FragmentMealDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dietImageView, @NonNull MaterialCardView imageContainer,
      @NonNull TextView mealDescription, @NonNull TextView name,
      @NonNull LayoutMenuMealRatingBinding ratingLayout, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.dietImageView = dietImageView;
    this.imageContainer = imageContainer;
    this.mealDescription = mealDescription;
    this.name = name;
    this.ratingLayout = ratingLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMealDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params, so the root's layout_ attributes
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMealDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root, not the parent; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_meal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMealDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each ID is stored before its lookup, so a break leaves id naming the failed view; success
    // returns from inside the block and skips the throw.
    missingId: {
      id = R.id.dietImageView;
      ImageView dietImageView = ViewBindings.findChildViewById(rootView, id);
      if (dietImageView == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      MaterialCardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.mealDescription;
      TextView mealDescription = ViewBindings.findChildViewById(rootView, id);
      if (mealDescription == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      View ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }
      // This nested bind may throw for its own children, and it runs ahead of the toolbar check.
      LayoutMenuMealRatingBinding binding_ratingLayout = LayoutMenuMealRatingBinding.bind(ratingLayout);

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new FragmentMealDetailsBinding((ConstraintLayout) rootView, dietImageView,
          imageContainer, mealDescription, name, binding_ratingLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
