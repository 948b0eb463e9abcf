/*
 * Gathers the views of a dish's rating row into one binding, so rating code can show the stars,
 * the rate button and both comments without repeated lookups. Creation always ends in bind, which
 * looks up seven views in a fixed order. It either throws, naming the first absent view, or stores
 * all seven with the root. The instance holds only final references, so it always points at the
 * same views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.willy.ratingbar.ScaleRatingBar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import pl.garrofen.R;

/**
 * Binding for layout_menu_meal_rating: a dish's rating row (stars, rate button, comment and the company's reply).
 */
public final class LayoutMenuMealRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleRatingBar ratingBar;

  /**
   * Typed only as View, so any widget the layout uses for this section is accepted as long as the
   * id exists.
   */
  @NonNull
  public final View rateBarClickableSection;

  @NonNull
  public final ImageView rateArrowIcon;

  /**
   * Typed as LinearLayout, so the view under the rateButton id must be one.
   */
  @NonNull
  public final LinearLayout rateButton;

  @NonNull
  public final TextView rateTextView;

  @NonNull
  public final TextView ratingComment;

  @NonNull
  public final TextView ratingCompanyComment;

  private LayoutMenuMealRatingBinding(@NonNull LinearLayout rootView, @NonNull ScaleRatingBar ratingBar, @NonNull View rateBarClickableSection, @NonNull ImageView rateArrowIcon, @NonNull LinearLayout rateButton, @NonNull TextView rateTextView, @NonNull TextView ratingComment, @NonNull TextView ratingCompanyComment) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.rateBarClickableSection = rateBarClickableSection;
    this.rateArrowIcon = rateArrowIcon;
    this.rateButton = rateButton;
    this.rateTextView = rateTextView;
    this.ratingComment = ratingComment;
    this.ratingCompanyComment = ratingCompanyComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuMealRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuMealRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_menu_meal_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuMealRatingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. If rateButton is absent, for example, the first three
    // lookups succeed, the break leaves id as R.id.rateButton, and the message names it.
    missingId: {
      id = R.id.ratingBar;
      // The lookup result is cast to ScaleRatingBar at this assignment, so a different view type
      // under ratingBar throws ClassCastException.
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rateBarClickableSection;
      View rateBarClickableSection = ViewBindings.findChildViewById(rootView, id);
      if (rateBarClickableSection == null) {
        break missingId;
      }

      id = R.id.rateArrowIcon;
      ImageView rateArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rateArrowIcon == null) {
        break missingId;
      }

      id = R.id.rateButton;
      LinearLayout rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.rateTextView;
      TextView rateTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateTextView == null) {
        break missingId;
      }

      id = R.id.ratingComment;
      TextView ratingComment = ViewBindings.findChildViewById(rootView, id);
      if (ratingComment == null) {
        break missingId;
      }

      id = R.id.ratingCompanyComment;
      TextView ratingCompanyComment = ViewBindings.findChildViewById(rootView, id);
      if (ratingCompanyComment == null) {
        break missingId;
      }

      // Only reached when all seven views were found; the root must also be a LinearLayout.
      return new LayoutMenuMealRatingBinding((LinearLayout) rootView, ratingBar, rateBarClickableSection, rateArrowIcon, rateButton, rateTextView, ratingComment, ratingCompanyComment);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
