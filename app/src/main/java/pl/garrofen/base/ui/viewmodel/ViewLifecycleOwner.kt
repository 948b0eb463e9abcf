package pl.garrofen.base.ui.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

/** Mixed into fragments: observes [liveData] for as long as the fragment's view lives. */
interface ViewLifecycleOwner {
    fun <T> observeBy(liveData: LiveData<T>, observer: (T) -> Unit) {
        liveData.observe((this as Fragment).viewLifecycleOwner) { observer(it) }
    }
}
