/*
 * Drives a screen where a store either shuts off a product named in a defect alert or reports the
 * alert as solved. loadProduct fills the shown product fields and ids. selectTurnOffOption and
 * selectSolution record the user's choice as string codes and pick the success text, and submit
 * then branches on the alert type. The shut-off path calls StoreMenuController through an Rx
 * Completable held in compositeDisposable, while marking the alert seen runs as a coroutine on the
 * main dispatcher. A finished submit marks the notification seen, logs a DEFECT_ALERT analytics
 * event built from the shared fields, and sends a ScreenEvent message on rxBus.
 */
package app.notifications2

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.analytics.Analytics
import app.controllers.NotificationsController
import app.controllers.SessionManager
import app.controllers.StoreMenuController
import app.data.model.AttachableViewModel
import app.extensions.DateUtils
import app.extensions.ErrorMessages
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.notifications.model.ProductOff
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductAvailability
import com.valvavan.restaurants.presentation.screens.store_menu.model.ShutDownType
import com.valvavan.restaurants.presentation.screens.store_menu.model.SolutionType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class TurnOffViewModel(
    private val notificationsController: NotificationsController,
    private val storeMenuController: StoreMenuController,
    private val androidProvider: ResourceProvider,
    private val profileController: SessionManager,
    private val rxBus: RxBus
) : AttachableViewModel {

    /**
     * These ids are set by loadProduct and stay 0 until it runs, so a submit made earlier sends id
     * 0 to the controllers and analytics.
     */
    private var productId: Long = 0
    private var notificationId: Long = 0
    private var storeId: Long = 0

    /**
     * Filled by loadProduct, but markSolved overwrites it with the session profile id before
     * logging.
     */
    private var parentId: Long = 0

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope. Dispatchers.Main lets
     * postError assign LiveData.value directly, which LiveData allows only on the main thread.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private fun markNotificationAsSeen(id: Long) {
        // The catch swallows the failure, so loading is reset to false on both success and error.
        coroutineScope.launch {
            loading.postValue(true)
            try {
                notificationsController.setNotificationSeen(id, "")
            } catch (ex: Throwable){
                postError(ex)
            }
            loading.postValue(false)
        }
    }

    /**
     * Errors from the Rx shut-off path go to showErrorSubject, which the screen reads through
     * showError. Errors from markNotificationAsSeen go to errorMessage instead.
     */
    private fun emitError(throwable: Throwable) {
        showErrorSubject.onNext(
            ErrorMessages.getErrorMessage(
                throwable
            )
        )
    }

    private fun postError(throwable: Throwable) {
        errorMessage.value =
            ErrorMessages.getErrorMessage(
                throwable
            )
    }

    /**
     * The flag is only ever turned on. Once either choice is non-empty, for example after
     * selectTurnOffOption(TODAY) sets "DAILY", turnOffEnabled stays true for the life of the view
     * model.
     */
    private fun updateSubmitEnabled() {
        if (turnOffTime.get() != "" ||
            solutionType.get() != ""
        ) {
            turnOffEnabled.set(true)
        }
    }

    private fun turnOffProduct() {
        action = "turn_off_product"
        // Only the "Producto" label leads to a controller call. Any other label yields a failing
        // Completable that ends in emitError.
        val productTurnOffSingle = when (optionLabel.get()) {
            "Producto" -> {
                // The last shut-down choice, kept in turnOffTime, decides which call is made.
                if (turnOffTime.get() == "DAILY") {
                    storeMenuController.deactivateProduct(
                        productId,
                        ProductAvailability.DEACTIVATE_TODAY,
                        storeId
                    )
                } else if (turnOffTime.get() == "PERMANENT") {
                    storeMenuController.deactivateProduct(
                        productId,
                        ProductAvailability.DEACTIVATE_PERMANENT,
                        storeId
                    )
                } else if (turnOffTime.get() == "CUSTOM") {
                    // ONE_WEEK maps to "CUSTOM", so this schedule call receives turnOffDate, which
                    // init set to today's date as yyyy-MM-dd.
                    storeMenuController.deactivateProductOutOfStock(
                        productId,
                        ProductAvailability.DEACTIVATE_SCHEDULE,
                        "${turnOffDate.get()}"
                    )
                } else {
                    // Without a shut-down flag the notification is reported as solved; markSolved
                    // sends its messages and marks the alert seen right away, and its error
                    // Completable is not subscribed.
                    markSolved()
                    return
                }
            }
            else -> Completable.error(
                Exception(
                    "Invalid Option"
                )
            )
        }
        // Adding the subscription lets dispose cancel an in-flight call. doOnComplete runs before
        // the success callback, so the warning message is sent before the alert is marked seen.
        compositeDisposable.add(
            productTurnOffSingle
                .doOnSubscribe {
                }
                .doOnComplete {
                    rxBus.send(ScreenEvent.MessageWarning(successMessage))
                }
                .subscribe(
                    {
                        markNotificationAsSeen(notificationId)
                        trackAlert()
                    },
                    {
                        // On failure the alert is neither marked seen nor logged, so the user can
                        // submit again.
                        emitError(it)
                        it.printStackTrace()
                    }
                ))
    }

    /**
     * Makes no controller call. It only marks the alert seen, logs the event and sends
     * successMessage as an alert message.
     */
    private fun turnOnProduct() {
        action = "turn_on_product"

        markNotificationAsSeen(notificationId)
        trackAlert()
        rxBus.send(ScreenEvent.MessageAlert(successMessage))
    }

    // Reports the alert as solved; the caller does not subscribe to the returned Completable.
    private fun markSolved(): Completable {
        action = "solved"
        // A null or non-numeric profile id becomes 0. For example, "42" gives 42 and "abc" gives
        // 0. Analytics for this action therefore carry the profile id rather than the alert's
        // parentId.
        parentId = profileController.getProfileIdString()?.toLongOrNull() ?: 0
        markNotificationAsSeen(notificationId)
        trackAlert()
        // The text is the solution_sent string, a space, and successMessage, which holds the text
        // of the most recent selectSolution or selectTurnOffOption call.
        rxBus.send(ScreenEvent.MessageInfo(
            "${androidProvider.getString(R.string.mozart_notifications_solution_sent)} $successMessage"
        ))
        return Completable.error(
            Exception(
                "Invalid Option Selected"
            )
        )
    }

    private val pendingSubject: PublishSubject<String> = PublishSubject.create()
    val productTitleProperty: MutableLiveData<String> = MutableLiveData()
    val productImageProperty: MutableLiveData<String> = MutableLiveData()
    val productInfoProperty: MutableLiveData<String> = MutableLiveData()

    val showDeactivateProperty: ObservableField<Boolean> = ObservableField()

    val deactivateTodayProperty: ObservableField<Boolean> = ObservableField()
    val deactivateWeekProperty: ObservableField<Boolean> = ObservableField()
    val deactivatePermanentProperty: ObservableField<Boolean> = ObservableField()
    /**
     * Set to "Producto" in init and compared by string in turnOffProduct.
     */
    private val optionLabel: ObservableField<String> = ObservableField("")

    val submitEnabledProperty: ObservableField<Boolean> = ObservableField()
    val solutionVisibleProperty: ObservableField<Boolean> = ObservableField()
    val solutionOther: ObservableField<Boolean> = ObservableField()

    /**
     * turnOffTime holds "DAILY", "CUSTOM", "PERMANENT" or empty. solutionType holds a snake_case
     * solution code. Both are sent to analytics as they stand.
     */
    private val turnOffTime: ObservableField<String> = ObservableField("")
    private val solutionType: ObservableField<String> = ObservableField("")
    private val turnOffDate: ObservableField<String> = ObservableField("")
    private val loading: MutableLiveData<Boolean> = MutableLiveData()
    private val errorMessage: MutableLiveData<String> = MutableLiveData()
    /**
     * Radio states kept in step by selectSolution. solutionBoxChecked is set true only for OTHER.
     */
    val solutionBoxChecked: ObservableField<Boolean> = ObservableField(false)
    val cookingAdjustedChecked: ObservableField<Boolean> = ObservableField(false)
    val stockUpdatedChecked: ObservableField<Boolean> = ObservableField(false)
    val packagingImprovedChecked: ObservableField<Boolean> = ObservableField(false)
    val otherChecked: ObservableField<Boolean> = ObservableField(false)
    // The landscape layout's names for the same radio states
    val optionOne get() = otherChecked
    val optionThree get() = packagingImprovedChecked
    val optionFour get() = solutionBoxChecked
    val optionFive get() = stockUpdatedChecked
    private val solutionComment: MutableLiveData<String> = MutableLiveData()
    private var turnOffEnabled: ObservableField<Boolean> = ObservableField(false)
    /**
     * Set by loadProduct. Only "DEFECT_WARNING" sends submit down the shut-off path.
     */
    private var defectType: String = ""
    private var pendingMessage: String = ""
    /**
     * Overwritten by each selection, so the last choice decides the message shown after submit.
     */
    private var successMessage: String = ""
    private var action: String = ""
    private val showErrorSubject: PublishSubject<String> = PublishSubject.create()

    private val goBackDismissSubject: PublishSubject<String> = PublishSubject.create()

    private var compositeDisposable = CompositeDisposable()

    init {
        turnOffDate.set(
            DateUtils.formatCurrentDate(
                "yyyy-MM-dd"
            )
        )
        optionLabel.set("Producto")
    }

    /**
     * Only Rx subscriptions are cleared, so the screen can use the view model again after a
     * restart; coroutineScope is not cancelled here, so a pending markAsSeen may still run.
     */
    override fun dispose() {
        compositeDisposable.clear()
    }

    /**
     * Must run before submit, because every id used by the controllers and analytics comes from
     * here.
     */
    fun loadProduct(
        productData: ProductOff,
        type: String
    ) {

        defectType = type

        productTitleProperty.value = productData.title
        productInfoProperty.value = productData.info
        productImageProperty.value = productData.image
        productId = productData.productId
        storeId = productData.storeId
        parentId = productData.parentId
        notificationId = productData.notificationId

    }

    fun onGoBack() {
        rxBus.send(ScreenEvent.Empty())
    }

    /**
     * Every value is turned into a string. If no comment was set, solutionComment.value is null
     * and "SOLUTION_OPEN_BOX" is sent as "null".
     */
    fun trackAlert() {
        val map = hashMapOf(
            "PARTNER_ID" to "$parentId",
            "STORE_ID" to "$storeId",
            "ALERT_ID" to "$notificationId",
            "DEFECT_TYPE_ALERT" to defectType,
            "ACTION" to action,
            "TURN_OFF_TIME" to "${turnOffTime.get()}",
            "SOLUTION_TYPE" to "${solutionType.get()}",
            "SOLUTION_OPEN_BOX" to "${solutionComment.value}"
        )
        Analytics.logEvent("DEFECT_ALERT", map)
    }

    /**
     * Sets the chosen flag true but leaves the other two deactivate flags as they were. An
     * unmatched type changes nothing but still re-checks the submit flag.
     */
    fun selectTurnOffOption(type: ShutDownType) {
        when (type) {
            ShutDownType.TODAY -> {
                deactivateTodayProperty.set(true)
                turnOffTime.set("DAILY")
                successMessage =
                    androidProvider.getString(R.string.mozart_notifications_turn_off_daily)
            }
            ShutDownType.ONE_WEEK -> {
                deactivateWeekProperty.set(true)
                turnOffTime.set("CUSTOM")
                successMessage =
                    androidProvider.getString(R.string.mozart_notifications_turn_off_weekley)
            }
            ShutDownType.UNDEFINED -> {
                deactivatePermanentProperty.set(true)
                turnOffTime.set("PERMANENT")
                successMessage =
                    androidProvider.getString(R.string.mozart_notifications_turn_off_permanent)
            }
            else -> {
            }
        }
        updateSubmitEnabled()
    }

    fun selectSolution(type: SolutionType) {
        when (type) {
            SolutionType.COOKING_ADJUSTED -> {
                solutionType.set("cooking_adjusted")
                solutionBoxChecked.set(false)
                successMessage =
                    androidProvider.getString(R.string.mozart_notifications_solution_first)
            }
            SolutionType.STOCK_UPDATED -> {
                solutionType.set("stock_updated")
                solutionBoxChecked.set(false)
                successMessage =
                    androidProvider.getString(R.string.mozart_notifications_solution_second)
            }
            SolutionType.PACKAGING_IMPROVED -> {
                solutionType.set("packaging_improved")
                solutionBoxChecked.set(false)
                successMessage =
                    androidProvider.getString(R.string.mozart_notifications_solution_third)
            }
            SolutionType.OTHER -> {
                // solutionOther is set only to true here and is not cleared when another solution
                // is picked later.
                solutionOther.set(true)
                solutionType.set("other")
                solutionBoxChecked.set(true)
                successMessage =
                    androidProvider.getString(R.string.mozart_notifications_solution_fourth)
            }
            else -> {
            }
        }
        // After the when, the four radio flags are recomputed so that only the chosen one is true.
        // An unmatched type clears all four.
        cookingAdjustedChecked.set(type == SolutionType.COOKING_ADJUSTED)
        stockUpdatedChecked.set(type == SolutionType.STOCK_UPDATED)
        packagingImprovedChecked.set(type == SolutionType.PACKAGING_IMPROVED)
        otherChecked.set(type == SolutionType.OTHER)
        updateSubmitEnabled()
    }

    override fun attach() {

    }

    val loadingProperty: MutableLiveData<Boolean>
        get() = loading

    val turnOffEnabledProperty: ObservableField<Boolean>
        get() = turnOffEnabled

    /**
     * Returns the same field instance as turnOffEnabledProperty.
     */
    fun getTurnOffEnabled() = turnOffEnabled

    /**
     * hide() exposes only the Observable side, so subscribers cannot push values into the subject.
     */
    val showError: Observable<String>
        get() = showErrorSubject.hide()

    fun submit() {
        // Any other type, including the empty default before loadProduct, takes the turnOnProduct
        // path.
        if (defectType == "DEFECT_WARNING") {
            turnOffProduct()
        } else {
            turnOnProduct()
        }
    }

    fun setSolutionComment(value: String) {
        // Empty input is ignored, so an earlier comment stays in place and cannot be cleared this
        // way.
        if (value.isNotEmpty()) {
            solutionComment.value = value
        }
    }

    fun emitGoBack() {
        // The empty string carries no data; subscribers react to the emission itself. Being a
        // PublishSubject, it reaches only observers subscribed at that moment.
        goBackDismissSubject.onNext("")
    }

    val goBackDismiss: Observable<String>
        get() = goBackDismissSubject.hide()
}
