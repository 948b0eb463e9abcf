/*
 * Wraps two pricing calls for the order flow and turns the shared ApiResult into result types of
 * its own. getCaloricVariantsList passes the diet, area and saved-address ids from a DataQuery to
 * the caloric repository and returns the variants or the error. getDiscountsAndAdditions first
 * picks a delivery area. It then requests the delivery-days data for one caloric variant in that
 * area and maps it with the discounts mapper. Both are suspend functions, so callers run them from
 * a coroutine.
 */
package pl.garrofen.feature.dietconfiguration.ui

import androidx.annotation.StringRes
import com.google.gson.Gson
import javax.inject.Inject
import pl.garrofen.R
import pl.garrofen.base.network.repository.session.SessionManager
import pl.garrofen.data.api.ApiResult
import pl.garrofen.data.api.defaultApiCall
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.DeliveryMethod
import pl.garrofen.feature.choosecaloric.network.model.NetworkDietVariantDetails
import pl.garrofen.feature.choosecaloric.repository.ChooseCaloricRepository
import pl.garrofen.feature.choosecaloric.ui.model.DataQuery
import pl.garrofen.feature.dietconfiguration.ui.model.OrderPeriodsDiscountsAdditions
import pl.garrofen.feature.selectdeliverydays.SelectDeliveryDaysDiscountsMapper
import pl.garrofen.feature.selectdeliverydays.network.service.SelectDeliveryDaysService
import pl.garrofen.base.network.repository.NetworkRepository

/**
 * Prices a diet for a delivery place: its caloric variants for a saved address or area, and a caloric variant's
 * price per day with discounts and additions for a delivery area (the order flow re-prices the cart with these
 * when the delivery address or pickup point changes).
 */
class DietConfigurationProvider @Inject constructor(
    private val chooseCaloricRepository: ChooseCaloricRepository,
    private val deliveryDaysService: SelectDeliveryDaysService,
    private val discountsMapper: SelectDeliveryDaysDiscountsMapper,
    override val sessionManager: SessionManager,
) : NetworkRepository() {

    /**
     * Success holds the network variant details as received, without mapping.
     */
    sealed class CaloricVariantsListResult {
        data class Success(val data: List<NetworkDietVariantDetails>) : CaloricVariantsListResult()
        data class Error(val exception: Throwable) : CaloricVariantsListResult()
    }

    /**
     * Three outcomes let a caller tell a missing area, which comes with a fixed message, apart
     * from a failed request.
     */
    sealed class DiscountsAndAdditionsResult {
        data class Success(val data: OrderPeriodsDiscountsAdditions) : DiscountsAndAdditionsResult()
        data class Error(val exception: Throwable) : DiscountsAndAdditionsResult()
        /** No delivery area to price for (neither the chosen one nor the company's default). */
        data class DeliveryAreaError(@StringRes val message: Int) : DiscountsAndAdditionsResult()
    }

    /**
     * The query's ids go through as they are, nulls included; nothing is checked here.
     */
    suspend fun getCaloricVariantsList(dataQuery: DataQuery): CaloricVariantsListResult =
        when (val result = chooseCaloricRepository.getCaloric(dataQuery.dietId, dataQuery.deliveryAreaId, dataQuery.userAddressId)) {
            is ApiResult.Success -> CaloricVariantsListResult.Success(result.data.dietVariants)
            is ApiResult.Error -> CaloricVariantsListResult.Error(result.error)
        }

    /**
     * The price data of [dietCaloricVariantId] in [deliveryAreaId], or in the company's default area
     * ([defaultCompanyAreaId] / [defaultAreaId]) when no area is given.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun getDiscountsAndAdditions(
        dietId: Long,
        dietVariantId: Long,
        dietCaloricVariantId: Long,
        deliveryAreaId: Long?,
        userAddressId: Long? = null,
        pickupPointId: Long? = null,
        deliveryMethod: DeliveryMethod,
        orderPeriodId: Long,
        isUserAddressChanged: Boolean = false,
        isComplaint: Boolean = false,
        defaultCompanyAreaId: Long? = null,
        defaultAreaId: Long? = null,
    ): DiscountsAndAdditionsResult {
        // Picks the first non-null area: the given one, then defaultCompanyAreaId, then
        // defaultAreaId. For example, deliveryAreaId null, defaultCompanyAreaId 7 and
        // defaultAreaId 3 gives 7. If all three are null, DeliveryAreaError is returned and no
        // request is made.
        val areaId = deliveryAreaId ?: defaultCompanyAreaId ?: defaultAreaId
            ?: return DiscountsAndAdditionsResult.DeliveryAreaError(R.string.addresserrorsdeletedDeliveryArea)
        // defaultApiCall wraps the service call into an ApiResult using the session manager and
        // the gson inherited from NetworkRepository.
        val result = defaultApiCall(sessionManager, gson) {
            // The diet id goes into the path, so the endpoint URL is built for each call.
            deliveryDaysService.getDiscountsAndAdditions(getEndpointUrl("diets/$dietId/delivery-days"), dietCaloricVariantId, areaId)
        }
        // Success data is mapped to the UI discounts model, which OrderPeriodsDiscountsAdditions
        // aliases.
        return when (result) {
            is ApiResult.Success -> DiscountsAndAdditionsResult.Success(discountsMapper.mapFromNetwork(result.data))
            is ApiResult.Error -> DiscountsAndAdditionsResult.Error(result.error)
        }
    }
}
