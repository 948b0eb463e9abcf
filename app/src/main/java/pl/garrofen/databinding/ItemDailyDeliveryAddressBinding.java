/*
 * Binds the views of the item_daily_delivery_address layout to typed fields: a MaterialCardView
 * root over eight TextViews, a CheckBox and two layout containers. Either inflate overload builds
 * the view tree from the resource and passes its root to bind. Callers that already hold an
 * inflated tree call bind directly. bind finds every required child by ID, casts the root and
 * builds the instance, and each field is set once in the private constructor.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.garrofen.R;

public final class ItemDailyDeliveryAddressBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot under its MaterialCardView type, so callers need no
   * cast to use card methods on it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView additionalInformation;

  @NonNull
  public final CheckBox checkBox;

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
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout parentContainer;

  @NonNull
  public final TextView staircase;

  private ItemDailyDeliveryAddressBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView additionalInformation, @NonNull CheckBox checkBox,
      @NonNull TextView deliveryPlace, @NonNull TextView deliveryTimes, @NonNull TextView floor,
      @NonNull TextView formattedAddress, @NonNull TextView gateCode,
      @NonNull TextView intercomCode, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout parentContainer, @NonNull TextView staircase) {
    this.rootView = rootView;
    this.additionalInformation = additionalInformation;
    this.checkBox = checkBox;
    this.deliveryPlace = deliveryPlace;
    this.deliveryTimes = deliveryTimes;
    this.floor = floor;
    this.formattedAddress = formattedAddress;
    this.gateCode = gateCode;
    this.intercomCode = intercomCode;
    this.linearLayout = linearLayout;
    this.parentContainer = parentContainer;
    this.staircase = staircase;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets LayoutParams of the parent's type. Attaching is
    // done by hand below, because inflating with attach set would return the parent instead of the
    // layout root that bind needs. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_daily_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyDeliveryAddressBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block is the one shared failure exit. Each step stores its ID in id before
    // searching, so a break leaves id naming the first view not found in the order below. With
    // both floor and gateCode absent, only floor is reported.
    missingId: {
      id = R.id.additionalInformation;
      // findChildViewById looks only among the descendants of rootView and yields null when none
      // carries the ID.
      TextView additionalInformation = ViewBindings.findChildViewById(rootView, id);
      if (additionalInformation == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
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

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.parentContainer;
      ConstraintLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.staircase;
      TextView staircase = ViewBindings.findChildViewById(rootView, id);
      if (staircase == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a tree whose root is not a
      // MaterialCardView.
      return new ItemDailyDeliveryAddressBinding((MaterialCardView) rootView, additionalInformation,
          checkBox, deliveryPlace, deliveryTimes, floor, formattedAddress, gateCode, intercomCode,
          linearLayout, parentContainer, staircase);
    }
    // getResourceName gives the package:type/entry form, so a missing floor view yields a message
    // ending in id/floor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
