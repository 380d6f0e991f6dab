/*
 * Decides which menu catalog the selected store uses and publishes the result as a
 * StoreMenuDeactivationType. When a store is selected, checkStoreMenuType asks migrateStore for a
 * flag object. Otherwise it loads the profile, selects the profile's first store and runs the
 * check again. A true flag for the store gives NEW_MENU_CATALOG. A false or missing flag, or a
 * failed flag or profile request, gives OLD_MENU_CATALOG, and resetDeactivationType emits NONE.
 * Both requests drive the loading flag through doOnSubscribe and doFinally.
 */
package app.storemenu.availability

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import app.controllers.SessionManager
import app.controllers.StoreMenuController
import app.data.model.AttachableViewModel
import app.orders.StoreMenuCache as StoreMenuManager
import app.schedulers.MainScheduler
import com.google.gson.JsonObject
import com.valvavan.restaurants.presentation.screens.profile.model.Profile
import com.valvavan.restaurants.presentation.screens.store_menu.model.StoreMenuDeactivationType
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class ItemState(
    private val storeMenuController: StoreMenuController,
    private val profileController: SessionManager,
    private val storeMenuManager: StoreMenuManager
) : AttachableViewModel {

    private var owner: LifecycleOwner? = null
    private val disposables = CompositeDisposable()
    private val isStoreWithNewMenuCatalogSubject = PublishSubject.create<StoreMenuDeactivationType>()

    val loading = ObservableBoolean(true)
    private var isFirstLoad = true

    init {
        // Runs during construction, and the subject does not replay, so any result emitted before
        // getDeactivationType is subscribed is lost.
        checkStoreMenuType()
    }

    override fun attach() = Unit

    override fun dispose() = disposables.clear()

    fun getDeactivationType(): Observable<StoreMenuDeactivationType> = isStoreWithNewMenuCatalogSubject.hide()

    fun setOwner(owner: LifecycleOwner) {
        this.owner = owner
    }

    /** Private methods **/

    private fun onProfileStart(disposable: Disposable) {
        loading.set(true)
    }

    private fun onProfileEnd() {
        loading.set(false)
    }

    /**
     * The id passed in here is the selected store id from checkStoreMenuType, and it is used as
     * the key into the flag object.
     */
    private fun onFlagSuccess(productId: Long, flag: JsonObject) = getStoreMenuType(flag, productId)

    private fun onFlagError(error: Throwable) {
        selectOldMenuCatalog()
    }

    // The flag object is keyed by the store id; a missing key means the old catalog
    private fun getStoreMenuType(flag: JsonObject, organizationId: Long) {
        // Example: for store 12, {"12": true} selects the new catalog, while {"12": false} or an
        // object without "12" selects the old one.
        if (flag.has("$organizationId")) {
            if (flag.get("$organizationId").asBoolean) selectNewMenuCatalog() else selectOldMenuCatalog()
        } else selectOldMenuCatalog()
    }

    fun resetDeactivationType() {
        isFirstLoad = false
        isStoreWithNewMenuCatalogSubject.onNext(StoreMenuDeactivationType.NONE)
    }

    private fun selectNewMenuCatalog() {
        isStoreWithNewMenuCatalogSubject.onNext(StoreMenuDeactivationType.NEW_MENU_CATALOG)
    }

    private fun selectOldMenuCatalog() {
        isStoreWithNewMenuCatalogSubject.onNext(StoreMenuDeactivationType.OLD_MENU_CATALOG)
    }

    private fun onProfileLoaded(it: Profile) {
        // Throws if the profile has no stores or its first store is null. Otherwise that store
        // becomes the selected one, so the following check takes the flag branch unless its id is
        // 0.
        val storeId = it.stores.first()!!.id
        storeMenuManager.setSelectedStoreId(storeId)
        checkStoreMenuType()
    }

    private fun loadProfile() {
        disposables.add(profileController.getProfileUpdates()
            .doOnSubscribe(::onProfileStart)
            .doFinally(::onProfileEnd)
            .observeOn(MainScheduler.mainThread())
            .subscribe(::onProfileLoaded, ::onProfileError))
    }

    private fun onProfileError(it: Throwable) {
        selectOldMenuCatalog()
    }

    fun checkStoreMenuType() {
        val organizationId = storeMenuManager.getSelectedStoreId()
        // A store id of 0 means none has been selected yet, which sends the flow through the
        // profile first.
        if (organizationId != 0L) {
            disposables.add(storeMenuController.migrateStore(profileController.getProfile().id.toInt())
                .doOnSubscribe(::onProfileStart)
                .doFinally(::onProfileEnd)
                .subscribe({ onFlagSuccess(organizationId, it) }, ::onFlagError))
        } else {
            loadProfile()
        }
    }
}
