/*
 * Fetches the menu preview data for one catering code through defaultApiCall and maps each
 * ApiResult into this class's own result types. getDiets chains two calls, diets and then menu
 * schedules, and stops at the first error. getMeals makes a single call with the chosen diet,
 * variant, caloric variant, schedule and optional date. Every URL comes from the same menu-preview
 * path under the company code.
 */
package pl.garrofen.data.repository

import javax.inject.Inject
import pl.garrofen.base.network.repository.NetworkRepository
import pl.garrofen.base.network.repository.session.SessionManager
import pl.garrofen.data.api.ApiResult
import pl.garrofen.data.api.defaultApiCall
import pl.garrofen.feature.menupreview.network.model.Diet
import pl.garrofen.feature.menupreview.network.model.MenuPreviewMeals
import pl.garrofen.feature.menupreview.network.model.MenuSchedule
import pl.garrofen.feature.menupreview.network.service.MenuPreviewService

/**
 * The menu preview's catalogue of a catering (given by its code): diets and schedules to choose from, and
 * the meals of one page.
 */
class MenuPreviewProvider @Inject constructor(
    private val menuPreviewService: MenuPreviewService,
    override val sessionManager: SessionManager,
) : NetworkRepository() {

    /**
     * Result of getMeals; Error carries the ApiException that defaultApiCall produced.
     */
    sealed class MealsResult {
        data class Success(val data: MenuPreviewMeals) : MealsResult()
        data class Error(val exception: Throwable) : MealsResult()
    }

    sealed class DietsResult {
        data class Success(val diets: List<Diet>, val menuSchedules: List<MenuSchedule>) : DietsResult()
        data class Error(val exception: Throwable) : DietsResult()
    }

    /** The diets on preview (sorted by their sortOrder) and every menu schedule. */
    suspend fun getDiets(companyCode: String): DietsResult {
        // Diets are fetched first; if that call fails, the method returns at once and the
        // schedules call is never made.
        val diets = defaultApiCall(sessionManager, gson) { menuPreviewService.getDiets(getEndpointUrl(path(companyCode, "diets"))) }
        if (diets is ApiResult.Error) return DietsResult.Error(diets.error)
        val schedules = defaultApiCall(sessionManager, gson) {
            menuPreviewService.getMenuSchedules(getEndpointUrl(path(companyCode, "menu-schedules")))
        }
        if (schedules is ApiResult.Error) return DietsResult.Error(schedules.error)
        // Both casts hold because each Error case has already returned above. Diets are sorted
        // ascending by sortOrder, so orders 3, 1, 2 become 1, 2, 3.
        return DietsResult.Success(
            (diets as ApiResult.Success).data.sortedBy { it.sortOrder },
            (schedules as ApiResult.Success).data,
        )
    }

    suspend fun getMeals(
        companyCode: String,
        dietId: Long,
        dietVariantId: Long,
        dietCaloricVariantId: Long,
        menuScheduleId: Long,
        menuDate: String?,
    ): MealsResult = when (
        val result = defaultApiCall(sessionManager, gson) {
            menuPreviewService.getMeals(
                getEndpointUrl(path(companyCode, "meals")),
                dietId,
                dietVariantId,
                dietCaloricVariantId,
                menuScheduleId,
                menuDate,
            )
        }
    ) {
        is ApiResult.Success -> MealsResult.Success(result.data)
        is ApiResult.Error -> MealsResult.Error(result.error)
    }

    /**
     * For code "abc" and resource "diets" this gives "menu-preview/abc/diets", which is then
     * passed to getEndpointUrl.
     */
    private fun path(companyCode: String, resource: String) = "menu-preview/$companyCode/$resource"
}
