/*
 * Binds the single spinnerContent text view of a plain text spinner row. inflate produces the row
 * layout and passes it to bind. bind looks the view up under the root and throws if it is absent;
 * otherwise it stores the view with the root in a binding whose fields never change afterwards.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.garrofen.R;

/**
 * Binding for item_spinner_input: one row of a plain text spinner.
 */
public final class ItemSpinnerInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spinnerContent;

  private ItemSpinnerInputBinding(@NonNull LinearLayout rootView, @NonNull TextView spinnerContent) {
    this.rootView = rootView;
    this.spinnerContent = spinnerContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so a null parent is only valid while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_spinner_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spinnerContent;
      // If a view of another type has this id, the assignment throws ClassCastException, since the
      // lookup's result is cast to TextView here.
      TextView spinnerContent = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContent == null) {
        break missingId;
      }

      return new ItemSpinnerInputBinding((LinearLayout) rootView, spinnerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

