package pl.teldator.autopay.sdk.views.blik;

import app.http.conn.TlvUtils;
import autopay.sdk.internal.core.payment.listener.PayListener;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Collections;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;
import pl.teldator.autopay.sdk.utils.APLog;
import pl.teldator.autopay.sdk.views.base.APPaymentMethodView;
import pl.teldator.autopay.sdk.views.blik.code.APBlikCodeView;

/**
 * Blik view implementation.
 */
public final class APBlikView extends APPaymentMethodView {

    @Nullable
    public APBlikViewCallback callback;
    @Nullable
    public APGateway gateway;

    @NonNull
    public APBlikCodeView codeView;
    @NonNull
    public ProgressBar loader;
    @NonNull
    public AppCompatTextView loaderHeaderText;
    @NonNull
    public LinearLayout loaderLayout;

    /**
     * Blik view constructor.
     * @param context view context.
     */
    public APBlikView(Context context) {
        super(context);
    }

    /**
     * Blik view constructor.
     * @param context view context.
     * @param attrs view attrs.
     */
    public APBlikView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Blik view constructor.
     * @param context view context.
     * @param attrs view attrs.
     * @param defStyle default style attribute.
     */
    public APBlikView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Blik view constructor.
     * @param context view context.
     * @param attrs view attrs.
     * @param defStyleAttr default style attribute.
     * @param defStyleRes default style resource.
     */
    public APBlikView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returns the gateway bound to the given view.
     */
    public static APGateway getGateway(APBlikView view) {
        return view.gateway;
    }

    /**
     * Returns the code view of the given view.
     */
    public static APBlikCodeView getCodeView(APBlikView view) {
        return view.codeView;
    }

    @Override
    public void changeContentState(boolean isVisible) {
        super.changeContentState(isVisible);

        // Restores the visible "0" hints that onCellFocusChanged makes transparent once a cell
        // gains focus.
        if (isVisible) {
            codeView.resetHint();
        }
    }

    public final void bindPayButton() {
        // The pay button is wired only after both setCallback and setData have supplied their
        // values, so either call order works; until then a click does nothing here, and a gateway
        // that reports itself invalid never gets the listener.
        if (callback == null || gateway == null || gateway.isInvalid()) {
            return;
        }

        setPayButtonOnClickListener(this::onPayClicked);
    }

    /**
     * Reset view to initial state.
     */
    public void resetView() {
        // Order mirrors onPayClicked in reverse: cells re-enabled and emptied, button shown but
        // disabled until the code is complete again.
        codeView.hideKeyboard();
        codeView.setEnable(true);
        codeView.clear();
        codeView.resetHint();
        setPayButtonEnable(false);
        setPayButtonVisibility(true);
        loaderLayout.setVisibility(View.GONE);

        updateBackButton(true);
    }

    @Override
    public void resetViewStateForCategories() {
        super.resetViewStateForCategories();

        resetView();
    }

    public void setButtonWidth(@Dimension int width) {
        setPayButtonWidth(width);
    }

    /**
     * Set view callback.
     * @param callback callback implementation.
     */
    public void setCallback(@NonNull APBlikViewCallback callback) {
        TlvUtils.checkCallback(callback);
        this.callback = callback;
        bindPayButton();
    }

    /**
     * Set color of cells.
     * @param color source color.
     */
    public void setCodeBackgroundColor(@ColorInt int color) {
        // Zero is the default passed by setUpAttributes when the attribute is absent, so it means
        // "leave unchanged"; as a side effect a fully transparent black (0x00000000) can never be
        // applied.
        if (color == 0) {
            return;
        }

        codeView.setCellBackgroundColor(color);
    }

    /**
     * Set background drawable of cells.
     * @param drawable source drawable.
     */
    public void setCodeCellBackgroundDrawable(@Nullable Drawable drawable) {
        if (drawable == null) {
            return;
        }

        codeView.setCellBackgroundDrawable(drawable);
    }

    /**
     * Set code digit cells padding.
     * @param padding padding in px.
     */
    public void setCodeCellPadding(@Dimension int padding) {
        // Zero and negative sizes are ignored, so there is no way to clear padding through this
        // setter.
        if (padding <= 0) {
            return;
        }

        codeView.setCellPadding(padding);
    }

    /**
     * Set drawable for cursor.
     * @param resourceId source drawable.
     */
    public void setCodeCursorDrawable(@DrawableRes int resourceId) {
        if (resourceId == 0) {
            return;
        }

        codeView.setCursorDrawable(resourceId);
    }

    /**
     * Set color of digit code.
     * @param color source color.
     */
    public void setCodeTextColor(@ColorInt int color) {
        if (color == 0) {
            return;
        }

        codeView.setTextColor(color);
    }

    /**
     * Set text size of digit code.
     * @param size source size.
     */
    public void setCodeTextSize(@Dimension int size) {
        if (size <= 0) {
            return;
        }

        codeView.setTextSize(size);
    }

    /**
     * Sets view data.
     * @param gateway gateway item that will be represented by view.
     */
    public void setData(@NonNull APGateway gateway) {
        // Accepts only a gateway of type BLIK; the validator is given the gateway and the allowed
        // types as parallel single-element lists.
        TlvUtils.validateGateways(Collections.singletonList(gateway), Collections.singletonList(APGateway.APGatewayTypeEnum.BLIK));
        this.gateway = gateway;
        bindPayButton();
    }

    @Override
    public void setLayout(Context context) {
        inflate(context, R.layout.ap_layout_blik, this);
    }

    /**
     * Set color of progress bar.
     * @param color source color.
     */
    public void setLoaderColor(@ColorInt int color) {
        if (color == 0) {
            return;
        }

        loader.setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    /**
     * Set text of loader state header.
     * @param text source text.
     */
    public void setLoaderHeaderText(String text) {
        // Null or empty text keeps the header text from the layout.
        if (text == null || text.isEmpty()) {
            return;
        }

        loaderHeaderText.setText(text);
    }

    /**
     * Set color of loader state header.
     * @param color source color.
     */
    public void setLoaderHeaderTextColor(@ColorInt int color) {
        if (color == 0) {
            return;
        }

        loaderHeaderText.setTextColor(color);
    }

    /**
     * Locks the code cells and swaps the button for the loader before handing off, so the code
     * cannot be edited or submitted twice while the payment is pending; resetView is the way back
     * to the editable state.
     */
    private void onPayClicked(View view) {
        codeView.clearFocus();
        codeView.setEnable(false);
        loaderLayout.setVisibility(View.VISIBLE);
        setPayButtonVisibility(false);
        updateBackButton(false);

        // The callback is non-null here because the listener is only installed by bindPayButton
        // after its null check.
        callback.onPayClick(gateway, new PayListener(this));
    }

    @Override
    public void setUpViews() {
        initViews();

        codeView = findViewById(R.id.ap_code_view);
        loader = findViewById(R.id.ap_loader);
        loaderHeaderText = findViewById(R.id.ap_loader_header_text);
        loaderLayout = findViewById(R.id.ap_loader_layout);

        // The pay button is enabled only while every cell holds a digit; the code view reports
        // completeness after each text change.
        codeView.setStateChangedCallback(this::setPayButtonEnable);
    }

    @Override
    public void setUpAttributes(Context context, AttributeSet attrs) {
        // Without attributes (code-created view) all styling is left at layout defaults.
        if (attrs == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.APBlikView);

        // Each attribute group is read in its own try so a failure in one group still lets the
        // later groups apply.
        try {
            String headerContentText = a.getString(R.styleable.APBlikView_contentHeaderText);
            String headerLoaderText = a.getString(R.styleable.APBlikView_loaderHeaderText);

            setContentHeaderText(headerContentText);
            setLoaderHeaderText(headerLoaderText);
        } catch (Exception exception) {
            APLog.e("APBlikView", "Problem while analyzing texts attrs: ", exception);
        }

        try {
            // A missing attribute yields 0, which is passed through to setPayButtonWidth
            // unfiltered, unlike the code and loader setters.
            @Dimension int buttonWidth = a.getDimensionPixelSize(R.styleable.APBlikView_buttonWidth, 0);

            setButtonWidth(buttonWidth);
        } catch (Exception ex) {
            APLog.e("APBlikView", "Problem while analyzing buttonWidth attr: ", ex);
        }

        try {
            @ColorInt int loaderColor = a.getColor(R.styleable.APBlikView_loaderColor, 0);

            @Dimension int codeTextSize = a.getDimensionPixelSize(R.styleable.APBlikView_codeTextSize, 0);
            @ColorInt int codeTextColor = a.getColor(R.styleable.APBlikView_codeTextColor, 0);
            @DrawableRes int cursorDrawableRes = a.getResourceId(R.styleable.APBlikView_codeCursorDrawable, 0);
            @ColorInt int cellBackgroundColor = a.getColor(R.styleable.APBlikView_codeBackgroundColor, 0);
            Drawable cellBackgroundDrawable = a.getDrawable(R.styleable.APBlikView_codeCellBackgroundDrawable);
            @Dimension int codeCellPadding = a.getDimensionPixelSize(R.styleable.APBlikView_codeCellPadding, 0);

            @ColorInt int loaderHeaderTextColor = a.getColor(R.styleable.APBlikView_loaderHeaderTextColor, 0);

            setLoaderColor(loaderColor);

            setCodeTextSize(codeTextSize);
            setCodeTextColor(codeTextColor);
            setCodeCursorDrawable(cursorDrawableRes);
            setCodeBackgroundColor(cellBackgroundColor);
            setCodeCellBackgroundDrawable(cellBackgroundDrawable);
            setCodeCellPadding(codeCellPadding);

            setLoaderHeaderTextColor(loaderHeaderTextColor);
        } catch (Exception ex) {
            APLog.e("APBlikView", "Problem while analyzing styles attrs: ", ex);
        }

        // Recycled after all three groups, whether or not any of them threw.
        a.recycle();
    }

}
