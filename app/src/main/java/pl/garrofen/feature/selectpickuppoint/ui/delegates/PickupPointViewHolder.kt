/*
 * Renders one pickup point row and sends its clicks back to the caller. Holders are reused, so
 * bind sets every view property in both branches and nothing from a previous item remains. It
 * shows or hides the row and its margin, fills in the name, the combined address and the checkbox,
 * applies styling, attaches listeners and then positions the name. Three places repeat the same
 * check for a blank city and address, and they must agree: when it holds, the address text is
 * empty, the address view is hidden and the name is centred.
 */
package pl.garrofen.feature.selectpickuppoint.ui.delegates

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.ItemPickupPointBinding
import pl.garrofen.feature.common.extensions.dp
import pl.garrofen.feature.selectpickuppoint.ui.model.UiPickupPoint

class PickupPointViewHolder(
    private val binding: ItemPickupPointBinding,
    private val styleProvider: StyleProvider,
    private val pickupPointSelected: (pickupPoint: Long) -> Unit,
    private val pickupPointDetailsClicked: (pickupPoint: UiPickupPoint) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: UiPickupPoint) {
        with(binding) {
            setItemVisibility(item.isVisible)
            setupPickupPointInfo(item.name, item.city, item.address, item.isSelected)
            styleViews()
            setupListeners(item)
            setItemConstraints(item)
            setLayoutParams(item)
        }
    }

    private fun setItemVisibility(isVisible: Boolean) {
        binding.constraintLayout.isVisible = isVisible
        // The params are assigned back so the view picks up the new margin. A hidden row gets no
        // top margin, so it adds no gap.
        with(binding.root.layoutParams as ViewGroup.MarginLayoutParams) {
            topMargin = if (isVisible) {
                binding.root.context.getPixelValue(TOP_MARGIN)
            } else {
                NO_MARGIN
            }
            binding.root.layoutParams = this
        }
    }

    /**
     * Converts dp to pixels using the screen density and truncates the result. For example,
     * TOP_MARGIN 12 at density 2.625 gives 31.5, which becomes 31.
     */
    private fun Context.getPixelValue(dp: Int): Int = resources.run {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics
        ).toInt()
    }

    private fun ItemPickupPointBinding.setupPickupPointInfo(
        name: String,
        city: String,
        address: String,
        isSelected: Boolean
    ) {
        pickupPointName.text = name
        pickupPointAddress.text = getPickupPointAddress(city, address)
        checkBox.isChecked = isSelected
    }

    /**
     * City "X" and address "Y" give "X, Y". If only one is non-blank, it is used on its own. If
     * both are blank, the result is empty.
     */
    private fun getPickupPointAddress(city: String, address: String) = when {
        city.isNotBlank() && address.isNotBlank() -> PICKUP_POINT_ADDRESS_FORMAT.format(city, address)
        city.isNotBlank() && address.isBlank() -> {
            city
        }
        city.isBlank() && address.isNotBlank() -> {
            address
        }
        else -> ""
    }

    private fun ItemPickupPointBinding.styleViews() {
        with(styleProvider) {
            styleDrawableWithMainColor(detailsIcon)
            styleCheckBox(checkBox)
        }
    }

    private fun ItemPickupPointBinding.setupListeners(item: UiPickupPoint) {
        // Listeners are replaced on every bind, so each lambda captures the current item rather
        // than one from an earlier use of this row.
        root.setOnClickListener { pickupPointSelected(item.pickupPointId) }
        detailsIcon.setOnClickListener { pickupPointDetailsClicked(item) }
    }

    /**
     * Clones the click area's current constraints, rewires the name's top and bottom edges and
     * applies them back. Both branches set both edges, so a reused row does not keep the other
     * layout.
     */
    private fun ItemPickupPointBinding.setItemConstraints(item: UiPickupPoint) {
        val set = ConstraintSet()
        set.clone(selectPickupPointClickArea)
        if (item.address.isBlank() && item.city.isBlank()) {
            pickupPointAddress.isVisible = false
            set.connect(
                pickupPointName.id,
                ConstraintSet.TOP,
                selectPickupPointClickArea.id,
                ConstraintSet.TOP
            )
            set.connect(
                pickupPointName.id,
                ConstraintSet.BOTTOM,
                selectPickupPointClickArea.id,
                ConstraintSet.BOTTOM
            )
        } else {
            pickupPointAddress.isVisible = true
            // When there is an address line, the name's bottom is tied to the guideline, which
            // leaves the space below it for the address.
            set.connect(
                pickupPointName.id,
                ConstraintSet.BOTTOM,
                guideline.id,
                ConstraintSet.TOP
            )
            set.connect(
                pickupPointName.id,
                ConstraintSet.TOP,
                selectPickupPointClickArea.id,
                ConstraintSet.TOP
            )
        }
        set.applyTo(selectPickupPointClickArea)
    }

    private fun ItemPickupPointBinding.setLayoutParams(item: UiPickupPoint) {
        // With no address, the name uses a centred bias and has no margin or padding. Otherwise a
        // bias of 1 pushes the name down onto the guideline, with a small gap above the address.
        if (item.address.isBlank() && item.city.isBlank()) {
            with(pickupPointName.layoutParams as ConstraintLayout.LayoutParams) {
                verticalBias = 0.5F
                bottomMargin = 0.dp
                pickupPointName.layoutParams = this
            }
            pickupPointName.setPadding(0, 0, 0, 0)
        } else {
            with(pickupPointName.layoutParams as ConstraintLayout.LayoutParams) {
                verticalBias = 1F
                bottomMargin = 2.dp
                pickupPointName.layoutParams = this
            }
            pickupPointName.setPadding(0, 8.dp, 0, 0)
        }
    }

    companion object {
        const val NO_MARGIN = 0
        const val TOP_MARGIN = 12
        const val PICKUP_POINT_ADDRESS_FORMAT = "%s, %s"
    }
}
