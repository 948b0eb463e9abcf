/*
 * Maps each row to a delegate by list index, for both creating and binding.
 */
package pl.garrofen.base.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Routes an adapter's rows to its delegates; a row's view type is the index of the first delegate that claims it. */
class AdapterDelegateManager<T> {
    /**
     * The index is the view type, so every delegate must be added before rows are shown, and the
     * order must stay fixed.
     */
    private val delegates = mutableListOf<AdapterDelegate<T>>()

    fun addDelegate(delegate: AdapterDelegate<T>) {
        delegates.add(delegate)
    }

    /**
     * An item that no delegate claims throws IllegalArgumentException instead of returning -1.
     */
    fun getViewType(item: T): Int = delegates.indexOfFirst { it.isForViewType(item) }
        .also { require(it >= 0) { "No delegate for $item" } }

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType].onCreateViewHolder(parent)

    fun onBindViewHolder(item: T, holder: RecyclerView.ViewHolder) {
        // The delegate is found again from the item, not from the holder's view type.
        delegates[getViewType(item)].onBindViewHolder(item, holder)
    }
}
