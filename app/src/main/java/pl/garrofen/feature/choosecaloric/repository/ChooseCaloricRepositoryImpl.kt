/*
 * Fetches a diet's caloric variants and the meal plan variant group dictionary, each wrapped by
 * defaultApiCall into an ApiResult using the session manager and the inherited gson. Caloric
 * variants come from the authenticated or the public service, depending on whether an access token
 * was stored when this repository was created. The dictionary call always goes through the
 * authenticated service.
 */
package pl.garrofen.feature.choosecaloric.repository

import javax.inject.Inject
import pl.garrofen.base.network.repository.NetworkRepository
import pl.garrofen.base.network.repository.exception.ApiException
import pl.garrofen.base.network.repository.session.SessionManager
import pl.garrofen.data.api.ApiResult
import pl.garrofen.data.api.defaultApiCall
import pl.garrofen.feature.choosecaloric.network.model.NetworkDietVariant
import pl.garrofen.feature.choosecaloric.network.model.NetworkMealPlanVariantGroups
import pl.garrofen.feature.choosecaloric.network.service.ChooseCaloricPublicService
import pl.garrofen.feature.choosecaloric.network.service.ChooseCaloricService
import pl.garrofen.feature.sharedpreferences.AppPreferences

class ChooseCaloricRepositoryImpl @Inject constructor(
    private val chooseCaloricService: ChooseCaloricService,
    private val chooseCaloricPublicService: ChooseCaloricPublicService,
    override val sessionManager: SessionManager,
    appPreferences: AppPreferences,
) : NetworkRepository(), ChooseCaloricRepository {

    /**
     * This value is read once at construction, so a token saved or cleared later does not change
     * which service this instance calls.
     */
    private val hasSession: Boolean = appPreferences.accessToken != null

    override suspend fun getCaloric(
        dietId: Long,
        deliveryAreaId: Long?,
        userAddressId: Long?,
    ): ApiResult<NetworkDietVariant, ApiException> = defaultApiCall(
        sessionManager = sessionManager,
        gson = gson
    ) {
        // The public path puts "web" into the URL. Both paths pass deliveryAreaId and
        // userAddressId on exactly as given, nulls included.
        if (hasSession){
            //User logged in
            chooseCaloricService.getCaloricContent(
                getEndpointUrl("diets/$dietId/caloric-variants"),
                deliveryAreaId,
                userAddressId
            )
        } else {
            //User not logged in
            chooseCaloricPublicService.getCaloricContent(
                getEndpointUrl("diets/web/${dietId}/caloric-variants"),
                deliveryAreaId,
                userAddressId
            )
        }
    }

    override suspend fun getMealPlanVariantGroups(): ApiResult<NetworkMealPlanVariantGroups, ApiException> = defaultApiCall(
        sessionManager = sessionManager,
        gson = gson
    ) {
        chooseCaloricService.getMealPlanVariantGroups(getEndpointUrl("dictionaries/MEAL_PLAN_VARIANT_GROUPS/fields-and-items"))
    }

}
