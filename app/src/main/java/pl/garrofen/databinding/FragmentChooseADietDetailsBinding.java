/*
 * Holds typed references to the views of fragment_choose_a_diet_details: the diet's name,
 * description, price, image, a menu-preview text and the toolbar. Callers either inflate the
 * layout, which always routes through bind, or call bind on a view they already have. bind
 * resolves each view by id once, so later access is a plain field read, and a layout missing any
 * of the six ids fails at bind time, not at first use.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.garrofen.R;
import pl.garrofen.base.ui.view.CustomToolbar;

/**
 * Binding for fragment_choose_a_diet_details (the views ChooseADietDetailsFragment reaches).
 */
public final class FragmentChooseADietDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView dietImageView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView navigateToMenuPreview;

  @NonNull
  public final TextView price;

  @NonNull
  public final CustomToolbar toolbar;

  private FragmentChooseADietDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull ImageView dietImageView, @NonNull TextView name,
      @NonNull TextView navigateToMenuPreview, @NonNull TextView price,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.description = description;
    this.dietImageView = dietImageView;
    this.name = name;
    this.navigateToMenuPreview = navigateToMenuPreview;
    this.price = price;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseADietDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseADietDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given so the root's layout_ attributes become LayoutParams, while attachToRoot
    // false keeps the returned view the layout root; addView below attaches it only when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_choose_a_diet_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseADietDetailsBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it names the view that was
    // missing.
    int id;
    // Lookups run in order and stop at the first miss: if dietImageView is absent, id is
    // R.id.dietImageView, name, price and the rest are never checked, and the constructor is
    // skipped.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dietImageView;
      ImageView dietImageView = ViewBindings.findChildViewById(rootView, id);
      if (dietImageView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.navigateToMenuPreview;
      TextView navigateToMenuPreview = ViewBindings.findChildViewById(rootView, id);
      if (navigateToMenuPreview == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentChooseADietDetailsBinding((LinearLayout) rootView, description,
          dietImageView, name, navigateToMenuPreview, price, toolbar);
    }
    // Runs only after a break; the message then reads, for example, Missing required view with ID:
    // package:id/price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
