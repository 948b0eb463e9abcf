/*
 * Fetches the pickup points and turns the API outcome into a result the list screen can switch on.
 * defaultApiCall runs the service call with the session manager and gson, and it yields
 * ApiResult.Success or ApiResult.Error.
 */
package pl.garrofen.feature.selectpickuppoint.ui

import javax.inject.Inject
import pl.garrofen.base.network.repository.NetworkRepository
import pl.garrofen.base.network.repository.exception.ApiException
import pl.garrofen.base.network.repository.session.SessionManager
import pl.garrofen.data.api.ApiResult
import pl.garrofen.data.api.defaultApiCall
import pl.garrofen.feature.selectpickuppoint.network.mapper.PickupPointsResponseMapper
import pl.garrofen.feature.selectpickuppoint.network.service.SelectPickupPointService
import pl.garrofen.feature.selectpickuppoint.ui.model.UiPickupPoint

/** The pickup points of the catering, mapped for the list (all visible, none selected). */
class SelectPickupPointProvider @Inject constructor(
    private val service: SelectPickupPointService,
    private val mapper: PickupPointsResponseMapper,
    override val sessionManager: SessionManager,
) : NetworkRepository() {

    /**
     * Holds either the mapped points or the ApiException from the call, so a caller branches on
     * the result instead of catching the errors that defaultApiCall reports as ApiResult.Error.
     */
    sealed class PickupPointsResult {
        data class Success(val uiPickupPointsList: List<UiPickupPoint>) : PickupPointsResult()
        data class Error(val exception: ApiException) : PickupPointsResult()
    }

    suspend fun getPickupPoints(): PickupPointsResult =
        when (val result = defaultApiCall(sessionManager, gson) { service.getPickupPoints(getEndpointUrl("companies/pickup-points")) }) {
            is ApiResult.Success -> PickupPointsResult.Success(mapper.mapFromNetwork(result.data))
            is ApiResult.Error -> PickupPointsResult.Error(result.error)
        }
}
