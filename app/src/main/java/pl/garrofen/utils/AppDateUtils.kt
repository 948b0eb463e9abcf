package pl.garrofen.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

/** Date conversions of order days (epoch milliseconds). */
object AppDateUtils {

    /** [millis] as [pattern] in [timezone] (an IANA id) and [locale], e.g. "Monday, 3 June". */
    fun formatDateWithTimeZone(millis: Long, timezone: String, locale: Locale, pattern: String): String =
        SimpleDateFormat(pattern, locale).apply { if (timezone.isNotBlank()) timeZone = TimeZone.getTimeZone(timezone) }
            .format(Date(millis))

    /** [millis] as a UTC date and time. */
    fun parseLocalDateTime(millis: Long): LocalDateTime =
        LocalDateTime.ofEpochSecond(Math.floorDiv(millis, 1000L), 0, ZoneOffset.UTC)
}
