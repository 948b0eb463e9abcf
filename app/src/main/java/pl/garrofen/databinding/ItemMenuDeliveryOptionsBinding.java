/*
 * Binds item_menu_delivery_options: two matching groups, cancelDelivery and changeDeliveryAddress,
 * each a FrameLayout parent with a background View, an icon and a text. inflate creates the row
 * and bind finds all eight children once, keeping them in final fields beside the LinearLayout
 * root. Because lookups happen only at bind time, a layout lacking any of the eight ids fails
 * there with that id's name rather than later at use.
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

/**
 * Binding for item_menu_delivery_options: the menu's two delivery buttons (postpone a delivery, change the address).
 */
public final class ItemMenuDeliveryOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View cancelDeliveryBackground;

  @NonNull
  public final ImageView cancelDeliveryIcon;

  /**
   * The group's container; its icon, text and background are bound on their own, each found from
   * the root rather than from this view.
   */
  @NonNull
  public final FrameLayout cancelDeliveryParent;

  @NonNull
  public final TextView cancelDeliveryText;

  @NonNull
  public final View changeDeliveryAddressBackground;

  @NonNull
  public final ImageView changeDeliveryAddressIcon;

  @NonNull
  public final FrameLayout changeDeliveryAddressParent;

  @NonNull
  public final TextView changeDeliveryAddressText;

  /**
   * Called only from bind, after every lookup succeeded, so none of the fields is null.
   */
  private ItemMenuDeliveryOptionsBinding(@NonNull LinearLayout rootView, @NonNull View cancelDeliveryBackground, @NonNull ImageView cancelDeliveryIcon, @NonNull FrameLayout cancelDeliveryParent, @NonNull TextView cancelDeliveryText, @NonNull View changeDeliveryAddressBackground, @NonNull ImageView changeDeliveryAddressIcon, @NonNull FrameLayout changeDeliveryAddressParent, @NonNull TextView changeDeliveryAddressText) {
    this.rootView = rootView;
    this.cancelDeliveryBackground = cancelDeliveryBackground;
    this.cancelDeliveryIcon = cancelDeliveryIcon;
    this.cancelDeliveryParent = cancelDeliveryParent;
    this.cancelDeliveryText = cancelDeliveryText;
    this.changeDeliveryAddressBackground = changeDeliveryAddressBackground;
    this.changeDeliveryAddressIcon = changeDeliveryAddressIcon;
    this.changeDeliveryAddressParent = changeDeliveryAddressParent;
    this.changeDeliveryAddressText = changeDeliveryAddressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuDeliveryOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes give no LayoutParams and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuDeliveryOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends LayoutParams; attaching is left to addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_menu_delivery_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuDeliveryOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cancel group is checked completely before the change-address group, in the order
      // background, icon, parent, text within each.
      id = R.id.cancelDeliveryBackground;
      View cancelDeliveryBackground = ViewBindings.findChildViewById(rootView, id);
      if (cancelDeliveryBackground == null) {
        break missingId;
      }

      id = R.id.cancelDeliveryIcon;
      ImageView cancelDeliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelDeliveryIcon == null) {
        break missingId;
      }

      id = R.id.cancelDeliveryParent;
      FrameLayout cancelDeliveryParent = ViewBindings.findChildViewById(rootView, id);
      if (cancelDeliveryParent == null) {
        break missingId;
      }

      id = R.id.cancelDeliveryText;
      TextView cancelDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (cancelDeliveryText == null) {
        break missingId;
      }

      // Reached only when all four cancel views exist, so a miss from here on reports a
      // changeDeliveryAddress id.
      id = R.id.changeDeliveryAddressBackground;
      View changeDeliveryAddressBackground = ViewBindings.findChildViewById(rootView, id);
      if (changeDeliveryAddressBackground == null) {
        break missingId;
      }

      id = R.id.changeDeliveryAddressIcon;
      ImageView changeDeliveryAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeDeliveryAddressIcon == null) {
        break missingId;
      }

      id = R.id.changeDeliveryAddressParent;
      FrameLayout changeDeliveryAddressParent = ViewBindings.findChildViewById(rootView, id);
      if (changeDeliveryAddressParent == null) {
        break missingId;
      }

      id = R.id.changeDeliveryAddressText;
      TextView changeDeliveryAddressText = ViewBindings.findChildViewById(rootView, id);
      if (changeDeliveryAddressText == null) {
        break missingId;
      }

      // All eight were found; the cast assumes a LinearLayout root.
      return new ItemMenuDeliveryOptionsBinding((LinearLayout) rootView, cancelDeliveryBackground, cancelDeliveryIcon, cancelDeliveryParent, cancelDeliveryText, changeDeliveryAddressBackground, changeDeliveryAddressIcon, changeDeliveryAddressParent, changeDeliveryAddressText);
    }
    // After a break, id names the first missing view, for example package:id/cancelDeliveryIcon
    // when the icon is the first absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
