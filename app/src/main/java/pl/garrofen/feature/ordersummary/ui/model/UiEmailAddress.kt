/*
 * Order summary row for the email input; emailFromInput and error are var, so they change in
 * place.
 */
package pl.garrofen.feature.ordersummary.ui.model

data class UiEmailAddress(
    var emailFromInput: String?,
    val isVisible: Boolean,
    var error: EmailInputError? = null,
    override val itemId: Long,
) : UiOrderSummaryItem
