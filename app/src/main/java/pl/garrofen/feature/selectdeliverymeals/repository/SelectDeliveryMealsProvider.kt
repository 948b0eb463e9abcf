/*
 * Fetches a day's menu for one diet, variant and calorie level and turns the shared ApiResult into
 * this provider's own two-case result, so callers don't handle the shared API types.
 */
package pl.garrofen.feature.selectdeliverymeals.repository

import javax.inject.Inject
import pl.garrofen.base.network.repository.NetworkRepository
import pl.garrofen.base.network.repository.exception.ApiException
import pl.garrofen.base.network.repository.session.SessionManager
import pl.garrofen.data.api.ApiResult
import pl.garrofen.data.api.defaultApiCall
import pl.garrofen.feature.selectdeliverymeals.network.model.NetworkSelectMealsMenu
import pl.garrofen.feature.selectdeliverymeals.network.service.SelectDeliveryMealsService

/** Loads the meals (and their dishes) a diet offers on one day, for the meal selection tabs. */
class SelectDeliveryMealsProvider @Inject constructor(
    private val service: SelectDeliveryMealsService,
    override val sessionManager: SessionManager,
) : NetworkRepository() {

    sealed class MealsResult {
        data class Success(val data: NetworkSelectMealsMenu) : MealsResult()
        data class Error(val exception: ApiException) : MealsResult()
    }

    /**
     * Example: ids 3, 5 and 7 give the path diets/3/variants/5/calories/7/menu, which
     * getEndpointUrl turns into the full URL. The date string is passed through unchanged.
     */
    suspend fun getDietMenu(
        dietId: Long,
        dietVariantId: Long,
        dietVariantCaloriesId: Long,
        date: String,
        companyId: Long,
    ): MealsResult {
        // defaultApiCall runs the request with the session manager and the inherited Gson and
        // returns the outcome as an ApiResult.
        val result = defaultApiCall(sessionManager = sessionManager, gson = gson) {
            service.getDietMenu(
                getEndpointUrl("diets/$dietId/variants/$dietVariantId/calories/$dietVariantCaloriesId/menu"),
                date,
                companyId,
            )
        }
        return when (result) {
            is ApiResult.Success -> MealsResult.Success(result.data)
            is ApiResult.Error -> MealsResult.Error(result.error)
        }
    }
}
