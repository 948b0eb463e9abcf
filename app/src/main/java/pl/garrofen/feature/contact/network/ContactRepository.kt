/*
 * Exposes the contact fetch as one Single built on NetworkRepository's shared handling.
 */
package pl.garrofen.feature.contact.network

import io.reactivex.Single
import javax.inject.Inject
import pl.garrofen.base.network.repository.NetworkRepository
import pl.garrofen.base.network.repository.session.SessionManager
import pl.garrofen.feature.contact.network.model.NetworkContactResponse

interface ContactRepository {
    fun getContact(): Single<NetworkContactResponse>
}

class ContactRepositoryImpl @Inject constructor(
    private val contactService: ContactService,
    override val sessionManager: SessionManager,
) : NetworkRepository(), ContactRepository {

    /**
     * defer builds the URL and the call at subscription, so each subscriber sends its own request.
     * NetworkRepository's transformers then run in this order and turn the Response into the bare
     * body.
     */
    override fun getContact(): Single<NetworkContactResponse> =
        Single.defer { contactService.getContact(getEndpointUrl("companies/contact")) }
            .compose(handleNetworkExceptions())
            .compose(unpackResponseAndHandleErrors())
            .compose(handleSessionExpired())
}
