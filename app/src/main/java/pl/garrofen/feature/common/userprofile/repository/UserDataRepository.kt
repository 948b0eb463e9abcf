/*
 * Gets the logged-in user's profile from the "users/profile" path as a lazy Single. The chain runs
 * in a fixed order: it maps network exceptions, unpacks the Response into the profile or an error,
 * and then applies the session-expiry handling. All three steps come from NetworkRepository.
 */
package pl.garrofen.feature.common.userprofile.repository

import io.reactivex.Single
import javax.inject.Inject
import pl.garrofen.base.network.repository.NetworkRepository
import pl.garrofen.base.network.repository.session.SessionManager
import pl.garrofen.feature.common.userprofile.network.NetworkUserProfile
import pl.garrofen.feature.common.userprofile.network.UserDataService

interface UserDataRepository {
    fun getUserProfile(): Single<NetworkUserProfile>
}

class UserDataRepositoryImpl @Inject constructor(
    private val userDataService: UserDataService,
    override val sessionManager: SessionManager,
) : NetworkRepository(), UserDataRepository {

    override fun getUserProfile(): Single<NetworkUserProfile> =
        Single.defer { userDataService.getUserProfile(getEndpointUrl("users/profile")) }
            .compose(handleNetworkExceptions())
            .compose(unpackResponseAndHandleErrors())
            .compose(handleSessionExpired())
}
