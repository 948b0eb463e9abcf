/*
 * Keeps typed references to the 22 child views of the item_order_info layout, covering prices, the
 * order period, diet details, edit and delete buttons, an exclusions price block, a deposits
 * container and a RecyclerView. Either inflate overload builds the tree from that layout and
 * passes its root to bind, which also accepts an already inflated root. bind looks each child up
 * by id in alphabetical order, stops at the first one absent and throws. A returned binding
 * therefore has every field non-null and final.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.garrofen.R;

public final class ItemOrderInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier; being a View subclass, it is looked up and null-checked like the
   * visible children, so an id absent from the layout makes bind fail.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton buttonSelectOrderPeriod;

  @NonNull
  public final MaterialButton deleteDiet;

  /**
   * Only the reference is held; no rows are added here, so any content comes from callers.
   */
  @NonNull
  public final LinearLayout depositsContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout dietDepositsLayout;

  @NonNull
  public final ImageView dietImage;

  @NonNull
  public final TextView dietOwner;

  @NonNull
  public final TextView dietOwnerLabel;

  @NonNull
  public final MaterialButton editDiet;

  @NonNull
  public final TextView exclusionsDaysAndPrice;

  @NonNull
  public final TextView exclusionsPriceLabel;

  /**
   * A ConstraintLayout inside the root, separate from rootView and from the other inner layouts
   * dietDepositsLayout and orderInfoContainer; the three are told apart only by id.
   */
  @NonNull
  public final ConstraintLayout exclusionsPriceLayout;

  @NonNull
  public final TextView exclusionsPriceSum;

  @NonNull
  public final TextView normalDailyPrice;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final ConstraintLayout orderInfoContainer;

  /**
   * Bound without an adapter or layout manager; the caller must set both before it shows items.
   */
  @NonNull
  public final RecyclerView orderInfoRecyclerview;

  /**
   * Kept as a plain View, so only View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View orderInfoTopDivider;

  @NonNull
  public final TextView orderPeriod;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView textDaysAndPrice;

  /**
   * Takes the root and the 22 children in the same alphabetical order bind finds them. Many
   * parameters share the type TextView, so swapping two at the call site would still compile and
   * put views in the wrong fields; this list and the call in bind must stay matched.
   */
  private ItemOrderInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull MaterialButton buttonSelectOrderPeriod, @NonNull MaterialButton deleteDiet,
      @NonNull LinearLayout depositsContainer, @NonNull TextView description,
      @NonNull ConstraintLayout dietDepositsLayout, @NonNull ImageView dietImage,
      @NonNull TextView dietOwner, @NonNull TextView dietOwnerLabel,
      @NonNull MaterialButton editDiet, @NonNull TextView exclusionsDaysAndPrice,
      @NonNull TextView exclusionsPriceLabel, @NonNull ConstraintLayout exclusionsPriceLayout,
      @NonNull TextView exclusionsPriceSum, @NonNull TextView normalDailyPrice,
      @NonNull TextView oldPrice, @NonNull ConstraintLayout orderInfoContainer,
      @NonNull RecyclerView orderInfoRecyclerview, @NonNull View orderInfoTopDivider,
      @NonNull TextView orderPeriod, @NonNull TextView price, @NonNull TextView textDaysAndPrice) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buttonSelectOrderPeriod = buttonSelectOrderPeriod;
    this.deleteDiet = deleteDiet;
    this.depositsContainer = depositsContainer;
    this.description = description;
    this.dietDepositsLayout = dietDepositsLayout;
    this.dietImage = dietImage;
    this.dietOwner = dietOwner;
    this.dietOwnerLabel = dietOwnerLabel;
    this.editDiet = editDiet;
    this.exclusionsDaysAndPrice = exclusionsDaysAndPrice;
    this.exclusionsPriceLabel = exclusionsPriceLabel;
    this.exclusionsPriceLayout = exclusionsPriceLayout;
    this.exclusionsPriceSum = exclusionsPriceSum;
    this.normalDailyPrice = normalDailyPrice;
    this.oldPrice = oldPrice;
    this.orderInfoContainer = orderInfoContainer;
    this.orderInfoRecyclerview = orderInfoRecyclerview;
    this.orderInfoTopDivider = orderInfoTopDivider;
    this.orderPeriod = orderPeriod;
    this.price = price;
    this.textDaysAndPrice = textDaysAndPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact root view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment; the root then has
    // no parent layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but never lets the inflater attach; addView below
    // does that, so attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.item_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is shared by both inflate paths and can also be called directly on an already inflated
    // root.
    return bind(root);
  }

  @NonNull
  public static ItemOrderInfoBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.barrier;
      // Lookups run in alphabetical order of the ids, which decides which child an error names
      // when several are absent.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.buttonSelectOrderPeriod;
      MaterialButton buttonSelectOrderPeriod = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectOrderPeriod == null) {
        break missingId;
      }

      id = R.id.deleteDiet;
      MaterialButton deleteDiet = ViewBindings.findChildViewById(rootView, id);
      if (deleteDiet == null) {
        break missingId;
      }

      id = R.id.depositsContainer;
      LinearLayout depositsContainer = ViewBindings.findChildViewById(rootView, id);
      if (depositsContainer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dietDepositsLayout;
      ConstraintLayout dietDepositsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dietDepositsLayout == null) {
        break missingId;
      }

      id = R.id.dietImage;
      ImageView dietImage = ViewBindings.findChildViewById(rootView, id);
      if (dietImage == null) {
        break missingId;
      }

      id = R.id.dietOwner;
      TextView dietOwner = ViewBindings.findChildViewById(rootView, id);
      if (dietOwner == null) {
        break missingId;
      }

      id = R.id.dietOwnerLabel;
      TextView dietOwnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (dietOwnerLabel == null) {
        break missingId;
      }

      id = R.id.editDiet;
      MaterialButton editDiet = ViewBindings.findChildViewById(rootView, id);
      if (editDiet == null) {
        break missingId;
      }

      id = R.id.exclusionsDaysAndPrice;
      TextView exclusionsDaysAndPrice = ViewBindings.findChildViewById(rootView, id);
      if (exclusionsDaysAndPrice == null) {
        break missingId;
      }

      id = R.id.exclusionsPriceLabel;
      TextView exclusionsPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (exclusionsPriceLabel == null) {
        break missingId;
      }

      id = R.id.exclusionsPriceLayout;
      ConstraintLayout exclusionsPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (exclusionsPriceLayout == null) {
        break missingId;
      }

      id = R.id.exclusionsPriceSum;
      TextView exclusionsPriceSum = ViewBindings.findChildViewById(rootView, id);
      if (exclusionsPriceSum == null) {
        break missingId;
      }

      id = R.id.normalDailyPrice;
      TextView normalDailyPrice = ViewBindings.findChildViewById(rootView, id);
      if (normalDailyPrice == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.orderInfoContainer;
      ConstraintLayout orderInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoContainer == null) {
        break missingId;
      }

      id = R.id.orderInfoRecyclerview;
      // The RecyclerView is matched by id like any other child; its contents are not touched
      // during binding.
      RecyclerView orderInfoRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoRecyclerview == null) {
        break missingId;
      }

      id = R.id.orderInfoTopDivider;
      View orderInfoTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoTopDivider == null) {
        break missingId;
      }

      id = R.id.orderPeriod;
      TextView orderPeriod = ViewBindings.findChildViewById(rootView, id);
      if (orderPeriod == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.textDaysAndPrice;
      TextView textDaysAndPrice = ViewBindings.findChildViewById(rootView, id);
      if (textDaysAndPrice == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; a different root type throws ClassCastException
      // only after all 22 lookups succeeded.
      return new ItemOrderInfoBinding((ConstraintLayout) rootView, barrier,
          buttonSelectOrderPeriod, deleteDiet, depositsContainer, description, dietDepositsLayout,
          dietImage, dietOwner, dietOwnerLabel, editDiet, exclusionsDaysAndPrice,
          exclusionsPriceLabel, exclusionsPriceLayout, exclusionsPriceSum, normalDailyPrice,
          oldPrice, orderInfoContainer, orderInfoRecyclerview, orderInfoTopDivider, orderPeriod,
          price, textDaysAndPrice);
    }
    // Reached only by a break. If price and textDaysAndPrice are both absent, the lookups stop at
    // price, so the message ends with a name of the form package:id/price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
