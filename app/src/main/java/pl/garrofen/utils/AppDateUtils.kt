package pl.garrofen.utils

import java.util.Locale
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * Dates of the backend: epoch milliseconds, read in the zone the backend names for them.
 */
object AppDateUtils {

    fun parseLocalDateTime(millis: Long, zone: String): LocalDateTime =
        LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.of(zone))

    /** The calendar day that the epoch millisecond [day] falls on in the time zone [zone] (e.g. "Europe/Warsaw"). */
    fun parseLocalDate(day: Long, zone: String): LocalDate = parseLocalDateTime(day, zone).toLocalDate()

    fun formatDateWithTimeZone(millis: Long, zone: String, locale: Locale, pattern: String): String =
        parseLocalDateTime(millis, zone).format(DateTimeFormatter.ofPattern(pattern, locale))
}
