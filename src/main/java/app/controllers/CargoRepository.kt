/*
 * Wraps the cargo order API in RxJava calls that run on the IO scheduler and deliver on the main
 * scheduler. Store and order-list fetches can push their results into BehaviorSubjects, which
 * replay the latest list to any later subscriber. The store fetch also saves the returned store
 * ids to preferences before it emits. Every other method returns a cold Single, so no request is
 * sent until the caller subscribes, and each subscription sends the request again.
 */
package app.controllers

import app.model2.AutocompleteRequest
import app.model2.AutocompleteResponse
import app.model2.CargoOrder
import app.model2.CargoOrdersRequest
import app.model2.CargoStoreResponse
import app.model2.PlaceDetailResponse
import app.model2.ValidateCargoMarketplaceOrderResponse
import app.model2.ValidateCargoRequest
import app.model2.ValidateCargoResponse
import app.schedulers.IoScheduler
import app.schedulers.MainScheduler
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import network.api.CargoOrderApi

class CargoRepository(
        private val cargoApi: CargoOrderApi,
        private val prefsManager: PrefsManager
) {

    /**
     * Its emptiness drives getCargoStores: a fetch starts only while this subject has never
     * received a value.
     */
    private val cargoStoresSubject = BehaviorSubject.create<List<CargoStoreResponse>>()

    /**
     * Fed only by refreshCargoOrders.
     */
    private val cargoOrdersSubject = BehaviorSubject.create<List<CargoOrder>>()
    /**
     * Fed only by the success path of observeCargoOrders.
     */
    private val cargoOrdersCache: BehaviorSubject<List<CargoOrder>> = BehaviorSubject.create()

    /**
     * Relies on CargoOrdersRequest creating its own mutable storeIds list, which is filled in the
     * given order.
     */
    private fun buildStoresRequest(storesIds: List<Long>): CargoOrdersRequest {
        val request = CargoOrdersRequest()
        request.storeIds.addAll(storesIds)
        return request
    }

    /**
     * A null response saves an empty list and overwrites any saved ids; each id is stored as text,
     * so 42L becomes "42".
     */
    private fun saveStoreIds(response: List<CargoStoreResponse>?) {
        val storeIds: MutableList<String> = mutableListOf()
        response?.forEach { storeIds.add(it.storeId.toString()) }
        prefsManager.saveStringList(PreferenceKeys.instance.cargoStoresList, storeIds)
    }

    /**
     * An empty id list sends no request. Errors are swallowed, so the subject keeps its previous
     * list, and the subscription is not kept for disposal.
     */
    fun refreshCargoOrders(storesIds: List<Long>) {
        val request = buildStoresRequest(storesIds)
        if (storesIds.isNotEmpty()) {
            cargoApi.getCargoOrderList(request)
                    .subscribeOn(IoScheduler.get())
                    .observeOn(MainScheduler.get())
                    .subscribe({
                        cargoOrdersSubject.onNext(it)
                    }, { })
        }
    }

    /**
     * There is no empty-list check here, so an empty list still sends a request. On error the
     * trace is printed and the subject is left unchanged.
     */
    fun fetchCargoStores(storesIds: List<Long>) {
        cargoApi.getCargoStores(storesIds)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .doOnSubscribe { }
                .subscribe({ response ->
                    saveStoreIds(response)
                    // The ids are saved one line earlier, so observers see preferences that
                    // already match this response.
                    cargoStoresSubject.onNext(response)
                }, { it.printStackTrace() })
    }

    /**
     * The cache is written on the main scheduler and only on success; an error reaches only the
     * subscriber.
     */
    fun observeCargoOrders(storesIds: List<Long>): Single<List<CargoOrder>> {
        val request = buildStoresRequest(storesIds)
        return cargoApi.getCargoOrderList(request)
                .subscribeOn(IoScheduler.get())
                .map { orders ->
                    orders
                }
                .observeOn(MainScheduler.get())
                .doOnSuccess { cargoOrdersCache.onNext(it) }
    }

    /**
     * The fetch is asynchronous, so each call made before the first response arrives starts its
     * own fetch. hide() stops callers from casting the result back to a subject and emitting into
     * it.
     */
    fun getCargoStores(): Observable<List<CargoStoreResponse>> {
        if (!cargoStoresSubject.hasValue()) fetchCargoStores(emptyList())
        return cargoStoresSubject.hide()
    }

    fun validateCargo(validateCargoRequest: ValidateCargoRequest): Single<ValidateCargoResponse> {
        return cargoApi.validateCargoOrder(validateCargoRequest)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
    }

    /**
     * The API takes matchId first and partnerOrderId second, the reverse of this method's order.
     */
    fun validateCargoMatch(partnerOrderId: Long, matchId: Int): Single<ValidateCargoMarketplaceOrderResponse> {
        return cargoApi.updatePlatformOrder(matchId, partnerOrderId)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
    }

    /**
     * Sends the cancellation through the delete endpoint.
     */
    fun cancelCargoOrder(orderId: Long): Single<Boolean> {
        return cargoApi.deleteCargoOrder(orderId)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
    }

    /**
     * Sends creation through the update endpoint with the same request type that validateCargo
     * uses.
     */
    fun createCargoOrder(validateCargoRequest: ValidateCargoRequest): Single<ValidateCargoResponse> {
        return cargoApi.updateCargoOrder(validateCargoRequest)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
    }

    fun checkCargoOrderCancelable(orderId: Long): Single<Long> {
        return cargoApi.getCargoCancelCost(orderId)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
    }

    fun getPlaceDetail(partnerId: String, placeId: String, language: String): Single<PlaceDetailResponse> {
        return cargoApi.getPlaceDetails(partnerId, placeId, language)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
    }

    fun getPlacesAutocomplete(partnerId: String, autocompleteRequest: AutocompleteRequest): Single<AutocompleteResponse> {
        return cargoApi.autocompletePlaces(partnerId, autocompleteRequest)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
    }
}
