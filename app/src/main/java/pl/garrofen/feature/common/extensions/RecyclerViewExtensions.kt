/*
 * Changes two settings only: nested scrolling is off and there is no overscroll effect at the
 * edges. The list's layout is untouched.
 */
package pl.garrofen.feature.common.extensions

import androidx.recyclerview.widget.RecyclerView

/**
 * Stops the list from scrolling itself, so a scrolling parent moves it as a whole.
 */
fun RecyclerView.disableScrolling() {
    isNestedScrollingEnabled = false
    overScrollMode = RecyclerView.OVER_SCROLL_NEVER
}
