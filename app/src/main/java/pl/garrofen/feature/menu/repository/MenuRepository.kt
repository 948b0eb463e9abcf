package pl.garrofen.feature.menu.repository

import io.reactivex.Single
import pl.garrofen.feature.menu.network.model.NetworkMealDish
import pl.garrofen.feature.menu.network.model.NetworkMenu

interface MenuRepository {

    /**
     * Emits the unpacked menu body; network, error-response and session-expiry failures arrive as
     * errors.
     */
    fun getDietMenu(orderDietId: Long, day: Long): Single<NetworkMenu>

    fun selectDish(dishScheduleId: Long, orderDayMealId: Long): Single<NetworkMealDish>

    /** Sends the user's stars (1-5) and comment for a dish of a past day's meal. */
    fun rateDish(dishScheduleId: Long, orderDayMealId: Long, rating: Int, comment: String?): Single<Unit>

}
