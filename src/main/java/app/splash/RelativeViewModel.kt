/*
 * Drives a splash screen. On attach it clears order data once per calendar day, then checks the
 * app version and reports one of three outcomes through observables: a force-update prompt, an
 * error message, or a navigation flag (true for main, false for onboarding). A failed version
 * check still shows the error and then makes the same navigation decision. The profile and country
 * requests are started but not awaited before navigating. All subscriptions share one
 * CompositeDisposable that dispose clears.
 */
package app.splash

import app.analytics.Analytics
import app.controllers.AppConfigController
import app.controllers.NotificationsController
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.extensions.ErrorMessages
import app.extensions.DateUtils
import app.extensions.hasNoValue
import app.extensions.hasValue
import app.orders.StoreMenuCache
import app.orders.dao.OrderRepository
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.splash.model.AppVersion
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class RelativeViewModel(
    private val appConfigController: AppConfigController,
    private val profileController: SessionManager,
    private val databaseController: OrderRepository,
    private val notificationsController: NotificationsController,
    private val storeMenuManager: StoreMenuCache,
    private val prefsManager: PrefsManager
) : AttachableViewModel {

    /**
     * Created on first use. dispose calls clear rather than dispose, so the container stays usable
     * and a later attach can add new subscriptions.
     */
    private val disposables: io.reactivex.disposables.CompositeDisposable by lazy {
        io.reactivex.disposables.CompositeDisposable()
    }

    /**
     * PublishSubject replays nothing, so an observer that subscribes after attach has emitted
     * misses those events.
     */
    private val showForceUpdateDialogSubject: PublishSubject<Unit> = PublishSubject.create()

    private val showErrorSubject: PublishSubject<String> = PublishSubject.create()

    private val navigateForwardSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * hide() exposes the stream without letting callers cast it back to the subject and push
     * events.
     */
    val navigateForwardObservable: Observable<Boolean>
        get() = navigateForwardSubject.hide()

    val errorObservable: Observable<String>
        get() = showErrorSubject.hide()

    val forceUpdateObservable: Observable<Unit>
        get() = showForceUpdateDialogSubject.hide()

    /**
     * The cleanup runs synchronously before the version request starts.
     */
    override fun attach() {
        eraseOrdersDatabase()
        getAppVersion()
    }

    override fun dispose() {
        disposables.clear()
    }

    private fun getAppVersion() {
        disposables.add(appConfigController
            .checkVersion()
            .subscribe(
                Consumer { handleVersion(it) },
                Consumer {
                    // The error is emitted before the navigation flag, so observers see the
                    // message first.
                    handleError(it)
                    finishSplash()
                }
            )
        )
    }

    private fun finishSplash() {
        // Going to main needs all three stored values; if any one is missing, the user goes to
        // onboarding.
        if (prefsManager.getString(PreferenceKeys.cityBaseUrl).hasValue()
            && prefsManager.getString(PreferenceKeys.accessToken).hasValue()
            && prefsManager.getString(PreferenceKeys.servicesBaseUrl).hasValue()
        ) {
            getProfile()
            // The country lookup runs only when at least one of the three locale values is
            // missing. goToMain is emitted right after, without waiting for this lookup or for
            // getProfile.
            if (prefsManager.getString(PreferenceKeys.flag).hasNoValue()
                || prefsManager.getString(PreferenceKeys.phonePrefix).hasNoValue()
                || prefsManager.getString(PreferenceKeys.currencyPrefix).hasNoValue()
            )
                getCountries()
            goToMain()
        } else
            goToOnboarding()
    }

    private fun handleVersion(version: AppVersion) {
        if (version.forceUpdate)
            forceUpdate()
        else
            finishSplash()
    }

    private fun handleError(throwable: Throwable) {
        showErrorSubject.onNext(ErrorMessages.getErrorMessage(throwable))
    }

    private fun goToOnboarding() {
        navigateForwardSubject.onNext(false)
    }

    private fun goToMain() {
        navigateForwardSubject.onNext(true)
    }

    private fun forceUpdate() {
        showForceUpdateDialogSubject.onNext(Unit)
    }

    private fun getCountries() {
        disposables.add(appConfigController
            .getCountries()
            .map {
                // Picks the first country whose name equals the stored city name. With no match
                // the country is null, the chain fails, and only the logging consumer sees the
                // failure.
                it.firstOrNull { country ->
                    country.name == prefsManager.getString(PreferenceKeys.cityName)
                }
            }
            .flatMap { country ->
                prefsManager.save(
                    PreferenceKeys.flag,
                    country!!.flag
                )
                // The flag is saved before the city is resolved from the country's coordinates.
                // The resolved result supplies the currency and phone prefixes.
                appConfigController.resolveCity(country.lat, country.lng)
            }
            .subscribe(
                Consumer {
                    prefsManager.save(
                        PreferenceKeys.currencyPrefix,
                        it.currencyPrefix
                    )
                    prefsManager.save(PreferenceKeys.phonePrefix, it.phonePrefix)
                },
                Consumer {
                    Analytics.logThrowable(it)
                }
            )
        )
    }

    private fun getProfile() {
        disposables.add(profileController
            .getProfileUpdates()
            .doFinally {
                requestPendingInfo()
            }
            .subscribe(
                Consumer {
                },
                Consumer {
                    Analytics.logThrowable(it)
                }
            )
        )
    }

    private fun requestPendingInfo() {
        profileController.sendDeviceInfo()
        profileController.requestFcmToken()
        notificationsController.clearChannel()
    }

    private fun eraseOrdersDatabase() {
        // Both values are yyyyMMdd numbers, so any later calendar day compares greater than an
        // earlier one.
        val lastErasedDate = prefsManager.getInt(PreferenceKeys.lastDailyCleanup)
        val currentDate = DateUtils.formatCurrentDate("yyyyMMdd").toInt()
        if (lastErasedDate < currentDate) {
            // Resets the print queue to an empty JSON array and stamps today, then clears the
            // cached menus and the orders database.
            prefsManager.save(PreferenceKeys.ordersToPrintState, "[]")
            prefsManager.save(
                PreferenceKeys.lastDailyCleanup,
                currentDate
            )
            storeMenuManager.clearStoreMenus()
            databaseController.clearDatabase()
        }
    }
}
