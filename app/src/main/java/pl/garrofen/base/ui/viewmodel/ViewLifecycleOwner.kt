package pl.garrofen.base.ui.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

/**
 * Mixed into fragments: observes LiveData for as long as the fragment's view lives.
 */
interface ViewLifecycleOwner {

    fun <T> observeBy(liveData: LiveData<T>, observer: (T) -> Unit) {
        liveData.observe((this as Fragment).viewLifecycleOwner) { observer(it) }
    }

    /** The receiver form of [observeBy]. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("observeReceiverBy")
    fun <T> LiveData<T>.observeBy(observer: (T) -> Unit) = observeBy(this, observer)
}
