/*
 * Tints a drawable with SRC_ATOP blending, picking the color filter API by platform version.
 */
package pl.garrofen.utils

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

public object MyDrawableCompat {

    fun setColorFilter(drawable: Drawable, color: Int) {
        // From Android Q the BlendModeColorFilter API is used, and older versions fall back to the
        // PorterDuff overload.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            drawable.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

}
