/*
 * Declares the per-flavor hooks that the home shell calls to style its navigation views, fill the
 * side menu's header, show the user's name and bottom logo, and build the bottom navigation's
 * order item overrides from a callback. Every view and the context may be null, so each
 * implementation must cope with their absence.
 */
package pl.garrofen.feature.main

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import pl.garrofen.base.OverrideItemClicks

/**
 * Flavor hooks of the home shell: styling of the navigation views, the side menu's header and the logo.
 */
interface HomeFeature {
    fun setupHeader(logoUrl: String?, header: View?)
    fun styleNavigationViews(bottomNavigation: BottomNavigationView?, slideNavView: NavigationView?)
    fun setUserName(userNameLabel: TextView?, firstName: String, lastName: String, context: Context?)
    fun handleBottomLogo(logo: ImageView?, logoUrl: String?)
    fun setupBottomNavigationOrderItem(callback: () -> Unit): List<OverrideItemClicks>
}
