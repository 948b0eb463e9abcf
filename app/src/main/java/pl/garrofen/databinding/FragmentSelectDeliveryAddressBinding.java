/*
 * Binds fragment_select_delivery_address: a Next button, a ContentErrorView, a ProgressBar and a
 * RecyclerView under a ConstraintLayout root. inflate creates the view tree and always delegates
 * to bind, which finds the four children once and throws if any is absent, so a returned binding
 * never has null fields.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.garrofen.R;
import pl.garrofen.base.ui.view.errorview.ContentErrorView;

/**
 * Binding for fragment_select_delivery_address: the saved-address list of the Delivery tab, its error view and Next.
 */
public final class FragmentSelectDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final ContentErrorView errorView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Named recyclerview in lower case, matching the id R.id.recyclerview used in bind.
   */
  @NonNull
  public final RecyclerView recyclerview;

  private FragmentSelectDeliveryAddressBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonNext, @NonNull ContentErrorView errorView, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends LayoutParams to the root without attaching it; addView attaches only on request
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectDeliveryAddressBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so after a break it identifies the missing view.
    int id;
    // Lookups follow constructor order and the first miss wins, so if errorView and recyclerview
    // are both absent only errorView is reported.
    missingId: {
      id = R.id.buttonNext;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.errorView;
      ContentErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout.
      return new FragmentSelectDeliveryAddressBinding((ConstraintLayout) rootView, buttonNext, errorView, progressBar, recyclerview);
    }
    // Turns the id into a name like package:id/buttonNext so the message points at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
