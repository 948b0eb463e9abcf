/*
 * Binds the search-bar layout: a LinearLayout root holding the searchQuery EditText. Callers reach
 * the field through searchQuery, for example to read or watch its text. bind refuses to build the
 * binding unless that EditText is found under the root.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.garrofen.R;

/**
 * Binding for view_search_bar: a search field (included as "searchBar").
 */
public final class ViewSearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchQuery;

  private ViewSearchBarBinding(@NonNull LinearLayout rootView, @NonNull EditText searchQuery) {
    this.rootView = rootView;
    this.searchQuery = searchQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the bar detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the LinearLayout that bind casts;
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.view_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchQuery;
      // The lookup runs below rootView; a missing field breaks out of the block with id still set.
      EditText searchQuery = ViewBindings.findChildViewById(rootView, id);
      if (searchQuery == null) {
        break missingId;
      }

      return new ViewSearchBarBinding((LinearLayout) rootView, searchQuery);
    }
    // The message is built from the failed id's resource name rather than its raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
