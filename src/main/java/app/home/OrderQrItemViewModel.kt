/*
 * Describes one order row in a list of QR orders. On attach it copies the id, store name and
 * confirmation code into observable fields for binding. It also flags whether the row differs from
 * the current order. A row click hands the order id to the supplied callback. The QR command posts
 * the QR and confirmation codes as a QrScanned event.
 */
package app.home

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import actions.ClickAction
import app.data.model.DataListItem
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.presentation.screens.orders.detail.model.QrInformation

class OrderQrItemViewModel(
    private val orderId: Long,
    private val currentOrderId: Long,
    private val storeName: String,
    private val qrInformation: QrInformation?,
    private val rxBus: RxBus,
    private val onClickOrder: (Long) -> Unit
) : DataListItem {

    val confirmationCodeText = ObservableField<String>("")
    val orderIdText = ObservableField<String>("")
    val storeNameText = ObservableField<String>("")
    val hasConfirmationCode = ObservableBoolean(false)
    private val isDifferentOrder = ObservableBoolean()
    fun getOrderId() = orderIdText

    override fun attach() {
        orderIdText.set(orderId.toString())
        storeNameText.set(storeName)
        // True for every row except the one whose id matches currentOrderId.
        isDifferentOrder.set(orderId != currentOrderId)
        qrInformation?.let {
            confirmationCodeText.set(it.productConfirmationCode.toString())
            // Only reached when qrInformation exists, so rows without QR data keep
            // hasConfirmationCode false.
            hasConfirmationCode.set(confirmationCodeText.get() != "")
        }
    }

    override fun dispose() {
    }

    /**
     * Exposes orderId as the list item's data.
     */
    override val data: Long get() = orderId

    val qrClickCommand: ClickAction = ClickAction { publishQrInfo() }

    fun onOrderClicked() {
        onClickOrder(orderId)
    }

    private fun publishQrInfo() {
        // With no QR data, a click posts nothing.
        if (qrInformation != null) {
            rxBus.post(
                ScreenEvent.QrScanned(
                    qrCode = qrInformation.qrCode.toString(),
                    confirmationCode = qrInformation.productConfirmationCode.toString()
                )
            )
        }
    }
}
