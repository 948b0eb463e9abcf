/*
 * Keeps typed references to the views of the item_order_deposits layout, whose ConstraintLayout
 * root holds a header, a section layout, two dividers and a LinearLayout container. inflate builds
 * the tree and passes its root to bind. bind resolves five children by id in a fixed order and
 * returns a binding, or throws NullPointerException naming the first child it could not find.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.garrofen.R;

public final class ItemOrderDepositsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is stored; this class adds no children to the container, so anything it
   * shows is put there by callers.
   */
  @NonNull
  public final LinearLayout depositsContainer;

  @NonNull
  public final View orderDepositsBottomDivider;

  @NonNull
  public final TextView orderDepositsHeader;

  /**
   * Looked up by id under the root and stored apart from rootView, the ConstraintLayout that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout orderDepositsSection;

  @NonNull
  public final View orderDepositsTopDivider;

  private ItemOrderDepositsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout depositsContainer, @NonNull View orderDepositsBottomDivider,
      @NonNull TextView orderDepositsHeader, @NonNull ConstraintLayout orderDepositsSection,
      @NonNull View orderDepositsTopDivider) {
    this.rootView = rootView;
    this.depositsContainer = depositsContainer;
    this.orderDepositsBottomDivider = orderDepositsBottomDivider;
    this.orderDepositsHeader = orderDepositsHeader;
    this.orderDepositsSection = orderDepositsSection;
    this.orderDepositsTopDivider = orderDepositsTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDepositsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDepositsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_deposits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDepositsBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.depositsContainer;
      LinearLayout depositsContainer = ViewBindings.findChildViewById(rootView, id);
      if (depositsContainer == null) {
        break missingId;
      }

      id = R.id.orderDepositsBottomDivider;
      View orderDepositsBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderDepositsBottomDivider == null) {
        break missingId;
      }

      id = R.id.orderDepositsHeader;
      TextView orderDepositsHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderDepositsHeader == null) {
        break missingId;
      }

      id = R.id.orderDepositsSection;
      ConstraintLayout orderDepositsSection = ViewBindings.findChildViewById(rootView, id);
      if (orderDepositsSection == null) {
        break missingId;
      }

      id = R.id.orderDepositsTopDivider;
      View orderDepositsTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderDepositsTopDivider == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; otherwise ClassCastException
      // follows a fully successful lookup.
      return new ItemOrderDepositsBinding((ConstraintLayout) rootView, depositsContainer,
          orderDepositsBottomDivider, orderDepositsHeader, orderDepositsSection,
          orderDepositsTopDivider);
    }
    // With dividers and header both absent, the lookup order stops at orderDepositsBottomDivider,
    // so that is the id the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
