/*
 * Turns the addition list-item layout into an object that holds typed references to its views. The
 * inflate overloads create the view tree from R.layout.item_addition and pass its root to bind.
 * bind looks up each required view by ID in a fixed order and then calls the private constructor.
 * If any lookup comes back null, bind stops and throws a NullPointerException that names the
 * missing resource, so no binding is returned with empty fields.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.garrofen.R;
import pl.garrofen.base.ui.view.CounterView;

public final class ItemAdditionBinding implements ViewBinding {
  /**
   * This field is exposed only through getRoot. bind casts the root to ConstraintLayout only after
   * every child has been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView additionImage;

  @NonNull
  public final TextView additionName;

  @NonNull
  public final ImageView calendarImage;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CounterView counterView;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final MaterialCardView imageContainer;

  @NonNull
  public final TextView numberOfSelectedDays;

  @NonNull
  public final TextView price;

  /**
   * Only bind calls this, after all lookups have succeeded. Some parameters share a type:
   * additionImage and calendarImage are both ImageView, cardView and imageContainer are both
   * MaterialCardView, and five are TextView. A swapped argument would compile, so the argument
   * order in bind must match this list.
   */
  private ItemAdditionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView additionImage,
      @NonNull TextView additionName, @NonNull ImageView calendarImage,
      @NonNull MaterialCardView cardView, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout constraintLayout, @NonNull CounterView counterView,
      @NonNull TextView edit, @NonNull ConstraintLayout editLayout,
      @NonNull MaterialCardView imageContainer, @NonNull TextView numberOfSelectedDays,
      @NonNull TextView price) {
    this.rootView = rootView;
    this.additionImage = additionImage;
    this.additionName = additionName;
    this.calendarImage = calendarImage;
    this.cardView = cardView;
    this.checkBox = checkBox;
    this.constraintLayout = constraintLayout;
    this.counterView = counterView;
    this.edit = edit;
    this.editLayout = editLayout;
    this.imageContainer = imageContainer;
    this.numberOfSelectedDays = numberOfSelectedDays;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by LayoutInflater here. parent is passed only so it can shape
    // the root's layout params, and attaching happens in the next step if requested.
    View root = inflater.inflate(R.layout.item_addition, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching. If a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemAdditionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break jumps to the error path with id still holding the ID whose lookup just failed.
    // Success leaves the block only through its return.
    missingId: {
      id = R.id.additionImage;
      ImageView additionImage = ViewBindings.findChildViewById(rootView, id);
      if (additionImage == null) {
        break missingId;
      }

      id = R.id.additionName;
      TextView additionName = ViewBindings.findChildViewById(rootView, id);
      if (additionName == null) {
        break missingId;
      }

      id = R.id.calendarImage;
      ImageView calendarImage = ViewBindings.findChildViewById(rootView, id);
      if (calendarImage == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.counterView;
      CounterView counterView = ViewBindings.findChildViewById(rootView, id);
      if (counterView == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.editLayout;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      MaterialCardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.numberOfSelectedDays;
      TextView numberOfSelectedDays = ViewBindings.findChildViewById(rootView, id);
      if (numberOfSelectedDays == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Every lookup has returned non-null at this point, so each @NonNull field in the new
      // binding holds a view.
      return new ItemAdditionBinding((ConstraintLayout) rootView, additionImage, additionName,
          calendarImage, cardView, checkBox, constraintLayout, counterView, edit, editLayout,
          imageContainer, numberOfSelectedDays, price);
    }
    // Example: price is looked up last, so an error naming price means the eleven views checked
    // before it were all found. getResourceName gives the ID's full name in the package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
