/*
 * Gives every item of a meal grid the same margins, splitting the horizontal gap between the
 * columns.
 */
package pl.garrofen.feature.selectdeliverymeals.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a meal list in a grid of [spanCount] columns: [spacing] below each row, and room of [elevation]
 * (plus [horizontalSpacing]) on each side for the cards' shadows.
 */
class SelectMealListItemDecorator(
    private val spacing: Int,
    private val elevation: Int,
    private val horizontalSpacing: Int = 0,
    private val spanCount: Int = 2,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The horizontal gap is divided over the columns with integer division. For example,
        // elevation 4, horizontalSpacing 16 and spanCount 2 give 4 + 8 = 12 on each side, so two
        // neighbouring cards end up 24 apart.
        val side = elevation + horizontalSpacing / spanCount
        outRect.set(side, 0, side, spacing)
    }
}
