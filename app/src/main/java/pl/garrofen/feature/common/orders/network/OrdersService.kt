/*
 * Retrofit endpoints for orders: the paged list, one order's details, the dates an order day may
 * be moved to, and two PUTs that move a day or change its place. Every call takes its full URL
 * from the caller through @Url, carries the Secure header, and returns the raw Response so status
 * codes reach the caller.
 */
package pl.garrofen.feature.common.orders.network

import io.reactivex.Single
import pl.garrofen.feature.canceldelivery.ui.model.CancelDeliveryModel
import pl.garrofen.feature.common.orders.network.model.canceleddates.NetworkCanceledDates
import pl.garrofen.feature.common.orders.network.model.list.Content
import pl.garrofen.feature.common.orders.network.model.orderdetails.NetworkOrderDetails
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface OrdersService {

    /** One page (from 0) of the user's orders, newest first; a short page is the last. */
    @Headers("Secure: true")
    @GET
    fun getOrders(@Url url: String, @Query("page") page: Int, @Query("size") size: Int): Single<Response<List<Content>>>

    @Headers("Secure: true")
    @GET
    fun getOrderDetails(@Url url: String): Single<Response<NetworkOrderDetails>>

    /** The dates an order day may be moved to. */
    @Headers("Secure: true")
    @GET
    fun getCanceledDates(@Url url: String): Single<Response<NetworkCanceledDates>>

    /**
     * Sends the move as the request body. A success has no content, so the body type is Unit.
     */
    @Headers("Secure: true")
    @PUT
    fun moveDeliveryDay(@Url url: String, @Body model: CancelDeliveryModel): Single<Response<Unit>>

    /**
     * The URL names the order day, and the body names its new place.
     */
    @Headers("Secure: true")
    @PUT
    fun changeDayAddress(@Url url: String, @Body request: DayAddressChangeRequest): Single<Response<Unit>>
}

/** The new place of one order day: a saved address or a pickup point (one of the two). */
data class DayAddressChangeRequest(
    val userAddressId: Long?,
    val pickupPointId: Long?,
)
