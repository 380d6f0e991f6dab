/*
 * Shows the signed-in profile and its stores with any suspension reasons merged in. On attach,
 * profile updates are zipped with the suspended-store list, and matching stores get the suspension
 * reason copied onto them. The header fields are then set, and the store list is pushed into
 * storesSubject; items turns each list into StoreItemViewModel rows wired to the two click
 * callbacks. A store click sets selectedStoreIndex, and a diagnostics click logs an analytics
 * event and then sets selectedStoreId. Because zip pairs emissions one for one, each profile shown
 * needs a matching suspended-store emission.
 */
package app.profile.stores

import androidx.lifecycle.MutableLiveData
import app.analytics.Analytics
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.data.model.DataListItem
import app.extensions.ErrorMessages
import app.extensions.StringUtils
import app.resources.ResourceProvider
import com.valvavan.restaurants.R
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.profile.model.Profile
import com.valvavan.restaurants.presentation.screens.profile.model.Store
import com.valvavan.restaurants.presentation.screens.profile.model.SuspendedStore
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject

class ProfileStoresViewModel(
    private val profileController: SessionManager,
    private val prefsManager: PrefsManager,
    private val androidProvider: ResourceProvider
) : AttachableViewModel {

    private val disposables = CompositeDisposable()
    /**
     * A BehaviorSubject replays the latest list to late subscribers of items, and selectStore
     * reads its current value.
     */
    private val storesSubject = BehaviorSubject.create<List<Store>>()

    val selectedStoreIndex = MutableLiveData<Int>()
    val selectedStoreId = MutableLiveData<Long>()
    val errorMessage = MutableLiveData<String>()
    val profileName = MutableLiveData<String>()
    val profileId = MutableLiveData<String>()
    val profileEmail = MutableLiveData<String>()
    val storesTitle = MutableLiveData<String>()
    private val loading = MutableLiveData<Boolean>()

    private val onClickItem: (Store) -> Unit = ::handleStoreClick
    private val onClickStoreDiagnostics: (Long) -> Unit = { storeId ->
        handleDiagnosticClick(storeId)
        selectStoreForDiagnostics(storeId)
    }

    /**
     * Every emitted list produces a fresh set of row view models.
     */
    val items: Observable<List<DataListItem>> = storesSubject.map { stores ->
        stores.map { store ->
            StoreItemViewModel(
                data = store,
                prefsManager = prefsManager,
                onClickItem = onClickItem,
                onClickStoreDiagnostics = onClickStoreDiagnostics
            )
        }
    }

    private fun selectStore(store: Store) {
        // The position is one-based to leave room for a leading prompt entry; a store not found
        // gives -1 + 1 = 0, and so does an empty subject. Stores are matched with equals.
        selectedStoreIndex.value = (storesSubject.value?.indexOf(store)?.plus(1)) ?: 0
    }

    private fun handleStoreClick(store: Store) {
        selectStore(store)
    }

    private fun selectStoreForDiagnostics(storeId: Long) {
        selectedStoreId.value = storeId
    }

    private fun handleDiagnosticClick(storeId: Long) {
        Analytics.logEvent(
            "DIAGNOSTIC_CLICK",
            mapOf(
                "STORE_ID" to storeId.toString()
            )
        )
    }

    private fun loadProfile() {
        disposables.add(
            Observable
                .zip(
                    profileController.getProfileUpdates(),
                    profileController.getSuspendedStores(),
                    BiFunction<Profile, List<SuspendedStore>, Profile> { profile, suspended ->
                        profile.applySuspensions(suspended)
                    }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading.value = true }
                .doFinally { loading.value = false }
                .subscribe(
                    ::showProfile,
                    { errorMessage.value = ErrorMessages.getErrorMessage(it) }
                )
        )
    }

    private fun showProfile(profile: Profile) {
        profileName.value = profile.getName()
        profileId.value = profile.id.toString()
        profileEmail.value = profile.email
        storesSubject.onNext(profile.stores)
    }

    private fun Profile.applySuspensions(suspended: List<SuspendedStore>): Profile {
        // If two suspensions share a storeId, associateBy keeps the last one.
        val suspensions = suspended.associateBy { it.storeId }
        // Stores without a suspension keep their original instance; suspended ones become copies
        // carrying the reason.
        val updatedStores = stores.map { store ->
            suspensions[store.id]?.let { suspendedStore ->
                store.copy(suspendedMessage = suspendedStore.reason)
            } ?: store
        }
        return copy(stores = updatedStores)
    }

    private fun buildStoresTitle(): String {
        return androidProvider.getString(
            R.string.profile_edit_stores,
            StringUtils.formatCity(prefsManager.getString(PreferenceKeys.cityCode))
        )
    }

    override fun attach() {
        loadProfile()
        storesTitle.value = buildStoresTitle()
    }

    override fun dispose() {
        // A disposed CompositeDisposable disposes anything added later, so subscriptions from a
        // later attach end immediately.
        disposables.dispose()
    }
}
