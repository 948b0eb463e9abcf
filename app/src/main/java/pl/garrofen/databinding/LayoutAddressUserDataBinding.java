/*
 * Collects the nine input views of the contact form into one binding, so form code can read and
 * check fields without repeated lookups. bind walks the ids in a fixed order, from first name
 * through the NIP edit text. The first id not found stops the whole binding with an exception
 * naming it, so no partial binding is ever returned. The inflate overloads only create the layout
 * and pass it to bind.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import pl.garrofen.R;

/**
 * Binding for layout_address_user_data: a guest's contact form (included as "userDataLayout").
 */
public final class LayoutAddressUserDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout firstNameInput;

  @NonNull
  public final TextInputLayout lastNameInput;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final Spinner callingCodeSpinner;

  @NonNull
  public final TextInputLayout phoneNumberInput;

  @NonNull
  public final CheckBox companyCheckBox;

  @NonNull
  public final TextInputLayout companyNameInput;

  @NonNull
  public final TextInputLayout nipNumberInput;

  @NonNull
  public final TextInputEditText nipNumberEditText;

  /**
   * Private, so every instance comes from bind with all ten references non-null.
   */
  private LayoutAddressUserDataBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout firstNameInput, @NonNull TextInputLayout lastNameInput, @NonNull TextInputLayout emailInput, @NonNull Spinner callingCodeSpinner, @NonNull TextInputLayout phoneNumberInput, @NonNull CheckBox companyCheckBox, @NonNull TextInputLayout companyNameInput, @NonNull TextInputLayout nipNumberInput, @NonNull TextInputEditText nipNumberEditText) {
    this.rootView = rootView;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.emailInput = emailInput;
    this.callingCodeSpinner = callingCodeSpinner;
    this.phoneNumberInput = phoneNumberInput;
    this.companyCheckBox = companyCheckBox;
    this.companyNameInput = companyNameInput;
    this.nipNumberInput = nipNumberInput;
    this.nipNumberEditText = nipNumberEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to provide layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressUserDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_address_user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressUserDataBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the code after the block knows which view was absent.
    // If only callingCodeSpinner is missing, the first three lookups succeed and the message names
    // callingCodeSpinner.
    missingId: {
      id = R.id.firstNameInput;
      TextInputLayout firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.lastNameInput;
      TextInputLayout lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.emailInput;
      TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.callingCodeSpinner;
      // The found view must be a Spinner, or the assignment throws ClassCastException.
      Spinner callingCodeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (callingCodeSpinner == null) {
        break missingId;
      }

      id = R.id.phoneNumberInput;
      TextInputLayout phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.companyCheckBox;
      // A checkbox is required here too. An absent companyCheckBox stops the lookups before the
      // company name and NIP fields are reached.
      CheckBox companyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (companyCheckBox == null) {
        break missingId;
      }

      id = R.id.companyNameInput;
      TextInputLayout companyNameInput = ViewBindings.findChildViewById(rootView, id);
      if (companyNameInput == null) {
        break missingId;
      }

      // nipNumberInput and nipNumberEditText are looked up separately, so the edit text can be
      // reached directly without going through the TextInputLayout.
      id = R.id.nipNumberInput;
      TextInputLayout nipNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (nipNumberInput == null) {
        break missingId;
      }

      id = R.id.nipNumberEditText;
      TextInputEditText nipNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (nipNumberEditText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new LayoutAddressUserDataBinding((LinearLayout) rootView, firstNameInput, lastNameInput, emailInput, callingCodeSpinner, phoneNumberInput, companyCheckBox, companyNameInput, nipNumberInput, nipNumberEditText);
    }
    // Only reached through a break, when id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
