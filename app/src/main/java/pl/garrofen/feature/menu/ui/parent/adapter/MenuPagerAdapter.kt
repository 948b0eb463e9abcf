/*
 * Holds one diet's day pages with their titles in two lists, kept index-aligned by addFragment. It
 * finds a page by the day stored in that page's arguments. Only the visible page is resumed.
 */
package pl.garrofen.feature.menu.ui.parent.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.binaryfork.spanny.Spanny
import pl.garrofen.feature.menu.ui.model.UiDietMenu
import pl.garrofen.feature.menu.ui.pager.MenuPagerFragment

/**
 * The day pages of one diet's menu, titled by their day tabs.
 */
class MenuPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = mutableListOf<MenuPagerFragment>()
    /**
     * Each title's index matches the index of its page in fragments.
     */
    private val titles = mutableListOf<Spanny>()

    fun addFragment(fragment: MenuPagerFragment, title: Spanny) {
        fragments += fragment
        titles += title
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount() = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    /** The page of [day] (epoch millis), or null when this diet has no menu that day. */
    fun findFragmentByDay(day: Long): MenuPagerFragment? = fragments.find {
        // requireArguments throws for a page without arguments.
        it.requireArguments().getParcelable<UiDietMenu>(MenuPagerFragment.MENU_KEY)?.day == day
    }

    /**
     * Returns -1 when the fragment isn't in this adapter.
     */
    fun position(fragment: MenuPagerFragment) = fragments.indexOf(fragment)
}
