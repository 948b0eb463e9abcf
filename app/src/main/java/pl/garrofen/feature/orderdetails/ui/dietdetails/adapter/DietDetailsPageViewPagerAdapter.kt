/*
 * Backs a day-by-day pager with page fragments and their tab titles, kept in two parallel lists
 * that addFragment fills in display order. Titles combine a short weekday and a day-month, both
 * formatted in the company's timezone and locale. Days are looked up through each fragment's
 * "DIET_DAY_KEY" argument.
 */
package pl.garrofen.feature.orderdetails.ui.dietdetails.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.binaryfork.spanny.Spanny
import pl.garrofen.base.ui.data.CompanyLocalizationsStorage
import pl.garrofen.feature.orderdetails.ui.dietdetails.dietdetailspage.DietDetailsPageFragment
import pl.garrofen.feature.orderdetails.ui.dietdetails.model.UiAddressAndAdditions
import pl.garrofen.utils.AppDateUtils
import pl.garrofen.utils.StringUtils

class DietDetailsPageViewPagerAdapter(fm: FragmentManager, private val stringUtils: StringUtils, private val companyStorage: CompanyLocalizationsStorage) : FragmentStatePagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {
    private val fragmentList = ArrayList<DietDetailsPageFragment>()
    private val fragmentTitleList = ArrayList<Spanny>()

    fun addFragment(fragment: DietDetailsPageFragment, day: Long) {
        fragmentList.add(fragment)
        // The weekday abbreviation loses its dots and gets an uppercase first letter before it is
        // paired with the "d MMMM" date in one tab span.
        fragmentTitleList.add(stringUtils.spanTabLayoutText(AppDateUtils.formatDateWithTimeZone(day, companyStorage.timezone, companyStorage.locale, "EEE").replace(".", "").capitalize(), AppDateUtils.formatDateWithTimeZone(day, companyStorage.timezone, companyStorage.locale, "d MMMM")))
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    fun findFragmentByDay(day: Long): DietDetailsPageFragment? {
        fragmentList.forEach() {
            // requireArguments throws if a fragment has no arguments, and !! throws if the key is
            // absent. The first fragment whose day matches is returned.
            if (it.requireArguments().getParcelable<UiAddressAndAdditions>("DIET_DAY_KEY")!!.day == day)
                return it
        }
        return null
    }

    fun position(fragment: DietDetailsPageFragment): Int {
        // Returns -1 for a fragment that was never added.
        return fragmentList.indexOf(fragment)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentTitleList!![position]
    }

    override fun getCount(): Int {
        return fragmentList!!.size
    }
}
