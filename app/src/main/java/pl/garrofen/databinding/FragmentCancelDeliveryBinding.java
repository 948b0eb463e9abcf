/*
 * Binds the views of the fragment_cancel_delivery layout, found under a RelativeLayout root, into
 * thirteen final fields. Both inflate overloads inflate that layout and delegate to bind. bind
 * searches for each child by id in field order and casts the root only after all thirteen are
 * found. The first id that comes back null stops the lookups, and the exception names that id, so
 * a returned binding always has every view present.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.garrofen.R;
import pl.garrofen.base.ui.view.CustomToolbar;
import pl.garrofen.feature.canceldelivery.ui.view.CancelDeliveryCalendarView;

public final class FragmentCancelDeliveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id anywhere under the root, the same way as oneDiet. The binding records no link
   * between either button and radioGroup.
   */
  @NonNull
  public final AppCompatRadioButton allDiet;

  @NonNull
  public final TextView deliveryMoveTextView;

  @NonNull
  public final Spinner dietsSpinner;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The lookup hands back whatever view carries this id. If the layout places a view of another
   * class there, assigning it to this type throws ClassCastException.
   */
  @NonNull
  public final CancelDeliveryCalendarView newCalendarView;

  @NonNull
  public final MaterialButton nextConfirmButton;

  @NonNull
  public final AppCompatRadioButton oneDiet;

  /**
   * Declared as a plain View, so only View methods are available unless the caller casts. Any view
   * class under this id satisfies the lookup.
   */
  @NonNull
  public final View openDietsSpinnerDivider;

  @NonNull
  public final ImageView openDietsSpinnerImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CustomToolbar toolbar;

  private FragmentCancelDeliveryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatRadioButton allDiet, @NonNull TextView deliveryMoveTextView,
      @NonNull Spinner dietsSpinner, @NonNull TextView infoTextView,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull CancelDeliveryCalendarView newCalendarView,
      @NonNull MaterialButton nextConfirmButton, @NonNull AppCompatRadioButton oneDiet,
      @NonNull View openDietsSpinnerDivider, @NonNull ImageView openDietsSpinnerImage,
      @NonNull ProgressBar progressBar, @NonNull RadioGroup radioGroup,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.allDiet = allDiet;
    this.deliveryMoveTextView = deliveryMoveTextView;
    this.dietsSpinner = dietsSpinner;
    this.infoTextView = infoTextView;
    this.nestedScrollView = nestedScrollView;
    this.newCalendarView = newCalendarView;
    this.nextConfirmButton = nextConfirmButton;
    this.oneDiet = oneDiet;
    this.openDietsSpinnerDivider = openDietsSpinnerDivider;
    this.openDietsSpinnerImage = openDietsSpinnerImage;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The caller adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; adding the view is a
    // separate step, guarded by the flag. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_cancel_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id set to the view that was absent. For
    // example, if allDiet through nextConfirmButton are found but oneDiet is not, id equals
    // R.id.oneDiet and the exception names it. Later views are never searched.
    missingId: {
      id = R.id.allDiet;
      AppCompatRadioButton allDiet = ViewBindings.findChildViewById(rootView, id);
      if (allDiet == null) {
        break missingId;
      }

      id = R.id.deliveryMoveTextView;
      TextView deliveryMoveTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMoveTextView == null) {
        break missingId;
      }

      id = R.id.dietsSpinner;
      Spinner dietsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dietsSpinner == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.newCalendarView;
      CancelDeliveryCalendarView newCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (newCalendarView == null) {
        break missingId;
      }

      id = R.id.nextConfirmButton;
      MaterialButton nextConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (nextConfirmButton == null) {
        break missingId;
      }

      id = R.id.oneDiet;
      AppCompatRadioButton oneDiet = ViewBindings.findChildViewById(rootView, id);
      if (oneDiet == null) {
        break missingId;
      }

      id = R.id.openDietsSpinnerDivider;
      View openDietsSpinnerDivider = ViewBindings.findChildViewById(rootView, id);
      if (openDietsSpinnerDivider == null) {
        break missingId;
      }

      id = R.id.openDietsSpinnerImage;
      ImageView openDietsSpinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (openDietsSpinnerImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all children have been found. A root
      // of another class throws ClassCastException rather than the missing-view exception.
      return new FragmentCancelDeliveryBinding((RelativeLayout) rootView, allDiet,
          deliveryMoveTextView, dietsSpinner, infoTextView, nestedScrollView, newCalendarView,
          nextConfirmButton, oneDiet, openDietsSpinnerDivider, openDietsSpinnerImage, progressBar,
          radioGroup, toolbar);
    }
    // Only a break reaches this line. getResourceName turns the numeric id into its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
