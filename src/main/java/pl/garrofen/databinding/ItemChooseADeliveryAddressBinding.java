/*
 * Turns the delivery-address choice card into an object that holds typed references to its views.
 * Unlike layouts rooted in a ConstraintLayout, this one's root is a MaterialCardView, and getRoot
 * returns that type. inflate builds the tree from R.layout.item_choose_a_delivery_address and
 * hands the root to bind. bind finds the ten required children (nine TextViews and a CheckBox) in
 * a fixed order. It either passes them all to the private constructor or throws a
 * NullPointerException naming the first missing ID.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.garrofen.R;

public final class ItemChooseADeliveryAddressBinding implements ViewBinding {
  /**
   * This is typed as MaterialCardView because bind casts the given root to that class. Passing a
   * root of any other type makes that cast throw a ClassCastException after the lookups finish.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView additionalInformation;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView deliveryCost;

  @NonNull
  public final TextView deliveryPlace;

  @NonNull
  public final TextView deliveryTimes;

  @NonNull
  public final TextView floor;

  @NonNull
  public final TextView formattedAddress;

  @NonNull
  public final TextView gateCode;

  @NonNull
  public final TextView intercomCode;

  @NonNull
  public final TextView staircase;

  /**
   * Only bind calls this, after every lookup has returned non-null. Nine of the parameters are
   * TextView, so two address fields swapped in the call from bind would still compile. Keep the
   * argument order in bind the same as this list.
   */
  private ItemChooseADeliveryAddressBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView additionalInformation, @NonNull CheckBox checkBox,
      @NonNull TextView deliveryCost, @NonNull TextView deliveryPlace,
      @NonNull TextView deliveryTimes, @NonNull TextView floor, @NonNull TextView formattedAddress,
      @NonNull TextView gateCode, @NonNull TextView intercomCode, @NonNull TextView staircase) {
    this.rootView = rootView;
    this.additionalInformation = additionalInformation;
    this.checkBox = checkBox;
    this.deliveryCost = deliveryCost;
    this.deliveryPlace = deliveryPlace;
    this.deliveryTimes = deliveryTimes;
    this.floor = floor;
    this.formattedAddress = formattedAddress;
    this.gateCode = gateCode;
    this.intercomCode = intercomCode;
    this.staircase = staircase;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseADeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // This calls the full overload with a null parent and no attach. Placing getRoot() into a
    // hierarchy is then up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseADeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so the result is always the card root itself.
    // parent only informs the root's layout params.
    View root = inflater.inflate(R.layout.item_choose_a_delivery_address, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. If a required view is missing, the exception is thrown
    // with the card already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemChooseADeliveryAddressBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves this block with id set to the ID that just failed. The block's only normal
    // exit is its return.
    missingId: {
      id = R.id.additionalInformation;
      TextView additionalInformation = ViewBindings.findChildViewById(rootView, id);
      if (additionalInformation == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.deliveryCost;
      TextView deliveryCost = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCost == null) {
        break missingId;
      }

      id = R.id.deliveryPlace;
      TextView deliveryPlace = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPlace == null) {
        break missingId;
      }

      id = R.id.deliveryTimes;
      TextView deliveryTimes = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimes == null) {
        break missingId;
      }

      id = R.id.floor;
      TextView floor = ViewBindings.findChildViewById(rootView, id);
      if (floor == null) {
        break missingId;
      }

      id = R.id.formattedAddress;
      TextView formattedAddress = ViewBindings.findChildViewById(rootView, id);
      if (formattedAddress == null) {
        break missingId;
      }

      id = R.id.gateCode;
      TextView gateCode = ViewBindings.findChildViewById(rootView, id);
      if (gateCode == null) {
        break missingId;
      }

      id = R.id.intercomCode;
      TextView intercomCode = ViewBindings.findChildViewById(rootView, id);
      if (intercomCode == null) {
        break missingId;
      }

      id = R.id.staircase;
      TextView staircase = ViewBindings.findChildViewById(rootView, id);
      if (staircase == null) {
        break missingId;
      }

      // All ten children have been found by now, so each @NonNull field in the new binding holds a
      // view.
      return new ItemChooseADeliveryAddressBinding((MaterialCardView) rootView,
          additionalInformation, checkBox, deliveryCost, deliveryPlace, deliveryTimes, floor,
          formattedAddress, gateCode, intercomCode, staircase);
    }
    // Example: if floor is missing but the five IDs looked up before it exist, id still holds
    // R.id.floor. The message then ends with that ID's full name in the package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a partly filled card binding never reaches callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
