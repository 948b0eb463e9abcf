/*
 * Retrofit endpoints for the list of diets on offer, decoded into NetworkChooseADiet items.
 * Callers pass the whole endpoint through @Url, so neither method fixes a path of its own.
 */
package pl.garrofen.feature.chooseadiet.network

import java.math.BigDecimal
import pl.garrofen.feature.news.network.model.Image
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

/** A diet on offer, as the diets list returns it. */
data class NetworkChooseADiet(
    val dietId: Long,
    val name: String,
    val description: String?,
    val image: Image?,
    /** The lowest daily price. */
    val price: BigDecimal?,
    val menuType: String?,
)

/** The diets on offer: logged in with the user's token, as a guest through the public ("web") path. */
interface ChooseADietService {
    /**
     * Carries the Secure header, unlike getPublicDiets.
     */
    @Headers("Secure: true")
    @GET
    suspend fun getDiets(@Url url: String): Response<List<NetworkChooseADiet>>

    @GET
    suspend fun getPublicDiets(@Url url: String): Response<List<NetworkChooseADiet>>
}
