/*
 * Gives typed access to the label and the order button of layout_my_diet_no_diet_purchased.
 * inflate creates the layout and calls bind, which checks the label first and the button second.
 * bind throws with the name of the first absent view, or returns a binding with both views and the
 * root.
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
import com.google.android.material.button.MaterialButton;
import pl.garrofen.R;

/** Binds layout_my_diet_no_diet_purchased (written as view binding generates it: the ids and view types the layout has). */
public final class LayoutMyDietNoDietPurchasedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noDietPurchasedLabel;

  @NonNull
  public final MaterialButton orderDietButton;

  private LayoutMyDietNoDietPurchasedBinding(@NonNull LinearLayout rootView, @NonNull TextView noDietPurchasedLabel, @NonNull MaterialButton orderDietButton) {
    this.rootView = rootView;
    this.noDietPurchasedLabel = noDietPurchasedLabel;
    this.orderDietButton = orderDietButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyDietNoDietPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyDietNoDietPurchasedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The view is added to it separately, and parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_my_diet_no_diet_purchased, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyDietNoDietPurchasedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.noDietPurchasedLabel;
      TextView noDietPurchasedLabel = ViewBindings.findChildViewById(rootView, id);
      if (noDietPurchasedLabel == null) {
        break missingId;
      }
      id = R.id.orderDietButton;
      // The view under this id must be a MaterialButton; any other view type throws
      // ClassCastException at this assignment.
      MaterialButton orderDietButton = ViewBindings.findChildViewById(rootView, id);
      if (orderDietButton == null) {
        break missingId;
      }
      // The cast needs the root to be a LinearLayout.
      return new LayoutMyDietNoDietPurchasedBinding((LinearLayout) rootView, noDietPurchasedLabel, orderDietButton);
    }
    // id still holds the id whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
