/*
 * Gives typed access to the views of the item_select_meals_meal_grid_item layout: the meal image,
 * name and tag text, the select and exchange buttons, the selected-state markers, a CounterView
 * and a nested rating binding. Both inflate overloads build the tree from the layout and pass its
 * root to bind. bind looks up twenty-two children by id in a fixed order and throws, naming the
 * first absent id, if any lookup fails. ratingLayout is not stored as a plain view. It is wrapped
 * in its own LayoutMenuMealRatingVerticalBinding through that class's bind, so its inner views are
 * reached through the nested object. All fields are final and are set once by the private
 * constructor, which only bind calls.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.garrofen.R;
import pl.garrofen.base.ui.view.CounterView;

public final class ItemSelectMealsMealGridItemBinding implements ViewBinding {
  /**
   * The root of the whole item. getRoot returns this view, not gridItemCard or parentLayout, which
   * are children found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView exchangeIcon;

  @NonNull
  public final MaterialButton exchangeText;

  @NonNull
  public final MaterialCardView gridItemCard;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final ImageView informationButton;

  @NonNull
  public final FrameLayout mealCounterContainer;

  /**
   * A project view class, looked up and required by bind in the same way as the platform views.
   */
  @NonNull
  public final CounterView mealCounterView;

  @NonNull
  public final ImageView mealImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView photoTagList;

  /**
   * Holds a nested binding rather than a View, so the rating layout's own views are reached
   * through this object.
   */
  @NonNull
  public final LayoutMenuMealRatingVerticalBinding ratingLayout;

  @NonNull
  public final ConstraintLayout selectContainer;

  @NonNull
  public final MaterialButton selectText;

  @NonNull
  public final TextView selectTextFm;

  @NonNull
  public final ImageView selectedCheckBox;

  @NonNull
  public final ImageView selectedCheckmarkFM;

  @NonNull
  public final ConstraintLayout selectedContainerFM;

  @NonNull
  public final View selectedContainerFMSeparator;

  @NonNull
  public final MaterialButton selectedText;

  @NonNull
  public final View topDivider;

  private ItemSelectMealsMealGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView exchangeIcon,
      @NonNull MaterialButton exchangeText, @NonNull MaterialCardView gridItemCard,
      @NonNull ConstraintLayout imageContainer, @NonNull ImageView informationButton,
      @NonNull FrameLayout mealCounterContainer, @NonNull CounterView mealCounterView,
      @NonNull ImageView mealImage, @NonNull TextView name, @NonNull ConstraintLayout parentLayout,
      @NonNull TextView photoTagList, @NonNull LayoutMenuMealRatingVerticalBinding ratingLayout,
      @NonNull ConstraintLayout selectContainer, @NonNull MaterialButton selectText,
      @NonNull TextView selectTextFm, @NonNull ImageView selectedCheckBox,
      @NonNull ImageView selectedCheckmarkFM, @NonNull ConstraintLayout selectedContainerFM,
      @NonNull View selectedContainerFMSeparator, @NonNull MaterialButton selectedText,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.exchangeIcon = exchangeIcon;
    this.exchangeText = exchangeText;
    this.gridItemCard = gridItemCard;
    this.imageContainer = imageContainer;
    this.informationButton = informationButton;
    this.mealCounterContainer = mealCounterContainer;
    this.mealCounterView = mealCounterView;
    this.mealImage = mealImage;
    this.name = name;
    this.parentLayout = parentLayout;
    this.photoTagList = photoTagList;
    this.ratingLayout = ratingLayout;
    this.selectContainer = selectContainer;
    this.selectText = selectText;
    this.selectTextFm = selectTextFm;
    this.selectedCheckBox = selectedCheckBox;
    this.selectedCheckmarkFM = selectedCheckmarkFM;
    this.selectedContainerFM = selectedContainerFM;
    this.selectedContainerFMSeparator = selectedContainerFMSeparator;
    this.selectedText = selectedText;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and gets no layout params from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ItemSelectMealsMealGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMealsMealGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off during inflation, and a non-null parent only supplies layout params
    // here. Attaching, when requested, is done by addView below, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_select_meals_meal_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all twenty-two ids resolve. Otherwise it throws, so callers never
   * get a binding with an absent view.
   */
  @NonNull
  public static ItemSelectMealsMealGridItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // A null from any lookup breaks out of this block, skipping the return and landing on the
    // throw below. When all lookups succeed, the block ends in the return, so the throw runs only
    // after a break.
    missingId: {
      // The order matters for the message. If bottomDivider and topDivider are both absent, the
      // break happens at this first lookup, so only bottomDivider is named.
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.exchangeIcon;
      ImageView exchangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (exchangeIcon == null) {
        break missingId;
      }

      id = R.id.exchangeText;
      MaterialButton exchangeText = ViewBindings.findChildViewById(rootView, id);
      if (exchangeText == null) {
        break missingId;
      }

      id = R.id.gridItemCard;
      MaterialCardView gridItemCard = ViewBindings.findChildViewById(rootView, id);
      if (gridItemCard == null) {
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

      id = R.id.mealCounterContainer;
      FrameLayout mealCounterContainer = ViewBindings.findChildViewById(rootView, id);
      if (mealCounterContainer == null) {
        break missingId;
      }

      id = R.id.mealCounterView;
      CounterView mealCounterView = ViewBindings.findChildViewById(rootView, id);
      if (mealCounterView == null) {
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
      // Found as a plain View first, so the null check covers the included layout's root before
      // its own binding is built.
      View ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }
      // The wrapping happens right after the null check and before selectContainer is looked up,
      // so the nested binding exists before the remaining lookups run.
      LayoutMenuMealRatingVerticalBinding binding_ratingLayout = LayoutMenuMealRatingVerticalBinding.bind(ratingLayout);

      id = R.id.selectContainer;
      ConstraintLayout selectContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.selectText;
      MaterialButton selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.selectTextFm;
      TextView selectTextFm = ViewBindings.findChildViewById(rootView, id);
      if (selectTextFm == null) {
        break missingId;
      }

      id = R.id.selectedCheckBox;
      ImageView selectedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheckBox == null) {
        break missingId;
      }

      id = R.id.selectedCheckmarkFM;
      ImageView selectedCheckmarkFM = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheckmarkFM == null) {
        break missingId;
      }

      id = R.id.selectedContainerFM;
      ConstraintLayout selectedContainerFM = ViewBindings.findChildViewById(rootView, id);
      if (selectedContainerFM == null) {
        break missingId;
      }

      id = R.id.selectedContainerFMSeparator;
      View selectedContainerFMSeparator = ViewBindings.findChildViewById(rootView, id);
      if (selectedContainerFMSeparator == null) {
        break missingId;
      }

      id = R.id.selectedText;
      MaterialButton selectedText = ViewBindings.findChildViewById(rootView, id);
      if (selectedText == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so binding a view of any other type throws
      // ClassCastException here, even when every child was found. The nested binding is passed on,
      // not the raw ratingLayout view.
      return new ItemSelectMealsMealGridItemBinding((ConstraintLayout) rootView, bottomDivider,
          exchangeIcon, exchangeText, gridItemCard, imageContainer, informationButton,
          mealCounterContainer, mealCounterView, mealImage, name, parentLayout, photoTagList,
          binding_ratingLayout, selectContainer, selectText, selectTextFm, selectedCheckBox,
          selectedCheckmarkFM, selectedContainerFM, selectedContainerFMSeparator, selectedText,
          topDivider);
    }
    // At this point id is the resource id from the lookup that broke out. For example, a layout
    // without selectTextFm produces a message ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
