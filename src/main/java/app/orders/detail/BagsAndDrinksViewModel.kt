/*
 * Backs the handoff form where staff enter an order's bag count and whether its drinks go outside
 * or inside, all through bindable fields. attach reads the order and its QR data, subscribes to
 * the bus, and loads any saved answer through OrderManager. User actions change bagsNumber and the
 * drink states and rebuild currentRequest by copying. onSubmit pushes that request into
 * requestSubject. After three quiet seconds the debounced stream sends it, and success reloads the
 * orders. Every subscription sits in disposables, so attach must run before onSubmit, because a
 * PublishSubject drops values sent while nothing is subscribed, and dispose cancels everything.
 */
package app.orders.detail

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.analytics.Analytics
import app.controllers.OrderManager
import app.data.model.AttachableViewModel
import app.extensions.addTo
import app.extensions.error
import app.extensions.getLocationLabel
import app.extensions.getOrderStatusLabel
import app.extensions.hasText
import app.extensions.isIntZeroOrNull
import app.extensions.isPickup
import app.extensions.orZeroInt
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.orders.detail.model.BagsAndDrinksRequest
import com.valvavan.restaurants.presentation.screens.orders.detail.model.BagsAndDrinksResponse
import com.valvavan.restaurants.presentation.screens.orders.detail.model.DeliveryDetailsMsgStatus
import com.valvavan.restaurants.presentation.screens.orders.detail.model.DrinksState
import com.valvavan.restaurants.presentation.screens.orders.detail.model.InputBagsAndDrinksState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import orders.model.Order2

class BagsAndDrinksViewModel(
    private val order: Order2,
    private val orderController: OrderManager,
    private val storeId: Long,
    private val editable: Boolean = false,
    private var qrDone: Boolean,
    private var rtWaiting: Boolean = false,
    private val rxBus: RxBus,
    private val androidProvider: ResourceProvider,
    private val mandatory: Boolean = false
) : AttachableViewModel {

    /**
     * Set by applyBagsResponse when a saved response loads; cleared by the next
     * updateRequestDrinks call.
     */
    private var initialized = false

    /**
     * Stays null until the user picks a drinks side in editable mode. onSubmit then applies it to
     * the request after queuing the save.
     */
    private var mandatoryFlag: Boolean? = null

    /**
     * Replaced with a modified copy on each change, never mutated in place. It starts with only
     * the order and store ids.
     */
    var currentRequest = BagsAndDrinksRequest(order.orderId, storeId = storeId)
        private set

    private val requestSubject = PublishSubject.create<BagsAndDrinksRequest>()

    /**
     * The user buttons move it by one, so a decrement never goes below 1 and an increment never
     * goes above 40. A loaded response can set any positive value.
     */
    private var bagsNumber = 0

    val bagsVisible = ObservableBoolean(false)

    val drinksVisible = ObservableBoolean(false)

    val productVisible = ObservableBoolean(false)

    private val drinksSelectable = ObservableBoolean(false)

    val drinksOutsideState = ObservableField(DrinksState.ACTIVE)

    val drinksInsideState = ObservableField(DrinksState.ACTIVE)

    /**
     * Only the bag buttons set this to true, and refreshDrinksState offers the submit hint only
     * after it is set.
     */
    private var hasChanged = false

    private val drinksOutsideFlag = ObservableField<Boolean>()

    private val drinksInsideFlag = ObservableField<Boolean>()

    val productCode = ObservableField("")

    /**
     * The dash means no count yet. refreshDrinksState and updateDrinksSelection compare against
     * this exact text.
     */
    val bagsCountText = ObservableField("-")

    val inputState = ObservableField<InputBagsAndDrinksState>()

    val mandatoryVisible = ObservableField(false)

    val deliveryMsgStatus = ObservableField<DeliveryDetailsMsgStatus>()

    val savingFlag = ObservableField(false)

    val submitEnabled = ObservableField(false)

    val defectTitle = ObservableField("")

    /**
     * Starts as the mandatory argument. onDefectEvent changes it, and updateQrVisibility reads it.
     */
    val defectEnabledFlag = ObservableField(mandatory)

    val defectSuccessFlag = ObservableField(false)

    private val disposables = CompositeDisposable()

    // The names the delivery detail layout binds.
    val title get() = defectTitle
    val deliveryTitle get() = productCode
    val savingBagsAndDrinks get() = productVisible
    val bagsState get() = inputState
    val deliveryMandatory get() = mandatoryVisible
    fun getMandatory() = defectEnabledFlag
    val drinks get() = submitEnabled
    val drinksState get() = drinksInsideState
    val outsideDrinks get() = drinksOutsideFlag
    val outsideDrinksState get() = drinksOutsideState
    val packages get() = savingFlag
    val packagesQuantity get() = bagsCountText
    val drinksEnabled get() = defectSuccessFlag
    /**
     * drinksField and getMandatory both expose this same defectEnabledFlag.
     */
    val drinksField get() = defectEnabledFlag
    val outsideDrinksField get() = drinksVisible

    fun onTitleClick() = toggleDrinksFlags()

    fun onMandatoryClick() = onSubmit()

    /**
     * The binding only increments. onBagsDecrement has no alias here.
     */
    fun onPackagesClick() = onBagsIncrement()

    // onDrinksOutsideSelected marks the inside side and sends drinks inside; onDrinksInsideSelected the outside side.
    fun onDrinksClick() = onDrinksOutsideSelected()

    fun onOutsideDrinksClick() = onDrinksInsideSelected()

    /**
     * The order matters. updateQrVisibility fills mandatoryVisible before it picks Required or
     * Hide and before updateMandatoryVisibility reads it. showCompleteState runs afterwards so a
     * finished QR overrides that choice with Complete. The load is asynchronous, so its response
     * may land after the rest of the setup.
     */
    override fun attach() {
        productCode.set(order.qrInformation?.productConfirmationCode?.toString().orEmpty())
        // The product row shows only when a confirmation code exists and the order is not a
        // pickup.
        productVisible.set(productCode.get().hasText() && !order.isPickup())
        updateRtState(rtWaiting)
        observeBagsChanges()
        updateQrVisibility(order)

        inputState.set(if (mandatoryVisible.get() == true) InputBagsAndDrinksState.Required else InputBagsAndDrinksState.Hide)
        updateMandatoryVisibility()
        loadBagsAndDrinks()
        showCompleteState()
        updateDrinksSelection()
        defectTitle.set(androidProvider.getString(R.string.order_detail_delivery_info_product_defect_title))
        subscribeBusEvents()
    }

    override fun dispose() {
        disposables.dispose()
    }

    /**
     * Does nothing while the outside state is INACTIVE. In non-editable mode the two
     * updateRequestDrinks calls leave drinksOutside false. In editable mode the request keeps true
     * until onSubmit applies mandatoryFlag = false.
     */
    fun onDrinksOutsideSelected() {
        if (drinksOutsideState.get() != DrinksState.INACTIVE) {
            updateRequestDrinks(drinksOutside = true)
            drinksSelectable.set(false)
            drinksOutsideState.set(DrinksState.ACTIVE)
            drinksInsideState.set(DrinksState.SELECTED)
            refreshDrinksState()
            if (editable) {
                mandatoryFlag = false
            } else {
                updateRequestDrinks(drinksOutside = false)
            }
        }
    }

    /**
     * The debounced send reads currentRequest when the timer fires, not when the request was
     * queued. So the mandatoryFlag update on the last line still reaches the server if no other
     * submit arrives first. The analytics event logs the value from before that update.
     */
    fun onSubmit() {
        // Both paths copy bagsNumber into the request before saving.
        if (!editable) saveRequestWithCount() else currentRequest = currentRequest.copy(bagsNumber = bagsNumber)
        saveRequest()
        rxBus.post(ScreenEvent.FlagChanged(false))
        trackHandoffInput()
        mandatoryFlag?.let { updateRequestDrinks(drinksOutside = it) }
    }

    /**
     * At 1 nothing changes. At 0, which means no count yet, the count stays at 0 and the text
     * stays a dash. In every case the drink states and the hint are re-evaluated.
     */
    fun onBagsDecrement() {
        if (bagsNumber > 1) {
            bagsNumber -= 1
            bagsCountText.set(bagsNumber.toString())
            hasChanged = true
        }
        updateDrinksSelection()
        refreshDrinksState()
    }

    /**
     * From 0 the first press gives 1 and the text becomes "1". At 40 nothing changes, but the
     * drink states are still re-evaluated.
     */
    fun onBagsIncrement() {
        if (bagsNumber < 40) {
            bagsNumber++
            bagsCountText.set(bagsNumber.toString())
            hasChanged = true
        }
        updateDrinksSelection()
        refreshDrinksState()
    }

    /**
     * Does nothing while the inside state is INACTIVE. The state refresh runs before the states
     * change. Editable mode postpones the request change until submit, while other modes set
     * drinksOutside to true at once.
     */
    fun onDrinksInsideSelected() {
        if (drinksInsideState.get() != DrinksState.INACTIVE) {
            refreshDrinksState()
            drinksSelectable.set(true)
            drinksOutsideState.set(DrinksState.SELECTED)
            drinksInsideState.set(DrinksState.ACTIVE)
            if (editable) {
                mandatoryFlag = true
            } else {
                updateRequestDrinks(drinksOutside = true)
            }
        }
    }

    /**
     * Flips each flag on its own, so if the two flags differ they keep differing.
     */
    fun toggleDrinksFlags() {
        bagsVisible.set(!bagsVisible.get())
        drinksVisible.set(!drinksVisible.get())
    }

    private fun updateRequestDrinks(drinksOutside: Boolean) {
        // Every drinks choice, including the first after a loaded response, updates the request.
        currentRequest = currentRequest.copy(drinksOutside = drinksOutside)
        initialized = false
    }

    /**
     * A mandatory QR shows the required marker only while the QR is not done. In non-editable mode
     * defectEnabledFlag must also be false, so at attach a non-editable form with mandatory = true
     * keeps it hidden. With no QR information neither branch runs.
     */
    private fun updateQrVisibility(order: Order2) {
        with(order.qrInformation) {
            when {
                this?.isMandatory == true -> {
                    if (editable) mandatoryVisible.set(canEditQr()) else mandatoryVisible.set(defectEnabledFlag.get() == false && canEditQr())
                }
                !this?.qrCode.isNullOrEmpty() -> {
                    order.etaSteps?.activeStep?.let {
                        // The bag and drink inputs open only when the active ETA step is 2 or 3
                        // and the QR is not done.
                        if (it in 2..3 && !qrDone) {
                            bagsVisible.set(true)
                            drinksVisible.set(true)
                        }
                    }
                }
            }
        }
    }


    /**
     * ORDER_STATE falls back to an empty string. IS_MANDATORY becomes the text "null" when the
     * order has no QR information.
     */
    private fun trackHandoffInput() {
        Analytics.logEvent(
            "HANDOFF_INPUT", hashMapOf(
                "ORDER_ID" to order.orderId.toString(),
                "STORE_ID" to storeId.toString(),
                "NUMBER_OF_BAGS" to currentRequest.bagsNumber.toString(),
                "DRINK" to getLocationLabel(currentRequest.drinksOutside),
                "ORDER_STATE" to (order.partnerOrderState?.getOrderStatusLabel() ?: ""),
                "IS_MANDATORY" to order.qrInformation?.isMandatory.toString(),
                "RT_WAITING" to rtWaiting.toString()
            )
        )
    }

    /**
     * Listens only for VisibleChanged events. dispose cancels this subscription together with the
     * rest.
     */
    private fun subscribeBusEvents() {
        disposables.addAll(
            rxBus.busSubject
                .ofType(ScreenEvent.VisibleChanged::class.java)
                .subscribe { onDefectEvent(it) }
        )
    }

    /**
     * A visible event marks the defect as reported and sets defectEnabledFlag to the opposite of
     * editable. A hidden event clears the success state and restores the title but leaves
     * defectEnabledFlag as it is. Both then re-check whether submit can be enabled.
     */
    private fun onDefectEvent(event: ScreenEvent.VisibleChanged) {
        if (event.visible) {
            defectSuccessFlag.set(true)
            defectEnabledFlag.set(!editable)
            defectTitle.set(androidProvider.getString(R.string.order_detail_delivery_info_product_defect_title_success))
        } else {
            defectSuccessFlag.set(false)
            defectTitle.set(androidProvider.getString(R.string.order_detail_delivery_info_product_defect_title))
        }
        refreshDrinksState()
    }

    /**
     * debounce turns a burst of submits into one send, three seconds after the last one.
     * savingFlag clears when the timer fires and again when the stream ends or is disposed.
     */
    private fun observeBagsChanges() {
        bagsAndDrinksObservable
            .debounce(3000, TimeUnit.MILLISECONDS)
            .doFinally {
                savingFlag.set(false)
            }
            .subscribe(
                {
                    savingFlag.set(false)
                    sendBagsRequest(currentRequest)
                },
                {
                    it.error()
                }
            )
            .addTo(disposables)
    }

    /**
     * The send subscription is added to disposables, so dispose also cancels a request that is
     * still running.
     */
    private fun sendBagsRequest(request: BagsAndDrinksRequest) {
        orderController.sendBagsAndDrinks(request)
            .doOnSubscribe { onSendStart(it) }
            .subscribe({ onSendComplete() }, ::onSendError)
            .addTo(disposables)
    }

    private fun onSendError(ex: Throwable) {
        inputState.set(InputBagsAndDrinksState.Error)
        ex.error()
    }

    private fun onSendStart(it: Disposable) {

    }

    /**
     * On success the inputs and the mandatory marker close, and the order list is reloaded.
     */
    private fun onSendComplete() {
        inputState.set(InputBagsAndDrinksState.Complete)
        drinksVisible.set(false)
        bagsVisible.set(false)
        mandatoryVisible.set(false)
        orderController.loadOrders()
    }

    /**
     * When the form is mandatory, submit copies defectSuccessFlag at the moment of the call, so a
     * later defect event needs another refresh to update it.
     */
    private fun showDrinksHint() {
        if (!mandatory) submitEnabled.set(true) else submitEnabled.set(defectSuccessFlag.get())
    }

    private fun showCompleteState() {
        if (qrDone) inputState.set(InputBagsAndDrinksState.Complete)
    }

    private fun updateRtState(rtWaiting: Boolean) {
        if (rtWaiting) deliveryMsgStatus.set(DeliveryDetailsMsgStatus.RTWaiting) else deliveryMsgStatus.set(
            DeliveryDetailsMsgStatus.RTNotWaiting
        )
    }

    /**
     * The whole response is skipped when drinksOutside is null or when the isIntZeroOrNull check
     * holds for bagsNumber. For example, 3 bags with drinksOutside true gives text "3", request
     * bags 3, outside SELECTED, inside ACTIVE, drinksOutsideFlag true and request drinksOutside
     * true.
     */
    private fun applyBagsResponse(it: BagsAndDrinksResponse) {
        if (it.drinksOutside != null && !it.bagsNumber.isIntZeroOrNull()) {

            bagsCountText.set(
                when {
                    (it.bagsNumber!!) > 0 -> {
                        bagsNumber = it.bagsNumber
                        bagsNumber.toString()
                    }
                    else -> "-"
                }
            )

            // Marks that a saved response has loaded.
            initialized = true
            bagsNumber = it.bagsNumber.orZeroInt()
            bagsCountText.set(bagsNumber.formatBagsCount())
            currentRequest = currentRequest.copy(bagsNumber = bagsNumber)

            // drinksOutside is already known to be non-null, so one of these two branches always
            // runs.
            when {
                it.drinksOutside == true -> {
                    drinksOutsideState.set(DrinksState.SELECTED)
                    drinksInsideState.set(DrinksState.ACTIVE)
                    drinksOutsideFlag.set(true)
                }
                it.drinksOutside == false -> {
                    drinksOutsideState.set(DrinksState.ACTIVE)
                    drinksInsideState.set(DrinksState.SELECTED)
                    drinksInsideFlag.set(true)
                }
            }
            currentRequest = currentRequest.copy(drinksOutside = it.drinksOutside)
        }
    }


    /**
     * Also stores the value into bagsNumber when it is positive. 5 gives "5", while 0 or a
     * negative number gives a dash and leaves bagsNumber alone.
     */
    private fun Int.formatBagsCount(): String {
        return when {
            this > 0 -> {
                bagsNumber = this
                this.toString()
            }
            else -> "-"
        }
    }


    /**
     * Skips when there is no count yet. Otherwise it parses the shown text back into a number and
     * offers the hint only after a user change with a count above 0. Nothing shown here resets
     * hasChanged.
     */
    private fun refreshDrinksState() {
        if (bagsCountText.get() != "-") {
            bagsCountText.get()?.toInt()?.let {
                if (hasChanged && it > 0 && hasChanged) showDrinksHint()
            }
        }
    }

    private fun canEditQr() = !qrDone

    /**
     * Only editable mode touches bagsVisible here. It opens the bag input when the mandatory
     * marker shows and the QR is not done.
     */
    private fun updateMandatoryVisibility() {
        if (editable) {
            bagsVisible.set(mandatoryVisible.get() == true && !qrDone)
        }
    }

    /**
     * Acts only when both sides are INACTIVE. It then makes both ACTIVE once a count exists, and
     * keeps both INACTIVE otherwise.
     */
    private fun updateDrinksSelection() {
        if (drinksOutsideState.get() == DrinksState.INACTIVE && drinksInsideState.get() == DrinksState.INACTIVE) {
            val state =
                if (bagsCountText.get() != "-") DrinksState.ACTIVE else DrinksState.INACTIVE
            drinksOutsideState.set(state)
            drinksInsideState.set(state)
        }
    }

    /**
     * Queues the request and shows the saving state. savingFlag stays set until the debounce timer
     * fires.
     */
    private fun saveRequest() {
        requestSubject.onNext(currentRequest)
        inputState.set(InputBagsAndDrinksState.Saving)
        savingFlag.set(true)
    }

    private fun saveRequestWithCount() {
        if (mandatoryFlag != null) showDrinksHint()
        currentRequest = currentRequest.copy(bagsNumber = bagsNumber)
        requestSubject.onNext(currentRequest)
        inputState.set(InputBagsAndDrinksState.Saving)
        savingFlag.set(true)
    }

    /**
     * hide() exposes the subject only as an Observable, so subscribers cannot push values into it.
     */
    private val bagsAndDrinksObservable get() = requestSubject.hide()

    /**
     * Fetches the saved answer once, at attach. A failure is only logged and leaves the defaults
     * in place.
     */
    private fun loadBagsAndDrinks() {
        orderController.getBagsAndDrinks(order.orderId)
            .subscribe(
                {
                    applyBagsResponse(it)
                },
                {
                    it.error()
                }
            )
            .addTo(disposables)
    }
}
