/*
 * Renders a vector drawable resource, tinted with one color, into a fixed 120 by 120 pixel bitmap
 * and wraps it as a Google Maps BitmapDescriptor; the result is null when the drawable cannot be
 * loaded.
 */
package pl.garrofen.feature.common.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

fun bitmapDescriptorFromVector(context: Context, @DrawableRes vectorResId: Int, @ColorInt color: Int): BitmapDescriptor? {
    // mutate() gives this drawable its own state, so the color filter set below does not tint
    // other users of the same resource.
    val drawable = ContextCompat.getDrawable(context, vectorResId)?.mutate()
    return drawable?.let { vectorDrawable ->
        vectorDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        vectorDrawable.setBounds(0, 0, 120, 120)
        val bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
