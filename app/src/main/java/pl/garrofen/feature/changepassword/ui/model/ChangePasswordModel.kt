package pl.garrofen.feature.changepassword.ui.model

/** What the user typed into the change-password form. */
data class ChangePasswordModel(
    var oldPassword: String? = null,
    var newPassword: String? = null,
    var newRepeatPassword: String? = null,
)
