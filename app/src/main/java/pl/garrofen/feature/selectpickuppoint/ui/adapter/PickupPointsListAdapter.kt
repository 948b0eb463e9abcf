/*
 * Displays a list of UiPickupPoint items in a RecyclerView; the ListAdapter base, with
 * PickupPointsItemDiffCallback, tracks list changes. Every holder it creates shares the same style
 * provider and click callbacks. Binding passes the item at a position to its holder, which does
 * all the view work.
 */
package pl.garrofen.feature.selectpickuppoint.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.ItemPickupPointBinding
import pl.garrofen.feature.selectpickuppoint.ui.delegates.PickupPointViewHolder
import pl.garrofen.feature.selectpickuppoint.ui.model.UiPickupPoint

class PickupPointsListAdapter(
    private val styleProvider: StyleProvider,
    private val pickupPointSelected: (pickupPointId: Long) -> Unit,
    private val pickupPointDetailsClicked: (pickupPoint: UiPickupPoint) -> Unit
) : ListAdapter<UiPickupPoint, PickupPointViewHolder>(PickupPointsItemDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PickupPointViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view to the parent itself.
        val binding = ItemPickupPointBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return PickupPointViewHolder(
            binding = binding,
            styleProvider = styleProvider,
            pickupPointSelected = pickupPointSelected,
            pickupPointDetailsClicked = pickupPointDetailsClicked
        )
    }

    override fun onBindViewHolder(holder: PickupPointViewHolder, position: Int) {
        // getItem reads from the list most recently submitted to this adapter.
        holder.bind(getItem(position))
    }
}
