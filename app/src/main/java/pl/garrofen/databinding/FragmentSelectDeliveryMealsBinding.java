/*
 * Wraps the view tree of the fragment_select_delivery_meals layout in one object that holds a
 * typed, non-null reference to the root ConstraintLayout and to twenty-six of its descendants.
 * Several of these come in pairs, a view and a separately identified Overlay view, and this class
 * treats each member of a pair as its own required view. Both inflate overloads end in bind, which
 * can also be called on a root inflated elsewhere. bind checks the ids one by one in a fixed order
 * and throws, naming the first one it cannot find. Only when every lookup succeeds does it call
 * the private constructor, so every field of a built instance is non-null.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.garrofen.R;
import pl.garrofen.base.ui.view.CustomToolbar;
import pl.garrofen.base.ui.view.WrapContentViewPager;
import pl.garrofen.base.ui.view.webview.ProgressWebView;
import pl.garrofen.feature.menu.ui.parent.macroSummary.MacroView;
import pl.garrofen.feature.mydiet.ui.home.SyncableTabLayout;

public final class FragmentSelectDeliveryMealsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, the one method the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and is assigned once from the view that bind found under the
   * matching R.id, so it always points into this one inflated tree.
   */
  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final MaterialButton buttonSkipMealSelection;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SyncableTabLayout daysTabLayout;

  /**
   * A distinct SyncableTabLayout found under its own id; the binding keeps it apart from
   * daysTabLayout and does nothing to keep the two in step.
   */
  @NonNull
  public final SyncableTabLayout daysTabLayoutOverlay;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerOverlay;

  /**
   * A Guideline is a View subclass that draws nothing, yet bind looks it up and requires it like
   * any visible view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageButton leftImageButton;

  @NonNull
  public final ImageButton leftImageButtonOverlay;

  @NonNull
  public final MacroView macroView;

  @NonNull
  public final WrapContentViewPager menuViewPager;

  @NonNull
  public final ConstraintLayout menuViewPagerWrapper;

  @NonNull
  public final FrameLayout nextButtonWrapper;

  @NonNull
  public final TextView numbersOfOrders;

  @NonNull
  public final FrameLayout popupFragmentContainer;

  @NonNull
  public final ImageButton rightImageButton;

  @NonNull
  public final ImageButton rightImageButtonOverlay;

  /**
   * Typed as NestedScrollView, so the view under this id must be of that class or bind fails with
   * a ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressWebView selectMealsDisclaimer;

  @NonNull
  public final ImageView shield;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarWrapper;

  @NonNull
  public final ConstraintLayout toolbarWrapperOverlay;

  @NonNull
  public final View view2;

  @NonNull
  public final View view2Overlay;

  private FragmentSelectDeliveryMealsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonNext, @NonNull MaterialButton buttonSkipMealSelection,
      @NonNull ConstraintLayout contentLayout, @NonNull SyncableTabLayout daysTabLayout,
      @NonNull SyncableTabLayout daysTabLayoutOverlay, @NonNull View divider,
      @NonNull View dividerOverlay, @NonNull Guideline guideline,
      @NonNull ImageButton leftImageButton, @NonNull ImageButton leftImageButtonOverlay,
      @NonNull MacroView macroView, @NonNull WrapContentViewPager menuViewPager,
      @NonNull ConstraintLayout menuViewPagerWrapper, @NonNull FrameLayout nextButtonWrapper,
      @NonNull TextView numbersOfOrders, @NonNull FrameLayout popupFragmentContainer,
      @NonNull ImageButton rightImageButton, @NonNull ImageButton rightImageButtonOverlay,
      @NonNull NestedScrollView scrollView, @NonNull ProgressWebView selectMealsDisclaimer,
      @NonNull ImageView shield, @NonNull CustomToolbar toolbar,
      @NonNull ConstraintLayout toolbarWrapper, @NonNull ConstraintLayout toolbarWrapperOverlay,
      @NonNull View view2, @NonNull View view2Overlay) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonSkipMealSelection = buttonSkipMealSelection;
    this.contentLayout = contentLayout;
    this.daysTabLayout = daysTabLayout;
    this.daysTabLayoutOverlay = daysTabLayoutOverlay;
    this.divider = divider;
    this.dividerOverlay = dividerOverlay;
    this.guideline = guideline;
    this.leftImageButton = leftImageButton;
    this.leftImageButtonOverlay = leftImageButtonOverlay;
    this.macroView = macroView;
    this.menuViewPager = menuViewPager;
    this.menuViewPagerWrapper = menuViewPagerWrapper;
    this.nextButtonWrapper = nextButtonWrapper;
    this.numbersOfOrders = numbersOfOrders;
    this.popupFragmentContainer = popupFragmentContainer;
    this.rightImageButton = rightImageButton;
    this.rightImageButtonOverlay = rightImageButtonOverlay;
    this.scrollView = scrollView;
    this.selectMealsDisclaimer = selectMealsDisclaimer;
    this.shield = shield;
    this.toolbar = toolbar;
    this.toolbarWrapper = toolbarWrapper;
    this.toolbarWrapperOverlay = toolbarWrapperOverlay;
    this.view2 = view2;
    this.view2Overlay = view2Overlay;
  }

  /**
   * Returns the root passed to bind, narrowed from the View the interface declares to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and its layout attributes are not
   * resolved against any container; the caller must add getRoot to a view tree.
   */
  @NonNull
  public static FragmentSelectDeliveryMealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only to resolve layout attributes, with attaching
   * always off. The root is then added by hand when attachToParent is true. A true flag with a
   * null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentSelectDeliveryMealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_delivery_meals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView, so a missing id throws while the root is already inside parent.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout whose descendants carry all twenty-six ids listed below;
   * anything else throws before a binding exists.
   */
  @NonNull
  public static FragmentSelectDeliveryMealsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups run in the same order as the fields are declared, and each one stops at the
    // first null; if both buttonNext and toolbar are missing, only buttonNext is reported.
    missingId: {
      id = R.id.buttonNext;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonSkipMealSelection;
      MaterialButton buttonSkipMealSelection = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkipMealSelection == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.daysTabLayout;
      SyncableTabLayout daysTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysTabLayout == null) {
        break missingId;
      }

      id = R.id.daysTabLayoutOverlay;
      SyncableTabLayout daysTabLayoutOverlay = ViewBindings.findChildViewById(rootView, id);
      if (daysTabLayoutOverlay == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerOverlay;
      View dividerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dividerOverlay == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.leftImageButton;
      ImageButton leftImageButton = ViewBindings.findChildViewById(rootView, id);
      if (leftImageButton == null) {
        break missingId;
      }

      id = R.id.leftImageButtonOverlay;
      ImageButton leftImageButtonOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftImageButtonOverlay == null) {
        break missingId;
      }

      id = R.id.macroView;
      // The generic lookup infers MacroView from this variable, so a view that has this id but
      // another class throws a ClassCastException here rather than the missing-id message.
      MacroView macroView = ViewBindings.findChildViewById(rootView, id);
      if (macroView == null) {
        break missingId;
      }

      id = R.id.menuViewPager;
      // WrapContentViewPager is also a custom type, so the same class check applies: the id must
      // be found and must belong to that class.
      WrapContentViewPager menuViewPager = ViewBindings.findChildViewById(rootView, id);
      if (menuViewPager == null) {
        break missingId;
      }

      id = R.id.menuViewPagerWrapper;
      ConstraintLayout menuViewPagerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (menuViewPagerWrapper == null) {
        break missingId;
      }

      id = R.id.nextButtonWrapper;
      FrameLayout nextButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonWrapper == null) {
        break missingId;
      }

      id = R.id.numbersOfOrders;
      TextView numbersOfOrders = ViewBindings.findChildViewById(rootView, id);
      if (numbersOfOrders == null) {
        break missingId;
      }

      id = R.id.popupFragmentContainer;
      FrameLayout popupFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupFragmentContainer == null) {
        break missingId;
      }

      id = R.id.rightImageButton;
      ImageButton rightImageButton = ViewBindings.findChildViewById(rootView, id);
      if (rightImageButton == null) {
        break missingId;
      }

      id = R.id.rightImageButtonOverlay;
      ImageButton rightImageButtonOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rightImageButtonOverlay == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectMealsDisclaimer;
      // The disclaimer is a ProgressWebView, so a layout change that swaps it for a plain WebView
      // would fail this assignment with a ClassCastException.
      ProgressWebView selectMealsDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (selectMealsDisclaimer == null) {
        break missingId;
      }

      id = R.id.shield;
      ImageView shield = ViewBindings.findChildViewById(rootView, id);
      if (shield == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarWrapper;
      ConstraintLayout toolbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWrapper == null) {
        break missingId;
      }

      id = R.id.toolbarWrapperOverlay;
      ConstraintLayout toolbarWrapperOverlay = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWrapperOverlay == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Checked last, so view2Overlay is named in the message only when all twenty-five earlier
      // views were found.
      id = R.id.view2Overlay;
      View view2Overlay = ViewBindings.findChildViewById(rootView, id);
      if (view2Overlay == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed; the cast throws a ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentSelectDeliveryMealsBinding((ConstraintLayout) rootView, buttonNext,
          buttonSkipMealSelection, contentLayout, daysTabLayout, daysTabLayoutOverlay, divider,
          dividerOverlay, guideline, leftImageButton, leftImageButtonOverlay, macroView,
          menuViewPager, menuViewPagerWrapper, nextButtonWrapper, numbersOfOrders,
          popupFragmentContainer, rightImageButton, rightImageButtonOverlay, scrollView,
          selectMealsDisclaimer, shield, toolbar, toolbarWrapper, toolbarWrapperOverlay, view2,
          view2Overlay);
    }
    // Reached only by a break; id then holds the first missing id, which getResourceName expands
    // to its package:id/entry form, for example ending in id/shield.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no throws clause; the message
    // names exactly one id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
