/*
 * Gives typed access to the views of the my-diet screen, R.layout.fragment_my_diet, and builds it
 * from an inflated tree. bind resolves twenty child IDs in alphabetical order; three of them are
 * included sub-layouts, which are wrapped in their own bindings as soon as they are found, so
 * those nested binds run at that point in the sequence, before later lookups. The constructor
 * stores the root plus those twenty results, and the instance never changes afterwards. Any
 * missing outer view aborts construction with an exception naming its ID.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.garrofen.R;
import pl.garrofen.base.ui.view.CustomPageIndicator;
import pl.garrofen.base.ui.view.CustomToolbar;

public final class FragmentMyDietBinding implements ViewBinding {
  /**
   * Kept private and exposed only as getRoot(); the public fields are found among its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentDiscounts;

  @NonNull
  public final MaterialCardView discountContainer;

  @NonNull
  public final ConstraintLayout discountLayout;

  @NonNull
  public final ConstraintLayout discountsInfoCardView;

  @NonNull
  public final CustomPageIndicator discountsPageIndicator;

  @NonNull
  public final ViewPager discountsViewPager;

  /**
   * Holds the binding made from the view found under ID hasDietsLayout, not that view; its inner
   * views are reached through it.
   */
  @NonNull
  public final LayoutMyDietHasDietsBinding hasDietsLayout;

  @NonNull
  public final MaterialButton installNewVersionButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout newAppVersionLayout;

  /**
   * Like hasDietsLayout, a nested binding made from the view found under ID noDietPurchasedLayout.
   */
  @NonNull
  public final LayoutMyDietNoDietPurchasedBinding noDietPurchasedLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout promotionHeader;

  /**
   * Also a nested binding, made from the view found under ID promotionsIcon.
   */
  @NonNull
  public final ViewPromotionsPercentBinding promotionsIcon;

  /**
   * Found by ID like the others; it is not the root, since the root is typed as ConstraintLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView toolbarLoyaltyPoints;

  @NonNull
  public final ImageView toolbarLoyaltyPointsIcon;

  @NonNull
  public final ConstraintLayout toolbarLoyaltyPointsLayout;

  @NonNull
  public final ImageView toolbarLoyaltyPointsRightIcon;

  /**
   * Private and reached only from bind; the twenty-one arguments are the root, seventeen looked-up
   * views and three nested bindings.
   */
  private FragmentMyDietBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentDiscounts, @NonNull MaterialCardView discountContainer,
      @NonNull ConstraintLayout discountLayout, @NonNull ConstraintLayout discountsInfoCardView,
      @NonNull CustomPageIndicator discountsPageIndicator, @NonNull ViewPager discountsViewPager,
      @NonNull LayoutMyDietHasDietsBinding hasDietsLayout,
      @NonNull MaterialButton installNewVersionButton, @NonNull ImageView logo,
      @NonNull LinearLayout newAppVersionLayout,
      @NonNull LayoutMyDietNoDietPurchasedBinding noDietPurchasedLayout,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout promotionHeader,
      @NonNull ViewPromotionsPercentBinding promotionsIcon,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull CustomToolbar toolbar,
      @NonNull TextView toolbarLoyaltyPoints, @NonNull ImageView toolbarLoyaltyPointsIcon,
      @NonNull ConstraintLayout toolbarLoyaltyPointsLayout,
      @NonNull ImageView toolbarLoyaltyPointsRightIcon) {
    this.rootView = rootView;
    this.currentDiscounts = currentDiscounts;
    this.discountContainer = discountContainer;
    this.discountLayout = discountLayout;
    this.discountsInfoCardView = discountsInfoCardView;
    this.discountsPageIndicator = discountsPageIndicator;
    this.discountsViewPager = discountsViewPager;
    this.hasDietsLayout = hasDietsLayout;
    this.installNewVersionButton = installNewVersionButton;
    this.logo = logo;
    this.newAppVersionLayout = newAppVersionLayout;
    this.noDietPurchasedLayout = noDietPurchasedLayout;
    this.progressBar = progressBar;
    this.promotionHeader = promotionHeader;
    this.promotionsIcon = promotionsIcon;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.toolbarLoyaltyPoints = toolbarLoyaltyPoints;
    this.toolbarLoyaltyPointsIcon = toolbarLoyaltyPointsIcon;
    this.toolbarLoyaltyPointsLayout = toolbarLoyaltyPointsLayout;
    this.toolbarLoyaltyPointsRightIcon = toolbarLoyaltyPointsRightIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as the cast rootView given to bind.
    return rootView;
  }

  @NonNull
  public static FragmentMyDietBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout root that bind
    // expects; attaching is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_diet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDietBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Every step assigns the next ID before searching and breaks with that same ID on failure, so
    // id is exact at the throw; for example, a tree lacking both logo and progressBar breaks at
    // logo, the ninth lookup.
    missingId: {
      id = R.id.currentDiscounts;
      TextView currentDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (currentDiscounts == null) {
        break missingId;
      }

      id = R.id.discountContainer;
      MaterialCardView discountContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountContainer == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      ConstraintLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discountsInfoCardView;
      ConstraintLayout discountsInfoCardView = ViewBindings.findChildViewById(rootView, id);
      if (discountsInfoCardView == null) {
        break missingId;
      }

      id = R.id.discountsPageIndicator;
      CustomPageIndicator discountsPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (discountsPageIndicator == null) {
        break missingId;
      }

      id = R.id.discountsViewPager;
      ViewPager discountsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (discountsViewPager == null) {
        break missingId;
      }

      // Included layouts are searched as plain View because the nested binding, not this class,
      // types their contents.
      id = R.id.hasDietsLayout;
      View hasDietsLayout = ViewBindings.findChildViewById(rootView, id);
      if (hasDietsLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining thirteen lookups, so any failure it raises
      // surfaces first.
      LayoutMyDietHasDietsBinding binding_hasDietsLayout = LayoutMyDietHasDietsBinding.bind(hasDietsLayout);

      id = R.id.installNewVersionButton;
      MaterialButton installNewVersionButton = ViewBindings.findChildViewById(rootView, id);
      if (installNewVersionButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.newAppVersionLayout;
      LinearLayout newAppVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (newAppVersionLayout == null) {
        break missingId;
      }

      id = R.id.noDietPurchasedLayout;
      View noDietPurchasedLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDietPurchasedLayout == null) {
        break missingId;
      }
      // Runs after the eleventh lookup; the nine lookups that follow happen only if it returns.
      LayoutMyDietNoDietPurchasedBinding binding_noDietPurchasedLayout = LayoutMyDietNoDietPurchasedBinding.bind(noDietPurchasedLayout);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promotionHeader;
      ConstraintLayout promotionHeader = ViewBindings.findChildViewById(rootView, id);
      if (promotionHeader == null) {
        break missingId;
      }

      id = R.id.promotionsIcon;
      View promotionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (promotionsIcon == null) {
        break missingId;
      }
      // Third nested binding; after it, six lookups remain.
      ViewPromotionsPercentBinding binding_promotionsIcon = ViewPromotionsPercentBinding.bind(promotionsIcon);

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic lookup casts to CustomToolbar on assignment, so a view with this ID but of
      // another class throws ClassCastException rather than reaching the break.
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLoyaltyPoints;
      TextView toolbarLoyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.toolbarLoyaltyPointsIcon;
      ImageView toolbarLoyaltyPointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLoyaltyPointsIcon == null) {
        break missingId;
      }

      id = R.id.toolbarLoyaltyPointsLayout;
      // The IDs sharing the toolbarLoyaltyPoints prefix are separate IDs with separate lookups, so
      // each must exist on its own.
      ConstraintLayout toolbarLoyaltyPointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLoyaltyPointsLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLoyaltyPointsRightIcon;
      ImageView toolbarLoyaltyPointsRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLoyaltyPointsRightIcon == null) {
        break missingId;
      }

      // Only reached when all twenty lookups succeed; the nested bindings, not their views, fill
      // their slots, and the root cast fails for a root that is not a ConstraintLayout.
      return new FragmentMyDietBinding((ConstraintLayout) rootView, currentDiscounts,
          discountContainer, discountLayout, discountsInfoCardView, discountsPageIndicator,
          discountsViewPager, binding_hasDietsLayout, installNewVersionButton, logo,
          newAppVersionLayout, binding_noDietPurchasedLayout, progressBar, promotionHeader,
          binding_promotionsIcon, refreshLayout, toolbar, toolbarLoyaltyPoints,
          toolbarLoyaltyPointsIcon, toolbarLoyaltyPointsLayout, toolbarLoyaltyPointsRightIcon);
    }
    // Reached only by a break; getResourceName expands the stored ID into its full resource name,
    // and a NullPointerException carries it to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
