/*
 * Loads the profile's stores on attach, exposes their names as a list that starts with a prompt
 * entry, and maps a selected index back to a Store for subclasses to handle. attach starts the
 * profile subscription, and loading stays true while that subscription is active. Any failure goes
 * through showError, which clears loading and sends a message on errorStream. Because the prompt
 * sits at index 0, every store's position in storeNames is one higher than in stores. dispose
 * clears the subscriptions and the name list.
 */
package app.profile.stores

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.extensions.ErrorMessages
import app.orders.StoreMenuCache
import app.resources.ResourceProvider
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.profile.model.Profile
import com.valvavan.restaurants.presentation.screens.profile.model.Store
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

abstract class BaseStoreListViewModel(
    val profileController: SessionManager,
    val androidProvider: ResourceProvider,
    val storeFilter: StoreMenuCache? = null
) : AttachableViewModel {

    protected val disposables = CompositeDisposable()

    private val showErrorSubject = PublishSubject.create<String>()
    val errorStream: Observable<String> get() = showErrorSubject.hide()

    val storeNames = ObservableField<List<String>>()

    val loading = ObservableBoolean()

    abstract fun onStoreSelected(store: Store)

    private var stores: List<Store> = ArrayList()

    /**
     * Index 0 is the prompt entry, so it yields an empty Store(); any higher index is shifted down
     * by one, so index 2 gives stores[1].
     */
    private fun findStore(index: Int): Store =
            if(index > 0) stores[index - 1] else Store()

    protected fun showError(error: Throwable) {
        loading.set(false)
        showErrorSubject.onNext(ErrorMessages.getErrorMessage(error))
    }

    private fun loadStores() {
        disposables.add(profileController.getProfileUpdates()
            .doOnSubscribe { loading.set(true) }
            .doFinally { loading.set(false) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::updateStoreNames, ::showError)
        )
    }

    private fun updateStoreNames(profile: Profile) {
        // A stored id of 0 counts as no selection, as does a missing filter.
        val selectedStoreId = storeFilter?.getSelectedStoreId()?.takeIf { it != 0L }

        // The selected store, if any, goes first
        stores = if (selectedStoreId != null) {
            // With ids [5, 7, 9] and 7 selected, the order becomes [7, 5, 9]; an id not present in
            // the profile leaves the order unchanged.
            profile.stores.filter { it.id == selectedStoreId } +
                profile.stores.filter { it.id != selectedStoreId }
        } else {
            profile.stores
        }

        val names = stores.map(Store::name).toMutableList()
        // Inserting the prompt at position 0 is what findStore's minus-one offset depends on.
        names.add(0, androidProvider.getString(R.string.store_menu_store_select))

        storeNames.set(names)
    }

    val selectedIndex = Consumer<Int> { index ->
        onStoreSelected(findStore(index))
    }

    override fun attach() {
        loadStores()
    }

    override fun dispose() {
        // clear(), unlike dispose(), leaves the container usable, so a later attach can add a new
        // subscription.
        disposables.clear()
        storeNames.set(null)
    }
}
