/*
 * Builds the list items for the detail screen of a single addition in two variants. The read-only
 * variant shows the info header plus description and large image. The edit variant shows the info
 * header, an all-days counter, a divider, then one counter per scheduled day. Both methods write
 * into the same MutableLiveData and return it, so whichever ran last decides what observers
 * receive. Day counters are enabled or disabled through setDayEnabled, which reads the addition's
 * per-weekday availability flags.
 */
package pl.garrofen.feature.chooseadditions.details.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import org.threeten.bp.DayOfWeek
import pl.garrofen.R
import pl.garrofen.base.ui.adapter.delegates.addition.UiAddition
import pl.garrofen.base.ui.adapter.delegates.additioncounter.UiAdditionCounter
import pl.garrofen.base.ui.adapter.delegates.additiondescription.UiAdditionDescription
import pl.garrofen.base.ui.adapter.delegates.additioninfo.UiAdditionInfo
import pl.garrofen.base.ui.adapter.delegates.divider.UiDivider
import pl.garrofen.base.ui.list.BaseDelegateItem
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.AppDateUtils
import java.util.Locale

class ChooseAdditionsDetailsProvider @Inject constructor(
    val context: Application,
    val appPreferences: AppPreferences
) {

    private val chooseAdditionsDetailsLiveData = MutableLiveData<List<BaseDelegateItem>>()

    fun getAdditionInfoItems(item: UiAddition): LiveData<List<BaseDelegateItem>> {
        val itemsList = arrayListOf<BaseDelegateItem>()

        itemsList.add(
            UiAdditionInfo(
                item.id,
                item.name,
                item.price,
                item.additionType
            )
        )

        // A null description becomes an empty string, so the description item is always added.
        itemsList.add(
            UiAdditionDescription(
                0,
                item.description.orEmpty(),
                item.largeImage
            )
        )
        chooseAdditionsDetailsLiveData.value = itemsList
        return chooseAdditionsDetailsLiveData
    }

    fun getAdditionEditItems(item: UiAddition): LiveData<List<BaseDelegateItem>> {
        val itemsList = arrayListOf<BaseDelegateItem>()

        itemsList.add(
            UiAdditionInfo(
                item.id,
                item.name,
                item.price,
                item.additionType
            )
        )

        // The value 0 serves as both the all-days counter id and the divider argument; day
        // counters use ids from 1 upward, so they never clash with it.
        val counterViewType = 0
        // The all-days counter has no day, starts at multiplier 0 and is always enabled.
        itemsList.add(
            UiAdditionCounter(
                counterViewType,
                day = null,
                dateName = context.getString(R.string.globalallDays),
                multiplier = 0,
                maxMultiplier = item.maxMultiplier,
                isEnabled = true,
                isSelected = false
            )
        )
        itemsList.add(UiDivider(counterViewType))
        // Timezone and locale are read once and reused to format every day label in the loop
        // below.
        val timezone: String = appPreferences.companyStorage.localizationSettings.timezone
        val locale: Locale = appPreferences.companyStorage.localizationSettings.locale
        // For example, the second scheduled day (index 1) gets id 2 and a label formatted with
        // "EEEE, d MMMM" and then capitalized. Its stored multiplier is kept, and its enabled
        // state comes from the weekday check.
        item.customScheduleSelectedDays.forEachIndexed { index, day ->
            itemsList.add(
                UiAdditionCounter(
                    id = index + 1,
                    day = day.day,
                    dateName = AppDateUtils.formatDateWithTimeZone(
                        day.day,
                        timezone,
                        locale,
                        "EEEE, d MMMM"
                    )
                        .capitalize(),
                    multiplier = day.multiplier,
                    maxMultiplier = item.maxMultiplier,
                    isEnabled = setDayEnabled(item, day.day),
                    isSelected = false
                )
            )
        }

        chooseAdditionsDetailsLiveData.value = itemsList
        return chooseAdditionsDetailsLiveData
    }

    /**
     * Returns the availability flag for the weekday of the given day value. The when covers all
     * seven DayOfWeek values, so it needs no else branch.
     */
    private fun setDayEnabled(item: UiAddition, day: Long): Boolean {
        return when (AppDateUtils.parseLocalDateTime(day).dayOfWeek) {
            DayOfWeek.MONDAY -> item.availableOnMonday
            DayOfWeek.TUESDAY -> item.availableOnTuesday
            DayOfWeek.WEDNESDAY -> item.availableOnWednesday
            DayOfWeek.THURSDAY -> item.availableOnThursday
            DayOfWeek.FRIDAY -> item.availableOnFriday
            DayOfWeek.SATURDAY -> item.availableOnSaturday
            DayOfWeek.SUNDAY -> item.availableOnSunday
        }
    }

}
