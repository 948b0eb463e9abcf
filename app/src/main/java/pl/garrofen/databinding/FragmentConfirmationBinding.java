/*
 * Binds the fragment_confirmation layout, giving typed access to its two buttons, logo,
 * order-number and payment texts, an autofit heading, toolbar, progress bar and a content web
 * view. inflate produces the view tree and passes its root to bind, which verifies nine children
 * by id in a fixed order before calling the private constructor. linearLayout3 is not searched
 * for: bind fills it from the root itself, so it and rootView are the same object. A missing view
 * stops bind with an exception that names the id being looked up.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import me.grantland.widget.AutofitTextView;

import pl.garrofen.R;
import pl.garrofen.base.ui.view.CustomToolbar;
import pl.garrofen.base.ui.view.webview.ContentWebView;

public final class FragmentConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonEnd;

  @NonNull
  public final MaterialButton buttonOpenBrowser;

  /**
   * Refers to the root layout, not to a child; bind assigns it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView onlinePaymentInfoText;

  @NonNull
  public final TextView orderNumberText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AutofitTextView textThankYouForTheOrder;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final ContentWebView webWirePaymentData;

  private FragmentConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonEnd, @NonNull MaterialButton buttonOpenBrowser,
      @NonNull ConstraintLayout linearLayout3, @NonNull ImageView logoImage,
      @NonNull TextView onlinePaymentInfoText, @NonNull TextView orderNumberText,
      @NonNull ProgressBar progressBar, @NonNull AutofitTextView textThankYouForTheOrder,
      @NonNull CustomToolbar toolbar, @NonNull ContentWebView webWirePaymentData) {
    this.rootView = rootView;
    this.buttonEnd = buttonEnd;
    this.buttonOpenBrowser = buttonOpenBrowser;
    this.linearLayout3 = linearLayout3;
    this.logoImage = logoImage;
    this.onlinePaymentInfoText = onlinePaymentInfoText;
    this.orderNumberText = orderNumberText;
    this.progressBar = progressBar;
    this.textThankYouForTheOrder = textThankYouForTheOrder;
    this.toolbar = toolbar;
    this.webWirePaymentData = webWirePaymentData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching; the caller places getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root; when
    // attaching is requested it is done by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and every null result jumps past the return to the throw
    // below; e.g. a missing logoImage leaves id equal to R.id.logoImage after both buttons were
    // already found.
    missingId: {
      id = R.id.buttonEnd;
      MaterialButton buttonEnd = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnd == null) {
        break missingId;
      }

      id = R.id.buttonOpenBrowser;
      MaterialButton buttonOpenBrowser = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenBrowser == null) {
        break missingId;
      }

      // Needs no null check: the root is cast directly, so it cannot be missing, only of the wrong
      // type.
      ConstraintLayout linearLayout3 = (ConstraintLayout) rootView;

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.onlinePaymentInfoText;
      TextView onlinePaymentInfoText = ViewBindings.findChildViewById(rootView, id);
      if (onlinePaymentInfoText == null) {
        break missingId;
      }

      id = R.id.orderNumberText;
      TextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textThankYouForTheOrder;
      // findChildViewById is generic and its type is inferred from this variable, so a view with
      // this id but a different class fails with ClassCastException here rather than breaking to
      // the missing-id path.
      AutofitTextView textThankYouForTheOrder = ViewBindings.findChildViewById(rootView, id);
      if (textThankYouForTheOrder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webWirePaymentData;
      ContentWebView webWirePaymentData = ViewBindings.findChildViewById(rootView, id);
      if (webWirePaymentData == null) {
        break missingId;
      }

      return new FragmentConfirmationBinding((ConstraintLayout) rootView, buttonEnd,
          buttonOpenBrowser, linearLayout3, logoImage, onlinePaymentInfoText, orderNumberText,
          progressBar, textThankYouForTheOrder, toolbar, webWirePaymentData);
    }
    // Converts the id captured before the failing lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
