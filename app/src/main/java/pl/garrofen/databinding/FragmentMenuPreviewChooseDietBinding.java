/*
 * Binds the views of fragment_menu_preview_choose_diet: a toolbar and four Spinner selectors
 * (diet, variant, caloric variant, period), each paired with an ImageView named as its opener.
 * inflate creates the layout and hands it to bind, and bind can also wrap a view inflated
 * elsewhere. All nine child views are found once at bind time and kept in final fields, so a
 * binding stays tied to that one view tree.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import pl.garrofen.R;
import pl.garrofen.base.ui.view.CustomToolbar;

/**
 * Binding for fragment_menu_preview_choose_diet: the menu preview's diet, variant, calories and period choice.
 */
public final class FragmentMenuPreviewChooseDietBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Spinners and images come in pairs; bind checks each spinner just before its image, so the ids
   * stay grouped in lookup order.
   */
  @NonNull
  public final Spinner dietsSpinner;

  @NonNull
  public final ImageView openDietsSpinnerImage;

  @NonNull
  public final Spinner dietVariantsSpinner;

  @NonNull
  public final ImageView openDietVariantSpinnerImage;

  @NonNull
  public final Spinner dietCaloricVariantsSpinner;

  @NonNull
  public final ImageView openCaloricVariantsSpinnerImage;

  @NonNull
  public final Spinner dietPeriodsSpinner;

  @NonNull
  public final ImageView openPeriodsSpinnerImage;

  /**
   * Only bind calls this, after every argument was found, so no field is ever null.
   */
  private FragmentMenuPreviewChooseDietBinding(@NonNull ConstraintLayout rootView, @NonNull CustomToolbar toolbar, @NonNull Spinner dietsSpinner, @NonNull ImageView openDietsSpinnerImage, @NonNull Spinner dietVariantsSpinner, @NonNull ImageView openDietVariantSpinnerImage, @NonNull Spinner dietCaloricVariantsSpinner, @NonNull ImageView openCaloricVariantsSpinnerImage, @NonNull Spinner dietPeriodsSpinner, @NonNull ImageView openPeriodsSpinnerImage) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.dietsSpinner = dietsSpinner;
    this.openDietsSpinnerImage = openDietsSpinnerImage;
    this.dietVariantsSpinner = dietVariantsSpinner;
    this.openDietVariantSpinnerImage = openDietVariantSpinnerImage;
    this.dietCaloricVariantsSpinner = dietCaloricVariantsSpinner;
    this.openCaloricVariantsSpinnerImage = openCaloricVariantsSpinnerImage;
    this.dietPeriodsSpinner = dietPeriodsSpinner;
    this.openPeriodsSpinnerImage = openPeriodsSpinnerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuPreviewChooseDietBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have nothing to build
    // LayoutParams from and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuPreviewChooseDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attachment is done by addView so the returned view is
    // always the layout root, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_menu_preview_choose_diet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuPreviewChooseDietBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it names the view that was not found.
    int id;
    // Order matters: the toolbar is checked first, so a layout missing both the toolbar and
    // dietPeriodsSpinner reports only R.id.toolbar.
    missingId: {
      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.dietsSpinner;
      Spinner dietsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dietsSpinner == null) {
        break missingId;
      }

      id = R.id.openDietsSpinnerImage;
      ImageView openDietsSpinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (openDietsSpinnerImage == null) {
        break missingId;
      }

      id = R.id.dietVariantsSpinner;
      Spinner dietVariantsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dietVariantsSpinner == null) {
        break missingId;
      }

      id = R.id.openDietVariantSpinnerImage;
      ImageView openDietVariantSpinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (openDietVariantSpinnerImage == null) {
        break missingId;
      }

      id = R.id.dietCaloricVariantsSpinner;
      Spinner dietCaloricVariantsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dietCaloricVariantsSpinner == null) {
        break missingId;
      }

      id = R.id.openCaloricVariantsSpinnerImage;
      ImageView openCaloricVariantsSpinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (openCaloricVariantsSpinnerImage == null) {
        break missingId;
      }

      id = R.id.dietPeriodsSpinner;
      Spinner dietPeriodsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dietPeriodsSpinner == null) {
        break missingId;
      }

      id = R.id.openPeriodsSpinnerImage;
      ImageView openPeriodsSpinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (openPeriodsSpinnerImage == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast assumes the root is a
      // ConstraintLayout.
      return new FragmentMenuPreviewChooseDietBinding((ConstraintLayout) rootView, toolbar, dietsSpinner, openDietsSpinnerImage, dietVariantsSpinner, openDietVariantSpinnerImage, dietCaloricVariantsSpinner, openCaloricVariantsSpinnerImage, dietPeriodsSpinner, openPeriodsSpinnerImage);
    }
    // getResourceName gives the package:type/entry form, so the error reads like Missing required
    // view with ID: package:id/dietsSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
