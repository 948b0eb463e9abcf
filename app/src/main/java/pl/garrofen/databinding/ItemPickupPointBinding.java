/*
 * Wraps the item_pickup_point layout, whose root is a MaterialCardView, in an object with typed
 * references to eight child views. These include the pickup point name and address texts, a
 * checkbox, a details icon and a click-area container. inflate builds the tree and passes its root
 * to bind. bind finds each view by id under that root in a fixed order, and either returns the
 * binding or throws, naming the first absent id.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.garrofen.R;

public final class ItemPickupPointBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so getRoot gives callers the card's methods without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Barrier and guideline are ConstraintLayout helper views. They are looked up and required like
   * the other views, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView detailsIcon;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView pickupPointAddress;

  @NonNull
  public final TextView pickupPointName;

  @NonNull
  public final ConstraintLayout selectPickupPointClickArea;

  private ItemPickupPointBinding(@NonNull MaterialCardView rootView, @NonNull Barrier barrier,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView detailsIcon, @NonNull Guideline guideline,
      @NonNull TextView pickupPointAddress, @NonNull TextView pickupPointName,
      @NonNull ConstraintLayout selectPickupPointClickArea) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.checkBox = checkBox;
    this.constraintLayout = constraintLayout;
    this.detailsIcon = detailsIcon;
    this.guideline = guideline;
    this.pickupPointAddress = pickupPointAddress;
    this.pickupPointName = pickupPointName;
    this.selectPickupPointClickArea = selectPickupPointClickArea;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. It is added with addView only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pickup_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupPointBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // A missing view breaks out of this block to the throw below. The return is reached only when
    // all eight lookups succeed.
    missingId: {
      // Lookups run in this order, so if both barrier and checkBox are absent, the error names
      // barrier.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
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

      id = R.id.detailsIcon;
      ImageView detailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailsIcon == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.pickupPointAddress;
      TextView pickupPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointAddress == null) {
        break missingId;
      }

      id = R.id.pickupPointName;
      TextView pickupPointName = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointName == null) {
        break missingId;
      }

      id = R.id.selectPickupPointClickArea;
      ConstraintLayout selectPickupPointClickArea = ViewBindings.findChildViewById(rootView, id);
      if (selectPickupPointClickArea == null) {
        break missingId;
      }

      // Casting rootView to MaterialCardView requires the bound view to be that card. A different
      // root type throws ClassCastException here.
      return new ItemPickupPointBinding((MaterialCardView) rootView, barrier, checkBox,
          constraintLayout, detailsIcon, guideline, pickupPointAddress, pickupPointName,
          selectPickupPointClickArea);
    }
    // getResourceName turns the saved id into its full resource name for the message. The failure
    // is a NullPointerException that carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
