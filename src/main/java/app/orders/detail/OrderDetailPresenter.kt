/*
 * Drives the cooking-time panel of one order's detail screen as a bindable list item. attach must
 * run first: it loads the order's store, picks the minimum, maximum and starting minutes from the
 * order's predictive cooking time or else from the store, publishes display flags and texts, and
 * subscribes to input changes. Each onCookingTimeStep call then moves cookingTimeInput by one step
 * within those limits, with carriedOverMinutes shared between both directions. The new value goes
 * to the closing-hour warning, the listener and, for marketplace orders, the delivery time.
 * dispose clears subscriptions and the carry so attach can run again.
 */
package app.orders.detail

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.analytics.Analytics
import app.controllers.OrderManager
import app.controllers.SessionManager
import app.data.model.DataListItem
import app.di3.Callback
import app.extensions.DateUtils
import app.extensions.isCookingTimeZero
import app.extensions.isDelivery
import app.extensions.isFastOrder
import app.extensions.isMarketplace
import app.extensions.isPickup
import app.extensions.toObservable
import app.resources.ResourceProvider
import app.screen.events.RxBus
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import com.valvavan.restaurants.presentation.screens.orders.detail.model.PredictiveCookingTime
import com.valvavan.restaurants.presentation.screens.profile.model.Store
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class OrderDetailPresenter(
    override val data: Order,
    private val orderController: OrderManager,
    private val profileController: SessionManager,
    private val listener: Callback,
    private val rxBus: RxBus,
    private val showWarningClosingHour: (Boolean) -> Unit,
    private val showError: (String) -> Unit,
    private val onCookingTimeChanged: ((Long, Boolean) -> Unit)?,
    private val onCookingTimeChangedExtra: ((Long, Boolean) -> Unit)?,
    private val androidProvider: ResourceProvider
) : DataListItem {

    /**
     * Minutes added or removed per tap; set in attach from the profile, or 5 when the profile has
     * none.
     */
    private var cookingTimeStep: Int = 0
    // Minutes cut off at the last limit; used as the size of the next step instead of cookingTimeStep
    private var carriedOverMinutes = 0
    /**
     * Upper limit for increaseCookingTime and the value that sets isDefaultSelected.
     */
    private var maxCookingTime: Int = 0
    /**
     * Minutes subtracted from today's close time before the comparison in isWithinClosingHour.
     */
    private var closingHourOffset = 0

    /**
     * True only when the order's predictive cooking time carries a default; it then chooses the
     * predictive limits over the store's.
     */
    private var hasPredictiveCookingTime = false
    private var store: Store = Store()
    /**
     * Holds the text from getTodayCloseTime, which is appended to today's date to build the close
     * moment.
     */
    private var timeZone: String = ""
    private val disposables = CompositeDisposable()

    val deliveryTime = ObservableField<String>("")
    private val isEditable = ObservableBoolean()
    val idealTimeVisible = ObservableBoolean()
    val kitchenOrderFlag = ObservableBoolean()
    val preorderFlag = ObservableBoolean()
    val cookingEnabled = ObservableBoolean()
    private val isDefaultSelected = ObservableBoolean()
    val minCookingStatus = ObservableBoolean()
    val defaultSelectedStatus = ObservableBoolean()
    val cookingTimeInput = ObservableField<Int>()
    val defaultCookingTimeInput = ObservableField<Int>()
    val minCookingTimeInput = ObservableField<Int>()
    val infoText = ObservableField<String>()
    val timeText = ObservableField<String>()

    val predictiveCookingTime2 = ObservableField<PredictiveCookingTime>()

    private fun observeCookingTimeInput() {
        // Debounced by 500 ms, so a burst of taps refreshes the flags once with the last value;
        // isDefaultSelected is compared against maxCookingTime.
        disposables.add(cookingTimeInput.toObservable()
            .debounce(DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
            .subscribe(
                {
                    minCookingStatus.set(it == minCookingTimeInput.get())
                    isDefaultSelected.set(it == maxCookingTime)
                },
                {

                }
            )
        )
    }

    /**
     * Orders that are neither marketplace, pickup nor delivery keep their previous texts.
     */
    private fun updateDeliveryTexts() {
        if (data.isMarketplace()) {
            infoText.set(androidProvider.getString(R.string.order_detail_delivery_time_info))
            // Reads deliveryTime, so updateDeliveryTime has to run first, as attach arranges.
            timeText.set(androidProvider.getString(R.string.order_detail_delivery_time, deliveryTime.get() ?: ""))
        } else if (data.isPickup() || data.isDelivery()) {
            infoText.set(androidProvider.getString(R.string.order_detail_delivery_ideal_time))
            timeText.set(androidProvider.getString(R.string.order_detail_minimum_cooking_time))
        }
    }

    private fun isAdditionalCookingEnabled() = false

    private fun decreaseCookingTime(minutes: Int): Int {
        // A pending carry replaces the normal step once and is then reset. Example with step 5 and
        // minimum 10: from 12 the result 7 is below 10, so the value becomes 10 and the carry 3;
        // the next increase then adds 3 instead of 5.
        var updated = minutes - if (carriedOverMinutes > 0) carriedOverMinutes else cookingTimeStep
        carriedOverMinutes = 0

        // A missing minimum is taken as 0.
        val minCookingTime = minCookingTimeInput.get() ?: 0

        if (updated < minCookingTime) {
            carriedOverMinutes = minCookingTime - updated
            updated = minCookingTime
        }
        return updated
    }

    private fun updateDeliveryTime(minutes: Int) {
        if (data.isMarketplace()) {
            val time = DateUtils.formatCurrentDate(TIME_FORMAT)
            // Adds the minutes to the current time in the order's zone; a null zoneId is passed as
            // an empty string.
            deliveryTime.set(DateUtils.addMinutesToTime(time, data.zoneId ?: "", minutes))
        }
    }

    /**
     * Prefers the predictive default when present, else the range-checked store default.
     */
    private fun resolveDefaultCookingTime(): Int {
        var minDefaultTime: Int? = null
        data.predictiveCookingTime?.let { predictive ->
            minDefaultTime = predictive.defaultCookingTime
        }

        return minDefaultTime ?: resolveStoreDefaultCookingTime()
    }

    private fun resolveStoreDefaultCookingTime(): Int {
        var defaultCookingTime = store.defaultCookingTime
        val minCookingTime = store.minCookingTime
        val maxCookingTime = store.maxCookingTime

        // A store default outside its own minimum and maximum falls back to the minimum; e.g.
        // minimum 10, maximum 30 and default 45 give 10.
        if (defaultCookingTime > maxCookingTime || minCookingTime > defaultCookingTime) {
            defaultCookingTime = store.minCookingTime
        }
        return defaultCookingTime
    }

    private fun increaseCookingTime(minutes: Int): Int {
        var updated = minutes + if (carriedOverMinutes > 0) carriedOverMinutes else cookingTimeStep
        carriedOverMinutes = 0
        val maxCookingTime = maxCookingTime

        // Example with step 5 and maximum 40: from 38 the sum 43 is clamped to 40 and 3 minutes
        // are carried into the next step in either direction.
        if (updated > maxCookingTime) {
            carriedOverMinutes = updated - maxCookingTime
            updated = maxCookingTime
        }
        return updated
    }

    private fun isWithinClosingHour(minutes: Int): Boolean {
        // Any exception while formatting or parsing returns false, so no warning is shown.
        val todayCloseTimeDate = try {
            val todayDateStr = DateUtils.formatCurrentDate(DATE_FORMAT)
            DateUtils.parseDateTimeInZone("$todayDateStr $timeZone", data.zoneId ?: "")
        } catch (throwable: Exception) {
            return false
        }
        val todayCloseTime = Calendar.getInstance()
        todayCloseTime.time = todayCloseTimeDate
        todayCloseTime.add(Calendar.MINUTE, -closingHourOffset)

        val todayCurrentTime = Calendar.getInstance(TimeZone.getTimeZone(data.zoneId ?: ""))
        todayCurrentTime.add(Calendar.MINUTE, minutes)

        // Calendar comparison uses the absolute instant, so the zones of the two calendars do not
        // affect it; e.g. close 22:00, now 21:40 and 25 minutes give 22:05, which is later, so
        // true.
        return todayCurrentTime > todayCloseTime
    }

    fun onSubstitutionClick() {
        Analytics.logEvent(EVENT_ORDER_SUBSTITUTION_FLOW, hashMapOf(KEY_ORDER_ID to data.id.toString()))
        // Passes the order id with false; does nothing when the callback is null.
        onCookingTimeChangedExtra?.invoke(data.id, false)
    }

    override fun attach() {

        hasPredictiveCookingTime = data.predictiveCookingTime?.defaultCookingTime != null

        // Only the order's first store is used; with no store the lookup uses id 0.
        val storeId = data.stores?.firstOrNull()?.id ?: 0L
        store = profileController.findStoreById(storeId)
        timeZone = profileController.getTodayCloseTime(store)
        cookingTimeStep = profileController.getProfile().cookingTimeStep ?: 5

        val minCook = data.predictiveCookingTime?.minCookingTime
        // Predictive limits fall back to 5 and 40 minutes when their own values are null; without
        // a predictive default the store limits apply.
        val minTimeLimit = if (hasPredictiveCookingTime) {
            minCook ?: 5
        } else {
            store.minCookingTime
        }
        minCookingTimeInput.set(minTimeLimit)
        val maxCook = data.predictiveCookingTime?.maxCookingTime
        maxCookingTime = if (hasPredictiveCookingTime) {
            maxCook ?: 40
        } else {
            store.maxCookingTime
        }

        // The shown default takes the raw store default, without the range check of
        // resolveStoreDefaultCookingTime.
        defaultCookingTimeInput.set(data.predictiveCookingTime?.defaultCookingTime ?: store.defaultCookingTime)

        predictiveCookingTime2.set(data.predictiveCookingTime)

        idealTimeVisible.set(data.isDelivery())
        kitchenOrderFlag.set(data.isMarketplace())
        preorderFlag.set(data.isPickup())
        cookingEnabled.set(data.isFastOrder())

        defaultSelectedStatus.set(isAdditionalCookingEnabled())

        // A positive value already in cookingTimeInput, for example from an earlier attach, is
        // kept; zero or null starts from the resolved default.
        var cookingMinutes = cookingTimeInput.get() ?: 0

        if (cookingMinutes <= 0) {
            cookingMinutes = resolveDefaultCookingTime()
        }

        val warningClosing = isWithinClosingHour(cookingMinutes)
        showWarningClosingHour(warningClosing)

        cookingTimeInput.set(cookingMinutes)

        listener.onItemSelected(cookingMinutes)
        // updateDeliveryTime fills deliveryTime before updateDeliveryTexts formats it into
        // timeText.
        updateDeliveryTime(cookingMinutes)
        observeCookingTimeInput()
        updateDeliveryTexts()
    }

    override fun dispose() {
        // clear rather than dispose leaves the container usable, so a later attach can add its
        // subscription again; resetting the carry makes the next session start with a full step.
        disposables.clear()
        carriedOverMinutes = 0
    }

    fun onCookingTimeStep(addTime: Boolean) {
        // Steps only when isCookingTimeZero holds for the order; otherwise the tap changes
        // nothing.
        if(data.isCookingTimeZero()) {
            val cookingTimeMinutes = if (addTime)
                increaseCookingTime(cookingTimeInput.get() ?: 0) else
                decreaseCookingTime(cookingTimeInput.get() ?: 0)

            val warningClosing = isWithinClosingHour(cookingTimeMinutes)
            showWarningClosingHour(warningClosing)

            // Same reporting sequence as the end of attach, using the clamped value.
            cookingTimeInput.set(cookingTimeMinutes)
            listener.onItemSelected(cookingTimeMinutes)
            updateDeliveryTime(cookingTimeMinutes)
        }
    }

    companion object {
        /**
         * Debounce window, in milliseconds, for cookingTimeInput changes.
         */
        private const val DEBOUNCE_TIME = 500L
        /**
         * Pattern of the current time handed to addMinutesToTime.
         */
        private const val TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
        private const val DATE_FORMAT = "yyyy-MM-dd"
        private const val EVENT_ORDER_SUBSTITUTION_FLOW = "EVENT_ORDER_SUBSTITUTION_FLOW"
        private const val KEY_ORDER_ID = "ORDER_ID"
    }
}
