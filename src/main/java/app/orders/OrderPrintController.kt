/*
 * Prints orders and summaries over the Bluetooth printer connection, using print options read from
 * preferences, and logs an analytics event after each printed order. It also keeps a map from
 * order id to a printed flag, where false marks an order as pending. The map is loaded from
 * preferences on first use, saved back after each change and pushed to observers. printOrder fills
 * the order, store and time fields that sendPrintedEvent then reads.
 */
package app.orders

import app.analytics.Analytics
import bluetooth.BluetoothController
import app.controllers.SessionManager
import app.resources.PrintFormatter
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class OrderPrintController(
    private val bluetoothController: BluetoothController,
    private val profileController: SessionManager,
    private val prefsManager: PrefsManager
) {
    /**
     * Zero when the profile id is missing or not numeric.
     */
    private var partnerId = profileController.getProfileIdString()?.toLongOrNull() ?: 0L
    private var storeId = 0L
    private var orderId = 0L
    private var createdTime = ""
    private var storeName = profileController.getStoredCountry()
    /**
     * Resolved once at construction, so later setChecklistEnabled or setComandaEnabled calls don't
     * change the mode sent with analytics.
     */
    private var printMode = resolvePrintMode()
    private val printedOrdersSubject: BehaviorSubject<MutableMap<String, Boolean>> = BehaviorSubject.create()

    /**
     * Falls back to an empty map when nothing is stored or the stored object is not a HashMap.
     * recordPrinted then changes and saves this same instance.
     */
    private val printedOrdersLazy: HashMap<String, Boolean> by lazy {
        prefsManager.getObject(PreferenceKeys.ordersToPrintState, HashMap::class.java) as? HashMap<String, Boolean> ?: HashMap()
    }

    private fun resolvePrintMode(): String {
        // For example, checklist on and comanda off gives "checklist", and both off gives an empty
        // string.
        return if (isChecklistEnabled() && isComandaEnabled()) {
            "all"
        } else if (!isChecklistEnabled() && isComandaEnabled()) {
            "comanda"
        } else if (isChecklistEnabled() && !isComandaEnabled()) {
            "checklist"
        } else {
            ""
        }
    }

    fun isPrintingEnabled(): Boolean {
        return prefsManager.getBoolean(PreferenceKeys.autoPrint)
    }

    fun isChecklistEnabled(): Boolean {
        return prefsManager.getBoolean(PreferenceKeys.printChecklist)
    }

    fun isComandaEnabled(): Boolean {
        return prefsManager.getBoolean(PreferenceKeys.printCommand)
    }

    // ================= IMPRESORA =================
    fun printOrder(order: Order, showQr: Boolean): Boolean {
        // These fields are set before the connection check, so they change even when the call
        // returns false.
        orderId = order.id
        storeId = order.stores?.let { it.firstOrNull() }?.id ?: 0L
        createdTime = order.createdAt.toString()
        bluetoothController.connection?.also {
            if (it.isConnected()) {
                it.printOrder(
                    order,
                    isChecklistEnabled(),
                    isComandaEnabled(),
                    prefsManager.getString(PreferenceKeys.cityCode),
                    showQr
                )
                // The flag reports whether the order carries a QR code, whatever showQr was.
                sendPrintedEvent(order.qrInformation?.qrCode != null)
                return true
            } else return false
        } ?: return false
    }

    fun printSummary(store: String, summaryDate: String, totalFinished: String, finishedCount: Int, totalCanceled: String, canceledCount: Int):Boolean {
        // Returns the printer's own result for the receipt text, and false when there is no
        // connection or it is not connected.
        bluetoothController.connection?.also { printer ->
            return if (printer.isConnected()) {
                printer.printText(PrintFormatter.buildReceipt(store, summaryDate, totalFinished, finishedCount, totalCanceled, canceledCount))
            } else {
                false
            }
        }?: run { return false }
    }

    fun printOrderOnce(orderId: String, isPrinted: Boolean = false) {
        // Only the first record for an id counts, so later calls leave its flag alone even with a
        // different isPrinted. Nothing is printed here.
        if (!getPrintedOrders().containsKey(orderId)) {
            recordPrinted(orderId, isPrinted)
        }
    }

    private fun getPrintedOrders(): HashMap<String, Boolean> {
        return printedOrdersLazy
    }

    fun setPrintEnabled(boolean: Boolean) {
        prefsManager.save(PreferenceKeys.autoPrint, boolean)
    }
    fun setChecklistEnabled(boolean: Boolean) {
        prefsManager.save(PreferenceKeys.printChecklist, boolean)
    }
    fun setComandaEnabled(boolean: Boolean) {
        prefsManager.save(PreferenceKeys.printCommand, boolean)
    }

    fun autoPrint(orderId: String) {
        if (isPrintingEnabled()) {
            // Uses the default false, so an unseen order is recorded as pending and
            // getPendingOrders returns it.
            printOrderOnce(orderId)
        }
    }

    fun recordPrinted(orderId: String, isPrinted: Boolean) {
        getPrintedOrders()[orderId] = isPrinted
        prefsManager.save(PreferenceKeys.ordersToPrintState, getPrintedOrders())
        // Each emission is the same map instance. As a BehaviorSubject, the subject replays the
        // latest one to new subscribers.
        printedOrdersSubject.onNext(getPrintedOrders())
    }

    /** The recorded orders each time one is recorded, pending or printed. */
    fun observePrintedOrders(): Observable<MutableMap<String, Boolean>> = printedOrdersSubject.hide()

    fun getPendingOrders(): Map<String, Boolean> {
        return getPrintedOrders().filter {
            !it.value
        }
    }

    // ================= ANALYTICS SOLO PRINTED =================
    private fun sendPrintedEvent(qrCode: Boolean) {
        val eventParams = hashMapOf(
            "ORDER_ID" to orderId.toString(),
            "STORE_ID" to storeId.toString(),
            "PARTNER_ID" to partnerId.toString(),
            "PRINTED_ENABLED" to printMode,
            "CREATED_TIME" to createdTime,
            "QR_CODE" to qrCode.toString()
        )
        Analytics.logEvent("EVENT_PRINTED_ORDER", eventParams)
    }
}
