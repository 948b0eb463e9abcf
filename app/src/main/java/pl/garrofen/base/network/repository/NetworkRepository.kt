/*
 * Gives backend repositories endpoint URLs and three Single transformers for a Retrofit call. The
 * first turns connection failures into NetworkException. The second unwraps the response into its
 * body, or into an ApiException carrying the backend's message. The third passes any failure to
 * SessionManager. handleSessionExpired sees an UnauthorizedException only if it is chained after
 * unpacking. Subclasses supply the SessionManager, whose preferences also hold the stored
 * endpoint.
 */
package pl.garrofen.base.network.repository

import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.SingleTransformer
import java.io.IOException
import javax.inject.Inject
import pl.garrofen.BuildConfig
import pl.garrofen.base.network.repository.exception.ApiException
import pl.garrofen.base.network.repository.session.SessionManager
import retrofit2.Response

/**
 * The base of the repositories that call the backend: endpoint URLs and the shared steps of every call.
 */
abstract class NetworkRepository {

    /**
     * gson is read only when an error body is parsed.
     */
    @Inject
    lateinit var gson: Gson

    abstract val sessionManager: SessionManager

    /**
     * The full URL of [path] on the catering's backend: the endpoint stored at login, else the default API base.
     */
    fun getEndpointUrl(path: String): String {
        val dynamicEndpoint = sessionManager.appPreferences.dynamicEndpointUrl
        // Example: a stored endpoint E gives E + "/" + path. A null or blank endpoint uses API_URL
        // unchanged, followed directly by the path.
        val base = if (!dynamicEndpoint.isNullOrBlank()) "$dynamicEndpoint/" else BuildConfig.API_URL
        return base + path
    }

    /** A connection failure becomes [ApiException.NetworkException]. */
    fun <T> handleNetworkExceptions(): SingleTransformer<Response<T>, Response<T>> = SingleTransformer { upstream ->
        upstream.onErrorResumeNext { error: Throwable ->
            Single.error(if (error is IOException) ApiException.NetworkException(error) else error)
        }
    }

    /** A successful response gives its body (Unit for an empty one); any other gives an [ApiException]. */
    @Suppress("UNCHECKED_CAST")
    fun <T> unpackResponseAndHandleErrors(): SingleTransformer<Response<T>, T> = SingleTransformer { upstream ->
        upstream.map { response ->
            if (response.isSuccessful) {
                // A success with no body, such as a 204, yields Unit cast to T.
                response.body() ?: Unit as T
            } else {
                val message = errorMessage(response)
                // Only 401 becomes UnauthorizedException. For example, a 422 gives
                // HttpException(422, message).
                throw if (response.code() == 401) {
                    ApiException.UnauthorizedException(message)
                } else {
                    ApiException.HttpException(response.code(), message)
                }
            }
        }
    }

    /** A 401 ends the session (see [SessionManager]); the error still reaches the caller. */
    fun <T> handleSessionExpired(): SingleTransformer<T, T> = SingleTransformer { upstream ->
        upstream.doOnError { sessionManager.resolveErrorAndForceUserOutIfSessionExpired(it) }
    }

    private fun errorMessage(response: Response<*>): String? {
        val body = response.errorBody()?.string().orEmpty()
        // runCatching turns any parse failure, such as a non-JSON body, into a null message.
        return runCatching {
            val json = gson.fromJson(body, JsonObject::class.java)
            // The first key that holds a primitive wins. For example,
            // {"error":"x","error_description":"Bad"} gives "Bad".
            listOf("message", "error_description", "error")
                .firstNotNullOfOrNull { key -> json?.get(key)?.takeIf { it.isJsonPrimitive }?.asString }
        }.getOrNull()
    }
}
