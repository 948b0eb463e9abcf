/*
 * Ties one item class to how its holder is made and bound. The adapter calls onCreateViewHolder
 * and bindItem, and subclasses write only bind.
 */
package pl.garrofen.base.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

/**
 * One row type of a [TypeBoundAdapter]: draws the items of class [type], with holders made by [createViewHolder]
 * or, in the plain shape, from a layout.
 */
abstract class TypeBoundAdapterDelegate<T : BaseDelegateItem>(
    val type: KClass<T>,
    private val createViewHolder: (LayoutInflater, ViewGroup) -> RecyclerView.ViewHolder,
) {

    /**
     * Inflates layoutRes against the parent without attaching it, as RecyclerView requires, inside
     * an empty holder.
     */
    constructor(type: KClass<T>, @LayoutRes layoutRes: Int) : this(type, { inflater, parent ->
        object : RecyclerView.ViewHolder(inflater.inflate(layoutRes, parent, false)) {}
    })

    fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        createViewHolder(LayoutInflater.from(parent.context), parent)

    abstract fun bind(item: T, holder: RecyclerView.ViewHolder)

    /**
     * The unchecked cast holds because the adapter picks this delegate only for instances of type.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun bindItem(item: BaseDelegateItem, holder: RecyclerView.ViewHolder) = bind(item as T, holder)
}
