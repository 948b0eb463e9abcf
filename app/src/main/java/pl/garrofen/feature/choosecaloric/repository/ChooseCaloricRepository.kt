/*
 * Repository contract of the caloric step. Each call wraps its decoded body or an ApiException in
 * ApiResult, so callers branch on Success and Error.
 */
package pl.garrofen.feature.choosecaloric.repository

import pl.garrofen.base.network.repository.exception.ApiException
import pl.garrofen.data.api.ApiResult
import pl.garrofen.feature.choosecaloric.network.model.NetworkDietVariant
import pl.garrofen.feature.choosecaloric.network.model.NetworkMealPlanVariantGroups

interface ChooseCaloricRepository {
    suspend fun getCaloric(dietId: Long, deliveryAreaId: Long?, userAddressId: Long?): ApiResult<NetworkDietVariant, ApiException>

    suspend fun getMealPlanVariantGroups(): ApiResult<NetworkMealPlanVariantGroups, ApiException>
}
