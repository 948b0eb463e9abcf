/*
 * Gathers the views of the fragment_delivery_zoned_address_details layout into typed, final
 * fields. inflate produces the root and passes it to bind. bind resolves each required child id in
 * order, wraps four included layouts in their own binding classes, and then calls the private
 * constructor. A missing child stops the search and its resource name goes into a
 * NullPointerException, so no instance is built with an empty field. The root view has to be a
 * ConstraintLayout, since bind casts it.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * The constructor is private, so bind is the only way to obtain an instance; the fields keep the
 * views resolved at that moment.
 */
public final class FragmentDeliveryZonedAddressDetailsBinding implements ViewBinding {
  /**
   * Not looked up by id: this is the view handed to bind itself, cast to ConstraintLayout and
   * returned from getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LayoutChangeDeliveryAddressBinding changeDeliveryAddress;

  @NonNull
  public final MaterialButton changeDeliveryAddressButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView deliveryRegionText;

  @NonNull
  public final LinearLayout deliveryRegionsButton;

  @NonNull
  public final ConstraintLayout deliveryRegionsContainer;

  /**
   * A nested binding over the included layout found under R.id.detailsLayout; its inputs are
   * reached through this object's fields, not as a View.
   */
  @NonNull
  public final LayoutDeliveryZonedAddressDetailsInputsBinding detailsLayout;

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
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView pin;

  /**
   * Unlike a plain ProgressBar field, this holds the binding of the included layout found under
   * R.id.progressBar. Callers therefore go through that binding's fields and root, not through
   * ProgressBar methods on this field.
   */
  @NonNull
  public final ViewDarkProgressBarBinding progressBar;

  /**
   * Resolved from R.id.recycler_view, whose underscore the field name drops; use that id when
   * matching the layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton saveAddressButton;

  @NonNull
  public final MaterialButton saveAddressButtonNoSession;

  @NonNull
  public final ConstraintLayout saveAddressButtonNoSessionSection;

  @NonNull
  public final View separator;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Nested binding for the included layout under R.id.userDataLayout.
   */
  @NonNull
  public final LayoutAddressUserDataBinding userDataLayout;

  @NonNull
  public final MaterialButton validateBasicAddressButton;

  @NonNull
  public final View variantsTopDivider;

  /**
   * Called from bind only after all twenty-five lookups succeed, which is why no argument can be
   * null. The call site must list arguments in this exact order: many share a type, such as View,
   * MaterialButton or ConstraintLayout, so a swap would compile and silently misassign fields.
   */
  private FragmentDeliveryZonedAddressDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull LayoutChangeDeliveryAddressBinding changeDeliveryAddress,
      @NonNull MaterialButton changeDeliveryAddressButton,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView deliveryRegionText,
      @NonNull LinearLayout deliveryRegionsButton,
      @NonNull ConstraintLayout deliveryRegionsContainer,
      @NonNull LayoutDeliveryZonedAddressDetailsInputsBinding detailsLayout,
      @NonNull View detailsLayoutBottomDivider, @NonNull TextView formattedAddress,
      @NonNull LinearLayout formattedAddressContainer,
      @NonNull ProgressWebView infoDeliveryAddress, @NonNull ProgressWebView mapInfo,
      @NonNull NestedScrollView nestedScrollView, @NonNull ImageView pin,
      @NonNull ViewDarkProgressBarBinding progressBar, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton saveAddressButton,
      @NonNull MaterialButton saveAddressButtonNoSession,
      @NonNull ConstraintLayout saveAddressButtonNoSessionSection, @NonNull View separator,
      @NonNull CustomToolbar toolbar, @NonNull LayoutAddressUserDataBinding userDataLayout,
      @NonNull MaterialButton validateBasicAddressButton, @NonNull View variantsTopDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.changeDeliveryAddress = changeDeliveryAddress;
    this.changeDeliveryAddressButton = changeDeliveryAddressButton;
    this.constraintLayout = constraintLayout;
    this.deliveryRegionText = deliveryRegionText;
    this.deliveryRegionsButton = deliveryRegionsButton;
    this.deliveryRegionsContainer = deliveryRegionsContainer;
    this.detailsLayout = detailsLayout;
    this.detailsLayoutBottomDivider = detailsLayoutBottomDivider;
    this.formattedAddress = formattedAddress;
    this.formattedAddressContainer = formattedAddressContainer;
    this.infoDeliveryAddress = infoDeliveryAddress;
    this.mapInfo = mapInfo;
    this.nestedScrollView = nestedScrollView;
    this.pin = pin;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.saveAddressButton = saveAddressButton;
    this.saveAddressButtonNoSession = saveAddressButtonNoSession;
    this.saveAddressButtonNoSessionSection = saveAddressButtonNoSessionSection;
    this.separator = separator;
    this.toolbar = toolbar;
    this.userDataLayout = userDataLayout;
    this.validateBasicAddressButton = validateBasicAddressButton;
    this.variantsTopDivider = variantsTopDivider;
  }

  /**
   * Hands back the stored root; nothing is looked up again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root's layout_ attributes cannot be turned into
   * layout params.
   */
  @NonNull
  public static FragmentDeliveryZonedAddressDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to build layout params, with attachToRoot false, so
   * the returned view is the layout root and not the parent. It is then attached by hand when
   * attachToParent is true; that case needs a non-null parent or addView throws.
   */
  @NonNull
  public static FragmentDeliveryZonedAddressDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delivery_zoned_address_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a view inflated by other means; it either yields a binding with every field set or
   * throws for the first id it cannot find.
   */
  @NonNull
  public static FragmentDeliveryZonedAddressDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Each id is stored in id just before its lookup, so after a break the variable names the view
    // that failed. The order of the steps decides which id is reported: with both mapInfo and
    // toolbar absent, the message names mapInfo.
    missingId: {
      id = R.id.bottomDivider;
      // findChildViewById looks through the root's children and their descendants but never
      // matches the root itself; if rootView is not a ViewGroup it yields null, and the error
      // names bottomDivider.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.changeDeliveryAddress;
      View changeDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (changeDeliveryAddress == null) {
        break missingId;
      }
      // Each included layout is bound as soon as its container passes the null check, so nested
      // fields are filled in the same pass.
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

      id = R.id.detailsLayout;
      View detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }
      // The details inputs come from an included layout here, and are wrapped in their own binding
      // like the others.
      LayoutDeliveryZonedAddressDetailsInputsBinding binding_detailsLayout = LayoutDeliveryZonedAddressDetailsInputsBinding.bind(detailsLayout);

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

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The progress bar is also an included layout, so its container view is bound rather than
      // kept as a widget.
      ViewDarkProgressBarBinding binding_progressBar = ViewDarkProgressBarBinding.bind(progressBar);

      // The lookup uses recycler_view, and that is the name the message shows if the view is
      // absent.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveAddressButton;
      MaterialButton saveAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (saveAddressButton == null) {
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
      // Last included layout: check the container, then bind it.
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

      // Reached only when every lookup succeeded. The ConstraintLayout cast throws
      // ClassCastException for any other root type, a failure the null checks above do not cover.
      return new FragmentDeliveryZonedAddressDetailsBinding((ConstraintLayout) rootView,
          bottomDivider, binding_changeDeliveryAddress, changeDeliveryAddressButton,
          constraintLayout, deliveryRegionText, deliveryRegionsButton, deliveryRegionsContainer,
          binding_detailsLayout, detailsLayoutBottomDivider, formattedAddress,
          formattedAddressContainer, infoDeliveryAddress, mapInfo, nestedScrollView, pin,
          binding_progressBar, recyclerView, saveAddressButton, saveAddressButtonNoSession,
          saveAddressButtonNoSessionSection, separator, toolbar, binding_userDataLayout,
          validateBasicAddressButton, variantsTopDivider);
    }
    // Converts the numeric id back to its resource name of the form package:id/entry, so a missing
    // saveAddressButton yields a message ending in id/saveAddressButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception here means callers never get a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
