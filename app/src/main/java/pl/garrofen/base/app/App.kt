/*
 * The Application class. Through ApplicationComponentManager it builds the Hilt singleton
 * component when first asked, then injects itself with it in onCreate. After that it sets up
 * logging, time-zone data, the notification channel and night mode. Night mode is read once,
 * synchronously, so the first screen already uses it, and later changes are then followed on a
 * main scope that lasts as long as the process.
 */
package pl.garrofen.base.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import com.jakewharton.threetenabp.AndroidThreeTen
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder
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
 * The Application: the root of the tracked component tree (App_HiltComponents), as the class that
 * `@HiltAndroidApp` would generate holds it.
 */
class App : Application(), GeneratedComponentManagerHolder {

    /**
     * The component is built on the first generatedComponent call, which onCreate makes.
     */
    private val componentManager = ApplicationComponentManager {
        DaggerApp_HiltComponents_SingletonC.builder().applicationContextModule(ApplicationContextModule(this)).build()
    }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    @Inject
    lateinit var nightModeDataStore: NightModeDataStore

    /**
     * Injection runs before super.onCreate and everything else, because nightModeDataStore is a
     * lateinit used below and would throw if read first.
     */
    override fun onCreate() {
        (generatedComponent() as App_GeneratedInjector).injectApp(this)
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        AndroidThreeTen.init(this)
        createNotificationChannel()
        // The stored night mode applies before the first screen, and again whenever the setting changes.
        val nightModes = nightModeDataStore.nightModeFlow
        // runBlocking holds the main thread until the store gives its first value.
        AppCompatDelegate.setDefaultNightMode(runBlocking { nightModes.first() }.appCompatMode)
        nightModes
            .onEach { AppCompatDelegate.setDefaultNightMode(it.appCompatMode) }
            .launchIn(MainScope())
    }

    /** The channel AltcNotificationManager posts on (Android 8+ shows no notification without it). */
    private fun createNotificationChannel() {
        // NotificationChannel needs API 26, so older versions return here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        // Creating a channel whose id already exists makes no duplicate, so this can run on every
        // start.
        getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel(
                getString(R.string.notificationnotificationChannelId),
                getString(R.string.notificationnotificationChannelName),
                NotificationManager.IMPORTANCE_HIGH,
            )
        )
    }
}
