/*
 * Binds the item_menu_meal_grid_item layout to typed fields, including ratingLayout, a nested
 * LayoutMenuMealRatingVerticalBinding built from an included sub-tree. inflate turns the layout
 * resource into a tree and passes its root to bind, which finds each child by ID in turn. For
 * ratingLayout it first finds the container view and then binds it with that nested class's own
 * bind. A missing ID ends the search with an exception naming it; otherwise the card root and all
 * children go to the private constructor.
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

public final class ItemMenuMealGridItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final ImageView informationButton;

  @NonNull
  public final ImageView mealImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView photoTagList;

  /**
   * Holds a binding rather than a view, so the rating's own views are reached through the fields
   * of ratingLayout.
   */
  @NonNull
  public final LayoutMenuMealRatingVerticalBinding ratingLayout;

  @NonNull
  public final ConstraintLayout selectContainer;

  @NonNull
  public final TextView selectText;

  @NonNull
  public final ImageView selectedCheckmark;

  @NonNull
  public final View topDivider;

  private ItemMenuMealGridItemBinding(@NonNull MaterialCardView rootView,
      @NonNull View bottomDivider, @NonNull ConstraintLayout imageContainer,
      @NonNull ImageView informationButton, @NonNull ImageView mealImage, @NonNull TextView name,
      @NonNull ConstraintLayout parentLayout, @NonNull TextView photoTagList,
      @NonNull LayoutMenuMealRatingVerticalBinding ratingLayout,
      @NonNull ConstraintLayout selectContainer, @NonNull TextView selectText,
      @NonNull ImageView selectedCheckmark, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.imageContainer = imageContainer;
    this.informationButton = informationButton;
    this.mealImage = mealImage;
    this.name = name;
    this.parentLayout = parentLayout;
    this.photoTagList = photoTagList;
    this.ratingLayout = ratingLayout;
    this.selectContainer = selectContainer;
    this.selectText = selectText;
    this.selectedCheckmark = selectedCheckmark;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuMealGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuMealGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root parent-specific LayoutParams and still
    // returns the card itself. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_menu_meal_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuMealGridItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break out of this labeled block leaves the failing ID
    // in place. The lookups run in field order, bottomDivider first.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.informationButton;
      ImageView informationButton = ViewBindings.findChildViewById(rootView, id);
      if (informationButton == null) {
        break missingId;
      }

      id = R.id.mealImage;
      ImageView mealImage = ViewBindings.findChildViewById(rootView, id);
      if (mealImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.photoTagList;
      TextView photoTagList = ViewBindings.findChildViewById(rootView, id);
      if (photoTagList == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      // Found as a plain View because only its presence is checked here; its contents are resolved
      // by the nested bind call next.
      View ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception thrown inside the nested bind leaves
      // this method at once, and the views after ratingLayout are never checked. Such a failure
      // does not pass through the missingId exit below.
      LayoutMenuMealRatingVerticalBinding binding_ratingLayout = LayoutMenuMealRatingVerticalBinding.bind(ratingLayout);

      id = R.id.selectContainer;
      ConstraintLayout selectContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.selectText;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.selectedCheckmark;
      ImageView selectedCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheckmark == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a MaterialCardView.
      return new ItemMenuMealGridItemBinding((MaterialCardView) rootView, bottomDivider,
          imageContainer, informationButton, mealImage, name, parentLayout, photoTagList,
          binding_ratingLayout, selectContainer, selectText, selectedCheckmark, topDivider);
    }
    // Turns the failing ID into its resource name, so a missing topDivider gives a message ending
    // in id/topDivider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
