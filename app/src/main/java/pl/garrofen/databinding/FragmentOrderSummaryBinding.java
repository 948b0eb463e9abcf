/*
 * Gives typed access to every view in the order summary screen's layout, so callers can skip
 * repeated ID lookups and casts. The inflate methods build the view tree from the
 * fragment_order_summary layout resource and pass its root to bind. bind looks up each required
 * child by ID in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that carries that ID's resource name. If every view is found, bind passes
 * them all to the private constructor, which stores them in final fields. The nested bottom bar is
 * wrapped in its own LayoutSummaryBottomBarBinding rather than kept as a plain View.
 */
package pl.garrofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.garrofen.R;
import pl.garrofen.base.ui.view.CustomToolbar;
import pl.garrofen.base.ui.view.errorview.ContentErrorView;
import pl.garrofen.base.ui.view.webview.ProgressWebView;

/**
 * Implements ViewBinding so getRoot exposes the layout's top view. Instances can only be made
 * through bind, directly or via inflate, because the constructor is private. A binding stays tied
 * to the one view tree it was bound to; a newly inflated tree needs a new bind call.
 */
public final class FragmentOrderSummaryBinding implements ViewBinding {
  /**
   * The top-level view handed to bind, returned by getRoot. bind casts the same rootView for the
   * constraintLayout field, so both fields refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * In this pair the name ending in Input is the edit text and the name ending in Layout is its
   * TextInputLayout wrapper. The address, city, company name, NIP number, password and post code
   * pairs use the reverse scheme, where Input names the wrapper.
   */
  @NonNull
  public final TextInputEditText addEmailInput;

  @NonNull
  public final TextInputLayout addEmailLayout;

  /**
   * Edit text inside addressInput. Set text here; set error or hint state on the addressInput
   * wrapper.
   */
  @NonNull
  public final TextInputEditText addressEditText;

  @NonNull
  public final TextInputLayout addressInput;

  @NonNull
  public final MaterialCardView bankTransferCard;

  @NonNull
  public final ConstraintLayout bankTransferPayment;

  @NonNull
  public final MaterialCardView cashCard;

  @NonNull
  public final ConstraintLayout cashPayment;

  @NonNull
  public final TextInputEditText cityEditText;

  @NonNull
  public final TextInputLayout cityInput;

  @NonNull
  public final TextInputEditText companyNameEditText;

  @NonNull
  public final TextInputLayout companyNameInput;

  /**
   * Separate from the recyclerview field: each is found by its own ID, and each needs its own
   * adapter.
   */
  @NonNull
  public final RecyclerView consentsRecyclerView;

  /**
   * Not a child found by ID: bind fills this with rootView itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView copyDataButtonIcon;

  @NonNull
  public final TextView copyDataButtonTitle;

  @NonNull
  public final LinearLayout copyInvoiceDataButton;

  @NonNull
  public final CheckBox createAccountCheckBox;

  /**
   * Stored as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * ContentErrorView comes from the app's base UI package; it is found like any other child and
   * must be present for bind to succeed.
   */
  @NonNull
  public final ContentErrorView errorView;

  @NonNull
  public final ImageView icOpenSpinnerImage;

  @NonNull
  public final View invoiceDataBottomDivider;

  @NonNull
  public final ConstraintLayout invoiceDataContainer;

  @NonNull
  public final TextView invoiceDataHeader;

  @NonNull
  public final View invoiceDataTopDivider;

  @NonNull
  public final ImageView marketingLoyaltyPointsIcon;

  @NonNull
  public final ConstraintLayout marketingLoyaltyPointsLayout;

  @NonNull
  public final TextView marketingLoyaltyPointsText;

  @NonNull
  public final TextInputEditText nipNumberEditText;

  @NonNull
  public final TextInputLayout nipNumberInput;

  @NonNull
  public final ConstraintLayout onlinePayment;

  @NonNull
  public final MaterialCardView onlinePaymentCard;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextInputEditText passwordEditText;

  /**
   * A ProgressWebView, not a text view, so any password information shown here goes through that
   * view's own API.
   */
  @NonNull
  public final ProgressWebView passwordInfo;

  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final View paymentBottomDivider;

  @NonNull
  public final ConstraintLayout paymentContainer;

  @NonNull
  public final TextView paymentHeader;

  @NonNull
  public final TextView paymentMethodName;

  @NonNull
  public final ProgressWebView paymentMethodsInfo;

  @NonNull
  public final ImageView paymentOperatorLogo;

  @NonNull
  public final ConstraintLayout paymentOptionView;

  @NonNull
  public final LinearLayout paymentOptions;

  @NonNull
  public final View paymentTopDivider;

  @NonNull
  public final TextInputEditText postCodeEditText;

  @NonNull
  public final TextInputLayout postCodeInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressBarOverlay;

  /**
   * A second list in the layout, distinct from consentsRecyclerView; the lowercase name matches
   * its layout ID.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextInputEditText repeatPasswordEditText;

  @NonNull
  public final TextInputLayout repeatPasswordInput;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds a nested binding rather than a View. Its root is the child with ID sendOrderLayout, and
   * the bottom bar's own children are reached through this object.
   */
  @NonNull
  public final LayoutSummaryBottomBarBinding sendOrderLayout;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView spinnerHeader;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final View userAccountBottomDivider;

  @NonNull
  public final ConstraintLayout userAccountContainer;

  @NonNull
  public final TextView userAccountHeader;

  @NonNull
  public final View userAccountTopDivider;

  /**
   * Takes one argument per field and assigns them unchanged. Many parameters share a type (View,
   * ConstraintLayout, TextView, TextInputEditText), so swapping two arguments at the call in bind
   * would still compile but bind the wrong views. Keep the order here and at that call in step.
   */
  private FragmentOrderSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText addEmailInput, @NonNull TextInputLayout addEmailLayout,
      @NonNull TextInputEditText addressEditText, @NonNull TextInputLayout addressInput,
      @NonNull MaterialCardView bankTransferCard,
      @NonNull ConstraintLayout bankTransferPayment, @NonNull MaterialCardView cashCard,
      @NonNull ConstraintLayout cashPayment, @NonNull TextInputEditText cityEditText,
      @NonNull TextInputLayout cityInput, @NonNull TextInputEditText companyNameEditText,
      @NonNull TextInputLayout companyNameInput, @NonNull RecyclerView consentsRecyclerView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView copyDataButtonIcon,
      @NonNull TextView copyDataButtonTitle, @NonNull LinearLayout copyInvoiceDataButton,
      @NonNull CheckBox createAccountCheckBox, @NonNull View divider,
      @NonNull ContentErrorView errorView, @NonNull ImageView icOpenSpinnerImage,
      @NonNull View invoiceDataBottomDivider, @NonNull ConstraintLayout invoiceDataContainer,
      @NonNull TextView invoiceDataHeader, @NonNull View invoiceDataTopDivider,
      @NonNull ImageView marketingLoyaltyPointsIcon,
      @NonNull ConstraintLayout marketingLoyaltyPointsLayout,
      @NonNull TextView marketingLoyaltyPointsText, @NonNull TextInputEditText nipNumberEditText,
      @NonNull TextInputLayout nipNumberInput, @NonNull ConstraintLayout onlinePayment,
      @NonNull MaterialCardView onlinePaymentCard, @NonNull ConstraintLayout parentLayout,
      @NonNull TextInputEditText passwordEditText, @NonNull ProgressWebView passwordInfo,
      @NonNull TextInputLayout passwordInput, @NonNull View paymentBottomDivider,
      @NonNull ConstraintLayout paymentContainer, @NonNull TextView paymentHeader,
      @NonNull TextView paymentMethodName, @NonNull ProgressWebView paymentMethodsInfo,
      @NonNull ImageView paymentOperatorLogo, @NonNull ConstraintLayout paymentOptionView,
      @NonNull LinearLayout paymentOptions, @NonNull View paymentTopDivider,
      @NonNull TextInputEditText postCodeEditText, @NonNull TextInputLayout postCodeInput,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout progressBarOverlay,
      @NonNull RecyclerView recyclerview, @NonNull TextInputEditText repeatPasswordEditText,
      @NonNull TextInputLayout repeatPasswordInput, @NonNull NestedScrollView scrollView,
      @NonNull LayoutSummaryBottomBarBinding sendOrderLayout, @NonNull Spinner spinner,
      @NonNull TextView spinnerHeader, @NonNull CustomToolbar toolbar,
      @NonNull View userAccountBottomDivider, @NonNull ConstraintLayout userAccountContainer,
      @NonNull TextView userAccountHeader, @NonNull View userAccountTopDivider) {
    // Every field is final and set exactly once here, so a binding never changes which views it
    // refers to after construction.
    this.rootView = rootView;
    this.addEmailInput = addEmailInput;
    this.addEmailLayout = addEmailLayout;
    this.addressEditText = addressEditText;
    this.addressInput = addressInput;
    this.bankTransferCard = bankTransferCard;
    this.bankTransferPayment = bankTransferPayment;
    this.cashCard = cashCard;
    this.cashPayment = cashPayment;
    this.cityEditText = cityEditText;
    this.cityInput = cityInput;
    this.companyNameEditText = companyNameEditText;
    this.companyNameInput = companyNameInput;
    this.consentsRecyclerView = consentsRecyclerView;
    this.constraintLayout = constraintLayout;
    this.copyDataButtonIcon = copyDataButtonIcon;
    this.copyDataButtonTitle = copyDataButtonTitle;
    this.copyInvoiceDataButton = copyInvoiceDataButton;
    this.createAccountCheckBox = createAccountCheckBox;
    this.divider = divider;
    this.errorView = errorView;
    this.icOpenSpinnerImage = icOpenSpinnerImage;
    this.invoiceDataBottomDivider = invoiceDataBottomDivider;
    this.invoiceDataContainer = invoiceDataContainer;
    this.invoiceDataHeader = invoiceDataHeader;
    this.invoiceDataTopDivider = invoiceDataTopDivider;
    this.marketingLoyaltyPointsIcon = marketingLoyaltyPointsIcon;
    this.marketingLoyaltyPointsLayout = marketingLoyaltyPointsLayout;
    this.marketingLoyaltyPointsText = marketingLoyaltyPointsText;
    this.nipNumberEditText = nipNumberEditText;
    this.nipNumberInput = nipNumberInput;
    this.onlinePayment = onlinePayment;
    this.onlinePaymentCard = onlinePaymentCard;
    this.parentLayout = parentLayout;
    this.passwordEditText = passwordEditText;
    this.passwordInfo = passwordInfo;
    this.passwordInput = passwordInput;
    this.paymentBottomDivider = paymentBottomDivider;
    this.paymentContainer = paymentContainer;
    this.paymentHeader = paymentHeader;
    this.paymentMethodName = paymentMethodName;
    this.paymentMethodsInfo = paymentMethodsInfo;
    this.paymentOperatorLogo = paymentOperatorLogo;
    this.paymentOptionView = paymentOptionView;
    this.paymentOptions = paymentOptions;
    this.paymentTopDivider = paymentTopDivider;
    this.postCodeEditText = postCodeEditText;
    this.postCodeInput = postCodeInput;
    this.progressBar = progressBar;
    this.progressBarOverlay = progressBarOverlay;
    this.recyclerview = recyclerview;
    this.repeatPasswordEditText = repeatPasswordEditText;
    this.repeatPasswordInput = repeatPasswordInput;
    this.scrollView = scrollView;
    this.sendOrderLayout = sendOrderLayout;
    this.spinner = spinner;
    this.spinnerHeader = spinnerHeader;
    this.toolbar = toolbar;
    this.userAccountBottomDivider = userAccountBottomDivider;
    this.userAccountContainer = userAccountContainer;
    this.userAccountHeader = userAccountHeader;
    this.userAccountTopDivider = userAccountTopDivider;
  }

  /**
   * Returns the same ConstraintLayout passed to bind. A fragment would typically return this from
   * onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With a null parent, LayoutInflater does not
   * turn the root element's layout attributes into LayoutParams, so the caller must set them when
   * adding the root to a container.
   */
  @NonNull
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. When it is non-null, it is used to
   * build the root's LayoutParams even if the root is not attached.
   */
  @NonNull
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. With true, LayoutInflater would return the parent
    // instead of the inflated root, and bind would then search the wrong tree and cast the parent
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_order_summary, parent, false);
    // Attaching here, after inflation, keeps root pointing at the layout's own top view. With a
    // null parent and attachToParent true, this addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching. bind only searches within root, so the attached state does not
    // affect which views are found.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be a ConstraintLayout containing every ID looked up below, or
   * the method throws. Lookups run in a fixed order and stop at the first failure. For example, if
   * both spinner and toolbar are absent, only spinner is reported, because it is checked first.
   */
  @NonNull
  public static FragmentOrderSummaryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and updated before each lookup, so after a break it still
    // holds the ID that was not found. The error message below is built from it.
    int id;
    // A break from this labeled block skips to the error path after it; the only normal exit is
    // the return at the end of the block.
    missingId: {
      id = R.id.addEmailInput;
      // findChildViewById returns null when no view with the ID exists within rootView. Its
      // generic return type is cast on assignment, so a view with the right ID but a different
      // class raises a ClassCastException here instead of taking the break.
      TextInputEditText addEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (addEmailInput == null) {
        break missingId;
      }

      id = R.id.addEmailLayout;
      TextInputLayout addEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (addEmailLayout == null) {
        break missingId;
      }

      id = R.id.addressEditText;
      TextInputEditText addressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.addressInput;
      TextInputLayout addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.bankTransferCard;
      MaterialCardView bankTransferCard = ViewBindings.findChildViewById(rootView, id);
      if (bankTransferCard == null) {
        break missingId;
      }

      id = R.id.bankTransferPayment;
      ConstraintLayout bankTransferPayment = ViewBindings.findChildViewById(rootView, id);
      if (bankTransferPayment == null) {
        break missingId;
      }

      id = R.id.cashCard;
      MaterialCardView cashCard = ViewBindings.findChildViewById(rootView, id);
      if (cashCard == null) {
        break missingId;
      }

      id = R.id.cashPayment;
      ConstraintLayout cashPayment = ViewBindings.findChildViewById(rootView, id);
      if (cashPayment == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      TextInputEditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.cityInput;
      TextInputLayout cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.companyNameEditText;
      TextInputEditText companyNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameEditText == null) {
        break missingId;
      }

      id = R.id.companyNameInput;
      TextInputLayout companyNameInput = ViewBindings.findChildViewById(rootView, id);
      if (companyNameInput == null) {
        break missingId;
      }

      // Each null check has the same shape: leave id set to the failing lookup and jump out, so
      // none of the later lookups run.
      id = R.id.consentsRecyclerView;
      RecyclerView consentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (consentsRecyclerView == null) {
        break missingId;
      }

      // Uses the root itself, so there is no lookup, no null check and no change to id. A root
      // that is not a ConstraintLayout fails here with a ClassCastException, not the missing-ID
      // error.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.copyDataButtonIcon;
      ImageView copyDataButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyDataButtonIcon == null) {
        break missingId;
      }

      id = R.id.copyDataButtonTitle;
      TextView copyDataButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (copyDataButtonTitle == null) {
        break missingId;
      }

      id = R.id.copyInvoiceDataButton;
      LinearLayout copyInvoiceDataButton = ViewBindings.findChildViewById(rootView, id);
      if (copyInvoiceDataButton == null) {
        break missingId;
      }

      id = R.id.createAccountCheckBox;
      CheckBox createAccountCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (createAccountCheckBox == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // All views are required. Removing any ID from the layout makes every bind call fail until
      // its lookup and field are removed too.
      id = R.id.errorView;
      ContentErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.icOpenSpinnerImage;
      ImageView icOpenSpinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (icOpenSpinnerImage == null) {
        break missingId;
      }

      id = R.id.invoiceDataBottomDivider;
      View invoiceDataBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDataBottomDivider == null) {
        break missingId;
      }

      id = R.id.invoiceDataContainer;
      ConstraintLayout invoiceDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDataContainer == null) {
        break missingId;
      }

      id = R.id.invoiceDataHeader;
      TextView invoiceDataHeader = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDataHeader == null) {
        break missingId;
      }

      id = R.id.invoiceDataTopDivider;
      View invoiceDataTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDataTopDivider == null) {
        break missingId;
      }

      id = R.id.marketingLoyaltyPointsIcon;
      ImageView marketingLoyaltyPointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (marketingLoyaltyPointsIcon == null) {
        break missingId;
      }

      id = R.id.marketingLoyaltyPointsLayout;
      ConstraintLayout marketingLoyaltyPointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketingLoyaltyPointsLayout == null) {
        break missingId;
      }

      id = R.id.marketingLoyaltyPointsText;
      TextView marketingLoyaltyPointsText = ViewBindings.findChildViewById(rootView, id);
      if (marketingLoyaltyPointsText == null) {
        break missingId;
      }

      id = R.id.nipNumberEditText;
      TextInputEditText nipNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (nipNumberEditText == null) {
        break missingId;
      }

      id = R.id.nipNumberInput;
      TextInputLayout nipNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (nipNumberInput == null) {
        break missingId;
      }

      id = R.id.onlinePayment;
      ConstraintLayout onlinePayment = ViewBindings.findChildViewById(rootView, id);
      if (onlinePayment == null) {
        break missingId;
      }

      id = R.id.onlinePaymentCard;
      MaterialCardView onlinePaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (onlinePaymentCard == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      // Found by ID like the plain views; the ProgressWebView cast happens on assignment, as with
      // the other typed lookups.
      id = R.id.passwordInfo;
      ProgressWebView passwordInfo = ViewBindings.findChildViewById(rootView, id);
      if (passwordInfo == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.paymentBottomDivider;
      View paymentBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentBottomDivider == null) {
        break missingId;
      }

      id = R.id.paymentContainer;
      ConstraintLayout paymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      id = R.id.paymentHeader;
      TextView paymentHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentHeader == null) {
        break missingId;
      }

      id = R.id.paymentMethodName;
      TextView paymentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodName == null) {
        break missingId;
      }

      id = R.id.paymentMethodsInfo;
      ProgressWebView paymentMethodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsInfo == null) {
        break missingId;
      }

      id = R.id.paymentOperatorLogo;
      ImageView paymentOperatorLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentOperatorLogo == null) {
        break missingId;
      }

      id = R.id.paymentOptionView;
      ConstraintLayout paymentOptionView = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionView == null) {
        break missingId;
      }

      id = R.id.paymentOptions;
      LinearLayout paymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptions == null) {
        break missingId;
      }

      id = R.id.paymentTopDivider;
      View paymentTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentTopDivider == null) {
        break missingId;
      }

      id = R.id.postCodeEditText;
      TextInputEditText postCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (postCodeEditText == null) {
        break missingId;
      }

      id = R.id.postCodeInput;
      TextInputLayout postCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (postCodeInput == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarOverlay;
      ConstraintLayout progressBarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOverlay == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.repeatPasswordEditText;
      TextInputEditText repeatPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordEditText == null) {
        break missingId;
      }

      id = R.id.repeatPasswordInput;
      TextInputLayout repeatPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordInput == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Looked up as a plain View, because the code only needs it as the root to hand to the
      // nested binding.
      id = R.id.sendOrderLayout;
      View sendOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendOrderLayout == null) {
        break missingId;
      }
      // Hands the bottom bar's root to LayoutSummaryBottomBarBinding.bind, which resolves that
      // part's children. The resulting binding, not the View, is passed to the constructor.
      LayoutSummaryBottomBarBinding binding_sendOrderLayout = LayoutSummaryBottomBarBinding.bind(sendOrderLayout);

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerHeader;
      TextView spinnerHeader = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userAccountBottomDivider;
      View userAccountBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (userAccountBottomDivider == null) {
        break missingId;
      }

      id = R.id.userAccountContainer;
      ConstraintLayout userAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (userAccountContainer == null) {
        break missingId;
      }

      id = R.id.userAccountHeader;
      TextView userAccountHeader = ViewBindings.findChildViewById(rootView, id);
      if (userAccountHeader == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every required view was found and had the
      // expected type.
      id = R.id.userAccountTopDivider;
      View userAccountTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (userAccountTopDivider == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameter order exactly. rootView is cast again
      // for the rootView field, so it and constraintLayout end up as the same object.
      return new FragmentOrderSummaryBinding((ConstraintLayout) rootView, addEmailInput,
          addEmailLayout, addressEditText, addressInput, bankTransferCard, bankTransferPayment,
          cashCard, cashPayment, cityEditText, cityInput, companyNameEditText, companyNameInput,
          consentsRecyclerView, constraintLayout, copyDataButtonIcon, copyDataButtonTitle,
          copyInvoiceDataButton, createAccountCheckBox, divider, errorView, icOpenSpinnerImage,
          invoiceDataBottomDivider, invoiceDataContainer, invoiceDataHeader, invoiceDataTopDivider,
          marketingLoyaltyPointsIcon, marketingLoyaltyPointsLayout, marketingLoyaltyPointsText,
          nipNumberEditText, nipNumberInput, onlinePayment, onlinePaymentCard, parentLayout,
          passwordEditText, passwordInfo, passwordInput, paymentBottomDivider, paymentContainer,
          paymentHeader, paymentMethodName, paymentMethodsInfo, paymentOperatorLogo,
          paymentOptionView, paymentOptions, paymentTopDivider, postCodeEditText, postCodeInput,
          progressBar, progressBarOverlay, recyclerview, repeatPasswordEditText,
          repeatPasswordInput, scrollView, binding_sendOrderLayout, spinner, spinnerHeader, toolbar,
          userAccountBottomDivider, userAccountContainer, userAccountHeader, userAccountTopDivider);
    }
    // Converts the numeric ID into its full resource name, in package:type/entry form; a missing
    // spinner, for example, gives a name ending in id/spinner. The message therefore names the
    // layout ID that must be added.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, thrown from the inflate
    // or bind call itself rather than later, when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
