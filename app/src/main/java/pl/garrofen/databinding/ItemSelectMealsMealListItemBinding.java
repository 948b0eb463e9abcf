/*
 * Binds the views of one meal list row, whose root is a ConstraintLayout, to typed final fields so
 * callers can reach each child without repeated lookups. Callers get an instance from an inflate
 * method, which builds the hierarchy and hands it to bind. They can also call bind directly on a
 * hierarchy that already exists. bind resolves every required child by ID in a fixed order and
 * wraps the included rating section in its own LayoutMenuMealRatingBinding. It then passes
 * everything to the private constructor, and if any ID is absent it throws instead of returning a
 * partial binding. getRoot returns the row's top view for placing in a list or container.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import net.cachapa.expandablelayout.ExpandableLayout;

import pl.garrofen.R;
import pl.garrofen.base.ui.view.CounterView;

public final class ItemSelectMealsMealListItemBinding implements ViewBinding {
  /**
   * Top view of the row; it is private and reachable only through getRoot, which returns it typed
   * as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bottomPaddingView;

  @NonNull
  public final View cardContentBottomPaddingView;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final ConstraintLayout exchangeButtonContainer;

  @NonNull
  public final ImageView exchangeIcon;

  @NonNull
  public final MaterialButton exchangeText;

  @NonNull
  public final TextView expandableContent;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final MaterialCardView itemCardView;

  @NonNull
  public final FrameLayout mealCounterContainer;

  @NonNull
  public final CounterView mealCounterView;

  @NonNull
  public final ImageView mealImage;

  @NonNull
  public final TextView moreLessButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView photoTagList;

  /**
   * Held as the binding of the included rating layout rather than a bare view, so that section's
   * children are reached through this object's own fields.
   */
  @NonNull
  public final LayoutMenuMealRatingBinding ratingLayout;

  /**
   * Only bind calls this, after checking that every argument is non-null, so each public field is
   * assigned once and is never null afterwards.
   */
  private ItemSelectMealsMealListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull Barrier barrier, @NonNull View bottomPaddingView,
      @NonNull View cardContentBottomPaddingView, @NonNull MaterialCheckBox checkBox,
      @NonNull ConstraintLayout exchangeButtonContainer, @NonNull ImageView exchangeIcon,
      @NonNull MaterialButton exchangeText, @NonNull TextView expandableContent,
      @NonNull ExpandableLayout expandableLayout, @NonNull MaterialCardView itemCardView,
      @NonNull FrameLayout mealCounterContainer, @NonNull CounterView mealCounterView,
      @NonNull ImageView mealImage, @NonNull TextView moreLessButton, @NonNull TextView name,
      @NonNull TextView photoTagList, @NonNull LayoutMenuMealRatingBinding ratingLayout) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.barrier = barrier;
    this.bottomPaddingView = bottomPaddingView;
    this.cardContentBottomPaddingView = cardContentBottomPaddingView;
    this.checkBox = checkBox;
    this.exchangeButtonContainer = exchangeButtonContainer;
    this.exchangeIcon = exchangeIcon;
    this.exchangeText = exchangeText;
    this.expandableContent = expandableContent;
    this.expandableLayout = expandableLayout;
    this.itemCardView = itemCardView;
    this.mealCounterContainer = mealCounterContainer;
    this.mealCounterView = mealCounterView;
    this.mealImage = mealImage;
    this.moreLessButton = moreLessButton;
    this.name = name;
    this.photoTagList = photoTagList;
    this.ratingLayout = ratingLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the XML root are not resolved against any
   * container, and the row stays detached until the caller adds it.
   */
  @NonNull
  public static ItemSelectMealsMealListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMealsMealListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and the view is added by hand below, so parent still supplies
    // layout parameters while attaching is controlled by attachToParent; when that flag is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_select_meals_meal_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing the exception is
    // thrown with the row already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemSelectMealsMealListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, and a null result breaks out of this
    // labelled block, so afterwards id holds the first missing ID; the lookups run in field order,
    // which decides which ID is reported when several are absent.
    missingId: {
      id = R.id.arrowIcon;
      // findChildViewById returns null when nothing below rootView has this ID; its generic result
      // is cast to the local variable's type, so a view of an unrelated class at this ID fails
      // with ClassCastException instead.
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottomPaddingView;
      View bottomPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomPaddingView == null) {
        break missingId;
      }

      id = R.id.cardContentBottomPaddingView;
      View cardContentBottomPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (cardContentBottomPaddingView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.exchangeButtonContainer;
      ConstraintLayout exchangeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButtonContainer == null) {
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

      id = R.id.itemCardView;
      MaterialCardView itemCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemCardView == null) {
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

      id = R.id.moreLessButton;
      TextView moreLessButton = ViewBindings.findChildViewById(rootView, id);
      if (moreLessButton == null) {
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
      // Fetched as a plain View because this ID marks the root of the included rating layout; that
      // layout's typed children are resolved by the nested binding next.
      View ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }
      // The nested bind does its own lookups, so an ID missing inside the rating layout throws
      // from there, naming that inner ID, before this outer binding is built.
      LayoutMenuMealRatingBinding binding_ratingLayout = LayoutMenuMealRatingBinding.bind(ratingLayout);

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // makes it throw ClassCastException.
      return new ItemSelectMealsMealListItemBinding((ConstraintLayout) rootView, arrowIcon, barrier,
          bottomPaddingView, cardContentBottomPaddingView, checkBox, exchangeButtonContainer,
          exchangeIcon, exchangeText, expandableContent, expandableLayout, itemCardView,
          mealCounterContainer, mealCounterView, mealImage, moreLessButton, name, photoTagList,
          binding_ratingLayout);
    }
    // Resolves the numeric ID to its full resource name for a readable message, e.g.
    // "pl.garrofen:id/name".
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException with a message; for example, if checkBox is absent, id
    // still holds R.id.checkBox and its full name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
