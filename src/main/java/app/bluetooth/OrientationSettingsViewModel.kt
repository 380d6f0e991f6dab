/*
 * Mirrors the saved portrait and landscape preference flags into LiveData for a settings view and
 * forwards the user's lock and close actions as events. attach loads the flags, and each lock
 * action emits first and then rereads the preferences.
 */
package app.bluetooth

import androidx.lifecycle.MutableLiveData
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import app.data.model.AttachableViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class OrientationSettingsViewModel(private val prefsManager: PrefsManager) : AttachableViewModel {

    override fun attach() {
        refreshState()
    }

    private val closeDialogSubject: PublishSubject<Unit> = PublishSubject.create()
    private val lockPortraitOrientationSubject: PublishSubject<Unit> = PublishSubject.create()
    private val lockLandscapeOrientationSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Start with no value until attach or a lock action calls refreshState.
     */
    private val portraitLocked = MutableLiveData<Boolean>()
    private val landscapeLocked = MutableLiveData<Boolean>()


    fun closeDialogStream(): Observable<Unit> = closeDialogSubject.hide()

    override fun dispose() {
    }

    fun closeDialog() {
        closeDialogSubject.onNext(Unit)
    }

    fun lockPortraitStream(): Observable<Unit> = lockPortraitOrientationSubject.hide()
    fun lockLandscapeStream(): Observable<Unit> = lockLandscapeOrientationSubject.hide()

    /**
     * Preferences are reread right after onNext, so the LiveData reflects any change a subscriber
     * saved synchronously while handling the event.
     */
    fun lockPortrait() {
        lockPortraitOrientationSubject.onNext(Unit)
        refreshState()
    }

    fun lockLandscape() {
        lockLandscapeOrientationSubject.onNext(Unit)
        refreshState()
    }

    fun getPortraitLocked(): MutableLiveData<Boolean> {
        return portraitLocked
    }

    fun getLandscapeLocked(): MutableLiveData<Boolean> {
        return landscapeLocked
    }

    private fun refreshState() {
        // Setting value notifies observers even when the stored flag did not change.
        portraitLocked.value = prefsManager.getBoolean(PreferenceKeys.instance.isOrientationPortrait)
        landscapeLocked.value = prefsManager.getBoolean(PreferenceKeys.instance.isOrientationLandscape)
    }

}
