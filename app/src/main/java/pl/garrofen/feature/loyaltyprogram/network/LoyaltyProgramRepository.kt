/*
 * Fetches one page of the user's loyalty points history. The URL is built from the session's
 * current endpoint, and the response passes through NetworkRepository's shared error and session
 * handling.
 */
package pl.garrofen.feature.loyaltyprogram.network

import io.reactivex.Single
import javax.inject.Inject
import pl.garrofen.base.network.repository.NetworkRepository
import pl.garrofen.base.network.repository.session.SessionManager
import pl.garrofen.feature.loyaltyprogram.network.model.NetworkLoyaltyActivity

interface LoyaltyProgramRepository {
    fun getActivities(page: Int, size: Int): Single<List<NetworkLoyaltyActivity>>
}

class LoyaltyProgramRepositoryImpl @Inject constructor(
    private val loyaltyProgramService: LoyaltyProgramService,
    override val sessionManager: SessionManager,
) : NetworkRepository(), LoyaltyProgramRepository {

    /**
     * Single.defer reads getEndpointUrl at subscribe time, not at call time, so each subscription
     * uses the endpoint stored then. The compose order is fixed: network exceptions first, then
     * unpacking of the response, then handling of an expired session.
     */
    override fun getActivities(page: Int, size: Int): Single<List<NetworkLoyaltyActivity>> =
        Single.defer {
            loyaltyProgramService.getActivities(getEndpointUrl("users/loyalty-program/activities"), page, size)
        }
            .compose(handleNetworkExceptions())
            .compose(unpackResponseAndHandleErrors())
            .compose(handleSessionExpired())
}
