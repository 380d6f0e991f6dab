/*
 * Presents one notification or permission banner as a list item. attach copies the config's texts
 * and enabled flag into bindable fields. The action button logs an analytics banner event and
 * posts a screen event on the bus, chosen by the config's permission type. The getters from
 * firstText to label expose the same fields under other names for layouts to bind.
 */
package app.home

import androidx.databinding.ObservableField
import app.controllers.SessionManager
import app.data.model.DataListItem
import app.extensions.trackBannerEvent
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import io.reactivex.subjects.PublishSubject
import java.util.HashMap
import orders.model.NotificationConfig
import orders.model.PermissionType

class NotificationSettingsViewModel(
    override val data: NotificationConfig,
    private val rxBus: RxBus,
    private val profileController: SessionManager,
    private val prefsManager: PrefsManager
) : DataListItem {

    private val closeSubject = PublishSubject.create<Unit>()
    private val errorSubject = PublishSubject.create<String>()

    /**
     * These fields start empty, or false for enabled, and stay so until attach runs.
     */
    val title = ObservableField<String>("")
    val description = ObservableField<String>("")
    val buttonText = ObservableField<String>("")
    val secondaryText = ObservableField<String>("")
    val enabled = ObservableField(false)
    val firstText get() = title
    val secondText get() = secondaryText
    val thirdText get() = description
    val messageVisible get() = enabled
    val label get() = buttonText

    override fun attach() {
        title.set(data.notificationTitle)
        description.set(data.notificationContent)
        buttonText.set(data.actionButtonText)
        secondaryText.set(data.sucessText)
        enabled.set(data.enabled)
    }

    override fun dispose() {}

    fun onActionClick() {
        handleActionClick()
    }

    /**
     * The confirm and action buttons share one path, so both behave the same for every permission
     * type.
     */
    fun onConfirmClick() = onActionClick()

    /**
     * Each handled type logs its banner event with the current battery-saving preference before
     * posting. Display-over-apps sends Confirm, background data sends Pressed, and any other type
     * does nothing, with no event and no tracking.
     */
    private fun handleActionClick() {

        when(data.configNotificationType) {
            PermissionType.DISPLAY_OVER_THE_APPS -> {
                HashMap<String, String>().trackBannerEvent(
                    actionType = "Activate_Notifications",
                    bannerType = "Notifications",
                    batterySaving = prefsManager.getBoolean(PreferenceKeys.isBatterySavingActive),
                    profileController = profileController
                )
                rxBus.send(ScreenEvent.Confirm())
            }
            PermissionType.ENABLE_BACKGROUND_DATA -> {
                HashMap<String, String>().trackBannerEvent(
                    actionType = "Activate_cellular_data",
                    bannerType = "cellular_data",
                    batterySaving = prefsManager.getBoolean(PreferenceKeys.isBatterySavingActive),
                    profileController = profileController
                )
                rxBus.send(ScreenEvent.Pressed())
            }
            else -> {
            }
        }
    }
}
