/*
 * Turns the pickup-point selection layout into an object that holds typed references to its views.
 * Both inflate overloads build the view tree from R.layout.fragment_select_pickup_point and pass
 * its root to bind. bind finds each required descendant by ID and hands all of them to the private
 * constructor. Two fields, searchBar and userDataLayout, hold nested binding objects instead of
 * plain views: each is made by passing the view found under its ID to that class's own bind. If
 * any lookup fails, bind throws, so a caller either gets a binding with every field filled or gets
 * no binding at all.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import pl.garrofen.base.ui.view.errorview.ContentErrorView;
import pl.garrofen.base.ui.view.webview.ProgressWebView;

/**
 * The constructor is private, so instances come only from bind. Each field is assigned once there
 * and is never reassigned.
 */
public final class FragmentSelectPickupPointBinding implements ViewBinding {
  /**
   * This field is private and reachable only through getRoot. It has the type that bind casts the
   * passed root to at the end.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final ConstraintLayout buttonNextSection;

  @NonNull
  public final MaterialButton changeDeliveryAddressButton;

  @NonNull
  public final ConstraintLayout detailsSection;

  @NonNull
  public final ContentErrorView errorView;

  @NonNull
  public final TextView formattedAddress;

  @NonNull
  public final View formattedAddressBottomDivider;

  @NonNull
  public final LinearLayout formattedAddressContainer;

  @NonNull
  public final ProgressWebView infoDeliveryAddress;

  @NonNull
  public final TextView pickupPointName;

  @NonNull
  public final RecyclerView pickupPointsRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This is a ViewSearchBarBinding, not a View, so callers reach the search bar's parts through
   * that object. bind builds it from the view found under R.id.searchBar.
   */
  @NonNull
  public final ViewSearchBarBinding searchBar;

  @NonNull
  public final View separator;

  /**
   * This is a binding object made from the view found under R.id.userDataLayout, not the raw view
   * itself.
   */
  @NonNull
  public final LayoutAddressUserDataBinding userDataLayout;

  @NonNull
  public final View variantsTopDivider;

  private FragmentSelectPickupPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull MaterialButton buttonNext,
      @NonNull ConstraintLayout buttonNextSection,
      @NonNull MaterialButton changeDeliveryAddressButton,
      @NonNull ConstraintLayout detailsSection, @NonNull ContentErrorView errorView,
      @NonNull TextView formattedAddress, @NonNull View formattedAddressBottomDivider,
      @NonNull LinearLayout formattedAddressContainer, @NonNull ProgressWebView infoDeliveryAddress,
      @NonNull TextView pickupPointName, @NonNull RecyclerView pickupPointsRecycler,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView,
      @NonNull ViewSearchBarBinding searchBar, @NonNull View separator,
      @NonNull LayoutAddressUserDataBinding userDataLayout, @NonNull View variantsTopDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.buttonNext = buttonNext;
    this.buttonNextSection = buttonNextSection;
    this.changeDeliveryAddressButton = changeDeliveryAddressButton;
    this.detailsSection = detailsSection;
    this.errorView = errorView;
    this.formattedAddress = formattedAddress;
    this.formattedAddressBottomDivider = formattedAddressBottomDivider;
    this.formattedAddressContainer = formattedAddressContainer;
    this.infoDeliveryAddress = infoDeliveryAddress;
    this.pickupPointName = pickupPointName;
    this.pickupPointsRecycler = pickupPointsRecycler;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.searchBar = searchBar;
    this.separator = separator;
    this.userDataLayout = userDataLayout;
    this.variantsTopDivider = variantsTopDivider;
  }

  /**
   * This narrows ViewBinding's View return type to ConstraintLayout. It returns exactly the root
   * that was given to bind, whether that root came from inflate or from a caller's existing view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This calls the full overload with no parent and without attaching. The caller must add
   * getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentSelectPickupPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPickupPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when attachToParent is true. That makes the returned View
    // the layout's own root rather than parent. parent is still passed so it can supply layout
    // params for that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_select_pickup_point, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * This accepts any view whose tree holds the required IDs, not only one made by inflate.
   * rootView itself must be a ConstraintLayout, or the cast in the final return throws a
   * ClassCastException; that cast is reached only after every lookup succeeds.
   */
  @NonNull
  public static FragmentSelectPickupPointBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID that was just tried. The block ends in a return, so the code after it runs
    // only through a break.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonNextSection;
      ConstraintLayout buttonNextSection = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextSection == null) {
        break missingId;
      }

      id = R.id.changeDeliveryAddressButton;
      MaterialButton changeDeliveryAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (changeDeliveryAddressButton == null) {
        break missingId;
      }

      id = R.id.detailsSection;
      ConstraintLayout detailsSection = ViewBindings.findChildViewById(rootView, id);
      if (detailsSection == null) {
        break missingId;
      }

      id = R.id.errorView;
      ContentErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.formattedAddress;
      TextView formattedAddress = ViewBindings.findChildViewById(rootView, id);
      if (formattedAddress == null) {
        break missingId;
      }

      id = R.id.formattedAddressBottomDivider;
      View formattedAddressBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (formattedAddressBottomDivider == null) {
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

      id = R.id.pickupPointName;
      TextView pickupPointName = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointName == null) {
        break missingId;
      }

      id = R.id.pickupPointsRecycler;
      RecyclerView pickupPointsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointsRecycler == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // The nested binding is created as soon as the search bar view is found, before the
      // remaining lookups. So ViewSearchBarBinding.bind runs even if separator, userDataLayout or
      // variantsTopDivider later turn out to be missing.
      ViewSearchBarBinding binding_searchBar = ViewSearchBarBinding.bind(searchBar);

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.userDataLayout;
      View userDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDataLayout == null) {
        break missingId;
      }
      // As with the search bar, the nested binding is built straight away. Only variantsTopDivider
      // is still checked after this point.
      LayoutAddressUserDataBinding binding_userDataLayout = LayoutAddressUserDataBinding.bind(userDataLayout);

      id = R.id.variantsTopDivider;
      View variantsTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (variantsTopDivider == null) {
        break missingId;
      }

      // The constructor gets the two nested bindings, not the raw searchBar and userDataLayout
      // views.
      return new FragmentSelectPickupPointBinding((ConstraintLayout) rootView, bottomDivider,
          buttonNext, buttonNextSection, changeDeliveryAddressButton, detailsSection, errorView,
          formattedAddress, formattedAddressBottomDivider, formattedAddressContainer,
          infoDeliveryAddress, pickupPointName, pickupPointsRecycler, progressBar, scrollView,
          binding_searchBar, separator, binding_userDataLayout, variantsTopDivider);
    }
    // Example: if pickupPointName is absent, id was last set to R.id.pickupPointName.
    // getResourceName then returns that ID's full name in the package:id/entry form, and the
    // message becomes "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
