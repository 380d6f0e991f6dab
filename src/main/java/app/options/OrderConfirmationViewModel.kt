/*
 * Maps the three options of a confirmation dialog to callbacks supplied by the caller: the first
 * rejects, the second discards and the third continues. Only the continue path logs an analytics
 * event, built from the order's store and order ids, and it does so before its callback runs.
 */
package app.options

import app.analytics.Analytics
import app.data.model.AttachableViewModel
import app.order.management.OrderManagement

class OrderConfirmationViewModel(
    private val rejectAction: () -> Unit,
    private val discardAction: () -> Unit,
    private val continueAction: () -> Unit,
    private val orderManagement: OrderManagement
) : AttachableViewModel {
    override fun attach() {
    }

    fun onReject() {
        rejectAction()
    }

    fun onContinue() {
        trackContinueWithSummary()
        continueAction()
    }

    fun onDiscard() {
        discardAction()
    }

    fun onFirstOptionClick() = onReject()

    fun onSecondOptionClick() = onDiscard()

    fun onThirdOptionClick() = onContinue()

    override fun dispose() {
    }

    private fun trackContinueWithSummary() {
        val params = hashMapOf(
            "STORE_ID" to orderManagement.storeId.toString(),
            "ORDER_ID" to orderManagement.orderId.toString()
        )
        Analytics.logEvent("CONTINUE_WITH_SUMMARY", params)
    }
}
