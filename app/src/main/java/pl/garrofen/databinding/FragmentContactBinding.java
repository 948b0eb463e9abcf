/*
 * Binds the fragment_contact layout, whose root is a RelativeLayout, to typed references for the
 * contact screen's views. These are address and opening-hours texts, a logo, a map image with its
 * card and container, four pin images, a details web view, a recycler, an error view, scroll
 * containers, a progress bar, a toolbar and a plain view1. inflate creates the tree and always
 * passes its root to bind. bind looks up twenty-one children by id in the order the fields are
 * declared, stops at the first one it cannot find and throws with that id's resource name. Only
 * when all are present does it call the private constructor, so a returned binding never holds a
 * null field.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.garrofen.R;
import pl.garrofen.base.ui.view.CustomToolbar;
import pl.garrofen.base.ui.view.errorview.ContentErrorView;
import pl.garrofen.base.ui.view.webview.ContentWebView;

public final class FragmentContactBinding implements ViewBinding {
  /**
   * Unlike the other fields it is private; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final ImageView companyLogoImageView;

  @NonNull
  public final ContentWebView contactDetailsWebView;

  @NonNull
  public final ContentErrorView contactErrorView;

  @NonNull
  public final ImageView contactMapView;

  @NonNull
  public final RecyclerView contactRecyclerView;

  /**
   * Found by id under the root, so it is a separate view from the RelativeLayout root.
   */
  @NonNull
  public final ConstraintLayout contactScrollLayout;

  @NonNull
  public final ScrollView contactScrollView;

  @NonNull
  public final CardView mapCardView;

  @NonNull
  public final ConstraintLayout mapContainer;

  @NonNull
  public final TextView openHoursTextView;

  /**
   * The four pin fields are independent ImageView lookups, and bind requires every one of them.
   */
  @NonNull
  public final ImageView pinInlineDotImageView;

  @NonNull
  public final ImageView pinInlineImageView;

  @NonNull
  public final ImageView pinOutlineDotImageView;

  @NonNull
  public final ImageView pinOutlineImageView;

  @NonNull
  public final TextView postCodeTownTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textSectionContactDetails;

  @NonNull
  public final TextView textSectionOpenHours;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Typed only as View, so callers get no widget-specific methods; bind accepts any view class for
   * this id.
   */
  @NonNull
  public final View view1;

  /**
   * Private; the argument order must match the call in bind, because many adjacent parameters
   * share a type, such as the four pin ImageViews, and a swapped pair would still compile.
   */
  private FragmentContactBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressTextView, @NonNull ImageView companyLogoImageView,
      @NonNull ContentWebView contactDetailsWebView, @NonNull ContentErrorView contactErrorView,
      @NonNull ImageView contactMapView, @NonNull RecyclerView contactRecyclerView,
      @NonNull ConstraintLayout contactScrollLayout, @NonNull ScrollView contactScrollView,
      @NonNull CardView mapCardView, @NonNull ConstraintLayout mapContainer,
      @NonNull TextView openHoursTextView, @NonNull ImageView pinInlineDotImageView,
      @NonNull ImageView pinInlineImageView, @NonNull ImageView pinOutlineDotImageView,
      @NonNull ImageView pinOutlineImageView, @NonNull TextView postCodeTownTextView,
      @NonNull ProgressBar progressBar, @NonNull TextView textSectionContactDetails,
      @NonNull TextView textSectionOpenHours, @NonNull CustomToolbar toolbar, @NonNull View view1) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.companyLogoImageView = companyLogoImageView;
    this.contactDetailsWebView = contactDetailsWebView;
    this.contactErrorView = contactErrorView;
    this.contactMapView = contactMapView;
    this.contactRecyclerView = contactRecyclerView;
    this.contactScrollLayout = contactScrollLayout;
    this.contactScrollView = contactScrollView;
    this.mapCardView = mapCardView;
    this.mapContainer = mapContainer;
    this.openHoursTextView = openHoursTextView;
    this.pinInlineDotImageView = pinInlineDotImageView;
    this.pinInlineImageView = pinInlineImageView;
    this.pinOutlineDotImageView = pinOutlineDotImageView;
    this.pinOutlineImageView = pinOutlineImageView;
    this.postCodeTownTextView = postCodeTownTextView;
    this.progressBar = progressBar;
    this.textSectionContactDetails = textSectionContactDetails;
    this.textSectionOpenHours = textSectionOpenHours;
    this.toolbar = toolbar;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root has no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root that bind needs; when
    // attachToParent is true, addView attaches it afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id first, then searches, and a null result breaks out with id still
    // holding that value; e.g. if only pinOutlineImageView is absent, the fourteen lookups before
    // it succeed, the ones after it are skipped, and the message names pinOutlineImageView.
    missingId: {
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.companyLogoImageView;
      ImageView companyLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoImageView == null) {
        break missingId;
      }

      id = R.id.contactDetailsWebView;
      ContentWebView contactDetailsWebView = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsWebView == null) {
        break missingId;
      }

      id = R.id.contactErrorView;
      ContentErrorView contactErrorView = ViewBindings.findChildViewById(rootView, id);
      if (contactErrorView == null) {
        break missingId;
      }

      id = R.id.contactMapView;
      ImageView contactMapView = ViewBindings.findChildViewById(rootView, id);
      if (contactMapView == null) {
        break missingId;
      }

      id = R.id.contactRecyclerView;
      RecyclerView contactRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contactRecyclerView == null) {
        break missingId;
      }

      id = R.id.contactScrollLayout;
      // Declaring the variable as ConstraintLayout makes the generic call cast the found view, so
      // a different view class with this id throws ClassCastException rather than breaking to
      // missingId.
      ConstraintLayout contactScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactScrollLayout == null) {
        break missingId;
      }

      id = R.id.contactScrollView;
      ScrollView contactScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contactScrollView == null) {
        break missingId;
      }

      id = R.id.mapCardView;
      CardView mapCardView = ViewBindings.findChildViewById(rootView, id);
      if (mapCardView == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      ConstraintLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.openHoursTextView;
      TextView openHoursTextView = ViewBindings.findChildViewById(rootView, id);
      if (openHoursTextView == null) {
        break missingId;
      }

      id = R.id.pinInlineDotImageView;
      ImageView pinInlineDotImageView = ViewBindings.findChildViewById(rootView, id);
      if (pinInlineDotImageView == null) {
        break missingId;
      }

      id = R.id.pinInlineImageView;
      ImageView pinInlineImageView = ViewBindings.findChildViewById(rootView, id);
      if (pinInlineImageView == null) {
        break missingId;
      }

      id = R.id.pinOutlineDotImageView;
      ImageView pinOutlineDotImageView = ViewBindings.findChildViewById(rootView, id);
      if (pinOutlineDotImageView == null) {
        break missingId;
      }

      id = R.id.pinOutlineImageView;
      ImageView pinOutlineImageView = ViewBindings.findChildViewById(rootView, id);
      if (pinOutlineImageView == null) {
        break missingId;
      }

      id = R.id.postCodeTownTextView;
      TextView postCodeTownTextView = ViewBindings.findChildViewById(rootView, id);
      if (postCodeTownTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The id is named text_section_contact_details while the field uses camelCase, so searching
      // the layout by the field name will not find this id; the same holds for
      // text_section_open_hours below.
      id = R.id.text_section_contact_details;
      TextView textSectionContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (textSectionContactDetails == null) {
        break missingId;
      }

      id = R.id.text_section_open_hours;
      TextView textSectionOpenHours = ViewBindings.findChildViewById(rootView, id);
      if (textSectionOpenHours == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a layout whose root has another type fails here even
      // though all children were found.
      return new FragmentContactBinding((RelativeLayout) rootView, addressTextView,
          companyLogoImageView, contactDetailsWebView, contactErrorView, contactMapView,
          contactRecyclerView, contactScrollLayout, contactScrollView, mapCardView, mapContainer,
          openHoursTextView, pinInlineDotImageView, pinInlineImageView, pinOutlineDotImageView,
          pinOutlineImageView, postCodeTownTextView, progressBar, textSectionContactDetails,
          textSectionOpenHours, toolbar, view1);
    }
    // Only reached through a break; getResourceName gives the full package:type/entry form, so the
    // message identifies the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
