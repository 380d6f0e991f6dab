/*
 * Wraps order-incident calls to the order API as Rx streams that subscribe on the IO scheduler and
 * deliver results on the Android main thread.
 */
package app.controllers

import app.model.Incident
import app.model.IncidentRule
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.api.OrderApi

class OrderController(private val orderApi: OrderApi) {

    fun rateOrder(infoRateRt: Incident): Completable {
        return orderApi.postStorekeepers(infoRateRt)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getProblemsRt(): Single<List<IncidentRule>> {
        return orderApi.getIncidentRules()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The return type is inferred from getOrderIncidentValidates; only the scheduling is added
     * here.
     */
    fun validateReport(orderId: Long) =
        orderApi.getOrderIncidentValidates(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
