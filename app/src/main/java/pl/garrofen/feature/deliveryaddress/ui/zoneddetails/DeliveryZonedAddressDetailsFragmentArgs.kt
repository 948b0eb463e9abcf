/*
 * Rebuilds the zoned address form's argument from a navigation Bundle by reading the parcelable
 * mode stored under the "mode" key.
 */
package pl.garrofen.feature.deliveryaddress.ui.zoneddetails

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.garrofen.feature.deliveryaddress.ui.zoneddetails.model.DeliveryZonedAddressDetailsMode

/** The zoned address form's navigation argument: add a new address or edit one. */
data class DeliveryZonedAddressDetailsFragmentArgs(val mode: DeliveryZonedAddressDetailsMode) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): DeliveryZonedAddressDetailsFragmentArgs {
            // The class loader must be set before a Parcelable is read, or the Bundle cannot find
            // the mode classes to unparcel.
            bundle.classLoader = DeliveryZonedAddressDetailsFragmentArgs::class.java.classLoader
            // A Bundle without "mode" fails here with IllegalArgumentException instead of giving
            // the form a null mode.
            return DeliveryZonedAddressDetailsFragmentArgs(
                requireNotNull(bundle.getParcelable("mode")) { "Required argument \"mode\" is missing" }
            )
        }
    }
}
