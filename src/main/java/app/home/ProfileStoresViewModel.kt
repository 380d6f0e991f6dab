/*
 * Lets the user pick stores from the profile and search them by keyword. attach first subscribes
 * to profile updates, which fill both the cached stores list and storesSubject, then to
 * keywordSubject, whose debounced text filters that cached list back into storesSubject.
 * storeItems turns every emission into fresh StoreItemViewModel rows whose selection comes from
 * selectedStoreIds, and a row click toggles membership in that same set. confirmSelection or
 * clearSelection sends the result on rxBus and then closes the dialog.
 */
package app.home

import androidx.databinding.ObservableBoolean
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.extensions.ErrorMessages
import app.extensions.isNotNullOrEmpty
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.presentation.screens.profile.model.Store
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class ProfileStoresViewModel(
        private val profileController: SessionManager,
        private val rxBus: RxBus
) : AttachableViewModel {

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private val storesSubject = io.reactivex.subjects.BehaviorSubject.create<List<Store>>()
    private val closeDialogSubject = io.reactivex.subjects.PublishSubject.create<Unit>()
    private val showErrorSubject = io.reactivex.subjects.PublishSubject.create<String>()

    val keywordSubject = io.reactivex.subjects.BehaviorSubject.create<String>()
    val loading: ObservableBoolean = ObservableBoolean()

    /**
     * Rows are rebuilt on every emission, so a store toggled here stays selected after the list is
     * filtered.
     */
    var selectedStoreIds = mutableSetOf<Long>()
    private var stores = listOf<Store>()

    /**
     * Clicking id 7 twice adds it and then removes it, leaving the set as before.
     */
    private val onSelectStore: (Long) -> Unit = { storeId ->
        if (storeId in selectedStoreIds) {
            selectedStoreIds.remove(storeId)
        } else {
            selectedStoreIds.add(storeId)
        }
    }

    var storeItems: Observable<List<AttachableViewModel>> = storesSubject.map { stores ->
        stores.map { store ->
            StoreItemViewModel(
                    store = store,
                    initiallySelected = store.id in selectedStoreIds,
                    onClick = onSelectStore
            )
        }
    }
        private set

    val showError get() = showErrorSubject.hide()
    val closeDialog get() = closeDialogSubject.hide()

    fun closeDialog() = closeDialogSubject.onNext(Unit)

    fun clearSelection() {
        selectedStoreIds.clear()
        rxBus.send(ScreenEvent.StoresSelected(emptyList()))
        closeDialog()
    }

    fun confirmSelection() {
        // toList copies the set, so later toggles or clearing do not change the sent event.
        val selectedStoreIds = selectedStoreIds.toList()
        rxBus.send(ScreenEvent.StoresSelected(selectedStoreIds))
        closeDialog()
    }

    private fun subscribeToKeyword() {
        disposables.add(keywordSubject
                .debounce(500, TimeUnit.MILLISECONDS)
                .map { keyword ->
                    if (keyword.isNotNullOrEmpty()) {
                        // Ids match as substrings of their decimal text, names case-insensitively:
                        // keyword 12 keeps ids 12 and 312 and a store named Plaza 12.
                        stores.filter {
                            it.id.toString().contains(keyword)
                                    || it.name.lowercase().contains(keyword.lowercase())
                        }
                    } else {
                        // An empty keyword restores the full cached list.
                        stores
                    }
                }
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ storesSubject.onNext(it) }) {
                    ErrorMessages.getExceptionMessage(it)
                })
    }

    private fun loadProfileStores() {
        // loading stays true from subscription until the stream ends or fails; a failure becomes a
        // message on showError.
        disposables.add(profileController.getProfileUpdates()
                .doOnSubscribe { loading.set(true) }
                .doFinally { loading.set(false) }
                .map { it.stores }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ profileStores ->
                    stores = profileStores
                    storesSubject.onNext(profileStores)
                }) { error ->
                    showErrorSubject.onNext(ErrorMessages.getErrorMessage(error))
                })
    }

    override fun attach() {
        loadProfileStores()
        subscribeToKeyword()
    }

    override fun dispose() {
        disposables.clear()
    }
}
