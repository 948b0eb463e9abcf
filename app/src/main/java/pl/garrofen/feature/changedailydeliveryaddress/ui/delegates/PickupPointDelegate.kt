/*
 * Renders pickup-point rows of the delivery-method list in a RecyclerView, claiming any item that
 * is a UiPickupPoint. Binding runs in a fixed order: visibility and top margin, then name, address
 * text and checkbox state, styling, click callbacks, and finally a constraint pass and a
 * layout-param pass. When city and address are both blank, those last two passes center the name.
 * A row tap reports the point's id, while the details icon reports the whole item.
 */
package pl.garrofen.feature.changedailydeliveryaddress.ui.delegates

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import pl.garrofen.base.ui.adapter.AdapterDelegate
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.ItemPickupPointBinding
import pl.garrofen.feature.changedailydeliveryaddress.ui.model.UiDeliveryMethodItem
import pl.garrofen.feature.common.extensions.getDp
import pl.garrofen.feature.selectpickuppoint.ui.model.UiPickupPoint

class PickupPointDelegate(
    private val styleProvider: StyleProvider,
    private val pickupPointSelected: (Long) -> Unit,
    private val pickupPointDetailsClicked: (UiPickupPoint) -> Unit,
) : AdapterDelegate<UiDeliveryMethodItem> {

    companion object {
        const val PICKUP_POINT_ADDRESS_FORMAT = "%s, %s"
        const val NO_MARGIN = 0
        /**
         * In dp and converted to pixels by getPixelValue before use, whereas NO_MARGIN is applied
         * as a raw pixel value.
         */
        const val TOP_MARGIN = 12
    }

    override fun isForViewType(item: UiDeliveryMethodItem): Boolean {
        return item is UiPickupPoint
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemPickupPointBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: UiDeliveryMethodItem, holder: RecyclerView.ViewHolder) {
        // The cast relies on the adapter only passing items for which isForViewType returned true.
        val pickupPoint = item as UiPickupPoint
        with((holder as ViewHolder).binding) {
            setItemVisibility(this, pickupPoint.isVisible)
            setupPickupPointInfo(
                this,
                pickupPoint.name,
                pickupPoint.city,
                pickupPoint.address,
                pickupPoint.isSelected,
            )
            styleViews(this)
            setupListeners(this, pickupPoint)
            setItemConstraints(this, pickupPoint)
            // Runs after setItemConstraints and repeats its blank-city-and-address test, so both
            // passes agree on whether the name is centered or sits above the address.
            setLayoutParams(this, pickupPoint)
        }
    }

    private fun setItemVisibility(binding: ItemPickupPointBinding, isVisible: Boolean) {
        // GONE, together with the zeroed top margin below, makes a hidden item take no space in
        // the list.
        binding.constraintLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
        // Reassigning the params, rather than only mutating them, makes the view request a new
        // layout with the changed margin.
        binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = if (isVisible) getPixelValue(binding.root.context, TOP_MARGIN) else NO_MARGIN
        }
    }

    private fun setupPickupPointInfo(binding: ItemPickupPointBinding, name: String, city: String, address: String, isSelected: Boolean) {
        with(binding) {
            pickupPointName.text = name
            pickupPointAddress.text = getPickupPointAddress(city, address)
            checkBox.isChecked = isSelected
        }
    }

    private fun styleViews(binding: ItemPickupPointBinding) {
        styleProvider.styleDrawableWithMainColor(binding.detailsIcon)
        styleProvider.styleCheckBox(binding.checkBox)
    }

    private fun setupListeners(binding: ItemPickupPointBinding, item: UiPickupPoint) {
        // Listeners are set again on every bind, so a recycled holder reports the item it
        // currently shows.
        binding.root.setOnClickListener { pickupPointSelected(item.pickupPointId) }
        binding.detailsIcon.setOnClickListener { pickupPointDetailsClicked(item) }
    }

    private fun setItemConstraints(binding: ItemPickupPointBinding, item: UiPickupPoint) {
        val constraintSet = ConstraintSet().apply {
            // Starts from the click area's current constraints and overrides only the name's top
            // and bottom links.
            clone(binding.selectPickupPointClickArea)
            // With no address text, the name is pinned top and bottom to the click area; otherwise
            // its bottom goes to the guideline, leaving room for the address below.
            if (item.address.isBlank() && item.city.isBlank()) {
                binding.pickupPointAddress.isVisible = false
                connect(binding.pickupPointName.id, ConstraintSet.TOP, binding.selectPickupPointClickArea.id, ConstraintSet.TOP)
                connect(binding.pickupPointName.id, ConstraintSet.BOTTOM, binding.selectPickupPointClickArea.id, ConstraintSet.BOTTOM)
            } else {
                binding.pickupPointAddress.isVisible = true
                connect(binding.pickupPointName.id, ConstraintSet.BOTTOM, binding.guideline.id, ConstraintSet.TOP)
                connect(binding.pickupPointName.id, ConstraintSet.TOP, binding.selectPickupPointClickArea.id, ConstraintSet.TOP)
            }
        }
        constraintSet.applyTo(binding.selectPickupPointClickArea)
    }

    private fun setLayoutParams(binding: ItemPickupPointBinding, item: UiPickupPoint) {
        // Bias 0.5 with no margin or padding centers the name; bias 1 presses it against the
        // guideline with a 2dp bottom margin and 8dp top padding.
        if (item.address.isBlank() && item.city.isBlank()) {
            binding.pickupPointName.layoutParams = (binding.pickupPointName.layoutParams as ConstraintLayout.LayoutParams).apply {
                verticalBias = 0.5f
                bottomMargin = getDp(0)
            }
            binding.pickupPointName.setPadding(0, 0, 0, 0)
        } else {
            binding.pickupPointName.layoutParams = (binding.pickupPointName.layoutParams as ConstraintLayout.LayoutParams).apply {
                verticalBias = 1f
                bottomMargin = getDp(2)
            }
            binding.pickupPointName.setPadding(0, getDp(8), 0, 0)
        }
    }

    private fun getPickupPointAddress(city: String, address: String): String =
        when {
            // Example: city "Lodz" and address "Main 1" give "Lodz, Main 1"; if only one is
            // non-blank, that one is shown alone.
            city.isNotBlank() && address.isNotBlank() -> PICKUP_POINT_ADDRESS_FORMAT.format(city, address)
            // A blank address such as "  " becomes "" here rather than keeping its whitespace.
            city.isBlank() -> address.takeIf { it.isNotBlank() }.orEmpty()
            else -> city
        }

    // Converts a dp value to pixels.
    private fun getPixelValue(context: Context, dp: Int): Int {
        val resources = context.resources
        // Scales by the display density, so 12dp at density 2.0 gives 24px; toInt drops any
        // fraction.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics,
        ).toInt()
    }

    /**
     * Holds the binding so onBindViewHolder can reach the views directly after casting the holder.
     */
    inner class ViewHolder(val binding: ItemPickupPointBinding) : RecyclerView.ViewHolder(binding.root)
}
