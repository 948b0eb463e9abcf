package pl.garrofen.base.ui.string

import android.content.Context
import androidx.annotation.StringRes

/**
 * A text that a view model hands to the screen without a Context: a string resource or a literal.
 */
sealed class RString {
    abstract fun get(context: Context): String

    data class Resource(@StringRes val resId: Int) : RString() {
        override fun get(context: Context): String = context.getString(resId)
    }

    data class Literal(val text: String) : RString() {
        override fun get(context: Context): String = text
    }
}

fun String.toRString(): RString = RString.Literal(this)
