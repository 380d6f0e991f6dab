/*
 * Backs a sold-out confirmation. attach() builds the title from the product's name.
 * onSoldOutConfirmed() posts ProductDeletionRequested for the product on the bus and then emits on
 * the close stream. observeClose() exposes that stream hidden, so callers can only subscribe.
 */
package app.options

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.controllers.OrderManager
import app.data.model.AttachableViewModel
import app.order.management.OrderManagementProduct
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import orders.model.Order2

class SoldOutViewModel(
    private val androidProvider: ResourceProvider,
    private val orderController: OrderManager,
    private val rxBus: RxBus
) : AttachableViewModel {

    private var product: OrderManagementProduct? = null
    private val disposables = CompositeDisposable()
    private val isLoading = ObservableBoolean()
    val title = ObservableField<String>()
    private val messageSubject = PublishSubject.create<String>()
    private val closeSubject = PublishSubject.create<Unit>()
    private var orderState = Order2()

    override fun attach() {
        title.set(androidProvider.getString(R.string.order_management_editing_product_sold_out_title, product?.name.toString()))
    }

    fun close() {
        // closeSubject is a PublishSubject, so a close emitted before anyone subscribes through
        // observeClose() is lost.
        closeSubject.onNext(Unit)
    }

    fun observeClose(): Observable<Unit> = closeSubject.hide()

    override fun dispose() {
        disposables.dispose()
    }

    fun onSoldOutConfirmed() {
        // The deletion request is posted before close() runs.
        rxBus.post(ScreenEvent.ProductDeletionRequested(product!!))
        close()
    }
}
