/*
 * Exposes the labels, values, divider and wrapper of the fragment_macro_dialog layout as typed
 * fields. Inflation leads to bind, which checks ten ids below the root in a fixed order. bind
 * takes macroViewRoot directly from the root, which must be a ConstraintLayout. The first missing
 * id throws a NullPointerException carrying its resource name, so a returned binding never holds a
 * null view.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.garrofen.R;

public final class FragmentMacroDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each nutrient has a pair of TextViews, a label and a value: calories, carbohydrates, fat and
   * protein.
   */
  @NonNull
  public final TextView calories;

  @NonNull
  public final TextView caloriesValue;

  @NonNull
  public final TextView carbohydrates;

  @NonNull
  public final TextView carbohydratesValue;

  @NonNull
  public final TextView fat;

  @NonNull
  public final TextView fatValue;

  @NonNull
  public final View macroTopDivider;

  /**
   * Holds the same view as rootView and getRoot(), because bind assigns it from the root instead
   * of searching for it.
   */
  @NonNull
  public final ConstraintLayout macroViewRoot;

  /**
   * Declared as FrameLayout, so the view under percentageSummaryWrapper in the layout must be a
   * FrameLayout or one of its subclasses.
   */
  @NonNull
  public final FrameLayout percentageSummaryWrapper;

  @NonNull
  public final TextView protein;

  @NonNull
  public final TextView proteinValue;

  private FragmentMacroDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView calories,
      @NonNull TextView caloriesValue, @NonNull TextView carbohydrates,
      @NonNull TextView carbohydratesValue, @NonNull TextView fat, @NonNull TextView fatValue,
      @NonNull View macroTopDivider, @NonNull ConstraintLayout macroViewRoot,
      @NonNull FrameLayout percentageSummaryWrapper, @NonNull TextView protein,
      @NonNull TextView proteinValue) {
    // Only bind calls this, after all ten lookups have returned views, so none of the twelve
    // arguments is null.
    this.rootView = rootView;
    this.calories = calories;
    this.caloriesValue = caloriesValue;
    this.carbohydrates = carbohydrates;
    this.carbohydratesValue = carbohydratesValue;
    this.fat = fat;
    this.fatValue = fatValue;
    this.macroTopDivider = macroTopDivider;
    this.macroViewRoot = macroViewRoot;
    this.percentageSummaryWrapper = percentageSummaryWrapper;
    this.protein = protein;
    this.proteinValue = proteinValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMacroDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMacroDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is kept from attaching, so root is the layout's own ConstraintLayout. Attaching
    // is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_macro_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMacroDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Labels and values are looked up alternately. So if caloriesValue is missing, the error
      // names it even when every other view exists, because the search stops there.
      id = R.id.calories;
      TextView calories = ViewBindings.findChildViewById(rootView, id);
      if (calories == null) {
        break missingId;
      }

      id = R.id.caloriesValue;
      TextView caloriesValue = ViewBindings.findChildViewById(rootView, id);
      if (caloriesValue == null) {
        break missingId;
      }

      id = R.id.carbohydrates;
      TextView carbohydrates = ViewBindings.findChildViewById(rootView, id);
      if (carbohydrates == null) {
        break missingId;
      }

      id = R.id.carbohydratesValue;
      TextView carbohydratesValue = ViewBindings.findChildViewById(rootView, id);
      if (carbohydratesValue == null) {
        break missingId;
      }

      id = R.id.fat;
      TextView fat = ViewBindings.findChildViewById(rootView, id);
      if (fat == null) {
        break missingId;
      }

      id = R.id.fatValue;
      TextView fatValue = ViewBindings.findChildViewById(rootView, id);
      if (fatValue == null) {
        break missingId;
      }

      id = R.id.macroTopDivider;
      View macroTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (macroTopDivider == null) {
        break missingId;
      }

      // Taken from the root, not searched, because the lookup only finds views below rootView.
      // This cast throws ClassCastException on a root of the wrong type before
      // percentageSummaryWrapper is checked.
      ConstraintLayout macroViewRoot = (ConstraintLayout) rootView;

      id = R.id.percentageSummaryWrapper;
      FrameLayout percentageSummaryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (percentageSummaryWrapper == null) {
        break missingId;
      }

      id = R.id.protein;
      TextView protein = ViewBindings.findChildViewById(rootView, id);
      if (protein == null) {
        break missingId;
      }

      id = R.id.proteinValue;
      TextView proteinValue = ViewBindings.findChildViewById(rootView, id);
      if (proteinValue == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through macroViewRoot, as a named field; both
      // refer to one object.
      return new FragmentMacroDialogBinding((ConstraintLayout) rootView, calories, caloriesValue,
          carbohydrates, carbohydratesValue, fat, fatValue, macroTopDivider, macroViewRoot,
          percentageSummaryWrapper, protein, proteinValue);
    }
    // id still holds the value set just before the lookup that failed. For example, a missing
    // fatValue gives a message naming R.id.fatValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
