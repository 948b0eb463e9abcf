package pl.garrofen.utils

import android.content.Context
import android.graphics.Typeface
import android.text.style.RelativeSizeSpan
import androidx.annotation.StringRes
import com.binaryfork.spanny.Spanny
import javax.inject.Inject
import pl.garrofen.utils.CustomTypefaceSpan

/**
 * Texts built for views.
 */
class StringUtils @Inject constructor() {

    /** A day tab's label: the title (e.g. the day of the week) over the smaller date label, if there is one. */
    fun spanTabLayoutText(spannedTitle: String, dateLabel: String = ""): Spanny =
        Spanny(spannedTitle).apply { if (dateLabel.isNotEmpty()) append("\n").append(dateLabel, RelativeSizeSpan(0.8f)) }

    /** A tab's label with only the smaller second line (a period's dates). */
    fun spanTabLayoutTextSubtitleOnly(text: String): Spanny = Spanny(text, RelativeSizeSpan(0.8f))
    /** The non-blank parts joined by a space. */
    fun concatenateText(first: String, second: String): String = listOf(first, second).filter { it.isNotBlank() }.joinToString(" ")

    /** A label and its value in [font] ("-" for a blank value), e.g. "Floor: **3**". */
    fun concatenateText(@StringRes stringFormatRes: Int, mainStringFormatArg: CharSequence, context: Context, font: Typeface): Spanny =
        Spanny(context.getString(stringFormatRes)).append(": ")
            .append(mainStringFormatArg.ifBlank { "-" }, CustomTypefaceSpan(font))

    /** The same labelled value, in the argument names the delivery-method rows use. */
    fun concatenateText(context: Context, @StringRes spanPrefix: Int, spanText: CharSequence, font: Typeface): Spanny =
        concatenateText(spanPrefix, spanText, context, font)
}
