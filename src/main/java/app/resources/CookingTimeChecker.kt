package app.resources

import java.util.Date

object CookingTimeChecker {

/**
 * Checks whether the elapsed share of the estimated cooking time has reached a threshold.
 * @param cookingTime The estimated cooking time in minutes
 * @param cookingTimeStartedAt The cooking start time
 * @param percentThreshold The elapsed percentage that counts as exceeded
 * @return true if percentThreshold percent or more of the estimated time has passed
 */
fun isCookingTimeExceeded(cookingTime: Int, cookingTimeStartedAt: String, percentThreshold: Int): Boolean {
    // The start time is converted for display and then parsed with this pattern, so both must
    // agree on the timezone handling.
    val currentDate = Date()
    val cookingTimeStartedAtDate = cookingTimeStartedAt.toDisplayDateTime().parseDateWithPattern("yyyy-MM-dd HH:mm:ss")

    val diff = currentDate.time - cookingTimeStartedAtDate.time
    // Whole minutes only. For example, 7 of 10 minutes gives 70, so a threshold of 70 is reached.
    // A cookingTime of 0 throws ArithmeticException.
    val minutesDiff = (diff / (60 * 1000))
    val timePercentElapsed = (minutesDiff * 100 / cookingTime).toInt()

    return timePercentElapsed >= percentThreshold
}
}
