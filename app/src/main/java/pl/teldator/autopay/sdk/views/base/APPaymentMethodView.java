/*
 * Base for one payment method panel with a header, a collapsible content area, a divider, a pay
 * button and an operators view, which initViews finds by id in the inflated layout. The enabled
 * flag, set through setCategoryVisibility, gates state changes: while it is false,
 * changeContentState, hideOrDisableClickable and resetViewStateForCategories do nothing. When the
 * grandparent is an APGatewayCategoriesView, the panel can switch that view's back button, and its
 * operators view is left as it is. Setters skip null views and empty values, so layout defaults
 * remain.
 */
package pl.teldator.autopay.sdk.views.base;

import app.http.conn.TlvUtils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.concurrent.atomic.AtomicBoolean;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.views.categories.APGatewayCategoriesView;

public abstract class APPaymentMethodView extends APBaseView {

    /**
     * Starts true, and only setCategoryVisibility changes it.
     */
    public final AtomicBoolean enabled = new AtomicBoolean(true);
    public View divider;
    public AppCompatButton payButton;
    public LinearLayout contentLayout;
    public AppCompatTextView contentHeader;
    public APOperatorsAndCertsView operatorsAndCertsView;

    public APPaymentMethodView(Context context) {
        super(context);
    }

    public APPaymentMethodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APPaymentMethodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public APPaymentMethodView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void updateBackButton(boolean backEnabled){
        try {
            // Any failure, such as a missing parent or a grandparent of another type, is
            // swallowed, so the call then does nothing.
            APGatewayCategoriesView parent = (APGatewayCategoriesView) getParent().getParent();
            parent.changeBackButtonState(backEnabled);
        } catch (Exception ignored){

        }
    }

    public void initViews(){
        contentLayout = (LinearLayout) findViewById(R.id.ap_content);
        contentHeader = (AppCompatTextView) findViewById(R.id.ap_content_header_text);
        divider = findViewById(R.id.ap_divider);
        operatorsAndCertsView = findViewById(R.id.ap_operators_and_certs_view);
        payButton = (AppCompatButton) findViewById(R.id.ap_pay_button);

        try {
            // The check is posted rather than called directly, so the grandparent lookup runs
            // later instead of during setup, when getParent may still be null.
            post(this::updateOperatorsVisibility);
        } catch (Exception ignored){

        }
    }

    public void updateOperatorsVisibility() {
        if(operatorsAndCertsView == null)
            return;

        try {
            // The operators view is only ever made visible here, never hidden, and a missing
            // parent throws and also ends in the visible branch.
            if(!(getParent().getParent() instanceof APGatewayCategoriesView)) {
                operatorsAndCertsView.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex){
            operatorsAndCertsView.setVisibility(View.VISIBLE);
        }
    }

    public void changeContentState(boolean visible){

        if(!enabled.get())
            return;

        if(visible){
            if(contentLayout != null) {
                // The fade runs from the view's current alpha to 1 over 500 ms; after hideView it
                // starts at 0.
                contentLayout.animate().alpha(1f).setDuration(500);
                contentLayout.setVisibility(View.VISIBLE);
            }
        } else {
            hideView(contentLayout);
        }

        // This runs whether the content is shown or hidden, so the divider is always gone
        // afterwards until resetViewStateForCategories shows it again.
        if(divider != null) {
            divider.setVisibility(GONE);
        }
    }

    public int getPayButtonWidth(){
        if(payButton != null){
            LinearLayout.LayoutParams params = (LayoutParams) payButton.getLayoutParams();
            // This is the layout width, not the measured one, so it can be a negative constant
            // such as MATCH_PARENT (-1) or WRAP_CONTENT (-2).
            return params.width;
        } else {
            return 0;
        }
    }

    public void hideOrDisableClickable(boolean blockClickable){

        if(!enabled.get())
            return;

        // true keeps the panel shown but not clickable, while false hides it and leaves it
        // clickable.
        setVisibility(blockClickable ? VISIBLE : GONE);
        setClickable(!blockClickable);
    }

    public boolean isContentVisible(){
        return contentLayout != null && contentLayout.getVisibility() == VISIBLE;
    }

    public void resetViewStateForCategories() {

        if(!enabled.get())
            return;

        setVisibility(VISIBLE);
        setClickable(true);

        hideView(contentLayout);
        if(divider != null)
            divider.setVisibility(VISIBLE);
    }

    public void setCategoryVisibility(boolean visible) {
        // Not gated by the flag, since it is what sets it; hiding a category here makes the three
        // gated methods ignore later calls until the category is shown again.
        enabled.set(visible);
        setVisibility(visible ? VISIBLE : GONE);
    }

    public void setContentHeaderText(String text){
        if(contentHeader != null && text != null && !text.isEmpty()){
            contentHeader.setText(text);
        }
    }

    public void setDividerColor(int color){
        // A color of 0 is ignored, so a fully transparent divider cannot be set through this
        // method.
        if(divider != null && color != 0){
            divider.setBackgroundColor(color);
        }
    }

    public void setImageViewDarkModeIfEnable(AppCompatImageView imageView) {

        int colorRes = TlvUtils.isDarkTheme(getContext()) ? android.R.color.white : android.R.color.black;

        int color = ContextCompat.getColor(getContext(), colorRes);

        // SRC_IN keeps the image's alpha and replaces its colors, so icons become solid white or
        // black shapes.
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        imageView.setColorFilter(colorFilter);
    }

    public void setPayButtonEnable(boolean enable) {
        if(payButton != null)
            payButton.setEnabled(enable);
    }

    public void setPayButtonOnClickListener(View.OnClickListener onClickListener){
        if(payButton != null && onClickListener != null){
            payButton.setOnClickListener(onClickListener);
        }
    }

    public void setPayButtonText(String payButtonText) {

        if(payButton != null && payButtonText != null && !payButtonText.isEmpty()){
            payButton.setText(payButtonText);
        }
    }

    public void setPayButtonVisibility(boolean visible){
        if(payButton != null){
            payButton.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setPayButtonWidth(int width){

        // Widths at or below zero are ignored, so MATCH_PARENT and WRAP_CONTENT cannot be set
        // here.
        if(payButton != null && width > 0){
            LayoutParams params = (LayoutParams) payButton.getLayoutParams();
            params.width = width;
            payButton.setLayoutParams(params);
        }
    }

    public void setTextViewDarkModeIfEnable(TextView textView){

        int colorRes = TlvUtils.isDarkTheme(getContext()) ? android.R.color.white : android.R.color.black;

        Drawable[] compoundDrawablesRelative = textView.getCompoundDrawablesRelative();

        // The array holds the start, top, end and bottom drawables; empty slots are null and are
        // skipped.
        for(Drawable drawable : compoundDrawablesRelative) {

            if(drawable == null)
                continue;

            int color = ContextCompat.getColor(getContext(), colorRes);
            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawable.setColorFilter(colorFilter);
        }
    }
}
