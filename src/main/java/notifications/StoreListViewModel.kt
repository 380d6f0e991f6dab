/*
 * Holds the store list for one partner. Partner states are fetched from NotificationsController,
 * saved in the PartnerStateFilter, filtered by keyword or by status, and pushed into
 * partnerSubject. searchViewModels maps each pushed state into fresh StoreAlertViewModel rows and
 * updates emptyState as a side effect. lastKeyword and lastStatus remember the latest filter, so
 * refreshPartner and applyPartnerUpdate can reapply it without a new fetch. Fetch errors become
 * message strings on errorSubject.
 */
package notifications

import android.view.View
import androidx.databinding.ObservableBoolean
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.notifications.model.PartnerState
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreStateDetail
import app.controllers.ArticleEventSender as ArticlesController
import app.controllers.NotificationsController
import app.controllers.SessionManager
import app.controllers.StoreManagementController
import app.screen.events.RxBus
import app.extensions.ErrorMessages.getErrorMessage
import app.extensions.orZero
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.data.model.AttachableViewModel
import app.data.model.DataListItem
import app.orders.PartnerStateFilter
import app.orders.StoreAlertManager

class StoreListViewModel(
        private val notificationsController: NotificationsController,
        private val storeManagementManager: PartnerStateFilter,
        private val rxBus: RxBus,
        private val storeManagementController: StoreManagementController,
        private val profileController: SessionManager,
        private val prefsManager: PrefsManager,
        private val storeAlertsManager: StoreAlertManager,
        private val articlesController: ArticlesController
) : AttachableViewModel {

    private val disposables = CompositeDisposable()
    /**
     * A BehaviorSubject replays the latest partner state, so a view that subscribes to
     * searchViewModels after a load still gets the current list.
     */
    private val partnerSubject = BehaviorSubject.create<PartnerState>()
    private val errorSubject = PublishSubject.create<String>()
    private val activateStoreSubject = BehaviorSubject.create<Pair<StoreStateDetail, View>>()

    val emptyState = ObservableBoolean()
    val loading = ObservableBoolean()
    /**
     * The map runs per subscriber and per emission, so each emission builds new row view models
     * and each subscriber gets its own instances.
     */
    val searchViewModels: Observable<List<AttachableViewModel>> = partnerSubject.map { buildSearchViewModels(it) }

    private var lastStatus: StoreState? = null

    // Keyword of the last search, reused when the partner is refreshed.
    private var lastKeyword: String? = null

    val activateStoreRequests: Observable<Pair<StoreStateDetail, View>>
        get() = activateStoreSubject.hide()

    override fun attach() {
    }

    override fun dispose() {
        disposables.clear()
    }

    private fun fetchPartner(keyword: String?, partnerId: Long) {
        // A null keyword is passed as an empty string.
        val partner = storeManagementManager.filterByKeyword(keyword ?: "", partnerId)
        partnerSubject.onNext(partner)
    }

    private fun buildSearchViewModels(partner: PartnerState): List<DataListItem> {
        val itemViewModel = mutableListOf<DataListItem>()
        val total = partner.stores?.size ?: 0
        // emptyState is also set to true when stores is null, since total then falls back to 0.
        emptyState.set(total == 0)

        partner.stores?.forEach {
            itemViewModel.add(StoreAlertViewModel(
                    it,
                    rxBus,
                    storeManagementController,
                    profileController,
                    prefsManager,
                    storeAlertsManager,
                    articlesController
            ))
        }
        return itemViewModel
    }

    private fun emitError(throwable: Throwable) {
        errorSubject.onNext(getErrorMessage(throwable))
    }

    private fun applyStoreStatus(partner: PartnerState, status: StoreState, partnerId: Long) {
        // The unfiltered partner is saved before filtering, so a later keyword filter from
        // refreshPartner works on this fresher state.
        storeManagementManager.savePartnerState(partner)
        val filtered = storeManagementManager.filterByStatus(status, partnerId)
        partnerSubject.onNext(filtered)
    }

    fun loadPartner(keyword: String?, partnerId: Long) {
        this.lastKeyword = keyword
        // The fetched partner is saved first; the emitted state comes from filterByKeyword
        // on storeManagementManager.
        disposables.add(notificationsController.getPartnerState(partnerId)
                .subscribe({
                    storeManagementManager.savePartnerState(it)
                    fetchPartner(keyword, partnerId)
                }, { emitError(it) })
        )
    }

    fun updateStoreStatus(status: StoreState, partnerId: Long, delay: Long? = null) {
        // lastStatus is stored before the fetch, so applyPartnerUpdate uses the new status even if
        // this request fails.
        lastStatus = status
        disposables.add(notificationsController.getPartnerState(partnerId)
                .delay(delay.orZero(), TimeUnit.MILLISECONDS)
                .subscribe({ applyStoreStatus(it, status, partnerId) }, { emitError(it) })
        )
    }

    fun applyPartnerUpdate(partner: PartnerState, partnerId: Long) {
        // Until updateStoreStatus has run, pushed partners are dropped. After that, each one is
        // saved and filtered by the last status.
        lastStatus?.let { status ->
            applyStoreStatus(partner, status, partnerId)
        }
    }

    fun refreshPartner(partnerId: Long) {
        // Does nothing until loadPartner has run with a non-null keyword. It refilters the saved
        // state without fetching.
        lastKeyword?.let {
            fetchPartner(it, partnerId)
        }
    }
}
