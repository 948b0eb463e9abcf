/*
 * Sealed UI rows for a consent screen: a logo, a confirm button and agreement entries, where
 * UiAgreement is also an order summary item and gets a generated Moshi adapter.
 */
package pl.garrofen.feature.consents.ui.model

import com.squareup.moshi.JsonClass
import pl.garrofen.base.ui.string.RString
import pl.garrofen.feature.ordersummary.ui.model.UiOrderSummaryItem

sealed class ConsentItem {

    data class Logo(
        val url: String,
    ) : ConsentItem()

    data class ConfirmButton(
        val title: RString,
        val isEnabled: Boolean,
    ) : ConsentItem()

    @JsonClass(generateAdapter = true)
    data class UiAgreement(
        val id: Long?,
        val name: String,
        val agreement: String,
        val required: Boolean,
        val sortOrder: Int,
        val agreementType: ConsentType?,
        val isSelected: Boolean?,
        val error: RString?,
        val generatedItemId: Long?,
    ) : ConsentItem(), UiOrderSummaryItem {

        /**
         * Falls back to 0 when generatedItemId is null, so several such agreements can report the
         * same itemId.
         */
        override val itemId: Long
            get() = generatedItemId?.toLong() ?: 0L
    }
}
