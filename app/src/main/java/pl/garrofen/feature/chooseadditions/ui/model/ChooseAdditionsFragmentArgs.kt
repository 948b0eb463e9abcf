/*
 * Carries the arguments for choosing additions through a Parcel. writeToParcel writes every field
 * in a fixed order, and CREATOR.createFromParcel reads them back in exactly that order, so the two
 * methods must always change together. Lists go out as a count followed by their items. Nullable
 * values go out as a 0/1 flag, followed by the value only when the flag is 1. Enums travel by
 * their constant name.
 */
package pl.garrofen.feature.chooseadditions.ui.model

import android.os.Parcel
import android.os.Parcelable
import pl.garrofen.base.ui.adapter.delegates.addition.UiAddition
import kotlinx.parcelize.parcelableCreator
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.DeliveryMethod
import pl.garrofen.feature.common.order.SelectedDeliveryAddressData
import pl.garrofen.feature.common.order.ShoppingCartData
import pl.garrofen.feature.order.ui.model.OrderPath
import pl.garrofen.feature.selectpickuppoint.ui.model.UiPickupPoint

data class ChooseAdditionsFragmentArgs(
    val additions: List<UiAddition>,
    val selectedDays: List<Long>,
    val orderDietId: Long?,
    val testOrder: Boolean = false,
    val editAdditions: Boolean,
    val orderPath: OrderPath,
    val selectedDeliveryAddressData: SelectedDeliveryAddressData,
    val shoppingCart: List<ShoppingCartData>,
    val deliveryMethod: DeliveryMethod = DeliveryMethod.DELIVERY,
    val pickupPoint: UiPickupPoint? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Writing the count first tells the reader how many items to pull back.
        writeInt(additions.size)
        additions.forEach { it.writeToParcel(this, flags) }
        writeInt(selectedDays.size)
        selectedDays.forEach { writeLong(it) }
        // For example, an orderDietId of 42 writes 1 then 42, while null writes only 0.
        if (orderDietId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(orderDietId)
        }
        writeInt(if (testOrder) 1 else 0)
        writeInt(if (editAdditions) 1 else 0)
        // Only the name is stored, so renaming an OrderPath constant breaks reading values that
        // were written under the old name.
        writeString(orderPath.name)
        selectedDeliveryAddressData.writeToParcel(this, flags)
        writeInt(shoppingCart.size)
        shoppingCart.forEach { it.writeToParcel(this, flags) }
        writeString(deliveryMethod.name)
        writeInt(if (pickupPoint == null) 0 else 1)
        pickupPoint?.writeToParcel(this, flags)
        // Without this, the block would end in a nullable call rather than in Unit, which is what
        // writeToParcel must return.
        Unit
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChooseAdditionsFragmentArgs> {

        override fun createFromParcel(parcel: Parcel): ChooseAdditionsFragmentArgs = with(parcel) {
            val additionsSize = readInt()
            val additions = mutableListOf<UiAddition>()
            // Each nested createFromParcel consumes only its own fields, which leaves the read
            // position on the selectedDays count.
            repeat(additionsSize) { additions.add(UiAddition.CREATOR.createFromParcel(parcel)) }

            val selectedDaysSize = readInt()
            val selectedDays = mutableListOf<Long>()
            repeat(selectedDaysSize) { selectedDays.add(readLong()) }

            // The long is read only when the flag is nonzero, mirroring the write.
            val orderDietId = if (readInt() == 0) null else readLong()
            val testOrder = readInt() != 0
            val editAdditions = readInt() != 0

            // This throws if the string is null or does not match an OrderPath constant.
            val orderPath = OrderPath.valueOf(readString()!!)
            val selectedDeliveryAddressData = SelectedDeliveryAddressData.CREATOR.createFromParcel(parcel)

            val shoppingCartSize = readInt()
            val shoppingCart = mutableListOf<ShoppingCartData>()
            repeat(shoppingCartSize) { shoppingCart.add(ShoppingCartData.CREATOR.createFromParcel(parcel)) }

            val deliveryMethod = DeliveryMethod.valueOf(readString()!!)
            // The flag is read before the object, so a null pickup point consumes only one int.
            val pickupPoint = if (readInt() == 0) null else parcelableCreator<UiPickupPoint>().createFromParcel(parcel)

            ChooseAdditionsFragmentArgs(
                additions, selectedDays, orderDietId, testOrder, editAdditions, orderPath, selectedDeliveryAddressData, shoppingCart,
                deliveryMethod, pickupPoint
            )
        }

        override fun newArray(size: Int): Array<ChooseAdditionsFragmentArgs?> = arrayOfNulls(size)
    }
}
