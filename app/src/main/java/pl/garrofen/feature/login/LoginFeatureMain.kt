/*
 * Supplies the username string as the login hint, and its initialization hook does nothing.
 */
package pl.garrofen.feature.login

import android.content.Context

import pl.garrofen.R

class LoginFeatureMain : LoginFeature {
    override val loginInputHint: Int = R.string.userusername
    override fun initializeMSClarity(applicationContext: Context) {

    }
}
