/*
 * Builds the HTTP stack that every backend call goes through. There is one Gson and one
 * OkHttpClient; the client's interceptor turns the Secure marker header into a bearer token, and
 * its authenticator handles 401 answers. A Retrofit on the default API base parses with that Gson
 * and returns RxJava 2 types. The application-wide SessionManager comes from here too.
 */
package pl.garrofen.base.network.di

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import pl.garrofen.BuildConfig
import pl.garrofen.base.network.repository.session.SessionManager
import pl.garrofen.feature.pushnotifications.repository.PushNotificationRepository
import pl.garrofen.feature.sharedpreferences.AppPreferences
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /** The header that marks a call needing the user's access token; it is not sent on. */
    const val SECURE_HEADER = "Secure"

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    @Provides
    @Singleton
    fun provideOkHttpClient(appPreferences: AppPreferences, authenticator: Authenticator): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain ->
                val request = chain.request()
                // Only the exact value "true" asks for the token. Any other value, or no header at
                // all, sends the call without Authorization.
                if (request.header(SECURE_HEADER) == "true") {
                    // The token is read from the preferences on each call, so a token the
                    // authenticator has just stored is used by every later call.
                    chain.proceed(
                        request.newBuilder()
                            .removeHeader(SECURE_HEADER)
                            .header("Authorization", "Bearer ${appPreferences.accessToken.orEmpty()}")
                            .build()
                    )
                } else {
                    // A Secure header with any other value is removed as well, so both branches
                    // send the call on without it.
                    chain.proceed(request.newBuilder().removeHeader(SECURE_HEADER).build())
                }
            })
            .authenticator(authenticator)
            .build()

    /**
     * Every service this Retrofit creates resolves its relative paths against BuildConfig.API_URL
     * and shares the converter and call adapter.
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.API_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * SessionManager gets the application context, which lives as long as the app.
     */
    @Provides
    @Singleton
    fun provideSessionManager(
        @ApplicationContext context: Context,
        appPreferences: AppPreferences,
        repository: PushNotificationRepository,
        firebaseCrashlytics: FirebaseCrashlytics,
    ) = SessionManager(context, appPreferences, repository, firebaseCrashlytics)
}
