/*
 * Tells a card brand from the leading digits of a digits-only string. Null, empty or unmatched
 * input gives UNKNOWN, and a leading 4 is checked first.
 */
package internal.sdk.core.impl.views.card.model;

/** Card brand, told from the number's first digits. */
public enum CardType {
    VISA,
    MASTER_CARD,
    MAESTRO,
    UNKNOWN;

    public static CardType of(String digits) {
        if (digits == null || digits.isEmpty()) {
            return UNKNOWN;
        }
        if (digits.startsWith("4")) {
            return VISA;
        }
        // A prefix that is too short gives -1, so no range matches it. "22" stays UNKNOWN until
        // four digits are typed, and "2221" becomes MASTER_CARD.
        int two = digits.length() >= 2 ? Integer.parseInt(digits.substring(0, 2)) : -1;
        int four = digits.length() >= 4 ? Integer.parseInt(digits.substring(0, 4)) : -1;
        if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) {
            return MASTER_CARD;
        }
        if (two == 50 || (two >= 56 && two <= 69)) {
            return MAESTRO;
        }
        return UNKNOWN;
    }
}
