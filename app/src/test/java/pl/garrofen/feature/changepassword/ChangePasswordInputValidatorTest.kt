/*
 * Checks ChangePasswordInputValidator without any Android UI. errors builds a ChangePasswordModel
 * from the three fields, and validateAll returns a map from each failing input to its string
 * resource id. An empty map means the form passes. Each test asserts either the whole map or the
 * entry for one input.
 */
package pl.garrofen.feature.changepassword

import org.junit.Assert.assertEquals
import org.junit.Test
import pl.garrofen.R
import pl.garrofen.feature.changepassword.ui.model.ChangePasswordModel
import pl.garrofen.feature.changepassword.ui.validator.ChangePasswordInputValidator
import pl.garrofen.feature.changepassword.ui.validator.ChangePasswordInputs.NEW_PASSWORD
import pl.garrofen.feature.changepassword.ui.validator.ChangePasswordInputs.NEW_REPEAT_PASSWORD
import pl.garrofen.feature.changepassword.ui.validator.ChangePasswordInputs.OLD_PASSWORD

class ChangePasswordInputValidatorTest {

    private fun errors(old: String?, new: String?, repeat: String?) =
        ChangePasswordInputValidator(ChangePasswordModel(old, new, repeat)).validateAll()

    @Test
    fun aValidFormHasNoErrors() {
        // Map equality ignores the type arguments, so emptyMap<Any, Int> equals the validator's
        // empty result.
        assertEquals(emptyMap<Any, Int>(), errors("old", "Abcdef1!", "Abcdef1!"))
    }

    @Test
    fun blankInputsAreRefused() {
        assertEquals(
            mapOf(
                OLD_PASSWORD to R.string.passworderrorspasswordNotEmpty,
                NEW_PASSWORD to R.string.passworderrorspasswordNotEmpty,
                NEW_REPEAT_PASSWORD to R.string.passworderrorsrepeatPasswordNotEmpty,
            ),
            errors(" ", null, ""),
        )
    }

    @Test
    fun theNewPasswordMustDifferFromTheOldAndMeetTheRequirements() {
        // Equal to the old one, the new password is refused even though it meets the requirements.
        assertEquals(R.string.passworderrorspasswordCantBeEqual, errors("Abcdef1!", "Abcdef1!", "Abcdef1!")[NEW_PASSWORD])
        // Each candidate misses one rule: no uppercase, no lowercase, no digit, no special
        // character, and a length of only five. The message argument names the failing candidate.
        listOf("abcdef1!", "ABCDEF1!", "Abcdefg!", "Abcdefg1", "Abc1!").forEach {
            assertEquals(it, R.string.passworderrorspasswordNotRequirements, errors("old", it, it)[NEW_PASSWORD])
        }
    }

    @Test
    fun theRepeatMustEqualTheNewPassword() {
        // Only the repeat input fails; the new password itself is valid, so it has no entry.
        assertEquals(mapOf(NEW_REPEAT_PASSWORD to R.string.passworderrorspasswordMustBeEqual), errors("old", "Abcdef1!", "Abcdef1?"))
    }
}
