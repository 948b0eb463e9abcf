package pl.garrofen.data.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import pl.garrofen.base.network.repository.exception.ApiException
import pl.garrofen.base.network.repository.session.SessionManager
import retrofit2.Response

/**
 * Runs [call] and turns its response into an [ApiResult]: the body (Unit when empty) on success; a 401 as
 * [ApiException.UnauthorizedException] (which ends the session through [sessionManager]), other statuses as
 * [ApiException.HttpException] with the backend's message, and connection failures as [ApiException.NetworkException].
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> defaultApiCall(
    sessionManager: SessionManager,
    gson: Gson,
    call: suspend () -> Response<T>,
): ApiResult<T, ApiException> {
    val response = try {
        call()
    } catch (error: IOException) {
        return ApiResult.Error(ApiException.NetworkException(error))
    }
    if (response.isSuccessful) {
        return ApiResult.Success(response.body() ?: Unit as T)
    }
    val message = runCatching {
        gson.fromJson(response.errorBody()?.string().orEmpty(), JsonObject::class.java)?.get("message")?.asString
    }.getOrNull()
    val error = if (response.code() == 401) {
        ApiException.UnauthorizedException(message)
    } else {
        ApiException.HttpException(response.code(), message)
    }
    sessionManager.resolveErrorAndForceUserOutIfSessionExpired(error)
    return ApiResult.Error(error)
}
