/*
 * Describes one delivery address form field, parsed by a Moshi-generated adapter; the nullable
 * properties may be null or absent in JSON, while a missing non-null property makes parsing fail.
 */
package pl.garrofen.base.ui.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryAddressFormFields(
    val dictionaryItemId: Long,
    val dictionaryItemCode: String,
    val country: String,
    val companyId: String?,
    val nameField: String,
    val typeField: String,
    val label: String,
    val required: Boolean,
    val validationPattern: String?,
    val typesOfPlaces: String?,
    val selectionOptions: String?,
    val sortOrder: Int,
    val published: Boolean
)
