/*
 * Binds the fixed quick-action list to TextView rows of item_home_menu; each icon is tinted with
 * the main colour and a tap passes the item's destination to onItemClick.
 */
package pl.garrofen.feature.mydiet.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider

/** My Diet's quick actions: each row an icon in the main colour and a title; a tap reports where it leads. */
class HomeMenuAdapter(
    private val items: List<HomeMenuItem>,
    private val styleProvider: StyleProvider,
    private val onItemClick: (HomeScreenDestinations) -> Unit,
) : RecyclerView.Adapter<HomeMenuAdapter.ViewHolder>() {

    class ViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    /**
     * item_home_menu's root must be a TextView, as the cast requires; inflating with the parent's
     * context applies its theme.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_menu, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.setText(item.title)
        /**
         * mutate keeps the tint on this row's copy of the icon; without it other drawables from
         * the same resource could be recoloured.
         */
        val icon = ContextCompat.getDrawable(holder.title.context, item.icon)?.mutate()?.let { DrawableCompat.wrap(it) }
        icon?.let { DrawableCompat.setTint(it, styleProvider.mainColor) }
        holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
        holder.title.setOnClickListener { onItemClick(item.destination) }
    }

    override fun getItemCount() = items.size
}
