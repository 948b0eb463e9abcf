/*
 * Binds item_add_new_delivery_address: an icon, a label and their LinearLayout inside a
 * FrameLayout root. Only the three-argument inflate exists here, so callers always pass a parent
 * and the attach flag. bind finds the three children once and throws if one is missing, so the
 * stored fields are never null.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.garrofen.R;

/** Binding of R.layout.item_add_new_delivery_address: the "add new address" row of a delivery-method list. */
public final class ItemAddNewDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView newDeliveryAddressIcon;

  @NonNull
  public final TextView newDeliveryAddressLabel;

  @NonNull
  public final LinearLayout newDeliveryAddressLayout;

  private ItemAddNewDeliveryAddressBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView newDeliveryAddressIcon, @NonNull TextView newDeliveryAddressLabel,
      @NonNull LinearLayout newDeliveryAddressLayout) {
    this.rootView = rootView;
    this.newDeliveryAddressIcon = newDeliveryAddressIcon;
    this.newDeliveryAddressLabel = newDeliveryAddressLabel;
    this.newDeliveryAddressLayout = newDeliveryAddressLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddNewDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes become LayoutParams while the method still
    // returns the inflated root; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_add_new_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddNewDeliveryAddressBinding bind(@NonNull View rootView) {
    // After a break, id holds the id whose lookup failed.
    int id;
    // Checked in the order icon, label, layout; for example, with the label missing the layout is
    // never looked up and the error names newDeliveryAddressLabel.
    missingId: {
      id = R.id.newDeliveryAddressIcon;
      ImageView newDeliveryAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (newDeliveryAddressIcon == null) {
        break missingId;
      }

      id = R.id.newDeliveryAddressLabel;
      TextView newDeliveryAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (newDeliveryAddressLabel == null) {
        break missingId;
      }

      id = R.id.newDeliveryAddressLayout;
      LinearLayout newDeliveryAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (newDeliveryAddressLayout == null) {
        break missingId;
      }

      // Only reached when all three were found; the cast assumes a FrameLayout root.
      return new ItemAddNewDeliveryAddressBinding((FrameLayout) rootView, newDeliveryAddressIcon,
          newDeliveryAddressLabel, newDeliveryAddressLayout);
    }
    // Builds a name like package:id/newDeliveryAddressIcon for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
