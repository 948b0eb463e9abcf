package pl.garrofen.extensions

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding

/**
 * The lifecycle owner and inflater are read lazily, so the binding must not be accessed before the
 * fragment's view exists.
 */
inline fun <T : ViewBinding> Fragment.viewBinding(noinline bindingProducer: (LayoutInflater) -> T): Lazy<T> =
    ViewBindingLazy(
        bindingProducer = bindingProducer,
        lifecycleOwnerProducer = { viewLifecycleOwner },
        layoutInflaterProducer = { layoutInflater }
    )

inline fun <T : ListAdapter<*, *>> Fragment.listAdapter(noinline adapterProducer: () -> T): Lazy<T> =
    ListAdapterLazy(
        listAdapterProducer = adapterProducer,
        lifecycleOwnerProducer = { viewLifecycleOwner }
    )
