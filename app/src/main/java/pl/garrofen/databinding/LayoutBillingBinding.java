/*
 * Binds a billing form, rooted in a LinearLayout, to typed final fields for its address, city,
 * company name, NIP and postcode inputs. It also binds the NIP edit text itself. The inflate
 * methods create the hierarchy from the layout_billing layout and pass it to bind. bind looks up
 * each input by ID in field order and returns a complete binding, or throws and names the first ID
 * it could not find.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.garrofen.R;

public final class LayoutBillingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout addressInput;

  @NonNull
  public final TextInputLayout cityInput;

  @NonNull
  public final TextInputLayout companyNameInput;

  @NonNull
  public final TextInputLayout nipInput;

  /**
   * Bound separately from nipInput, so callers reach the NIP edit text directly as well as its
   * surrounding TextInputLayout.
   */
  @NonNull
  public final TextInputEditText nipInputEditText;

  @NonNull
  public final TextInputLayout postcodeInput;

  /**
   * Only bind calls this, after all six lookups have succeeded, so every field is non-null.
   */
  private LayoutBillingBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout addressInput, @NonNull TextInputLayout cityInput,
      @NonNull TextInputLayout companyNameInput, @NonNull TextInputLayout nipInput,
      @NonNull TextInputEditText nipInputEditText, @NonNull TextInputLayout postcodeInput) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.companyNameInput = companyNameInput;
    this.nipInput = nipInput;
    this.nipInputEditText = nipInputEditText;
    this.postcodeInput = postcodeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the root's layout parameters unresolved until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters; the add below happens only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, and a null result breaks out of the block, so the thrown message
    // names the first missing input in field order.
    missingId: {
      id = R.id.addressInput;
      TextInputLayout addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.cityInput;
      TextInputLayout cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.companyNameInput;
      TextInputLayout companyNameInput = ViewBindings.findChildViewById(rootView, id);
      if (companyNameInput == null) {
        break missingId;
      }

      id = R.id.nipInput;
      TextInputLayout nipInput = ViewBindings.findChildViewById(rootView, id);
      if (nipInput == null) {
        break missingId;
      }

      id = R.id.nipInputEditText;
      TextInputEditText nipInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (nipInputEditText == null) {
        break missingId;
      }

      id = R.id.postcodeInput;
      TextInputLayout postcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (postcodeInput == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new LayoutBillingBinding((LinearLayout) rootView, addressInput, cityInput,
          companyNameInput, nipInput, nipInputEditText, postcodeInput);
    }
    // id is whatever the failed lookup assigned; getResourceName expands it into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
