/*
 * Drives the order-editing flow. An order is saved into the OrderManagementStore with auto-take
 * switched off. Later it is read back and posted to the order API as a substitution request, built
 * only from checked or deleted products and checked toppings. The outcome reaches screens as
 * ScreenEvents on the RxBus, success also updates preferences, and analytics events are logged.
 * Subscriptions from the submit path are collected in one CompositeDisposable.
 */
package app.controllers

import android.content.Context
import app.analytics.Analytics
import app.extensions.apiError
import app.order.management.OrderManagement
import app.order.management.OrderManagementProduct
import app.order.management.OrderManagementProductRequest
import app.order.management.OrderManagementRequest
import app.order.management.OrderModification
import app.order.management.ProductOption
import app.order.management.ReplacementProductOption
import app.order.management.ReplacementToppingOption
import app.order.management.ToppingRequest
import app.order.management.toOrderManagement
import app.orders.OrderManagementStore
import app.schedulers.IoScheduler
import app.schedulers.MainScheduler
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.R
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import com.valvavan.restaurants.presentation.screens.orders.detail.model.OrderAutoTake
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import network.api.OrderApi

class OrderDetailController(
        private val context: Context,
        private val orderManagementManager: OrderManagementStore,
        private val rxBus: RxBus,
        private val orderApi: OrderApi,
        private val prefsManager: PrefsManager,
        profileController: SessionManager
) {

    private val disposables = CompositeDisposable()
    /**
     * Read once at construction; a missing or non-numeric profile id gives 0, and that value goes
     * into every request this instance builds.
     */
    private var userId: Long = profileController.getProfileIdString()?.toLongOrNull() ?: 0L

    /**
     * The auto-take call runs asynchronously and its Disposable is dropped, so the order may be
     * stored before the server answers.
     */
    fun saveOrder(order: Order) {
        setAutoTake(order.id, false)
        orderManagementManager.addOrder(order.id, order.toOrderManagement())
    }

    /**
     * LATEST keeps only the newest edition when the consumer falls behind.
     */
    fun observeEditions(): Flowable<OrderManagement> {
        return orderManagementManager.getCurrentOrderManagement().toFlowable(BackpressureStrategy.LATEST)
    }

    fun getOrder(orderId: Long): Observable<OrderManagement> {
        return orderManagementManager.selectOrder(orderId)
    }

    /**
     * The flag goes to the API exactly as given, so saveOrder sends false and autoTakeOrder sends
     * true. A result is posted as AutoTakeDisabled; an error goes only to apiError, whose result
     * is discarded.
     */
    fun setAutoTake(orderId: Long, autoTake: Boolean): Disposable {
        return orderApi.disableAutoTake(OrderAutoTake(orderId, autoTake))
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(
                        { disable -> rxBus.post(ScreenEvent.AutoTakeDisabled(disable)) },
                        { it.apiError() }
                )
    }

    /**
     * The local order is closed first, then the server flag is set; the server call can still fail
     * after the close.
     */
    fun autoTakeOrder(orderId: Long) {
        orderManagementManager.closeOrder(orderId)
        setAutoTake(orderId, true)
    }

    fun watchOrder(orderId: Long): Single<OrderManagement?> {
        return orderManagementManager.observeOrder(orderId)
    }

    /**
     * Each call reads the stored order once and submits it, so calling twice sends two requests.
     * Errors are only printed and post no event.
     */
    fun subscribeOrder(orderId: Long) {
        val disposable = orderManagementManager.observeOrder(orderId)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .map { it }
                .doOnError { it.printStackTrace() }
                .subscribe({ submitEdition(it) }, { it.printStackTrace() })

        disposables.add(disposable)
    }

    private fun submitEdition(orderManagement: OrderManagement?) {

        // All order fields are nullable, so a null order still sends a request with null ids and
        // empty lists.
        val postOrder = OrderManagementRequest(
                orderManagement?.orderId,
                userId,
                orderManagement?.storeId,
                OrderModification(
                        orderManagement?.orderId,
                        userId,
                        "to_wait",
                        buildProductItems(orderManagement?.items),
                        buildSubstitutionList(orderManagement?.items)
                )
        )

        // doFinally runs after either success or error, so the substitution analytics event is
        // logged on both paths.
        val disposable = orderApi.postHistoricalOrders(postOrder)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .doFinally {
                    trackSubstitutionRequest(orderManagement)
                }.
                subscribe({ body ->
                    val errorString = body.string()
                    // A successful response whose text contains this marker is treated as a
                    // duplicate and shown as a localized message; in that case the preferences
                    // below are not changed.
                    if (errorString.contains("Historic already exists in DB for order:")) {
                        rxBus.post(ScreenEvent.MessageShown(localizeErrorMessage(errorString)))
                    } else {
                        // Screens receive Closed before OrderManagementRequested; a missing client
                        // name is sent as "".
                        rxBus.post(ScreenEvent.Closed)
                        rxBus.post(ScreenEvent.OrderManagementRequested(postOrder, orderManagement?.clientName ?: ""))
                        if (orderManagement != null) {
                            trackOpenChat(orderManagement)
                        }
                        // Together these two writes mark the edition as finished.
                        prefsManager.save(PreferenceKeys.instance.orderManagementStatus, "edition_has_ended")
                        prefsManager.save(PreferenceKeys.instance.editionIsInProgress, 0)
                    }
                }, {
                    rxBus.post(ScreenEvent.MessageShown(it.apiError()))
                })

        disposables.add(disposable)
    }

    private fun buildProductItems(products: List<OrderManagementProduct>?): List<OrderManagementProductRequest> {
        val updatedProducts = mutableListOf<OrderManagementProductRequest>()

        // A null image or "NO-IMAGE" becomes "". Quantity is cut to an Int, and the total uses
        // quantity times price, so 3 × 2.5 gives 7.5.
        products?.forEach { currentProd ->
            val prod = OrderManagementProductRequest(
                    currentProd.productId,
                    currentProd.orderProductId,
                    currentProd.name,
                    currentProd.description,
                    currentProd.image.takeIf { it != null }.let { if (it == "NO-IMAGE") null else it } ?: "",
                    currentProd.quantity.toInt(),
                    currentProd.price.toDouble(),
                    currentProd.quantity.toDouble() * currentProd.price.toDouble(),
                    "substitution",
                    buildSubstitutes(currentProd.options, currentProd.quantity.toInt())
            )

            // Products that are neither checked nor deleted are left out of the request.
            if (currentProd.isChecked.get() || currentProd.wasDeleted)
                updatedProducts.add(prod)
        }

        return updatedProducts
    }

    /**
     * Every option is kept with accepted = false. Units come from the product quantity, but the
     * total uses the option's own units: with quantity 3, option units 1 and price 2, units is 3
     * and the total is 2.0.
     */
    private fun buildSubstitutes(orderProductOption: List<ProductOption>, units: Int): MutableList<ReplacementProductOption> {

        val filteredSubstitutes = mutableListOf<ReplacementProductOption>()

        orderProductOption.forEach {
            filteredSubstitutes.add(
                    ReplacementProductOption(
                            it.id,
                            it.name,
                            it.description,
                            it.image,
                            units,
                            it.price.toDouble(),
                            it.units.toDouble() * it.price.toDouble(),
                            accepted = false))
        }

        return filteredSubstitutes
    }

    /**
     * Every product's toppings are walked, and only checked toppings are kept. Extra price, max
     * units and note come from the first option, or are null when there is none; all options go to
     * buildToppings.
     */
    private fun buildSubstitutionList(substitutes: List<OrderManagementProduct>?): List<ToppingRequest> {
        val substitutions = mutableListOf<ToppingRequest>()
        substitutes?.forEach {
            for (product in it.toppings) {
                val substitute = product.options.firstOrNull()
                val filteredOption = ToppingRequest(
                        product.id?.toLong(),
                        it.productId,
                        it.pivot,
                        it.name,
                        product.description,
                        product.unit,
                        product.totalPrice,
                        "substitution",
                        "",
                        substitute?.extraPrice,
                        substitute?.maxUnits,
                        substitute?.note,
                        buildToppings(product.options)
                )

                if (product.isChecked.get()) {
                    substitutions.add(filteredOption)
                }
            }
        }
        return substitutions
    }

    /**
     * Every option is mapped in its given order; a null availability becomes false, and the last
     * flag is always false.
     */
    private fun buildToppings(toppings: List<ProductOption>): List<ReplacementToppingOption> {
        val optionTopping = mutableListOf<ReplacementToppingOption>()

        toppings.forEach {
            optionTopping.add(ReplacementToppingOption(
                    it.id,
                    it.description,
                    it.image,
                    it.units,
                    it.price.toDouble(),
                    it.units.toDouble() * it.price.toDouble(),
                    it.index,
                    it.available ?: false,
                    false
            ))
        }

        return optionTopping
    }

    private fun localizeErrorMessage(errorString: String): String {
        var localizedString = errorString
        if (errorString.contains("Historic already exists in DB for order:")) {
            // Takes the text after the last colon, so "...for order: 123" gives "123".
            val orderId = errorString.split(":").last().trim()
            localizedString = context.resources.getString(R.string.order_management_historic_message, orderId)
        }

        return localizedString
    }

    /**
     * A null order, null items or an empty list gives "Product". Only "Both" or "Product" can
     * result.
     */
    private fun resolveItemType(orderManagement: OrderManagement?): String {
        val itemCount = orderManagement?.items?.size ?: 0
        val firstHasToppings = orderManagement?.items?.firstOrNull()?.toppings?.isNotEmpty() == true
        return when {
            itemCount == 0 && firstHasToppings -> "topping"
            // Only the first item is inspected: if the first item has no toppings and the second
            // has some, the result is still "Product".
            itemCount > 0 && firstHasToppings -> "Both"
            else -> "Product"
        }
    }

    /**
     * Called only after a successful non-duplicate submit with a non-null order.
     */
    private fun trackOpenChat(orderManagement: OrderManagement) {
        Analytics.logEvent("OPEN_CHAT_OM", hashMapOf(
                "STORE_ID" to orderManagement.storeId.toString(),
                "ORDER_ID" to orderManagement.orderId.toString(),
                "IS_OM" to "True"
        ))
    }

    /**
     * OPTION_TYPE is read from preferences when the event is logged, not when the request was
     * built.
     */
    private fun trackSubstitutionRequest(orderManagement: OrderManagement?) {

        // A null order gives "null" for the store and order ids and "Product" as the item type.
        Analytics.logEvent("SEND_SUBSTITUTION_REQUEST", hashMapOf(
                "STORE_ID" to orderManagement?.storeId.toString(),
                "ORDER_ID" to orderManagement?.orderId.toString(),
                "ITEM_TYPE" to resolveItemType(orderManagement),
                "OPTION_TYPE" to prefsManager.getString(PreferenceKeys.instance.editionTypeSelected)
        ))
    }
}
