/*
 * Binds the item_loyalty_reward layout, a MaterialCardView root with two ImageViews, two TextViews
 * and a LinearProgressIndicator, to typed fields. Callers inflate it through either inflate
 * overload or pass an existing tree to bind. bind finds the five children by ID and throws naming
 * the first absent one; otherwise it returns a binding whose fields stay fixed.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import pl.garrofen.R;

public final class ItemLoyaltyRewardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final TextView points;

  /**
   * Typed as the Material LinearProgressIndicator, so a plain ProgressBar under this ID would fail
   * bind with ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator pointsProgress;

  private ItemLoyaltyRewardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView image,
      @NonNull TextView name, @NonNull ImageView navigationIcon, @NonNull TextView points,
      @NonNull LinearProgressIndicator pointsProgress) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.navigationIcon = navigationIcon;
    this.points = points;
    this.pointsProgress = pointsProgress;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoyaltyRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root LayoutParams for that parent yet returns the
    // root itself. addView below then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_loyalty_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyRewardBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control leaves the block with id still set to that lookup's ID.
    // For example, an absent name view leaves id equal to R.id.name and skips the later checks.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.navigationIcon;
      ImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.pointsProgress;
      LinearProgressIndicator pointsProgress = ViewBindings.findChildViewById(rootView, id);
      if (pointsProgress == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a MaterialCardView.
      return new ItemLoyaltyRewardBinding((MaterialCardView) rootView, image, name, navigationIcon,
          points, pointsProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
