/*
 * Describes one row kind that AdapterDelegateManager queries in registration order.
 */
package pl.garrofen.base.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** One row kind of a delegating adapter: claims its items and creates/binds their holders. */
interface AdapterDelegate<T> {
    /**
     * The first delegate that answers true owns the item.
     */
    fun isForViewType(item: T): Boolean
    fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    fun onBindViewHolder(item: T, holder: RecyclerView.ViewHolder)
}
