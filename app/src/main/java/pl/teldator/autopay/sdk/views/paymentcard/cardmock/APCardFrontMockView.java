/*
 * Draws the front of a payment card from the values it is given: number, owner, expiry date, brand
 * icon and an auto-payment icon. The constructors inflate the front layout, bind its children and
 * then apply the unknown-card style. setCardType picks a brand icon, background color and text
 * color and hands them to applyCardStyle. The text setters mark empty fields with a placeholder
 * background through setBackgroundIfEmpty.
 */
package pl.teldator.autopay.sdk.views.paymentcard.cardmock;

import app.http.conn.TlvUtils;
import internal.sdk.core.impl.views.card.model.CardType;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import pl.teldator.autopay.sdk.R;

@SuppressLint("ViewConstructor")
public final class APCardFrontMockView extends LinearLayout {

    /**
     * Receives color resources and animates between them, rather than taking drawables.
     */
    public APCardMockView backgroundView;
    public AppCompatImageView autoPaymentIcon;
    public AppCompatImageView cardIcon;
    public AppCompatTextView cardNumberView;
    public AppCompatTextView cardOwnerView;
    public AppCompatTextView cardExpDateView;

    public APCardFrontMockView(Context context) {
        super(context);
        setLayout(context);
        bindViews();
    }

    public APCardFrontMockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayout(context);
        bindViews();
    }

    public APCardFrontMockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayout(context);
        bindViews();
    }

    public APCardFrontMockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setLayout(context);
        bindViews();
    }

    private void setLayout(Context context) {
        inflate(context, R.layout.ap_layout_card_front, this);
    }

    public final void bindViews() {
        backgroundView = findViewById(R.id.ap_card_background);
        autoPaymentIcon = findViewById(R.id.ap_auto_payment_icon);
        cardIcon = findViewById(R.id.ap_card_icon);
        cardNumberView = findViewById(R.id.ap_card_number);
        cardOwnerView = findViewById(R.id.ap_card_owner);
        cardExpDateView = findViewById(R.id.ap_card_exp_date);

        setCardType(CardType.UNKNOWN);
    }

    private void setTextColor(@ColorInt int color) {
        cardNumberView.setTextColor(color);
        cardOwnerView.setTextColor(color);
        cardExpDateView.setTextColor(color);
    }

    public void setCardOwner(String owner) {
        try {
            // Runs before setText; a null owner throws on isEmpty, and since that is caught, the
            // previous text stays in place.
            setBackgroundIfEmpty(cardOwnerView, owner);

            cardOwnerView.setText(owner);
        } catch (Exception ignore) {
        }
    }

    public void setCardOwnerVisibility(boolean visibility) {
        // INVISIBLE keeps the owner line's space, so the card layout does not shift when it is
        // hidden.
        cardOwnerView.setVisibility(visibility ? VISIBLE : INVISIBLE);
    }

    public void setCardExpDate(String expDate) {
        try {
            setBackgroundIfEmpty(cardExpDateView, expDate);

            cardExpDateView.setText(expDate);
        } catch (Exception ignore) {
        }
    }

    public void setCardNumber(String number) {
        try {
            setBackgroundIfEmpty(cardNumberView, number);

            // Widens each gap for display, for example "4111 1111" becomes "4111   1111"; the
            // caller's string is unaffected.
            number = number.replaceAll(" ", "   ");

            cardNumberView.setText(number);
        } catch (Exception ignore) {
        }
    }

    public void setCardType(CardType type) {
        // Any failure, including a null type, is ignored and the previous style stays.
        try {
            switch (type) {
                case VISA:
                    cardIcon.setVisibility(VISIBLE);
                    applyCardStyle(R.drawable.ap_ic_card_visa, R.color.ap_card_visa, android.R.color.white);
                    break;
                case MASTER_CARD:
                    cardIcon.setVisibility(VISIBLE);
                    applyCardStyle(R.drawable.ap_ic_card_mastercard, R.color.ap_card_mastercard, android.R.color.white);
                    break;
                case MAESTRO:
                    cardIcon.setVisibility(VISIBLE);
                    applyCardStyle(R.drawable.ap_ic_card_maestro, R.color.ap_card_maestro, android.R.color.white);
                    break;
                case UNKNOWN:
                default:
                    // The icon is hidden for unknown brands, though applyCardStyle still swaps its
                    // drawable to the unknown icon.
                    cardIcon.setVisibility(INVISIBLE);
                    // Uses ap_card_unknown_dark with white text in dark theme, and ap_card_unknown
                    // with black text otherwise.
                    applyCardStyle(R.drawable.ap_ic_card_unknown, getUnknownCardBackgroundColor(), getUnknownCardTextColor());
                    break;
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space reserved.
     */
    public void setAutoPayment(boolean isAutoPayment) {
        autoPaymentIcon.setVisibility(isAutoPayment ? VISIBLE : INVISIBLE);
    }

    @ColorRes
    private int getUnknownCardBackgroundColor() {
        return TlvUtils.isDarkTheme(getContext()) ?
                R.color.ap_card_unknown_dark : R.color.ap_card_unknown;
    }

    @ColorRes
    private int getUnknownCardTextColor() {
        return TlvUtils.isDarkTheme(getContext()) ?
                android.R.color.white : android.R.color.black;
    }

    public final void setBackgroundIfEmpty(AppCompatTextView textView, String value) {
        if (getContext() == null) {
            return;
        }

        Drawable background = null;

        // Only an empty string gets the placeholder; any text clears the background to none, and a
        // null value throws here.
        if (value.isEmpty()) {
            background = ContextCompat.getDrawable(getContext(), R.drawable.ap_card_text_background);
        }

        textView.setBackgroundDrawable(background);
    }

    public final void applyCardStyle(
            @DrawableRes int iconResId,
            @ColorRes int backgroundResId,
            @ColorRes int textColorResId
    ) {
        if (getContext() == null) {
            return;
        }

        // The auto-payment icon is tinted with the text color, so it matches the card text on each
        // background.
        autoPaymentIcon.setColorFilter(ContextCompat.getColor(getContext(), textColorResId));
        cardIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), iconResId));
        // Passes a color resource, so APCardMockView animates only when it differs from the
        // current one.
        backgroundView.setBackground(backgroundResId);
        setTextColor(ContextCompat.getColor(getContext(), textColorResId));
    }
}
