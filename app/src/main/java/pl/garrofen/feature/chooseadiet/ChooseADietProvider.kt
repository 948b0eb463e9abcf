package pl.garrofen.feature.chooseadiet

import javax.inject.Inject
import pl.garrofen.base.network.repository.NetworkRepository
import pl.garrofen.base.network.repository.exception.ApiException
import pl.garrofen.base.network.repository.session.SessionManager
import pl.garrofen.data.api.ApiResult
import pl.garrofen.data.api.defaultApiCall
import pl.garrofen.feature.chooseadiet.network.ChooseADietService
import pl.garrofen.feature.chooseadiet.ui.model.UiChoseADiet
import pl.garrofen.feature.sharedpreferences.AppPreferences

/** Loads the diets on offer as diet cards (`diets`, or `diets/web` for a guest). */
class ChooseADietProvider @Inject constructor(
    private val service: ChooseADietService,
    override val sessionManager: SessionManager,
    private val appPreferences: AppPreferences,
) : NetworkRepository() {

    suspend fun getDiets(): ApiResult<List<UiChoseADiet>, ApiException> {
        val result = defaultApiCall(sessionManager, gson) {
            if (appPreferences.accessToken != null) service.getDiets(getEndpointUrl("diets"))
            else service.getPublicDiets(getEndpointUrl("diets/web"))
        }
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(result.data.map {
                UiChoseADiet(it.dietId, it.name, it.description.orEmpty(), it.image?.squareImage, it.image?.squareSizes)
            })
            is ApiResult.Error -> result
        }
    }
}
