package pl.garrofen.base.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** One row type of a multi-type list: says which items it draws, makes their holders and binds them. */
interface AdapterDelegate<T> {
    fun isForViewType(item: T): Boolean
    fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    fun onBindViewHolder(item: T, holder: RecyclerView.ViewHolder)
}
