/*
 * Binds the views of the fragment_add_diet_owner layout, all placed under a ConstraintLayout root,
 * into final typed fields. Both inflate overloads inflate that layout and pass the root to bind.
 * bind looks up eight children in a fixed order. It returns a fully populated holder, or it throws
 * an exception naming the first id it could not find. Fields are set once in the private
 * constructor, so each binding holds the view references of a single inflation.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import pl.garrofen.R;
import pl.garrofen.base.ui.view.CustomToolbar;
import pl.garrofen.base.ui.view.webview.ProgressWebView;

public final class FragmentAddDietOwnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton add;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Group holds no child views of its own; it references other views by id.
   * Changing its visibility applies to those referenced views.
   */
  @NonNull
  public final Group exclusionsGroup;

  @NonNull
  public final ProgressWebView exclusionsInfoWebView;

  @NonNull
  public final TextInputLayout exclusionsInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextInputLayout userNameInput;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentAddDietOwnerBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton add,
      @NonNull ConstraintLayout contentLayout, @NonNull Group exclusionsGroup,
      @NonNull ProgressWebView exclusionsInfoWebView, @NonNull TextInputLayout exclusionsInput,
      @NonNull ProgressBar progressBar, @NonNull CustomToolbar toolbar,
      @NonNull TextInputLayout userNameInput) {
    this.rootView = rootView;
    this.add = add;
    this.contentLayout = contentLayout;
    this.exclusionsGroup = exclusionsGroup;
    this.exclusionsInfoWebView = exclusionsInfoWebView;
    this.exclusionsInput = exclusionsInput;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.userNameInput = userNameInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDietOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so layout attributes
    // on the layout's root element may be ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDietOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand only when asked. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_add_diet_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDietOwnerBinding bind(@NonNull View rootView) {
    int id;
    // Every field here, including contentLayout, is a descendant found by id; none is the root
    // cast to a type. A missing id breaks out with id still set, so the message names that view.
    missingId: {
      id = R.id.add;
      MaterialButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      // contentLayout is a separate ConstraintLayout found under the root. The root itself is
      // exposed only through getRoot.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.exclusionsGroup;
      Group exclusionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (exclusionsGroup == null) {
        break missingId;
      }

      id = R.id.exclusionsInfoWebView;
      ProgressWebView exclusionsInfoWebView = ViewBindings.findChildViewById(rootView, id);
      if (exclusionsInfoWebView == null) {
        break missingId;
      }

      id = R.id.exclusionsInput;
      TextInputLayout exclusionsInput = ViewBindings.findChildViewById(rootView, id);
      if (exclusionsInput == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userNameInput;
      TextInputLayout userNameInput = ViewBindings.findChildViewById(rootView, id);
      if (userNameInput == null) {
        break missingId;
      }

      return new FragmentAddDietOwnerBinding((ConstraintLayout) rootView, add, contentLayout,
          exclusionsGroup, exclusionsInfoWebView, exclusionsInput, progressBar, toolbar,
          userNameInput);
    }
    // Only a break reaches this line, so id names the first view in lookup order that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
