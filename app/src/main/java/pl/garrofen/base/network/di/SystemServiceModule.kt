/*
 * Provides the Firebase crash reporting and analytics clients to the classes that inject them.
 */
package pl.garrofen.base.network.di

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/** The outside services the app reports to. */
@Module
@InstallIn(SingletonComponent::class)
object SystemServiceModule {

    /**
     * This is unscoped: each injection asks FirebaseCrashlytics for its shared instance instead of
     * caching one here.
     */
    @Provides
    fun provideFirebaseCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    /**
     * Analytics is given the application context, not an activity.
     */
    @Provides
    fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)
}
