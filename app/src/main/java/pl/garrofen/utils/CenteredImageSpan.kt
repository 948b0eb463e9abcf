/*
 * An image span that sizes its drawable once, when it is built, and centres it vertically on the
 * text. sized sets the bounds, getSize widens the line's font metrics so a tall icon is not
 * clipped, and draw translates the canvas so the icon's middle meets the text's middle.
 */
package pl.garrofen.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * An icon in a line of text, centred on the text's height. [width] and [height] are in pixels; without them
 * the icon keeps its own size, and with only the width its aspect ratio.
 */
class CenteredImageSpan(
    context: Context,
    @DrawableRes drawableId: Int,
    width: Int? = null,
    height: Int? = null,
) : ImageSpan(sized(ContextCompat.getDrawable(context, drawableId)!!.mutate(), width, height)) {

    /** The icon in its own size, tinted [color]. */
    constructor(context: Context, @DrawableRes resourceId: Int, @ColorInt color: Int) : this(context, resourceId) {
        // The primary constructor mutated the drawable, so this tint does not spread to other
        // drawables loaded from the same resource.
        drawable.setTint(color)
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            val font = paint.fontMetricsInt
            // Ascent is negative, so center is the text's vertical middle relative to the
            // baseline. For example, ascent -20 and descent 6 give -7.
            val center = (font.descent + font.ascent) / 2
            // The line can only grow. A 30 px icon centred on -7 spans -22 to 8, so ascent becomes
            // -22 and descent becomes 8.
            fm.ascent = minOf(font.ascent, center - bounds.height() / 2)
            fm.descent = maxOf(font.descent, center + bounds.height() / 2)
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        // The width reserved in the line is the bounds' right edge, which equals the icon's width
        // because the bounds start at 0.
        return bounds.right
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        val font = paint.fontMetricsInt
        // y is the baseline. Adding the text middle and subtracting half the icon height gives the
        // icon's top. For example, baseline 100, middle -7 and height 30 give 78.
        val transY = y + (font.descent + font.ascent) / 2 - drawable.bounds.height() / 2
        // save and restore keep the translation from affecting anything drawn after the icon.
        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    private companion object {
        fun sized(drawable: Drawable, width: Int?, height: Int?): Drawable {
            // A drawable with no intrinsic size reports -1. Raising it to 1 keeps the ratio below
            // from dividing by zero or by a negative value.
            val ownWidth = drawable.intrinsicWidth.coerceAtLeast(1)
            val ownHeight = drawable.intrinsicHeight.coerceAtLeast(1)
            val w = width ?: ownWidth
            // When only the width is given, the height follows the intrinsic ratio. For example,
            // an own size of 48x24 with width 24 gives height 12. Integer division rounds down.
            val h = height ?: if (width != null) w * ownHeight / ownWidth else ownHeight
            drawable.setBounds(0, 0, w, h)
            return drawable
        }
    }
}
