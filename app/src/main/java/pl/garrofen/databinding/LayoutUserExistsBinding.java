/*
 * Inflates or wraps the user-exists layout and gives callers typed references to its root
 * LinearLayout, close icon, info text and two buttons. Both inflate overloads end in bind. bind
 * looks up the four required ids under the root in a fixed order and builds the binding only when
 * all of them are found. Otherwise it throws, naming the first missing id.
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
import com.google.android.material.button.MaterialButton;
import pl.garrofen.R;

/**
 * Binding for layout_user_exists: the "an account with this e-mail exists" dialog.
 */
public final class LayoutUserExistsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView infoUserAlreadyExists;

  @NonNull
  public final MaterialButton goToLoginButton;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * Private, so every instance comes from bind, which has already checked that each view exists.
   */
  private LayoutUserExistsBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView infoUserAlreadyExists, @NonNull MaterialButton goToLoginButton, @NonNull MaterialButton continueButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.infoUserAlreadyExists = infoUserAlreadyExists;
    this.goToLoginButton = goToLoginButton;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserExistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserExistsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the layout's own root rather than
    // the parent, because bind needs that root; parent still supplies layout params. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_user_exists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserExistsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id, so a break reports the view that was absent: if
      // goToLoginButton is missing, id still equals R.id.goToLoginButton when the message is
      // built.
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.infoUserAlreadyExists;
      TextView infoUserAlreadyExists = ViewBindings.findChildViewById(rootView, id);
      if (infoUserAlreadyExists == null) {
        break missingId;
      }

      id = R.id.goToLoginButton;
      MaterialButton goToLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (goToLoginButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutUserExistsBinding((LinearLayout) rootView, closeButton, infoUserAlreadyExists, goToLoginButton, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
