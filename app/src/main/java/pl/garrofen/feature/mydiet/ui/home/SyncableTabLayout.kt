/*
 * A TabLayout that copies its selected position to one other SyncableTabLayout. The listener added
 * at construction forwards each selection. setSyncedTabLayout names the partner, and the link
 * works in one direction unless the partner is linked back as well.
 */
package pl.garrofen.feature.mydiet.ui.home

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * The days' tab row that a screen keeps in step with its overlay copy: a tab selected here is selected in the
 * synced layout too.
 */
class SyncableTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TabLayout(context, attrs) {

    private var syncedTabLayout: SyncableTabLayout? = null

    init {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                // Until a partner is set, selections stay local.
                val other = syncedTabLayout ?: return
                // The position check stops an endless echo: when both layouts are linked to each
                // other, the partner's listener finds this layout already on that tab and does
                // nothing.
                if (other.selectedTabPosition != tab.position) other.selectTab(other.getTabAt(tab.position))
            }

            override fun onTabUnselected(tab: Tab) = Unit

            override fun onTabReselected(tab: Tab) = Unit
        })
    }

    fun setSyncedTabLayout(tabLayout: SyncableTabLayout) {
        syncedTabLayout = tabLayout
    }
}
