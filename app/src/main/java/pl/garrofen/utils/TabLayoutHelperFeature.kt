package pl.garrofen.utils

import android.widget.ImageButton

/**
 * Flavor hooks of this area (MainModule provides the default, FlavorModule picks the flavor's); its members
 * come with the screens that call them.
 */
interface TabLayoutHelperFeature {
    /** Styles the arrows beside a day tab bar. */
    fun styleTabIcons(left: ImageButton, right: ImageButton)
}
