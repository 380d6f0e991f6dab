/*
 * Date and time helpers built on SimpleDateFormat and Calendar, all reading the device clock and
 * time zone at call time, plus a time picker that reports its choice over RxBus. Several
 * formatters use the default locale, so day names and month text depend on the device language.
 * currentDayName feeds both day-name mappings, and formatDateOrDefault backs currentDateDefault.
 */
package app.resources

import android.app.TimePickerDialog
import android.content.Context
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.R
import orders.model.Order2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * The T becomes a space, and everything after the first dot is replaced by one space with the dot
 * kept; a string with no dot keeps its tail.
 */
fun String.toDisplayDateTime(): String = replace("T", " ").replaceAfter(".", " ")
fun currentDateTimeShort(): String =
    SimpleDateFormat("dd/MM/yy HH:mm").format(Calendar.getInstance().time).toString()

fun formatNow(pattern: String): String =
    SimpleDateFormat(pattern).format(Calendar.getInstance().time).toString()

/**
 * Formats with slashes and then swaps them, giving year-month-day joined by dashes.
 */
fun todayDateDashed(): String = formatNow("yyyy/MM/dd").replace("/", "-")

fun currentTime(): String {
    return SimpleDateFormat("HH:mm").format(Calendar.getInstance().time).toString()
}

fun Calendar.formatCalendar(format: String, locale: Locale = Locale.US): String {
    return SimpleDateFormat(format, locale).format(this.time)
}

/**
 * Reads this value as epoch milliseconds in the device time zone; the output uses the US locale
 * through formatCalendar's default.
 */
fun Long.formatMillis(format: String = "yyyy-MM-dd HH:mm:ss"): String {
    val calendar = Calendar.getInstance(Locale.ENGLISH)
    calendar.timeInMillis = this
    return calendar.formatCalendar(format)
}

fun currentDayName(): String =
    SimpleDateFormat("EEEE").format(Calendar.getInstance().time).toString()

fun localizedDayName(androidProvider: ResourceProvider): String {
    // currentDayName follows the default locale, so only the Spanish and English names listed here
    // match; any other name is returned unchanged.
    return when (currentDayName()) {
        "lunes", "Monday" -> androidProvider.getString(R.string.schedules_monday)
        "martes", "Tuesday" -> androidProvider.getString(R.string.schedules_tuesday)
        "miercoles", "Wednesday" -> androidProvider.getString(R.string.schedules_wednesday)
        "jueves", "Thursday" -> androidProvider.getString(R.string.schedules_thursday)
        "viernes", "Friday" -> androidProvider.getString(R.string.schedules_friday)
        "sabado", "Saturday" -> androidProvider.getString(R.string.schedules_saturday)
        "domingo", "Sunday" -> androidProvider.getString(R.string.schedules_sunday)
        else -> currentDayName()
    }
}

// Minutos restantes até a meia-noite
val hoursUntilMidnight: Int
    get() {
        val calendar = Calendar.getInstance()
        // Counts the minutes left in the day from the hour and minute only, ignoring seconds; at
        // 22:15 it gives 2 * 60 - 15 = 105, and at 00:00 it gives 1440.
        val horasRestantes =
            (24 - calendar.get(Calendar.HOUR_OF_DAY)) * 60 - calendar.get(Calendar.MINUTE)
        return horasRestantes
    }
fun monthName(androidProvider: ResourceProvider, month: Int): String {
    // month is 1-based, so 1 reads index 0; a value outside the array's size throws.
    return androidProvider.getStringArray(R.array.schedules_months)[month - 1]
}
fun tomorrowDate(): String {
    return SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, 1)
    }.time)
}

fun currentWeekRange(): Map<String, Date> {
    val calendar = Calendar.getInstance()
    // Moves within the current week to the locale's first day, keeping the time of day.
    calendar.set(
        Calendar.DAY_OF_WEEK,
        calendar.firstDayOfWeek
    ) // Seta para o primeiro dia da semana..

    val startOfWeek: Date = calendar.time

    // Seven days after the start, so the end is the same weekday one week on, at the same time of
    // day.
    calendar.add(Calendar.DAY_OF_WEEK, 7) // aultima data da semana
    val endOfWeek: Date = calendar.time

    val dates: MutableMap<String, Date> = HashMap()
    dates["startOfWeek"] = startOfWeek
    dates["endOfWeek"] = endOfWeek

    return dates
}

fun dayAbbreviation(): String {
    return when (currentDayName()) {
        "lunes", "segunda-feira", "Monday" -> "mon"
        "martes", "terça-feira", "Tuesday" -> "tue"
        "miércoles", "quarta-feira", "Wednesday" -> "wed"
        "jueves", "quinta-feira", "Thursday" -> "thu"
        "viernes", "sexta-feira", "Friday" -> "fri"
        "sábado", "sabado", "Saturday" -> "sat"
        "domingo", "Sunday" -> "sun"
        else -> currentDayName()
    }
}

/**
 * Dashes become colons before parsing, so both dashed and colon-separated forms are read; text
 * that cannot be parsed throws.
 */
fun String.parseDateYmd(): Date =
    SimpleDateFormat("yyyy:MM:dd").parse(this.replace("-", ":"))

fun String.parseTime(): Date =
    SimpleDateFormat("HH:mm").parse(this)

fun String.parseDateWithPattern(pattern: String): Date =
    SimpleDateFormat(pattern).parse(this)

fun showTimePicker(posicaoEventlist: Long?, schedule: String, rxBus: RxBus, context: Context) {
    // The dialog opens at 00:00 in 24-hour mode.
    val mTimePicker: TimePickerDialog = TimePickerDialog(
        context,
        { view, hourOfDay, minute ->
            var horas = hourOfDay.toString()
            var minutos = minute.toString()
            // Single digits are padded, so hour 9 and minute 5 become "09:05".
            if (hourOfDay < 10) horas = "0$hourOfDay"
            if (minute < 10) minutos = "0" + minute
            val horarioSelecionado = "$horas:$minutos"
            // posicaoEventlist and schedule are passed through unchanged alongside the chosen
            // time.
            rxBus.send(ScreenEvent.TimedSchedule(horarioSelecionado, posicaoEventlist, schedule))
        }, 0, 0, true
    )
    mTimePicker.show()
}

fun formatDateOrDefault(strCurrentDate: String): String {
    // The locale is built from the language alone, so month abbreviations follow the device
    // language without its region.
    val defaultLocale = Locale(Locale.getDefault().language)
    val outputFormatter = SimpleDateFormat("dd MMM yyyy, HH:mm", defaultLocale)

    // Tentar converter a string de entrada no formato yyyy-MM-dd HH:mm:ss
    return try {
        // Input that does not match this pattern, including empty text, lands in the catch, and
        // the current time is formatted instead.
        val currentDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(strCurrentDate)
        outputFormatter.format(currentDate)
    } catch (e: Exception) {
        // Se não conseguir converter, formatar a data atual
        outputFormatter.format(Date())
    }
}

fun currentDateDefault(): String {
    // Date.toString begins with a day name, which cannot match the year-first pattern, so this
    // always takes the fallback and formats the current moment.
    val currentDate = Date().toString()
    return formatDateOrDefault(currentDate)
}

/**
 * Whole minutes from now until the coming midnight, in the device zone.
 */
fun minutesUntilMidnight(): Int {
    val midnight = Calendar.getInstance().apply {
        // Adding a day rolls the month and year as needed before the time fields are zeroed.
        add(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    // Integer division drops partial minutes; with 90 seconds left it returns 1.
    return ((midnight.timeInMillis - System.currentTimeMillis()) / 60000).toInt()
}

/**
 * Whether one of the orders on the board has this reference (its order id).
 */
fun isOrderInList(reference: String, orders: List<Order2>): Boolean = orders.any { it.orderId.toString() == reference }
