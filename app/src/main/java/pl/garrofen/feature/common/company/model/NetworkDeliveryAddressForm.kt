package pl.garrofen.feature.common.company.model

import com.squareup.moshi.JsonClass

/** The catering's address form as the backend defines it: its fields and the form's settings. */
data class NetworkDeliveryAddressForm(
    val fields: List<NetworkDeliveryAddressFormField>,
    val config: DeliveryAddressConfig,
)

/** One field of the address form; [required] comes as text ("tak", "true", "1", …). */
data class NetworkDeliveryAddressFormField(
    val dictionaryItemId: Long,
    val dictionaryItemCode: String,
    val country: String,
    val companyId: String?,
    val nameField: String,
    val typeField: String,
    val label: String,
    val required: String?,
    val validationPattern: String?,
    val typesOfPlaces: String?,
    val selectionOptions: String?,
    val sortOrder: Int,
    val published: Boolean,
)

/** The address form's settings; the app passes them on unread. */
@JsonClass(generateAdapter = false)
class DeliveryAddressConfig
