/*
 * Binds an already inflated bottom_bar_next_step layout; with no inflate method in this class, the
 * caller supplies the view and bind finds buttonNext under it.
 */
package pl.garrofen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.garrofen.R;

/** View binding of layout bottom_bar_next_step (the "next" bar under an order step). */
public final class BottomBarNextStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  private BottomBarNextStepBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonNext) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarNextStepBinding bind(@NonNull View rootView) {
    MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, R.id.buttonNext);
    if (buttonNext == null) {
      // Fails at bind time with the full resource name, of the form package:id/buttonNext, rather
      // than returning a binding whose button is null.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.buttonNext)));
    }
    // The cast assumes the root is a LinearLayout; any other type throws ClassCastException.
    return new BottomBarNextStepBinding((LinearLayout) rootView, buttonNext);
  }
}
