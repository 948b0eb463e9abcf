/*
 * Feeds a ViewPager one MenuPreviewPagerFragment per preview meal, with the page titles kept in a
 * parallel list. Pages are appended with addPage. Lookups by date or menu schedule id return a
 * meal, and position turns that meal into the page index to select.
 */
package pl.garrofen.feature.menupreview.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.binaryfork.spanny.Spanny
import pl.garrofen.feature.menupreview.ui.MenuPreviewFragment.UiPreviewMeal
import pl.garrofen.feature.menupreview.ui.MenuPreviewPagerFragment

class MenuPreviewPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The two lists stay index-aligned only because addPage appends to both; index i of each
     * describes page i.
     */
    private val mealList: MutableList<UiPreviewMeal> = mutableListOf()
    private val fragmentTitleList: MutableList<Spanny> = mutableListOf()

    fun addPage(meal: UiPreviewMeal, title: Spanny) {
        mealList.add(meal)
        fragmentTitleList.add(title)
    }

    /**
     * Returns the first meal whose date matches, or null if none does.
     */
    fun findPageByDay(date: String): UiPreviewMeal? {
        return mealList.find { it.date == date }
    }

    fun findPageByMenuScheduleId(menuScheduleId: Long): UiPreviewMeal? {
        return mealList.find { it.menuScheduleId == menuScheduleId }
    }

    /**
     * Relies on UiPreviewMeal equality and returns -1 if the meal was never added.
     */
    fun position(meal: UiPreviewMeal): Int {
        return mealList.indexOf(meal)
    }

    /**
     * A new fragment is built per call. FragmentStatePagerAdapter restores saved state, and only
     * the current page is resumed.
     */
    override fun getItem(position: Int): Fragment {
        return MenuPreviewPagerFragment.newInstance(mealList[position])
    }

    override fun getPageTitle(position: Int): CharSequence {
        return fragmentTitleList[position]
    }

    override fun getCount(): Int {
        return mealList.size
    }

}
