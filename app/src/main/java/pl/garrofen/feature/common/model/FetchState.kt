/*
 * A load is in exactly one of three states: in progress, succeeded with data, or failed with an
 * optional cause. getSuccessResult reads the LiveData's current value without observing it, so it
 * is null while loading, after an error, or before the first value.
 */
package pl.garrofen.feature.common.model

/**
 * The state of a fetch that a screen observes.
 */
sealed class FetchState<T> {
    class Progress<T> : FetchState<T>()
    data class Success<T>(val data: T) : FetchState<T>() {
        /** The older name of [data]. */
        val result: T get() = data
    }
    class Error<T>(val error: Throwable? = null) : FetchState<T>() {
        /** The older name of [error]. */
        val cause: Throwable? get() = error
    }
}

/** The result of the last fetch when it succeeded, else null. */
fun <T> androidx.lifecycle.LiveData<FetchState<T>>.getSuccessResult(): T? = (value as? FetchState.Success<T>)?.data
