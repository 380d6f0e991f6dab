/*
 * Records an orientation the user requests in a settings dialog and, on applyOrientation, saves it
 * to preferences, logs it to analytics and emits a finish signal after a short wait. Constructing
 * it clears the recently-logged-in orientation flag. The requested value lives in LiveData so a
 * view can observe it, while the subjects are exposed only through hidden streams.
 */
package app.bluetooth

import androidx.lifecycle.MutableLiveData
import app.analytics.Analytics
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import orientation.Orientation

class OrientationSettingsDialogViewModel(private val prefsManager: PrefsManager,
                                         private val profileController: SessionManager) : AttachableViewModel {

    /**
     * Runs once per instance, so the flag is reset as soon as this model is created, before any
     * choice is made.
     */
    init {
        prefsManager.save(PreferenceKeys.instance.isUserRecentlyLoggedToSetOrientation, false)
    }

    override fun attach() {}

    override fun dispose() {
    }

    private var isOrientationLocked = MutableLiveData<Boolean>(false)
    private val lockPortraitOrientationSubject: PublishSubject<Unit> = PublishSubject.create()
    private val lockLandscapeOrientationSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Observers get the MutableLiveData, but only this class can replace the instance.
     */
    var orientation = MutableLiveData<Orientation>(Orientation.NONE)
        private set

    fun portraitStream(): Observable<Unit> {
        return lockPortraitOrientationSubject.hide()
    }

    fun landscapeStream(): Observable<Unit> {
        return lockLandscapeOrientationSubject.hide()
    }

    /**
     * Only records the choice; nothing is persisted until applyOrientation.
     */
    fun requestLandscape() {
        isOrientationLocked.value = true
        orientation.value = Orientation.LANDSCAPE
    }

    fun requestPortrait() {
        isOrientationLocked.value = true
        orientation.value = Orientation.PORTRAIT
    }

    private fun trackOrientation(orientation: String) {
        val profile = profileController.getProfile()
        val trackParams =   hashMapOf<String, Any>(
            "PARTNER_ID"    to profile.id.toString(),
            "ROTATION"      to orientation
        )
        Analytics.logEvent("SCREEN_ORIENTATION_SETUP", trackParams)
    }

    fun applyOrientation() {
        // Comparing to true also covers a null value; with NONE as the orientation no branch runs
        // and nothing is saved.
        if (isOrientationLocked.value == true) {
            if (orientation.value == Orientation.LANDSCAPE) {
                lockLandscape()
            } else if (orientation.value == Orientation.PORTRAIT) {
                lockPortrait()
            }
        }
    }

    private fun lockLandscape() {
        // Both keys are written, so the landscape flag reads true and the portrait flag false.
        prefsManager.save(PreferenceKeys.instance.isOrientationPortrait, false)
        prefsManager.save(PreferenceKeys.instance.isOrientationLandscape, true)
        trackOrientation("landscape")
        finishAfterDelay()
    }

    private fun lockPortrait() {
        prefsManager.save(PreferenceKeys.instance.isOrientationPortrait, true)
        prefsManager.save(PreferenceKeys.instance.isOrientationLandscape, false)
        trackOrientation("portrait")
        finishAfterDelay()
    }

    private fun finishAfterDelay() {
        // Holds the calling thread for 500 ms, then emits on the subject behind landscapeStream.
        runBlocking {
            delay(500)
            lockLandscapeOrientationSubject.onNext(Unit)
        }
    }
}
