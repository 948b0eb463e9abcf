/*
 * Gives typed access to the views of one menu page layout, R.layout.fragment_menu_page, rooted in
 * a ConstraintLayout. bind resolves the error view, padding view and recycler by ID, reuses the
 * root as menuPageContent, and builds the immutable binding; inflate only inflates and delegates
 * to bind.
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

import pl.garrofen.R;
import pl.garrofen.base.ui.view.errorview.ContentErrorView;

public final class FragmentMenuPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentErrorView errorView;

  /**
   * The same object as rootView and getRoot(), so changes through either reference affect one
   * view.
   */
  @NonNull
  public final ConstraintLayout menuPageContent;

  @NonNull
  public final View paddingView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMenuPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentErrorView errorView, @NonNull ConstraintLayout menuPageContent,
      @NonNull View paddingView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.menuPageContent = menuPageContent;
    this.paddingView = paddingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used here only for layout params; it receives the root only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuPageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.errorView;
      ContentErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The root is cast directly; a root of any other type throws ClassCastException even though
      // errorView was already found.
      ConstraintLayout menuPageContent = (ConstraintLayout) rootView;

      id = R.id.paddingView;
      View paddingView = ViewBindings.findChildViewById(rootView, id);
      if (paddingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The generic lookup casts to RecyclerView at assignment, so a view with this ID but of
      // another type throws ClassCastException rather than breaking out.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentMenuPageBinding((ConstraintLayout) rootView, errorView, menuPageContent,
          paddingView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
