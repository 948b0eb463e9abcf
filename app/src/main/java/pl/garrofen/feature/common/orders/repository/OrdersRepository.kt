/*
 * Builds each orders request URL from a relative path, makes the Retrofit call, and turns its
 * Response into the plain body through one shared pipeline in call. Results are Singles that do
 * nothing until subscribed. The work runs on the IO scheduler, and NetworkRepository's
 * transformers handle network errors, error responses and an expired session.
 */
package pl.garrofen.feature.common.orders.repository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import pl.garrofen.base.network.repository.NetworkRepository
import pl.garrofen.base.network.repository.session.SessionManager
import pl.garrofen.feature.canceldelivery.ui.model.CancelDeliveryModel
import pl.garrofen.feature.common.orders.network.DayAddressChangeRequest
import pl.garrofen.feature.common.orders.network.OrdersService
import pl.garrofen.feature.common.orders.network.model.canceleddates.NetworkCanceledDates
import pl.garrofen.feature.common.orders.network.model.list.Content
import pl.garrofen.feature.common.orders.network.model.orderdetails.NetworkOrderDetails

interface OrdersRepository {
    fun getOrders(page: Int, size: Int): Single<List<Content>>
    fun getOrderDetails(orderId: Long): Single<NetworkOrderDetails>
    fun getCanceledDates(orderDayId: Long): Single<NetworkCanceledDates>
    fun moveDeliveryDay(model: CancelDeliveryModel): Single<Unit>
    fun changeDayAddress(orderDayId: Long, request: DayAddressChangeRequest): Single<Unit>
}

class OrdersRepositoryImpl @Inject constructor(
    private val ordersService: OrdersService,
    override val sessionManager: SessionManager,
) : NetworkRepository(), OrdersRepository {

    override fun getOrders(page: Int, size: Int): Single<List<Content>> =
        call { ordersService.getOrders(getEndpointUrl("orders"), page, size) }

    /**
     * Ids go straight into the path. For example, orderId 42 gives "orders/42", which is then
     * passed to getEndpointUrl.
     */
    override fun getOrderDetails(orderId: Long): Single<NetworkOrderDetails> =
        call { ordersService.getOrderDetails(getEndpointUrl("orders/$orderId")) }

    override fun getCanceledDates(orderDayId: Long): Single<NetworkCanceledDates> =
        call { ordersService.getCanceledDates(getEndpointUrl("orders/days/$orderDayId/canceled-dates")) }

    override fun moveDeliveryDay(model: CancelDeliveryModel): Single<Unit> =
        call { ordersService.moveDeliveryDay(getEndpointUrl("orders/days/move"), model) }

    override fun changeDayAddress(orderDayId: Long, request: DayAddressChangeRequest): Single<Unit> =
        call { ordersService.changeDayAddress(getEndpointUrl("orders/days/$orderDayId/address"), request) }

    /**
     * Single.defer makes the service call, and so getEndpointUrl, run at each subscription rather
     * than when the method is called. The steps run in a fixed order: network exceptions are
     * mapped first, then the Response is unpacked to its body or an error, and last
     * handleSessionExpired sees the errors from both.
     */
    private fun <T> call(request: () -> Single<retrofit2.Response<T>>): Single<T> =
        Single.defer(request)
            .subscribeOn(Schedulers.io())
            .compose(handleNetworkExceptions())
            .compose(unpackResponseAndHandleErrors())
            .compose(handleSessionExpired())
}
