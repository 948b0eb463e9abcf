/*
 * isInvalid returns true for null, wrong-length or non-digit input. Otherwise it runs the Luhn sum
 * starting from the rightmost digit.
 */
package internal.shared.core.lib.ui.validation;

/** Card number check: 12 to 19 digits passing the Luhn checksum. */
public final class CardNumberValidator {

    private CardNumberValidator() {
    }

    public static boolean isInvalid(String digits) {
        if (digits == null || digits.length() < 12 || digits.length() > 19) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            char c = digits.charAt(digits.length() - 1 - i);
            if (c < '0' || c > '9') {
                return true;
            }
            int digit = c - '0';
            // Every second digit from the right is doubled, and 7 becomes 14, then 5. For
            // "4111111111111111" the sum is 30, so the number passes.
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 != 0;
    }
}
