/*
 * Collects the views of the fragment_delivery_address_details layout into one object of typed,
 * final fields, so callers need no lookups of their own. Both inflate methods inflate the layout
 * and hand its root to bind. bind finds each required child by id in a fixed order, wraps three
 * included layouts in their own binding classes, and passes everything to the private constructor.
 * The first id that cannot be found stops the lookups and is reported by resource name in a
 * NullPointerException, so a returned instance has every field set. The root itself must be a
 * ConstraintLayout, or the final cast fails.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.garrofen.R;
import pl.garrofen.base.ui.view.CustomToolbar;
import pl.garrofen.base.ui.view.webview.ProgressWebView;

/**
 * Instances come only from bind, because the constructor is private; each field holds the view
 * found when bind ran.
 */
public final class FragmentDeliveryAddressDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the very view passed to bind, cast to
   * ConstraintLayout, not a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  /**
   * Holds the binding of the included layout found under R.id.changeDeliveryAddress rather than a
   * View, so callers reach that layout's children through its fields.
   */
  @NonNull
  public final LayoutChangeDeliveryAddressBinding changeDeliveryAddress;

  @NonNull
  public final MaterialButton changeDeliveryAddressButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final NestedScrollView contentLayout;

  /**
   * Also a nested binding, built from the view found under R.id.deliveryAddressInputs.
   */
  @NonNull
  public final LayoutDeliveryAddressInputsBinding deliveryAddressInputs;

  @NonNull
  public final TextView deliveryRegionText;

  @NonNull
  public final LinearLayout deliveryRegionsButton;

  @NonNull
  public final ConstraintLayout deliveryRegionsContainer;

  @NonNull
  public final View detailsLayoutBottomDivider;

  @NonNull
  public final TextView formattedAddress;

  @NonNull
  public final LinearLayout formattedAddressContainer;

  @NonNull
  public final ProgressWebView infoDeliveryAddress;

  @NonNull
  public final ProgressWebView mapInfo;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled from R.id.recycler_view; the field name drops the underscore, so search for the id
   * recycler_view, not recyclerView, when editing the layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton saveAddressButtonNoSession;

  @NonNull
  public final ConstraintLayout saveAddressButtonNoSessionSection;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final View separator;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Another nested binding, for the view found under R.id.userDataLayout.
   */
  @NonNull
  public final LayoutAddressUserDataBinding userDataLayout;

  @NonNull
  public final MaterialButton validateBasicAddressButton;

  @NonNull
  public final View variantsTopDivider;

  private FragmentDeliveryAddressDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull LayoutChangeDeliveryAddressBinding changeDeliveryAddress,
      @NonNull MaterialButton changeDeliveryAddressButton,
      @NonNull ConstraintLayout constraintLayout, @NonNull NestedScrollView contentLayout,
      @NonNull LayoutDeliveryAddressInputsBinding deliveryAddressInputs,
      @NonNull TextView deliveryRegionText, @NonNull LinearLayout deliveryRegionsButton,
      @NonNull ConstraintLayout deliveryRegionsContainer,
      @NonNull View detailsLayoutBottomDivider, @NonNull TextView formattedAddress,
      @NonNull LinearLayout formattedAddressContainer,
      @NonNull ProgressWebView infoDeliveryAddress, @NonNull ProgressWebView mapInfo,
      @NonNull ImageView pin, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton saveAddressButtonNoSession,
      @NonNull ConstraintLayout saveAddressButtonNoSessionSection, @NonNull MaterialButton saveButton,
      @NonNull View separator, @NonNull CustomToolbar toolbar,
      @NonNull LayoutAddressUserDataBinding userDataLayout,
      @NonNull MaterialButton validateBasicAddressButton, @NonNull View variantsTopDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.changeDeliveryAddress = changeDeliveryAddress;
    this.changeDeliveryAddressButton = changeDeliveryAddressButton;
    this.constraintLayout = constraintLayout;
    this.contentLayout = contentLayout;
    this.deliveryAddressInputs = deliveryAddressInputs;
    this.deliveryRegionText = deliveryRegionText;
    this.deliveryRegionsButton = deliveryRegionsButton;
    this.deliveryRegionsContainer = deliveryRegionsContainer;
    this.detailsLayoutBottomDivider = detailsLayoutBottomDivider;
    this.formattedAddress = formattedAddress;
    this.formattedAddressContainer = formattedAddressContainer;
    this.infoDeliveryAddress = infoDeliveryAddress;
    this.mapInfo = mapInfo;
    this.pin = pin;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.saveAddressButtonNoSession = saveAddressButtonNoSession;
    this.saveAddressButtonNoSessionSection = saveAddressButtonNoSessionSection;
    this.saveButton = saveButton;
    this.separator = separator;
    this.toolbar = toolbar;
    this.userDataLayout = userDataLayout;
    this.validateBasicAddressButton = validateBasicAddressButton;
    this.variantsTopDivider = variantsTopDivider;
  }

  /**
   * Returns the root that bind received, with no new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes have no parent to
   * build layout params from.
   */
  @NonNull
  public static FragmentDeliveryAddressDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params, with attachToRoot false, and the
   * root is added by hand when attachToParent is set. This way bind gets the layout's own root
   * rather than the parent in both cases; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentDeliveryAddressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delivery_address_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that is already inflated, for example one inflated elsewhere, and either
   * returns a binding with every field filled or throws, naming the first missing id.
   */
  @NonNull
  public static FragmentDeliveryAddressDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. Lookups
    // run top to bottom, so if both pin and saveButton are absent, the error names pin.
    missingId: {
      id = R.id.bottomDivider;
      // findChildViewById searches the root's children and their descendants, not the root's own
      // id; if rootView is not a ViewGroup it returns null at once, and the error then names
      // bottomDivider.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.changeDeliveryAddress;
      View changeDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (changeDeliveryAddress == null) {
        break missingId;
      }
      // The included layout's root is bound right after its null check, so the nested fields are
      // set up in the same pass as this one.
      LayoutChangeDeliveryAddressBinding binding_changeDeliveryAddress = LayoutChangeDeliveryAddressBinding.bind(changeDeliveryAddress);

      id = R.id.changeDeliveryAddressButton;
      MaterialButton changeDeliveryAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (changeDeliveryAddressButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.deliveryAddressInputs;
      View deliveryAddressInputs = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressInputs == null) {
        break missingId;
      }
      LayoutDeliveryAddressInputsBinding binding_deliveryAddressInputs = LayoutDeliveryAddressInputsBinding.bind(deliveryAddressInputs);

      id = R.id.deliveryRegionText;
      TextView deliveryRegionText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRegionText == null) {
        break missingId;
      }

      id = R.id.deliveryRegionsButton;
      LinearLayout deliveryRegionsButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRegionsButton == null) {
        break missingId;
      }

      id = R.id.deliveryRegionsContainer;
      ConstraintLayout deliveryRegionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRegionsContainer == null) {
        break missingId;
      }

      id = R.id.detailsLayoutBottomDivider;
      View detailsLayoutBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayoutBottomDivider == null) {
        break missingId;
      }

      id = R.id.formattedAddress;
      TextView formattedAddress = ViewBindings.findChildViewById(rootView, id);
      if (formattedAddress == null) {
        break missingId;
      }

      id = R.id.formattedAddressContainer;
      LinearLayout formattedAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (formattedAddressContainer == null) {
        break missingId;
      }

      id = R.id.infoDeliveryAddress;
      ProgressWebView infoDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (infoDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.mapInfo;
      ProgressWebView mapInfo = ViewBindings.findChildViewById(rootView, id);
      if (mapInfo == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The id here is recycler_view, so it is that name that appears in the message if the view
      // is missing.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveAddressButtonNoSession;
      MaterialButton saveAddressButtonNoSession = ViewBindings.findChildViewById(rootView, id);
      if (saveAddressButtonNoSession == null) {
        break missingId;
      }

      id = R.id.saveAddressButtonNoSessionSection;
      ConstraintLayout saveAddressButtonNoSessionSection = ViewBindings.findChildViewById(rootView, id);
      if (saveAddressButtonNoSessionSection == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userDataLayout;
      View userDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDataLayout == null) {
        break missingId;
      }
      // Same pattern as the other included layouts: look up the container view, check it, then
      // bind it.
      LayoutAddressUserDataBinding binding_userDataLayout = LayoutAddressUserDataBinding.bind(userDataLayout);

      id = R.id.validateBasicAddressButton;
      MaterialButton validateBasicAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (validateBasicAddressButton == null) {
        break missingId;
      }

      id = R.id.variantsTopDivider;
      View variantsTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (variantsTopDivider == null) {
        break missingId;
      }

      // Reached only when no break fired. The cast throws ClassCastException if the layout root is
      // not a ConstraintLayout, and none of the null checks above catch that case.
      return new FragmentDeliveryAddressDetailsBinding((ConstraintLayout) rootView, bottomDivider,
          binding_changeDeliveryAddress, changeDeliveryAddressButton, constraintLayout,
          contentLayout, binding_deliveryAddressInputs, deliveryRegionText, deliveryRegionsButton,
          deliveryRegionsContainer, detailsLayoutBottomDivider, formattedAddress,
          formattedAddressContainer, infoDeliveryAddress, mapInfo, pin, progressBar, recyclerView,
          saveAddressButtonNoSession, saveAddressButtonNoSessionSection, saveButton, separator,
          toolbar, binding_userDataLayout, validateBasicAddressButton, variantsTopDivider);
    }
    // Turns the failing id back into its full resource name of the form package:id/entry, so a
    // missing pin gives a message ending in id/pin.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
