/*
 * Binds a fixed list of (type, value) pairs, given at construction, to plain rows. The type
 * supplies the icon and the value the text, and a tap hands both to AdapterIntentManager. The list
 * is never changed afterwards, so new data needs a new adapter.
 */
package pl.garrofen.feature.contact.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.garrofen.R
import pl.garrofen.feature.contact.ui.model.ContactReferenceType

/** The catering's contact channels (phone, e-mail, web pages); a tap opens the channel's app. */
class ContactChannelsAdapter(
    private val channels: List<Pair<ContactReferenceType, String>>,
    private val intentManager: AdapterIntentManager,
) : RecyclerView.Adapter<ContactChannelsAdapter.ChannelViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChannelViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_contact_channel, parent, false)
    )

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        // Views are looked up on every bind, and the listener is replaced so a recycled row
        // launches its current channel.
        val (type, value) = channels[position]
        holder.itemView.findViewById<ImageView>(R.id.contactChannelIcon).setImageResource(type.iconRes)
        holder.itemView.findViewById<TextView>(R.id.contactChannelText).text = value
        holder.itemView.setOnClickListener { intentManager.launchIntent(value, type) }
    }

    override fun getItemCount() = channels.size

    class ChannelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
