/*
 * Exposes diet info and the logout outcome to the UI. Each refresh() or logoutClicked() call
 * pushes a value into a private trigger, and switchMap turns that value into a new fetch or a new
 * logout run.
 */
package pl.garrofen.feature.mydiet.ui.home.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.mydiet.ui.dietinfo.DietInfoProvider
import pl.garrofen.feature.mydiet.ui.dietinfo.UiDietInfo
import pl.garrofen.feature.mydiet.ui.home.LogoutProvider
import pl.garrofen.feature.sharedpreferences.AppPreferences

@HiltViewModel
class MyDietViewModel @Inject constructor(
  private val appPreferences: AppPreferences,
  private val logoutProvider: LogoutProvider
) : ViewModel() {

  private val dietInfoProvider = DietInfoProvider(appPreferences)

  // Each emitted value triggers a new diet info fetch.
  private val refresh: MutableLiveData<Unit> = MutableLiveData(Unit)

  /**
   * Since refresh starts out holding Unit, the first observer gets a fetch without calling
   * refresh(). Each later value reads dietInfoFetchState again.
   */
  val dietsInfoFetchState: LiveData<FetchState<List<UiDietInfo>>> =
    refresh.switchMap { dietInfoProvider.dietInfoFetchState }

  private val shouldLogoutLive: MutableLiveData<Boolean> = MutableLiveData()
  /**
   * Nothing is emitted until logoutClicked() is called, because the trigger starts empty. Logout
   * is awaited before emit, so true arrives only after it finishes.
   */
  val shouldLogout: LiveData<Boolean> = shouldLogoutLive.switchMap { enabled ->
    liveData { logoutProvider.logout(silentLogin = false, fullLogoutFromBackend = enabled); emit(enabled) }
  }
  fun refresh() {
    // Assigning value must happen on the main thread.
    refresh.value = Unit
  }

  fun logoutClicked() {
    shouldLogoutLive.value = true
  }

  fun getDeviceId(): String = appPreferences.getDeviceId()
}
