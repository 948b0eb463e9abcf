package pl.garrofen.base.network.repository.exception

/**
 * A failed backend call: the response's status, with the message the backend gave where it gave one.
 */
sealed class ApiException(message: String?, cause: Throwable? = null) : Exception(message, cause) {

    /** 401: the session is no longer valid. */
    class UnauthorizedException(message: String?) : ApiException(message)

    /** The server could not be reached or the connection broke. */
    class NetworkException(cause: Throwable) : ApiException(cause.message, cause)

    /** Any other unsuccessful status. */
    class HttpException(val code: Int, message: String?) : ApiException(message)
}
