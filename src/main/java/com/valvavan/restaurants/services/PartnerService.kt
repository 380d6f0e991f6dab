/*
 * Background service driven by intent actions: onCreate injects its collaborators from the app
 * component, ACTION_START begins a repeating poll and ACTION_STOP clears it and stops the service.
 * Each poll asks the order manager, the session manager and the cargo repository to refresh; the
 * service keeps no results itself.
 */
package com.valvavan.restaurants.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.controllers.CargoRepository
import app.controllers.OrderManager
import app.controllers.SessionManager
import app.di.AppComponentHolder
import app.orders.StoreAlertManager
import app.resources.ResourceProvider
import app.screen.events.RxBus
import com.valvavan.restaurants.preferences.PrefsManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * Keeps the partner's orders, store state and courier requests fresh in the background between
 * the start and stop actions (Context.startPartnerService / stopPartnerService).
 */
class PartnerService : Service() {

    lateinit var orderManager: OrderManager

    lateinit var sessionManager: SessionManager

    lateinit var cargoRepository: CargoRepository

    lateinit var storeAlertManager: StoreAlertManager

    lateinit var prefsManager: PrefsManager

    lateinit var rxBus: RxBus

    lateinit var resourceProvider: ResourceProvider

    private val disposables = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        AppComponentHolder.component().injectPartnerService(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Intents with no action or an unknown one change nothing but still return
        // START_NOT_STICKY.
        when (intent?.action) {
            ACTION_START -> startPolling()
            ACTION_STOP -> {
                disposables.clear()
                stopSelf()
            }
        }
        // The system does not recreate the service after killing it, so polling resumes only on a
        // new start action.
        return START_NOT_STICKY
    }

    /**
     * Polls at once and then every POLLING_SECONDS on the main thread, where the managers post
     * their results.
     */
    private fun startPolling() {
        // Clearing first keeps a repeated start from running two intervals at once.
        disposables.clear()
        disposables.add(
            Observable.interval(0, POLLING_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { poll() }
        )
    }

    private fun poll() {
        orderManager.loadOrders()
        sessionManager.loadStateNotifications()
        // Store ids come from the session profile; null stores and null ids are skipped, e.g.
        // [store with id 4, null, store with null id] gives [4].
        cargoRepository.refreshCargoOrders(sessionManager.getProfile().stores.mapNotNull { it?.id })
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val ACTION_START = "com.valvavan.restaurants.start"
        const val ACTION_STOP = "com.valvavan.restaurants.stop"
        /**
         * With the initial delay of 0, polls run at 0, 30 and 60 seconds after start, and so on.
         */
        private const val POLLING_SECONDS = 30L
    }
}
