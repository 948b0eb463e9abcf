package pl.garrofen.feature.common.extensions

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * This many dp in pixels of the device's screen.
 */
fun Int.getDp(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()
