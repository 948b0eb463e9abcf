/*
 * Calls AlaCarteService through defaultApiCall, which yields an ApiResult. That result is then
 * converted into this class's own Success or Error, so callers see only AlaCarteAreaPricesResult.
 */
package pl.garrofen.feature.alacarte.selection.repository

import com.google.gson.Gson
import javax.inject.Inject
import pl.garrofen.base.network.repository.NetworkRepository
import pl.garrofen.base.network.repository.session.SessionManager
import pl.garrofen.data.api.ApiResult
import pl.garrofen.data.api.defaultApiCall
import pl.garrofen.feature.alacarte.selection.network.AlaCarteService
import pl.garrofen.feature.alacarte.selection.network.NetworkAlaCarteAreaPrice

/** Re-prices scheduled à-la-carte dishes for a delivery area (`companies/delivery-areas/{id}/dish-prices`). */
class AlaCarteProvider @Inject constructor(
    private val service: AlaCarteService,
    override val sessionManager: SessionManager,
) : NetworkRepository() {

    /**
     * Error holds ApiResult.Error's error unchanged; Success holds the parsed list as is.
     */
    sealed class AlaCarteAreaPricesResult {
        data class Error(val exception: Throwable) : AlaCarteAreaPricesResult()
        data class Success(val data: List<NetworkAlaCarteAreaPrice>) : AlaCarteAreaPricesResult()
    }

    suspend fun getAlaCarteAreaPrices(areaId: Long?, scheduleIds: List<Long>): AlaCarteAreaPricesResult {
        val result = defaultApiCall(sessionManager, gson) {
            // scheduleIds [12, 40] become the query value "12,40", and an empty list sends an
            // empty value. areaId goes straight into the path.
            service.getAreaPrices(getEndpointUrl("companies/delivery-areas/$areaId/dish-prices"), scheduleIds.joinToString(","))
        }
        // ApiResult has exactly these two cases here, so the when needs no else branch.
        return when (result) {
            is ApiResult.Success -> AlaCarteAreaPricesResult.Success(result.data)
            is ApiResult.Error -> AlaCarteAreaPricesResult.Error(result.error)
        }
    }
}
