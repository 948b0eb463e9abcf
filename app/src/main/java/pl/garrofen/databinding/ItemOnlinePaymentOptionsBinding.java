/*
 * Binds item_online_payment_options: a header TextView, a Spinner and an ImageView beside it,
 * under a LinearLayout root. inflate creates the view tree and always ends in bind, which finds
 * the three children once; the binding then gives typed access, and a layout missing any of them
 * fails at bind time.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.garrofen.R;

/**
 * Binding for item_online_payment_options: the saved-card picker of an order paid online.
 */
public final class ItemOnlinePaymentOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spinnerHeader;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final ImageView icOpenSpinnerImage;

  private ItemOnlinePaymentOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView spinnerHeader, @NonNull Spinner spinner, @NonNull ImageView icOpenSpinnerImage) {
    this.rootView = rootView;
    this.spinnerHeader = spinnerHeader;
    this.spinner = spinner;
    this.icOpenSpinnerImage = icOpenSpinnerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlinePaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: layout_ attributes on the root yield no LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlinePaymentOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams only; with attachToParent true it must not be null.
    View root = inflater.inflate(R.layout.item_online_payment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlinePaymentOptionsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error after a break can name it.
    int id;
    // Order is header, spinner, image; for example, if both spinner and image are missing, only
    // R.id.spinner is reported.
    missingId: {
      id = R.id.spinnerHeader;
      TextView spinnerHeader = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHeader == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.icOpenSpinnerImage;
      ImageView icOpenSpinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (icOpenSpinnerImage == null) {
        break missingId;
      }

      return new ItemOnlinePaymentOptionsBinding((LinearLayout) rootView, spinnerHeader, spinner, icOpenSpinnerImage);
    }
    // Resolves the id to a name like package:id/icOpenSpinnerImage for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

