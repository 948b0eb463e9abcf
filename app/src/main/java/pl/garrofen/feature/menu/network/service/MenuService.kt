/*
 * Declares three Retrofit calls for a diet's daily menu: fetching it, selecting a dish and posting
 * a dish rating. Each call takes a full endpoint URL from the caller and emits the raw Response.
 */
package pl.garrofen.feature.menu.network.service

import io.reactivex.Single
import pl.garrofen.feature.menu.network.model.NetworkMealDish
import pl.garrofen.feature.menu.network.model.NetworkMenu
import pl.garrofen.feature.menu.network.model.NetworkDishRating
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface MenuService {

    /**
     * Because the result is Response, Retrofit emits non-2xx replies as values rather than errors,
     * so status handling falls to the caller.
     */
    @Headers("Secure: true")
    @GET
    fun getDietMenu(@Url url: String, @Query("menuDate") date: Long): Single<Response<NetworkMenu>>

    @Headers("Secure: true")
    @PUT
    fun selectDish(@Url url: String): Single<Response<NetworkMealDish>>

    @Headers("Secure: true")
    @POST
    fun rateDish(@Url url: String, @Body rating: NetworkDishRating): Single<Response<Unit>>

}
