/*
 * Keeps typed references to the views of the item_menu_preview_meal_grid_item card: an image
 * container, an information button, a meal image, a name, an inner layout, a tag text and a top
 * divider. inflate builds the tree and passes its root to bind. bind finds seven children by id in
 * a fixed order and returns a binding, or throws on the first absent one so no field is left null.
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

public final class ItemMenuPreviewMealGridItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * One of two ConstraintLayout fields; this one and parentLayout are told apart only by their
   * ids, not by type.
   */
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

  @NonNull
  public final View topDivider;

  /**
   * Private; only bind calls it, after checking each view for null.
   */
  private ItemMenuPreviewMealGridItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout imageContainer, @NonNull ImageView informationButton,
      @NonNull ImageView mealImage, @NonNull TextView name,
      @NonNull ConstraintLayout parentLayout, @NonNull TextView photoTagList,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.informationButton = informationButton;
    this.mealImage = mealImage;
    this.name = name;
    this.parentLayout = parentLayout;
    this.photoTagList = photoTagList;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuPreviewMealGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuPreviewMealGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params of the parent's type.
    // Attaching stays with the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_menu_preview_meal_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuPreviewMealGridItemBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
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

      // topDivider is kept as a plain View, so only View methods reach it through this field
      // without a cast.
      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // ClassCastException here means the layout root is not a MaterialCardView, although every
      // child lookup succeeded.
      return new ItemMenuPreviewMealGridItemBinding((MaterialCardView) rootView, imageContainer,
          informationButton, mealImage, name, parentLayout, photoTagList, topDivider);
    }
    // id still holds the failed lookup; if informationButton and name are both absent, only
    // informationButton is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
