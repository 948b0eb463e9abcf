package pl.garrofen.utils

import android.view.View
import androidx.annotation.StringRes

/** A formatted string of the view's context. */
fun View.getString(@StringRes resId: Int, vararg formatArgs: Any): String = context.getString(resId, *formatArgs)
