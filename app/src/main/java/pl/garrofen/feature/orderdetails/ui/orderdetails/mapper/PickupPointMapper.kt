/*
 * Converts pickup point data between the network model, the order-details item, the selected and
 * per-day UI models and the list model UiPickupPoint. Every function is an extension declared
 * inside an object, so callers must bring PickupPointMapper into scope, for example with
 * with(PickupPointMapper), before calling it. Each conversion that produces a UiPickupPoint marks
 * it selected and read-only. Only the network conversions replace missing text with empty strings;
 * the others copy values unchanged.
 */
package pl.garrofen.feature.orderdetails.ui.orderdetails.mapper

import com.google.android.material.textfield.TextInputLayout
import pl.garrofen.base.ui.adapter.delegates.daypickuppoint.UiDayPickupPoint
import pl.garrofen.base.ui.data.UiCallingCode
import pl.garrofen.feature.deliveryaddress.mapper.UserDataMapper
import pl.garrofen.feature.deliveryaddress.ui.model.UserDataInputFields
import pl.garrofen.feature.orderdetails.ui.orderdetails.model.UiOrderDetailsPickupPoint
import pl.garrofen.feature.ordersummary.ui.model.UiSelectedPickupPoint
import pl.garrofen.feature.selectpickuppoint.network.model.NetworkPickupPoint
import pl.garrofen.feature.selectpickuppoint.ui.model.UiPickupPoint
import pl.garrofen.feature.common.extensions.getInputText

object PickupPointMapper {

    /**
     * A null receiver yields null. Otherwise every field is copied one-to-one, because the
     * order-details model already holds non-null strings.
     */
    fun UiOrderDetailsPickupPoint?.mapToUiPickupPoint() = this?.run {
        UiPickupPoint(
            pickupPointId = pickupPointId,
            deliveryAreaName = deliveryAreaName,
            deliveryAreaId = deliveryAreaId,
            openingHours = openingHours,
            note = note,
            name = name,
            city = city,
            address = address,
            isSelected = true,
            isReadOnly = true,
            phone = phone,
            website = website,
            location = location
        )
    }

    /**
     * Null string fields become empty strings, so a point with no note or website gets note = ""
     * and website = "" rather than null. The ids and location are copied as they are, and location
     * may stay null.
     */
    fun NetworkPickupPoint?.mapToUiPickupPoint() = this?.run {
        UiPickupPoint(
            pickupPointId = pickupPointId,
            deliveryAreaName = deliveryAreaName ?: "",
            deliveryAreaId = deliveryAreaId,
            openingHours = openingHours ?: "",
            note = note ?: "",
            name = name ?: "",
            city = city ?: "",
            address = address ?: "",
            isSelected = true,
            isReadOnly = true,
            phone = phone ?: "",
            website = website ?: "",
            location = location
        )
    }

    /**
     * itemId is always 0 here, so points built by this function can't be told apart by itemId
     * alone.
     */
    fun NetworkPickupPoint.mapToUiOrderDetailsPickupPoint() = UiOrderDetailsPickupPoint(
        itemId = 0,
        pickupPointId = pickupPointId,
        deliveryAreaId = deliveryAreaId,
        deliveryAreaName = deliveryAreaName ?: "",
        openingHours = openingHours ?: "",
        note = note ?: "",
        name = name ?: "",
        city = city ?: "",
        address = address ?: "",
        phone = phone ?: "",
        website = website ?: "",
        location = location
    )

    /**
     * The caller's index becomes the item id. The address-change, cancel, subscription and
     * menu-type values come from the caller rather than from the point. A null receiver returns
     * null without using them.
     */
    fun UiPickupPoint?.mapToUiDayPickupPoint(
        index: Int,
        availableForAddressChange: Boolean,
        availableForCancel: Boolean,
        isSubscription: Boolean,
        menuType: String?,
    ) = this?.run {
        UiDayPickupPoint(
            id = index,
            pickupPointId = pickupPointId,
            deliveryAreaId = deliveryAreaId,
            deliveryAreaName = deliveryAreaName,
            openingHours = openingHours,
            note = note,
            name = name,
            city = city,
            address = address,
            availableForAddressChange = availableForAddressChange,
            availableForCancel = availableForCancel,
            isSubscription = isSubscription,
            phone = phone,
            website = website,
            location = location,
            menuType = menuType
        )
    }

    fun UiSelectedPickupPoint.mapToUiPickupPoint() = UiPickupPoint(
        pickupPointId = pickupPointId,
        deliveryAreaId = deliveryAreaId,
        deliveryAreaName = deliveryAreaName,
        openingHours = openingHours,
        note = note,
        name = name,
        city = city,
        address = address,
        isSelected = true,
        isReadOnly = true,
        phone = phone,
        website = website,
        location = location
    )

    /**
     * Keeps only the fields shared with UiPickupPoint, so the day-only id, availability flags,
     * subscription flag and menu type produced by mapToUiDayPickupPoint are dropped.
     */
    fun UiDayPickupPoint.mapToUiPickupPoint() = UiPickupPoint(
        pickupPointId = pickupPointId,
        deliveryAreaId = deliveryAreaId,
        deliveryAreaName = deliveryAreaName,
        openingHours = openingHours,
        note = note,
        name = name,
        city = city,
        address = address,
        isSelected = true,
        isReadOnly = true,
        phone = phone,
        website = website,
        location = location
    )

    /**
     * Builds a new point instead of changing the receiver. The text of each form field is read
     * into a map keyed by UserDataInputFields and passed to UserDataMapper.mapUserData with the
     * calling code and the company flag. isSelected and isReadOnly are forced to true whatever the
     * receiver held.
     */
    fun UiPickupPoint.addUserDataToPickupPoint(
        userDataFormInputFields: Map<UserDataInputFields, TextInputLayout>,
        selectedCallingCode: UiCallingCode?,
        companyCheckboxSelected: Boolean
    ) = UiPickupPoint(
            pickupPointId = pickupPointId,
            deliveryAreaId = deliveryAreaId,
            deliveryAreaName = deliveryAreaName,
            openingHours = openingHours,
            note = note,
            name = name,
            city = city,
            address = address,
            isSelected = true,
            isReadOnly = true,
            phone = phone,
            website = website,
            location = location,
            userData = with(UserDataMapper) { userDataFormInputFields.mapValues { it.value.getInputText() }.mapUserData(selectedCallingCode, companyCheckboxSelected) }
        )

}
