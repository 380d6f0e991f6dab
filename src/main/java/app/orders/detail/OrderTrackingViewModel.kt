/*
 * Drives an order tracking card: attach copies state, courier and active-step data from the order
 * into bindable fields, then starts at most one of two one-second timers when a status object is
 * present. With showCounter the timer shows minutes elapsed since rtWaitingSince and never stops
 * on its own. With valid timing it counts down from the estimated progress and calls onFinished
 * when it reaches zero. Both timers live in disposables, so dispose stops them, and the click
 * handlers post navigation events on the optional RxBus.
 */
package app.orders.detail

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.delivery.DeliveryBoyUIModel
import app.delivery.DeliveryBoyUiModelMapper
import app.extensions.ErrorMessages
import app.extensions.DateUtils.elapsedMinutesSince
import app.extensions.estimatedDeliveryProgress
import app.extensions.formatMinutes
import app.extensions.getOrderStateLabel
import app.extensions.hasValidTiming
import app.resources.ResourceProvider
import app.resources.OrderTimeFormatter
import app.resources.firstWord
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import actions.ClickAction
import orders.model.Order2
import java.util.Locale
import java.util.concurrent.TimeUnit

class OrderTrackingViewModel(
    private val order: Order,
    private val orderStatus: Order2? = null,
    private val navigator: RxBus? = null,
    private val androidProvider: ResourceProvider,
    private val onFinished: (() -> Unit)? = null
) : BaseStringsViewModel() {

    private val disposables = CompositeDisposable()

    /** Ação que dispara o callback onFinished. */
    private val onTimeout = ClickAction { invokeOnFinished() }

    // ── Observables do layout ──────────────────────────────────────────────
    val countdownText             = ObservableField<String>()
    private val stateText         = ObservableField<String>()
    private val stepNameText      = ObservableField("")
    private val showDeliveryBoy   = ObservableBoolean()

    val isCountdownVisible        = ObservableBoolean(false)

    val isEtaVisible              = ObservableBoolean(false)
    val isStep3Active             = ObservableBoolean(false)
    val isStep4Active             = ObservableBoolean(false)
    /**
     * step1Active and step2Active return the very same objects as isStep3Active and isStep4Active,
     * so binding either name observes one flag.
     */
    val step1Active get() = isStep3Active
    val step2Active get() = isStep4Active
    val etaMinutes                = ObservableInt()
    val stepIndex                 = ObservableInt()
    val deliveryInfo              = ObservableInt()
    val orderTotal                = ObservableField("")
    fun getStateText() = stateText
    /**
     * Alias of the quaternary text, which attach fills with the courier phone or an empty string.
     */
    val phoneText get() = getQuaternaryText()
    /**
     * Alias of the primary text, which attach fills with the courier profilePic value.
     */
    val orderStatusText get() = getPrimaryText()

    /** true enquanto nenhum contador foi iniciado. */
    private val isIdle            = ObservableBoolean(true)

    /**
     * Mapped once from the order when the view model is built.
     */
    val orderItemState            =
        ObservableField<DeliveryBoyUIModel>(DeliveryBoyUiModelMapper.toUiModel(order))
    // ──────────────────────────────────────────────────────────────────────

    // Converte os minutos em texto e exibe no countdown
    private fun showCountdown(countdown: Float) {
        countdownText.set(countdown.formatMinutes())
    }

    // Inicia a contagem decrescente a partir do progresso estimado de entrega (hasValidTiming)
    private fun startCountdown(orderStatus: Order2) {
        // A value at or below zero shows 0 at once and, unlike the timed path, never calls
        // onFinished.
        val initialCountdown: Float = orderStatus.estimatedDeliveryProgress()

        if (initialCountdown <= 0) {
            showCountdown(0f)
        } else {
            disposables.add(
                Observable.interval(1, TimeUnit.SECONDS)
                    .map { index -> (initialCountdown - index - 1).coerceAtLeast(0f) }
                    .takeUntil { it <= 0f }
                    .subscribe({
                        onCountdownTick(it)
                    }, {
                        onCountdownError(it)
                    }, {
                        invokeOnFinished()
                    }))

        }
    }

    private fun onCountdownTick(countdown: Float) {
        showCountdown(countdown)
    }

    private fun onCountdownError(e: Throwable) {
        ErrorMessages.getExceptionMessage(e)
    }

    // Inicia o contador crescente baseado no rtWaitingSince (showCounter = true)
    private fun startStatusTimer(orderStatus: Order2) {
        val rtWaitingSince = orderStatus.rtWaitingSince

        // Never completes; it runs until dispose clears disposables. interval emits on RxJava's
        // computation scheduler, so countdownText is set off the main thread.
        disposables.add(Observable.interval(1, TimeUnit.SECONDS)
            .subscribe({
                onStatusTick(rtWaitingSince, orderStatus, it)
            }, {
                onStatusTimerError(it)
            })
        )
    }

    private fun onStatusTick(rtWaitingSince: String?, orderStatus: Order2, time: Long) {
        // The tick index is ignored; each second recomputes the text from rtWaitingSince and
        // zoneId, so the display stays in step with the wall clock.
        countdownText.set(elapsedMinutesSince(rtWaitingSince, orderStatus.zoneId))
    }

    private fun onStatusTimerError(e: Throwable) {
        ErrorMessages.getExceptionMessage(e)
    }

    private fun invokeOnFinished() {
        onFinished?.invoke()
    }

    fun onContactDeliveryBoy() {
        val orderId = order.id
        // Without a courier the event is still posted with id 0L; with no navigator nothing is
        // posted.
        val deliveryBoyId = order.deliveryBoy?.id ?: 0L
        navigator?.post(ScreenEvent.ReleaseRt(orderId, deliveryBoyId))
    }

    fun onShowDeliveryBoy() {
        order.deliveryBoy?.let { deliveryBoy ->
            navigator?.post(ScreenEvent.ReportCourier(deliveryBoy))
        }
    }

    override fun attach() {
        // Takes the last step whose state is on or alerted, ignoring case; with no match the step
        // fields fall back to "-" and index 0, and both step flags are false.
        val activeStep = order.etaOrder?.etaSteps?.lastOrNull {
            it.state?.lowercase(Locale.getDefault()) == "on" || it.state?.lowercase(Locale.getDefault()) == "alerted"
        }
        stateText.set(getOrderStateLabel(order.state, androidProvider))
        getQuaternaryText().set(order.deliveryBoy?.phone.orEmpty())
        getPrimaryText().set(order.deliveryBoy?.profilePic)
        stepNameText.set(activeStep?.name ?: "-")
        stepIndex.set(activeStep?.index ?: 0)
        isStep3Active.set(activeStep?.index == 3)
        isStep4Active.set(activeStep?.index == 4)
        showDeliveryBoy.set(order.deliveryBoy?.visible ?: false)

        orderStatus?.let { status ->
            getTertiaryText().set(
                "${firstWord(status.storeKeeperInfo?.firstName ?: "")} ${firstWord(status.storeKeeperInfo?.lastName ?: "")}"
            )
            // Missing etaSteps gives "0" for the total and 0 for etaMinutes.
            orderTotal.set((status.etaSteps?.totalSteps ?: 0).toString())
            deliveryInfo.set(OrderTimeFormatter.timeProgressFor(status))
            etaMinutes.set(status.etaSteps?.activeStep ?: 0)

            // showCounter is checked first, so a status with both showCounter and valid timing
            // only gets the elapsed timer.
            when {
                // Caso 1: showCounter → progresso crescente
                status.showCounter == true -> {
                    isEtaVisible.set(true)
                    startStatusTimer(status)
                    isIdle.set(false)
                }
                // Caso 2: tempos válidos → countdown regressivo
                status.hasValidTiming() -> {
                    isCountdownVisible.set(true)
                    startCountdown(status)
                    isIdle.set(false)
                }
                // Caso 3: nenhum contador é iniciado; isIdle permanece true.
            }
        }
    }

    fun onOpenChat() {
        navigator?.post(ScreenEvent.OpenRtDialog(order.id))
    }

    fun onOpenHelp() {
        navigator?.post(ScreenEvent.OrderOpened(order.id))
    }

    override fun dispose() {
        // clear stops both timers without calling onFinished.
        disposables.clear()
    }
}
