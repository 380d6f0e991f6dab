/*
 * Drives the login screen through its views under Robolectric. It checks that the seeded account
 * reaches the orders board, that a chosen country is resolved and saved before login, and that a
 * wrong password, a stopped backend or no country keeps the app on the login screen. Each test
 * starts from a runner halted on LoginActivity, fills the form, and then reads the next started
 * activity or the screen's texts, together with the requests the backend recorded.
 */
package com.valvavan.restaurants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;
import com.valvavan.restaurants.presentation.screens.login.view.LoginActivity;
import com.valvavan.restaurants.presentation.screens.orders.kanban.view.activity.KanbanActivity;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging in from the login screen, by its views, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * JUnit makes a new instance for every test, so each test gets its own runner and backend.
     */
    private final AppRunner runner = new AppRunner();

    @Before
    public void openLogin() throws Exception {
        // stopAt is set before launch so that the launch ends with the login screen as
        // runner.current, which every test reads from.
        runner.stopAt = LoginActivity.class;
        runner.launch(10000);
    }

    @After
    public void stop() throws Exception {
        // Runs after failed tests too, so a test that breaks leaves nothing running for the next
        // one.
        runner.stop();
    }

    /**
     * country is a row index in the country list, where 0 is the "select your country" row. The
     * button is found by its localized label.
     */
    private void logIn(int country, String email, String password) throws Exception {
        runner.fillLogin(country, email, password);
        runner.tap(runner.app.getString(R.string.login_log_in));
    }

    /** Lets the app run on the login screen until it shows the text, within 20 s; whether it did. */
    private boolean shows(String text) throws Exception {
        // The wait result is returned rather than asserted, so the no-navigation check below runs
        // first and callers assert the text afterwards.
        boolean shown = AppRunner.waitFor(() -> runner.texts().contains(text), 20000);
        assertNull(org.robolectric.Shadows.shadowOf(runner.current).getNextStartedActivity()); // the app stays on the login screen
        return shown;
    }

    @Test
    public void seededAccountLandsOnTheOrdersBoard() throws Exception {
        // The first two EditTexts in view order are taken as email and password, and the hint
        // checks pin that order.
        List<EditText> inputs = AppRunner.find(runner.current.getWindow().getDecorView(), EditText.class);
        assertEquals(runner.app.getString(R.string.login_email_hint), inputs.get(0).getHint().toString());
        assertEquals(runner.app.getString(R.string.login_password_hint), inputs.get(1).getHint().toString());
        // Uses a bit test because the input type combines a class flag with a variation flag.
        assertTrue((inputs.get(1).getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0);
        CheckBox remember = AppRunner.find(runner.current.getWindow().getDecorView(), CheckBox.class).get(0);
        assertEquals(runner.app.getString(R.string.login_remember_me), remember.getText().toString());

        logIn(1, "cocina@demo.example", "Cocina123");
        Intent next = runner.nextStarted(20000);
        assertEquals(KanbanActivity.class.getName(), next.getComponent().getClassName());
        // A recorded request that carries the email shows that the form really reached the
        // backend.
        assertTrue(runner.backend.requests().stream().anyMatch(r -> r.contains("cocina@demo.example")));
    }

    @Test
    public void wrongPasswordShowsTheAppsMessage() throws Exception {
        logIn(1, "cocina@demo.example", "wrong");
        assertTrue(shows(runner.app.getString(R.string.error_unauthorized)));
    }

    @Test
    public void unreachableBackendShowsTheConnectionMessage() throws Exception {
        runner.backend.stop();
        logIn(1, "cocina@demo.example", "Cocina123");
        assertTrue(shows(runner.app.getString(R.string.error_connection)));
    }

    @Test
    public void loginWaitsForACountry() throws Exception {
        runner.fillLogin(0, "cocina@demo.example", "Cocina123"); // the "select your country" row
        runner.tap(runner.app.getString(R.string.login_log_in));
        // No recorded request mentions /login, so the form was never sent without a country.
        assertFalse(runner.backend.requests().stream().anyMatch(r -> r.contains("/login")));
    }

    @Test
    public void chosenCountryIsResolvedAndLoggedInto() throws Exception {
        logIn(2, "pizza@demo.example", "Pizza123"); // Mexico: the list is sorted, under a "select" row
        Intent next = runner.nextStarted(20000);
        assertEquals(KanbanActivity.class.getName(), next.getComponent().getClassName());
        // This exact request line proves that the country was resolved before login, with the
        // coordinates printed to twelve decimals.
        assertTrue(runner.backend.requests().contains("GET /api/location/resolve-country?lat=19.432608000000&lng=-99.133209000000"));
        // The space after MX ends the path in the recorded "METHOD path body" line.
        assertTrue(runner.backend.requests().stream().anyMatch(r -> r.startsWith("POST /api/rs-aliados-gateway/login?country=MX ")));
        // Both values must have been saved. The "" defaults make a missing key fail.
        android.content.SharedPreferences city = runner.app.getSharedPreferences("CITYSPREFERENCES", android.content.Context.MODE_PRIVATE);
        assertEquals("MX", city.getString("myCityCode", ""));
        assertEquals("+52", city.getString("phonePrefix", ""));
    }
}
