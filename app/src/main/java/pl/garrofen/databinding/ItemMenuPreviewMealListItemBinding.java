/*
 * Keeps typed references to the views of the item_menu_preview_meal_list_item card: expand arrow,
 * expandable section with its text, meal image, name and tag text. inflate builds the tree and
 * passes its root to bind. bind looks up six children by id in a fixed order and either returns a
 * complete binding or throws on the first one it cannot find.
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

import net.cachapa.expandablelayout.ExpandableLayout;

import pl.garrofen.R;

public final class ItemMenuPreviewMealListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrowIcon;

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
   * Private; bind is its only caller and passes views it has already null-checked.
   */
  private ItemMenuPreviewMealListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView arrowIcon, @NonNull TextView expandableContent,
      @NonNull ExpandableLayout expandableLayout, @NonNull ImageView mealImage,
      @NonNull TextView name, @NonNull TextView photoTagList) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.expandableContent = expandableContent;
    this.expandableLayout = expandableLayout;
    this.mealImage = mealImage;
    this.name = name;
    this.photoTagList = photoTagList;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuPreviewMealListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no parent layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuPreviewMealListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching happens by hand below, so parent
    // must be non-null when it is true.
    View root = inflater.inflate(R.layout.item_menu_preview_meal_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuPreviewMealListItemBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      // Each step writes id before the lookup, so a break always leaves id naming the view that
      // just failed.
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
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

      // Fails with ClassCastException if the layout root is not a MaterialCardView, even though
      // all six children were found.
      return new ItemMenuPreviewMealListItemBinding((MaterialCardView) rootView, arrowIcon,
          expandableContent, expandableLayout, mealImage, name, photoTagList);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so when only
    // mealImage is absent the message ends in id/mealImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
