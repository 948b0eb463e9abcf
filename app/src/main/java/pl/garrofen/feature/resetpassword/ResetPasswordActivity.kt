package pl.garrofen.feature.resetpassword

import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

/** The reset-password activity that App_HiltComponents names; the reset flow has no code in this version of the app. */
@AndroidEntryPoint(AppCompatActivity::class)
class ResetPasswordActivity : Hilt_ResetPasswordActivity()
