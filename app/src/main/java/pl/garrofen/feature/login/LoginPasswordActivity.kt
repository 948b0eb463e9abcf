package pl.garrofen.feature.login

import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The activity that Hilt's component tree names for the password step; the step itself runs in
 * StartActivity's navigation (LoginPasswordFragment).
 */
@AndroidEntryPoint(AppCompatActivity::class)
class LoginPasswordActivity : Hilt_LoginPasswordActivity()
