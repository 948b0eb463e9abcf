/*
 * Names the three password fields and maps each one to the ChangePasswordModel property that holds
 * its text.
 */
package pl.garrofen.feature.changepassword.ui.validator

import kotlin.reflect.KMutableProperty1
import pl.garrofen.feature.changepassword.ui.model.ChangePasswordModel

/** The inputs of the change-password form. */
enum class ChangePasswordInputs {
    OLD_PASSWORD,
    NEW_PASSWORD,
    NEW_REPEAT_PASSWORD;

    /**
     * The when is exhaustive, so a new constant will not compile until it is mapped.
     */
    fun getModelProperty(): KMutableProperty1<ChangePasswordModel, String?> = when (this) {
        OLD_PASSWORD -> ChangePasswordModel::oldPassword
        NEW_PASSWORD -> ChangePasswordModel::newPassword
        NEW_REPEAT_PASSWORD -> ChangePasswordModel::newRepeatPassword
    }
}
