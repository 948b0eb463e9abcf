/*
 * Holds the four views of layout_my_diet_has_diets, a ViewPager paired with a CustomPageIndicator,
 * a RecyclerView and a MaterialButton, as typed fields. inflate creates the layout and passes it
 * to bind. bind needs all four views under the root and throws, naming the first one missing;
 * otherwise it returns a binding holding them.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.button.MaterialButton;
import pl.garrofen.R;
import pl.garrofen.base.ui.view.CustomPageIndicator;

/** Binds layout_my_diet_has_diets (written as view binding generates it: the ids and view types the layout has). */
public final class LayoutMyDietHasDietsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager dietsViewPager;

  @NonNull
  public final CustomPageIndicator dietsPageIndicator;

  @NonNull
  public final RecyclerView homeMenuRecyclerView;

  @NonNull
  public final MaterialButton ordersButton;

  private LayoutMyDietHasDietsBinding(@NonNull LinearLayout rootView, @NonNull ViewPager dietsViewPager, @NonNull CustomPageIndicator dietsPageIndicator, @NonNull RecyclerView homeMenuRecyclerView, @NonNull MaterialButton ordersButton) {
    this.rootView = rootView;
    this.dietsViewPager = dietsViewPager;
    this.dietsPageIndicator = dietsPageIndicator;
    this.homeMenuRecyclerView = homeMenuRecyclerView;
    this.ordersButton = ordersButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyDietHasDietsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so no container layout params apply and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyDietHasDietsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_my_diet_has_diets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyDietHasDietsBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is pager, indicator, recycler, button. The first null breaks out with id
    // set to that view. For example, a missing dietsPageIndicator is reported by name even if
    // later views are also missing.
    missingId: {
      id = R.id.dietsViewPager;
      ViewPager dietsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (dietsViewPager == null) {
        break missingId;
      }
      id = R.id.dietsPageIndicator;
      // The view under this id must be a CustomPageIndicator, or the assignment throws
      // ClassCastException.
      CustomPageIndicator dietsPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dietsPageIndicator == null) {
        break missingId;
      }
      id = R.id.homeMenuRecyclerView;
      RecyclerView homeMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeMenuRecyclerView == null) {
        break missingId;
      }
      id = R.id.ordersButton;
      MaterialButton ordersButton = ViewBindings.findChildViewById(rootView, id);
      if (ordersButton == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws.
      return new LayoutMyDietHasDietsBinding((LinearLayout) rootView, dietsViewPager, dietsPageIndicator, homeMenuRecyclerView, ordersButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
