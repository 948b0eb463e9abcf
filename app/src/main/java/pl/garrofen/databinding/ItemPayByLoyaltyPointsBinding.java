/*
 * Holds typed references to the views of the item_pay_by_loyalty_points layout, so callers can
 * reach its price texts, points texts, checkbox, dividers and section containers directly. Both
 * inflate overloads build the view tree from the layout and pass its root to bind. bind looks up
 * thirteen child views by id in a fixed order, then either builds the binding or throws, naming
 * the first id it could not find. The constructor is private, so bind is the only way to get an
 * instance.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.garrofen.R;

public final class ItemPayByLoyaltyPointsBinding implements ViewBinding {
  /**
   * The root of the inflated tree is kept private and exposed through getRoot; the child views
   * below are public final fields instead.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ConstraintLayout duePaymentSection;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final CheckBox payByPointsCheckBox;

  @NonNull
  public final ConstraintLayout payByPointsSection;

  @NonNull
  public final View payByPointsSectionBottomDivider;

  @NonNull
  public final View payByPointsSectionTopDivider;

  @NonNull
  public final TextView pointsAndAmount;

  @NonNull
  public final TextView pointsExchangeRate;

  @NonNull
  public final TextView pointsPaymentDescription;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only after every argument has passed its null check, so each field
   * refers to a view that was actually found.
   */
  private ItemPayByLoyaltyPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionText, @NonNull ConstraintLayout duePaymentSection,
      @NonNull ImageView icon, @NonNull TextView oldPrice, @NonNull CheckBox payByPointsCheckBox,
      @NonNull ConstraintLayout payByPointsSection,
      @NonNull View payByPointsSectionBottomDivider, @NonNull View payByPointsSectionTopDivider,
      @NonNull TextView pointsAndAmount, @NonNull TextView pointsExchangeRate,
      @NonNull TextView pointsPaymentDescription, @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.duePaymentSection = duePaymentSection;
    this.icon = icon;
    this.oldPrice = oldPrice;
    this.payByPointsCheckBox = payByPointsCheckBox;
    this.payByPointsSection = payByPointsSection;
    this.payByPointsSectionBottomDivider = payByPointsSectionBottomDivider;
    this.payByPointsSectionTopDivider = payByPointsSectionTopDivider;
    this.pointsAndAmount = pointsAndAmount;
    this.pointsExchangeRate = pointsExchangeRate;
    this.pointsPaymentDescription = pointsPaymentDescription;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ItemPayByLoyaltyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayByLoyaltyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off during inflation. A non-null parent still supplies the layout
    // params that the root is built with.
    View root = inflater.inflate(R.layout.item_pay_by_loyalty_points, parent, false);
    // Passing true requires a non-null parent, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws instead of returning null. If one of these ids is dropped or renamed in the layout, the
   * failure shows up at bind time rather than at first use.
   */
  @NonNull
  public static ItemPayByLoyaltyPointsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Each lookup that finds nothing breaks out of this labelled block, which skips the return and
    // falls through to the throw below. Reaching the end means all thirteen views exist.
    missingId: {
      // The lookup order decides which id gets reported. If both icon and title are absent, the
      // break happens at icon, so only icon is named.
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.duePaymentSection;
      ConstraintLayout duePaymentSection = ViewBindings.findChildViewById(rootView, id);
      if (duePaymentSection == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.payByPointsCheckBox;
      CheckBox payByPointsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (payByPointsCheckBox == null) {
        break missingId;
      }

      id = R.id.payByPointsSection;
      ConstraintLayout payByPointsSection = ViewBindings.findChildViewById(rootView, id);
      if (payByPointsSection == null) {
        break missingId;
      }

      id = R.id.payByPointsSectionBottomDivider;
      View payByPointsSectionBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (payByPointsSectionBottomDivider == null) {
        break missingId;
      }

      id = R.id.payByPointsSectionTopDivider;
      View payByPointsSectionTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (payByPointsSectionTopDivider == null) {
        break missingId;
      }

      id = R.id.pointsAndAmount;
      TextView pointsAndAmount = ViewBindings.findChildViewById(rootView, id);
      if (pointsAndAmount == null) {
        break missingId;
      }

      id = R.id.pointsExchangeRate;
      TextView pointsExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (pointsExchangeRate == null) {
        break missingId;
      }

      id = R.id.pointsPaymentDescription;
      TextView pointsPaymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (pointsPaymentDescription == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, even when every child was found.
      return new ItemPayByLoyaltyPointsBinding((ConstraintLayout) rootView, descriptionText,
          duePaymentSection, icon, oldPrice, payByPointsCheckBox, payByPointsSection,
          payByPointsSectionBottomDivider, payByPointsSectionTopDivider, pointsAndAmount,
          pointsExchangeRate, pointsPaymentDescription, price, title);
    }
    // id still holds the id of the view that was not found. For a missing price view, the message
    // ends with the full resource name of the price id (package, type and entry).
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
