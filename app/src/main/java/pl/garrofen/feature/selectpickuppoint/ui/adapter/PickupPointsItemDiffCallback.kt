/*
 * DiffUtil rules for the pickup point list.
 */
package pl.garrofen.feature.selectpickuppoint.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import pl.garrofen.feature.selectpickuppoint.ui.model.UiPickupPoint

/** Rows are the same point by id; their content differs when any shown field, the selection or the visibility changes. */
class PickupPointsItemDiffCallback : DiffUtil.ItemCallback<UiPickupPoint>() {
    /**
     * A point whose details change keeps its row, so the row is rebound in place rather than
     * removed and inserted again.
     */
    override fun areItemsTheSame(oldItem: UiPickupPoint, newItem: UiPickupPoint) = oldItem.pickupPointId == newItem.pickupPointId

    override fun areContentsTheSame(oldItem: UiPickupPoint, newItem: UiPickupPoint) = oldItem == newItem
}
