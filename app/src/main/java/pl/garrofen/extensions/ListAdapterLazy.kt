package pl.garrofen.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter

/**
 * Caches one adapter per fragment view; the cache is cleared when the view lifecycle is destroyed.
 */
class ListAdapterLazy<out T : ListAdapter<*, *>>(
    private val listAdapterProducer: () -> T,
    private val lifecycleOwnerProducer: () -> LifecycleOwner
) : Lazy<T> {
    private var cached: T? = null

    override val value: T get() {
        // Local copy lets the non-null result be returned without re-reading the mutable field.
        var cached = cached

        if (cached == null) {
            // Drop the adapter when the view lifecycle ends so it is recreated for the next view
            onDestroy(lifecycleOwnerProducer()) {
                this.cached = null
            }
            cached = listAdapterProducer()
            this.cached = cached
        }

        return cached
    }

    /**
     * Becomes false again after the view is destroyed.
     */
    override fun isInitialized(): Boolean {
        return cached != null
    }

}
