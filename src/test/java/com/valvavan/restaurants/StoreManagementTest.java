/*
 * Robolectric tests of the store management screen. @Before opens it from the board's drawer and
 * waits until the Chapinero row is shown. Each test acts through the views, then polls two things:
 * the fake backend's recorded requests, as "METHOD path body" strings, and its JSON state. In that
 * state stores[0] is Chapinero (id 2001, active) and stores[1] is Usaquén (id 2002, suspended).
 * After a change lands, later() moves the clock forward so the screen's delayed reload runs before
 * its counters are checked.
 */
package com.valvavan.restaurants;

import static com.valvavan.restaurants.MenuTest.buttons;
import static com.valvavan.restaurants.MenuTest.dialog;
import static com.valvavan.restaurants.MenuTest.idle;
import static com.valvavan.restaurants.MenuTest.radios;
import static com.valvavan.restaurants.MenuTest.viewWithText;
import static com.valvavan.restaurants.MenuTest.views;
import static com.valvavan.restaurants.MenuTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.schedules.dialogs.ExtendedSchedulesDialog;
import com.google.gson.JsonObject;
import com.valvavan.restaurants.presentation.screens.store_management.view.StoreManagementActivity;
import dialogs.SuspensionAlertDialog;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Store management from the board's side menu: status filters, search, turning stores on and off, unsuspending, extending hours. */
@RunWith(RobolectricTestRunner.class)
public class StoreManagementTest {
    /**
     * The display names must match the backend fixture exactly, since rows are found by their
     * text.
     */
    private static final String CHAPINERO = "La Cocina de Ana - Chapinero";
    private static final String USAQUEN = "La Cocina de Ana - Usaquén";
    private final AppRunner runner = new AppRunner();

    @Before
    public void openScreen() throws Exception {
        MenuTest.openBoard(runner);
        MenuTest.openFromDrawer(runner, R.id.menu_management, StoreManagementActivity.class, StoreManagementActivity.class);
        waitFor(runner, CHAPINERO);
    }

    @After
    public void stop() throws Exception {
        runner.stop();
    }

    /**
     * This is read on every call because runner.current can change between steps.
     */
    private View root() {
        return runner.current.getWindow().getDecorView();
    }

    /**
     * It counts exact matches among the screen's texts, so 0 means the row is gone and 1 also
     * rules out a duplicated row.
     */
    private int shown(String text) {
        return Collections.frequency(runner.texts(), text);
    }

    /**
     * A store row's control (binding_5: turn on/off, binding_8: extend today's hours), after checking its word; looked up
     * again for up to 20 s while the list, refreshed, rebinds its rows.
     */
    private View rowControl(String store, int id, String word) {
        // The value is held in a one-slot array because the retried lambda can only capture
        // effectively final locals.
        View[] control = {null};
        AppRunner.waitUntil(() -> {
            // The store name's parent is taken as the row. It is looked up again on each try
            // because rebinding can replace the row's views.
            control[0] = ((View) viewWithText(root(), store).getParent()).findViewById(id);
            assertNotNull(word + " in the row of " + store + "; it shows " + AppRunner.texts(control[0]), MenuTest.textIn(control[0], word));
            // A height above zero means the control has been laid out, not just inflated.
            assertTrue(word + " in the row of " + store + " is tappable", control[0].hasOnClickListeners() && control[0].getHeight() > 0);
        });
        return control[0];
    }

    /**
     * This is the backend's live state, so edits made here before a tap change what the backend
     * answers.
     */
    private JsonObject store(int index) {
        return runner.backend.state().getAsJsonArray("partners").get(0).getAsJsonObject()
                .getAsJsonArray("stores").get(index).getAsJsonObject();
    }

    /** Lets time pass, as the screen waits before it reloads the stores. */
    private void later(int seconds) throws Exception {
        // idleFor runs whatever the main looper had scheduled within that span, such as the
        // delayed reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        idle(20);
    }

    @Test
    public void statusFiltersAndSearchKeepTheRightStores() throws Exception {
        // The label carries the count "1" because the fixture has exactly one active store.
        runner.tap(viewWithText(root(), runner.app.getString(R.string.store_management_active, "1")));
        AppRunner.waitFor(() -> shown(CHAPINERO) == 1 && shown(USAQUEN) == 0, 20000); // the filter's stores come from the backend
        assertEquals(1, shown(CHAPINERO));
        assertEquals(0, shown(USAQUEN));
        runner.tap(viewWithText(root(), runner.app.getString(R.string.store_management_suspend, "1")));
        AppRunner.waitFor(() -> shown(CHAPINERO) == 0 && shown(USAQUEN) == 1, 20000);
        assertEquals(0, shown(CHAPINERO));
        assertEquals(1, shown(USAQUEN));

        EditText search = root().findViewById(R.id.binding_4);
        assertEquals(runner.app.getString(R.string.store_management_search_hint), search.getHint().toString());
        search.setText("Usaquén");
        // Text changes do not filter right away. One second must pass first.
        later(1);
        AppRunner.waitFor(() -> shown(CHAPINERO) == 0 && shown(USAQUEN) == 1, 20000);
        assertEquals(0, shown(CHAPINERO));
        assertEquals(1, shown(USAQUEN));
        // The test expects both stores back once the query is cleared, even though the suspended
        // filter was the last one tapped.
        search.setText("");
        later(1);
        AppRunner.waitFor(() -> shown(CHAPINERO) == 1 && shown(USAQUEN) == 1, 20000);
        assertEquals(1, shown(CHAPINERO));
        assertEquals(1, shown(USAQUEN));
    }

    @Test
    public void turningAStoreOffAndOnReachesTheBackend() throws Exception {
        // While a store is active its switch reads as the inactive-store action. The tap should
        // send enabled:false for id 2001 alone.
        runner.tap(rowControl(CHAPINERO, R.id.binding_5, runner.app.getString(R.string.store_management_inactive_store)));
        AppRunner.waitFor(() -> "INACTIVE".equals(store(0).get("status").getAsString()), 20000); // once the request has landed
        assertTrue(runner.backend.requests().toString(), runner.backend.requests().contains(
                "PUT /api/rs-aliados-gateway/groot/partners/switch-stores/enabled/deactivate {\"store_ids\":[2001],\"enabled\":false}"));
        assertEquals("INACTIVE", store(0).get("status").getAsString());
        // Four seconds cover the screen's wait before reloading, after which the deactivated
        // counter must read 1.
        later(4);
        waitFor(runner, runner.app.getString(R.string.store_management_deactivated, "1"));

        runner.tap(rowControl(CHAPINERO, R.id.binding_5, runner.app.getString(R.string.store_status_turn_on_store)));
        AppRunner.waitFor(() -> "ACTIVE".equals(store(0).get("status").getAsString()), 20000);
        assertTrue(runner.backend.requests().toString(), runner.backend.requests().contains(
                "PUT /api/rs-aliados-gateway/groot/partners/switch-stores/enabled/deactivate {\"store_ids\":[2001],\"enabled\":true}"));
        assertEquals("ACTIVE", store(0).get("status").getAsString());
    }

    @Test
    public void turningAllStoresOffAndOn() throws Exception {
        // binding_1 switches every store at once. Its label says turn off while stores are on.
        View toggleAll = root().findViewById(R.id.binding_1);
        assertNotNull(viewWithText(toggleAll, runner.app.getString(R.string.store_management_turn_off)));
        runner.tap(toggleAll);
        idle(10);
        DialogFragment turnOff = dialog(runner, dialogs.ProductSoldOutDialog.class);
        // The second choice is 24 hours, which reaches the backend as deactivate_minutes 1440 (24
        // × 60).
        runner.tap(radios(turnOff).get(1)); // for 24 hours
        runner.tap(buttons(turnOff).get(1)); // apply
        AppRunner.waitFor(() -> "INACTIVE".equals(store(0).get("status").getAsString()), 20000); // once the request has landed
        assertTrue(runner.backend.requests().toString(), runner.backend.requests().contains(
                "PUT /api/rs-aliados-gateway/groot/partners/state {\"state\":false,\"deactivate_minutes\":1440}"));
        assertEquals("INACTIVE", store(0).get("status").getAsString());
        later(4);
        waitFor(runner, runner.app.getString(R.string.store_management_turn_all_on));

        // Turning everything back on opens no dialog, so the test only lets the request and the
        // reload run.
        runner.tap(toggleAll);
        idle(20);
        later(4);
        AppRunner.waitFor(() -> "ACTIVE".equals(store(0).get("status").getAsString()), 20000);
        assertEquals("ACTIVE", store(0).get("status").getAsString());
        waitFor(runner, runner.app.getString(R.string.store_management_turn_off));
    }

    @Test
    public void aSuspendedStoreShowsItsSuspensionAndIsUnsuspendedByTap() throws Exception {
        // Usaquén is suspended. Tapping its turn-on switch opens the suspension details instead of
        // sending a request.
        runner.tap(rowControl(USAQUEN, R.id.binding_5, runner.app.getString(R.string.store_status_turn_on_store)));
        idle(20);
        DialogFragment details = dialog(runner, SuspensionAlertDialog.class);
        View window = details.getDialog().getWindow().getDecorView();
        // The reason text comes from the fixture's suspension data.
        assertNotNull(viewWithText(window, "Too many refused orders"));
        View activate = window.findViewById(R.id.binding_6);
        assertNotNull(viewWithText(activate, runner.app.getString(R.string.store_alert_activate)));

        runner.tap(activate);
        AppRunner.waitFor(() -> !details.isAdded(), 20000); // it closes once the backend has unsuspended the store
        assertTrue(runner.backend.requests().toString(), runner.backend.requests().stream().anyMatch(r ->
                r.startsWith("POST /api/rs-aliados-gateway/rest-aliados-state-ms/unsuspended/store?store_id=2002")));
        // The backend drops the suspension field once the unsuspend request succeeds.
        assertFalse(store(1).has("suspension"));
        assertFalse("the details are still open", details.isAdded());
        later(4);
        // With Usaquén unsuspended both stores count as active, so the counter shows 2.
        waitFor(runner, runner.app.getString(R.string.store_management_active, "2"));
    }

    @Test
    public void aRefusedUnsuspensionKeepsTheDetailsOpenToTryAgain() throws Exception {
        // Setting can_unsuspend to false makes the fake backend refuse the request that follows.
        store(1).getAsJsonObject("suspension").addProperty("can_unsuspend", false);
        runner.tap(rowControl(USAQUEN, R.id.binding_5, runner.app.getString(R.string.store_status_turn_on_store)));
        idle(20);
        DialogFragment details = dialog(runner, SuspensionAlertDialog.class);
        View window = details.getDialog().getWindow().getDecorView();
        runner.tap(window.findViewById(R.id.binding_6));
        // The test waits for both the request and binding_8 turning GONE. The request alone could
        // be caught while the dialog is still loading.
        AppRunner.waitFor(() -> runner.backend.requests().stream().anyMatch(r -> r.contains("/unsuspended/store?store_id=2002"))
                && window.findViewById(R.id.binding_8).getVisibility() == View.GONE, 20000); // the refusal has come back
        assertTrue(runner.backend.requests().toString(), runner.backend.requests().stream().anyMatch(r -> r.contains("/unsuspended/store?store_id=2002")));
        assertTrue(store(1).has("suspension"));
        assertTrue(details.isAdded());
        assertEquals(View.VISIBLE, window.findViewById(R.id.binding_6).getVisibility());
        assertEquals(View.GONE, window.findViewById(R.id.binding_8).getVisibility()); // no longer loading
    }

    @Test
    public void extendingTodaysHoursFromAStoreRowReachesTheBackend() throws Exception {
        runner.tap(rowControl(CHAPINERO, R.id.binding_8, runner.app.getString(R.string.schedules_regular_extend_schedule)));
        idle(20);
        DialogFragment extended = dialog(runner, ExtendedSchedulesDialog.class);
        // views collects every RecyclerView in the dialog's tree into the list, and the first one
        // is taken as today's slots.
        RecyclerView slots = views(extended.getDialog().getWindow().getDecorView(), RecyclerView.class, new ArrayList<>()).get(0);
        AppRunner.waitUntil(() -> assertTrue("today's slots, from the backend; the dialog shows " + AppRunner.texts(slots.getRootView()), slots.getChildCount() > 0));
        // binding_6 in the last slot opens a time picker for that slot's time.
        runner.tap(slots.getChildAt(slots.getChildCount() - 1).findViewById(R.id.binding_6));
        TimePickerDialog picker = SchedulesTest.latestDialog(runner, TimePickerDialog.class);
        picker.updateTime(23, 59);
        runner.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        idle(5);
        runner.tap(buttons(extended).get(0)); // save
        AppRunner.waitFor(() -> !extended.isAdded(), 20000); // it closes once the backend has saved the hours
        // Either endpoint is accepted. The body must name store 2001 and the picked 23:59.
        assertTrue(runner.backend.requests().toString(), runner.backend.requests().stream().anyMatch(r ->
                (r.startsWith("POST /api/rs-aliados-gateway/special/schedules ") || r.startsWith("PUT /api/rs-aliados-gateway/groot/partners/schedules/holiday "))
                        && r.contains("\"store_id\":2001") && r.contains("\"23:59\"")));
        assertFalse("the dialog is still open", extended.isAdded());
    }
}
