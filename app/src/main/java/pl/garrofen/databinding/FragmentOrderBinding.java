/*
 * Holds typed references to the views of the fragment_order layout, so callers reach them as
 * fields rather than by looking them up by id. The inflate overloads build the view tree from that
 * layout and pass its root to bind. bind finds each required view under the root in a fixed order
 * and calls the private constructor only when every lookup succeeds. Two children are wrapped in
 * nested ViewPromotionsPercentBinding objects, and the root itself doubles as the constraintLayout
 * field. All fields are final and are set once, so a binding never changes after bind returns it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;

import pl.garrofen.R;
import pl.garrofen.base.ui.view.CustomPageIndicator;
import pl.garrofen.base.ui.view.CustomToolbar;
import pl.garrofen.base.ui.view.errorview.ContentErrorView;

/**
 * Instances come only from bind, since the constructor is private; getRoot returns the same
 * ConstraintLayout that bind received.
 */
public final class FragmentOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addresInfo;

  @NonNull
  public final TextView buttonExpandCollapseAll;

  /**
   * Refers to the same object as rootView. bind assigns the cast root here instead of looking it
   * up, so this field can never be reported as a missing view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView currentDiscounts;

  @NonNull
  public final TextView deliveryMethod;

  @NonNull
  public final RecyclerView dietCategoriesRecycler;

  @NonNull
  public final TextView dietInfo;

  @NonNull
  public final RecyclerView dietListRecycler;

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

  @NonNull
  public final ContentErrorView errorView;

  @NonNull
  public final TextView numbersOfOrders;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout promotionHeader;

  /**
   * A nested binding rather than a raw view: bind wraps the view found under the promotionsIcon id
   * with ViewPromotionsPercentBinding.bind and stores only the result.
   */
  @NonNull
  public final ViewPromotionsPercentBinding promotionsIcon;

  /**
   * Uses the same nested binding class as promotionsIcon and is built the same way, from the view
   * found under the renewIcon id.
   */
  @NonNull
  public final ViewPromotionsPercentBinding renewIcon;

  @NonNull
  public final ConstraintLayout repeatOrderContent;

  @NonNull
  public final MaterialCardView repeatOrderLayout;

  @NonNull
  public final TextView repeatOrderName;

  @NonNull
  public final ImageView repeatOrderNextArrow;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView shield;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Takes views that bind has already resolved and checks none of them, so the non-null promise on
   * every field rests on bind's lookups running first.
   */
  private FragmentOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addresInfo,
      @NonNull TextView buttonExpandCollapseAll, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView currentDiscounts, @NonNull TextView deliveryMethod,
      @NonNull RecyclerView dietCategoriesRecycler, @NonNull TextView dietInfo,
      @NonNull RecyclerView dietListRecycler, @NonNull MaterialCardView discountContainer,
      @NonNull ConstraintLayout discountLayout, @NonNull ConstraintLayout discountsInfoCardView,
      @NonNull CustomPageIndicator discountsPageIndicator,
      @NonNull ViewPager discountsViewPager, @NonNull ContentErrorView errorView,
      @NonNull TextView numbersOfOrders, @NonNull ConstraintLayout parentLayout,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout promotionHeader,
      @NonNull ViewPromotionsPercentBinding promotionsIcon,
      @NonNull ViewPromotionsPercentBinding renewIcon,
      @NonNull ConstraintLayout repeatOrderContent, @NonNull MaterialCardView repeatOrderLayout,
      @NonNull TextView repeatOrderName, @NonNull ImageView repeatOrderNextArrow,
      @NonNull NestedScrollView scrollView, @NonNull ImageView shield,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.addresInfo = addresInfo;
    this.buttonExpandCollapseAll = buttonExpandCollapseAll;
    this.constraintLayout = constraintLayout;
    this.currentDiscounts = currentDiscounts;
    this.deliveryMethod = deliveryMethod;
    this.dietCategoriesRecycler = dietCategoriesRecycler;
    this.dietInfo = dietInfo;
    this.dietListRecycler = dietListRecycler;
    this.discountContainer = discountContainer;
    this.discountLayout = discountLayout;
    this.discountsInfoCardView = discountsInfoCardView;
    this.discountsPageIndicator = discountsPageIndicator;
    this.discountsViewPager = discountsViewPager;
    this.errorView = errorView;
    this.numbersOfOrders = numbersOfOrders;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.promotionHeader = promotionHeader;
    this.promotionsIcon = promotionsIcon;
    this.renewIcon = renewIcon;
    this.repeatOrderContent = repeatOrderContent;
    this.repeatOrderLayout = repeatOrderLayout;
    this.repeatOrderName = repeatOrderName;
    this.repeatOrderNextArrow = repeatOrderNextArrow;
    this.scrollView = scrollView;
    this.shield = shield;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument overload with a null parent and attachToParent false, so the
   * root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so a given parent only supplies layout params.
    // Attaching is done separately below; with attachToRoot true, inflate would return the parent
    // instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any View, but the root must be a ConstraintLayout or the cast for constraintLayout
   * throws ClassCastException. That cast comes after the addresInfo and buttonExpandCollapseAll
   * lookups, so if either of those is absent, the missing-view error is thrown first.
   */
  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed lookup jumps past the end of this labeled block to the shared error path, with
    // id still holding the failing id. The block can only be left by such a break or by the return
    // at its end.
    missingId: {
      id = R.id.addresInfo;
      TextView addresInfo = ViewBindings.findChildViewById(rootView, id);
      if (addresInfo == null) {
        break missingId;
      }

      id = R.id.buttonExpandCollapseAll;
      TextView buttonExpandCollapseAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonExpandCollapseAll == null) {
        break missingId;
      }

      // The root view is reused here without any lookup, which is why this field cannot trigger
      // the missing-view error.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.currentDiscounts;
      TextView currentDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (currentDiscounts == null) {
        break missingId;
      }

      id = R.id.deliveryMethod;
      TextView deliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethod == null) {
        break missingId;
      }

      id = R.id.dietCategoriesRecycler;
      RecyclerView dietCategoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dietCategoriesRecycler == null) {
        break missingId;
      }

      id = R.id.dietInfo;
      TextView dietInfo = ViewBindings.findChildViewById(rootView, id);
      if (dietInfo == null) {
        break missingId;
      }

      id = R.id.dietListRecycler;
      RecyclerView dietListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dietListRecycler == null) {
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

      id = R.id.errorView;
      ContentErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.numbersOfOrders;
      TextView numbersOfOrders = ViewBindings.findChildViewById(rootView, id);
      if (numbersOfOrders == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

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
      // Looked up as a plain View and null-checked before the nested bind is given it, so an
      // absent subtree is reported under this id.
      View promotionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (promotionsIcon == null) {
        break missingId;
      }
      // Only this wrapped binding reaches the constructor; the raw promotionsIcon view is not
      // kept.
      ViewPromotionsPercentBinding binding_promotionsIcon = ViewPromotionsPercentBinding.bind(promotionsIcon);

      id = R.id.renewIcon;
      View renewIcon = ViewBindings.findChildViewById(rootView, id);
      if (renewIcon == null) {
        break missingId;
      }
      // Built the same way as the promotionsIcon binding and likewise passed on in place of the
      // raw view.
      ViewPromotionsPercentBinding binding_renewIcon = ViewPromotionsPercentBinding.bind(renewIcon);

      id = R.id.repeatOrderContent;
      ConstraintLayout repeatOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (repeatOrderContent == null) {
        break missingId;
      }

      id = R.id.repeatOrderLayout;
      MaterialCardView repeatOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatOrderLayout == null) {
        break missingId;
      }

      id = R.id.repeatOrderName;
      TextView repeatOrderName = ViewBindings.findChildViewById(rootView, id);
      if (repeatOrderName == null) {
        break missingId;
      }

      id = R.id.repeatOrderNextArrow;
      ImageView repeatOrderNextArrow = ViewBindings.findChildViewById(rootView, id);
      if (repeatOrderNextArrow == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shield;
      ImageView shield = ViewBindings.findChildViewById(rootView, id);
      if (shield == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast again for the private
      // rootView field, which is the same object already held in constraintLayout.
      return new FragmentOrderBinding((ConstraintLayout) rootView, addresInfo,
          buttonExpandCollapseAll, constraintLayout, currentDiscounts, deliveryMethod,
          dietCategoriesRecycler, dietInfo, dietListRecycler, discountContainer, discountLayout,
          discountsInfoCardView, discountsPageIndicator, discountsViewPager, errorView,
          numbersOfOrders, parentLayout, progressBar, promotionHeader, binding_promotionsIcon,
          binding_renewIcon, repeatOrderContent, repeatOrderLayout, repeatOrderName,
          repeatOrderNextArrow, scrollView, shield, swipeRefresh, toolbar);
    }
    // Turns the numeric id into its resource name in package:type/entry form. If the toolbar
    // lookup was the first to fail, for example, the message ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers get a failure that names the absent view
    // instead of a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
