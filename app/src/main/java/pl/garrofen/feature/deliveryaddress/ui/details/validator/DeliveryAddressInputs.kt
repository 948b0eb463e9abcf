/*
 * Lists the delivery address inputs, each tied to the mutable, nullable String property of the
 * model that stores its text, so a validator can read or write a field's value from its entry.
 */
package pl.garrofen.feature.deliveryaddress.ui.details.validator

import kotlin.reflect.KMutableProperty1
import pl.garrofen.feature.deliveryaddress.ui.details.model.DeliveryAddressModel

enum class DeliveryAddressInputs(val modelProperty: KMutableProperty1<DeliveryAddressModel, String?>) {
    CITY(DeliveryAddressModel::city),
    POSTCODE(DeliveryAddressModel::postcode),
    STREET(DeliveryAddressModel::street),
    BUILDING_NUMBER(DeliveryAddressModel::buildingNumber),
    APARTMENT_NUMBER(DeliveryAddressModel::apartmentNumber),
    STAIRCASE(DeliveryAddressModel::staircase),
    FLOOR(DeliveryAddressModel::floor),
    STAIRCASE_CODE(DeliveryAddressModel::staircaseCode),
    GATE_CODE(DeliveryAddressModel::gateCode),
    ADDITIONAL_INFORMATION(DeliveryAddressModel::additionalInformation),
}
