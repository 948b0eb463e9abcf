/*
 * Binds fragment_menu_preview_page: a RecyclerView, a ContentErrorView and an included progress
 * bar held as its own ViewDarkProgressBarBinding. inflate produces the view tree and bind resolves
 * all three children once, storing them in final fields with the ConstraintLayout root, so
 * progressBar is a nested binding rather than a View field.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import pl.garrofen.R;
import pl.garrofen.base.ui.view.errorview.ContentErrorView;

/**
 * Binding for fragment_menu_preview_page: one day (or period) of the menu preview.
 */
public final class FragmentMenuPreviewPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the included view, not the view itself.
   */
  @NonNull
  public final ViewDarkProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ContentErrorView errorView;

  private FragmentMenuPreviewPageBinding(@NonNull ConstraintLayout rootView, @NonNull ViewDarkProgressBarBinding progressBar, @NonNull RecyclerView recyclerView, @NonNull ContentErrorView errorView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuPreviewPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuPreviewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams; the returned view is the layout root, attached by addView
    // only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu_preview_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuPreviewPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View progressBar_ = ViewBindings.findChildViewById(rootView, id);
      if (progressBar_ == null) {
        break missingId;
      }
      // The nested bind runs before the recyclerView and errorView lookups, so any failure inside
      // it surfaces ahead of theirs.
      ViewDarkProgressBarBinding progressBar = ViewDarkProgressBarBinding.bind(progressBar_);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ContentErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      return new FragmentMenuPreviewPageBinding((ConstraintLayout) rootView, progressBar, recyclerView, errorView);
    }
    // Hit only after a break; id then names the first missing of progressBar, recyclerView and
    // errorView, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
