package pl.garrofen.base.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import com.jakewharton.threetenabp.AndroidThreeTen
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.garrofen.R
import pl.garrofen.base.ui.data.NightModeDataStore
import timber.log.Timber

/**
 * The Application: Hilt's root for now; App_HiltComponents takes that place once every class it names is in.
 */
@HiltAndroidApp(Application::class)
class App : Hilt_App() {

    @Inject
    lateinit var nightModeDataStore: NightModeDataStore

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        AndroidThreeTen.init(this)
        createNotificationChannel()
        // The stored night mode applies before the first screen, and again whenever the setting changes.
        val nightModes = nightModeDataStore.nightModeFlow
        AppCompatDelegate.setDefaultNightMode(runBlocking { nightModes.first() }.appCompatMode)
        nightModes
            .onEach { AppCompatDelegate.setDefaultNightMode(it.appCompatMode) }
            .launchIn(MainScope())
    }

    /** The channel AltcNotificationManager posts on (Android 8+ shows no notification without it). */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel(
                getString(R.string.notificationnotificationChannelId),
                getString(R.string.notificationnotificationChannelName),
                NotificationManager.IMPORTANCE_HIGH,
            )
        )
    }
}
