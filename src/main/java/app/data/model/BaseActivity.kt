package app.data.model

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import app.resources.BatterySaverHelper
import app.resources.trackOrientation
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import org.json.JSONObject

/**
 * Abstract Base Activity class, with prepared orientation logic
 *
 * @see RecyclerViewBindings
 * @see PrefsManager
 */
abstract class BaseActivity : AppCompatActivity() {

    protected open val bindingVariable: Int = 22

    /* Background operational logic */

    lateinit var prefsManager: PrefsManager

    private var portraitLocked: Boolean = false
    private var landscapeLocked: Boolean = false

    /* Binding of the layout of the concrete activity
    *  @see ViewDataBinding
    * */
    protected abstract fun getBinding(): ViewDataBinding

    /**
     * Providing access to the View Model object
     * of an extended Activity sub-classing this Base class
     * @see AttachableViewModel
     */
    protected abstract fun getViewModel(): AttachableViewModel

    /* Lifecycle calls */

    val views = mutableMapOf<Int, View>()

    /**
     * Applies the orientation stored in the preferences
     * before the activity is created
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        // Runs before super.onCreate so the locked orientation is requested before the window is
        // set up; prefsManager must already be assigned here or the lateinit access throws.
        this.applyOrientation()
        super.onCreate(savedInstanceState)
        // Starts the binding with this activity's view model under bindingVariable, which defaults
        // to 22 and can be overridden by subclasses.
        RecyclerViewBindings.getBindItem().bind(getBinding(), getViewModel(), bindingVariable)
        // Needs prefsManager initialised, like applyOrientation above.
        BatterySaverHelper.saveBatterySaverState(this, prefsManager)
    }

    private fun applyOrientation() {

        // Both flags are read once per onCreate and cached, so isRotationAllowed reflects the
        // preferences as they were at creation.
        portraitLocked = prefsManager.getBoolean(PreferenceKeys.instance.isOrientationPortrait)
        landscapeLocked = prefsManager.getBoolean(PreferenceKeys.instance.isOrientationLandscape)

        // Portrait wins if both flags are set; if neither is set, requestedOrientation is left
        // untouched.
        when {
            (portraitLocked) -> lockPortrait()
            (landscapeLocked) -> lockLandscape()
        }
    }

    override fun onDestroy() {

        // Rebinds with a null view model and flushes it before super.onDestroy, so the layout
        // drops its reference to the view model while the activity still exists.
        RecyclerViewBindings.getBindItem().bind(getBinding(), null, bindingVariable)
        getBinding().executePendingBindings()
        super.onDestroy()
    }

    override fun onStart() = super.onStart()

    override fun onResume() = super.onResume()

    /* Orientation methods */

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Every configuration change, including rotation, reports the stored profile id; this
        // throws if the stored profile string is not valid JSON or has no "id".
        openCurrentUser()
    }

    /* State calls */
    /*
        * Return true if we are allowed to rotate or not
        * by polling the shared preferences
        */
    val isRotationAllowed: Boolean
        get() = !portraitLocked && !landscapeLocked
                && prefsManager.getBoolean(PreferenceKeys.instance.isUserRecentlyLoggedToSetOrientation)

    /**
     * Passes the id of the stored profile JSON to [trackOrientation]
     */
    fun openCurrentUser() {
        trackOrientation(
            JSONObject(prefsManager.getString(PreferenceKeys.instance.dataProfile)).get("id").toString()
        )
    }

    private fun lockPortrait() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun lockLandscape() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
}
