/*
 * Drives the real app under Robolectric against the backend held by AppRunner, checking the
 * session from login to logout. Each test first shapes the backend's partner records (returning
 * marks a partner as seen before), logs in through the login screen and then works the board
 * through its drawer and dialogs. The main looper only advances while waitFor, quiet or started
 * pump it, so every step that expects the app to react goes through one of them. Assertions read
 * three things: the backend's request log (method, path and body per entry), its stored state, and
 * the app's shared preferences.
 */
package com.valvavan.restaurants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;
import com.valvavan.restaurants.presentation.screens.login.view.LoginActivity;
import com.valvavan.restaurants.presentation.screens.marketing.view.MarketingActivity;
import com.valvavan.restaurants.presentation.screens.onboarding.view.OnBoardingActivity;
import com.valvavan.restaurants.presentation.screens.orders.kanban.view.activity.KanbanActivity;
import dialogs.LogOutDialog;
import dialogs.LogoutReasonsDialog;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session: token refresh, logout, remembered credentials, first-login onboarding, marketing. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    /**
     * JUnit builds a new instance per test, so every test gets its own runner and backend, and no
     * state from one test reaches the next.
     */
    private final AppRunner runner = new AppRunner();

    /**
     * Runs after every test, failed ones included, so the runner is stopped even when an assertion
     * throws mid-flow.
     */
    @After
    public void stop() throws Exception {
        runner.stop();
    }

    /**
     * Reads the app's private preference group by name; the tests use it to check the tokens, the
     * remembered login, settings and country data the app stores there.
     */
    private SharedPreferences prefs(String group) {
        return runner.app.getSharedPreferences(group, Context.MODE_PRIVATE);
    }

    /** Lets the app run until the condition holds, for up to 20 s; fails naming what it waited for and what the screen shows. */
    private void waitFor(String what, BooleanSupplier condition) throws Exception {
        // The deadline is wall-clock time, because background work and the backend run on real
        // threads while the looper is pumped here.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs every task queued on the main looper so that posted UI updates and callbacks
            // take effect before the condition is read again.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The condition is checked once more after the loop, so a condition that became true on
        // the last pass still passes. On timeout, the message names the current screen and its
        // texts.
        assertTrue("waited 20 s for " + what + "; " + runner.current.getClass().getSimpleName() + " shows " + runner.texts(), condition.getAsBoolean());
    }

    /** Logs in from the login screen the app starts on and follows the app to the next screen. */
    private void logIn(String email, String password, boolean remember, Class<?> until) throws Exception {
        // Setting stopAt before launch tells the runner to halt on the login screen even when a
        // stored session could take it further.
        runner.stopAt = LoginActivity.class;
        runner.launch(10000);
        runner.fillLogin(1, email, password);
        // Ticking the remember option before the login tap is what makes the app keep the
        // credentials, which rememberedEmailIsShownOnTheNextLogin relies on.
        if (remember) runner.tap(runner.app.getString(R.string.login_remember_me));
        runner.tap(runner.app.getString(R.string.login_log_in));
        // Passes the raw Class to match followTo's parameter type. The assertion that follows
        // fails if the app settles on any other screen.
        runner.followTo((Class) until);
        assertEquals(until, runner.current.getClass());
    }

    /** Lets the board finish its start-up calls (a delayed state check among them). */
    private void quiet() throws Exception {
        // Starts at -1 so the first round always runs. A round pumps the looper 30 times at 50 ms
        // (about 1.5 s). It stops once a round ends with the same request count it began with, or
        // after 20 rounds. For example, counts 5, 7, 7 give two pumping rounds and then a stop.
        int seen = -1;
        for (int i = 0; i < 20 && seen != runner.backend.requests().size(); i++) {
            seen = runner.backend.requests().size();
            for (int j = 0; j < 30; j++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        }
    }

    /** Lets the app run until it starts the given activity (other screens it opens meanwhile are passed by). */
    private Intent started(Class<?> type, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity consumes the intent, so screens started on the way that are
            // not the wanted type are dropped. Only activities started from runner.current are
            // seen.
            Intent next = shadowOf(runner.current).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) return next;
            // Sleeps only when nothing was queued, so a burst of started intents is drained
            // without delay. Returns null when the time runs out with no match.
            if (next == null) Thread.sleep(50);
        }
        return null;
    }

    /** A partner who has used the app before (no first-login onboarding). */
    private void returning(String email) {
        // Sets logged_in on the partner record with the given email in the backend's state. Tests
        // that log in without this call, as the onboarding test does, get the first-login flow.
        for (JsonElement p : runner.backend.state().getAsJsonArray("partners"))
            if (p.getAsJsonObject().get("email").getAsString().equals(email)) p.getAsJsonObject().addProperty("logged_in", true);
    }

    private void drawer(int item) {
        NavigationView navigation = runner.current.findViewById(R.id.navigationView_menu);
        // Performs the menu item's action directly, without opening the drawer, as if the user had
        // chosen it.
        navigation.getMenu().performIdentifierAction(item, 0);
    }

    /**
     * Waits for the fragment to be added to the board and then looks it up again, because the
     * lambda's result is not kept.
     */
    private <T extends Fragment> T shown(Class<T> type) throws Exception {
        waitFor(type.getSimpleName(), () -> find(type) != null);
        return find(type);
    }

    private <T extends Fragment> T find(Class<T> type) {
        // Lists only the fragments added to the board's own fragment manager, not their child
        // fragments, and the cast fails unless the current screen is the board.
        for (Fragment f : ((KanbanActivity) runner.current).getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The board's logout: drawer item, the confirmation, a reason, submit. */
    private Intent logOutFromDrawer() throws Exception {
        drawer(R.id.menu_logout);
        LogOutDialog confirm = shown(LogOutDialog.class);
        // The fragment can be attached before its dialog exists or shows, so the tap waits for a
        // showing dialog window.
        waitFor("the logout confirmation", () -> confirm.getDialog() != null && confirm.getDialog().isShowing());
        runner.tap(confirm.getDialog().getWindow().getDecorView(), runner.app.getString(R.string.logout_sure));
        LogoutReasonsDialog reasons = shown(LogoutReasonsDialog.class);
        // The reasons are loaded before they can be picked, so the wait also needs the dialog's
        // view model to report that loading is done.
        waitFor("the logout reasons", () -> reasons.getDialog() != null && reasons.getDialog().isShowing() && !reasons.viewModel.getLoading().get());
        View window = reasons.getDialog().getWindow().getDecorView();
        runner.tap(window, "No staff");
        // After "No staff" is tapped, the chosen-reason label must be visible before leaving,
        // which proves the pick registered.
        assertTrue(AppRunner.find(window, TextView.class).stream().anyMatch(t -> t.isShown()
                && t.getText().toString().equals(runner.app.getString(R.string.logout_reason_chosen))));
        runner.tap(window, runner.app.getString(R.string.logout_leave));
        // Returns the login intent the app starts after logging out, or null if none comes within
        // 20000 ms.
        return started(LoginActivity.class, 20000);
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallRetried() throws Exception {
        returning("cocina@demo.example");
        logIn("cocina@demo.example", "Cocina123", false, KanbanActivity.class);
        // Lets the board's start-up requests finish, so none of them land in the slice of the
        // request log read below.
        quiet();
        String before = prefs("TOKENSPREFERENCES").getString("ACCESS_TOKEN", "");
        int from = runner.backend.requests().size();
        // Only the access tokens are expired; the refresh token stays valid, so the refresh call
        // is expected to succeed.
        runner.backend.expireAccessTokens();
        ((KanbanActivity) runner.current).viewModel.recheckSignIn();
        // Expects exactly three consecutive requests after the recheck: the profile call that
        // fails, the refresh, and the same profile call sent again.
        waitFor("the profile call, the token refresh and the retried call", () -> runner.backend.requests().size() >= from + 3);
        List<String> calls = runner.backend.requests().subList(from, from + 3);
        assertTrue(calls.get(0).startsWith("GET /api/rs-aliados-gateway/groot/partners/profile"));
        assertTrue(calls.get(1).startsWith("POST /api/auth/refresh_access_token"));
        assertTrue(calls.get(1).contains("\"refresh_token\""));
        // The retried call must match the first request entry exactly, so the retry repeats the
        // original method, path and query.
        assertEquals(calls.get(0), calls.get(2));
        String after = prefs("TOKENSPREFERENCES").getString("ACCESS_TOKEN", "");
        assertNotEquals(before, after);
        assertFalse(after.isEmpty());
        // With the refresh accepted, no login screen may start within 1000 ms.
        assertEquals(null, started(LoginActivity.class, 1000));
    }

    @Test
    public void failedRefreshLogsOutToLogin() throws Exception {
        returning("cocina@demo.example");
        logIn("cocina@demo.example", "Cocina123", false, KanbanActivity.class);
        quiet();
        // Replaces the stored refresh token; the test expects the backend to refuse a refresh with
        // this value. commit writes it synchronously, so the app reads it on its next refresh.
        prefs("TOKENSPREFERENCES").edit().putString("refreshToken", "revoked-elsewhere").commit();
        runner.backend.expireAccessTokens();
        ((KanbanActivity) runner.current).viewModel.recheckSignIn();
        assertTrue(started(LoginActivity.class, 20000) != null);
        // Finding the replaced value in some request proves the app sent the refresh token it
        // stored, not one it held elsewhere.
        assertTrue(runner.backend.requests().stream().anyMatch(r -> r.contains("revoked-elsewhere")));
        // After the failed refresh, the stored access token must be gone (an absent key also reads
        // as the empty default).
        assertEquals("", prefs("TOKENSPREFERENCES").getString("ACCESS_TOKEN", ""));
    }

    @Test
    public void logoutFromTheBoardReturnsToLogin() throws Exception {
        returning("cafe@demo.example");
        logIn("cafe@demo.example", "Cafe123", false, KanbanActivity.class);
        assertTrue(logOutFromDrawer() != null);
        assertTrue(runner.backend.requests().stream().anyMatch(r -> r.startsWith("GET /api/rs-aliados-gateway/groot/partners/logout?")));
        String sent = "";
        for (JsonElement p : runner.backend.state().getAsJsonArray("partners"))
            if (p.getAsJsonObject().get("email").getAsString().equals("cafe@demo.example")) sent = p.getAsJsonObject().get("last_logout").getAsString();
        assertTrue(sent, sent.contains("reasonText=No staff"));
        assertEquals("", prefs("TOKENSPREFERENCES").getString("ACCESS_TOKEN", ""));
    }

    @Test
    public void rememberedEmailIsShownOnTheNextLogin() throws Exception {
        returning("cafe@demo.example");
        logIn("cafe@demo.example", "Cafe123", true, KanbanActivity.class);
        // The stored password must not be the plain text, yet the login screen's view model
        // recovers Cafe123 from it on the next start.
        assertNotEquals("Cafe123", prefs("LOGINPREFERENCES").getString("PASSWORD", ""));
        // Opens the login intent that the logout produced, so the remembered values are loaded by
        // a fresh login screen.
        runner.start(logOutFromDrawer(), 3000);
        waitFor("the remembered email", () -> runner.texts().contains("cafe@demo.example"));
        assertTrue(runner.texts().contains("cafe@demo.example"));
        assertEquals("Cafe123", ((LoginActivity) runner.current).viewModel.getPassword().getValue());
    }

    @Test
    public void firstLoginShowsTheOnboardingOnce() throws Exception {
        logIn("cocina@demo.example", "Cocina123", false, KanbanActivity.class);
        // Skips queued intents until the onboarding one. If none comes within 5000 ms, next is
        // null when it reaches the start below.
        Intent next; // the board opens the notifications too; the onboarding is followed
        while ((next = runner.nextStarted(5000)) != null && !next.getComponent().getClassName().equals(OnBoardingActivity.class.getName())) { }
        // stopAt keeps the runner on the onboarding screen instead of following the app further.
        runner.stopAt = OnBoardingActivity.class;
        runner.start(next, 3000);
        waitFor("the first onboarding page", () -> runner.texts().contains("New orders show in the first column: accept each one with its cooking time."));
        assertTrue(runner.texts().contains(runner.app.getString(R.string.onboarding_start)));
        // The onboarding pages come from the backend's delivery-method flow, which must have been
        // requested.
        assertTrue(runner.backend.requests().stream().anyMatch(r -> r.contains("/on-boarding/flows/delivery-method")));
        OnBoardingActivity onboarding = (OnBoardingActivity) runner.current;
        runner.tap(runner.app.getString(R.string.onboarding_start));
        waitFor("the second onboarding page", () -> runner.texts().contains("Mark the order ready once it is packed; the courier picks it up at your store."));
        assertTrue(runner.texts().contains(runner.app.getString(R.string.onboarding_finish)));
        runner.tap(runner.app.getString(R.string.onboarding_finish));
        shadowOf(Looper.getMainLooper()).idle();
        // Finishing closes the onboarding activity. The flag read with default true must be stored
        // as false, so an absent key fails the check and the onboarding is not shown again.
        assertTrue(onboarding.isFinishing());
        assertFalse(prefs("SETTINGS").getBoolean("requiresOnBoardingDialog", true));
    }

    @Test
    public void storedSessionOpensTheBoardAndCompletesTheCountry() throws Exception {
        returning("cocina@demo.example");
        logIn("cocina@demo.example", "Cocina123", false, KanbanActivity.class);
        // Right after a fresh login, the country flag is not stored yet; the relaunch below has to
        // fill it in.
        assertEquals("", prefs("CITYSPREFERENCES").getString("flag", ""));
        int from = runner.backend.requests().size();
        runner.stopAt = KanbanActivity.class;
        // A second launch with stopAt on the board must land there straight from the stored
        // session.
        runner.launch(10000);
        assertEquals(KanbanActivity.class, runner.current.getClass());
        waitFor("the stored country's flag", () -> !prefs("CITYSPREFERENCES").getString("flag", "").isEmpty());
        assertEquals("https://images.example/countries/co.png", prefs("CITYSPREFERENCES").getString("flag", ""));
        List<String> calls = runner.backend.requests().subList(from, runner.backend.requests().size());
        // Taking the requests from the relaunch on, no login call may appear, while the country is
        // resolved from stored coordinates.
        assertFalse(calls.stream().anyMatch(r -> r.contains("/login")));
        assertTrue(calls.contains("GET /api/location/resolve-country?lat=4.676777000000&lng=-74.056748000000"));
    }

    @Test
    public void marketingOpensFromTheDrawer() throws Exception {
        returning("cocina@demo.example");
        logIn("cocina@demo.example", "Cocina123", false, KanbanActivity.class);
        drawer(R.id.menu_marketing);
        // The marketing drawer item starts MarketingActivity; the test starts that intent itself
        // and stops the runner there.
        Intent marketing = runner.nextStarted(5000);
        assertEquals(MarketingActivity.class.getName(), marketing.getComponent().getClassName());
        runner.stopAt = MarketingActivity.class;
        runner.start(marketing, 3000);
        assertTrue(runner.texts().contains(runner.app.getString(R.string.marketing_title)));
        runner.tap(runner.app.getString(R.string.marketing_open_portal));
        // The portal button must start an ACTION_VIEW intent for the partners address, which
        // Robolectric records instead of opening a browser.
        Intent portal = runner.nextStarted(3000);
        assertEquals(Intent.ACTION_VIEW, portal.getAction());
        assertEquals("https://partners.example", portal.getDataString());
    }
}
