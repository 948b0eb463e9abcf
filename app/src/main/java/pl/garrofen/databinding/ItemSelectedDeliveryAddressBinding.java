/*
 * Binds the views of a selected delivery address card, rooted in a MaterialCardView, to typed
 * final fields covering the address, contact, company and delivery details, plus the card's
 * controls. The inflate methods build the hierarchy from the item_selected_delivery_address layout
 * and pass its root to bind. bind can also be called on a hierarchy that already exists. bind
 * resolves each child by ID in field order and wraps the two included action-button layouts in
 * separate LayoutDietDetailsActionButtonBinding instances. It builds the binding only when every
 * lookup succeeds; otherwise it throws, naming the missing ID.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.garrofen.R;

public final class ItemSelectedDeliveryAddressBinding implements ViewBinding {
  /**
   * Top view of the card, exposed only through getRoot with MaterialCardView as its type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView additionalInformation;

  /**
   * This and changeDeliveryAddressButton share one nested binding type but are bound from
   * different included roots, so their same-named fields refer to distinct views.
   */
  @NonNull
  public final LayoutDietDetailsActionButtonBinding cancelDeliveryButton;

  @NonNull
  public final LayoutDietDetailsActionButtonBinding changeDeliveryAddressButton;

  @NonNull
  public final TextView deliveryMethod;

  @NonNull
  public final TextView deliveryPlace;

  @NonNull
  public final TextView deliveryTimes;

  @NonNull
  public final MaterialButton editDeliveryAddress;

  @NonNull
  public final TextView floor;

  @NonNull
  public final TextView formattedAddress;

  @NonNull
  public final TextView gateCode;

  @NonNull
  public final TextView intercomCode;

  @NonNull
  public final CheckBox invoiceCheckBox;

  @NonNull
  public final TextView staircase;

  @NonNull
  public final TextView userCompanyName;

  @NonNull
  public final TextView userCompanyNip;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPhone;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so all public
   * fields are set once and never hold null.
   */
  private ItemSelectedDeliveryAddressBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView additionalInformation,
      @NonNull LayoutDietDetailsActionButtonBinding cancelDeliveryButton,
      @NonNull LayoutDietDetailsActionButtonBinding changeDeliveryAddressButton,
      @NonNull TextView deliveryMethod, @NonNull TextView deliveryPlace,
      @NonNull TextView deliveryTimes, @NonNull MaterialButton editDeliveryAddress,
      @NonNull TextView floor, @NonNull TextView formattedAddress, @NonNull TextView gateCode,
      @NonNull TextView intercomCode, @NonNull CheckBox invoiceCheckBox,
      @NonNull TextView staircase, @NonNull TextView userCompanyName,
      @NonNull TextView userCompanyNip, @NonNull TextView userEmail, @NonNull TextView userName,
      @NonNull TextView userPhone) {
    this.rootView = rootView;
    this.additionalInformation = additionalInformation;
    this.cancelDeliveryButton = cancelDeliveryButton;
    this.changeDeliveryAddressButton = changeDeliveryAddressButton;
    this.deliveryMethod = deliveryMethod;
    this.deliveryPlace = deliveryPlace;
    this.deliveryTimes = deliveryTimes;
    this.editDeliveryAddress = editDeliveryAddress;
    this.floor = floor;
    this.formattedAddress = formattedAddress;
    this.gateCode = gateCode;
    this.intercomCode = intercomCode;
    this.invoiceCheckBox = invoiceCheckBox;
    this.staircase = staircase;
    this.userCompanyName = userCompanyName;
    this.userCompanyNip = userCompanyNip;
    this.userEmail = userEmail;
    this.userName = userName;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is detached and its root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout parameters while the add
    // below stays under the caller's flag; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_selected_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedDeliveryAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: each step assigns id before its lookup, and a null result breaks out, so on
    // exit id names the first missing view in field order.
    missingId: {
      id = R.id.additionalInformation;
      TextView additionalInformation = ViewBindings.findChildViewById(rootView, id);
      if (additionalInformation == null) {
        break missingId;
      }

      id = R.id.cancelDeliveryButton;
      // Looked up as a plain View because this ID sits on the included layout's root; binding it
      // at once means a child missing inside the include throws from the nested bind before any
      // later ID here is checked.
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
      // Bound from its own included root, so this binding and the cancel one never share views
      // even though their types and field names match.
      LayoutDietDetailsActionButtonBinding binding_changeDeliveryAddressButton = LayoutDietDetailsActionButtonBinding.bind(changeDeliveryAddressButton);

      id = R.id.deliveryMethod;
      TextView deliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethod == null) {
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

      id = R.id.editDeliveryAddress;
      MaterialButton editDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (editDeliveryAddress == null) {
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

      id = R.id.invoiceCheckBox;
      // Typed as the platform CheckBox, so any subclass of it placed at this ID also satisfies the
      // lookup.
      CheckBox invoiceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCheckBox == null) {
        break missingId;
      }

      id = R.id.staircase;
      TextView staircase = ViewBindings.findChildViewById(rootView, id);
      if (staircase == null) {
        break missingId;
      }

      id = R.id.userCompanyName;
      TextView userCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (userCompanyName == null) {
        break missingId;
      }

      id = R.id.userCompanyNip;
      TextView userCompanyNip = ViewBindings.findChildViewById(rootView, id);
      if (userCompanyNip == null) {
        break missingId;
      }

      id = R.id.userEmail;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPhone;
      TextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a MaterialCardView; any other root type
      // throws ClassCastException here.
      return new ItemSelectedDeliveryAddressBinding((MaterialCardView) rootView,
          additionalInformation, binding_cancelDeliveryButton, binding_changeDeliveryAddressButton,
          deliveryMethod, deliveryPlace, deliveryTimes, editDeliveryAddress, floor,
          formattedAddress, gateCode, intercomCode, invoiceCheckBox, staircase, userCompanyName,
          userCompanyNip, userEmail, userName, userPhone);
    }
    // Reached only through a break, so id is the last value assigned; if floor is absent, for
    // example, id is R.id.floor, and getResourceName turns it into its full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
