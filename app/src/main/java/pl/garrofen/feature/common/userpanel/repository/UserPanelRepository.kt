/*
 * Fetches the user panel in two forms that share one chain. userPanelWithoutSessionChecking maps
 * network exceptions and unpacks the response to the panel or an error. getUserPanel takes that
 * same Single and adds the session-expiry handling on top, as the last step.
 */
package pl.garrofen.feature.common.userpanel.repository

import io.reactivex.Single
import javax.inject.Inject
import pl.garrofen.base.network.repository.NetworkRepository
import pl.garrofen.base.network.repository.session.SessionManager
import pl.garrofen.feature.common.userpanel.network.NetworkUserPanel
import pl.garrofen.feature.common.userpanel.network.UserPanelService

interface UserPanelRepository {
    fun getUserPanel(): Single<NetworkUserPanel>

    /** The same fetch, for callers outside a screen: a 401 here does not end the session. */
    val userPanelWithoutSessionChecking: Single<NetworkUserPanel>
}

class UserPanelRepositoryImpl @Inject constructor(
    private val userPanelService: UserPanelService,
    override val sessionManager: SessionManager,
) : NetworkRepository(), UserPanelRepository {

    override fun getUserPanel(): Single<NetworkUserPanel> = userPanelWithoutSessionChecking
        .compose(handleSessionExpired())

    /**
     * This is a getter, so every read builds a new deferred Single. The URL is resolved at
     * subscription, not when the property is read.
     */
    override val userPanelWithoutSessionChecking: Single<NetworkUserPanel>
        get() = Single.defer { userPanelService.getUserPanel(getEndpointUrl(USER_PANEL_PATH)) }
            .compose(handleNetworkExceptions())
            .compose(unpackResponseAndHandleErrors())

    private companion object {
        const val USER_PANEL_PATH = "users/user-panel"
    }
}
