/*
 * Exposes the bar's button and price text through bind, which works differently from the other
 * bindings here. It looks up both views with findViewById before checking, then reports one
 * missing id. Only the three-argument inflate exists, so callers must always pass a parent (or
 * null) and an attach flag.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import pl.garrofen.R;

/**
 * Typed references to the views of R.layout.layout_summary_bottom_bar (the order summary's bottom bar: the price to
 * pay and the send-order button), in the form view binding generates.
 */
public final class LayoutSummaryBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSendOrder;

  @NonNull
  public final TextView summaryPrice;

  private LayoutSummaryBottomBarBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonSendOrder,
      @NonNull TextView summaryPrice) {
    this.rootView = rootView;
    this.buttonSendOrder = buttonSendOrder;
    this.summaryPrice = summaryPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSummaryBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and adds the root itself when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_summary_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSummaryBottomBarBinding bind(@NonNull View rootView) {
    // findViewById also matches rootView itself, unlike the child-only lookups of the other
    // bindings.
    MaterialButton buttonSendOrder = rootView.findViewById(R.id.buttonSendOrder);
    TextView summaryPrice = rootView.findViewById(R.id.summaryPrice);
    if (buttonSendOrder == null || summaryPrice == null) {
      // When both views are absent, the ternary reports buttonSendOrder, since it is tested first.
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(buttonSendOrder == null ? R.id.buttonSendOrder : R.id.summaryPrice));
    }
    // The root must be a ConstraintLayout for this cast.
    return new LayoutSummaryBottomBarBinding((ConstraintLayout) rootView, buttonSendOrder, summaryPrice);
  }
}
