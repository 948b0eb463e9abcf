/*
 * Sends the user's agreements as a map from each name to whether it is given, and reports only
 * success or failure. The chain maps network errors, unpacks the response, and handles an expired
 * session; ignoreElement then drops the Unit body.
 */
package pl.garrofen.feature.consents.network

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import pl.garrofen.base.network.repository.NetworkRepository
import pl.garrofen.base.network.repository.session.SessionManager

interface ConsentsRepository {
    fun saveAgreements(agreements: Map<String, Boolean>): Completable
}

class ConsentsRepositoryImpl @Inject constructor(
    private val consentsService: ConsentsService,
    override val sessionManager: SessionManager,
) : NetworkRepository(), ConsentsRepository {

    /**
     * Deferred, so nothing is sent until the Completable is subscribed.
     */
    override fun saveAgreements(agreements: Map<String, Boolean>): Completable =
        Single.defer { consentsService.saveAgreements(getEndpointUrl("users/agreements"), agreements) }
            .compose(handleNetworkExceptions())
            .compose(unpackResponseAndHandleErrors())
            .compose(handleSessionExpired())
            .ignoreElement()
}
