package pl.garrofen.feature.mydiet.ui.home

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * The days' tab row that a screen keeps in step with its overlay copy; the syncing comes with those screens.
 */
class SyncableTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TabLayout(context, attrs)
