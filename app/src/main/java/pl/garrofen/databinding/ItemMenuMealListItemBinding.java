/*
 * Keeps typed references to the views of the item_menu_meal_list_item card layout, including a
 * nested rating block. Either inflate overload builds the tree and hands its root to bind. bind
 * finds each child by id, wraps the rating child in its own binding, and returns an object with
 * final fields. If a child is absent, bind throws instead of leaving a field null.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import net.cachapa.expandablelayout.ExpandableLayout;

import pl.garrofen.R;

public final class ItemMenuMealListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final TextView expandableContent;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ImageView mealImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView photoTagList;

  /**
   * Nested binding made by LayoutMenuMealRatingBinding.bind from the view carrying the
   * ratingLayout id, so that block's own children are reached through this object rather than as
   * fields here.
   */
  @NonNull
  public final LayoutMenuMealRatingBinding ratingLayout;

  /**
   * Private, so instances come only from bind, which has null-checked every argument before
   * calling it.
   */
  private ItemMenuMealListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView arrowIcon, @NonNull MaterialCheckBox checkBox,
      @NonNull TextView expandableContent, @NonNull ExpandableLayout expandableLayout,
      @NonNull ImageView mealImage, @NonNull TextView name, @NonNull TextView photoTagList,
      @NonNull LayoutMenuMealRatingBinding ratingLayout) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.checkBox = checkBox;
    this.expandableContent = expandableContent;
    this.expandableLayout = expandableLayout;
    this.mealImage = mealImage;
    this.name = name;
    this.photoTagList = photoTagList;
    this.ratingLayout = ratingLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuMealListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout params are not applied and the view is attached
    // nowhere; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuMealListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params of the parent's type, but
    // attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_menu_meal_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuMealListItemBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.checkBox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.expandableContent;
      TextView expandableContent = ViewBindings.findChildViewById(rootView, id);
      if (expandableContent == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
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

      id = R.id.photoTagList;
      TextView photoTagList = ViewBindings.findChildViewById(rootView, id);
      if (photoTagList == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      View ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }
      LayoutMenuMealRatingBinding binding_ratingLayout = LayoutMenuMealRatingBinding.bind(ratingLayout);

      // The cast expects the layout root to be a MaterialCardView; another root type fails here
      // with ClassCastException after every child was already found.
      return new ItemMenuMealListItemBinding((MaterialCardView) rootView, arrowIcon, checkBox,
          expandableContent, expandableLayout, mealImage, name, photoTagList, binding_ratingLayout);
    }
    // id holds the first lookup that failed in the order above; if both checkBox and name are
    // absent, the message names checkBox, since the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
