/*
 * Binds the seventeen named views of the fragment_diet_details layout and its ConstraintLayout
 * root into public final fields. These include a calendar, a tab strip, a pager, a list, an error
 * view, a progress bar and a toolbar. Both inflate overloads create the tree and pass it to bind,
 * and bind can also be used on a tree inflated elsewhere. bind looks up each id in the order of
 * the constructor's parameters and builds the binding only when all of them are found. Otherwise
 * it throws a NullPointerException naming the first id that was missing.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import pl.garrofen.R;
import pl.garrofen.base.ui.view.CustomToolbar;
import pl.garrofen.base.ui.view.errorview.ContentErrorView;
import pl.garrofen.feature.orderdetails.ui.dietdetails.view.DietDetailsCalendarView;

public final class FragmentDietDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's own DietDetailsCalendarView, so the layout must declare that class, or
   * a subclass, under this id.
   */
  @NonNull
  public final DietDetailsCalendarView calendarView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TabLayout daysTabLayout;

  @NonNull
  public final TextView deliveryNumber;

  @NonNull
  public final ViewPager2 dietDetailsPager;

  @NonNull
  public final RecyclerView dietDetailsRecyclerView;

  /**
   * A ConstraintLayout nested inside the root; it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout dietDetailsSection;

  @NonNull
  public final View dietDetailsSectionDividerTop;

  @NonNull
  public final TextView dietDetailsSectionHeader;

  @NonNull
  public final ContentErrorView errorView;

  @NonNull
  public final ImageButton leftImageButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton rightImageButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * view1 and view2 are plain Views with no more specific type, so only View methods are available
   * on them without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private FragmentDietDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DietDetailsCalendarView calendarView, @NonNull LinearLayout contentLayout,
      @NonNull TabLayout daysTabLayout, @NonNull TextView deliveryNumber,
      @NonNull ViewPager2 dietDetailsPager, @NonNull RecyclerView dietDetailsRecyclerView,
      @NonNull ConstraintLayout dietDetailsSection, @NonNull View dietDetailsSectionDividerTop,
      @NonNull TextView dietDetailsSectionHeader, @NonNull ContentErrorView errorView,
      @NonNull ImageButton leftImageButton, @NonNull ProgressBar progressBar,
      @NonNull ImageButton rightImageButton, @NonNull NestedScrollView scrollView,
      @NonNull CustomToolbar toolbar, @NonNull View view1, @NonNull View view2) {
    // Only bind calls this, after all seventeen lookups have succeeded, so each argument is
    // non-null.
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.contentLayout = contentLayout;
    this.daysTabLayout = daysTabLayout;
    this.deliveryNumber = deliveryNumber;
    this.dietDetailsPager = dietDetailsPager;
    this.dietDetailsRecyclerView = dietDetailsRecyclerView;
    this.dietDetailsSection = dietDetailsSection;
    this.dietDetailsSectionDividerTop = dietDetailsSectionDividerTop;
    this.dietDetailsSectionHeader = dietDetailsSectionHeader;
    this.errorView = errorView;
    this.leftImageButton = leftImageButton;
    this.progressBar = progressBar;
    this.rightImageButton = rightImageButton;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind, which holds every other field of this binding in
    // its tree.
    return rootView;
  }

  @NonNull
  public static FragmentDietDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching, so the tree stays detached and the root's
    // layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDietDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout's top view. The manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_diet_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDietDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Every step sets id before searching, so on a null result id already names the view that
      // failed.
      id = R.id.calendarView;
      DietDetailsCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.daysTabLayout;
      TabLayout daysTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysTabLayout == null) {
        break missingId;
      }

      id = R.id.deliveryNumber;
      TextView deliveryNumber = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNumber == null) {
        break missingId;
      }

      id = R.id.dietDetailsPager;
      // ViewPager2 and TabLayout are bound independently; bind only checks that both exist and
      // does not link them.
      ViewPager2 dietDetailsPager = ViewBindings.findChildViewById(rootView, id);
      if (dietDetailsPager == null) {
        break missingId;
      }

      id = R.id.dietDetailsRecyclerView;
      RecyclerView dietDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dietDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.dietDetailsSection;
      ConstraintLayout dietDetailsSection = ViewBindings.findChildViewById(rootView, id);
      if (dietDetailsSection == null) {
        break missingId;
      }

      id = R.id.dietDetailsSectionDividerTop;
      View dietDetailsSectionDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dietDetailsSectionDividerTop == null) {
        break missingId;
      }

      id = R.id.dietDetailsSectionHeader;
      TextView dietDetailsSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (dietDetailsSectionHeader == null) {
        break missingId;
      }

      id = R.id.errorView;
      // ContentErrorView must be present in the tree even when no error is showing; its absence
      // aborts the bind just as a missing visible view would.
      ContentErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.leftImageButton;
      ImageButton leftImageButton = ViewBindings.findChildViewById(rootView, id);
      if (leftImageButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The progress bar is required too, so a layout that omits it fails here even if the content
      // views exist.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rightImageButton;
      ImageButton rightImageButton = ViewBindings.findChildViewById(rootView, id);
      if (rightImageButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // view1 and view2 are the last two lookups; if only view2 is missing, every earlier view has
      // been found before the throw.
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

      // The root is cast only after all seventeen lookups pass, so a non-ConstraintLayout root
      // that lacks an id fails with NullPointerException rather than ClassCastException.
      return new FragmentDietDetailsBinding((ConstraintLayout) rootView, calendarView,
          contentLayout, daysTabLayout, deliveryNumber, dietDetailsPager, dietDetailsRecyclerView,
          dietDetailsSection, dietDetailsSectionDividerTop, dietDetailsSectionHeader, errorView,
          leftImageButton, progressBar, rightImageButton, scrollView, toolbar, view1, view2);
    }
    // For example, if the first eleven lookups succeed and progressBar is absent, id equals
    // R.id.progressBar and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
