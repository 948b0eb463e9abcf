package pl.garrofen.base.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Picks the [AdapterDelegate] for each item; the view type is the delegate's index in the order they were added. */
class AdapterDelegateManager<T> {

    private val delegates = mutableListOf<AdapterDelegate<T>>()

    fun addDelegate(delegate: AdapterDelegate<T>) {
        delegates.add(delegate)
    }

    fun getViewType(item: T): Int = delegates.indexOfFirst { it.isForViewType(item) }
        .also { require(it >= 0) { "No delegate for $item" } }

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType].onCreateViewHolder(parent)

    fun onBindViewHolder(item: T, holder: RecyclerView.ViewHolder) {
        delegates[getViewType(item)].onBindViewHolder(item, holder)
    }
}
