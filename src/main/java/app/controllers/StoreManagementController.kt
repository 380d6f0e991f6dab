/*
 * Sends store switch and unsuspend requests through the store switch API, subscribing on the IO
 * scheduler and observing results on the Android main thread.
 */
package app.controllers

import com.valvavan.restaurants.api.models.SwitchStoreRequest
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.api.StoreSwitchApi

class StoreManagementController(private val storeManagementApi: StoreSwitchApi) {


    /**
     * The request is sent via deactivateSwitchStore, and its Boolean result is passed through
     * unchanged.
     */
    fun switchStore(switchStoreRequest: SwitchStoreRequest): Single<Boolean> {
        return storeManagementApi.deactivateSwitchStore(switchStoreRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun unsuspendStore(storeId: Long): Completable {
        return storeManagementApi.unsuspendStore(storeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

}
