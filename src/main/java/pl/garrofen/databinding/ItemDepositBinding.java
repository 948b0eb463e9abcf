/*
 * Binds the item_deposit layout, a ConstraintLayout root with a MaterialCheckBox, three TextViews
 * and a Guideline, to typed fields. The inflate overloads build the tree from the resource and
 * delegate to bind. bind resolves each child by ID and stops at the first one absent; otherwise it
 * wraps the root and children in a new instance.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import pl.garrofen.R;

public final class ItemDepositBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final TextView depositDescription;

  @NonNull
  public final TextView depositName;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing, yet it is still
   * required here, so a layout without it fails bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView price;

  private ItemDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkBox, @NonNull TextView depositDescription,
      @NonNull TextView depositName, @NonNull Guideline guideline, @NonNull TextView price) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.depositDescription = depositDescription;
    this.depositName = depositName;
    this.guideline = guideline;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-typed LayoutParams while
    // keeping the returned view the layout root. A true attachToParent then needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.item_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so after a break it names the missing view. checkBox
    // is tested first, so its absence is reported ahead of any other.
    missingId: {
      id = R.id.checkBox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.depositDescription;
      TextView depositDescription = ViewBindings.findChildViewById(rootView, id);
      if (depositDescription == null) {
        break missingId;
      }

      id = R.id.depositName;
      TextView depositName = ViewBindings.findChildViewById(rootView, id);
      if (depositName == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout.
      return new ItemDepositBinding((ConstraintLayout) rootView, checkBox, depositDescription,
          depositName, guideline, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
