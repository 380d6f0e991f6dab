/*
 * Builds the totals section of an order detail screen from a single Order. attach fills bindable
 * text and flags from the order's totals, product units and cash data, and pushes the totals'
 * detail rows into a BehaviorSubject. detailItems maps each pushed list into one row view model
 * per entry, and because the subject keeps its last list, a subscriber that arrives after attach
 * still gets the rows. toggleExpanded flips the expanded flag, and dispose does nothing.
 */
package app.orders.detail

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import com.valvavan.restaurants.presentation.screens.orders.detail.model.OrderTotalDetail
import app.extensions.formatPrice
import app.extensions.formatPriceWithSymbol
import app.extensions.isMarketplace
import app.extensions.totalUnits
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable
import app.data.model.AttachableViewModel
import app.data.model.DataListItem
import app.resources.ResourceProvider

class OrderTotalsViewModel(
    override val data: Order,
    private val androidProvider: ResourceProvider
) : DataListItem {

    /**
     * Empty until attach runs, so detailItems emits nothing before the first attach.
     */
    private val totalsSubject = BehaviorSubject.create<List<OrderTotalDetail>>()
    private val productsText = ObservableField<String>("")
    val totalText = ObservableField<String>("")
    val totalValue = ObservableField<String>("")
    private val cashGivenText = ObservableField<String>("")
    val errorMessage = ObservableField<String>("")
    val expanded = ObservableBoolean()
    private val cashPaymentVisible = ObservableBoolean()
    private val cardChargeVisible = ObservableBoolean()
    private val cashChangeVisible = ObservableBoolean()
    val hasError = ObservableBoolean()
    private val currencySymbol by lazy { app.extensions.currencySymbol() }

    /**
     * Each emission builds new OrderTotalItemViewModel instances, so calling attach again
     * recreates every row.
     */
    var detailItems: Observable<List<AttachableViewModel>> =
            totalsSubject.map { it.map { OrderTotalItemViewModel(it) } }
        private set

    // Payment methods for which the card charge row may be shown
    private fun isOnlinePayment() =
            data.paymentMethodId?.let { paymentId ->
                when (paymentId) {
                    "masterpass",
                    "google_pay",
                    "paypal",
                    "visa_checkout",
                    "cc",
                    "cash" -> true

                    else -> false
                }
            } ?: false

    override fun attach() {
        // The count is used twice: it prefixes the text and picks the plural form. For example, 3
        // units gives "3 " followed by the plural string for quantity 3.
        val productQuantity = data.products.totalUnits()
        productsText.set(
                "$productQuantity ${androidProvider.getPlural(R.plurals.order_detail_products,
                        productQuantity)}"
        )

        val orderTotal = data.orderTotals
        val totalError = orderTotal?.orderTotalError

        errorMessage.set(totalError?.message)
        totalText.set(orderTotal?.total?.text)
        totalValue.set(orderTotal?.total?.value.formatPriceWithSymbol())

        // A null totals object or a null details list becomes an empty list, so subscribers get an
        // empty row set rather than no emission.
        totalsSubject.onNext(orderTotal?.details.orEmpty())
        hasError.set(totalError != null)

        cashPaymentVisible.set(data.isMarketplace())

        // The cash-given, change and card-charge flags are set only for marketplace orders;
        // otherwise they keep their current values.
        if (cashPaymentVisible.get()) {
            data.cashGivenByUser?.let { cash ->
                if (cash != 0.0) {
                    cashChangeVisible.set(true)
                }
            }

            // Both conditions must hold: a payment id from the list above, and a nonzero
            // totalCharge. A null paymentMethodId counts as not online.
            cardChargeVisible.set(isOnlinePayment() && data.totalCharge != 0.0)

            // When cashGivenByUser is null, the amount shown is the currency symbol followed by
            // "0".
            cashGivenText.set(androidProvider.getString(R.string.order_detail_cash_given_by_user,
                    currencySymbol +
                            (data.cashGivenByUser?.let { formatPrice(it) } ?: "0")))
        }
    }

    override fun dispose() {

    }

    fun toggleExpanded() = expanded.set(!expanded.get())
}
