/*
 * Two enum constants that Moshi serializes by name, without a generated adapter.
 */
package pl.garrofen.feature.chooseadeliveryaddress.ui.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DeliveryMethod {
    DELIVERY, PICKUP
}
