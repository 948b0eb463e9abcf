/*
 * Renews the access token when the backend answers 401 to a call that carried one, and repeats the
 * call. The check order is: the request had an Authorization header, a refresh token is stored,
 * and this is not already a retry. Under a lock, the authenticator either reuses a token another
 * thread has just stored or posts the refresh token to the token endpoint. It then saves the
 * answer and returns the request with the new bearer header. Any null return hands the 401 back to
 * the caller.
 */
package pl.garrofen.base.network.refreshToken

import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.Authenticator
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import pl.garrofen.BuildConfig
import pl.garrofen.feature.sharedpreferences.AppPreferences

@Module
@InstallIn(SingletonComponent::class)
object RefreshTokenModule {

    @Provides
    fun provideAuthenticator(appPreferences: AppPreferences, gson: Gson): Authenticator =
        RefreshTokenAuthenticator(appPreferences, gson)
}

/**
 * On a 401 with the user's token, trades the refresh token for new tokens once and repeats the call; when
 * that fails, the 401 stands and the session ends (SessionManager).
 */
class RefreshTokenAuthenticator(
    private val appPreferences: AppPreferences,
    private val gson: Gson,
) : Authenticator {

    /**
     * This client has no interceptor and no authenticator, so the refresh call can never re-enter
     * authenticate.
     */
    private val client = OkHttpClient()

    override fun authenticate(route: Route?, response: Response): Request? {
        val sentToken = response.request().header("Authorization") ?: return null
        val refreshToken = appPreferences.refreshToken ?: return null
        // A prior response means this request was already retried once. Stopping here prevents an
        // endless refresh loop.
        if (response.priorResponse() != null) return null
        synchronized(this) {
            val accessToken = appPreferences.accessToken ?: return null
            // Another thread refreshed the token while this one waited for the lock. Retry with
            // the stored token instead of refreshing again.
            if (sentToken != "Bearer $accessToken") {
                return response.request().newBuilder().header("Authorization", "Bearer $accessToken").build()
            }
            val body = FormBody.Builder()
                .add("grant_type", "refresh_token")
                .add("refresh_token", refreshToken)
                .build()
            val refreshed = client.newCall(Request.Builder().url(tokenUrl()).post(body).build()).execute().use {
                if (!it.isSuccessful) return null
                gson.fromJson(it.body()?.string(), JsonObject::class.java)
            }
            val newAccessToken = refreshed?.get("access_token")?.asString ?: return null
            appPreferences.accessToken = newAccessToken
            // If the answer has no refresh_token, the stored one is kept.
            refreshed.get("refresh_token")?.asString?.let { appPreferences.refreshToken = it }
            return response.request().newBuilder().header("Authorization", "Bearer $newAccessToken").build()
        }
    }

    private fun tokenUrl(): String {
        val dynamicEndpoint = appPreferences.dynamicEndpointUrl
        // A stored endpoint gets the catering path. Otherwise the token path is appended directly
        // to BuildConfig.API_URL.
        return if (!dynamicEndpoint.isNullOrBlank()) "$dynamicEndpoint/v1/mobilny-catering/oauth/token"
        else BuildConfig.API_URL + "oauth/token"
    }
}
