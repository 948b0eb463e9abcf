/*
 * Gives typed, non-null access to the views in the layout_loyalty_referrals_instruction layout,
 * whose root is a ConstraintLayout. The views include texts, indicators and dividers named for
 * first, second and third sections, exchange-rate texts, a discount text, referral code and link
 * texts, two cards with their inner button views, and a title. inflate creates the layout and
 * passes its root to bind, which finds each view by id in a fixed order and either builds the
 * binding or throws, naming the first view it could not find. Callers then fill in and show these
 * views through the public fields.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.garrofen.R;

/**
 * Instances come only from bind, so each public field refers to a view that existed under the root
 * when bind ran.
 */
public final class LayoutLoyaltyReferralsInstructionBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means the layout's top view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view class with this id; the other two divider
   * fields are typed the same way.
   */
  @NonNull
  public final View firstAndSecondSectionDivider;

  @NonNull
  public final TextView firstOrderPointsExchangeRate;

  @NonNull
  public final TextView firstOrderPointsExchangeRateTitle;

  @NonNull
  public final TextView firstSectionDescription;

  @NonNull
  public final TextView firstSectionIndicator;

  /**
   * A ConstraintLayout found below the root, separate from rootView; shareButtonBody has the same
   * type.
   */
  @NonNull
  public final ConstraintLayout generateAndShareButtonBody;

  @NonNull
  public final ImageView generateAndShareButtonIcon;

  @NonNull
  public final TextView generateAndShareButtonText;

  /**
   * The view with this id must be a MaterialCardView, or the assignment in bind throws
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final MaterialCardView generateAndShareLink;

  @NonNull
  public final TextView nextOrdersPointsExchangeRate;

  @NonNull
  public final TextView nextOrdersPointsExchangeRateTitle;

  @NonNull
  public final TextView percentDiscount;

  @NonNull
  public final TextView referralCode;

  @NonNull
  public final TextView referralLink;

  @NonNull
  public final View secondAndThirdSectionDivider;

  @NonNull
  public final TextView secondSectionDescription;

  /**
   * A ConstraintLayout Group: setting its visibility applies to the views it references in the
   * layout, so the views it groups can be shown or hidden through this one field.
   */
  @NonNull
  public final Group secondSectionGroup;

  @NonNull
  public final TextView secondSectionIndicator;

  @NonNull
  public final ConstraintLayout shareButtonBody;

  @NonNull
  public final ImageView shareButtonIcon;

  @NonNull
  public final TextView shareButtonText;

  @NonNull
  public final MaterialCardView shareCode;

  @NonNull
  public final TextView thirdSectionDescription;

  @NonNull
  public final View thirdSectionHorizontalDivider;

  @NonNull
  public final TextView thirdSectionIndicator;

  @NonNull
  public final TextView title;

  /**
   * Keep the argument order in step with the call in bind: many parameters share the TextView
   * type, so a swap would still compile but store the wrong views in the fields.
   */
  private LayoutLoyaltyReferralsInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View firstAndSecondSectionDivider, @NonNull TextView firstOrderPointsExchangeRate,
      @NonNull TextView firstOrderPointsExchangeRateTitle,
      @NonNull TextView firstSectionDescription, @NonNull TextView firstSectionIndicator,
      @NonNull ConstraintLayout generateAndShareButtonBody,
      @NonNull ImageView generateAndShareButtonIcon, @NonNull TextView generateAndShareButtonText,
      @NonNull MaterialCardView generateAndShareLink,
      @NonNull TextView nextOrdersPointsExchangeRate,
      @NonNull TextView nextOrdersPointsExchangeRateTitle, @NonNull TextView percentDiscount,
      @NonNull TextView referralCode, @NonNull TextView referralLink,
      @NonNull View secondAndThirdSectionDivider, @NonNull TextView secondSectionDescription,
      @NonNull Group secondSectionGroup, @NonNull TextView secondSectionIndicator,
      @NonNull ConstraintLayout shareButtonBody, @NonNull ImageView shareButtonIcon,
      @NonNull TextView shareButtonText, @NonNull MaterialCardView shareCode,
      @NonNull TextView thirdSectionDescription, @NonNull View thirdSectionHorizontalDivider,
      @NonNull TextView thirdSectionIndicator, @NonNull TextView title) {
    this.rootView = rootView;
    this.firstAndSecondSectionDivider = firstAndSecondSectionDivider;
    this.firstOrderPointsExchangeRate = firstOrderPointsExchangeRate;
    this.firstOrderPointsExchangeRateTitle = firstOrderPointsExchangeRateTitle;
    this.firstSectionDescription = firstSectionDescription;
    this.firstSectionIndicator = firstSectionIndicator;
    this.generateAndShareButtonBody = generateAndShareButtonBody;
    this.generateAndShareButtonIcon = generateAndShareButtonIcon;
    this.generateAndShareButtonText = generateAndShareButtonText;
    this.generateAndShareLink = generateAndShareLink;
    this.nextOrdersPointsExchangeRate = nextOrdersPointsExchangeRate;
    this.nextOrdersPointsExchangeRateTitle = nextOrdersPointsExchangeRateTitle;
    this.percentDiscount = percentDiscount;
    this.referralCode = referralCode;
    this.referralLink = referralLink;
    this.secondAndThirdSectionDivider = secondAndThirdSectionDivider;
    this.secondSectionDescription = secondSectionDescription;
    this.secondSectionGroup = secondSectionGroup;
    this.secondSectionIndicator = secondSectionIndicator;
    this.shareButtonBody = shareButtonBody;
    this.shareButtonIcon = shareButtonIcon;
    this.shareButtonText = shareButtonText;
    this.shareCode = shareCode;
    this.thirdSectionDescription = thirdSectionDescription;
    this.thirdSectionHorizontalDivider = thirdSectionHorizontalDivider;
    this.thirdSectionIndicator = thirdSectionIndicator;
    this.title = title;
  }

  /**
   * Returns the view that was passed to bind, cast to ConstraintLayout; add it to a container when
   * it was inflated without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static LayoutLoyaltyReferralsInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoyaltyReferralsInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, because with true it would return parent
    // rather than the layout's root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.layout_loyalty_referrals_instruction, parent, false);
    // When true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so the returned binding wraps the same root that is now a
    // child of parent.
    return bind(root);
  }

  /**
   * Looks up each view below rootView by id; a view with the expected id but another class fails
   * with ClassCastException at its assignment, not with the missing-view exception at the end.
   */
  @NonNull
  public static LayoutLoyaltyReferralsInstructionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Each step sets id before its lookup so that, if the lookup yields null, the break leaves
      // id naming exactly that view.
      id = R.id.firstAndSecondSectionDivider;
      View firstAndSecondSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstAndSecondSectionDivider == null) {
        break missingId;
      }

      id = R.id.firstOrderPointsExchangeRate;
      TextView firstOrderPointsExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (firstOrderPointsExchangeRate == null) {
        break missingId;
      }

      id = R.id.firstOrderPointsExchangeRateTitle;
      TextView firstOrderPointsExchangeRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstOrderPointsExchangeRateTitle == null) {
        break missingId;
      }

      id = R.id.firstSectionDescription;
      TextView firstSectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (firstSectionDescription == null) {
        break missingId;
      }

      id = R.id.firstSectionIndicator;
      TextView firstSectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (firstSectionIndicator == null) {
        break missingId;
      }

      id = R.id.generateAndShareButtonBody;
      ConstraintLayout generateAndShareButtonBody = ViewBindings.findChildViewById(rootView, id);
      if (generateAndShareButtonBody == null) {
        break missingId;
      }

      id = R.id.generateAndShareButtonIcon;
      ImageView generateAndShareButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (generateAndShareButtonIcon == null) {
        break missingId;
      }

      id = R.id.generateAndShareButtonText;
      TextView generateAndShareButtonText = ViewBindings.findChildViewById(rootView, id);
      if (generateAndShareButtonText == null) {
        break missingId;
      }

      id = R.id.generateAndShareLink;
      MaterialCardView generateAndShareLink = ViewBindings.findChildViewById(rootView, id);
      if (generateAndShareLink == null) {
        break missingId;
      }

      id = R.id.nextOrdersPointsExchangeRate;
      TextView nextOrdersPointsExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (nextOrdersPointsExchangeRate == null) {
        break missingId;
      }

      id = R.id.nextOrdersPointsExchangeRateTitle;
      TextView nextOrdersPointsExchangeRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextOrdersPointsExchangeRateTitle == null) {
        break missingId;
      }

      id = R.id.percentDiscount;
      TextView percentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (percentDiscount == null) {
        break missingId;
      }

      id = R.id.referralCode;
      TextView referralCode = ViewBindings.findChildViewById(rootView, id);
      if (referralCode == null) {
        break missingId;
      }

      id = R.id.referralLink;
      TextView referralLink = ViewBindings.findChildViewById(rootView, id);
      if (referralLink == null) {
        break missingId;
      }

      id = R.id.secondAndThirdSectionDivider;
      View secondAndThirdSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondAndThirdSectionDivider == null) {
        break missingId;
      }

      id = R.id.secondSectionDescription;
      TextView secondSectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (secondSectionDescription == null) {
        break missingId;
      }

      id = R.id.secondSectionGroup;
      Group secondSectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondSectionGroup == null) {
        break missingId;
      }

      id = R.id.secondSectionIndicator;
      TextView secondSectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (secondSectionIndicator == null) {
        break missingId;
      }

      id = R.id.shareButtonBody;
      ConstraintLayout shareButtonBody = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonBody == null) {
        break missingId;
      }

      id = R.id.shareButtonIcon;
      ImageView shareButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonIcon == null) {
        break missingId;
      }

      id = R.id.shareButtonText;
      TextView shareButtonText = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonText == null) {
        break missingId;
      }

      id = R.id.shareCode;
      MaterialCardView shareCode = ViewBindings.findChildViewById(rootView, id);
      if (shareCode == null) {
        break missingId;
      }

      id = R.id.thirdSectionDescription;
      TextView thirdSectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (thirdSectionDescription == null) {
        break missingId;
      }

      id = R.id.thirdSectionHorizontalDivider;
      View thirdSectionHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdSectionHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.thirdSectionIndicator;
      TextView thirdSectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (thirdSectionIndicator == null) {
        break missingId;
      }

      // title is the last check; reaching the constructor call means every lookup above returned a
      // view.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after every lookup, so a root of the wrong type still reports a missing
      // child first if one is absent.
      return new LayoutLoyaltyReferralsInstructionBinding((ConstraintLayout) rootView,
          firstAndSecondSectionDivider, firstOrderPointsExchangeRate,
          firstOrderPointsExchangeRateTitle, firstSectionDescription, firstSectionIndicator,
          generateAndShareButtonBody, generateAndShareButtonIcon, generateAndShareButtonText,
          generateAndShareLink, nextOrdersPointsExchangeRate, nextOrdersPointsExchangeRateTitle,
          percentDiscount, referralCode, referralLink, secondAndThirdSectionDivider,
          secondSectionDescription, secondSectionGroup, secondSectionIndicator, shareButtonBody,
          shareButtonIcon, shareButtonText, shareCode, thirdSectionDescription,
          thirdSectionHorizontalDivider, thirdSectionIndicator, title);
    }
    // For example, if referralCode and title are both missing, the block is left at the
    // referralCode check, so the message names referralCode's resource rather than title's.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that removes or renames one of these ids fails here, when bind runs, rather
    // than later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
