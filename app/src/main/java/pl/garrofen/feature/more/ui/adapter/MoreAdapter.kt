/*
 * Binds a fixed list of MoreItem to TextView rows, inflated with the context the adapter was
 * given; the list is never replaced, so the row count stays constant.
 */
package pl.garrofen.feature.more.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.feature.more.ui.MoreItem
import pl.garrofen.feature.more.ui.MoreScreenDestinations

/**
 * The rows of the More menu: the entry's icon in the main colour and its title; a tap reports the destination.
 */
class MoreAdapter(
    private val context: Context,
    private val moreItems: List<MoreItem>,
    private val onMoreItemClickListener: (MoreScreenDestinations) -> Unit,
    private val styleProvider: StyleProvider,
) : RecyclerView.Adapter<MoreAdapter.ViewHolder>() {

    class ViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_more, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = moreItems[position]
        holder.title.setText(item.title)
        /**
         * mutate gives this row its own drawable state, so tinting doesn't recolour other uses of
         * the same icon resource; wrap lets DrawableCompat tint it on older APIs.
         */
        val icon = ContextCompat.getDrawable(context, item.icon)?.mutate()?.let { DrawableCompat.wrap(it) }
        icon?.let { DrawableCompat.setTint(it, styleProvider.mainColor) }
        /**
         * Relative bounds put the icon on the start side, which is the right in right-to-left
         * layouts.
         */
        holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
        /**
         * Set on every bind, so a recycled row reports its current item.
         */
        holder.title.setOnClickListener { onMoreItemClickListener(item.destination) }
    }

    override fun getItemCount() = moreItems.size
}
