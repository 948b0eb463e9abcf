/*
 * Wraps the three icon controls of item_select_meal_controls in one object, so callers reach them
 * as typed fields instead of repeated lookups. Both inflate overloads lead into bind. bind finds
 * each control under the root and throws, naming the first absent id, if one is missing. Otherwise
 * it builds the instance through the private constructor, so bind is the only way to obtain one.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import pl.garrofen.R;

/**
 * Binding for item_select_meal_controls: the list/grid and expand-all controls above a meal list.
 */
public final class ItemSelectMealControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listViewButton;

  @NonNull
  public final ImageView gridViewButton;

  @NonNull
  public final ImageView expandCollapseButton;

  private ItemSelectMealControlsBinding(@NonNull LinearLayout rootView, @NonNull ImageView listViewButton, @NonNull ImageView gridViewButton, @NonNull ImageView expandCollapseButton) {
    this.rootView = rootView;
    this.listViewButton = listViewButton;
    this.gridViewButton = gridViewButton;
    this.expandCollapseButton = expandCollapseButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectMealControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMealControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself, so the parent only supplies
    // layout params. If attachToParent is true, parent must not be null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.item_select_meal_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMealControlsBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before each lookup so that a break leaves it naming the view not found.
    // With gridViewButton absent, the message ends in that id's resource name.
    missingId: {
      id = R.id.listViewButton;
      ImageView listViewButton = ViewBindings.findChildViewById(rootView, id);
      if (listViewButton == null) {
        break missingId;
      }

      id = R.id.gridViewButton;
      ImageView gridViewButton = ViewBindings.findChildViewById(rootView, id);
      if (gridViewButton == null) {
        break missingId;
      }

      id = R.id.expandCollapseButton;
      ImageView expandCollapseButton = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemSelectMealControlsBinding((LinearLayout) rootView, listViewButton, gridViewButton, expandCollapseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
