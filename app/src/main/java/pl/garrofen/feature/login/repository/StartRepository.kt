/*
 * Repository contracts for the login flow: signing in to get tokens, and looking up a login's
 * caterings. Both return Singles that emit the result or fail.
 */
package pl.garrofen.feature.login.repository

import io.reactivex.Single
import pl.garrofen.feature.login.network.model.NetworkUserCatering
import pl.garrofen.feature.login.network.model.TokenResponse

interface StartRepository {
    /** The tokens for [login]; [dynamicUrl] is the chosen catering's endpoint, if any. */
    fun login(login: String, password: String, deviceId: String?, dynamicUrl: String?): Single<TokenResponse>
}

interface UserCateringsRepository {
    /**
     * Emits the caterings matching login; an empty list is a valid result.
     */
    fun getUserCaterings(login: String): Single<List<NetworkUserCatering>>
}
