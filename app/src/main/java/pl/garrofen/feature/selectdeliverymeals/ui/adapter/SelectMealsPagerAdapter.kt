/*
 * Supplies one fragment per delivery day to a ViewPager. Each day's meal, tab title and diet
 * variant meals sit in three lists that share an index. addPage appends to all three together,
 * which keeps them the same length that getCount reports. getItem builds a new
 * SelectMealsPagerFragment for that index.
 */
package pl.garrofen.feature.selectdeliverymeals.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.binaryfork.spanny.Spanny

import pl.garrofen.feature.choosecaloric.ui.model.UiDietVariantMeal
import pl.garrofen.feature.selectdeliverymeals.ui.SelectMealsPagerFragment
import pl.garrofen.feature.selectdeliverymeals.ui.model.MealTabData
import pl.garrofen.feature.selectdeliverymeals.ui.model.UiSelectMeal

class SelectMealsPagerAdapter(
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val mealList: MutableList<UiSelectMeal> = ArrayList()
    private val fragmentTitleList: MutableList<Spanny> = ArrayList()
    private val dietVariantMealList: MutableList<List<UiDietVariantMeal>> = ArrayList()

    override fun getItem(position: Int): Fragment {
        return SelectMealsPagerFragment.newInstance(mealList[position], dietVariantMealList[position])
    }

    override fun getCount(): Int {
        return mealList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return fragmentTitleList[position]
    }

    fun addPage(meal: UiSelectMeal, title: Spanny, dietVariantMeals: List<UiDietVariantMeal>) {
        mealList.add(meal)
        fragmentTitleList.add(title)
        dietVariantMealList.add(dietVariantMeals)
    }

    /**
     * Returns the first page whose tab data equals the given value, or null when no page matches.
     */
    fun findPageByDay(date: MealTabData) = mealList.find { it.tabData == date }
    /**
     * Matches by equals and gives -1 when the meal is not in the adapter.
     */
    fun position(meal: UiSelectMeal) = mealList.indexOf(meal)
}
