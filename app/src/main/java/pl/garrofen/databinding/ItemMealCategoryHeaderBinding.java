/*
 * Binds item_meal_category_header: a title TextView and a noData view inside a LinearLayout root.
 * inflate builds the row and bind finds both children once; a missing one fails at bind time, so
 * holders of the binding never see null fields.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import pl.garrofen.R;

/**
 * Binding for item_meal_category_header: a meal's header row in the menu lists.
 */
public final class ItemMealCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View noData;

  private ItemMealCategoryHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull View noData) {
    this.rootView = rootView;
    this.title = title;
    this.noData = noData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMealCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMealCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams only; addView attaches when asked and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_meal_category_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMealCategoryHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.noData;
      // Any view type satisfies this lookup, since the result is kept as a View.
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      return new ItemMealCategoryHeaderBinding((LinearLayout) rootView, title, noData);
    }
    // Runs only after a break, for example reporting package:id/title when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
