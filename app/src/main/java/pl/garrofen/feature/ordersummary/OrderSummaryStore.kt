/*
 * A singleton holding the promo code of the order being placed, read by the summary when it sends
 * the order.
 */
package pl.garrofen.feature.ordersummary

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the promo code applied to the order being placed (null: none), shared by the order steps.
 */
@Singleton
class OrderSummaryStore @Inject constructor() {
    private val _promoCodeData = MutableStateFlow<String?>(null)
    val promoCodeData: StateFlow<String?> = _promoCodeData.asStateFlow()

    fun updatePromoCodeData(promoCode: String?) {
        // Setting a value equal to the current one emits nothing.
        _promoCodeData.value = promoCode
    }
}
