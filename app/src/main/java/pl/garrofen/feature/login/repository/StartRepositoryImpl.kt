/*
 * Sends the login credentials and device id either to an endpoint built from a caller-supplied
 * base URL or to the service's default endpoint, then passes the resulting Single through the two
 * transformers inherited from NetworkRepository, in that order.
 */
package pl.garrofen.feature.login.repository

import io.reactivex.Single
import javax.inject.Inject
import pl.garrofen.base.di.scope.ApplicationScope
import pl.garrofen.base.network.repository.NetworkRepository
import pl.garrofen.base.network.repository.session.SessionManager
import pl.garrofen.feature.login.network.StartService
import pl.garrofen.feature.login.network.model.TokenResponse

@ApplicationScope
internal class StartRepositoryImpl @Inject constructor(
    private val startService: StartService,
    override val sessionManager: SessionManager
) : NetworkRepository(), StartRepository {

    override fun login(
        login: String,
        password: String,
        deviceId: String?,
        dynamicUrl: String?
    ): Single<TokenResponse> {
        // A non-null dynamicUrl selects the dynamic call, and the token path is appended after one
        // slash, so a base URL that ends in a slash produces a doubled slash.
        val loginCall = if (dynamicUrl != null) {
            val loginUrl = "$dynamicUrl/v1/mobilny-catering/oauth/token"
            startService.loginDynamic(login, password, deviceId, url = loginUrl)
        } else {
            startService.login(login, password, deviceId)
        }

        return loginCall
                .compose(handleNetworkExceptions())
                .compose(unpackResponseAndHandleErrors())
    }
}
