/*
 * Fetches the caterings for a login through StartService and turns the Retrofit Response into its
 * body or an error, using NetworkRepository's transformers.
 */
package pl.garrofen.feature.login.repository

import io.reactivex.Single
import javax.inject.Inject
import pl.garrofen.base.network.repository.NetworkRepository
import pl.garrofen.base.network.repository.session.SessionManager
import pl.garrofen.feature.login.network.StartService
import pl.garrofen.feature.login.network.model.NetworkUserCatering

class UserCateringsRepositoryImpl @Inject constructor(
    private val startService: StartService,
    override val sessionManager: SessionManager,
) : NetworkRepository(), UserCateringsRepository {

    /**
     * defer builds the request only when subscribed, so each subscription makes a fresh call. The
     * two NetworkRepository transformers run in this order: exceptions first, then unpacking.
     */
    override fun getUserCaterings(login: String): Single<List<NetworkUserCatering>> =
        Single.defer { startService.getUserCaterings(login) }
            .compose(handleNetworkExceptions())
            .compose(unpackResponseAndHandleErrors())
}
