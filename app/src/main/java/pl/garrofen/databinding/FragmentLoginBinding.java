/*
 * Collects the twelve named views of the fragment_login layout, together with its root, into
 * public final fields for the login screen. Both inflate overloads feed the new tree to bind, and
 * bind can also wrap an existing tree. bind finds eleven ids below the root, one at a time, and
 * stops at the first one missing. parentLayout is not looked up, because it is the root itself.
 * The constructor receives everything only when all lookups succeed, so every field of a returned
 * object is non-null.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import pl.garrofen.R;
import pl.garrofen.base.ui.view.CustomToolbar;
import pl.garrofen.base.ui.view.LoadingButton;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView appVersion;

  @NonNull
  public final TextView clientName;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View focusClearingView;

  @NonNull
  public final LinearLayout loginInputWrapper;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LoadingButton nextButton;

  /**
   * Holds the same object as rootView, so parentLayout and getRoot() refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final MaterialButton placeFirstOrderOrder;

  /**
   * A ConstraintLayout Group is a helper that lists other views by id; it is found like any other
   * child, and its own presence is what bind checks.
   */
  @NonNull
  public final Group placeFirstOrderOrderGroup;

  @NonNull
  public final TextView placeYourFirstOrderLabel;

  @NonNull
  public final TextView resetPasswordLabel;

  @NonNull
  public final CustomToolbar toolbar;

  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView appVersion,
      @NonNull TextView clientName, @NonNull View focusClearingView,
      @NonNull LinearLayout loginInputWrapper, @NonNull ImageView logo,
      @NonNull LoadingButton nextButton, @NonNull LinearLayout parentLayout,
      @NonNull MaterialButton placeFirstOrderOrder,
      @NonNull Group placeFirstOrderOrderGroup, @NonNull TextView placeYourFirstOrderLabel,
      @NonNull TextView resetPasswordLabel, @NonNull CustomToolbar toolbar) {
    // Only bind calls this, after every lookup has passed, so none of the thirteen arguments is
    // null.
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.clientName = clientName;
    this.focusClearingView = focusClearingView;
    this.loginInputWrapper = loginInputWrapper;
    this.logo = logo;
    this.nextButton = nextButton;
    this.parentLayout = parentLayout;
    this.placeFirstOrderOrder = placeFirstOrderOrder;
    this.placeFirstOrderOrderGroup = placeFirstOrderOrderGroup;
    this.placeYourFirstOrderLabel = placeYourFirstOrderLabel;
    this.resetPasswordLabel = resetPasswordLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's top LinearLayout rather
    // than parent. With attachToParent true, parent must not be null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup first sets id and then searches, so when one returns null, id already names
      // the view that failed.
      id = R.id.appVersion;
      MaterialTextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.clientName;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.focusClearingView;
      View focusClearingView = ViewBindings.findChildViewById(rootView, id);
      if (focusClearingView == null) {
        break missingId;
      }

      id = R.id.loginInputWrapper;
      LinearLayout loginInputWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loginInputWrapper == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nextButton;
      LoadingButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root is taken as parentLayout without a search, because a search below the root would
      // not return the root itself. The cast throws ClassCastException here if rootView is not a
      // LinearLayout, before the remaining lookups run.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.placeFirstOrderOrder;
      MaterialButton placeFirstOrderOrder = ViewBindings.findChildViewById(rootView, id);
      if (placeFirstOrderOrder == null) {
        break missingId;
      }

      id = R.id.placeFirstOrderOrderGroup;
      Group placeFirstOrderOrderGroup = ViewBindings.findChildViewById(rootView, id);
      if (placeFirstOrderOrderGroup == null) {
        break missingId;
      }

      id = R.id.placeYourFirstOrderLabel;
      TextView placeYourFirstOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (placeYourFirstOrderLabel == null) {
        break missingId;
      }

      id = R.id.resetPasswordLabel;
      TextView resetPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // CustomToolbar is the last lookup; if it alone is missing, the error names R.id.toolbar
      // after every earlier view was found.
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is passed twice: once cast as the root, and once, through parentLayout, as a
      // named view.
      return new FragmentLoginBinding((LinearLayout) rootView, appVersion, clientName,
          focusClearingView, loginInputWrapper, logo, nextButton, parentLayout,
          placeFirstOrderOrder, placeFirstOrderOrderGroup, placeYourFirstOrderLabel, resetPasswordLabel,
          toolbar);
    }
    // For example, if the first six lookups succeed and placeFirstOrderOrder is absent, id is
    // R.id.placeFirstOrderOrder and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
