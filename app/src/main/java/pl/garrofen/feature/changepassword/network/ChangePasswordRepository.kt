/*
 * Sends a password change to the backend and reports only completion or failure to the caller.
 */
package pl.garrofen.feature.changepassword.network

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import pl.garrofen.base.network.repository.NetworkRepository
import pl.garrofen.base.network.repository.session.SessionManager

interface ChangePasswordRepository {
    fun changePassword(oldPassword: String, newPassword: String): Completable
}

class ChangePasswordRepositoryImpl @Inject constructor(
    private val changePasswordService: ChangePasswordService,
    override val sessionManager: SessionManager,
) : NetworkRepository(), ChangePasswordRepository {

    override fun changePassword(oldPassword: String, newPassword: String): Completable =
        Single.defer {
            changePasswordService.changePassword(
                getEndpointUrl("users/password"),
                ChangePasswordRequest(oldPassword, newPassword),
            )
        }
            .compose(handleNetworkExceptions())
            .compose(unpackResponseAndHandleErrors())
            .compose(handleSessionExpired())
            .ignoreElement()
}
