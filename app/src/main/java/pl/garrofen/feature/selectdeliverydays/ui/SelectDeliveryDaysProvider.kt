/*
 * Fetches one diet's delivery-days data per call and maps it to the screen model.
 * getDiscountsAndAdditions builds the endpoint from the diet id and runs the request through
 * defaultApiCall, using the session manager and the inherited gson. On success,
 * SelectDeliveryDaysDiscountsMapper maps the data; an error comes back unchanged. OrderAndUi ties
 * that result to the diet it belongs to and to the rows the view model builds for it later.
 */
package pl.garrofen.feature.selectdeliverydays.ui

import javax.inject.Inject
import pl.garrofen.base.network.repository.NetworkRepository
import pl.garrofen.base.network.repository.exception.ApiException
import pl.garrofen.base.network.repository.session.SessionManager
import pl.garrofen.data.api.ApiResult
import pl.garrofen.data.api.defaultApiCall
import pl.garrofen.feature.common.order.SelectedDeliveryAddressData
import pl.garrofen.feature.selectdeliverydays.SelectDeliveryDaysDietData
import pl.garrofen.feature.selectdeliverydays.SelectDeliveryDaysDiscountsMapper
import pl.garrofen.feature.selectdeliverydays.network.service.SelectDeliveryDaysService
import pl.garrofen.feature.selectdeliverydays.ui.model.DiscountsAndAdditions
import pl.garrofen.feature.selectdeliverydays.ui.model.UiSelectDeliveryDaysItem

/** Loads, per diet of the order, its price per day, discounts, additions and order periods. */
class SelectDeliveryDaysProvider @Inject constructor(
    private val service: SelectDeliveryDaysService,
    private val mapper: SelectDeliveryDaysDiscountsMapper,
    override val sessionManager: SessionManager,
) : NetworkRepository() {

    /** One diet's data for the calendar and the rows the screen shows for it. */
    data class OrderAndUi(
        val dietData: SelectDeliveryDaysDietData,
        val discountsAndAdditions: DiscountsAndAdditions,
        val uiItems: List<UiSelectDeliveryDaysItem>,
    )

    /**
     * The diet id goes in the path and the caloric variant and delivery area in the query;
     * dietVariantId is not sent.
     */
    suspend fun getDiscountsAndAdditions(
        dietData: SelectDeliveryDaysDietData,
        address: SelectedDeliveryAddressData,
    ): ApiResult<DiscountsAndAdditions, ApiException> {
        val result = defaultApiCall(sessionManager, gson) {
            service.getDiscountsAndAdditions(
                getEndpointUrl("diets/${dietData.dietId}/delivery-days"), dietData.dietCaloricVariantId, address.deliveryAreaId
            )
        }
        /**
         * Only a success is mapped; an Error is returned as the same object, so its ApiException
         * reaches the caller unchanged.
         */
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(mapper.mapFromNetwork(result.data))
            is ApiResult.Error -> result
        }
    }
}
