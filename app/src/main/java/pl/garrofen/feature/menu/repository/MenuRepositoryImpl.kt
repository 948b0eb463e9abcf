/*
 * Wraps MenuService for the menu screens. Each method builds its endpoint URL from ids with
 * getEndpointUrl and calls the service. It then runs the Single through the same three
 * NetworkRepository transformers in the same order: network exceptions, response unpacking with
 * error handling, and session expiry. Unpacking turns Single<Response<T>> into Single<T>, so
 * callers get the body type directly.
 */
package pl.garrofen.feature.menu.repository

import io.reactivex.Single
import javax.inject.Inject
import pl.garrofen.base.network.repository.NetworkRepository
import pl.garrofen.base.network.repository.session.SessionManager
import pl.garrofen.feature.menu.network.model.NetworkMealDish
import pl.garrofen.feature.menu.network.model.NetworkMenu
import pl.garrofen.feature.menu.network.model.NetworkDishRating
import pl.garrofen.feature.menu.network.service.MenuService

class MenuRepositoryImpl @Inject constructor(
    private val menuService: MenuService,
    override val sessionManager: SessionManager
) : NetworkRepository(), MenuRepository {

    /**
     * day is sent as the menuDate query parameter. For example, orderDietId 42 gives the path
     * diets/dietetic-menu/order-diet/42.
     */
    override fun getDietMenu(orderDietId: Long, day: Long): Single<NetworkMenu> =
        menuService.getDietMenu(getEndpointUrl("diets/dietetic-menu/order-diet/$orderDietId"), day)
            .compose(handleNetworkExceptions())
            .compose(unpackResponseAndHandleErrors())
            .compose(handleSessionExpired())

    override fun selectDish(dishScheduleId: Long, orderDayMealId: Long): Single<NetworkMealDish> = menuService.selectDish(
        getEndpointUrl("diets/select-dish/$dishScheduleId/order-day-meal/$orderDayMealId")
    ).compose(handleNetworkExceptions())
        .compose(unpackResponseAndHandleErrors())
        .compose(handleSessionExpired())

    /**
     * The ids go in the path, while the stars and the nullable comment travel together as a
     * NetworkDishRating request body.
     */
    override fun rateDish(dishScheduleId: Long, orderDayMealId: Long, rating: Int, comment: String?): Single<Unit> = menuService.rateDish(
        getEndpointUrl("diets/rate-dish/$dishScheduleId/order-day-meal/$orderDayMealId"), NetworkDishRating(rating, comment)
    ).compose(handleNetworkExceptions())
        .compose(unpackResponseAndHandleErrors())
        .compose(handleSessionExpired())

}
