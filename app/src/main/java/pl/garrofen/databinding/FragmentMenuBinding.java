/*
 * Gives typed access to the menu screen layout, whose root is a RelativeLayout. inflate inflates
 * R.layout.fragment_menu and passes the root to bind, which checks three child views and builds
 * the immutable binding; a missing child raises an exception naming its ID.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.garrofen.R;
import pl.garrofen.base.ui.view.WrapContentViewPager;
import pl.garrofen.base.ui.view.errorview.ContentErrorView;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; it is taken from the root itself, not found among its
   * children.
   */
  @NonNull
  public final RelativeLayout menuContents;

  @NonNull
  public final ContentErrorView menuErrorView;

  @NonNull
  public final FrameLayout menuFragmentLayout;

  @NonNull
  public final WrapContentViewPager myDietViewPagerId;

  private FragmentMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout menuContents, @NonNull ContentErrorView menuErrorView,
      @NonNull FrameLayout menuFragmentLayout, @NonNull WrapContentViewPager myDietViewPagerId) {
    this.rootView = rootView;
    this.menuContents = menuContents;
    this.menuErrorView = menuErrorView;
    this.menuFragmentLayout = menuFragmentLayout;
    this.myDietViewPagerId = myDietViewPagerId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root so bind receives it; attaching
    // happens manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in alphabetical ID order, so if both menuErrorView and myDietViewPagerId are
    // absent, the message names menuErrorView and the later lookups never run.
    missingId: {
      // No ID is checked for this one, so it can never be the reported missing view; the cast
      // throws ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout menuContents = (RelativeLayout) rootView;

      id = R.id.menuErrorView;
      ContentErrorView menuErrorView = ViewBindings.findChildViewById(rootView, id);
      if (menuErrorView == null) {
        break missingId;
      }

      id = R.id.menuFragmentLayout;
      FrameLayout menuFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuFragmentLayout == null) {
        break missingId;
      }

      id = R.id.myDietViewPagerId;
      WrapContentViewPager myDietViewPagerId = ViewBindings.findChildViewById(rootView, id);
      if (myDietViewPagerId == null) {
        break missingId;
      }

      return new FragmentMenuBinding((RelativeLayout) rootView, menuContents, menuErrorView,
          menuFragmentLayout, myDietViewPagerId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
