/*
 * Drives a paged onboarding flow with one page per NotificationConfig. A BehaviorSubject of the
 * configs feeds two derived lists: the settings pages and the step indicators. selectedIndex and
 * configNotificationSelected move together as the user pages forward. nextEnabled follows whether
 * the selected config is enabled. The caller must assign configNotifications before attach, which
 * seeds the subject and picks the first config. Closing and finishing the flow log banner events
 * through trackBannerEvent.
 */
package app.home

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.data.model.DataListItem
import app.resources.ResourceProvider
import app.screen.events.RxBus
import com.valvavan.restaurants.R
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import orders.model.NotificationConfig
import orders.model.PermissionType
import app.extensions.trackBannerEvent

class OnboardingNotificationsViewModel(
    private val rxBus: RxBus,
    private val androidProvider: ResourceProvider,
    private val profileController: SessionManager,
    private val prefsManager: PrefsManager
) : AttachableViewModel {

    private var selectedIndex: Int = 0
    private var onboardingFinished: Boolean = false
    /**
     * Assigned in attach from the first config; an empty list makes first() throw, and any read
     * before attach fails as uninitialized.
     */
    lateinit var configNotificationSelected: NotificationConfig
    private val closeDialogSubject = PublishSubject.create<Unit>()
    private val showErrorSubject = PublishSubject.create<String>()
    private val scrollToPositionSubject = PublishSubject.create<Int>()
    /**
     * A BehaviorSubject replays the latest list, so views that subscribe after attach still
     * receive the pages.
     */
    private val configNotificationsSubject = BehaviorSubject.create<List<NotificationConfig>>()
    var configNotifications: List<NotificationConfig> = emptyList()
    val viewModelsObservable: Observable<List<DataListItem>>
    val counterViewModelsObservable: Observable<List<DataListItem>>
    val nextEnabled = ObservableBoolean(false)
    val nextText = ObservableField("")

    override fun attach() {
        configNotificationsSubject.onNext(configNotifications)
        configNotificationSelected = configNotifications.first()
        updateNextButton()
    }

    override fun dispose() { }

    /**
     * Runs after the property initializers above it, so the subject already exists when the two
     * mapped streams are built from it.
     */
    init {
        nextText.set(androidProvider.getString(R.string.onboarding_next))
        viewModelsObservable = configNotificationsSubject.map { configs ->
            buildViewModels(configs)
        }
        counterViewModelsObservable = configNotificationsSubject.map { configs ->
            buildCounterViewModels(configs)
        }
    }

    // One step indicator per config, marking the currently selected step.
    private fun buildCounterViewModels(configs: List<NotificationConfig>): List<DataListItem> {
        return configs.map { config ->
            val isSelected = configs.indexOf(config) == selectedIndex
            // indexOf returns the first equal config, so two equal configs would share one index;
            // with three configs and selectedIndex 1 the result is false, true, false.
            BooleanItemViewModel(isSelected)
        }
    }

    private fun buildViewModels(configs: List<NotificationConfig>): List<DataListItem> {
        return configs.map {
            NotificationSettingsViewModel(it, rxBus, profileController, prefsManager)
        }
    }

    fun getCloseDialogObservable(): Observable<Unit> = closeDialogSubject.hide()
    fun getErrorObservable(): Observable<String> = showErrorSubject.hide()
    fun getScrollToPositionObservable(): Observable<Int> = scrollToPositionSubject.hide()

    fun onCloseClicked() {
        closeDialogSubject.onNext(Unit)
        hashMapOf<String, String>().trackBannerEvent(
            "Close",
            getNotificationType(),
            prefsManager.getBoolean(PreferenceKeys.instance.isBatterySavingActive),
            profileController
        )
    }

    /**
     * Any permission type other than DISPLAY_OVER_THE_APPS reports "cellular_data".
     */
    private fun getNotificationType(): String {
        return if (configNotificationSelected.configNotificationType == PermissionType.DISPLAY_OVER_THE_APPS) {
            "Notifications"
        } else {
            "cellular_data"
        }
    }

    fun onNextClicked() {
        // Runs before the index moves, so nextEnabled reflects the config that was selected when
        // the click arrived.
        updateNextButton()
        // Moves on only while another config remains and the current one is enabled, the page
        // index and the selected config together; on the last step the button turns into the
        // finish action.
        if (selectedIndex + 1 < configNotifications.size) {
            if (configNotificationSelected.enabled) {
                // With three configs, a click at index 1 checks 2 < 3 and moves to index 2; the
                // next click checks 3 < 3, which is false, so the flow finishes.
                selectedIndex++
                configNotificationSelected = configNotifications[selectedIndex]
            }
        } else {
            finishOnboarding()
        }
    }

    private fun finishOnboarding() {
        nextText.set(androidProvider.getString(R.string.onboarding_finish))
        onboardingFinished = true
        nextEnabled.set(true)
    }

    /**
     * In the finished state, onCloseClicked logs a "Close" event and then a "Finish" event is
     * logged as well.
     */
    fun restartOnboarding() {
        if (onboardingFinished) {
            configNotifications = emptyList()
            onCloseClicked()
            hashMapOf<String, String>().trackBannerEvent(
                "Finish",
                getNotificationType(),
                prefsManager.getBoolean(PreferenceKeys.instance.isBatterySavingActive),
                profileController
            )
        } else {
            // Scrolls only if Next was still enabled, then re-emits the list so the step
            // indicators are rebuilt with the new selectedIndex.
            scrollToSelected()
            configNotificationsSubject.onNext(configNotifications)
            // Cleared first, then updateNextButton sets it from the newly selected config's
            // enabled flag.
            nextEnabled.set(false)
            updateNextButton()
        }
    }

    private fun scrollToSelected() {
        if (nextEnabled.get()) {
            scrollToPositionSubject.onNext(selectedIndex)
        }
    }

    private fun updateNextButton() {
        nextEnabled.set(configNotificationSelected.enabled)
    }
}
