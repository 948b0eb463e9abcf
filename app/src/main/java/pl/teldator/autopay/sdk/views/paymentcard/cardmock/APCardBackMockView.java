/*
 * Draws the back of a payment card whose background color follows the card type. Each constructor
 * inflates the card back layout and then binds the background view, starting it in the
 * unknown-card color. setCardType then passes a color resource to that APCardMockView, which
 * animates the change.
 */
package pl.teldator.autopay.sdk.views.paymentcard.cardmock;

import app.http.conn.TlvUtils;
import internal.sdk.core.impl.views.card.model.CardType;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import pl.teldator.autopay.sdk.R;

@SuppressLint("ViewConstructor")
public final class APCardBackMockView extends LinearLayout {

    /**
     * The rounded card shape; its int setBackground overload takes a color resource, not a
     * drawable.
     */
    public APCardMockView backgroundView;

    public APCardBackMockView(Context context) {
        super(context);
        setLayout(context);
        bindViews();
    }

    public APCardBackMockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayout(context);
        bindViews();
    }

    public APCardBackMockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayout(context);
        bindViews();
    }

    public APCardBackMockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setLayout(context);
        bindViews();
    }

    private void setLayout(Context context) {
        inflate(context, R.layout.ap_layout_card_back, this);
    }

    public final void bindViews() {
        backgroundView = findViewById(R.id.ap_card_background);

        // In light theme this matches APCardMockView's initial ap_card_unknown and does nothing;
        // in dark theme it animates to ap_card_unknown_dark.
        setCardType(CardType.UNKNOWN);
    }

    public void setCardType(CardType type) {
        // Errors are swallowed, so a null type leaves the background unchanged.
        try {
            switch (type) {
                case VISA:
                    backgroundView.setBackground(R.color.ap_card_visa);
                    break;
                case MAESTRO:
                    backgroundView.setBackground(R.color.ap_card_maestro);
                    break;
                case MASTER_CARD:
                    backgroundView.setBackground(R.color.ap_card_mastercard);
                    break;
                // Any type without its own color falls back to the theme-dependent unknown color.
                case UNKNOWN:
                default:
                    backgroundView.setBackground(getUnknownCardBackgroundColor());
                    break;
            }
        } catch (Exception ignore) {
        }
    }

    @ColorRes
    private int getUnknownCardBackgroundColor() {
        return TlvUtils.isDarkTheme(getContext()) ?
                R.color.ap_card_unknown_dark : R.color.ap_card_unknown;
    }
}
