package pl.garrofen.data.api

/**
 * The outcome of a backend call: its body, or the error that ended it.
 */
sealed class ApiResult<out T, out E> {
    data class Success<T>(val data: T) : ApiResult<T, Nothing>()
    data class Error<E>(val error: E) : ApiResult<Nothing, E>()
}
