package pl.garrofen.utils

import android.view.View
import androidx.annotation.DimenRes

/** The dimension [id] in whole pixels of this view's resources. */
fun View.getDimenPixel(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)
