/*
 * Property delegates that let a fragment declare its view binding or list adapter as a lazy field.
 * The delegates are tied to the fragment's current view lifecycle rather than to the fragment
 * itself.
 */
package pl.garrofen.extensions

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding

/**
 * The view lifecycle owner and the inflater are passed as lambdas, so they are read when the
 * binding is first accessed, not when the property is declared.
 */
inline fun <T : ViewBinding> Fragment.viewBinding(noinline bindingProducer: (LayoutInflater) -> T): Lazy<T> =
    ViewBindingLazy(
        bindingProducer = bindingProducer,
        lifecycleOwnerProducer = { viewLifecycleOwner },
        layoutInflaterProducer = { layoutInflater }
    )

/** As above for a fragment created with its layout: [binder] binds the fragment's view once it exists. */
@JvmName("viewBindingOfView")
inline fun <T : ViewBinding> Fragment.viewBinding(noinline binder: (View) -> T): Lazy<T> =
    ViewBindingLazy(
        bindingProducer = { binder(requireView()) },
        lifecycleOwnerProducer = { viewLifecycleOwner },
        layoutInflaterProducer = { layoutInflater }
    )

/**
 * The adapter is created on first access and dropped when the view lifecycle is destroyed, so the
 * next view gets a fresh one. First access must happen while the fragment has a view.
 */
inline fun <T : ListAdapter<*, *>> Fragment.listAdapter(noinline adapterProducer: () -> T): Lazy<T> =
    ListAdapterLazy(
        listAdapterProducer = adapterProducer,
        lifecycleOwnerProducer = { viewLifecycleOwner }
    )
