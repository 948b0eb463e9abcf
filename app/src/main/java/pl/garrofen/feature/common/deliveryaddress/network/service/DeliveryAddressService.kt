/*
 * Declares the Retrofit HTTP calls for delivery areas and saved delivery addresses. No method has
 * a fixed path: each takes the full endpoint through @Url, so the caller must build the URL. Each
 * returns Single<Response<...>>, which leaves status codes and error bodies in the Response for
 * the caller to unpack. Five of the six calls carry the header Secure: true, and
 * getZonedDeliveryAddress sends none.
 */
package pl.garrofen.feature.common.deliveryaddress.network.service

import io.reactivex.Single
import pl.garrofen.feature.common.deliveryaddress.network.model.DeliveryZonedAddressRequest
import pl.garrofen.feature.common.deliveryaddress.network.model.NetworkDeliveryAddressEditResponse
import pl.garrofen.feature.common.deliveryaddress.network.model.NetworkDeliveryAddressRequest
import pl.garrofen.feature.common.deliveryaddress.network.model.NetworkDeliveryAddressResponse
import pl.garrofen.feature.common.deliveryaddress.network.model.NetworkDeliveryAreas
import pl.garrofen.feature.common.deliveryaddress.network.model.NetworkDeliveryZonedAddressArea
import pl.garrofen.feature.ordersummary.network.model.PlatformType
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The converter set on the Retrofit instance serializes the bodies of addDeliveryAddress,
 * updateDeliveryAddress and getZonedDeliveryAddress. deleteDeliveryAddress always sends a source
 * query parameter, which is PlatformType.ANDROID unless the caller passes another value.
 */
interface DeliveryAddressService {

    /**
     * Returns available delivery areas
     */
    @Headers("Secure: true")
    @GET
    fun getDeliveryAreas(@Url url: String, @Query("searchTerm") searchTerm: String): Single<Response<NetworkDeliveryAreas>>

    /**
     * Returns available saved delivery addresses
     */
    @Headers("Secure: true")
    @GET
    fun getDeliveryAddresses(@Url url: String): Single<Response<NetworkDeliveryAddressResponse>>

    /**
     * Add delivery address
     */
    @Headers("Secure: true")
    @POST
    fun addDeliveryAddress(@Url url: String,
                           @Body deliveryAddress: NetworkDeliveryAddressRequest): Single<Response<Unit>>


    /**
     * Update delivery address
     */
    @Headers("Secure: true")
    @PUT
    fun updateDeliveryAddress(@Url url: String,
                              @Body deliveryAddress: NetworkDeliveryAddressRequest): Single<Response<NetworkDeliveryAddressEditResponse>>

    /**
     * Delete delivery address
     */
    @Headers("Secure: true")
    @DELETE
    fun deleteDeliveryAddress(@Url url: String, @Query("source") source: PlatformType = PlatformType.ANDROID): Single<Response<Unit>>

    /**
     * Return delivery area to address
     */
    @POST
    fun getZonedDeliveryAddress(@Url url: String, @Body request: DeliveryZonedAddressRequest): Single<Response<NetworkDeliveryZonedAddressArea>>
}
