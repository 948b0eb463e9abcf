package pl.garrofen.feature.common.model

/**
 * The state of a fetch that a screen observes.
 */
sealed class FetchState<T> {
    class Progress<T> : FetchState<T>()
    data class Success<T>(val data: T) : FetchState<T>()
    class Error<T>(val error: Throwable? = null) : FetchState<T>()
}
