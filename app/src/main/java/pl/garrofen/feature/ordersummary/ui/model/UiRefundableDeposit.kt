/*
 * Models one refundable deposit row in the order summary list. It is a UiOrderSummaryItem, so it
 * can sit alongside the other summary rows, and it is Parcelable, so it can be passed through a
 * Bundle.
 */
package pl.garrofen.feature.ordersummary.ui.model

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

import pl.garrofen.feature.ordersummary.network.model.DepositType
import pl.garrofen.feature.ordersummary.network.model.MandatoryDepositType

@Parcelize
data class UiRefundableDeposit(
    override val itemId: Long,
    val refundableDepositId: Long,
    val name: String?,
    val description: String?,
    val price: BigDecimal?,
    val sortOrder: Int?,
    val depositType: DepositType?,
    val mandatoryForNewCustomers: MandatoryDepositType?,
    val mandatoryForExistingCustomers: MandatoryDepositType?,
    val isSelected: Boolean,
    val dietItemId: Long = 0,
    val orderDietId: Long = 0,
    val isVisible: Boolean = true
) : UiOrderSummaryItem, Parcelable
