/*
 * Field injection for BaseActivity: injectPrefsManager writes the given PrefsManager straight into
 * the instance's prefsManager field and replaces any earlier value.
 */
package base;

import app.data.model.BaseActivity;
import com.valvavan.restaurants.preferences.PrefsManager;

/**
 * Sets the preferences every BaseActivity reads before its own onCreate.
 */
public final class BaseActivityInjector {
    public static void injectPrefsManager(BaseActivity instance, PrefsManager prefsManager) {
        instance.prefsManager = prefsManager;
    }
}
