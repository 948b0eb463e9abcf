/*
 * Turns a list of network pickup points into UI pickup points, one per input and in the same
 * order. Nullable text fields become empty strings, while the ids and location pass through
 * unchanged.
 */
package pl.garrofen.feature.selectpickuppoint.network.mapper

import javax.inject.Inject
import pl.garrofen.feature.selectpickuppoint.network.model.NetworkPickupPoint
import pl.garrofen.feature.selectpickuppoint.ui.model.UiPickupPoint
import pl.garrofen.utils.mapper.NetworkMapper

class PickupPointsResponseMapper @Inject constructor() : NetworkMapper<List<NetworkPickupPoint>, List<UiPickupPoint>> {

    override fun mapFromNetwork(response: List<NetworkPickupPoint>): List<UiPickupPoint> {
        return response.map {
            // Every point starts unselected and visible, since the response carries neither flag.
            // An empty input list yields an empty result.
            UiPickupPoint(
                pickupPointId = it.pickupPointId,
                deliveryAreaName = it.deliveryAreaName.orEmpty(),
                deliveryAreaId = it.deliveryAreaId,
                openingHours = it.openingHours.orEmpty(),
                note = it.note.orEmpty(),
                name = it.name.orEmpty(),
                city = it.city.orEmpty(),
                address = it.address.orEmpty(),
                isSelected = false,
                isVisible = true,
                phone = it.phone.orEmpty(),
                website = it.website.orEmpty(),
                location = it.location
            )
        }
    }
}
