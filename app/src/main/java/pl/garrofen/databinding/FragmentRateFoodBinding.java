/*
 * Wraps the view tree of the fragment_rate_food layout in one object that holds a typed, non-null
 * reference to the root RelativeLayout and to fifteen of its descendants. Callers can inflate the
 * layout through either inflate overload, and both end in bind. Callers can also pass an already
 * inflated root straight to bind. bind looks up each required id in a fixed order and throws on
 * the first id it cannot find. Otherwise it hands every view to the private constructor, so a
 * built instance never holds a null field.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.willy.ratingbar.ScaleRatingBar;

import pl.garrofen.R;
import pl.garrofen.base.ui.view.CustomToolbar;
import pl.garrofen.base.ui.view.webview.ProgressWebView;

public final class FragmentRateFoodBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the single method the ViewBinding interface
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and is set exactly once from the view that bind found under the
   * matching R.id, so it stays tied to this one inflated tree.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatEditText commentEditText;

  @NonNull
  public final ImageView dietImageView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final View focusClearingView;

  @NonNull
  public final ScaleRatingBar foodRatingBar;

  @NonNull
  public final MaterialCardView imageContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton rateFoodButton;

  @NonNull
  public final ProgressWebView rateFoodDisclaimer;

  @NonNull
  public final TextView rateMealName;

  @NonNull
  public final TextView rateMealType;

  @NonNull
  public final TextView textSectionComment;

  @NonNull
  public final TextView textSectionRateMeal;

  @NonNull
  public final CustomToolbar toolbar;

  private FragmentRateFoodBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull AppCompatEditText commentEditText,
      @NonNull ImageView dietImageView, @NonNull TextView errorTextView,
      @NonNull View focusClearingView, @NonNull ScaleRatingBar foodRatingBar,
      @NonNull MaterialCardView imageContainer, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton rateFoodButton, @NonNull ProgressWebView rateFoodDisclaimer,
      @NonNull TextView rateMealName, @NonNull TextView rateMealType,
      @NonNull TextView textSectionComment, @NonNull TextView textSectionRateMeal,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.commentEditText = commentEditText;
    this.dietImageView = dietImageView;
    this.errorTextView = errorTextView;
    this.focusClearingView = focusClearingView;
    this.foodRatingBar = foodRatingBar;
    this.imageContainer = imageContainer;
    this.progressBar = progressBar;
    this.rateFoodButton = rateFoodButton;
    this.rateFoodDisclaimer = rateFoodDisclaimer;
    this.rateMealName = rateMealName;
    this.rateMealType = rateMealType;
    this.textSectionComment = textSectionComment;
    this.textSectionRateMeal = textSectionRateMeal;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same view that was passed to bind, typed as RelativeLayout rather than the plain
   * View the interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and its layout attributes are not
   * resolved against any container; the caller must place getRoot in a view tree itself.
   */
  @NonNull
  public static FragmentRateFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only to resolve the root's layout attributes, and attaching
   * is always left false there; with attachToParent true and a null parent, addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentRateFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rate_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the addView, so if an id is missing the exception comes after the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any root: it must be a RelativeLayout whose descendants carry all fifteen ids, or
   * this method throws.
   */
  @NonNull
  public static FragmentRateFoodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The checks run in a fixed order, and only the first missing view is reported; for example,
    // if cardView is found but commentEditText is not, id still holds R.id.commentEditText at the
    // break, so that is the name in the message.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      AppCompatEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.dietImageView;
      ImageView dietImageView = ViewBindings.findChildViewById(rootView, id);
      if (dietImageView == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.focusClearingView;
      View focusClearingView = ViewBindings.findChildViewById(rootView, id);
      if (focusClearingView == null) {
        break missingId;
      }

      id = R.id.foodRatingBar;
      // The generic lookup takes its type from this variable, so a view with this id but a
      // different class fails with a ClassCastException here, not with the missing-id message.
      ScaleRatingBar foodRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (foodRatingBar == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      MaterialCardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rateFoodButton;
      MaterialButton rateFoodButton = ViewBindings.findChildViewById(rootView, id);
      if (rateFoodButton == null) {
        break missingId;
      }

      id = R.id.rateFoodDisclaimer;
      ProgressWebView rateFoodDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (rateFoodDisclaimer == null) {
        break missingId;
      }

      id = R.id.rateMealName;
      TextView rateMealName = ViewBindings.findChildViewById(rootView, id);
      if (rateMealName == null) {
        break missingId;
      }

      id = R.id.rateMealType;
      TextView rateMealType = ViewBindings.findChildViewById(rootView, id);
      if (rateMealType == null) {
        break missingId;
      }

      id = R.id.text_section_comment;
      TextView textSectionComment = ViewBindings.findChildViewById(rootView, id);
      if (textSectionComment == null) {
        break missingId;
      }

      id = R.id.text_section_rateMeal;
      TextView textSectionRateMeal = ViewBindings.findChildViewById(rootView, id);
      if (textSectionRateMeal == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast throws a ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentRateFoodBinding((RelativeLayout) rootView, cardView, commentEditText,
          dietImageView, errorTextView, focusClearingView, foodRatingBar, imageContainer,
          progressBar, rateFoodButton, rateFoodDisclaimer, rateMealName, rateMealType,
          textSectionComment, textSectionRateMeal, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:id/entry form, for example ending in id/toolbar when only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor inflate declares a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
