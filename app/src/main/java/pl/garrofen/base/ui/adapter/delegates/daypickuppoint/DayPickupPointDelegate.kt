/*
 * Binds one selected pickup point row in a RecyclerView list, handling only UiDayPickupPoint
 * items. The bound holder is cast to DayPickupPointViewHolder, and bind then sets the name and
 * address, hides the empty views and sets up the two action buttons. Company-wide flags read at
 * construction decide whether each button is shown. The item's own flags decide whether a shown
 * button is styled as enabled and reacts to clicks through the callbacks passed in.
 */
package pl.garrofen.base.ui.adapter.delegates.daypickuppoint

import android.content.res.ColorStateList
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.binaryfork.spanny.Spanny
import pl.garrofen.R
import pl.garrofen.base.ui.list.TypeBoundAdapterDelegate
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.ItemSelectedPickupPointBinding
import pl.garrofen.databinding.LayoutDietDetailsActionButtonBinding
import pl.garrofen.feature.orderdetails.ui.dietdetails.DietDetailsFeature
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.CenteredImageSpan

class DayPickupPointDelegate(
    private val styleProvider: StyleProvider,
    private val changeDeliveryAddressClicked: () -> Unit,
    private val cancelDeliveryClicked: () -> Unit,
    private val dietDetailsFeature: DietDetailsFeature,
    private val pickupPointNameClicked: (UiDayPickupPoint) -> Unit,
    appPreferences: AppPreferences,
) : TypeBoundAdapterDelegate<UiDayPickupPoint>(
    UiDayPickupPoint::class, { layoutInflater, viewGroup ->
        ItemSelectedPickupPointBinding.inflate(
            layoutInflater,
            viewGroup,
            false
        ).let { binding -> DayPickupPointViewHolder(binding) }
    }
) {

    // Read once when the delegate is built, so every row this delegate binds uses the same value.
    private val customerAppMoveDeliveryDateAvailable =
        appPreferences.companyStorage.customerAppMoveDeliveryDateAvailable

    private val customerAppChangeDeliveryAddressAvailable =
        appPreferences.companyStorage.customerAppChangeDeliveryAddressAvailable

    class DayPickupPointViewHolder(val binding: ItemSelectedPickupPointBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun bind(item: UiDayPickupPoint, holder: RecyclerView.ViewHolder) {
        with((holder as DayPickupPointViewHolder).binding) {
            // The name is followed by a space and an info icon span tinted with the main color.
            name.text =
                Spanny(item.name)
                    .append(root.context.getString(R.string.whiteSpace))
                    .append(
                        "",
                        CenteredImageSpan(root.context, R.drawable.ic_info, color = styleProvider.mainColor)
                    )
            // Set on every bind, so the listener replaces the previous one on a recycled view and
            // reports the item bound now.
            this@with.name.setOnClickListener {
                pickupPointNameClicked(item)
            }

            address.text = getPickupPointAddress(item.city, item.address)

            // Runs after the texts are set and hides the name or address view when it would be
            // blank.
            handleViewsVisibility(this, item)

            setupActionButtons(item, this)
        }
    }

    private fun setupActionButtons(item: UiDayPickupPoint, binding: ItemSelectedPickupPointBinding) {
        with(binding) {
            // Shown only if the company allows moving delivery dates, the item is not a
            // subscription and the menu type is not "ALA_CARTE"; a null menuType passes that last
            // check.
            cancelDeliveryButton.root.isVisible =
                customerAppMoveDeliveryDateAvailable &&
                        !item.isSubscription &&
                        item.menuType != "ALA_CARTE"
            // The button title is filled in by dietDetailsFeature, not by this delegate.
            cancelDeliveryButton.root.context?.let { context ->
                dietDetailsFeature.setUpButtonChangeDeliveryDate(
                    cancelDeliveryButton.buttonTitle,
                    context
                )
            }
            cancelDeliveryButton.buttonIcon.setImageDrawable(styleProvider.styledDrawable(R.drawable.ic_cancel_delievery))
            // Styling is separate from visibility, so a shown button can still look disabled.
            styleButtonState(item.availableForCancel, cancelDeliveryButton)
            if (item.availableForCancel) {
                cancelDeliveryButton.root.setOnClickListener {
                    cancelDeliveryClicked.invoke()
                }
            } else {
                // Clearing the listener is needed because rows are recycled: a row earlier bound
                // with availableForCancel true would otherwise still fire cancelDeliveryClicked.
                cancelDeliveryButton.root.setOnClickListener(null)
            }

            // Visibility depends only on the company flag, while availableForAddressChange affects
            // only the styling and the click.
            changeDeliveryAddressButton.root.isVisible = customerAppChangeDeliveryAddressAvailable

            changeDeliveryAddressButton.buttonTitle.text =
                changeDeliveryAddressButton.root.context.getString(R.string.deliverychangeDeliveryMethod)
            changeDeliveryAddressButton.buttonIcon.setImageDrawable(styleProvider.styledDrawable(R.drawable.ic_calendar_delivery_day))
            styleButtonState(item.availableForAddressChange, changeDeliveryAddressButton)
            if (item.availableForAddressChange) {
                changeDeliveryAddressButton.root.setOnClickListener {
                    changeDeliveryAddressClicked.invoke()
                }
            } else {
                changeDeliveryAddressButton.root.setOnClickListener(null)
            }
        }
    }

    // Both branches set the background, icon and text colors, so a recycled button never keeps
    // colors from a previous item.
    private fun styleButtonState(isEnabled: Boolean, button: LayoutDietDetailsActionButtonBinding) {
        if (isEnabled) {
            button.root.backgroundTintList = ColorStateList.valueOf(styleProvider.mainColor)
            button.buttonIcon.setColorFilter(styleProvider.foregroundColor)

            button.buttonTitle.setTextColor(styleProvider.foregroundColor)
        } else {
            button.root.backgroundTintList = ColorStateList.valueOf(styleProvider.disabledViewBackgroundColor)
            button.buttonIcon.setColorFilter(styleProvider.disabledViewTextColor)

            button.buttonTitle.setTextColor(styleProvider.disabledViewTextColor)
        }
    }

    private fun handleViewsVisibility(binding: ItemSelectedPickupPointBinding, item: UiDayPickupPoint) {
        binding.name.isVisible = item.name.isNotBlank()
        // Hidden only when both city and address are blank, which is the only case where
        // getPickupPointAddress returns "".
        binding.address.isVisible = !(item.address.isBlank() && item.city.isBlank())
    }

    // Example: city "Kraków" and address "Main 1" give "Kraków, Main 1"; a blank address gives
    // "Kraków"; blanks count as whitespace-only too.
    private fun getPickupPointAddress(city: String, address: String): String {
        return when {
            city.isNotBlank() && address.isNotBlank() -> String.format(ADDRESS_TEMPLATE, city, address)
            city.isNotBlank() -> city
            address.isNotBlank() -> address
            else -> ""
        }
    }

    companion object {
        private const val ADDRESS_TEMPLATE = "%s, %s"
    }
}
