/*
 * Holds a pending portrait or landscape choice from a confirmation dialog and, when
 * applyOrientation is called, saves it to preferences, logs it to analytics and then signals
 * subscribers. The setters only record flags, and nothing is saved until applyOrientation runs.
 * Views subscribe to the hidden streams to close the dialog or to react once the choice is saved.
 */
package app.bluetooth

import app.analytics.Analytics
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

class ConfirmOrientationChangeViewModel(private val prefsManager: PrefsManager, private val profileController: SessionManager) : AttachableViewModel {
    override fun attach() {}

    private val closeDialogSubject: PublishSubject<Unit> = PublishSubject.create()
    private val lockPortraitOrientationSubject: PublishSubject<Unit> = PublishSubject.create()
    private val orientationSavedSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * hide() hands out read-only views, so only this class can push events into the subjects.
     */
    fun closeDialogStream(): Observable<Unit> = closeDialogSubject.hide()
    fun lockPortraitStream(): Observable<Unit> = lockPortraitOrientationSubject.hide()
    fun orientationSavedStream(): Observable<Unit> = orientationSavedSubject.hide()


    override fun dispose() {}

    fun setPortrait(locked: Boolean) {
        portraitLocked = locked
    }

    fun setLandscape(locked: Boolean) {
        landscapeLocked = locked
    }

    fun closeDialog() {
        closeDialogSubject.onNext(Unit)
    }

    private fun trackOrientation(orientation: String) {
        val profile = profileController.getProfile()
        val trackParams =   hashMapOf<String, Any>(
            "PARTNER_ID"    to profile.id.toString(),
            "ROTATION"      to orientation
        )
        Analytics.logEvent("SCREEN_ORIENTATION_SETUP", trackParams)
    }

    private var landscapeLocked = false
    private var portraitLocked = false

    /**
     * Portrait is checked first, so if both flags are set portrait wins; with neither set nothing
     * is saved and no event is emitted.
     */
    fun applyOrientation() {
        if (portraitLocked) {
            lockPortrait()
        } else if (landscapeLocked) {
            lockLandscape()
        }
    }

    private fun lockLandscape() {
        // Both keys are written, so after this call the landscape flag reads true and the portrait
        // flag false.
        prefsManager.save(PreferenceKeys.instance.isOrientationPortrait, false)
        prefsManager.save(PreferenceKeys.instance.isOrientationLandscape, true)
        trackOrientation("landscape")
        emitAfterDelay()
    }

    private fun lockPortrait() {
        prefsManager.save(PreferenceKeys.instance.isOrientationPortrait, true)
        prefsManager.save(PreferenceKeys.instance.isOrientationLandscape, false)
        trackOrientation("portrait")
        emitAfterDelay()
    }

    private fun emitAfterDelay() {
        // runBlocking holds the calling thread for the 500 ms delay, then emits on
        // orientationSavedStream before applyOrientation returns.
        runBlocking {
            delay(500)
            orientationSavedSubject.onNext(Unit)
        }
    }

}
