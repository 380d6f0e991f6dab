/*
 * Parses and formats date strings with a new SimpleDateFormat on each call, and works out time
 * spans from a creation time to now. Most parse helpers treat a null string as the current time.
 * Most format helpers return an empty string on failure instead of throwing. The countdown first
 * tries the space-separated form through parseDateTimeInZone. If that throws, it retries the ISO
 * "T" form, and if that also fails it returns 0.
 */
package app.extensions

import android.annotation.SuppressLint
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.text.SimpleDateFormat

object DateUtils {

/**
 * Parses in the given zone but formats in the default zone. With both zones the same, 23:50:00
 * plus 15 gives "00:05". Null starts from now, and a malformed string throws ParseException.
 */
fun addMinutesToTime(timeString: String?, zoneId: String, minutesToAdd: Int): String {
    val calendar = Calendar.getInstance()
    val parsedTime = parseDateTimeInZone(timeString, zoneId)
    calendar.time = parsedTime
    calendar.add(Calendar.MINUTE, minutesToAdd)
    return formatDate(calendar.time, "HH:mm")
}

@SuppressLint("SimpleDateFormat")
fun reformatDate(dateString: String?, fromFormat: String, toFormat: String, locale: Locale = Locale.getDefault()): String = try {
    val format = SimpleDateFormat(fromFormat, locale)
    val date = dateString?.let { format.parse(it) } ?: Date()
    // One formatter parses with fromFormat and is then switched to toFormat for the output. Null
    // input formats the current time.
    format.applyPattern(toFormat)

    format.format(date)
} catch (e: Exception) {
    ""
}

@SuppressLint("SimpleDateFormat")
fun formatCurrentDate(pattern: String?): String = try {
    // A null or invalid pattern is caught and gives an empty string.
    SimpleDateFormat(pattern, Locale.US).format(Date())
} catch (e: Exception) {
    ""
}

@SuppressLint("SimpleDateFormat")
fun parseDate(dateString: String?, format: String, locale: Locale = Locale.getDefault()): Date = try {
    dateString?.let { SimpleDateFormat(format, locale).parse(it) } ?: Date()
} catch (e: Exception) {
    Date()
}

fun parseDateTimeInZone(dateString: String?, zoneId: String): Date {
    val isoDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    // An unknown zone id makes TimeZone fall back to GMT. Text that doesn't match the pattern
    // throws ParseException to the caller.
    isoDateFormat.timeZone = TimeZone.getTimeZone(zoneId)
    return dateString?.let { isoDateFormat.parse(it) } ?: Date()
}

@Throws(ParseException::class)
fun parseIsoDateInZone(dateString: String?, zoneId: String): Date {
    val isoUtcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    isoUtcFormat.timeZone = TimeZone.getTimeZone(zoneId)
    return dateString?.let { isoUtcFormat.parse(it) } ?: Date()
}

@SuppressLint("SimpleDateFormat")
fun timeElapsedSince(endDate: String): String {
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val date = format.parse(endDate)

    val diff = Date().time - date.time
    val seconds = (diff / 1000)
    val minutes = (seconds / 60)
    val hours = (minutes / 60)
    val days = (hours / 24)

    // Each part is the whole span in its own unit, not a remainder, so 90 minutes ago gives
    // "5400:90:1:0".
    return "$seconds:$minutes:$hours:$days"
}

fun remainingSecondsFromDate(dateString: String?, remainingWaitingTime: Int, zoneId: String): Int {
    return try {
        val creationDate = parseDateTimeInZone(dateString, zoneId)

        val now = Date().time
        val creationInSeconds = (now - creationDate.time) / 1000

        // With 300 seconds allowed and creation 120 seconds ago, this gives 180. The value goes
        // negative once the wait is over, and a null date gives the full allowance.
        remainingWaitingTime - creationInSeconds.toInt()
    } catch (e: Exception) {
        // the date may come in the ISO "T" format instead
        remainingSecondsIsoFormat(dateString, remainingWaitingTime, zoneId)
    }
}

fun remainingSecondsIsoFormat(dateString: String?, remainingWaitingTime: Int, zoneId: String): Int {
    return try {
        val creationDate = parseIsoDateInZone(dateString, zoneId)

        val now = Date().time
        val creationInSeconds = (now - creationDate.time) / 1000

        remainingWaitingTime - creationInSeconds.toInt()
    } catch (e: Exception) {
        // When neither form parses, the remaining wait is 0.
        0
    }
}

@SuppressLint("SimpleDateFormat")
fun formatDate(date: Date?, format: String, locale: Locale = Locale.getDefault()) = if (date == null) {
    ""
} else {
    try {
        val dateFormat = SimpleDateFormat(format, locale)

        dateFormat.format(date)
    } catch (e: Exception) {
        ""
    }
}

@SuppressLint("SimpleDateFormat")
fun Date?.formatIsoDateUtc(locale: Locale = Locale.getDefault()) = if (this == null) {
    ""
} else {
    try {
        val isoUtcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", locale)
        // The literal 'Z' is printed, so the time is written in UTC to match it.
        isoUtcFormat.timeZone = TimeZone.getTimeZone("UTC")
        isoUtcFormat.format(this)
    } catch (e: Exception) {
        ""
    }
}

@SuppressLint("SimpleDateFormat")
fun elapsedMinutesSince(dateString: String?, zoneId: String): String {
    return try {
        val creationDate = parseDateTimeInZone(dateString, zoneId)

        val now = Date().time
        // toMinutes truncates, so 150 seconds ago reads "2 min".
        val minuteInMilli = TimeUnit.MILLISECONDS.toMinutes(now - creationDate.time)

        "$minuteInMilli min"
    } catch (e: Throwable) {
        "-"
    }
}

fun convertDateFormat(dateString: String?, formatIn: String, formatOut: String): String = try {
    // parseDate returns now for null or unparseable text, so bad input gives the current time in
    // formatOut rather than an empty string.
    val date = parseDate(dateString, formatIn)
    formatDate(date, formatOut)
} catch (e: Exception) {
    ""
}

/**
 * Whether the text is a date in the server's "yyyy-MM-dd HH:mm:ss" form or the ISO "T" form.
 */
fun String?.isValidDate(): Boolean = !isNullOrEmpty() &&
    listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss").any { format ->
        try {
            // Each pattern gets a fresh US-locale formatter. Only ParseException is caught, and
            // the text counts as valid if either pattern parses.
            SimpleDateFormat(format, Locale.US).parse(this) != null
        } catch (e: ParseException) {
            false
        }
    }
}

/**
 * The date in the given pattern, in the default time zone and locale (ChatMessage's "HH:mm").
 */
fun Date.format(pattern: String): String = DateUtils.formatDate(this, pattern)
