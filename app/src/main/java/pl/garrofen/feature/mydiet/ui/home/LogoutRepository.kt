/*
 * Sends the logout request to the backend. LogoutService declares a POST that carries the device
 * token as a query parameter. LogoutRepository builds the full address for it and applies
 * NetworkRepository's shared handling. LogoutProvider is its caller.
 */
package pl.garrofen.feature.mydiet.ui.home

import io.reactivex.Single
import javax.inject.Inject
import pl.garrofen.base.network.repository.NetworkRepository
import pl.garrofen.base.network.repository.session.SessionManager
import retrofit2.Response
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface LogoutService {

    /** Ends the session on the backend and stops push messages to [deviceToken]. */
    @Headers("Secure: true")
    @POST
    fun logout(@Url url: String, @Query("deviceToken") deviceToken: String): Single<Response<Unit>>
}

class LogoutRepository @Inject constructor(
    private val logoutService: LogoutService,
    override val sessionManager: SessionManager,
) : NetworkRepository() {

    /**
     * Single.defer builds the URL and the request only when the Single is subscribed, so every
     * subscription sends a new request. The two composed transformers then apply
     * NetworkRepository's network-error and response handling and turn the result into Unit.
     */
    fun logout(deviceToken: String): Single<Unit> =
        Single.defer { logoutService.logout(getEndpointUrl("users/logout"), deviceToken) }
            .compose(handleNetworkExceptions())
            .compose(unpackResponseAndHandleErrors())
}
