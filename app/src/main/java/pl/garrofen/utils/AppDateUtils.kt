package pl.garrofen.utils

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Dates as the backend sends them (epoch milliseconds) turned into local dates and texts. Zones are resolved
 * with java.time (the platform's zone rules), and the results handed over as the threetenbp types the callers
 * use.
 */
object AppDateUtils {

    private const val DEFAULT_PATTERN = "dd.MM.yyyy"

    /** [time] as a date text in the catering's [timezone] and [locale]; a bad zone id falls back to the device's. */
    fun formatDateWithTimeZone(time: Long, timezone: String, locale: Locale, pattern: String = DEFAULT_PATTERN): String =
        Instant.ofEpochMilli(time).atZone(zone(timezone)).format(DateTimeFormatter.ofPattern(pattern, locale))

    /** [timestamp] as a local date-time in the device's zone. */
    fun parseLocalDateTime(timestamp: Long): LocalDateTime =
        Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault()).toLocalDateTime().let {
            LocalDateTime.of(it.year, it.monthValue, it.dayOfMonth, it.hour, it.minute, it.second, it.nano)
        }

    /** [time] as the date it is in [zone]. */
    fun parseLocalDate(time: Long, zone: String): LocalDate =
        Instant.ofEpochMilli(time).atZone(zone(zone)).toLocalDate().let { LocalDate.of(it.year, it.monthValue, it.dayOfMonth) }

    private fun zone(id: String): ZoneId = runCatching { ZoneId.of(id) }.getOrDefault(ZoneId.systemDefault())
}
