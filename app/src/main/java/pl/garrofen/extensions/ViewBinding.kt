/*
 * Lazily inflates an activity's binding once, with no locking, so access it from one thread only.
 */
package pl.garrofen.extensions

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

inline fun <T : ViewBinding> Activity.viewBinding(noinline bindingProducer: (LayoutInflater) ->
T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { bindingProducer(layoutInflater) }
