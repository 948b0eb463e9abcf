/*
 * Binds the item_discunt_code layout to typed fields. It has a LinearLayout root over an apply
 * button, a TextInputLayout with its TextInputEditText, text views, an ImageView, containers and
 * two divider views. inflate builds the tree from the resource and passes its root to bind. bind
 * looks up all eleven children by ID in a fixed order and throws on the first one absent;
 * otherwise it hands them, with the cast root, to the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.garrofen.R;

public final class ItemDiscuntCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonApplyCode;

  @NonNull
  public final TextView discountBottomInfo;

  /**
   * Both the TextInputLayout and the TextInputEditText are required, each found by its own ID, so
   * removing either from the XML makes bind throw.
   */
  @NonNull
  public final TextInputEditText discountCodeEditText;

  @NonNull
  public final TextInputLayout discountCodeInput;

  @NonNull
  public final LinearLayout discountCodeSection;

  @NonNull
  public final ConstraintLayout discountInfoContainer;

  /**
   * A LinearLayout found by ID and separate from the private rootView. bind searches only below
   * the root, so this must be a descendant and never the root itself.
   */
  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView orderDepositsHeader;

  @NonNull
  public final ImageView removeDiscountCode;

  /**
   * Typed as plain View, so any view class in the XML satisfies the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View selectedAddressBottomDivider;

  @NonNull
  public final View selectedAddressTopDivider;

  private ItemDiscuntCodeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonApplyCode, @NonNull TextView discountBottomInfo,
      @NonNull TextInputEditText discountCodeEditText, @NonNull TextInputLayout discountCodeInput,
      @NonNull LinearLayout discountCodeSection,
      @NonNull ConstraintLayout discountInfoContainer, @NonNull LinearLayout mainContainer,
      @NonNull TextView orderDepositsHeader, @NonNull ImageView removeDiscountCode,
      @NonNull View selectedAddressBottomDivider, @NonNull View selectedAddressTopDivider) {
    this.rootView = rootView;
    this.buttonApplyCode = buttonApplyCode;
    this.discountBottomInfo = discountBottomInfo;
    this.discountCodeEditText = discountCodeEditText;
    this.discountCodeInput = discountCodeInput;
    this.discountCodeSection = discountCodeSection;
    this.discountInfoContainer = discountInfoContainer;
    this.mainContainer = mainContainer;
    this.orderDepositsHeader = orderDepositsHeader;
    this.removeDiscountCode = removeDiscountCode;
    this.selectedAddressBottomDivider = selectedAddressBottomDivider;
    this.selectedAddressTopDivider = selectedAddressTopDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscuntCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be turned into LayoutParams, so they
    // are not kept on the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscuntCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so the layout's own root comes back for bind. The
    // manual addView afterwards does the attaching and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_discunt_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscuntCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, then breaks out of this labeled block on null, so the code after
    // the block knows which ID failed without a separate flag. The order follows the fields, so an
    // absent buttonApplyCode is reported before anything else.
    missingId: {
      id = R.id.buttonApplyCode;
      // findChildViewById is generic. A view with this ID but of another class throws
      // ClassCastException at this assignment rather than being reported as missing.
      MaterialButton buttonApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonApplyCode == null) {
        break missingId;
      }

      id = R.id.discountBottomInfo;
      TextView discountBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (discountBottomInfo == null) {
        break missingId;
      }

      id = R.id.discountCodeEditText;
      TextInputEditText discountCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (discountCodeEditText == null) {
        break missingId;
      }

      id = R.id.discountCodeInput;
      TextInputLayout discountCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (discountCodeInput == null) {
        break missingId;
      }

      id = R.id.discountCodeSection;
      LinearLayout discountCodeSection = ViewBindings.findChildViewById(rootView, id);
      if (discountCodeSection == null) {
        break missingId;
      }

      id = R.id.discountInfoContainer;
      ConstraintLayout discountInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountInfoContainer == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.orderDepositsHeader;
      TextView orderDepositsHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderDepositsHeader == null) {
        break missingId;
      }

      id = R.id.removeDiscountCode;
      ImageView removeDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (removeDiscountCode == null) {
        break missingId;
      }

      id = R.id.selectedAddressBottomDivider;
      View selectedAddressBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (selectedAddressBottomDivider == null) {
        break missingId;
      }

      id = R.id.selectedAddressTopDivider;
      View selectedAddressTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (selectedAddressTopDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemDiscuntCodeBinding((LinearLayout) rootView, buttonApplyCode,
          discountBottomInfo, discountCodeEditText, discountCodeInput, discountCodeSection,
          discountInfoContainer, mainContainer, orderDepositsHeader, removeDiscountCode,
          selectedAddressBottomDivider, selectedAddressTopDivider);
    }
    // Resolves the numeric ID to its package:type/entry resource name, so the exception text names
    // the missing view, for example ending in id/buttonApplyCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
