/*
 * Turns an orders-list network entry into the row model. The order, start and end dates are
 * formatted in the catering's time zone and locale, taken from preferences.
 */
package pl.garrofen.feature.orders.ui.list.mapper

import javax.inject.Inject
import pl.garrofen.feature.common.orders.network.model.list.Content
import pl.garrofen.feature.orders.ui.list.model.UiDiet
import pl.garrofen.feature.orders.ui.list.model.UiOrders
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.AppDateUtils

/** An orders-list entry as a row shows it; dates in the catering's time zone and locale. */
class OrdersMapper @Inject constructor(private val appPreferences: AppPreferences) {

    fun mapFromNetwork(content: Content): UiOrders {
        // Read on every call, so a changed setting applies to the next page mapped.
        val localization = appPreferences.companyStorage.localizationSettings
        // The same helper formats all three dates of this entry with one set of settings.
        fun date(time: Long) = AppDateUtils.formatDateWithTimeZone(time, localization.timezone, localization.locale)
        return UiOrders(
            id = content.orderId,
            companyOrderId = content.companyOrderId,
            orderDate = date(content.orderDate),
            price = content.price,
            diets = content.diets.map {
                // Missing variant meals become an empty list.
                UiDiet(it.name, it.dietVariant, it.dietVariantMeals.orEmpty(), it.caloriesDisplayName, it.mealsSelectionEnabled)
            },
            displayName = content.displayName,
            numberOfDays = content.numberOfDays,
            paymentState = content.paymentState,
            beginDate = date(content.beginDate),
            endDate = date(content.endDate),
        )
    }
}
