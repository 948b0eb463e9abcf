/*
 * Turns the fragment_diet_info layout into one object whose final fields hold its views, so
 * callers need no repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind can also be called directly on a tree built elsewhere. bind looks up seven child ids
 * in a fixed order and hands them, with the root cast to ConstraintLayout, to the private
 * constructor. If any id is absent, bind throws instead of returning, so every field of a returned
 * binding is non-null.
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

import com.google.android.material.card.MaterialCardView;

import pl.garrofen.R;

public final class FragmentDietInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dietImageView;

  @NonNull
  public final TextView dietInfo;

  @NonNull
  public final TextView dietPeriod;

  @NonNull
  public final MaterialCardView imageContainer;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView status;

  @NonNull
  public final ConstraintLayout statusContainer;

  private FragmentDietInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dietImageView, @NonNull TextView dietInfo, @NonNull TextView dietPeriod,
      @NonNull MaterialCardView imageContainer, @NonNull ImageView rightImage,
      @NonNull TextView status, @NonNull ConstraintLayout statusContainer) {
    // Only bind calls this, and only after all seven lookups succeeded, so each argument here is
    // already known to be non-null.
    this.rootView = rootView;
    this.dietImageView = dietImageView;
    this.dietInfo = dietInfo;
    this.dietPeriod = dietPeriod;
    this.imageContainer = imageContainer;
    this.rightImage = rightImage;
    this.status = status;
    this.statusContainer = statusContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view bind received, so a binding and its tree share one root for as long
    // as the caller keeps it.
    return rootView;
  }

  @NonNull
  public static FragmentDietInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is inflated detached, and its layout params are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDietInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent; parent only supplies layout params. Passing attachToParent true requires a non-null
    // parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_diet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDietInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dietImageView;
      ImageView dietImageView = ViewBindings.findChildViewById(rootView, id);
      if (dietImageView == null) {
        break missingId;
      }

      id = R.id.dietInfo;
      TextView dietInfo = ViewBindings.findChildViewById(rootView, id);
      if (dietInfo == null) {
        break missingId;
      }

      id = R.id.dietPeriod;
      TextView dietPeriod = ViewBindings.findChildViewById(rootView, id);
      if (dietPeriod == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      MaterialCardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      ConstraintLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when all seven children were found.
      return new FragmentDietInfoBinding((ConstraintLayout) rootView, dietImageView, dietInfo,
          dietPeriod, imageContainer, rightImage, status, statusContainer);
    }
    // id still holds the last id tried, which is the one that came back null. For example, if
    // dietImageView and dietInfo are found but dietPeriod is not, id is R.id.dietPeriod and the
    // message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
