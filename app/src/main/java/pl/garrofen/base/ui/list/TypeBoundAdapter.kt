/*
 * Shows a list of mixed item types with ListAdapter's diffing. A row's view type is the index of
 * the first delegate whose class matches the item. That same index picks the delegate that creates
 * the holder and later binds the item.
 */
package pl.garrofen.base.ui.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** A list of [BaseDelegateItem]s, each drawn by the [delegates] entry bound to its class (the view type is its index). */
class TypeBoundAdapter(
    private val delegates: List<TypeBoundAdapterDelegate<*>>,
) : ListAdapter<BaseDelegateItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // An item that matches no delegate throws. An item matching two delegates goes to the
        // earlier one.
        return delegates.indexOfFirst { it.type.isInstance(item) }.also { require(it >= 0) { "No delegate for $item" } }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = delegates[viewType].onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegates[holder.itemViewType].bindItem(getItem(position), holder)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BaseDelegateItem>() {
            override fun areItemsTheSame(oldItem: BaseDelegateItem, newItem: BaseDelegateItem) =
                oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id

            @android.annotation.SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: BaseDelegateItem, newItem: BaseDelegateItem) = oldItem == newItem
        }
    }
}
