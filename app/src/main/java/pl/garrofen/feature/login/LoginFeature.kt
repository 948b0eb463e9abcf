/*
 * Contract for login setup: a context hook and an input-hint string resource.
 */
package pl.garrofen.feature.login

import android.content.Context

interface LoginFeature {
    fun initializeMSClarity(applicationContext: Context)
    val loginInputHint: Int
}
