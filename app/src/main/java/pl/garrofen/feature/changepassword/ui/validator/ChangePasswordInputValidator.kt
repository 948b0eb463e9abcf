/*
 * Checks the three change-password inputs and returns a string resource id for the first failed
 * rule, or null when the text passes. Cross-field rules read other fields from the shared model,
 * so their result depends on what the model holds when a field is checked.
 */
package pl.garrofen.feature.changepassword.ui.validator

import kotlin.reflect.KMutableProperty1
import pl.garrofen.R
import pl.garrofen.feature.changepassword.ui.model.ChangePasswordModel
import pl.garrofen.feature.changepassword.ui.validator.ChangePasswordInputs.NEW_PASSWORD
import pl.garrofen.feature.changepassword.ui.validator.ChangePasswordInputs.NEW_REPEAT_PASSWORD
import pl.garrofen.feature.changepassword.ui.validator.ChangePasswordInputs.OLD_PASSWORD
import pl.garrofen.utils.validator.InputValidator

class ChangePasswordInputValidator(override val model: ChangePasswordModel) :
    InputValidator<ChangePasswordInputs, ChangePasswordModel>() {

    /**
     * Each enum input maps to its own String? property on the model.
     */
    override fun getModelProperty(input: ChangePasswordInputs): KMutableProperty1<ChangePasswordModel, String?> {
        return input.getModelProperty()
    }

    /**
     * Within each input only the first failing check sets the error, so a blank text always
     * reports the not-empty message.
     */
    override fun validateField(input: ChangePasswordInputs, text: String): Int? {
        var error: Int?

        when (input) {
            OLD_PASSWORD -> {
                error = null

                if (text.isBlank()) {
                    error = R.string.passworderrorspasswordNotEmpty
                }
            }
            NEW_PASSWORD -> {
                error = null

                if (text.isBlank()) {
                    error = R.string.passworderrorspasswordNotEmpty
                } else if (text == model.oldPassword) {
                    error = R.string.passworderrorspasswordCantBeEqual
                } else if (!text.matches(PASSWORD_PATTERN.toRegex())) {
                    error = R.string.passworderrorspasswordNotRequirements
                }
            }
            NEW_REPEAT_PASSWORD -> {
                error = null

                if (text.isBlank()) {
                    error = R.string.passworderrorsrepeatPasswordNotEmpty
                } else if (text != model.newPassword) {
                    error = R.string.passworderrorspasswordMustBeEqual
                }
            }
        }

        return error
    }

    override fun getEnumValues(): Array<ChangePasswordInputs> {
        return ChangePasswordInputs.values()
    }

    companion object {
        /**
         * Lookaheads require a lowercase letter, a digit, an uppercase letter and one listed
         * symbol, and matches() needs the whole text to be at least eight characters, so
         * "abcdefg1" fails for lacking an uppercase letter.
         */
        const val PASSWORD_PATTERN =
            "((?=.*[a-z])(?=.*\\d)(?=.*[A-Z])(?=.*[-§!@#\$%^&*()_+[]={};':”|,./<>?`~]]).{8,})"
    }
}
