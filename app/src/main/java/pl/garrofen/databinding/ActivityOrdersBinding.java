/*
 * Wraps the root of layout activity_orders, a FrameLayout with no child views bound, so the
 * binding holds only that root. Both inflate overloads end in bind, which only casts the view.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.garrofen.R;

/**
 * Binding for activity_orders: the orders tab's navigation host, used when the orders open on their own.
 */
public final class ActivityOrdersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityOrdersBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed only so the root's layout_ attributes resolve; attaching stays manual, and
    // a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrdersBinding bind(@NonNull View rootView) {
    // No lookups happen here: a root that is not a FrameLayout throws ClassCastException.
    return new ActivityOrdersBinding((FrameLayout) rootView);
  }
}
