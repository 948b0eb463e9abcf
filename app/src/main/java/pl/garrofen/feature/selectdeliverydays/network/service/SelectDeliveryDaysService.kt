/*
 * A Retrofit interface where the caller passes the full request URL through @Url, with the caloric
 * variant and delivery area as query parameters.
 */
package pl.garrofen.feature.selectdeliverydays.network.service

import pl.garrofen.feature.selectdeliverydays.network.model.NetworkDiscountsAndAdditionsAndOrderPeriods
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

/** A diet's price per day, discounts, additions and order periods for the delivery-days screen. */
interface SelectDeliveryDaysService {
    /**
     * Every call sends the Secure header; a null deliveryAreaId leaves that query parameter out.
     */
    @Headers("Secure: true")
    @GET
    suspend fun getDiscountsAndAdditions(
        @Url url: String,
        @Query("dietCaloricVariantId") dietCaloricVariantId: Long,
        @Query("deliveryAreaId") deliveryAreaId: Long?,
    ): Response<NetworkDiscountsAndAdditionsAndOrderPeriods>
}
