/*
 * Immutable screen state for the zoned form. The defaults describe a new address on step 1 with
 * nothing loading. The derived getters give the layout its names for isAdding, isEditing and the
 * two note texts.
 */
package pl.garrofen.feature.deliveryaddress.ui.zoneddetails.state

import pl.garrofen.feature.deliveryaddress.ui.zoneddetails.model.DeliveryZonedAddressDetailsMode

/**
 * The zoned form's screen: step 1 (basic address, [isAdding]) or step 2 (details, [isEditing]), loading, and the
 * catering's hour and place notes.
 */
data class DeliveryZonedAddressState(
    val mode: DeliveryZonedAddressDetailsMode = DeliveryZonedAddressDetailsMode.Adding,
    val isLoading: Boolean = false,
    val isAdding: Boolean = true,
    val isEditing: Boolean = false,
    val placeText: String = "",
    val hoursText: String = "",
) {
    /**
     * The step 1 inputs stay enabled only while adding.
     */
    val basicLayoutEnabled get() = isAdding
    /**
     * The details section shows only while editing.
     */
    val detailsLayoutVisible get() = isEditing
    val deliveryTimeInfo get() = hoursText
    val deliveryPlaceInfo get() = placeText
}
