/*
 * Lets a screen hold its binding as a Kotlin Lazy that is built on first read and dropped when the
 * given lifecycle is destroyed, so a later read builds a new one.
 */
package pl.garrofen.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater

/**
 * Caches one binding per fragment view; the cache is cleared when the view lifecycle is destroyed.
 */
class ViewBindingLazy<out T : ViewBinding>(
    private val bindingProducer: (LayoutInflater) -> T,
    private val lifecycleOwnerProducer: () -> LifecycleOwner,
    private val layoutInflaterProducer: () -> LayoutInflater,
) : Lazy<T> {
    private var cached: T? = null

    override val value: T
        get() = cached ?: bindingProducer(layoutInflaterProducer()).also {
            cached = it
            // The producers run only on a cache miss; each build registers one observer on the
            // owner that is current at that moment.
            onDestroy(lifecycleOwnerProducer()) { cached = null }
        }

    override fun isInitialized(): Boolean = cached != null
}

/** Runs [action] once when [owner]'s lifecycle is destroyed. */
fun onDestroy(owner: LifecycleOwner, action: () -> Unit) {
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // The observer is removed before action runs, so it fires only once.
            owner.lifecycle.removeObserver(this)
            action()
        }
    })
}
