/*
 * Robolectric tests that drive the orders board through the courier request sheets and the store
 * demand (saturation) windows, then check both what the screens show and what reached the fake
 * backend. Each test edits the backend's JSON state, logs in through board, and walks the sheets
 * with the view-tree helpers at the bottom. Those helpers find views by their visible text, hint
 * or content description, the way a user would. Waits go through waitFor and AppRunner.waitUntil,
 * which retry while the app runs, so the assertions after them read settled screens. Every helper
 * reaches the app through the one runner field, which is stopped after each test.
 */
package com.valvavan.restaurants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.gson.JsonElement;
import com.valvavan.restaurants.presentation.screens.notifications.model.SaturationState;
import com.valvavan.restaurants.presentation.screens.orders.kanban.view.activity.KanbanActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Courier (cargo) requests and store saturation. */
@RunWith(RobolectricTestRunner.class)
public class CargoTest {
    /**
     * JUnit makes a fresh instance of the class for each test, so each test gets its own runner;
     * every backend edit and screen lookup below goes through it.
     */
    private final AppRunner runner = new AppRunner();

    @After
    public void stop() throws Exception {
        // Runs after every test, including failed ones, so a test's app never outlives it.
        runner.stop();
    }

    /** Lets the app run until the condition holds, for up to 20 s; fails naming what it waited for and what the screen shows. */
    private void waitFor(String what, BooleanSupplier condition) throws Exception {
        OrdersTest.waitFor(runner, what, condition);
    }

    /** Lets background work, the main looper and frame callbacks (list layouts) run. */
    private void idle(int millis) throws Exception {
        // Makes millis / 50 steps of 50 ms and drops the remainder: idle(1000) makes 20 steps,
        // idle(300) makes 6, and idle(120) makes 2. A value under 50 makes no step at all.
        for (int i = 0; i < millis / 50; i++) {
            // Advancing the paused main looper's clock runs its posted and delayed messages. The
            // real sleep beside it gives background threads wall-clock time to finish and post
            // their results to that looper.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** Logs in a returning partner and lands on the orders board, once it has the stores its courier entry passes on. */
    private KanbanActivity board(String email, String password) throws Exception {
        SupportTest.restartComposeDispatcher();
        // Flags the partner with this email as logged in within the backend state, so the login
        // runs as a returning partner's. An email that matches no partner flags nobody.
        for (JsonElement p : runner.backend.state().getAsJsonArray("partners"))
            if (p.getAsJsonObject().get("email").getAsString().equals(email)) p.getAsJsonObject().addProperty("logged_in", true);
        runner.logInToBoard(email, password);
        // Fails here, with the screen's class, when login lands anywhere but the board, before the
        // cast below can throw.
        assertEquals(KanbanActivity.class, runner.current.getClass());
        KanbanActivity board = (KanbanActivity) runner.current;
        // The field is read by reflection, hence getDeclaredField and setAccessible below. If the
        // field is renamed, this throws NoSuchFieldException and every test that logs in fails.
        java.lang.reflect.Field stores = app.home.HomeViewModel.class.getDeclaredField("storesAvailable"); // the courier sheet acts only with them
        stores.setAccessible(true);
        waitFor("the board's courier stores", () -> {
            try {
                // Reads the flag from the nav header's view model on each poll, so the wait ends
                // only once that flag has turned true.
                return stores.getBoolean(board.viewModel.getNavHeaderViewModel());
            } catch (IllegalAccessException e) {
                // BooleanSupplier can't throw checked exceptions, so the reflective failure is
                // rethrown unchecked.
                throw new IllegalStateException(e);
            }
        });
        return board;
    }

    /**
     * Waits until a fragment of the type exists, then looks it up again and returns that instance.
     */
    private <T extends Fragment> T shown(Class<T> type) throws Exception {
        waitFor(type.getSimpleName(), () -> find(type) != null);
        return find(type);
    }

    /**
     * Searches only the top-level fragments of the current board's fragment manager and returns
     * the first match. Null means none is attached, which is what the tests wait for when a dialog
     * closes. The cast fails if runner.current is not a KanbanActivity.
     */
    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment f : ((KanbanActivity) runner.current).getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The bottom bar's "Courier services" entry, tapped; the courier sheet it opens. */
    private View courierServices() throws Exception {
        // The bottom bar entry is a Compose element, so it is tapped by its text through
        // SupportTest rather than through the view helpers below.
        SupportTest.tapCompose(runner.app.getString(R.string.cargo_services_title));
        return shown(app.cargo.CargoBottomSheet.class).getView();
    }

    /** The board's courier entry, then the sheet's "Request a courier"; the form, shown. */
    private View courierForm(KanbanActivity board) throws Exception {
        return requestForm(courierServices());
    }

    private View requestForm(View services) throws Exception {
        tap(services, R.string.cargo_request_courier);
        View sheet = shown(app.cargo.CargoBottomSheet2.class).getView();
        // The form is taken to be the parent of the textView_cargo_get_rt view, and its size tells
        // when it is laid out.
        View form = (View) sheet.findViewById(R.id.textView_cargo_get_rt).getParent();
        // A form that is shown but has zero height has not been laid out yet, and taps on its rows
        // would land on nothing.
        waitFor("the courier form", () -> form.isShown() && form.getHeight() > 0);
        assertTrue(form.isShown() && form.getHeight() > 0);
        return form;
    }

    /** Fills the courier form as the user does: store, customer, phone, the address searched and picked, detail, value. */
    private void fillForm(View form, String search) throws Exception {
        // Selects spinner position 1, not 0. The tests show which store that is: 2001 with the
        // seeded stores, and 2002 when only the second store can request couriers or when its name
        // sorts first.
        find(form, android.widget.Spinner.class).setSelection(1);
        input(form, R.string.cargo_client_name).setText("Ana Diaz");
        input(form, R.string.cargo_client_phone).setText("3001234567");
        // Tapping the address field opens the address search sheet; the address comes from there
        // rather than from typing.
        tap(form, R.string.cargo_delivery_address);
        View search_ = shown(app.cargo.AddressSearchSheet.class).getView();
        find(search_, android.widget.EditText.class).setText(search);
        // all() is evaluated again on each poll, so a suggestion list that appears late is still
        // found. The wait ends once its first RecyclerView holds at least one laid-out row.
        waitFor("suggestions for " + search, () -> all(search_, androidx.recyclerview.widget.RecyclerView.class).get(0).getChildCount() > 0);
        // The first row is the first suggestion in the order the backend returned them.
        runner.tap(find(search_, androidx.recyclerview.widget.RecyclerView.class).getChildAt(0)); // the first suggestion
        // Gives the picked suggestion a second to close the search sheet and reach the form before
        // the remaining fields are filled.
        idle(1000);
        input(form, R.string.cargo_address_detail).setText("Apto 301");
        input(form, R.string.cargo_order_value).setText("25000");
        // Waits on the form's own view model flag, so callers that tap "check coverage" next don't
        // tap before the form is ready.
        waitFor("the form ready to check coverage", () -> find(app.cargo.CargoBottomSheet2.class).getViewModel().isReadyToValidate().get());
    }

    /**
     * Each recorded request reads as method, path, a space, then the JSON body. This keeps only
     * the coverage checks, in the order they were sent, so get(0) is the first check and size()
     * counts the checks.
     */
    private List<String> validations() {
        return runner.backend.requests().stream().filter(r -> r.startsWith("PUT /api/rs-aliados-gateway/orders/partner/status/cargo/validate "))
                .collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void requestingACourierShowsOneFormAtATime() throws Exception {
        courierForm(board("cocina@demo.example", "Cocina123"));
        List<String> shown = texts(find(app.cargo.CargoBottomSheet2.class).getView());
        // The pickup store label appearing exactly once means a single form is open; the message
        // lists the screen's texts when it fails.
        assertEquals(shown.toString(), 1, java.util.Collections.frequency(shown, runner.app.getString(R.string.cargo_pickup_store)));
        assertFalse(shown.contains(runner.app.getString(R.string.cargo_request_extra_courier)));
        assertFalse(shown.contains(runner.app.getString(R.string.cargo_your_requests))); // the menu rows stay in the courier services sheet
    }

    @Test
    @Config(qualifiers = "+land") // in landscape the bottom bar opens the courier sheet with its own menu
    public void aFailedCoverageCheckTellsTheUserAndItsCloseClosesIt() throws Exception {
        board("cocina@demo.example", "Cocina123");
        SupportTest.tapCompose(runner.app.getString(R.string.cargo_services_title));
        // In landscape the entry opens CargoBottomSheet2 directly. The marketplace courier row
        // there, with no marketplace order to check, leads to the coverage error.
        tap(shown(app.cargo.CargoBottomSheet2.class).getView(), R.string.cargo_marketplace_courier); // no marketplace order to check
        // A dialog has its own window, so its texts are searched from that window's decor view,
        // not from the activity's views.
        View error = shown(app.cargo.CargoErrorDialog.class).getDialog().getWindow().getDecorView();
        waitFor("the coverage error", () -> texts(error).contains(runner.app.getString(R.string.cargo_error_coverage)) && error.getWidth() > 0);
        assertTrue(texts(error).contains(runner.app.getString(R.string.cargo_error_coverage)));
        ArrayList<View> close = new ArrayList<>();
        // The close control is an icon, found by its content description rather than by text;
        // get(0) throws when none matches.
        error.findViewsWithText(close, runner.app.getString(R.string.close), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Asserts that the icon is laid out before it is tapped.
        assertTrue(close.get(0).getWidth() > 0);
        runner.tap(close.get(0));
        waitFor("the error to close", () -> find(app.cargo.CargoErrorDialog.class) == null);
        assertEquals(null, find(app.cargo.CargoErrorDialog.class));
    }

    @Test
    public void theCourierFormsBackReturnsToTheCourierServices() throws Exception {
        courierForm(board("cocina@demo.example", "Cocina123"));
        back(find(app.cargo.CargoBottomSheet2.class).getView());
        assertEquals(null, find(app.cargo.CargoBottomSheet2.class));
        // Only the form closes; the courier services sheet beneath it is still showing.
        assertTrue(find(app.cargo.CargoBottomSheet.class).getDialog().isShowing());
    }

    /** Taps the shown back icon; the courier form closes. */
    private void back(View sheet) throws Exception {
        ArrayList<View> back = new ArrayList<>();
        // The back control is an icon, found by its content description.
        sheet.findViewsWithText(back, runner.app.getString(R.string.cargo_back), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        runner.tap(back.get(0));
        waitFor("the courier form to close", () -> find(app.cargo.CargoBottomSheet2.class) == null);
    }

    @Test
    public void requestingACourierSendsItsPhoneAndValue() throws Exception {
        View form = courierForm(board("cocina@demo.example", "Cocina123"));
        View sheet = find(app.cargo.CargoBottomSheet2.class).getView();
        // Two full rounds of filling, checking and sending. The second round starts from the
        // services sheet again, which is why the form and sheet views are fetched anew: back
        // closes the form's fragment and requestForm opens a new one.
        for (int request = 0; request < 2; request++) {
            if (request > 0) { // back from the list to the courier services, and "Request a courier" again
                back(sheet);
                form = requestForm(find(app.cargo.CargoBottomSheet.class).getView());
                sheet = find(app.cargo.CargoBottomSheet2.class).getView();
            }
            fillForm(form, "calle 53");
            tap(form, R.string.cargo_check_coverage);
            waitFor("the coverage answer", () -> texts(find(app.cargo.CargoBottomSheet2.class).getView()).contains(runner.app.getString(R.string.cargo_coverage_granted)));
            // the coverage answer with its price, and the address the courier goes to
            assertTrue(texts(sheet).contains(runner.app.getString(R.string.cargo_coverage_granted)));
            // The price row reads as its label, a space, then the amount; only the label part is
            // fixed.
            assertTrue(texts(sheet).toString(), texts(sheet).stream().anyMatch(t -> t.startsWith(runner.app.getString(R.string.cargo_coverage_delivery_price) + " ")));
            // The address row holds exactly two texts: its label, then the full address of the
            // suggestion picked in fillForm.
            assertEquals(List.of(runner.app.getString(R.string.cargo_delivery_address), "Calle 53 # 13-40, Bogotá, Colombia"),
                    texts(sheet.findViewById(R.id.constraintLayout_cargo_coverage_delivery_address)));
            tap(sheet, R.string.cargo_send_request);
            // the request's success dialog, closed with its close icon
            View success = shown(app.cargo.CargoSuccessDialog.class).getDialog().getWindow().getDecorView();
            ArrayList<View> close = new ArrayList<>();
            success.findViewsWithText(close, runner.app.getString(R.string.close), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            waitFor("the success dialog's close icon", () -> close.get(0).isShown() && close.get(0).getWidth() > 0);
            assertTrue(close.get(0).isShown() && close.get(0).getWidth() > 0);
            runner.tap(close.get(0));
            waitFor("the success dialog to close", () -> find(app.cargo.CargoSuccessDialog.class) == null);
            assertEquals(null, find(app.cargo.CargoSuccessDialog.class));
        }
        // The first check's JSON carries store 2001 along with the phone and order value typed in
        // fillForm.
        assertTrue(validations().get(0), validations().get(0).contains("\"store_id\":2001") && validations().get(0).contains("\"phone\":\"3001234567\"")
                && validations().get(0).contains("\"total_value\":25000"));
        // The backend list holds the seeded order and then the two requests made by the loop, so
        // index 2 is the third entry.
        com.google.gson.JsonObject sent = runner.backend.state().getAsJsonArray("cargo_orders").get(2).getAsJsonObject();
        assertEquals("Calle 53 # 13-40, Bogotá, Colombia", sent.get("client_address").getAsString());
        assertEquals("Ana Diaz", sent.get("client_name").getAsString());
        assertEquals("3001234567", sent.get("phone").getAsString());
        // Read as a number, so a value sent as the string "25000" would fail here.
        assertEquals(25000, sent.get("total_value").getAsLong());
        // the store's requests listed with their states in words: the two new ones and the seeded one on its way
        waitFor("the store's requests", () -> java.util.Collections.frequency(texts(find(app.cargo.CargoBottomSheet2.class).getView()),
                runner.app.getString(R.string.order_item_search_delivery_boy)) == 2 && texts(find(app.cargo.CargoBottomSheet2.class).getView()).contains(runner.app.getString(R.string.cargo_rt_assigned)));
        List<String> listed = texts(sheet);
        // Exactly two searching texts: one for each new request. The seeded request shows the
        // assigned state instead.
        assertEquals(listed.toString(), 2, java.util.Collections.frequency(listed, runner.app.getString(R.string.order_item_search_delivery_boy)));
        assertTrue(listed.contains(runner.app.getString(R.string.cargo_rt_assigned)));
    }

    @Test
    public void aCheckOrRequestTheBackendRefusesTellsTheUser() throws Exception {
        View form = courierForm(board("cocina@demo.example", "Cocina123"));
        fillForm(form, "calle 53");
        // The state is changed after the form is filled, so the refusal comes from the backend's
        // check itself, not from the form's store list.
        com.google.gson.JsonObject store = runner.backend.state().getAsJsonArray("partners").get(0).getAsJsonObject().getAsJsonArray("stores").get(0).getAsJsonObject();
        store.addProperty("cargo_enabled", false); // the store can no longer request couriers: its check is refused
        tap(form, R.string.cargo_check_coverage);
        View checkError = shown(app.cargo.CargoErrorDialog.class).getDialog().getWindow().getDecorView();
        waitFor("the check's error", () -> texts(checkError).contains(runner.app.getString(R.string.cargo_error_coverage)));
        // Dismissed straight through the fragment; the close icon is covered by another test.
        find(app.cargo.CargoErrorDialog.class).dismiss();
        // Re-enabled so this second check succeeds and the send button appears.
        store.addProperty("cargo_enabled", true);
        tap(form, R.string.cargo_check_coverage);
        waitFor("the coverage answer", () -> texts(find(app.cargo.CargoBottomSheet2.class).getView()).contains(runner.app.getString(R.string.cargo_coverage_granted)));
        // Disabled between a granted check and the send, so only the create request is refused.
        store.addProperty("cargo_enabled", false); // and now its request is refused
        tap(find(app.cargo.CargoBottomSheet2.class).getView(), R.string.cargo_send_request);
        View error = shown(app.cargo.CargoErrorDialog.class).getDialog().getWindow().getDecorView();
        waitFor("the request's error", () -> texts(error).contains(runner.app.getString(R.string.cargo_error_create_order)));
    }

    @Test
    public void theStorePickedInTheFormIsTheOneChecked() throws Exception {
        // The backend is changed before logging in, since board waits for the stores to be loaded
        // at login.
        onlyUsaquenRequestsCouriers();
        View form = courierForm(board("cocina@demo.example", "Cocina123"));
        fillForm(form, "calle 53");
        // The spinner's selected row, read as text, must name the second store.
        assertEquals("La Cocina de Ana - Usaquén", ((TextView) find(form, android.widget.Spinner.class).getSelectedView()).getText().toString());
        tap(form, R.string.cargo_check_coverage);
        // Exactly one check is recorded, and its body must carry store 2002.
        waitFor("the coverage check", () -> validations().size() == 1);
        assertTrue(validations().get(0), validations().get(0).contains("\"store_id\":2002"));
    }

    /** Chapinero, listed first, can't request couriers; Usaquén can. */
    private void onlyUsaquenRequestsCouriers() {
        // The first partner in the state is the one logged in with the kitchen email throughout
        // these tests.
        com.google.gson.JsonArray stores = runner.backend.state().getAsJsonArray("partners").get(0).getAsJsonObject().getAsJsonArray("stores");
        stores.get(0).getAsJsonObject().addProperty("cargo_enabled", false);
        stores.get(1).getAsJsonObject().addProperty("cargo_enabled", true);
    }

    @Test
    public void afterLeavingTheAppTheCourierFormStillSearchesAndChecks() throws Exception {
        View form = courierForm(board("cocina@demo.example", "Cocina123"));
        // The user leaves the app and comes back with the courier form open.
        MenuTest.leaveAndReturn(runner);
        // Lets the resumed screens settle before the form kept from before leaving is used again.
        idle(300);
        fillForm(form, "calle 53");
        tap(form, R.string.cargo_check_coverage);
        waitFor("the coverage answer", () -> texts(find(app.cargo.CargoBottomSheet2.class).getView()).contains(runner.app.getString(R.string.cargo_coverage_granted)));
        assertTrue(validations().get(0), validations().get(0).contains("\"store_id\":2001"));
    }

    @Test
    public void theStoresAreListedByNameAndThePickedOneIsChecked() throws Exception {
        // Renamed so that, sorted by name, it comes before the first store, while the backend
        // still lists it second. Spinner position 1 then shows it, and the check carries 2002.
        com.google.gson.JsonObject usaquen = runner.backend.state().getAsJsonArray("partners").get(0).getAsJsonObject().getAsJsonArray("stores").get(1).getAsJsonObject();
        usaquen.addProperty("cargo_enabled", true); // both stores can request couriers; the second one's name comes first
        usaquen.addProperty("name", "Ana's Kitchen - Usaquén");
        View form = courierForm(board("cocina@demo.example", "Cocina123"));
        fillForm(form, "calle 53");
        assertEquals("Ana's Kitchen - Usaquén", ((TextView) find(form, android.widget.Spinner.class).getSelectedView()).getText().toString());
        tap(form, R.string.cargo_check_coverage);
        waitFor("the coverage check", () -> validations().size() == 1);
        assertTrue(validations().get(0), validations().get(0).contains("\"store_id\":2002"));
    }

    @Test
    public void theRequestsFilteredByAStoreAreThatStores() throws Exception {
        onlyUsaquenRequestsCouriers(); // and has the request
        // The seeded request is moved to store 2002, so the filter below has a request to show.
        runner.backend.state().getAsJsonArray("cargo_orders").get(0).getAsJsonObject().addProperty("store_id", 2002);
        board("cocina@demo.example", "Cocina123");
        tap(courierServices(), R.string.cargo_your_requests);
        View sheet = shown(app.cargo.CargoBottomSheet2.class).getView();
        waitFor("the store's requests", () -> texts(sheet).contains(runner.app.getString(R.string.cargo_rt_assigned)));
        // The filter spinner is the first Spinner inside relative_spinner_filter_stores, kept
        // apart from any other spinner in the sheet.
        android.widget.Spinner filter = find(sheet.findViewById(R.id.relative_spinner_filter_stores), android.widget.Spinner.class);
        filter.setSelection(1); // Usaquén
        idle(1000);
        // Both must hold at once: the spinner reads Usaquén and the seeded request, which now
        // belongs to 2002, is still listed.
        waitFor("Usaquén's request", () -> "La Cocina de Ana - Usaquén".contentEquals(((TextView) filter.getSelectedView()).getText())
                && texts(sheet).contains(runner.app.getString(R.string.cargo_rt_assigned)));
        assertTrue(texts(sheet).contains(runner.app.getString(R.string.cargo_rt_assigned)));
    }

    @Test
    public void afterOneRequestAnAddressOutsideCoverageIsValidatedAgain() throws Exception {
        KanbanActivity board = board("cocina@demo.example", "Cocina123");
        View form = courierForm(board);
        fillForm(form, "calle 53");
        tap(form, R.string.cargo_check_coverage);
        // The first request waits a fixed second for the coverage answer instead of waiting for
        // its text.
        idle(1000);
        View sheet = find(app.cargo.CargoBottomSheet2.class).getView();
        tap(sheet, R.string.cargo_send_request);
        // The success dialog is only waited for, not closed; back below leaves the form with it.
        shown(app.cargo.CargoSuccessDialog.class);

        back(sheet);
        form = requestForm(find(app.cargo.CargoBottomSheet.class).getView());
        sheet = find(app.cargo.CargoBottomSheet2.class).getView();
        // This search picks a suggestion whose address the backend answers as out of coverage.
        fillForm(form, "medell");
        tap(form, R.string.cargo_check_coverage);
        // The count of 2 proves the second address went to the backend, rather than the first
        // request's coverage answer being reused.
        waitFor("the second coverage answer", () -> validations().size() == 2
                && texts(find(app.cargo.CargoBottomSheet2.class).getView()).contains(runner.app.getString(R.string.cargo_out_of_coverage_title)));
        assertEquals(2, validations().size());
        // The second check carries the newly picked address.
        assertTrue(validations().get(1), validations().get(1).contains("\"client_address\":\"Calle 10 # 40-20, Medellín, Colombia\""));
        assertTrue(texts(sheet).toString(), texts(sheet).contains(runner.app.getString(R.string.cargo_out_of_coverage_title)));
        assertFalse(texts(sheet).contains(runner.app.getString(R.string.cargo_coverage_granted)));
    }

    @Test
    public void cancellingARequestShowsItsCostAndReachesTheBackend() throws Exception {
        KanbanActivity board = board("cocina@demo.example", "Cocina123");
        tap(courierServices(), R.string.cargo_your_requests);
        View sheet = shown(app.cargo.CargoBottomSheet2.class).getView();
        tap(sheet, R.string.cargo_cancel_courier); // on the request's card
        View dialog = shown(app.cargo.CancelOrderCargoDialog.class).getDialog().getWindow().getDecorView();
        // The fee is read from the backend's config, so the expected text follows whatever value
        // is seeded there.
        long fee = runner.backend.state().getAsJsonObject("config").get("cancel_fee").getAsLong();
        // The cost text is the string resource formatted with the fee as its single argument.
        waitFor("the cancel cost", () -> texts(dialog).contains(runner.app.getString(R.string.cargo_cancel_order_cost, String.valueOf(fee))));
        assertTrue(texts(dialog).toString(), texts(dialog).contains(runner.app.getString(R.string.cargo_cancel_order_cost, String.valueOf(fee))));
        tap(dialog, R.string.cargo_cancel_courier);
        // Both the backend's order 0 status and the dialog's confirmation must change.
        waitFor("the courier cancelled", () -> "cancelled".equals(runner.backend.state().getAsJsonArray("cargo_orders").get(0).getAsJsonObject().get("status").getAsString())
                && texts(dialog).contains(runner.app.getString(R.string.cargo_courier_cancelled)));
        assertEquals("cancelled", runner.backend.state().getAsJsonArray("cargo_orders").get(0).getAsJsonObject().get("status").getAsString());
        assertTrue(texts(dialog).contains(runner.app.getString(R.string.cargo_courier_cancelled)));
        ArrayList<View> close = new ArrayList<>();
        // This dialog's close icon is described by cargo_close, not by the close string used by
        // the other dialogs.
        dialog.findViewsWithText(close, runner.app.getString(R.string.cargo_close), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        runner.tap(close.get(0));
        // The only request was the cancelled one, so the reloaded list must show its empty title
        // and no assigned request.
        waitFor("the requests loaded again", () -> texts(sheet).contains(runner.app.getString(R.string.cargo_current_orders_empty_title))
                && !texts(sheet).contains(runner.app.getString(R.string.cargo_rt_assigned)));
        // the list is loaded again: the cancelled request is gone
        assertTrue(texts(sheet).contains(runner.app.getString(R.string.cargo_current_orders_empty_title)));
        assertFalse(texts(sheet).contains(runner.app.getString(R.string.cargo_rt_assigned)));
    }

    @Test
    public void helpAndInformationRowsOpenTheirPages() throws Exception {
        KanbanActivity board = board("cocina@demo.example", "Cocina123");
        View sheet = courierServices();
        tap(sheet, R.string.cargo_help);
        // Each viewed call drains the intents started so far, so each assertion sees only the page
        // opened by the tap just before it.
        assertEquals("http://cargo-faq.example", viewed(board));
        tap(sheet, R.string.cargo_more_info);
        assertEquals("https://partners.example/cargo/home", viewed(board));

        // The form has its own help row, which opens the same help page as the services sheet.
        tap(courierForm(board), R.string.cargo_help); // the courier form's own help
        assertEquals("http://cargo-faq.example", viewed(board));
    }

    // ---- the screens as the user works them ----

    /** The address of the last page the board opened in a browser. */
    private static String viewed(android.app.Activity board) {
        // Stays null when no page was opened since the last call.
        String url = null;
        // getNextStartedActivity returns the queued intents one by one in start order. The loop
        // drains them all and keeps the data of the last ACTION_VIEW; intents of other actions are
        // discarded.
        for (android.content.Intent i; (i = shadowOf(board).getNextStartedActivity()) != null; )
            if (android.content.Intent.ACTION_VIEW.equals(i.getAction())) url = i.getDataString();
        return url;
    }

    /** Taps the view that reads (or, empty, hints) the given words: the view itself or the row holding it, once shown and taking taps. */
    private void tap(View root, int words) throws Exception {
        // Retried until a control with these words exists. On timeout the message names the words
        // and every text the window shows.
        AppRunner.waitUntil(() -> assertTrue(runner.app.getString(words) + " not shown as a control; the window shows " + texts(root), control(root, runner.app.getString(words)) != null));
        View view = control(root, runner.app.getString(words));
        // Checks visibility on the instance about to be tapped, which is looked up again after the
        // wait.
        assertTrue(view.getVisibility() == View.VISIBLE);
        runner.tap(view);
        // Gives the tapped control 300 ms to open its screen or start its request.
        idle(300);
    }

    /** The view that reads (or hints) the words, or the one holding it that takes taps; null while there is none. */
    private static View control(View root, String words) {
        // Climbs from the matched view through its parents to the first one with a click listener,
        // so a label inside a clickable row yields the row. It returns null when the words are not
        // found, or when no ancestor takes clicks before the parents stop being Views.
        View view = byWords(root, words);
        while (view != null && !view.hasOnClickListeners()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
        return view;
    }

    private static View byWords(View view, String words) {
        // A view that is INVISIBLE or GONE hides its whole subtree, so words under it are never
        // matched.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Matches the exact text, or the hint only while the text is empty. For example, the order
        // search field matches cargo_search_order while empty, but no longer once "70002" is
        // typed. The search is depth-first in child order, and the first match wins.
        if (view instanceof TextView && (words.contentEquals(((TextView) view).getText())
                || ((TextView) view).getText().length() == 0 && ((TextView) view).getHint() != null && words.contentEquals(((TextView) view).getHint()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byWords(((ViewGroup) view).getChildAt(i), words);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text input under the label that reads the given words, waited for up to 20 s. */
    private android.widget.EditText input(View root, int words) {
        // The list lets the retried lambda hand back its result. Nothing is added on a failed
        // pass, so found holds only matches from the pass that succeeded.
        List<android.widget.EditText> found = new ArrayList<>();
        AppRunner.waitUntil(() -> {
            for (com.google.android.material.textfield.TextInputLayout layout : all(root, com.google.android.material.textfield.TextInputLayout.class))
                if (layout.getVisibility() == View.VISIBLE && runner.app.getString(words).contentEquals(layout.getHint())) found.add(layout.getEditText());
            if (found.isEmpty()) throw new AssertionError(runner.app.getString(words) + " input not shown; the form shows " + texts(root));
        });
        return found.get(0);
    }

    /** The first view of the type under root, waited for up to 20 s. */
    private static <T extends View> T find(View root, Class<T> type) {
        // Waits until at least one view of the type exists under root, then returns the first in
        // depth-first order, root itself included.
        AppRunner.waitUntil(() -> assertFalse("no " + type.getSimpleName() + " in " + texts(root), all(root, type).isEmpty()));
        return all(root, type).get(0);
    }

    /**
     * Unlike texts and byWords, this collects views whatever their visibility.
     */
    private static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(all(((ViewGroup) view).getChildAt(i), type));
        return out;
    }

    /**
     * Collects non-empty texts of visible views in depth-first order. Typed input counts, since
     * EditText is a TextView, but hints are left out.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** Logs in the one-store partner, its store 2003 open at normal operation, and taps the header's demand badge; the window it opens. */
    private View demandLevels(Class<? extends androidx.fragment.app.DialogFragment> type) throws Exception {
        // Only the partner with this email is changed: open, with its first store active at
        // regular demand. The header badge then reads normal operation, and the window lists the
        // levels.
        for (JsonElement p : runner.backend.state().getAsJsonArray("partners"))
            if (p.getAsJsonObject().get("email").getAsString().equals("pizza@demo.example")) {
                p.getAsJsonObject().addProperty("state", "OPEN");
                com.google.gson.JsonObject store = p.getAsJsonObject().getAsJsonArray("stores").get(0).getAsJsonObject();
                store.addProperty("status", "ACTIVE");
                store.addProperty("saturation", "REGULAR_DEMAND");
            }
        board("pizza@demo.example", "Pizza123");
        // The high level's label stands for the loaded list of levels.
        return tapDemandBadge(type, R.string.saturation_high);
    }

    /** Taps the header's demand badge; the window it opens, once it shows the words (the store's levels or state, loaded). */
    private View tapDemandBadge(Class<? extends androidx.fragment.app.DialogFragment> type, int words) throws Exception {
        SupportTest.tapCompose(runner.app.getString(R.string.saturation_normal_operation)); // the header's demand badge, once the store's state is in
        View window = shown(type).getDialog().getWindow().getDecorView();
        // The words serve as the wait's description, so a timeout names the text that never
        // appeared.
        waitFor(runner.app.getString(words), () -> texts(window).contains(runner.app.getString(words)));
        return window;
    }

    @Test
    @Config(qualifiers = "+land") // a phone turned (or set) to landscape shows the levels in a dialog
    public void inLandscapeTheSaturationDialogListsTheStoresAndTheirLevels() throws Exception {
        List<String> shown = texts(demandLevels(dialogs.SaturationDialogFragment.class));
        assertTrue(shown.toString(), shown.contains("Pizzería Napoli"));
        // Each of the five level labels must be present in the dialog.
        for (int level : new int[] {R.string.saturation_normal_operation, R.string.saturation_low, R.string.saturation_high,
                R.string.saturation_super_high, R.string.saturation_fast_operation})
            assertTrue(shown.toString(), shown.contains(runner.app.getString(level)));
    }

    @Test
    public void theDemandSheetListsTheStoreOnceAndTellsOfItBeingClosedOnlyWhenItIs() throws Exception {
        List<String> shown = texts(demandLevels(dialogs.SaturationBottomSheet.class));
        // The store's name must appear exactly once, so a store listed twice fails here.
        assertEquals(shown.toString(), 1, java.util.Collections.frequency(shown, "Pizzería Napoli"));
        assertTrue(shown.toString(), shown.contains(runner.app.getString(R.string.saturation_high)));
        for (int closed : new int[] {R.string.store_management_closed_store_title, R.string.store_management_closed_store_description,
                R.string.store_status_turn_off_store})
            assertFalse(shown.toString(), shown.contains(runner.app.getString(closed)));

        // The store is turned off elsewhere; the header still shows its badge.
        runner.tap(find(dialogs.SaturationBottomSheet.class).getView().findViewById(R.id.binding_1)); // the sheet's close icon
        waitFor("the demand sheet to close", () -> find(dialogs.SaturationBottomSheet.class) == null);
        // Changed in the backend while the sheet is closed, so reopening it has to load the
        // store's state anew.
        runner.backend.state().getAsJsonArray("partners").get(1).getAsJsonObject().getAsJsonArray("stores").get(0).getAsJsonObject()
                .addProperty("status", "INACTIVE");
        // The reopened sheet is waited on until it shows the disabled title in place of the
        // levels.
        shown = texts(tapDemandBadge(dialogs.SaturationBottomSheet.class, R.string.store_management_disabled_store_title));
        assertTrue(shown.toString(), shown.contains(runner.app.getString(R.string.store_management_disabled_store_title)));
        assertTrue(shown.toString(), shown.contains(runner.app.getString(R.string.store_management_disabled_store_description)));
        assertFalse(shown.toString(), shown.contains(runner.app.getString(R.string.store_status_turn_off_store)));
        assertFalse(shown.toString(), shown.contains(runner.app.getString(R.string.saturation_high)));
    }

    @Test
    public void applyingASaturationReachesTheBackend() throws Exception {
        View window = demandLevels(dialogs.SaturationBottomSheet.class);
        // These runner taps go by visible text: the level row, then a value from each of its two
        // lists, then the confirm button.
        runner.tap(window, runner.app.getString(R.string.saturation_high)); // the high demand level's row
        runner.tap(window, "10 extra minutes"); // the rows of its lists
        runner.tap(window, "40 minutes");
        runner.tap(window, "OK");
        // The wait ends only when both hold: the sheet is gone and the header's view model holds
        // HIGH_DEMAND.
        waitFor("the high demand applied", () -> find(dialogs.SaturationBottomSheet.class) == null
                && ((KanbanActivity) runner.current).viewModel.getNavHeaderViewModel().getCurrentSaturation().get() == SaturationState.HIGH_DEMAND);
        // The exact request: store 2003, moving from regular to high demand, with a ttl of 40, the
        // minutes row tapped.
        assertTrue(runner.backend.requests().contains("POST /api/rs-aliados-gateway/groot/partners/stores/saturation/create-demand-history "
                + "{\"store_id\":2003,\"current_severity\":\"REGULAR_DEMAND\",\"next_severity\":\"HIGH_DEMAND\",\"ttl\":40}"));
        assertEquals(null, find(dialogs.SaturationBottomSheet.class));
        assertEquals(SaturationState.HIGH_DEMAND, ((KanbanActivity) runner.current).viewModel.getNavHeaderViewModel().getCurrentSaturation().get());
    }

    @Test
    public void theAddressSearchStillSearchesAfterThePhoneTurns() throws Exception {
        tap(courierForm(board("cocina@demo.example", "Cocina123")), R.string.cargo_delivery_address);
        shown(app.cargo.AddressSearchSheet.class);
        android.app.Activity turned = runner.current;
        // recreate destroys the board and builds a new one, which restores its fragments, the open
        // search sheet among them.
        turned.recreate(); // the phone turns: the board and its sheets are made again
        waitFor("the board made again", () -> turned.isDestroyed());
        // runner.current is pointed at the resumed new board, since every helper reads it; get()
        // throws if no KanbanActivity is resumed.
        runner.current = androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).stream().filter(a -> a instanceof KanbanActivity).findFirst().get();
        // The restored sheet is looked up in the new board's fragment manager, and its search must
        // still return suggestions.
        View search = shown(app.cargo.AddressSearchSheet.class).getView();
        find(search, android.widget.EditText.class).setText("calle 53");
        waitFor("suggestions for calle 53", () -> all(search, androidx.recyclerview.widget.RecyclerView.class).get(0).getChildCount() > 0);
    }

    @Test
    public void theRequestsSearchedByNumberStayFilteredWhenTheListLoadsAgain() throws Exception {
        // deepCopy keeps the added entry separate, so giving it a new order id leaves the seeded
        // entry unchanged.
        com.google.gson.JsonObject second = runner.backend.state().getAsJsonArray("cargo_orders").get(0).getAsJsonObject().deepCopy();
        second.addProperty("valvavan_order_id", 70002);
        runner.backend.state().getAsJsonArray("cargo_orders").add(second); // the store has two requests on their way
        board("cocina@demo.example", "Cocina123");
        tap(courierServices(), R.string.cargo_your_requests);
        View sheet = shown(app.cargo.CargoBottomSheet2.class).getView();
        String assigned = runner.app.getString(R.string.cargo_rt_assigned);
        waitFor("both requests", () -> java.util.Collections.frequency(texts(sheet), assigned) == 2);
        ((TextView) byWords(sheet, runner.app.getString(R.string.cargo_search_order))).setText("70002");
        waitFor("the searched request alone", () -> java.util.Collections.frequency(texts(sheet), assigned) == 1);
        // Counts the list loads made so far, so the wait below can tell when a newer load has
        // happened.
        long loads = runner.backend.requests().stream().filter(r -> r.startsWith("POST /api/rs-aliados-gateway/orders/partner/status/cargo/order-list ")).count();
        tap(sheet, R.string.cargo_cancel_courier); // its cancel dialog, closed keeping the courier: the list loads again
        tap(shown(app.cargo.CancelOrderCargoDialog.class).getDialog().getWindow().getDecorView(), R.string.cargo_keep_courier);
        // Waits for all of these together: the dialog gone, the view model not loading, a load
        // request newer than the count, an idle main looper, and no pending layout in the lists.
        // Together they mean the count below reads the settled, reloaded list.
        waitFor("the list loaded again", () -> find(app.cargo.CancelOrderCargoDialog.class) == null && !find(app.cargo.CargoBottomSheet2.class).getViewModel().isLoading().get()
                && runner.backend.requests().stream().filter(r -> r.startsWith("POST /api/rs-aliados-gateway/orders/partner/status/cargo/order-list ")).count() > loads
                && shadowOf(Looper.getMainLooper()).isIdle() && all(sheet, androidx.recyclerview.widget.RecyclerView.class).stream().noneMatch(r -> r.isLayoutRequested() || r.hasPendingAdapterUpdates()));
        // Still exactly one request after the reload, so the search by number has survived the
        // list loading again.
        assertEquals(texts(sheet).toString(), 1, java.util.Collections.frequency(texts(sheet), assigned));
    }
}
