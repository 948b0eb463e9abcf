package pl.garrofen.base.ui.style

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View

/**
 * Puts the colour into the view's own background, keeping its shape (rounded corners, stroke); a view
 * without a shaped background gets a plain one.
 */
fun View.resolveBackgroundAndSetColor(color: Int) {
    when (val drawable = background?.mutate()) {
        is GradientDrawable -> drawable.setColor(color)
        is ShapeDrawable -> drawable.paint.color = color
        is ColorDrawable -> drawable.color = color
        else -> setBackgroundColor(color)
    }
}
