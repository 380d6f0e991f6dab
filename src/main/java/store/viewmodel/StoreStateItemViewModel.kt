/*
 * Turns one StoreStateDetail into a list item. attach copies the detail's status, CTA type and
 * store id into fields and then sets a title, which depends on whether the item extends hours. In
 * the extend-hours case, the primary action posts a StoreStateChanged event with the store id,
 * brand id and status on the bus; in every other case it runs the onClickItem callback. attach
 * must run before publishStatusEvent or ctaText, because both read the values attach stores. The
 * secondary action and dismiss do nothing.
 */
package store.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.controllers.SessionManager
import app.data.model.ItemActions
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.storestate.StoreStateActions
import app.strings.StringProvider
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.notifications.model.CtaType
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreStateDetail
import com.valvavan.restaurants.preferences.PrefsManager

/**
 * View model to display the UI of a given [StoreStateDetail]
 */
class StoreStateItemViewModel constructor(
    private val storeStateDetail: StoreStateDetail,
    private val storeStateActions: StoreStateActions,
    private val androidProvider: ResourceProvider,
    private val rxBus: RxBus,
    private val prefsManager: PrefsManager,
    private val profileController: SessionManager,
    private val onClickItem: () -> Unit
) : ItemActions {

    private val title = ObservableField<String>("")
    private val storeState = MutableLiveData<StoreState>()
    lateinit var ctaType: CtaType
    private val storeId = MutableLiveData<Long>()
    // Falls back to 0 when the profile id is missing or not a number
    private var brandId = profileController.getProfileIdString()?.toLongOrNull() ?: 0L

    override fun attach() {
        storeState.setValue(getStoreStateDetail().status)
        // The !! throws when the detail has no CTA type, so attach fails for such a detail even
        // when the title comes from the schedule text.
        ctaType = getStoreStateDetail().ctaType!!
        storeId.setValue(getStoreStateDetail().storeId)
        // For EXTEND_HOURS the title depends on status: ON_HOLD gives the open-now text and any
        // other status gives the extend-schedule text. All other actions use the CTA label.
        if (storeStateActions == StoreStateActions.EXTEND_HOURS) {
            title.set(scheduleButtonText(getStoreStateDetail().status))
        } else {
            title.set(ctaText())
        }
    }

    override fun dispose() {
    }

    private fun ctaText(): String {
        // CTA_ACTIVATE and CTA_DESUSPENDED share the turn-on label, and any type not listed gets
        // the turn-off label. This label comes from the StringProvider singleton, while the
        // schedule text uses the injected provider.
        val textRes = when (ctaType) {
            CtaType.CTA_MORE_INFO -> R.string.store_status_more_info
            CtaType.CTA_ACTIVATE, CtaType.CTA_DESUSPENDED -> R.string.store_status_turn_on_store
            CtaType.CTA_CONTACT_SUPPORT -> R.string.store_status_contact_support
            CtaType.CTA_DEACTIVATE -> R.string.store_management_inactive_store
            CtaType.CTA_EDIT_SCHEDULES -> R.string.store_status_edit_schedules
            else -> R.string.store_status_turn_off_store
        }
        return StringProvider.getInstance().getString(textRes)
    }

    private fun scheduleButtonText(status : StoreState): String {
        return if(status == StoreState.ON_HOLD){
            androidProvider.getString(R.string.schedules_i_want_to_open_now)
        }else{
            androidProvider.getString(R.string.schedules_regular_extend_schedule)
        }
    }


    override fun onPrimaryAction() {
        if (storeStateActions == StoreStateActions.EXTEND_HOURS){
            publishStatusEvent()
        } else {
            onClickItem()
        }
    }

    override fun onSecondaryAction() {

    }

    override fun onDismiss() {
    }

    fun getStoreStateDetail() = storeStateDetail

    fun getStoreStateActions() = storeStateActions

    fun getTitle(): ObservableField<String> = title

    fun publishStatusEvent() {
        // Both values are set in attach, so calling this earlier makes the !! throw. attach uses
        // setValue, which LiveData requires to be called on the main thread.
        val id = storeId.value!!
        val state = storeState.value!!
        rxBus.post(ScreenEvent.StoreStateChanged(id, brandId, state))
    }
}
