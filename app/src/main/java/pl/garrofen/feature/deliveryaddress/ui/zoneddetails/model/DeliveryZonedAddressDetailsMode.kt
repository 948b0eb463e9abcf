/*
 * Describes the zoned address form's two modes as a parcelable sealed type, so a mode can travel
 * as a navigation argument. Each mode supplies the address id and the toolbar's title and icon
 * resources. This lets the screen set up its toolbar without checking which mode it got.
 */
package pl.garrofen.feature.deliveryaddress.ui.zoneddetails.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import pl.garrofen.R
import pl.garrofen.feature.deliveryaddress.ui.model.UiDeliveryAddress

/** What the zoned address form does: add a new address, or edit [Editing.address]. */
sealed class DeliveryZonedAddressDetailsMode : Parcelable {
    /**
     * Null for a new address; the saved address's id when editing.
     */
    abstract val addressId: Long?
    @get:StringRes abstract val toolbarTitle: Int
    @get:DrawableRes abstract val leftToolbarIcon: Int
    @get:DrawableRes abstract val rightToolbarIcon: Int

    /** A new address: no id; the right toolbar action closes the form. */
    @Parcelize
    object Adding : DeliveryZonedAddressDetailsMode() {
        override val addressId: Long? get() = null
        override val toolbarTitle get() = R.string.addressnewAddress
        /**
         * Zero is never a valid resource id, so adding mode supplies no left icon.
         */
        override val leftToolbarIcon get() = 0
        override val rightToolbarIcon get() = R.drawable.ic_close
    }

    /** A saved address: back on the left, delete on the right. */
    @Parcelize
    data class Editing(val address: UiDeliveryAddress) : DeliveryZonedAddressDetailsMode() {
        /**
         * Taken straight from the address being edited.
         */
        override val addressId: Long? get() = address.id
        override val toolbarTitle get() = R.string.addresschangeDeliveryAddress
        override val leftToolbarIcon get() = R.drawable.ic_toolbar_back_filled
        override val rightToolbarIcon get() = R.drawable.ic_delete
    }
}
