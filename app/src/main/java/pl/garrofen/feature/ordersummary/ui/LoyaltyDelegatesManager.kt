/*
 * Keeps an order summary list in step with the loyalty program settings. The caller first stores
 * the payment-method items with savePaymentMethods, then passes each new list through invalidate,
 * or through payByPointsCheckedChanged when the pay-by-points switch flips. invalidate rebuilds
 * the list in three passes: it refreshes the pay-by-points item, re-creates the earned-points
 * items from the price left after points, and then removes or re-inserts the stored payment
 * methods. The only state shared between calls is the stored payment-method list.
 */
package pl.garrofen.feature.ordersummary.ui

import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlin.random.Random
import pl.garrofen.feature.ordersummary.ui.model.UiButtonNext
import pl.garrofen.feature.ordersummary.ui.model.UiExpense
import pl.garrofen.feature.ordersummary.ui.model.UiOrderSummaryItem
import pl.garrofen.feature.ordersummary.ui.model.UiOrderSummaryLoyaltyPoints
import pl.garrofen.feature.ordersummary.ui.model.UiPayByLoyaltyPoints
import pl.garrofen.feature.ordersummary.ui.model.UiPaymentHeading
import pl.garrofen.feature.ordersummary.ui.model.UiPaymentMethod
import pl.garrofen.feature.sharedpreferences.AppPreferences

class LoyaltyDelegatesManager @Inject constructor(private val appPreferences: AppPreferences) {

    private var paymentMethodsDelegates: List<UiOrderSummaryItem> = listOf()

    /**
     * Items are kept in this order: headings, then methods, then the fixed-id item. An empty
     * result leaves the previously stored list in place.
     */
    fun savePaymentMethods(delegates: List<UiOrderSummaryItem>) {
        mutableListOf<UiOrderSummaryItem>().apply {
            addAll(delegates.filterIsInstance<UiPaymentHeading>())
            addAll(delegates.filterIsInstance<UiPaymentMethod>())
            // the item with this fixed id is kept together with the payment methods
            delegates.find { it.itemId == 645645L }?.let(::add)
        }.takeIf {
            it.isNotEmpty()
        }?.let {
            paymentMethodsDelegates = it
        }
    }

    fun payByPointsCheckedChanged(
        delegates: List<UiOrderSummaryItem>,
        item: UiPayByLoyaltyPoints,
        isChecked: Boolean
    ): List<UiOrderSummaryItem> {
        // The checked state and amount are written first, so the pay-by-points pass inside
        // invalidate carries them over through its old argument.
        return invalidate(
            item.copy(
                isPayByPointsChecked = isChecked,
                amountPaidWithPoints = if (isChecked) {
                    // The amount is capped at the price, so points worth 30 against a price of 20
                    // give 20.
                    minOf(item.pointsAsRealCurrency, item.priceWithoutPoints)
                } else {
                    null
                }
            ).replaceFirstOfType(delegates)
        )
    }

    fun invalidate(delegates: List<UiOrderSummaryItem>): List<UiOrderSummaryItem> =
        delegates.invalidatePayByLoyaltyPointsDelegates().invalidateLoyaltyPointsDelegate()
            .invalidatePaymentMethodDelegates()

    /**
     * first() throws when the list has no UiExpense. If the loyalty program or pay-by-points is
     * disabled, the new item is null and the list is returned unchanged.
     */
    private fun List<UiOrderSummaryItem>.invalidatePayByLoyaltyPointsDelegates(): List<UiOrderSummaryItem> {
        return createPayByLoyaltyPointsDelegate(
            expense = filterIsInstance<UiExpense>().first(),
            old = filterIsInstance<UiPayByLoyaltyPoints>().firstOrNull()
        ).replaceFirstOfType(this)
    }

    fun createPayByLoyaltyPointsDelegate(
        expense: UiExpense,
        old: UiPayByLoyaltyPoints?,
    ): UiPayByLoyaltyPoints? {
        val loyaltyProgram = appPreferences.companyStorage.loyaltyProgram
        return if (loyaltyProgram.isLoyaltyProgramEnabled && loyaltyProgram.isPayByPointsEnabled) {
            // The old itemId is reused when present, so a rebuilt item keeps its id; only a new
            // item gets a random one.
            UiPayByLoyaltyPoints(
                itemId = old?.itemId ?: Random.nextLong(),
                loyaltyPoints = appPreferences.userProfile.loyaltyPoints,
                exchangeRate = loyaltyProgram.payByPointsExchangeRate,
                totalPrice = expense.totalPrice,
                isPayByPointsChecked = old?.isPayByPointsChecked ?: false,
                amountPaidWithPoints = old?.amountPaidWithPoints,
            )
        } else null
    }

    private fun List<UiOrderSummaryItem>.invalidateLoyaltyPointsDelegate(): List<UiOrderSummaryItem> {

        // Both items below use the same price, total minus the amount paid with points. Given the
        // same settings, they are therefore either both created or both null.
        val orderTotalPrice = filterIsInstance<UiExpense>().first().totalPrice

        val payByPointsDelegate = filterIsInstance<UiPayByLoyaltyPoints>().firstOrNull()

        // Every earned-points item is dropped before rebuilding, so repeated calls never duplicate
        // them.
        val aliveDelegates = filter { it !is UiOrderSummaryLoyaltyPoints }

        return (createLoyaltyPointsDelegate(
            LOYALTY_POINTS_TOP_DELEGATE,
            orderTotalPrice.subtract(
                payByPointsDelegate?.amountPaidWithPoints ?: BigDecimal.ZERO
            )
        ) to
                createLoyaltyPointsDelegate(
                    LOYALTY_POINTS_PAY_BY_POINTS_DELEGATE,
                    orderTotalPrice.subtract(
                        payByPointsDelegate?.amountPaidWithPoints ?: BigDecimal.ZERO
                    )
                )).let {
                (delegate1, delegate2) ->
            if (delegate1 != null && delegate2 != null) {
                // The top item goes right after the first UiExpense. The second item is added
                // right after the pay-by-points item, and only while that item is checked.
                aliveDelegates.addInRightPlace(
                    aliveDelegates.indexOfFirst { it is UiExpense } + 1,
                    delegate1
                ).let { aliveDelegatesCList ->
                    aliveDelegatesCList.filterIsInstance<UiPayByLoyaltyPoints>()
                        .firstOrNull()?.takeIf { p -> p.isPayByPointsChecked }?.let {
                            return@let aliveDelegatesCList.addInRightPlace(
                                aliveDelegatesCList.indexOfFirst { it is UiPayByLoyaltyPoints } + 1,
                                delegate2
                            )
                        } ?: aliveDelegatesCList
                }
            } else {
                aliveDelegates
            }
        }
    }

    fun createLoyaltyPointsDelegate(id: Long, price: BigDecimal): UiOrderSummaryLoyaltyPoints? {
        val loyaltyProgram = appPreferences.companyStorage.loyaltyProgram
        // The price is truncated to whole units before the rate is applied, and toInt drops any
        // fraction. For example, 25.99 at rate 0.5 gives 25 × 0.5 = 12.5, which becomes 12 points.
        // A result of zero or less yields null.
        val delegatePoints =
            price.setScale(0, RoundingMode.DOWN).multiply(loyaltyProgram.orderPointsExchangeRate).toInt()
        return if (loyaltyProgram.isLoyaltyProgramEnabled && loyaltyProgram.isOrderPointsEnabled && delegatePoints > 0)
            (UiOrderSummaryLoyaltyPoints(id, delegatePoints)) else null
    }

    private fun List<UiOrderSummaryItem>.addInRightPlace(
        indexOfFirst: Int,
        delegate: UiOrderSummaryItem
    ): MutableList<UiOrderSummaryItem> = mutableListOf<UiOrderSummaryItem>().apply {
        addAll(this@addInRightPlace)
        add(indexOfFirst, delegate)
    }

    private fun List<UiOrderSummaryItem>.invalidatePaymentMethodDelegates(): List<UiOrderSummaryItem> {
        val isAllPaidByPoints =
            filterIsInstance<UiPayByLoyaltyPoints>().firstOrNull()?.isAllPaidWithPoints ?: false

        return mutableListOf<UiOrderSummaryItem>().apply {
            addAll(this@invalidatePaymentMethodDelegates)
            // The stored items are matched by equality, so they are taken out wherever they sit
            // before being re-added.
            removeAll(paymentMethodsDelegates)
        }.apply {
            // indexOfLast returns -1 when there is no UiButtonNext, and addAll then throws. The
            // list therefore needs such a button unless everything is paid with points.
            if (!isAllPaidByPoints) {
                // payment methods go right before the last "next" button
                addAll(
                    indexOfLast { it is UiButtonNext },
                    paymentMethodsDelegates
                )
            }
        }
    }

    /**
     * The replacement is made only when the receiver is non-null and the list already has an item
     * of type T. Otherwise the same list comes back, and a missing item is never added.
     */
    private inline fun <reified T : UiOrderSummaryItem> T?.replaceFirstOfType(delegates: List<UiOrderSummaryItem>): List<UiOrderSummaryItem> {

        val indexOf = delegates.indexOfFirst {
            it is T
        }

        if (indexOf != -1 && this != null) {
            return delegates.toMutableList().apply {
                removeAt(indexOf)
                add(indexOf, this@replaceFirstOfType)
            }
        }

        return delegates
    }

    companion object {
        const val LOYALTY_POINTS_TOP_DELEGATE = 9875L
        const val LOYALTY_POINTS_PAY_BY_POINTS_DELEGATE = 98754L
    }
}
