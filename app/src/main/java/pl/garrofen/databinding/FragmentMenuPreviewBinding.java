/*
 * Gives typed access to the views of the menu preview screen, R.layout.fragment_menu_preview,
 * including its tab, pager, button and container views. Either inflate overload inflates the
 * layout and passes its root to bind, which resolves fourteen child views by ID in alphabetical
 * order and passes them, with the root, as the fifteen constructor arguments. The resulting object
 * holds only final references, so it reflects the view tree as it was at bind time. A missing
 * child stops construction with an exception naming its ID.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import pl.garrofen.R;
import pl.garrofen.base.ui.view.CustomToolbar;
import pl.garrofen.base.ui.view.errorview.ContentErrorView;
import pl.garrofen.feature.menupreview.ui.SelectedDietLayout;

public final class FragmentMenuPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID among the root's children, so it is a different view from the one getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TabLayout daysTabLayout;

  @NonNull
  public final ContentErrorView errorView;

  @NonNull
  public final ImageButton leftImageButton;

  @NonNull
  public final ViewPager menuViewPager;

  @NonNull
  public final View paddingView;

  @NonNull
  public final FrameLayout popupFragmentContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton rightImageButton;

  @NonNull
  public final SelectedDietLayout selectedDiet;

  @NonNull
  public final ConstraintLayout tabberWrapper;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * view1 and view2 are typed only as View, so callers get no subclass API without their own cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, which passes only references that its lookups found
   * non-null.
   */
  private FragmentMenuPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TabLayout daysTabLayout,
      @NonNull ContentErrorView errorView, @NonNull ImageButton leftImageButton,
      @NonNull ViewPager menuViewPager, @NonNull View paddingView,
      @NonNull FrameLayout popupFragmentContainer, @NonNull ProgressBar progressBar,
      @NonNull ImageButton rightImageButton, @NonNull SelectedDietLayout selectedDiet,
      @NonNull ConstraintLayout tabberWrapper, @NonNull CustomToolbar toolbar, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.content = content;
    this.daysTabLayout = daysTabLayout;
    this.errorView = errorView;
    this.leftImageButton = leftImageButton;
    this.menuViewPager = menuViewPager;
    this.paddingView = paddingView;
    this.popupFragmentContainer = popupFragmentContainer;
    this.progressBar = progressBar;
    this.rightImageButton = rightImageButton;
    this.selectedDiet = selectedDiet;
    this.tabberWrapper = tabberWrapper;
    this.toolbar = toolbar;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentMenuPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached, with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root; addView below is the only
    // attach step and throws on a null parent.
    View root = inflater.inflate(R.layout.fragment_menu_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // With fourteen checks, the first absent ID in order wins: if progressBar and toolbar are both
    // missing, the break happens at progressBar and toolbar is never searched.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.daysTabLayout;
      TabLayout daysTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysTabLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      ContentErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.leftImageButton;
      ImageButton leftImageButton = ViewBindings.findChildViewById(rootView, id);
      if (leftImageButton == null) {
        break missingId;
      }

      id = R.id.menuViewPager;
      // The assignment casts the found view to ViewPager, so a view with this ID but another type
      // throws ClassCastException instead of taking the break.
      ViewPager menuViewPager = ViewBindings.findChildViewById(rootView, id);
      if (menuViewPager == null) {
        break missingId;
      }

      id = R.id.paddingView;
      View paddingView = ViewBindings.findChildViewById(rootView, id);
      if (paddingView == null) {
        break missingId;
      }

      id = R.id.popupFragmentContainer;
      FrameLayout popupFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupFragmentContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rightImageButton;
      ImageButton rightImageButton = ViewBindings.findChildViewById(rootView, id);
      if (rightImageButton == null) {
        break missingId;
      }

      id = R.id.selectedDiet;
      SelectedDietLayout selectedDiet = ViewBindings.findChildViewById(rootView, id);
      if (selectedDiet == null) {
        break missingId;
      }

      id = R.id.tabberWrapper;
      ConstraintLayout tabberWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tabberWrapper == null) {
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

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reaching this line means all fourteen lookups succeeded; the root cast still fails for
      // anything other than a ConstraintLayout.
      return new FragmentMenuPreviewBinding((ConstraintLayout) rootView, content, daysTabLayout,
          errorView, leftImageButton, menuViewPager, paddingView, popupFragmentContainer,
          progressBar, rightImageButton, selectedDiet, tabberWrapper, toolbar, view1, view2);
    }
    // Only reached through a break, when id still holds the failed lookup's ID; getResourceName
    // expands it into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
