/*
 * Builds the list shown on the additions chooser screen from the fragment arguments. It splits the
 * additions into three groups: diet and diet-multiple, custom schedule, and order. Each group is
 * preceded by a section header only when it is non-empty, and optional company info text comes
 * last. Every call writes the new list into the one MutableLiveData held by the provider and
 * returns it, so observers see the list from the most recent call.
 */
package pl.garrofen.feature.chooseadditions

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import pl.garrofen.R
import pl.garrofen.base.ui.adapter.delegates.addition.UiAddition
import pl.garrofen.base.ui.adapter.delegates.companyinfo.UiCompanyInfo
import pl.garrofen.base.ui.adapter.delegates.sectiondescription.UiSectionDescription
import pl.garrofen.base.ui.list.BaseDelegateItem
import pl.garrofen.feature.chooseadditions.ui.model.ChooseAdditionsFragmentArgs
import pl.garrofen.feature.chooseadditions.ui.model.DayAndMultiplier
import pl.garrofen.feature.selectdeliverydays.ui.model.AdditionType
import pl.garrofen.feature.sharedpreferences.AppPreferences

class ChooseAdditionsProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appPreferences: AppPreferences
) {

    private val chooseAdditionsLiveData = MutableLiveData<List<BaseDelegateItem>>()

    fun getAdditionsData(args: ChooseAdditionsFragmentArgs): LiveData<List<BaseDelegateItem>> {
        // Every group drops additions whose maxMultiplier is exactly 0, while null (no cap) is
        // kept; for example, values 0, 3 and null leave the additions with 3 and null.
        val dietAdditions = args.additions
            .filter { listOf(AdditionType.DIET, AdditionType.DIET_MULTIPLE).contains(it.additionType) }
            .filter { it.maxMultiplier == null || it.maxMultiplier != 0 }

        // Each custom-schedule addition gets a fresh entry for every selected day, all at
        // multiplier 0, replacing the days it carried. For example, 3 selected days give 3
        // DayAndMultiplier entries of 0.
        val customScheduleAdditions = args.additions
            .filter { listOf(AdditionType.CUSTOM_SCHEDULE).contains(it.additionType) }
            .map { uiAddition ->
                uiAddition.copy(customScheduleSelectedDays = args.selectedDays.map {
                    DayAndMultiplier(
                        it,
                        0
                    )
                })
            }
            .filter { it.maxMultiplier == null || it.maxMultiplier != 0 }

        val orderAdditions = args.additions
            .filter { listOf(AdditionType.ORDER).contains(it.additionType) }
            .filter { it.maxMultiplier == null || it.maxMultiplier != 0 }

        val items = arrayListOf<BaseDelegateItem>()

        if (dietAdditions.isNotEmpty()) {
            // The header ids 0, 1 and 2 keep the three section headers distinct from each other.
            items.add(UiSectionDescription(0, context.getString(R.string.additionforEveryDay)))
        }
        items.addAll(dietAdditions)

        if (customScheduleAdditions.isNotEmpty()) {
            items.add(UiSectionDescription(1, context.getString(R.string.additionforSelectedDays)))
        }
        items.addAll(customScheduleAdditions)

        if (orderAdditions.isNotEmpty()) {
            items.add(UiSectionDescription(2, context.getString(R.string.additionorderAdditions)))
        }
        items.addAll(orderAdditions)

        // Company info is appended after all sections, and only when infoAdditions is non-null.
        appPreferences.companyStorage.companyInfo.infoAdditions?.let {
            items.add(UiCompanyInfo(0, it))
        }
        // LiveData.value must be set on the main thread.
        chooseAdditionsLiveData.value = items
        return chooseAdditionsLiveData
    }
}
