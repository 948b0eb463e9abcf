/*
 * Binds the views of the activity_home layout into typed fields, so callers do not have to look
 * each one up by id. Either inflate overload inflates the layout and hands its root to bind. A
 * root inflated elsewhere can also be passed to bind directly. bind resolves each required child
 * by id, casts the root to DrawerLayout and builds a holder whose fields never change. If any
 * required child is absent, binding stops with an exception naming that id, so a binding object
 * exists only when every field is non-null.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textview.MaterialTextView;

import pl.garrofen.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It is the same object as drawerLayout, since both
   * come from the one rootView passed to bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MaterialTextView appVersion;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FrameLayout navHostContainer;

  @NonNull
  public final FrameLayout popupFragmentContainer;

  @NonNull
  public final NavigationView slideNavView;

  /**
   * Only bind calls this, and only after every view has been found, so the non-null annotations
   * hold for all fields.
   */
  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull MaterialTextView appVersion,
      @NonNull BottomNavigationView bottomNavigation, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView logo, @NonNull FrameLayout navHostContainer,
      @NonNull FrameLayout popupFragmentContainer, @NonNull NavigationView slideNavView) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.bottomNavigation = bottomNavigation;
    this.drawerLayout = drawerLayout;
    this.logo = logo;
    this.navHostContainer = navHostContainer;
    this.popupFragmentContainer = popupFragmentContainer;
    this.slideNavView = slideNavView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout without a parent and leaves it detached; the caller must add getRoot()
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent without adding the view. The view is added below instead. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out while id still holds the id just looked up. The
    // error below therefore names the first absent view in this lookup order.
    missingId: {
      id = R.id.appVersion;
      MaterialTextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is cast rather than searched for. A root that is not
      // a DrawerLayout throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nav_host_container;
      FrameLayout navHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostContainer == null) {
        break missingId;
      }

      id = R.id.popupFragmentContainer;
      FrameLayout popupFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupFragmentContainer == null) {
        break missingId;
      }

      id = R.id.slideNavView;
      NavigationView slideNavView = ViewBindings.findChildViewById(rootView, id);
      if (slideNavView == null) {
        break missingId;
      }

      return new ActivityHomeBinding((DrawerLayout) rootView, appVersion, bottomNavigation,
          drawerLayout, logo, navHostContainer, popupFragmentContainer, slideNavView);
    }
    // Reached only through a break. Turns the numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
