/*
 * Styles the home screen's drawer header and navigation views with colors from the injected
 * StyleProvider, fills the user name label, and loads the bottom logo through Glide. Each method
 * that takes a view returns early when that view is null, so callers may pass views missing from
 * their layout.
 */
package pl.garrofen.feature.main

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.binaryfork.spanny.Spanny
import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView

import pl.garrofen.R
import pl.garrofen.base.OverrideItemClicks
import pl.garrofen.base.ui.style.StyleProvider

class HomeFeatureMain(
    private val styleProvider: StyleProvider,
) : HomeFeature {

    /**
     * logoUrl is not used here, and the header's logo view, if present, is hidden.
     */
    override fun setupHeader(logoUrl: String?, header: View?) {
        header ?: return
        styleProvider.styleLargeIcon(header.findViewById<RelativeLayout>(R.id.userIconBackground))
        header.findViewById<TextView>(R.id.userName).setTextColor(styleProvider.mainColor)
        header.findViewById<ImageView>(R.id.logo)?.visibility = View.GONE
    }

    /**
     * Styling runs only when both views are non-null, so a missing drawer also leaves the bottom
     * bar unstyled.
     */
    override fun styleNavigationViews(bottomNavigation: BottomNavigationView?, slideNavView: NavigationView?) {
        bottomNavigation ?: return
        slideNavView ?: return
        styleProvider.styleBottomNavigation(bottomNavigation)
        styleSideNavItems(slideNavView)
    }

    /**
     * Joins the names with one space, so "Ann" and "Lee" give "Ann Lee"; context is unused.
     */
    override fun setUserName(userNameLabel: TextView?, firstName: String, lastName: String, context: Context?) {
        userNameLabel ?: return
        userNameLabel.text = Spanny(firstName)
            .append(" ")
            .append(lastName)
    }

    override fun handleBottomLogo(logo: ImageView?, logoUrl: String?) {
        logo ?: return
        // Null or blank URLs leave the view unchanged; the same placeholder shows while loading
        // and on failure.
        if (logoUrl.isNullOrBlank()) return

        Glide.with(logo)
            .load(logoUrl)
            .placeholder(R.drawable.placeholder_news_list)
            .error(R.drawable.placeholder_news_list)
            .into(logo)
    }

    /**
     * No item clicks are overridden, and the callback is never invoked.
     */
    override fun setupBottomNavigationOrderItem(callback: () -> Unit): List<OverrideItemClicks> {
        return emptyList()
    }

    private fun styleSideNavItems(navView: NavigationView?) {
        navView ?: return
        // A single color covers every state, so checked and unchecked items share the same icon
        // tint.
        navView.itemIconTintList = ColorStateList.valueOf(styleProvider.mainColor)
    }
}
