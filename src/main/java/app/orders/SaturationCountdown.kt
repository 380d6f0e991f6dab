/*
 * Counts down a saturation period and shows the remaining time as "MM MIN SS SEG" and "MM:SS"
 * labels plus a progress value, through data-binding fields and LiveData. Each entry point
 * subtracts a parsed start timestamp from now, sets remainingMillis from a limit, cancels any
 * running timer and starts a new one. startTimer reads remainingMillis as the countdown length, so
 * remainingMillis must be set first. At the end, the labels are zeroed, progress is set to 100 and
 * the callback stored by start runs.
 */
package app.orders

import android.os.CountDownTimer
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.resources.formatNow
import app.resources.parseDateWithPattern
import app.screen.events.RxBus
import orders.model.Order2
import java.util.Locale
import java.util.concurrent.TimeUnit

class SaturationCountdown(private val rxBus: RxBus) {
    private var timer: CountDownTimer? = null
    val minutesSecondsText = ObservableField<String>("")
    val clockText = ObservableField<String>("")
    val progress = ObservableField<Int>(0)
    private var finished = false

    private val saturationLimitMillis = 300 * 1000L
    private val extendedLimitMillis = 420 * 1000L
    private val shortLimitMillis = 180 * 1000L
    private var remainingMillis: Long = 0
    val finishedState = ObservableField<Boolean>(false)
    private var onFinishedCallback: (() -> Unit)? = null
    private val defaultMinutesSeconds = "0 MIN 0 SEG"

    val minutesSecondsLive = MutableLiveData<String>()
    val clockLive = MutableLiveData<String>()

    /**
     * The "T" separator becomes a space, and everything after the first "." becomes one space,
     * which cuts off a fractional-seconds part. Text without a "." keeps its time part unchanged.
     */
    private fun formatDate(dateText: String): String {
        val spacedDate = dateText.replace("T", " ", false)
        return spacedDate.replaceAfter(".", " ")
    }

    private fun notifyLastMinute(minutes: Long, seconds: Long) {
        // finishedState turns true on the tick that shows 0 minutes 59 seconds, a minute before
        // the timer ends.
        if (minutes.toInt() == 0 && seconds.toInt() == 59) {
            finishedState.set(true)
        }
    }

    private fun finishTimer() {
        finishedState.set(true)
        finished = true
        progress.set(100)
        minutesSecondsText.set(defaultMinutesSeconds)
        clockText.set("00:00")
        onFinishedCallback?.invoke()
    }

    private fun startShortTimer(elapsed: Long) {
        val limit = shortLimitMillis
        remainingMillis = limit - elapsed
        if (remainingMillis > 0L) {
            // Here the remaining time is also the progress denominator, so progress starts near 0
            // whatever the elapsed time. For example, 60 s elapsed gives 120000 ms both to count
            // down and as the total.
            startTimer(remainingMillis)
        } else {
            finishTimer()
        }
    }

    private fun startLongTimer(elapsed: Long) {
        val limit = extendedLimitMillis
        remainingMillis = limit - elapsed
        if (remainingMillis > 0L) {
            // Progress is measured against the full 420000 ms. With 120 s elapsed, 300000 ms
            // remain, and the first tick shows 100 - 100*300000/420000 = 100 - 71 = 29.
            startTimer(limit)
        } else {
            finishTimer()
        }
    }

    private fun startTimer(totalMs: Long) {
        timer = object : CountDownTimer(remainingMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // This is Long division, and totalMs only scales progress without changing the
                // countdown length.
                val percentTime = 100 * millisUntilFinished / totalMs
                progress.set(100 - percentTime.toInt())

                // Minutes and seconds are taken within the hour and the minute. For example,
                // 125000 ms gives 2 and 5, shown as "02 MIN 05 SEG" and "02:05".
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                notifyLastMinute(minutes, seconds)
                val minSecLabel = String.format(Locale.getDefault(), "%02d MIN %02d SEG", minutes, seconds)
                val clockLabel = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
                minutesSecondsText.set(minSecLabel)
                clockText.set(clockLabel)
                minutesSecondsLive.setValue(minSecLabel)
                clockLive.setValue(clockLabel)
            }

            override fun onFinish() {
                finishTimer()
                timer!!.cancel()
            }
        }
        timer!!.start()
    }

    fun cancelTimer() {
        timer?.cancel()
    }

    /**
     * Both timestamps must be present, but only the production start time feeds the elapsed time,
     * measured against the 300 s limit. No callback is set here, so any callback from an earlier
     * start call is kept.
     */
    fun resumeFromData(data: Order2) {
        val stateOrderManagement = data.stateOrderManagement ?: return
        val timeStartManagementState = stateOrderManagement.timeStartManagementState
        if (timeStartManagementState.isNullOrEmpty()) return
        val timeStartProductionStarted = stateOrderManagement.timeStartProductionStarted
        if (timeStartProductionStarted.isNullOrEmpty()) return

        val dateNow = formatNow("yyyy-MM-dd HH:mm:ss").parseDateWithPattern("yyyy-MM-dd HH:mm:ss")
        val timeStarted = formatDate(timeStartProductionStarted.toString())
        val dateTimeStarted = timeStarted.parseDateWithPattern("yyyy-MM-dd HH:mm:ss")

        val elapsedTime: Long = dateNow.time - dateTimeStarted.time
        remainingMillis = saturationLimitMillis - elapsedTime

        // Unlike start, a remainder of zero or less is passed straight on, and a CountDownTimer
        // started that way calls onFinish at once.
        cancelTimer()
        startTimer(saturationLimitMillis)
    }

    fun start(saturationTimeStarted: String?, isShortLimit: Boolean, callbackFunction: (() -> Unit) = { }) {
        // A null start time leaves any running timer and the earlier callback untouched.
        if (saturationTimeStarted == null) return
        onFinishedCallback = callbackFunction
        val dateNow = formatNow("yyyy-MM-dd HH:mm:ss").parseDateWithPattern("yyyy-MM-dd HH:mm:ss")
        val dateTimeStarted = formatDate(saturationTimeStarted).parseDateWithPattern("yyyy-MM-dd HH:mm:ss")

        val elapsedTime: Long = dateNow.time - dateTimeStarted.time
        cancelTimer()

        if (isShortLimit) {
            startShortTimer(elapsedTime)
        } else {
            startLongTimer(elapsedTime)
        }
    }

    fun restoreSaturation(saturationTimeStarted: String, saturatonTimeMinutesSelected: String) {
        val dateNow = formatNow("yyyy-MM-dd HH:mm:ss").parseDateWithPattern("yyyy-MM-dd HH:mm:ss")
        val dateTimeStarted = formatDate(saturationTimeStarted).parseDateWithPattern("yyyy-MM-dd HH:mm:ss")

        val elapsedTime: Long = dateNow.time - dateTimeStarted.time
        // The selected minutes replace the fixed limit, so "5" gives 300000 ms minus the elapsed
        // time. Text that is not an integer makes toInt throw, and progress is still scaled
        // against 300000 ms.
        remainingMillis = saturatonTimeMinutesSelected.toInt() * 60 * 1000 - elapsedTime

        cancelTimer()
        startTimer(saturationLimitMillis)
    }
}
