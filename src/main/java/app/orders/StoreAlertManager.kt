/*
 * Queues tracking alerts, dialog texts and suspended-store states, and signals listeners through
 * subjects; consumers then drain the queues with the poll methods. Push and pop both work at the
 * head of each deque, so the newest item comes out first. Enqueueing runs on the RxJava single
 * scheduler. Suspended stores are remembered in preferences so each store raises a suspension
 * alert once.
 */
package app.orders

import android.content.Context
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.notifications.model.MutablePartnerState
import com.valvavan.restaurants.presentation.screens.notifications.model.PartnerState
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreStateDetail
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import orders.model.TrackingEvent
import java.util.ArrayDeque

class StoreAlertManager(
    private val context: Context,
    private val prefsManager: PrefsManager
) {
    /**
     * A signal sent with no subscriber is lost, but the queued item stays until it is polled.
     */
    private val showAlertSubject: PublishSubject<Unit> = PublishSubject.create()
    private val showSuspensionAlertSubject: PublishSubject<Unit> = PublishSubject.create()
    private val showSuspensionAlertNoSoundSubject: PublishSubject<Unit> = PublishSubject.create()
    private val pendingAlerts: ArrayDeque<TrackingEvent> = ArrayDeque()
    private val pendingStoreStates: ArrayDeque<StoreStateDetail> = ArrayDeque()
    private val pendingDialogs: ArrayDeque<String> = ArrayDeque()


    fun enqueueAlert(alert: TrackingEvent) {
        // Push runs on the Schedulers.single() scheduler; the show signal fires only after it completes, so a
        // poll after the signal finds the item.
        io.reactivex.Single.fromCallable {
            pendingAlerts.push(alert)
        }.doOnSuccess {
            showAlertSubject.onNext(Unit)
        }.subscribeOn(Schedulers.single()).subscribe()
    }

    /**
     * No signal follows, so dialogs are only found by calling pollDialog.
     */
    fun enqueueDialog(dialog: String) {
        io.reactivex.Single.fromCallable {
            pendingDialogs.push(dialog)
        }.subscribeOn(Schedulers.single()).subscribe()
    }

    fun enqueueStoreState(storeStateDetail: StoreStateDetail, withSound: Boolean) {
        io.reactivex.Single.fromCallable {
            pendingStoreStates.push(storeStateDetail)
        }.doOnSuccess {
            if (withSound) showSuspensionAlertSubject.onNext(Unit) else showSuspensionAlertNoSoundSubject.onNext(Unit)
        }.subscribeOn(Schedulers.single()).subscribe()
    }

    /**
     * Sends the alert signal without queuing anything, so a poll in response may return null.
     */
    fun showAlert() {
        showAlertSubject.onNext(Unit)
    }

    fun pollAlert(): TrackingEvent? {
        return if (pendingAlerts.isEmpty()) null else pendingAlerts.pop()
    }

    fun pollDialog(): String? {
        return if (pendingDialogs.isEmpty()) null else pendingDialogs.pop()
    }

    fun pollStoreState(): StoreStateDetail? {
        return if (pendingStoreStates.isEmpty()) null else pendingStoreStates.pop()
    }

    /**
     * Overwrites the saved state with the partner id and only the first store. stores must be
     * non-null and non-empty, which handlePartnerState ensures before calling.
     */
    private fun saveFirstStore(state: PartnerState) {
        val storeToSave = ArrayList<StoreStateDetail>()
        storeToSave.add(state.stores!![0])

        val stateToSave = MutablePartnerState(
            partnerId = state.partnerId,
            stores = storeToSave
        )

        prefsManager.save(PreferenceKeys.partnerStateForSuspensionDialogs, stateToSave)
    }

    private fun isStoreSaved(storeStateDetail: StoreStateDetail): Boolean {
        // A saved state must already exist, and a store counts as saved when it equals one of the
        // saved stores.
        val state = prefsManager.getObject(PreferenceKeys.partnerStateForSuspensionDialogs, MutablePartnerState::class.java)!!
        state.let {
            state.stores.forEach { store ->
                if (store == storeStateDetail) {
                    return true
                }
            }
        }
        return false
    }

    private fun addSavedStore(storeToSaved: StoreStateDetail) {
        // Appends the store and writes the whole state back.
        val state = prefsManager.getObject(PreferenceKeys.partnerStateForSuspensionDialogs, MutablePartnerState::class.java)!!
        state.let {
            state.stores.add(storeToSaved)
            prefsManager.save(PreferenceKeys.partnerStateForSuspensionDialogs, state)
        }
    }

    fun handlePartnerState(partnerState: PartnerState) {
        // Only suspended stores are kept, and with none, nothing is queued or saved.
        val state = PartnerState(
            partnerId = partnerState.partnerId,
            stores = partnerState.stores!!.filter { it.status == StoreState.SUSPENDED }
        )
        if (state.stores!!.size > 0) {
            prefsManager.getObject(
                PreferenceKeys.partnerStateForSuspensionDialogs,
                PartnerState::class.java
            )?.also {
                // At most one new store is handled per call, because this return leaves
                // handlePartnerState itself, since forEach is inline. With A and B suspended and
                // only A saved, B is saved and queued with sound.
                state.stores.forEach { store ->
                    if (!isStoreSaved(store)) {
                        addSavedStore(store)
                        enqueueStoreState(store, true)
                        return
                    }
                }
            } ?: run {
                // With no saved state yet, the first suspended store is queued and saved as the
                // only entry, and later calls pick up the others.
                enqueueStoreState(state.stores[0], true)
                saveFirstStore(state)
            }
        }
    }

    /**
     * hide exposes only the stream, so consumers cannot emit on the subject.
     */
    val alertObservable: Observable<Unit>
        get() = showAlertSubject.hide()

    val suspensionAlertObservable: Observable<Unit>
        get() = showSuspensionAlertSubject.hide()

    val suspensionAlertNoSoundObservable: Observable<Unit>
        get() = showSuspensionAlertNoSoundSubject.hide()
}
