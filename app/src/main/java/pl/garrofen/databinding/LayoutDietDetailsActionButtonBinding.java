/*
 * Wraps the title text and icon of the action button used for a day's actions, so callers can set
 * both without searching the view tree. Either inflate overload creates the layout and passes it
 * to bind. bind throws, naming the first absent view, or returns a binding that holds the root and
 * both children.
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

/**
 * Binding for layout_diet_details_action_button: the icon-and-title button of a day's actions (move the day, change its address).
 */
public final class LayoutDietDetailsActionButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonTitle;

  @NonNull
  public final ImageView buttonIcon;

  private LayoutDietDetailsActionButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonTitle, @NonNull ImageView buttonIcon) {
    this.rootView = rootView;
    this.buttonTitle = buttonTitle;
    this.buttonIcon = buttonIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type itself, so callers need no cast to use layout-specific
    // methods.
    return rootView;
  }

  @NonNull
  public static LayoutDietDetailsActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDietDetailsActionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; addView adds the view only when asked, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.layout_diet_details_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDietDetailsActionButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // buttonTitle is checked before buttonIcon, so when both are absent the message names
      // buttonTitle.
      id = R.id.buttonTitle;
      TextView buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      id = R.id.buttonIcon;
      ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      // The cast needs the root of the layout to be a LinearLayout.
      return new LayoutDietDetailsActionButtonBinding((LinearLayout) rootView, buttonTitle, buttonIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

