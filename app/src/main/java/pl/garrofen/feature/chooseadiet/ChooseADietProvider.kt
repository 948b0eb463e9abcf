/*
 * Both public calls fetch the full diet list through fetchDiets on every call, with nothing
 * cached, and map a success. An error result is returned unchanged. The endpoint depends on
 * whether an access token is stored at the moment of the call.
 */
package pl.garrofen.feature.chooseadiet

import javax.inject.Inject
import pl.garrofen.base.network.repository.NetworkRepository
import pl.garrofen.base.network.repository.exception.ApiException
import pl.garrofen.base.network.repository.session.SessionManager
import pl.garrofen.data.api.ApiResult
import pl.garrofen.data.api.defaultApiCall
import pl.garrofen.feature.chooseadiet.network.ChooseADietService
import pl.garrofen.feature.chooseadiet.network.NetworkChooseADiet
import pl.garrofen.feature.chooseadiet.ui.model.UiChoseADiet
import pl.garrofen.feature.order.ui.model.UiChooseADiet
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.formatCurrency

/** Loads the diets on offer as diet cards (`diets`, or `diets/web` for a guest). */
class ChooseADietProvider @Inject constructor(
    private val service: ChooseADietService,
    override val sessionManager: SessionManager,
    private val appPreferences: AppPreferences,
) : NetworkRepository() {

    suspend fun getDiets(): ApiResult<List<UiChoseADiet>, ApiException> {
        return when (val result = fetchDiets()) {
            is ApiResult.Success -> ApiResult.Success(result.data.map {
                // A missing description becomes empty, and a missing image leaves both image
                // fields null.
                UiChoseADiet(it.dietId, it.name, it.description.orEmpty(), it.image?.squareImage, it.image?.squareSizes)
            })
            is ApiResult.Error -> result
        }
    }

    /** The details of diet [dietId] as the diet details screen shows them; null when it is no longer on offer. */
    suspend fun getDietDetails(dietId: Long): ApiResult<UiChooseADiet?, ApiException> {
        return when (val result = fetchDiets()) {
            is ApiResult.Success -> ApiResult.Success(result.data.firstOrNull { it.dietId == dietId }?.let {
                UiChooseADiet(
                    it.dietId, it.name, it.price?.formatCurrency(appPreferences).orEmpty(), it.description.orEmpty(), it.image, it.menuType
                )
            })
            is ApiResult.Error -> result
        }
    }

    private suspend fun fetchDiets(): ApiResult<List<NetworkChooseADiet>, ApiException> = defaultApiCall(sessionManager, gson) {
        if (appPreferences.accessToken != null) service.getDiets(getEndpointUrl("diets"))
        else service.getPublicDiets(getEndpointUrl("diets/web"))
    }
}
