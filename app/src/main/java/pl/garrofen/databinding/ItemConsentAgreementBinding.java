/*
 * Turns the consent-agreement item layout into an object that holds typed references to its views.
 * inflate builds the tree from R.layout.item_consent_agreement and calls bind. bind looks up the
 * five required views by ID, throws a NullPointerException naming the first one it cannot find,
 * and otherwise passes them all to the private constructor with the root cast to ConstraintLayout.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.garrofen.R;
import pl.garrofen.base.ui.view.SpannableCheckBox;

public final class ItemConsentAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is filled from the ID R.id.agreement_checkbox. An error message about it shows that
   * underscore form, not the field's own name.
   */
  @NonNull
  public final SpannableCheckBox agreementCheckbox;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView marketingLoyaltyPointsIcon;

  @NonNull
  public final ConstraintLayout marketingLoyaltyPointsLayout;

  @NonNull
  public final TextView marketingLoyaltyPointsText;

  /**
   * Only bind calls this, once every lookup has succeeded. errorMessage and
   * marketingLoyaltyPointsText are both TextView, so the argument order in bind must match this
   * list.
   */
  private ItemConsentAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpannableCheckBox agreementCheckbox, @NonNull TextView errorMessage,
      @NonNull ImageView marketingLoyaltyPointsIcon,
      @NonNull ConstraintLayout marketingLoyaltyPointsLayout,
      @NonNull TextView marketingLoyaltyPointsText) {
    this.rootView = rootView;
    this.agreementCheckbox = agreementCheckbox;
    this.errorMessage = errorMessage;
    this.marketingLoyaltyPointsIcon = marketingLoyaltyPointsIcon;
    this.marketingLoyaltyPointsLayout = marketingLoyaltyPointsLayout;
    this.marketingLoyaltyPointsText = marketingLoyaltyPointsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by LayoutInflater here. parent only supplies layout params, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.item_consent_agreement, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsentAgreementBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that was just tried.
    // That ID is what the error message reports.
    missingId: {
      id = R.id.agreement_checkbox;
      SpannableCheckBox agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.marketingLoyaltyPointsIcon;
      ImageView marketingLoyaltyPointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (marketingLoyaltyPointsIcon == null) {
        break missingId;
      }

      id = R.id.marketingLoyaltyPointsLayout;
      ConstraintLayout marketingLoyaltyPointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketingLoyaltyPointsLayout == null) {
        break missingId;
      }

      id = R.id.marketingLoyaltyPointsText;
      TextView marketingLoyaltyPointsText = ViewBindings.findChildViewById(rootView, id);
      if (marketingLoyaltyPointsText == null) {
        break missingId;
      }

      return new ItemConsentAgreementBinding((ConstraintLayout) rootView, agreementCheckbox,
          errorMessage, marketingLoyaltyPointsIcon, marketingLoyaltyPointsLayout,
          marketingLoyaltyPointsText);
    }
    // Example: if the checkbox is absent, the first lookup fails at once. The message then names
    // the agreement_checkbox resource in the package:id/entry form, and none of the other four
    // views are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
