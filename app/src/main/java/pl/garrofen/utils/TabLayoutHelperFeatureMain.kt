/*
 * The default flavor's styling: both day arrows are tinted with the app's default text colour.
 */
package pl.garrofen.utils

import android.content.res.ColorStateList
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import pl.garrofen.R

/**
 * The default flavor's TabLayoutHelperFeature: the day arrows in the text colour.
 */
class TabLayoutHelperFeatureMain : TabLayoutHelperFeature {
    override fun styleTabIcons(left: ImageButton, right: ImageButton) {
        listOf(left, right).forEach {
            // The colour is resolved through each button's own context, so a theme-dependent
            // colour resource follows that view's theme.
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(it.context, R.color.defaultText)))
        }
    }
}
