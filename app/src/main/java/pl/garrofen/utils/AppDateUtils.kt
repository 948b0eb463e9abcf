package pl.garrofen.utils

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/**
 * Date helpers for the backend's day values (epoch milliseconds read in the catering's time zone).
 */
object AppDateUtils {

    /** The calendar day that the epoch millisecond [day] falls on in the time zone [zone] (e.g. "Europe/Warsaw"). */
    fun parseLocalDate(day: Long, zone: String): LocalDate =
        Instant.ofEpochMilli(day).atZone(ZoneId.of(zone)).toLocalDate()
}
