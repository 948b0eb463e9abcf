/*
 * Declares the Retrofit calls of the menu preview. Every call takes its full address through @Url
 * and returns the raw Response, so callers must check success themselves, because a non-2xx status
 * doesn't throw.
 */
package pl.garrofen.feature.menupreview.network.service

import pl.garrofen.feature.menupreview.network.model.Diet
import pl.garrofen.feature.menupreview.network.model.MenuPreviewMeals
import pl.garrofen.feature.menupreview.network.model.MenuSchedule
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The public (no session) menu preview catalogue of a catering: its diets with their variants, the menu
 * schedules and the meals of one diet for a date or a schedule.
 */
interface MenuPreviewService {
    @GET
    suspend fun getDiets(@Url url: String): Response<List<Diet>>

    @GET
    suspend fun getMenuSchedules(@Url url: String): Response<List<MenuSchedule>>

    @GET
    suspend fun getMeals(
        @Url url: String,
        @Query("dietId") dietId: Long,
        @Query("dietVariantId") dietVariantId: Long,
        @Query("dietCaloricVariantId") dietCaloricVariantId: Long,
        @Query("menuScheduleId") menuScheduleId: Long,
        @Query("menuDate") menuDate: String?,
    ): Response<MenuPreviewMeals>
}
