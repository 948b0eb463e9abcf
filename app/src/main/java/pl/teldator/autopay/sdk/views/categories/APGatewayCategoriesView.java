/*
 * Splits a list of payment gateways into four category sub-views (Google Pay, BLIK, bank transfer
 * grid and payment card), shows the content of one chosen category at a time and passes user
 * actions on to a callback. setData skips invalid gateways, groups the rest by type and gives each
 * group to its sub-view through the set*Gateways methods, which hide a category whose group is
 * empty. A category click records its view id in currentViewId, expands that sub-view, switches
 * the others and shows the back button; the back button collapses everything again. The grouped
 * lists, the config and currentViewId are written to a Bundle and replayed through the same
 * setters on restore. Whether Google Pay stays visible is settled later by an asynchronous
 * isReadyToPay query.
 */
package pl.teldator.autopay.sdk.views.categories;

import payment.flow.GooglePayHelper;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.IsReadyToPayRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.exceptions.APConfigurationException;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway.APGatewayTypeEnum;
import pl.teldator.autopay.sdk.utils.APLog;
import pl.teldator.autopay.sdk.views.banktransfergrid.APBankTransferGridView;
import pl.teldator.autopay.sdk.views.base.APBaseView;
import pl.teldator.autopay.sdk.views.blik.APBlikView;
import pl.teldator.autopay.sdk.views.googlepay.APGooglePayView;
import pl.teldator.autopay.sdk.views.paymentcard.APPaymentCardView;

/**
 * <code>APGatewayCategoriesView</code> is extended <code>APBaseView</code> class.
 * Allows to display payment categories.
 *
 * @see APBaseView
 */

public final class APGatewayCategoriesView extends APBaseView {
    /**
     * Log tag passed to every APLog call in this class.
     */
    private static final String TAG = "APGatewayCategoriesView";

    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState; a key changed in one
     * method must be changed in the other, or restore finds nothing.
     */
    private static final String SUPER_STATE_KEY = "SUPER_STATE_KEY";
    private static final String CURRENT_VIEW_ID_KEY = "CURRENT_VIEW_ID_KEY";
    private static final String AP_CONFIG_KEY = "AP_CONFIG_KEY";
    private static final String GOOGLE_PAY_LIST_KEY = "GOOGLE_PAY_LIST_KEY";
    private static final String BLIK_LIST_KEY = "BLIK_LIST_KEY";
    private static final String BANK_TRANSFER_LIST_KEY = "BANK_TRANSFER_LIST_KEY";
    private static final String CARD_LIST_KEY = "CARD_LIST_KEY";

    /**
     * Assigned only in setUpViews; apart from changeBackButtonState, the methods below use these
     * without null checks, so setUpViews must have run first.
     */
    public APGooglePayView googlePayView;
    public APBlikView blikView;
    public APBankTransferGridView bankTransferGridView;
    public APPaymentCardView paymentCardView;
    public AppCompatButton backButton;

    /**
     * Hold the last group handed to each set*Gateways method, by reference and not copied, so that
     * onSaveInstanceState can write them out.
     */
    public ArrayList<APGateway> googlePayList = new ArrayList<>();
    public ArrayList<APGateway> blikList = new ArrayList<>();
    public ArrayList<APGateway> bankTransferList = new ArrayList<>();
    public ArrayList<APGateway> cardList = new ArrayList<>();
    /**
     * Stored by setGooglePayGateways and read later by setPaymentCardGateways, so Google Pay
     * gateways must be set before card gateways.
     */
    public APConfig config;

    public APGatewayCategoriesViewCallback callback;

    /**
     * Zero means no category is open; otherwise it holds the view id of the open sub-view, as set
     * by setVisibleLayoutWithContent.
     */
    public int currentViewId = 0;

    public APGatewayCategoriesView(Context context) {
        super(context);
    }

    public APGatewayCategoriesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APGatewayCategoriesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public APGatewayCategoriesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * @hide
     */
    @Override
    public void setUpViews() {
        // These lookups only succeed after setLayout has inflated the layout into this view.
        googlePayView = findViewById(R.id.ap_google_pay);
        blikView = findViewById(R.id.ap_blik);
        bankTransferGridView = findViewById(R.id.ap_bank_transfer_grid);
        paymentCardView = findViewById(R.id.ap_payment_card);
        backButton = findViewById(R.id.ap_back_button);

        // Each category click resolves to setVisibleLayoutWithContent with that sub-view's own id.
        googlePayView.setOnClickListener(this::onGooglePayClick);
        blikView.setOnClickListener(this::onBlikClick);
        bankTransferGridView.setOnClickListener(this::onBankTransferClick);
        paymentCardView.setOnClickListener(this::onPaymentCardClick);
        backButton.setOnClickListener(this::onBackButtonClick);
    }

    /**
     * @hide
     */
    @Override
    public void setLayout(Context context) {
        LinearLayout.inflate(context, R.layout.ap_layout_gateway_categories, this);
    }

    /**
     * @hide
     */
    @Override
    public Parcelable onSaveInstanceState() {
        // The parent state is nested in the Bundle under SUPER_STATE_KEY so that
        // onRestoreInstanceState can unwrap it and hand it back to the parent.
        Parcelable parcelable = super.onSaveInstanceState();

        Bundle bundle = new Bundle();
        bundle.putParcelable(SUPER_STATE_KEY, parcelable);
        bundle.putParcelable(AP_CONFIG_KEY, config);
        bundle.putParcelableArrayList(GOOGLE_PAY_LIST_KEY, googlePayList);
        bundle.putParcelableArrayList(BLIK_LIST_KEY, blikList);
        bundle.putParcelableArrayList(BANK_TRANSFER_LIST_KEY, bankTransferList);
        bundle.putParcelableArrayList(CARD_LIST_KEY, cardList);
        bundle.putInt(CURRENT_VIEW_ID_KEY, currentViewId);

        return bundle;
    }

    /**
     * @hide
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle is unpacked here; any other state object goes to the parent unchanged.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;

            Parcelable superState = bundle.getParcelable(SUPER_STATE_KEY);

            config = bundle.getParcelable(AP_CONFIG_KEY);

            // The lists must come back non-null, because every set*Gateways method calls isEmpty
            // on its list.
            googlePayList = bundle.getParcelableArrayList(GOOGLE_PAY_LIST_KEY);
            blikList = bundle.getParcelableArrayList(BLIK_LIST_KEY);
            bankTransferList = bundle.getParcelableArrayList(BANK_TRANSFER_LIST_KEY);
            cardList = bundle.getParcelableArrayList(CARD_LIST_KEY);

            currentViewId = bundle.getInt(CURRENT_VIEW_ID_KEY, 0);

            // Data is replayed in the same order as in setData, with Google Pay first, so that
            // config is in place before setPaymentCardGateways reads it.
            setGooglePayGateways(googlePayList, config);
            setBlikGateways(blikList);
            setBankTransferGateways(bankTransferList);
            setPaymentCardGateways(cardList);

            // Reopens the saved category; a saved 0 collapses everything instead. With a callback
            // set, this reports onCategorySelected again.
            setVisibleLayoutWithContent(currentViewId);

            // Swaps in the unwrapped parent state so the parent class never sees this view's own
            // Bundle.
            state = superState;
        }

        super.onRestoreInstanceState(state);
    }

    /**
     * @hide
     */
    @Override
    public void setUpAttributes(Context context, AttributeSet attrs) {
        // With no XML attributes, no styling is applied and the categories are not reset from
        // here.
        if (attrs == null) {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.APGatewayCategoriesView);

        try {
            boolean contentInPreview = typedArray.getBoolean(R.styleable.APGatewayCategoriesView_contentInPreview, false);
            // Categories are reset at runtime in every case. Only in the layout editor with
            // contentInPreview set to true are they left as inflated.
            if (!isInEditMode() || !contentInPreview) {
                resetAllViewsState();
            }
        } catch (Exception e) {
            APLog.e(TAG, "Problem while analyzing contentInPreview attr: ", e);
            // If reading the preview flag fails, a runtime reset still happens, so the categories
            // start collapsed.
            if (!isInEditMode()) {
                resetAllViewsState();
            }
        }

        try {
            // The default of 0 leaves the widths alone, because setButtonsWidth ignores values
            // that are not positive.
            int buttonWidth = typedArray.getDimensionPixelSize(R.styleable.APGatewayCategoriesView_buttonWidth, 0);
            setButtonsWidth(buttonWidth);
        } catch (Exception e) {
            APLog.e(TAG, "Problem while analyzing buttonWidth attr: ", e);
        }

        try {
            // The grid uses 3 columns unless the attribute says otherwise.
            int spanCount = typedArray.getInteger(R.styleable.APGatewayCategoriesView_spanCount, 3);

            // A divider color of 0 means unset: setDividerColor skips it, so a fully transparent
            // color 0 can't be applied this way.
            int dividerColor = typedArray.getColor(R.styleable.APGatewayCategoriesView_dividerColor, 0);
            // The stroke colors default to the base view's gray and text colors, so they are
            // normally non-zero and get applied.
            int cellStrokeColor = typedArray.getColor(R.styleable.APGatewayCategoriesView_cellStrokeColor, getDefaultGrayColor());
            int cellStrokeSelectedColor = typedArray.getColor(R.styleable.APGatewayCategoriesView_cellStrokeSelectedColor, getDefaultTextColor());

            // Radius and elevation go to the grid even when they are 0, while the max height of 0
            // is skipped by setGlobalCellMaxHeight.
            int cellRadius = typedArray.getDimensionPixelSize(R.styleable.APGatewayCategoriesView_cellRadius, 0);
            int cellElevation = typedArray.getDimensionPixelSize(R.styleable.APGatewayCategoriesView_cellElevation, 0);
            int cellMaxHeight = typedArray.getDimensionPixelSize(R.styleable.APGatewayCategoriesView_cellMaxHeight, 0);

            Drawable cellPlaceholder = typedArray.getDrawable(R.styleable.APGatewayCategoriesView_cellPlaceholder);

            setDividerColor(dividerColor);

            setGlobalSpanCount(spanCount);

            setGlobalCellStrokeColor(cellStrokeColor);
            setGlobalCellStrokeSelectedColor(cellStrokeSelectedColor);

            setGlobalCellRadius(cellRadius);
            setGlobalCellElevation(cellElevation);
            setGlobalCellMaxHeight(cellMaxHeight);

            setGlobalCellPlaceHolder(cellPlaceholder);
        } catch (Exception e) {
            APLog.e(TAG, "Problem while analyzing styles attrs: ", e);
        }

        // Each read is inside its own try block that catches Exception, so a failing attribute
        // still lets the array be recycled here.
        typedArray.recycle();
    }

    /**
     * Sets data to all categories.
     *
     * @param gatewayList data list.
     * @param apConfig    apConfig object.
     */
    public void setData(final List<APGateway> gatewayList, final APConfig apConfig) {
        // An empty or null list and a null config fail before any sub-view is touched.
        if (gatewayList == null || gatewayList.isEmpty()) {
            throw new RuntimeException("Gateway list can't be null or empty");
        } else if (apConfig == null) {
            throw new RuntimeException("Config can't be null");
        }

        ArrayList<APGateway> googlePays = new ArrayList<>();
        ArrayList<APGateway> blik = new ArrayList<>();
        ArrayList<APGateway> bankTransfer = new ArrayList<>();
        ArrayList<APGateway> paymentCard = new ArrayList<>();
        ArrayList<APGateway> invisible = new ArrayList<>();

        // Invalid gateways are dropped, and each valid gateway lands in at most one group.
        for (APGateway gateway : gatewayList) {
            if (gateway.isInvalid()) {
                continue;
            }

            // Grouped by APGatewayTypeEnum
            switch (gateway.getGatewayType()) {
                case BLIK:
                    blik.add(gateway);
                    break;
                // Two transfer types share the bank grid, and two card types share the card view.
                case PBL:
                case FAST_TRANSFER:
                    bankTransfer.add(gateway);
                    break;
                case CARD:
                case AUTO_PAYMENT_CARD:
                    paymentCard.add(gateway);
                    break;
                case GOOGLE_PAY:
                    googlePays.add(gateway);
                    break;
                // These types have no category view here; they are collected but never shown.
                case MASTER_PASS:
                case APPLE_PAY:
                case VISA_CHECKOUT:
                    invisible.add(gateway);
                    break;
                default:
                    break;
            }
        }

        // Google Pay goes first because it stores apConfig into this.config, which
        // setPaymentCardGateways then reads.
        setGooglePayGateways(googlePays, apConfig);
        setBlikGateways(blik);
        setBankTransferGateways(bankTransfer);
        setPaymentCardGateways(paymentCard);

        // Any open category is collapsed after new data: currentViewId goes back to 0 and the back
        // button is hidden.
        resetAllViewsState();
    }

    /**
     * Sets the width for the back button and for buttons in the Blik, bank transfers, and payment cards categories.
     *
     * @param width
     */
    public void setGlobalButtonWidth(int width) {
        setButtonsWidth(width);
    }

    /**
     * Sets the global divider color.
     *
     * @param color
     */
    public void setDividerColor(int color) {
        // Zero is treated as unset, so the sub-views keep their current divider color.
        if (color != 0) {
            googlePayView.setDividerColor(color);
            blikView.setDividerColor(color);
            bankTransferGridView.setDividerColor(color);
            paymentCardView.setDividerColor(color);
        }
    }

    /**
     * Sets the global span count for grid.
     *
     * @param spanCount
     */
    public void setGlobalSpanCount(int spanCount) {
        // Counts of zero or less are ignored, so the grid keeps its current span count.
        if (spanCount > 0) {
            bankTransferGridView.setSpanCount(spanCount);
        }
    }

    /**
     * Sets the stroke color for a grid cell at rest.
     *
     * @param color
     */
    public void setGlobalCellStrokeColor(int color) {
        if (color != 0) {
            bankTransferGridView.setCellStrokeColor(color);
        }
    }

    /**
     * Sets the stroke color for a grid cell after the user selects it.
     *
     * @param color
     */
    public void setGlobalCellStrokeSelectedColor(int color) {
        if (color != 0) {
            bankTransferGridView.setCellStrokeSelectedColor(color);
        }
    }

    /**
     * Sets the grid cell's radius.
     *
     * @param radius
     */
    public void setGlobalCellRadius(int radius) {
        // There is no guard here, unlike the color setters, so 0 is passed through as a real
        // radius.
        bankTransferGridView.setCellRadius(radius);
    }

    /**
     * Sets elevation for cells.
     *
     * @param elevation
     */
    public void setGlobalCellElevation(int elevation) {
        bankTransferGridView.setCellElevation(elevation);
    }

    /**
     * Sets the maximum height for cells.
     *
     * @param height
     */
    public void setGlobalCellMaxHeight(int height) {
        // A height of zero or less is ignored, so a max height cannot be cleared through this
        // setter.
        if (height > 0) {
            bankTransferGridView.setCellMaxHeight(height);
        }
    }

    /**
     * Sets a placeholder for the grid cells.
     *
     * @param drawable
     */
    public void setGlobalCellPlaceHolder(Drawable drawable) {
        if (drawable != null) {
            bankTransferGridView.setCellPlaceholder(drawable);
        }
    }

    /**
     * Allows to check and change Google Pay category state.
     *
     * @return <code>APGooglePayView</code> object.
     */
    public APGooglePayView getGooglePayView() {
        return googlePayView;
    }

    /**
     * Allows to check and change Blik category state.
     *
     * @return <code>APBlikView</code> object.
     */
    public APBlikView getBlikView() {
        return blikView;
    }

    /**
     * Allows to check and change bank transfer category state.
     *
     * @return <code>APBankTransferGridView</code> object.
     */
    public APBankTransferGridView getBankTransferGridView() {
        return bankTransferGridView;
    }

    /**
     * Allows to check and change payment card category state.
     *
     * @return <code>APPaymentCardView</code> object.
     */
    public APPaymentCardView getPaymentCardView() {
        return paymentCardView;
    }

    /**
     * Change the state and visibility of the back button.
     *
     * @param isVisible
     */
    public void changeBackButtonState(final boolean isVisible) {
        // Showing fades the button toward full opacity over 500 ms and makes it visible; hiding is
        // left to the base class hideView.
        if (isVisible) {
            if (backButton != null) {
                backButton.animate().alpha(1f).setDuration(500);
                backButton.setVisibility(VISIBLE);
            }
        } else {
            hideView(backButton);
        }
    }

    /**
     * Collapses every category to its initial categories-list state, clears the selection and
     * hides the back button, without notifying the callback.
     */
    public void resetAllViewsState() {
        currentViewId = 0;

        googlePayView.resetViewStateForCategories();
        blikView.resetViewStateForCategories();
        bankTransferGridView.resetViewStateForCategories();
        paymentCardView.resetViewStateForCategories();

        changeBackButtonState(false);
    }

    /**
     * @param callback a callback object that listens changes in inner views of gateway categories
     */
    public void setCallback(APGatewayCategoriesViewCallback callback) {
        // Null is rejected, so a set callback can't be cleared; the notify methods still check for
        // null because no callback may ever have been set.
        if (callback == null) {
            throw new RuntimeException("Callback can't be null");
        }
        this.callback = callback;
    }

    public final void notifyCategorySelected(final APGatewayTypeEnum gatewayType) {
        if (callback != null) {
            callback.onCategorySelected(gatewayType);
        }
    }

    /**
     * Opens one category by view id and reports it to the callback. For example, a BLIK click
     * gives blikView's id: blikView receives true in both calls, the other three receive false,
     * and onCategorySelected(BLIK) fires.
     */
    private void setVisibleLayoutWithContent(int id) {
        currentViewId = id;

        // Zero means no category, as saved when nothing was open, so it takes the reset path and
        // reports nothing.
        if (id == 0) {
            resetAllViewsState();
            return;
        }

        // Each sub-view gets true only when it is the selected one, so exactly one view is put
        // into its content state when the id matches.
        googlePayView.changeContentState(id == googlePayView.getId());
        googlePayView.hideOrDisableClickable(id == googlePayView.getId());

        blikView.changeContentState(id == blikView.getId());
        blikView.hideOrDisableClickable(id == blikView.getId());

        bankTransferGridView.changeContentState(id == bankTransferGridView.getId());
        bankTransferGridView.hideOrDisableClickable(id == bankTransferGridView.getId());

        paymentCardView.changeContentState(id == paymentCardView.getId());
        paymentCardView.hideOrDisableClickable(id == paymentCardView.getId());

        changeBackButtonState(true);

        // An id matching no sub-view still shows the back button but reports nothing. The grid
        // always reports PBL, even for FAST_TRANSFER gateways, and the card view always reports
        // CARD.
        if (id == googlePayView.getId()) {
            notifyCategorySelected(APGatewayTypeEnum.GOOGLE_PAY);
        } else if (id == blikView.getId()) {
            notifyCategorySelected(APGatewayTypeEnum.BLIK);
        } else if (id == bankTransferGridView.getId()) {
            notifyCategorySelected(APGatewayTypeEnum.PBL);
        } else if (id == paymentCardView.getId()) {
            notifyCategorySelected(APGatewayTypeEnum.CARD);
        }
    }

    /**
     * Shows the Google Pay category at once, then waits for Google Pay to say whether this device
     * can pay, and either fills the view or hides it again.
     */
    public final void setGooglePayGateways(ArrayList<APGateway> gateways, APConfig config) {
        this.googlePayList = gateways;
        this.config = config;

        if (gateways.isEmpty()) {
            googlePayView.setCategoryVisibility(false);
        } else {
            try {
                // The category is shown before readiness is known and is hidden later if the query
                // fails or answers false.
                googlePayView.setCategoryVisibility(true);

                Activity activity = getActivity();
                // Runs when the readiness task completes; only the first gateway in the list is
                // given to the view.
                OnCompleteListener<Boolean> listener = result -> {
                    try {
                        // getResult rethrows a task failure as ApiException, which lands in the
                        // catch below and hides the category.
                        boolean ready = result.getResult(ApiException.class);

                        if (ready) {
                            googlePayView.setData(gateways.get(0), config);
                        } else {
                            googlePayView.setCategoryVisibility(false);
                        }
                    } catch (ApiException exception) {
                        APLog.e(TAG, "Google Pay is not ready to use: ", exception);
                        googlePayView.setCategoryVisibility(false);
                    }
                };
                GooglePayHelper googlePayHelper = new GooglePayHelper(activity, config);

                // Ask Google Pay whether the device can pay with the allowed payment method
                Task<Boolean> task = null;
                JSONObject readyToPayJson;
                try {
                    // Builds a request with apiVersion 2, apiVersionMinor 0 and a one-element
                    // allowedPaymentMethods array taken from the helper.
                    readyToPayJson = new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
                    readyToPayJson.put("allowedPaymentMethods", new JSONArray().put(googlePayHelper.getAllowedPaymentMethod()));
                } catch (JSONException exception) {
                    // A JSON failure leaves task null, which leads to the configuration exception
                    // below.
                    readyToPayJson = null;
                }
                if (readyToPayJson != null) {
                    IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(readyToPayJson.toString());
                    // If the request can't be parsed, task stays null and the category is hidden
                    // by the path below.
                    if (request != null) {
                        task = googlePayHelper.paymentsClient.isReadyToPay(request);
                    }
                }
                // Every way of failing to build the request ends here and is caught below, which
                // hides the category.
                if (task == null) {
                    throw new APConfigurationException("Problem while configuration.");
                }
                task.addOnCompleteListener(listener);

            } catch (APConfigurationException exception) {
                APLog.e(TAG, "Google Pay is not ready to use: ", exception);
                googlePayView.setCategoryVisibility(false);
            }
        }
    }

    /**
     * Only the first BLIK gateway is shown. The callback is attached before data and visibility,
     * so pay clicks are routed to notifyBlikPayClick.
     */
    public final void setBlikGateways(ArrayList<APGateway> gateways) {
        this.blikList = gateways;

        if (gateways.isEmpty()) {
            blikView.setCategoryVisibility(false);
        } else {
            blikView.setCallback(this::notifyBlikPayClick);
            blikView.setData(gateways.get(0));
            blikView.setCategoryVisibility(true);
        }
    }

    /**
     * The card view receives the whole list and the current config field, which is null if
     * setGooglePayGateways has never run.
     */
    public final void setPaymentCardGateways(ArrayList<APGateway> gateways) {
        this.cardList = gateways;

        if (gateways.isEmpty()) {
            paymentCardView.setCategoryVisibility(false);
        } else {
            paymentCardView.setCallback(this::notifyPaymentCardPayClick);
            paymentCardView.setData(gateways, config);
            paymentCardView.setCategoryVisibility(true);
        }
    }

    /**
     * The grid receives every bank transfer gateway, both PBL and FAST_TRANSFER, and routes pay
     * clicks to notifyBankTransferPayClick.
     */
    public final void setBankTransferGateways(ArrayList<APGateway> list) {
        this.bankTransferList = list;

        if (list.isEmpty()) {
            bankTransferGridView.setCategoryVisibility(false);
        } else {
            bankTransferGridView.setCallback(this::notifyBankTransferPayClick);
            bankTransferGridView.setData(list);
            bankTransferGridView.setCategoryVisibility(true);
        }
    }

    /**
     * Only positive widths are applied. The back button's layout params are cast to
     * LinearLayout.LayoutParams, so its parent in the layout must be a LinearLayout.
     */
    private void setButtonsWidth(int width) {
        if (width > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) backButton.getLayoutParams();
            layoutParams.width = width;
            backButton.setLayoutParams(layoutParams);

            blikView.setButtonWidth(width);
            bankTransferGridView.setButtonWidth(width);
            paymentCardView.setButtonWidth(width);
        }
    }

    /**
     * Each category click handler opens its own sub-view through setVisibleLayoutWithContent,
     * which also tells the callback.
     */
    private void onGooglePayClick(View view) {
        setVisibleLayoutWithContent(googlePayView.getId());
    }

    private void onBlikClick(View view) {
        setVisibleLayoutWithContent(blikView.getId());
    }

    private void onBankTransferClick(View view) {
        setVisibleLayoutWithContent(bankTransferGridView.getId());
    }

    private void onPaymentCardClick(View view) {
        setVisibleLayoutWithContent(paymentCardView.getId());
    }

    /**
     * The back button collapses all categories and then reports the deselection. This is the only
     * path that reports onCategoryDeselected, since resetAllViewsState alone does not.
     */
    private void onBackButtonClick(View view) {
        resetAllViewsState();
        if (callback != null) {
            callback.onCategoryDeselected();
        }
    }

    /**
     * Events from the sub-views are dropped without notice while no callback is set; otherwise the
     * gateway and form data go through unchanged.
     */
    public final void notifyBlikPayClick(final APGateway gateway, final Map<String, String> data) {
        if (callback != null) {
            callback.onBlikPayClick(gateway, data);
        }
    }

    public final void notifyPaymentCardPayClick(final APGateway gateway, final Map<String, String> data) {
        if (callback != null) {
            callback.onPaymentCardPayClick(gateway, data);
        }
    }

    public final void notifyBankTransferPayClick(final APGateway gateway, final Map<String, String> data) {
        if (callback != null) {
            callback.onBankTransferPayClick(gateway, data);
        }
    }
}
