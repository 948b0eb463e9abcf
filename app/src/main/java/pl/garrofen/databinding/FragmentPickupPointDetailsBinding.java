/*
 * Gives typed access to the sixteen required child views of the fragment_pickup_point_details
 * layout and to its ConstraintLayout root. The inflate overloads inflate that layout detached,
 * optionally attach it, and hand the root to bind. bind looks up each child by id in the order of
 * the fields and stops at the first absent one with a NullPointerException naming it. Only when
 * all sixteen are found does bind call the private constructor, so every public field of a
 * returned binding is set.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.garrofen.R;
import pl.garrofen.base.ui.view.CustomToolbar;
import pl.garrofen.base.ui.view.webview.ContentWebView;

/**
 * Instances come only from bind; none of the fields is the root itself, and no nested bindings are
 * involved.
 */
public final class FragmentPickupPointDetailsBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ConstraintLayout mapContainer;

  /**
   * Declared as ContentWebView, and bind assigns the generic lookup result straight to this type.
   * A different view class under this id would therefore fail with ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public final ContentWebView note;

  @NonNull
  public final TextView openingHours;

  @NonNull
  public final TextView openingHoursHeader;

  @NonNull
  public final ConstraintLayout openingHoursSection;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView phoneNumberHeader;

  @NonNull
  public final ConstraintLayout phoneSection;

  @NonNull
  public final TextView pickupPointAddress;

  @NonNull
  public final TextView pickupPointName;

  /**
   * A framework ScrollView; the declared type must match the layout element for the same reason as
   * note.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView websiteHeader;

  @NonNull
  public final ConstraintLayout websiteSection;

  @NonNull
  public final TextView websiteUrl;

  /**
   * Stores views that bind has already resolved, without checking them again.
   */
  private FragmentPickupPointDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainContainer, @NonNull ConstraintLayout mapContainer,
      @NonNull ContentWebView note, @NonNull TextView openingHours,
      @NonNull TextView openingHoursHeader, @NonNull ConstraintLayout openingHoursSection,
      @NonNull TextView phoneNumber, @NonNull TextView phoneNumberHeader,
      @NonNull ConstraintLayout phoneSection, @NonNull TextView pickupPointAddress,
      @NonNull TextView pickupPointName, @NonNull ScrollView scrollView,
      @NonNull CustomToolbar toolbar, @NonNull TextView websiteHeader,
      @NonNull ConstraintLayout websiteSection, @NonNull TextView websiteUrl) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.mapContainer = mapContainer;
    this.note = note;
    this.openingHours = openingHours;
    this.openingHoursHeader = openingHoursHeader;
    this.openingHoursSection = openingHoursSection;
    this.phoneNumber = phoneNumber;
    this.phoneNumberHeader = phoneNumberHeader;
    this.phoneSection = phoneSection;
    this.pickupPointAddress = pickupPointAddress;
    this.pickupPointName = pickupPointName;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.websiteHeader = websiteHeader;
    this.websiteSection = websiteSection;
    this.websiteUrl = websiteUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupPointDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickupPointDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so that root is the layout's root view rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_pickup_point_details, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a ConstraintLayout; the cast for it happens only after all sixteen
   * lookups succeed.
   */
  @NonNull
  public static FragmentPickupPointDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this block to the error path below, with id left at the id
    // that failed.
    missingId: {
      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      ConstraintLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.note;
      ContentWebView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.openingHours;
      TextView openingHours = ViewBindings.findChildViewById(rootView, id);
      if (openingHours == null) {
        break missingId;
      }

      id = R.id.openingHoursHeader;
      TextView openingHoursHeader = ViewBindings.findChildViewById(rootView, id);
      if (openingHoursHeader == null) {
        break missingId;
      }

      id = R.id.openingHoursSection;
      ConstraintLayout openingHoursSection = ViewBindings.findChildViewById(rootView, id);
      if (openingHoursSection == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phoneNumberHeader;
      TextView phoneNumberHeader = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberHeader == null) {
        break missingId;
      }

      id = R.id.phoneSection;
      ConstraintLayout phoneSection = ViewBindings.findChildViewById(rootView, id);
      if (phoneSection == null) {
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

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.websiteHeader;
      TextView websiteHeader = ViewBindings.findChildViewById(rootView, id);
      if (websiteHeader == null) {
        break missingId;
      }

      id = R.id.websiteSection;
      ConstraintLayout websiteSection = ViewBindings.findChildViewById(rootView, id);
      if (websiteSection == null) {
        break missingId;
      }

      id = R.id.websiteUrl;
      TextView websiteUrl = ViewBindings.findChildViewById(rootView, id);
      if (websiteUrl == null) {
        break missingId;
      }

      // Reached only once every child has been found, so no argument here is null.
      return new FragmentPickupPointDetailsBinding((ConstraintLayout) rootView, mainContainer,
          mapContainer, note, openingHours, openingHoursHeader, openingHoursSection, phoneNumber,
          phoneNumberHeader, phoneSection, pickupPointAddress, pickupPointName, scrollView, toolbar,
          websiteHeader, websiteSection, websiteUrl);
    }
    // For example, if websiteUrl is the only absent view, id is R.id.websiteUrl and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
