/*
 * Hilt bindings for the app's preferences: the private app_preferences file and the user panel
 * read from it.
 */
package pl.garrofen.feature.sharedpreferences.di

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import pl.garrofen.base.ui.data.UserPanelStorage
import pl.garrofen.feature.sharedpreferences.AppPreferences

@Module
@InstallIn(SingletonComponent::class)
object AltcSharedPreferencesModule {

    /**
     * The binding is unscoped, but getSharedPreferences returns the same cached instance for the
     * same name, so every injection shares one file and its in-memory state.
     */
    @Provides
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    /** The stored user panel as it is now; a changed copy is saved back through [AppPreferences]. */
    @Provides
    fun provideUserPanelStorage(appPreferences: AppPreferences): UserPanelStorage = appPreferences.userPanelStorage
}
