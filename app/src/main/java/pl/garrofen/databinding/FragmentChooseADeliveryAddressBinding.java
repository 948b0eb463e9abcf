/*
 * Binds the views of the fragment_choose_a_delivery_address layout, which has a ConstraintLayout
 * root, into final fields. Both inflate overloads inflate the layout and pass the root to bind.
 * bind finds four children by id and reuses the root itself for relativeLayout. A missing child
 * ends binding with an exception naming its id.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import pl.garrofen.R;
import pl.garrofen.base.ui.view.CustomToolbar;
import pl.garrofen.base.ui.view.webview.ProgressWebView;

public final class FragmentChooseADeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressWebView infoDeliveryAddress;

  /**
   * This is the root view cast to ConstraintLayout, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  /**
   * Bound independently of viewPager; this class does nothing to connect the tabs to the pager.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentChooseADeliveryAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressWebView infoDeliveryAddress, @NonNull ConstraintLayout relativeLayout,
      @NonNull TabLayout tabLayout, @NonNull CustomToolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.infoDeliveryAddress = infoDeliveryAddress;
    this.relativeLayout = relativeLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseADeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseADeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added manually only when attachToParent is true. That case requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_choose_a_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseADeliveryAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. A null result breaks out with id still holding that view's id.
    missingId: {
      id = R.id.infoDeliveryAddress;
      ProgressWebView infoDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (infoDeliveryAddress == null) {
        break missingId;
      }

      // No lookup is done for this field, since it is the root itself. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentChooseADeliveryAddressBinding((ConstraintLayout) rootView,
          infoDeliveryAddress, relativeLayout, tabLayout, toolbar, viewPager);
    }
    // Only a break reaches this line, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
