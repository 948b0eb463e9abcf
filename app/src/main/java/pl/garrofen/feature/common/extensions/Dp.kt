package pl.garrofen.feature.common.extensions

/** This many dp in pixels of the device's screen (the property form of [Int.getDp]). */
val Int.dp: Int get() = getDp()

/** The same, in the property spelling some view holders use (`20.getDp`). */
val Int.getDp: Int get() = getDp()

/** This many dp in pixels of the device's screen, as a float. */
val Float.dp: Float get() = this * android.content.res.Resources.getSystem().displayMetrics.density
