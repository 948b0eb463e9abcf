/*
 * Shows one day's delivery address in a fragment. newInstance stores a UiDayDeliveryAddress in the
 * arguments Bundle, onCreateView inflates the address layout, and onViewCreated reads that
 * argument back and fills each TextView. Most lines pair a localized label with its value through
 * the injected StringUtils. That field must be injected before onViewCreated runs.
 */
package pl.garrofen.feature.orderdetails.ui.orderdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.binaryfork.spanny.Spanny
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.garrofen.R
import pl.garrofen.feature.orderdetails.ui.orderdetails.model.UiDayDeliveryAddress
import pl.garrofen.utils.StringUtils

@AndroidEntryPoint(Fragment::class)
class DayDeliveryAddressFragment : Hilt_DayDeliveryAddressFragment() {

    /**
     * Injected by Hilt and used by setupContent and createStreetAndBuildingNumberText; reading it
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var stringUtils: StringUtils

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.item_delivery_address, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContent(getArgs())
    }

    /**
     * Throws if the fragment was built without newInstance: requireArguments fails when there are
     * no arguments, and !! fails when the key is missing.
     */
    private fun getArgs() : UiDayDeliveryAddress = requireArguments().getParcelable(DAY_DELIVERY_ADDRESS_ARGS)!!

    private fun setupContent(item: UiDayDeliveryAddress) {
        requireView().findViewById<TextView>(R.id.streetAndBuildingNumber).text =
            createStreetAndBuildingNumberText(item.street, item.buildingNumber, item.apartmentNumber)

        requireView().findViewById<TextView>(R.id.postcodeAndCity).text =
            stringUtils.concatenateText(item.postcode, item.city)

        requireView().findViewById<TextView>(R.id.staircase).text =
            stringUtils.concatenateText(requireContext().getString(R.string.addressstaircase), item.staircase)

        requireView().findViewById<TextView>(R.id.floor).text =
            stringUtils.concatenateText(requireContext().getString(R.string.addressfloor), item.floor)

        requireView().findViewById<TextView>(R.id.intercomCode).text =
            stringUtils.concatenateText(requireContext().getString(R.string.addressstaircaseCode), item.staircaseCode)

        requireView().findViewById<TextView>(R.id.gateCode).text =
            stringUtils.concatenateText(requireContext().getString(R.string.addressgateCode), item.gateCode)

        // The delivery day is optional. With hours "8-10" and a day set, the value becomes "8-10
        // (" + day label + ")"; without a day, it is just "8-10".
        requireView().findViewById<TextView>(R.id.deliveryTimes).text =
            stringUtils.concatenateText(
                requireContext().getString(R.string.addressdeliveryHours),
                item.deliveryHours + (item.deliveryDay?.let { deliveryDay ->
                    Spanny(" (")
                        .append(requireContext().getString(deliveryDay.typeRes))
                        .append(")")
                } ?: "")
            )

        // A null place of delivery yields an empty value, so only the label is passed on.
        requireView().findViewById<TextView>(R.id.deliveryPlace).text =
            stringUtils.concatenateText(requireContext().getString(R.string.addressplaceOfDelivery), item.placeOfDelivery?.let { placeOfDelivery -> getString(placeOfDelivery.typeRes) }.orEmpty())

        requireView().findViewById<TextView>(R.id.additionalInformation).text =
            stringUtils.concatenateText(requireContext().getString(R.string.addressnote), item.note)
    }

    private fun createStreetAndBuildingNumberText(street: String, buildingNumber: String, apartmentNumber: String): String {
        // The apartment is added after a slash only when it is non-blank; apartment "3" gives the
        // joined street and building text plus "/3".
        return stringUtils.concatenateText(street, buildingNumber) + if (apartmentNumber.isNotBlank()) "/$apartmentNumber" else ""
    }

    companion object {

        const val DAY_DELIVERY_ADDRESS_ARGS = "DAY_DELIVERY_ADDRESS_ARGS"

        /**
         * Use this factory, because getArgs needs this Bundle entry to be present.
         */
        fun newInstance(dayDeliveryAddress: UiDayDeliveryAddress) = DayDeliveryAddressFragment().apply {
            arguments = bundleOf(DAY_DELIVERY_ADDRESS_ARGS to dayDeliveryAddress)
        }
    }
}
