/*
 * Carries the delivery-day selection screen's inputs through an Android Parcel. writeToParcel
 * writes the fields in a fixed order, and createFromParcel reads them back in exactly that order.
 * Each nullable field is preceded by an int presence flag, each list by its size, and the enum is
 * stored by its name.
 */
package pl.garrofen.feature.selectdeliverydays.ui.model

import android.os.Parcel
import android.os.Parcelable
import pl.garrofen.feature.common.order.SelectedDeliveryAddressData
import pl.garrofen.feature.common.order.ShoppingCartData
import pl.garrofen.feature.order.ui.model.OrderPath
import pl.garrofen.feature.selectdeliverydays.SelectDeliveryDaysDietData

data class SelectDeliveryDaysFragmentArgs(
    val dietData: List<SelectDeliveryDaysDietData>,
    val retryOrderDays: List<Long>?,
    val editedOrderDietId: Long?,
    val testOrder: Boolean,
    val orderPath: OrderPath,
    val selectedDeliveryAddressData: SelectedDeliveryAddressData,
    val shoppingCart: List<ShoppingCartData>,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so that createFromParcel knows how many nested entries to read
        // back before moving to the next field.
        parcel.writeInt(dietData.size)
        dietData.forEach {
            it.writeToParcel(parcel, flags)
        }
        // A flag of 0 means null. For example, days [3, 5] are written as 1, 2, 3, 5.
        if (retryOrderDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(retryOrderDays.size)
            retryOrderDays.forEach { day ->
                parcel.writeLong(day)
            }
        }
        if (editedOrderDietId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(editedOrderDietId)
        }
        // The Boolean is stored as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (testOrder) 1 else 0)
        // The enum is stored by its constant name and restored with valueOf, so the name must
        // still match a constant when it is read.
        parcel.writeString(orderPath.name)
        selectedDeliveryAddressData.writeToParcel(parcel, flags)
        parcel.writeInt(shoppingCart.size)
        shoppingCart.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SelectDeliveryDaysFragmentArgs> {
        override fun createFromParcel(parcel: Parcel): SelectDeliveryDaysFragmentArgs {
            // Every read must mirror writeToParcel's sequence, because a single mismatch shifts
            // all later fields.
            val dietDataSize = parcel.readInt()
            val dietData =
                (0 until dietDataSize).map { SelectDeliveryDaysDietData.createFromParcel(parcel) }
            val retryOrderDays = if (parcel.readInt() == 0) null else {
                val retryOrderSize = parcel.readInt()
                (0 until retryOrderSize).map { parcel.readLong() }
            }
            val editedOrderDietId = if (parcel.readInt() == 0) null else {
                parcel.readLong()
            }
            val testOrder = parcel.readInt() != 0
            // valueOf throws if no OrderPath constant has the stored name.
            val orderPath = OrderPath.valueOf(parcel.readString()!!)
            val selectedDeliveryAddressData = SelectedDeliveryAddressData.createFromParcel(parcel)
            val shoppingCart = (0 until parcel.readInt()).map {
                ShoppingCartData.CREATOR.createFromParcel(parcel)
            }
            return SelectDeliveryDaysFragmentArgs(
                dietData,
                retryOrderDays,
                editedOrderDietId,
                testOrder,
                orderPath,
                selectedDeliveryAddressData,
                shoppingCart
            )
        }

        override fun newArray(size: Int): Array<SelectDeliveryDaysFragmentArgs?> {
            return arrayOfNulls(size)
        }
    }
}
