/*
 * Maps the stored active diets to UiDietInfo; each read of dietInfoFetchState builds a fresh
 * LiveData already holding Success, so an observer gets the list at once but no later change
 * through that instance.
 */
package pl.garrofen.feature.mydiet.ui.dietinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import pl.garrofen.base.ui.data.ActiveDiet
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.AppDateUtils

/** The stored user panel's active diets, as My Diet lists them. */
class DietInfoProvider(private val appPreferences: AppPreferences) {

    /** Read anew on each access, so a refresh shows what the last user panel fetch stored. */
    val dietInfoFetchState: LiveData<FetchState<List<UiDietInfo>>>
        get() = MutableLiveData(FetchState.Success(appPreferences.userPanelStorage.dietVariants.map(::toUi)))

    private fun toUi(diet: ActiveDiet): UiDietInfo {
        // Both dates are parsed in the diet's own zone, then formatted as day.month.year with
        // two-digit day and month.
        val start = AppDateUtils.parseLocalDate(diet.startDate, diet.dateZone)
        val end = AppDateUtils.parseLocalDate(diet.endDate, diet.dateZone)
        // started is true when the start date isn't after today, so a diet starting today counts
        // as active; calories fall back to the caloric variant's name when no display name is set.
        return UiDietInfo(
            orderId = diet.orderId,
            orderDietId = diet.orderDietId,
            dietName = diet.dietName,
            dietVariantName = diet.dietVariantName,
            caloriesDisplayName = diet.caloriesDisplayName ?: diet.dietCaloricVariantName,
            period = "${start.format(DATE_FORMAT)} - ${end.format(DATE_FORMAT)}",
            started = !start.isAfter(LocalDate.now()),
            image = diet.image?.squareImage,
        )
    }

    private companion object {
        val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    }
}
