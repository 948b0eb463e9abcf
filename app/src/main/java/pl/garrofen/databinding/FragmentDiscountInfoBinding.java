/*
 * Gives typed access to the two child views of the fragment_discount_info layout. Inflating leads
 * into bind, which requires both ids under the root and a ConstraintLayout root. A missing id
 * throws a NullPointerException naming it, so no partial binding is ever returned.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.garrofen.R;

public final class FragmentDiscountInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView discountImage;

  @NonNull
  public final TextView newsWebView;

  private FragmentDiscountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView discountImage, @NonNull TextView newsWebView) {
    this.rootView = rootView;
    this.discountImage = discountImage;
    this.newsWebView = newsWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without letting the inflater attach, so root is the layout's own top view.
    // Attaching is then done by hand, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_discount_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, discountImage first, so if both views are absent the error
      // names discountImage.
      id = R.id.discountImage;
      ImageView discountImage = ViewBindings.findChildViewById(rootView, id);
      if (discountImage == null) {
        break missingId;
      }

      id = R.id.newsWebView;
      TextView newsWebView = ViewBindings.findChildViewById(rootView, id);
      if (newsWebView == null) {
        break missingId;
      }

      // Reaching this line means both lookups returned views; the cast still fails with
      // ClassCastException on a root that is not a ConstraintLayout.
      return new FragmentDiscountInfoBinding((ConstraintLayout) rootView, discountImage,
          newsWebView);
    }
    // The resource name of whichever id failed last becomes the exception text, which shows the
    // layout and the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
