/*
 * Renders the row for adding a new delivery address in a list of delivery-method items. The
 * adapter picks it for items of type UiAddNewDeliveryAddress. Binding tints the label and icon
 * with the main color, shows or hides the row from the item's flag, and sends clicks to the
 * callback.
 */
package pl.garrofen.feature.changedailydeliveryaddress.ui.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.garrofen.base.ui.adapter.AdapterDelegate
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.ItemAddNewDeliveryAddressBinding
import pl.garrofen.feature.changedailydeliveryaddress.ui.model.UiAddNewDeliveryAddress
import pl.garrofen.feature.changedailydeliveryaddress.ui.model.UiDeliveryMethodItem

class AddNewDeliveryAddressDelegate(
    private val styleProvider: StyleProvider,
    private val addNewDeliveryAddressClicked: () -> Unit,
) : AdapterDelegate<UiDeliveryMethodItem> {

    /**
     * onBindViewHolder depends on this check, since its casts throw ClassCastException for any
     * other item or holder type.
     */
    override fun isForViewType(item: UiDeliveryMethodItem): Boolean = item is UiAddNewDeliveryAddress

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ItemAddNewDeliveryAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let(this::ViewHolder)

    override fun onBindViewHolder(item: UiDeliveryMethodItem, holder: RecyclerView.ViewHolder) {
        with((holder as ViewHolder).binding) {
            item as UiAddNewDeliveryAddress

            with(styleProvider) {
                styleTextViewWithMainColor(newDeliveryAddressLabel)
                styleDrawableWithMainColor(newDeliveryAddressIcon)
            }

            // GONE rather than INVISIBLE, so a hidden row takes up no space in the list.
            newDeliveryAddressLayout.visibility = if (item.isVisible) View.VISIBLE else View.GONE
            // The listener is set again on every bind, which replaces the listener a recycled
            // holder had before.
            newDeliveryAddressLayout.setOnClickListener { addNewDeliveryAddressClicked() }
        }
    }

    /**
     * It is an inner class so it can be built through this::ViewHolder, and each holder keeps a
     * reference to its delegate.
     */
    inner class ViewHolder(val binding: ItemAddNewDeliveryAddressBinding) :
        RecyclerView.ViewHolder(binding.root)
}
