/*
 * Binds the views of a selected pickup point card, rooted in a MaterialCardView, to typed final
 * fields for its name, address, collection text, edit button and two action buttons. The inflate
 * methods build the hierarchy from the item_selected_pickup_point layout and pass it to bind,
 * which resolves each child by ID in field order. Each included action-button layout is wrapped in
 * its own LayoutDietDetailsActionButtonBinding. bind either returns a complete binding or throws,
 * naming the first missing ID.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.garrofen.R;

public final class ItemSelectedPickupPointBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LayoutDietDetailsActionButtonBinding cancelDeliveryButton;

  @NonNull
  public final LayoutDietDetailsActionButtonBinding changeDeliveryAddressButton;

  @NonNull
  public final TextView collect;

  @NonNull
  public final MaterialButton editDeliveryAddress;

  @NonNull
  public final TextView name;

  /**
   * Only bind calls this, once every lookup has returned a non-null view, so no public field is
   * ever null.
   */
  private ItemSelectedPickupPointBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView address,
      @NonNull LayoutDietDetailsActionButtonBinding cancelDeliveryButton,
      @NonNull LayoutDietDetailsActionButtonBinding changeDeliveryAddressButton,
      @NonNull TextView collect, @NonNull MaterialButton editDeliveryAddress,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.address = address;
    this.cancelDeliveryButton = cancelDeliveryButton;
    this.changeDeliveryAddressButton = changeDeliveryAddressButton;
    this.collect = collect;
    this.editDeliveryAddress = editDeliveryAddress;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedPickupPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedPickupPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout parameters; attaching happens
    // below and only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_selected_pickup_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedPickupPointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup and a null result breaks out of the block, so the
    // exception after it names the first missing ID in field order.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cancelDeliveryButton;
      // Taken as a plain View because the ID marks an included layout's root; the nested bind then
      // resolves, or fails on, that layout's own children before later IDs here are tried.
      View cancelDeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelDeliveryButton == null) {
        break missingId;
      }
      LayoutDietDetailsActionButtonBinding binding_cancelDeliveryButton = LayoutDietDetailsActionButtonBinding.bind(cancelDeliveryButton);

      id = R.id.changeDeliveryAddressButton;
      View changeDeliveryAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (changeDeliveryAddressButton == null) {
        break missingId;
      }
      LayoutDietDetailsActionButtonBinding binding_changeDeliveryAddressButton = LayoutDietDetailsActionButtonBinding.bind(changeDeliveryAddressButton);

      id = R.id.collect;
      TextView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.editDeliveryAddress;
      MaterialButton editDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (editDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.name;
      // The lookup is scoped to rootView, so the name ID, which other layouts also use, resolves
      // only to the view inside this card.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a MaterialCardView, or it throws
      // ClassCastException.
      return new ItemSelectedPickupPointBinding((MaterialCardView) rootView, address,
          binding_cancelDeliveryButton, binding_changeDeliveryAddressButton, collect,
          editDeliveryAddress, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
