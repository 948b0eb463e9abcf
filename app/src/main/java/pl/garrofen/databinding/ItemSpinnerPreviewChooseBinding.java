/*
 * Gives typed access to the title and name text views of a menu preview spinner row. Callers
 * either inflate the row, optionally adding it to a parent, or bind an existing view. Both paths
 * end in bind, which needs both views under the root and the root itself to be a LinearLayout.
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import pl.garrofen.R;

/**
 * Binding for item_spinner_preview_choose: a menu preview spinner row: what is chosen (title) and the choice (name).
 */
public final class ItemSpinnerPreviewChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView name;

  private ItemSpinnerPreviewChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView name) {
    this.rootView = rootView;
    this.title = title;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerPreviewChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerPreviewChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner_preview_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerPreviewChooseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run title first, then name. When both are absent, only title is reported, because
    // the break happens at the first null.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, so the @NonNull fields always hold
      // views.
      return new ItemSpinnerPreviewChooseBinding((LinearLayout) rootView, title, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
