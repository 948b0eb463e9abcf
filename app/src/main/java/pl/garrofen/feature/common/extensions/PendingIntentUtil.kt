/*
 * Adds FLAG_IMMUTABLE to the given PendingIntent flags from API 23 (M) on, where that flag exists.
 * Older versions get the flags back unchanged.
 */
package pl.garrofen.feature.common.extensions

import android.app.PendingIntent
import android.os.Build

/**
 * PendingIntent flags: from Android 6 on a PendingIntent is made immutable, as Android 12 requires one of the two.
 */
object PendingIntentUtil {

    fun immutable(flags: Int): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flags or PendingIntent.FLAG_IMMUTABLE else flags
}
