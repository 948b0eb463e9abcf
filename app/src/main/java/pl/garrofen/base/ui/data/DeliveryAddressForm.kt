/*
 * Pairs a list of delivery address field definitions with a DeliveryAddressConfig, parsed from
 * JSON by a Moshi-generated adapter.
 */
package pl.garrofen.base.ui.data

import com.squareup.moshi.JsonClass
import pl.garrofen.feature.common.company.model.DeliveryAddressConfig

@JsonClass(generateAdapter = true)
data class DeliveryAddressForm(
    val fields: List<DeliveryAddressFormFields>,
    val config: DeliveryAddressConfig
)
