/*
 * Converts backend epoch-millisecond timestamps and ISO date strings into local dates and times,
 * and into display text. The zoned helpers all go through parseLocalDateTime(millis, zone), so the
 * zone decides which calendar day a moment falls on. ZoneId.of throws for an unknown zone id, and
 * LocalDate.parse throws for text that is not an ISO date.
 */
package pl.garrofen.utils

import java.util.Locale
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

/**
 * Dates of the backend: epoch milliseconds, read in the zone the backend names for them.
 */
object AppDateUtils {

    /**
     * This is the default output pattern for both formatters: two-digit day and month, then a
     * four-digit year, separated by dots.
     */
    private const val DEFAULT_PATTERN = "dd.MM.yyyy"

    /**
     * The same instant gives different wall-clock times in different zones. For example, midnight
     * UTC is 02:00 in Europe/Warsaw during summer time, and late evening UTC can already be the
     * next day there.
     */
    fun parseLocalDateTime(millis: Long, zone: String): LocalDateTime =
        LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.of(zone))

    /** [timestamp] as a UTC date and time (order days are midnights in UTC). */
    fun parseLocalDateTime(timestamp: Long): LocalDateTime =
        LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneOffset.UTC)

    /** [millis] as the date it is in [zone]. */
    fun parseLocalDate(millis: Long, zone: String): LocalDate = parseLocalDateTime(millis, zone).toLocalDate()

    /**
     * Pattern letters follow DateTimeFormatter. The locale matters only when the pattern prints
     * month or day names.
     */
    fun formatDateWithTimeZone(millis: Long, zone: String, locale: Locale, pattern: String = DEFAULT_PATTERN): String =
        parseLocalDateTime(millis, zone).format(DateTimeFormatter.ofPattern(pattern, locale))

    /** An ISO date ("2024-06-03") written with [outputPattern] in [locale]. */
    fun formatStringDateWithLocale(dateString: String, locale: Locale, outputPattern: String = DEFAULT_PATTERN): String =
        LocalDate.parse(dateString).format(DateTimeFormatter.ofPattern(outputPattern, locale))

    /** An ISO date ("2024-06-03") as a java.time date (the menu preview compares it with today). */
    fun parseLocalDateFromString(date: String): java.time.LocalDate = java.time.LocalDate.parse(date)
}
