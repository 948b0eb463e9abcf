/*
 * An item decoration that adds a fixed gap above each list item except the first.
 */
package pl.garrofen.utils.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves spacePx between the items of a vertical list (none above the first item).
 */
class SimpleLinearDecorator(private val spacePx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // For a view being removed, getChildAdapterPosition returns NO_POSITION (-1), so that view
        // gets no gap, just like the first item.
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = spacePx
    }
}
