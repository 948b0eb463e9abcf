/*
 * Fetches the caterings linked to a login and maps them to UiUserCatering. The work runs on the io
 * scheduler and results arrive on the main thread. Every subscription is tracked so that dispose()
 * can cancel the fetches still running.
 */
package pl.garrofen.feature.login.ui

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import pl.garrofen.feature.login.repository.UserCateringsRepository
import pl.garrofen.feature.resetpassword.ui.model.UiUserCatering

class LoginProvider @Inject constructor(
    private val userCateringsRepository: UserCateringsRepository,
) {
    /**
     * Once disposed, a CompositeDisposable disposes anything added later, so a fetch started after
     * dispose() is cancelled immediately.
     */
    private val compositeDisposable = CompositeDisposable()

    /** The caterings of [login], delivered on the main thread. */
    fun fetchUserCaterings(login: String): Single<List<UiUserCatering>> =
        userCateringsRepository.getUserCaterings(login)
            .map { caterings -> caterings.map { UiUserCatering(it.name, it.endpointUrl, it.logo) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { compositeDisposable.add(it) }

    /** Cancels the fetches still under way. */
    fun dispose() {
        compositeDisposable.dispose()
    }
}
