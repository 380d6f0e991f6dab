/*
 * Both the expected wait (prep progress minus delivery progress) and the courier's actual wait
 * since rtWaitingSince go through the same five- and ten-minute thresholds.
 */
package app.resources

import app.extensions.DateUtils.remainingSecondsFromDate
import app.extensions.estimatedDeliveryProgress
import app.extensions.estimatedPrepProgress
import orders.model.Order2

/**
 * Courier status line and time state of an order card. The states are the ones the card's binding
 * adapters colour: 1 green, 2 orange, 3 red.
 */
object OrderTimeFormatter {

    /** The backend's message for the active ETA step, shown after the courier's name. */
    fun statusLabelFor(order: Order2): String = order.etaSteps?.stepMessage.orEmpty()

    /** State of the wait the courier is expected to have: the preparation left beyond the courier's arrival. */
    fun timeProgressFor(order: Order2): Int =
        stateForWait(order.estimatedPrepProgress() - order.estimatedDeliveryProgress())

    /** State of the wait the courier has had at the store since rtWaitingSince. */
    fun waitingTimeFor(order: Order2): Int =
        stateForWait(-remainingSecondsFromDate(order.rtWaitingSince, 0, order.zoneId).toFloat())

    /** Green under five minutes of waiting, orange under ten, red after. */
    private fun stateForWait(waitSeconds: Float): Int = when {
        // Example: a wait of 420 is not under 300 but is under 600, so it yields 2. A wait of
        // exactly 300 already counts as 2, and 600 counts as 3.
        waitSeconds < 300 -> 1
        waitSeconds < 600 -> 2
        else -> 3
    }
}
