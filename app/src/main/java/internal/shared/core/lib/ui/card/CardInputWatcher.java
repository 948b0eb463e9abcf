/*
 * Reformats one card form field after each edit, telling which field it is by comparing identity
 * with the view's inputs. It rewrites the number and expiry text and copies the number, owner and
 * expiry onto the card mock pages when a pager adapter exists. It then clears an error shown on
 * the field's layout and lets the view update its pay button.
 */
package internal.shared.core.lib.ui.card;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import internal.sdk.core.impl.views.card.model.CardType;
import pl.teldator.autopay.sdk.views.paymentcard.APBasePaymentCardView;

/**
 * Watches one card form input: formats it (number in groups of four, expiry as MM/yy), mirrors it on the
 * card mock, clears the field's error and updates the pay button.
 */
public class CardInputWatcher implements TextWatcher {

    public final APBasePaymentCardView view;
    public final TextInputEditText input;
    /**
     * True while this watcher rewrites the text. Replacing the editable calls afterTextChanged
     * again, and this flag makes that nested call return at once.
     */
    private boolean formatting;

    public CardInputWatcher(APBasePaymentCardView view, TextInputEditText input) {
        this.view = view;
        this.input = input;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (formatting) {
            return;
        }
        String text = editable.toString();
        String formatted = text;
        if (input == view.cardNumberInput) {
            // Non-digits are dropped before grouping, so "4111-1111 1" becomes "4111 1111 1".
            formatted = groupsOfFour(text.replaceAll("[^0-9]", ""));
        } else if (input == view.expiryDateInput) {
            formatted = expiry(text.replaceAll("[^0-9]", ""), text.endsWith("/"));
        }
        if (!formatted.equals(text)) {
            formatting = true;
            editable.replace(0, editable.length(), formatted);
            formatting = false;
        }
        if (view.pagerAdapter != null) {
            if (input == view.cardNumberInput) {
                view.pagerAdapter.cardMock.setCardNumber(formatted);
                // With the spaces removed, the brand is read from the digits alone, and the front
                // and back mocks get the same type.
                view.pagerAdapter.cardMock.setCardType(CardType.of(formatted.replace(" ", "")));
                view.pagerAdapter.cardBackMock.setCardType(CardType.of(formatted.replace(" ", "")));
            } else if (input == view.cardOwnerInput) {
                view.pagerAdapter.cardMock.setCardOwner(formatted);
            } else if (input == view.expiryDateInput) {
                view.pagerAdapter.cardMock.setCardExpDate(formatted);
            }
        }
        TextInputLayout layout = layoutOf();
        // Clears only a field that shows an error. The cvv field has no mock, but its error is
        // still cleared.
        if (layout != null && layout.isErrorEnabled()) {
            view.clearFieldError(layout);
        }
        view.updatePayButtonState();
    }

    private TextInputLayout layoutOf() {
        if (input == view.cardNumberInput) return view.cardNumberLayout;
        if (input == view.cardOwnerInput) return view.cardOwnerLayout;
        if (input == view.expiryDateInput) return view.expiryDateLayout;
        if (input == view.cvvInput) return view.cvvLayout;
        return null;
    }

    private static String groupsOfFour(String digits) {
        StringBuilder grouped = new StringBuilder();
        // Keeps at most 19 digits, which gives "1234 5678 9012 3456 789" at the limit.
        for (int i = 0; i < digits.length() && i < 19; i++) {
            if (i > 0 && i % 4 == 0) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        return grouped.toString();
    }

    /** "1226" becomes "12/26"; two digits get the slash only once typed past them. */
    private static String expiry(String digits, boolean slashTyped) {
        if (digits.length() > 4) {
            digits = digits.substring(0, 4);
        }
        // "122" becomes "12/2". "12" stays as it is unless the text ends with the slash, so
        // backspacing "12/" leaves "12" instead of putting the slash back.
        if (digits.length() > 2 || (digits.length() == 2 && slashTyped)) {
            return digits.substring(0, 2) + "/" + digits.substring(2);
        }
        return digits;
    }
}
