/*
 * Robolectric tests that start the app through an AppRunner and check where startup lands. With no
 * session the first settled screen must be login. When the backend's config demands a minimum app
 * version of 600, the splash must stay up and show the update dialog, and its positive button must
 * start a market intent for this package. Each test prepares the runner before calling launch, and
 * @After stops it.
 */
package com.valvavan.restaurants;

import static org.junit.Assert.assertEquals;

import com.valvavan.restaurants.presentation.screens.login.view.LoginActivity;
import com.valvavan.restaurants.presentation.screens.splash.view.SplashActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final AppRunner runner = new AppRunner();

    @After
    public void stop() throws Exception {
        runner.stop();
    }

    @Test
    public void withoutSessionTheAppLandsOnLogin() throws Exception {
        runner.stopAt = LoginActivity.class;
        runner.launch(10000);
        assertEquals(LoginActivity.class, runner.current.getClass());
    }

    @Test
    public void outdatedVersionAsksForTheUpdate() throws Exception {
        // The fake backend's config is edited before launch so that the splash already sees the
        // raised minimum version when it starts.
        runner.backend.state().getAsJsonObject("config").addProperty("min_app_version", 600);
        runner.launch(3000);
        assertEquals(SplashActivity.class, runner.current.getClass());
        // waitUntil retries the block until it stops throwing. The error message lists the
        // screen's texts, so a timeout shows what appeared instead of the dialog.
        AppRunner.waitUntil(() -> { if (org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() == null) throw new AssertionError("the update dialog; the screen shows " + runner.texts()); });
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(runner.app.getString(R.string.get_latest_version),
                org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        runner.tap(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // The positive button leaves the app. The test therefore checks the next started intent,
        // within 1000 ms, rather than a new activity.
        android.content.Intent store = runner.nextStarted(1000);
        assertEquals("market://details?id=com.valvavan.restaurants", store.getDataString());
    }
}
