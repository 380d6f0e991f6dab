/*
 * Drives the app under Robolectric through an AppRunner to check the Bluetooth printing path end
 * to end, plus the settings screens that control it. The @Before step grants permissions, enables
 * the shadow adapter, pairs one device and sends its socket's output into the `printed` buffer, so
 * every ticket the app writes can be read back as ISO-8859-1 text. Tests reach screens by logging
 * in and using the board's navigation menu, take the next started intent of the wanted activity
 * and start it through the runner. Background work gets time through settle and AppRunner.waitFor
 * polling. Stored choices are set or checked through named SharedPreferences, and a restart is
 * simulated by clearing AppComponentHolder's static graph fields.
 */
package com.valvavan.restaurants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import androidx.fragment.app.DialogFragment;
import app.di.AppComponentHolder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.firebase.messaging.RemoteMessage;
import com.valvavan.restaurants.presentation.fcm.ValvavanFirebaseMessagingService;
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order;
import com.valvavan.restaurants.presentation.screens.orders.detail.view.activity.OrderDetailActivity;
import com.valvavan.restaurants.presentation.screens.login.view.LoginActivity;
import com.valvavan.restaurants.presentation.screens.orders.kanban.view.activity.KanbanActivity;
import com.valvavan.restaurants.presentation.screens.settings.view.OrientationSettingsActivity;
import com.valvavan.restaurants.presentation.screens.settings.view.SettingsActivity;
import java.io.ByteArrayOutputStream;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.UUID;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;
import print.ticket.TicketPrinter;

/** Choosing a Bluetooth printer, printing tickets on it, and the settings screens around it. */
@RunWith(RobolectricTestRunner.class)
public class PrintTest {
    /**
     * The device rows and the connected message join the name and this address, so tests look for
     * "Kitchen printer 00:11:22:33:44:55".
     */
    private static final String PRINTER_ADDRESS = "00:11:22:33:44:55";
    /**
     * JUnit 4 makes a new instance for each test, so the runner and the `printed` buffer start
     * empty every time.
     */
    private final AppRunner runner = new AppRunner();
    /** What the app writes to the printer's socket. */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /**
     * Kept in a field so a test can switch Bluetooth off and on again in the middle, as the
     * unavailable-Bluetooth test does.
     */
    private BluetoothAdapter adapter;

    /** A paired printer on an enabled adapter, its socket's output captured, permissions held. */
    @Before
    public void pairPrinter() throws Exception {
        // Both the newer connect and scan permissions and the older Bluetooth and location ones
        // are granted, so no permission check in the app stops a test or asks the user.
        shadowOf((Application) runner.app).grantPermissions("android.permission.BLUETOOTH_CONNECT",
                "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        // The app finds this same default adapter, so enabling it and setting its bonded devices
        // here is what the app sees.
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance(PRINTER_ADDRESS);
        shadowOf(printer).setName("Kitchen printer");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        // Exactly one bonded device, so the settings list shows a single printer row.
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        // Robolectric hands every device the same socket: its remote device and output are set here.
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        // The field is private, so it is set by reflection; the name must match the platform
        // class's field or setup fails for every test.
        ReflectionHelpers.setField(socket, "mDevice", printer);
        // Only the write and flush methods are overridden, so the pipe is never connected: every
        // byte goes straight into `printed`, and flush has nothing to do.
        shadowOf(socket).setOutputStream(new PipedOutputStream() {
            @Override public void write(int b) { printed.write(b); }
            @Override public void write(byte[] b, int off, int len) { printed.write(b, off, len); }
            @Override public void flush() { }
        });
    }

    /**
     * Runs after every test, whether it passed or failed, so each test leaves nothing running for
     * the next one.
     */
    @After
    public void stop() throws Exception {
        runner.stop();
    }

    @Test
    public void choosingAPairedPrinterInSettingsStoresIt() throws Exception {
        openSettings();
        // The result is ignored here; the assert below reports the failure if the row never
        // appeared.
        AppRunner.waitFor(() -> runner.texts().contains("Kitchen printer " + PRINTER_ADDRESS), 20000);
        assertTrue(runner.texts().contains("Kitchen printer " + PRINTER_ADDRESS));

        choosePrinter(); // waits for "Connected to Kitchen printer 00:11:22:33:44:55"

        // Mode 0 is private mode; the empty default makes the assert fail when nothing was stored
        // under "device_address".
        assertEquals(PRINTER_ADDRESS, runner.app.getSharedPreferences("BLUETOOTHPREFERENCES", 0).getString("device_address", ""));
    }

    @Test
    public void printButtonOnOrderDetailSendsTheTicketToTheSavedPrinter() throws Exception {
        // commit writes synchronously, so the saved address is in place before the detail screen
        // reads it.
        runner.app.getSharedPreferences("BLUETOOTHPREFERENCES", 0).edit().putString("device_address", PRINTER_ADDRESS).commit();
        openOrderDetail(50001L);

        runner.tap(printAction()); // the print action in the title bar
        // Waits for the total line, which the later checks need, so a partly written ticket is not
        // checked.
        assertTrue(AppRunner.waitFor(() -> tickets().contains("Total to charge"), 20000));

        // ISO-8859-1 maps every byte to one character, so the ticket's bytes decode without loss
        // or replacement.
        String ticket = new String(printed.toByteArray(), StandardCharsets.ISO_8859_1);
        assertTrue(ticket, ticket.contains("Order 50001"));
        // The exact spacing is checked: the item column is padded, then a tab, then the
        // right-aligned price, so any change to the ticket's column widths breaks this line and
        // the total line.
        assertTrue(ticket, ticket.contains("2x Classic burger     \t   $36,000\n"));
        assertTrue(ticket, ticket.contains("2x Lemonade"));
        assertTrue(ticket, ticket.contains("Total to charge       \t   $59,500\n"));
    }

    @Test
    public void printingWithoutBluetoothOrSavedPrinterTellsTheUserAndOffersTheScan() throws Exception {
        // No printer address is saved in this test, so the second tap reaches the no-printer case.
        openOrderDetail(50001L);

        // With the adapter off, the first tap must stop at the unavailable message.
        shadowOf(adapter).setEnabled(false);
        runner.tap(printAction()); // the print action in the title bar
        AppRunner.waitFor(() -> runner.texts().contains(runner.app.getString(R.string.bluetooth_unavailable)), 20000);
        assertTrue(runner.texts().contains(runner.app.getString(R.string.bluetooth_unavailable)));

        shadowOf(adapter).setEnabled(true);
        runner.tap(printAction()); // the print action in the title bar
        assertTrue(AppRunner.waitFor(() -> runner.texts().contains(runner.app.getString(R.string.print_no_printers_prompt)), 20000));
        // Neither case may write anything to the socket.
        assertEquals(0, printed.size());

        runner.tap(find(runner.current.getWindow().getDecorView(), runner.app.getString(R.string.scan)));
        // started already throws when the settings screen is not started; this names the class it
        // found.
        assertEquals(SettingsActivity.class.getName(), started(SettingsActivity.class).getComponent().getClassName());
    }

    @Test
    public void printingTheSalesSummaryOnTheSavedPrinterEndsItsLoading() throws Exception {
        // The address is saved before login, so the summary prints on it without choosing a
        // printer first.
        runner.app.getSharedPreferences("BLUETOOTHPREFERENCES", 0).edit().putString("device_address", PRINTER_ADDRESS).commit();
        logIn();
        ((com.google.android.material.navigation.NavigationView) runner.current.findViewById(R.id.navigationView_menu)).getMenu()
                .performIdentifierAction(R.id.menu_store_sales_summary, 0);
        runner.stopAt = com.valvavan.restaurants.presentation.screens.summary.view.SummaryActivity.class;
        runner.start(started(com.valvavan.restaurants.presentation.screens.summary.view.SummaryActivity.class), 2000);
        app.report.PrintSummaryViewModel viewModel =
                ((com.valvavan.restaurants.presentation.screens.summary.view.SummaryActivity) runner.current).getSummaryViewModel();
        // Printing is only tried once sales are loaded and the first loading has ended, so the
        // loading flag checked later comes from the print.
        assertTrue(AppRunner.waitFor(() -> !viewModel.getFinishedSales().get().isEmpty() && !viewModel.getLoading().get(), 20000));

        View print = null;
        // Looks through all image views for the print content description; when several match, the
        // last one found is kept.
        for (android.widget.ImageView image : MenuTest.views(content(runner.current), android.widget.ImageView.class, new java.util.ArrayList<>())) {
            if (runner.app.getString(R.string.order_summary_print).contentEquals(String.valueOf(image.getContentDescription()))) print = image;
        }
        runner.tap(print);
        // Any byte written counts, since the summary's content is not checked here.
        assertTrue(AppRunner.waitFor(() -> printed.size() > 0, 20000)); // printed once the saved printer is connected
        // The loading flag must go back to false after printing.
        assertTrue("the summary still loads", AppRunner.waitFor(() -> !viewModel.getLoading().get(), 20000));
    }

    @Test
    public void portraitChosenInOrientationSettingsIsStoredAndApplied() throws Exception {
        openSettings();
        // setting returns the view with the words; its parent is the row that takes the tap.
        runner.tap((View) setting(R.string.settings_orientation).getParent()); // the orientation row
        runner.stopAt = OrientationSettingsActivity.class;
        runner.start(started(OrientationSettingsActivity.class), 2000);
        Activity[] created = new Activity[1];
        ((Application) runner.app).registerActivityLifecycleCallbacks(new CreatedActivities(created));

        runner.tap((View) setting(R.string.orientation_portrait).getParent()); // the portrait option
        DialogFragment confirm = MenuTest.dialog(runner, ui.orientation.ConfirmOrientationChangeDialog.class);
        // The dialog must also offer cancel; only apply is tapped.
        assertNotNull(find(confirm.getView(), runner.app.getString(R.string.cancel)));
        runner.tap(find(confirm.getView(), runner.app.getString(R.string.orientation_apply)));
        AppRunner.waitFor(() -> created[0] != null, 20000);

        assertTrue(runner.app.getSharedPreferences("ORIENTATIONPREFERENCES", 0).getBoolean("is_orientation_portrait", false));
        // Applying recreates the orientation screen itself, which is then asked to run in
        // portrait.
        assertEquals(OrientationSettingsActivity.class, created[0].getClass());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, created[0].getRequestedOrientation());
    }

    @Test
    public void autoAcceptOnThenOffLeavesAutoPrintToItsOwnSwitch() throws Exception {
        openSettings();

        runner.tap(setting(R.string.settings_auto_accept));
        // Each request is recorded as method, path and JSON body in one string, so the body's
        // enable flag tells the two calls apart.
        assertTrue(AppRunner.waitFor(() -> runner.backend.requests().contains("PUT /api/rs-aliados-gateway/groot/partners/auto-accept {\"enable\":true}"), 20000));
        // Lets the switch and the request finish before the next tap changes it again.
        settle(1000);
        runner.tap(setting(R.string.settings_auto_accept));
        assertTrue(AppRunner.waitFor(() -> runner.backend.requests().contains("PUT /api/rs-aliados-gateway/groot/partners/auto-accept {\"enable\":false}"), 20000));
        settle(1000);
        runner.tap(setting(R.string.settings_auto_print));
        settle(1000);

        // The fake backend's stored partner must end with auto-accept off after the on and off
        // calls.
        JsonElement partner = runner.backend.state().getAsJsonArray("partners").get(0);
        assertFalse(partner.getAsJsonObject().get("auto_accept").getAsBoolean());
        assertFalse(((CompoundButton) setting(R.string.settings_auto_accept)).isChecked());
        assertTrue(((CompoundButton) setting(R.string.settings_auto_print)).isChecked());
        // The auto-print switch must also reach the navigator's printing flag, not just the view.
        assertTrue(AppComponentHolder.appComponent().getNavigator().isPrintingEnabled());
    }

    @Test
    public void withAutoPrintOnACookingOrderPrintsByItselfOnce() throws Exception {
        // The board is kept so back can return to it after the settings change.
        Activity board = openSettings();
        choosePrinter();
        // The result is ignored; the assert below gives the failure with context.
        AppRunner.waitFor(() -> ((CompoundButton) setting(R.string.settings_auto_print)).isChecked(), 20000);
        assertTrue(((CompoundButton) setting(R.string.settings_auto_print)).isChecked()); // on with the printer connected
        back(board);

        // Two pushes give two reloads of the same orders, so a cooking order printed on every load
        // would show up twice.
        for (int i = 0; i < 2; i++) { // a new order is pushed twice: each time the board loads its orders again
            Bundle data = new Bundle();
            data.putString("event", "orders:newForStorekeeper");
            // Builds the messaging service and calls onMessageReceived directly with a data
            // bundle, as a received push would.
            Robolectric.buildService(ValvavanFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
            settle(3000);
        }

        assertTrue(AppRunner.waitFor(() -> tickets().contains("Order 50002"), 20000));
        String tickets = tickets();
        // Counts occurrences by splitting with limit -1, which keeps a trailing empty piece: "x
        // Order 50002 y" gives 2 pieces, so a count of 1, and the count stays right even when the
        // text ends with the order.
        assertEquals(tickets, 1, tickets.split("Order 50002", -1).length - 1); // the cooking order
        // Order 50001 is still new, not taken, so it is never auto-printed.
        assertFalse(tickets, tickets.contains("Order 50001")); // a new order, not taken
    }

    @Test
    public void afterARestartAutoPrintConnectsTheSavedPrinterAndPrintsACookingOrderOnce() throws Exception {
        // Starts from the stored session and settings as a fresh process would, with the printer
        // not yet connected.
        restartWithAutoPrint(PRINTER_ADDRESS);
        Bundle data = new Bundle(); // a pushed order: the board loads its orders again
        data.putString("event", "orders:newForStorekeeper");
        Robolectric.buildService(ValvavanFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        settle(3000);

        assertTrue(AppRunner.waitFor(() -> tickets().contains("Order 50002"), 20000));
        String tickets = tickets();
        // The saved printer is connected without the settings screen, and the cooking order prints
        // exactly once.
        assertEquals(tickets, 1, tickets.split("Order 50002", -1).length - 1);
    }

    @Test
    public void withAutoPrintOnButNoSavedPrinterACookingOrderStaysPending() throws Exception {
        // An empty address stands for no saved printer.
        restartWithAutoPrint("");

        // The pending state is stored as JSON text in the SETTINGS preferences; the order waits
        // with false until it can be printed.
        assertTrue(AppRunner.waitFor(() -> runner.app.getSharedPreferences("SETTINGS", 0).getString("ordersToPrintState", "").contains("\"50002\":false"), 20000));
        assertEquals(0, printed.size());
    }

    /** The checklist part of the ticket wraps a long product comment without losing characters. */
    @Test
    public void longChecklistCommentIsWrappedWithoutLosingCharacters() throws Exception {
        // Built from JSON so only the fields the ticket needs are set.
        Order order = new Gson().fromJson("{\"id\": 42, \"products\": [{\"name\": \"Soup\", \"units\": 1,"
                + " \"comments\": \"Please no onions and extra napkins\"}]}", Order.class);
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        // Called directly with an in-memory stream, so no activity or Bluetooth is involved.
        TicketPrinter.INSTANCE.printTicket(out, order, true, false, "CO");

        String ticket = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
        // "[ ]" plus 19 characters fills the first line with 22 characters, breaking inside "and";
        // the rest follows on a line indented four spaces, and every character of the comment is
        // still there.
        assertTrue(ticket, ticket.contains("[ ]Please no onions an\n    d extra napkins\n"));
    }

    private void logIn() throws Exception {
        // Every test logs in with the same demo account the fake backend accepts.
        runner.logInToBoard("cocina@demo.example", "Cocina123");
    }

    /**
     * An earlier run logged in (the session is stored) and turned auto-print on with the printer of this address (as
     * settings store them); then a new start of the app, as a new process: the dependency graph is built again and the
     * stored session opens the board.
     */
    private void restartWithAutoPrint(String printerAddress) throws Exception {
        // The first launch stops at the login screen so the session can be stored through a real
        // login.
        runner.stopAt = LoginActivity.class;
        runner.launch(10000);
        runner.fillLogin(1, "cocina@demo.example", "Cocina123");
        runner.tap(runner.app.getString(R.string.login_log_in));
        // Waits until the board starts, which means the login went through and the session is
        // stored.
        started(KanbanActivity.class);
        runner.app.getSharedPreferences("BLUETOOTHPREFERENCES", 0).edit().putString("device_address", printerAddress).commit();
        // Both preferences are written after login, as settings would leave them, so the second
        // start reads them.
        runner.app.getSharedPreferences("PROFILEPREFERENCES", 0).edit().putBoolean("autoPrint", true).commit();

        for (java.lang.reflect.Field field : AppComponentHolder.class.getDeclaredFields()) {
            // Modifiers are compared with ==, so only fields that are exactly private static
            // qualify, not private static final ones; nulling them makes the next access build the
            // dependency graph again.
            if (field.getModifiers() == (java.lang.reflect.Modifier.PRIVATE | java.lang.reflect.Modifier.STATIC) && field.getType().getName().startsWith("app.di.")) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
        runner.stopAt = KanbanActivity.class;
        // The second launch must open the board directly from the stored session, with no login
        // screen.
        runner.launch(10000);
        assertEquals(KanbanActivity.class, runner.current.getClass());
        // Gives the rebuilt graph time to load orders and try the saved printer.
        settle(3000);
    }

    /** From the orders board's menu, as the user opens it. */
    private Activity openSettings() throws Exception {
        logIn();
        // Kept before the settings screen starts so the caller can return to the board later.
        Activity board = runner.current;
        ((com.google.android.material.navigation.NavigationView) runner.current.findViewById(R.id.navigationView_menu)).getMenu()
                .performIdentifierAction(R.id.menu_settings, 0);
        runner.stopAt = SettingsActivity.class;
        // started skips other activities the board may start meanwhile; the runner then starts the
        // settings screen itself.
        runner.start(started(SettingsActivity.class), 2000);
        settle(1000);
        return board;
    }

    /** A tap on the order's card on the board. */
    private void openOrderDetail(long orderId) throws Exception {
        logIn();
        // Orders are matched by the "Order <id>" text on their card on the board.
        runner.tap(OrdersTest.row(runner.current.getWindow().getDecorView(), "Order " + orderId, true));
        runner.stopAt = OrderDetailActivity.class;
        runner.start(started(OrderDetailActivity.class), 3000);
        settle(1000);
    }

    /** The print action in the title bar, waited for up to 20 s. */
    private View printAction() {
        // The print item is looked up again on every poll, since the title bar may add it only
        // after the order loads.
        return AppRunner.waited("the print action", runner.current.getWindow().getDecorView(), () -> runner.current.findViewById(R.id.print));
    }

    /** The settings view that reads the given words. */
    private View setting(int words) {
        return find(content(runner.current), runner.app.getString(words));
    }

    /** Taps the paired printer in the settings' device list; waits until the app says it is connected. */
    private void choosePrinter() throws Exception {
        // Found by the same name and address text the list shows.
        View row = find(content(runner.current), "Kitchen printer " + PRINTER_ADDRESS);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        // The tap goes to the whole list item, the direct child of the RecyclerView, not to the
        // text inside it.
        runner.tap(row);
        // The socket connects on a background thread, which takes its own time on a busy machine.
        String connected = "Connected to Kitchen printer " + PRINTER_ADDRESS;
        boolean shown = AppRunner.waitFor(() -> runner.texts().contains(connected), 20000);
        // The failure message lists the screen's texts and the saved address ("none" when missing)
        // to show how far the connection got.
        assertTrue(runner.texts() + ", the saved printer: " + runner.app.getSharedPreferences("BLUETOOTHPREFERENCES", 0).getString("device_address", "none"), shown);
    }

    /** Leaves the current screen with the back key, back to the given one. */
    private void back(Activity previous) throws Exception {
        runner.current.onBackPressed();
        // The runner is pointed back by hand, so later lookups search the previous screen.
        runner.current = previous;
        settle(500);
    }

    private static View content(Activity activity) {
        // The first child of the content frame is the layout the activity set as its content.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The next activity of this class the app starts (the board may start others meanwhile). */
    private Intent started(Class<? extends Activity> type) throws Exception {
        // Up to 20 polls of 500 ms each, so about 10 s; intents for other activities are taken and
        // dropped.
        for (int i = 0; i < 20; i++) {
            Intent next = runner.nextStarted(500);
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        // Fails the test with the wanted class's simple name.
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /** What the app has written to the printer. */
    private String tickets() {
        // Decoded the same way as the ticket checks, one character per byte.
        return new String(printed.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    /** Lets background work, the main looper and frame callbacks (list layouts) run. */
    private void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Each round runs 50 ms of main-looper time and then sleeps 50 ms of real time for
            // background threads, so settle(1000) does about 20 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** The view under the given one that reads the text, waited for up to 20 s. */
    private static View find(View view, String text) {
        // Shares the text lookup with the menu tests.
        return MenuTest.viewWithText(view, text);
    }

    /**
     * Records the most recently created activity in a one-element array shared with the test,
     * which the test's wait lambda can read.
     */
    private static final class CreatedActivities implements Application.ActivityLifecycleCallbacks {
        private final Activity[] last;

        CreatedActivities(Activity[] last) {
            this.last = last;
        }

        /**
         * Only creation is recorded, so an activity that is recreated replaces the previous one.
         */
        @Override public void onActivityCreated(Activity activity, Bundle state) { last[0] = activity; }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }
}
