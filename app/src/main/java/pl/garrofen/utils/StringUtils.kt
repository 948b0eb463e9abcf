package pl.garrofen.utils

import android.text.style.RelativeSizeSpan
import com.binaryfork.spanny.Spanny
import javax.inject.Inject

/**
 * Texts built for views.
 */
class StringUtils @Inject constructor() {

    /** A day tab's two-line label: the day of the week over the smaller date. */
    fun spanTabLayoutText(dayOfWeek: String, dayOfMonth: String): Spanny =
        Spanny(dayOfWeek).append("\n").append(dayOfMonth, RelativeSizeSpan(0.8f))

    /** A tab's label with only the smaller second line (a period's dates). */
    fun spanTabLayoutTextSubtitleOnly(text: String): Spanny = Spanny(text, RelativeSizeSpan(0.8f))
}
