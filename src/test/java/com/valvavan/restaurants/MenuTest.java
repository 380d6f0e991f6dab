/*
 * Drives the app under Robolectric through the store menu screens (the old menu reached from the
 * board's drawer, the new menu started directly) and the store status sheet, checking what the
 * screens show, what requests the runner's backend recorded and what its JSON state now holds.
 * Each test starts from the orders board through openBoard and is stopped afterwards. The static
 * view helpers walk a view tree to find views by exact text or by type, and poll until they appear
 * or fail with what the screen shows. The backend helpers reach products, toppings and categories
 * in the backend's state by store index, corridor and id.
 */
package com.valvavan.restaurants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.valvavan.restaurants.presentation.fcm.ValvavanFirebaseMessagingService;
import com.valvavan.restaurants.presentation.screens.orders.kanban.view.activity.KanbanActivity;
import com.valvavan.restaurants.presentation.screens.store_management.view.StoreManagementActivity;
import com.valvavan.restaurants.presentation.screens.store_menu.view.activity.StoreMenuActivity;
import com.valvavan.restaurants.presentation.screens.store_menu.view.activity.StoreMenuSelectorActivity;
import com.valvavan.restaurants.presentation.screens.store_menu_old.view.activity.OldStoreMenuActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Store menu availability and the store's status, reached from the orders board. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Path prefix of the menu requests the backend records; tests compare whole "METHOD path body"
     * strings built from it, e.g. "GET " + MENU + "2001?device=2" for store 2001's menu.
     */
    private static final String MENU = "/api/rs-aliados-gateway/groot/partners/proxy/menu/";
    /**
     * JUnit 4 makes a new instance of the class for each test method, so each test gets its own
     * runner and shares no screens with the others.
     */
    private final AppRunner runner = new AppRunner();

    @Before
    public void openBoard() throws Exception {
        // Uses the static overload, which takes the runner as a parameter and so doesn't depend on
        // this instance's field.
        openBoard(runner);
    }

    @After
    public void stop() throws Exception {
        // Runs after every test, whether it passed or failed, so the runner is stopped each time.
        runner.stop();
    }

    /** Logs the two-store account in and waits until the board shows its store's status. */
    static void openBoard(AppRunner runner) throws Exception {
        // Comes before the log-in because the status text waited for at the end of this method is
        // drawn by that header.
        SupportTest.restartComposeDispatcher(); // the header draws each new status
        // A device has an ANDROID_ID (the app logs events with it); Robolectric leaves it unset.
        Settings.Secure.putString(runner.app.getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
        // Logs in with the seeded account that owns two stores; the new menu's push test later
        // lists both.
        runner.logInToBoard("cocina@demo.example", "Cocina123");
        // The board's status line is the sign that it has loaded; every test starts only after it
        // shows.
        waitFor(runner, "Open and receiving orders");
    }

    /** Picks an entry of the board's side menu and follows the app to the given screen. */
    static Activity openFromDrawer(AppRunner runner, int item, Class<? extends Activity> started,
            Class<? extends Activity> screen) throws Exception {
        // The drawer is looked up on whatever screen is current, so this helper only works while
        // the board is shown.
        NavigationView drawer = runner.current.findViewById(R.id.navigationView_menu);
        // Runs the menu item's action directly, as if the entry were picked, without opening the
        // drawer on screen.
        drawer.getMenu().performIdentifierAction(item, 0);
        // The board may start other screens meanwhile (onboarding, notifications): left aside.
        Intent[] next = {null};
        // Each poll takes the next started intent off the shadow's queue; intents for other
        // classes are taken off and dropped, and polling stops once one for the expected class is
        // kept.
        AppRunner.waitFor(() -> {
            Intent intent = shadowOf(runner.current).getNextStartedActivity();
            if (intent != null && intent.getComponent().getClassName().equals(started.getName())) next[0] = intent;
            return next[0] != null;
        }, 20000);
        // If 20 s pass with no matching intent, the test fails naming the class it expected.
        assertNotNull("the drawer entry starts " + started.getSimpleName(), next[0]);
        runner.start(next[0], 0);
        // The started screen can hand on to another one (the selector leads on to the old menu),
        // so followTo moves on until the wanted screen is current, and the assert below checks
        // that.
        runner.followTo(screen);
        assertEquals(screen, runner.current.getClass());
        return runner.current;
    }

    static void idle(int times) throws InterruptedException {
        // Each round runs what is queued on the main looper, then sleeps 50 ms so work on other
        // threads can post its results back for the next round; idle(5) thus sleeps at least 250
        // ms.
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The user leaves the app and comes back to the same screen, nothing recreated: the screen stops and starts again. */
    static void leaveAndReturn(AppRunner runner) throws InterruptedException {
        // Calls the lifecycle methods in the platform's order for an activity brought back from
        // the background: pause, stop, then restart, start, resume, on the same instance without
        // recreating it.
        android.app.Instrumentation inst = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        inst.callActivityOnPause(runner.current);
        inst.callActivityOnStop(runner.current);
        inst.callActivityOnRestart(runner.current);
        inst.callActivityOnStart(runner.current);
        inst.callActivityOnResume(runner.current);
        // Lets the work posted by the restart and resume run before the caller taps anything.
        idle(5);
    }

    static void waitFor(AppRunner runner, String text) throws Exception {
        // runner.texts() is read again on each poll, so text that appears late is still seen.
        boolean shown = AppRunner.waitFor(() -> runner.texts().contains(text), 20000);
        // On failure the message lists every text shown, which tells what the screen held instead.
        assertTrue(text + " in " + runner.texts(), shown);
    }

    /** The view under the given one that reads the text, waited for up to 20 s; fails naming it and what shows. */
    static View viewWithText(View view, String text) {
        // textIn returns null until a view matches, so waited keeps polling until then or fails
        // with the description given here.
        return AppRunner.waited("a view reading " + text, view, () -> textIn(view, text));
    }

    /** The view under the given one that reads the text, as it is now, or null. */
    static View textIn(View view, String text) {
        // Matches the whole text exactly: "Burgers" does not match "Burgers (3)". Buttons and edit
        // texts are TextViews too, so they can match; the search is depth-first in child order and
        // the first match wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = textIn(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Null when no view under the given one reads the text.
        return null;
    }

    static <T extends View> List<T> views(View view, Class<T> type, List<T> out) {
        // Only the view's own visibility is checked, so a visible view under a hidden parent is
        // still collected; the order is depth-first in child order.
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), type, out);
        }
        // Returns the list it was given, so callers can build and use it in one expression.
        return out;
    }

    /** The shown view of the type under the given one at the index (0 the first), waited for up to 20 s; fails naming what shows. */
    static <T extends View> T view(View root, Class<T> type, int index) {
        // The list is cleared on each poll so that views found by an earlier poll are not counted
        // twice.
        List<T> found = new ArrayList<>();
        AppRunner.waitUntil(() -> {
            found.clear();
            // The index starts at 0, so the list must hold more than index views: index 1 needs at
            // least two; until then the poll throws and its message names what the root shows.
            if (views(root, type, found).size() <= index) throw new AssertionError("a " + type.getSimpleName() + " at index " + index + " under a view showing " + AppRunner.texts(root));
        });
        // The list holds the last poll's result, the one that had enough views.
        return found.get(index);
    }

    /** Lets the app run until the condition holds, for up to 20 s; fails naming what it waited for and what the screen shows. */
    private void waitFor(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Uses OrdersTest's wait with this test's runner.
        OrdersTest.waitFor(runner, what, condition);
    }

    /** The window of the shown dialog that reads the word, waited for up to 20 s. */
    private View shownDialog(String word) {
        // Among the dialogs Robolectric recorded as shown, keeps those still showing and takes the
        // first whose window has a view reading the word; the word may be a title or a button's
        // text. If none does, the error lists the screen's texts and each showing dialog's texts.
        View[] found = {null};
        AppRunner.waitUntil(() -> found[0] = ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).map(d -> d.getWindow().getDecorView())
                .filter(d -> textIn(d, word) != null).findFirst().orElseThrow(() -> new AssertionError("a dialog reading " + word + "; the screen shows " + runner.texts() + ", its dialogs "
                        + ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).map(d -> AppRunner.texts(d.getWindow().getDecorView())).toList())));
        return found[0];
    }

    /** The dialog of the type on the current screen, waited for up to 20 s. */
    static <T extends DialogFragment> T dialog(AppRunner runner, Class<T> type) {
        // The list is not cleared between polls: a poll that finds none leaves it empty, and the
        // wait ends on the first poll that adds any, so earlier polls add nothing to it.
        List<T> found = new ArrayList<>();
        AppRunner.waitUntil(() -> {
            // The current screen must be a FragmentActivity; the first fragment of the type, in
            // the fragment manager's order, is returned.
            for (Fragment fragment : ((FragmentActivity) runner.current).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment)) found.add(type.cast(fragment));
            }
            if (found.isEmpty()) throw new AssertionError(type.getSimpleName() + " is not shown; the screen shows " + runner.texts());
        });
        return found.get(0);
    }

    /** The buttons of a dialog's own layout (its radio buttons left out). */
    static List<Button> buttons(DialogFragment dialog) {
        // RadioButton is a subclass of Button, so the radios are collected too and removed below;
        // the rest keep layout order, so in the product shutdown dialog index 0 is "Turn off
        // product" and index 1 "Cancel".
        List<Button> buttons = views(dialog.getDialog().getWindow().getDecorView(), Button.class, new ArrayList<>());
        buttons.removeIf(button -> button instanceof RadioButton);
        return buttons;
    }

    static List<RadioButton> radios(DialogFragment dialog) {
        // In the product shutdown dialog these read, in order, "Only for today", "Until a date"
        // and "Until further notice".
        return views(dialog.getDialog().getWindow().getDecorView(), RadioButton.class, new ArrayList<>());
    }

    /** The backend's categories (corridors) of a store of the logged-in partner. */
    private com.google.gson.JsonArray corridors(int store) {
        // Goes down the backend's state: the first partner, its store at the given index (0 the
        // first), that store's menu and its corridors. Tests read it to check what the backend
        // recorded and, at times, edit it to change the server's menu during a test.
        return runner.backend.state().getAsJsonArray("partners").get(0).getAsJsonObject()
                .getAsJsonArray("stores").get(store).getAsJsonObject().getAsJsonObject("menu").getAsJsonArray("corridors");
    }

    private JsonObject product(int store, int product) {
        // Scans every corridor of the store in order and returns the first product with that id.
        for (var corridor : corridors(store)) {
            for (var p : corridor.getAsJsonObject().getAsJsonArray("products")) {
                if (p.getAsJsonObject().get("id").getAsInt() == product) return p.getAsJsonObject();
            }
        }
        // An id the store lacks fails the test here rather than giving null to the caller.
        throw new AssertionError("product " + product);
    }

    private void openMenuCategory(String category) throws Exception {
        // The drawer's store menu entry starts the selector, which leads on to the old menu.
        openFromDrawer(runner, R.id.menu_store_menu, StoreMenuSelectorActivity.class, OldStoreMenuActivity.class);
        waitFor(runner, category);
        // Taps the row holding the category's name, the text view's parent, rather than the text
        // view itself.
        runner.tap((View) viewWithText(runner.current.getWindow().getDecorView(), category).getParent());
    }

    private SwitchCompat switchOf(String productName) {
        // The product's name is found first; its switch must share the name's parent, and the
        // first visible one under it is taken. Category rows of the new menu work the same way, so
        // switchOf("Burgers") finds a category's switch.
        View name = viewWithText(runner.current.getWindow().getDecorView(), productName);
        return view((View) name.getParent(), SwitchCompat.class, 0);
    }

    @Test
    public void storeMenuFromTheDrawerListsTheSeededCategories() throws Exception {
        openFromDrawer(runner, R.id.menu_store_menu, StoreMenuSelectorActivity.class, OldStoreMenuActivity.class);
        waitFor(runner, "Burgers");
        List<String> texts = runner.texts();
        assertTrue(texts.toString(), texts.contains("Drinks"));
        assertTrue(texts.toString(), texts.contains("La Cocina de Ana - Chapinero"));
        // The selector loads store 2001's menu with the device query shown.
        assertTrue(runner.backend.requests().contains("GET " + MENU + "2001?device=2"));
    }

    @Test
    public void switchingAProductOffAndOnReachesTheBackend() throws Exception {
        openMenuCategory("Burgers");
        SwitchCompat available = switchOf("Classic burger");
        assertTrue(available.isChecked());

        runner.tap(available);
        // Switching a product off opens the shutdown dialog instead of sending the change straight
        // away.
        DialogFragment shutdown = dialog(runner, app.menu.dialog.ProductShutdownDialog.class);
        runner.tap(radios(shutdown).get(0)); // off for today
        runner.tap(buttons(shutdown).get(0)); // confirm
        // The dialog stays open until the backend answers, so waiting for it to close is waiting
        // for that answer.
        waitFor("the shutdown dialog to close on the backend's answer", () -> !shutdown.isVisible());
        // "Only for today" goes out as deactivation type DAILY for store 2001 and product 3001,
        // the Classic burger.
        assertTrue(runner.backend.requests().contains(
                "PUT " + MENU + "products/available/false {\"store_id\":2001,\"product_id\":3001,\"deactivation_type\":\"DAILY\"}"));
        assertFalse(product(0, 3001).get("is_available").getAsBoolean());
        assertFalse(available.isChecked());

        // Switching it back on sends the change at once, with no dialog, and the app shows the
        // turned-on message.
        runner.tap(available);
        waitFor(runner, runner.app.getString(R.string.store_menu_product_turned_on));
        assertTrue(runner.backend.requests().contains("PUT " + MENU + "products/available/true {\"store_id\":2001,\"product_id\":3001}"));
        assertTrue(product(0, 3001).get("is_available").getAsBoolean());
        assertTrue(available.isChecked());
    }

    @Test
    public void turningTheStoreOffAndOnFromTheBoard() throws Exception {
        // StoreStatusTest opens the board's status sheet and returns its view.
        View status = StoreStatusTest.openStatusSheet(runner);
        // The same binding_10 view both starts the turn-off here and turns the store back on later
        // in this test.
        runner.tap(status.findViewById(R.id.binding_10));
        DialogFragment turnOff = dialog(runner, dialogs.ProductSoldOutDialog.class);
        // Option 1 is 24 hours, which goes out as 24 × 60 = 1440 deactivate minutes.
        runner.tap(radios(turnOff).get(1)); // for 24 hours
        // In this dialog button 1 applies, unlike the product shutdown dialog, where button 0
        // confirms.
        runner.tap(buttons(turnOff).get(1)); // apply
        // The turn-on label shows once the app knows the store is off.
        waitFor(runner, runner.app.getString(R.string.store_status_turn_on_store));
        assertTrue(runner.backend.requests().contains(
                "PUT /api/rs-aliados-gateway/groot/partners/state {\"state\":false,\"deactivate_minutes\":1440}"));
        // The partner object is read once; the later check on its state sees the backend's change
        // after turning back on.
        JsonObject partner = runner.backend.state().getAsJsonArray("partners").get(0).getAsJsonObject();
        assertEquals("DEACTIVATED", partner.get("state").getAsString());
        assertTrue(runner.texts().contains("Open the store to receive orders"));

        // Turning the store back on takes no dialog.
        runner.tap(status.findViewById(R.id.binding_10));
        waitFor(runner, "Open and receiving orders");
        assertEquals("OPEN", partner.get("state").getAsString());
    }

    @Test
    public void switchingOffAProductTheMenuNoLongerHasLeavesItOn() throws Exception {
        openMenuCategory("Drinks");
        SwitchCompat lemonade = switchOf("Lemonade");
        // Meanwhile the product leaves the store's menu on the server.
        runner.backend.state().getAsJsonArray("partners").get(0).getAsJsonObject().getAsJsonArray("stores").get(0)
                .getAsJsonObject().getAsJsonObject("menu").getAsJsonArray("corridors").get(1).getAsJsonObject()
                .getAsJsonArray("products").remove(0);

        // The backend no longer has the product, so the turn-off is refused.
        runner.tap(lemonade);
        DialogFragment shutdown = dialog(runner, app.menu.dialog.ProductShutdownDialog.class);
        runner.tap(radios(shutdown).get(0));
        runner.tap(buttons(shutdown).get(0));
        // After the refusal the switch goes back on, and the dialog stays open, as asserted below.
        waitFor("Lemonade's switch back on after the backend's refusal", lemonade::isChecked);
        assertTrue(runner.backend.requests().contains(
                "PUT " + MENU + "products/available/false {\"store_id\":2001,\"product_id\":3003,\"deactivation_type\":\"DAILY\"}"));
        assertTrue(lemonade.isChecked());
        assertTrue(shutdown.isVisible());
    }

    @Test
    public void productsTurnedOffPushRemindsOnTheBoardAndOpensTheMenu() throws Exception {
        Bundle push = new Bundle();
        // The event name is the only field the push carries here.
        push.putString("event", "menu:products-menu-deactivated");
        // The service is built by Robolectric and handed the message directly, as if the push had
        // arrived.
        Robolectric.buildService(ValvavanFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));
        // The next time the app is opened, the board reminds of it.
        runner.stopAt = KanbanActivity.class;
        // The app is launched again and stops at the board, where the reminder shows.
        runner.launch(10000);
        // The disabled products of both stores show over the reminder.
        View list = dialog(runner, ze.DisabledProductsDialog.class).getDialog().getWindow().getDecorView();
        assertNotNull(viewWithText(list, "La Cocina de Ana - Chapinero"));
        assertNotNull(viewWithText(list, "La Cocina de Ana - Usaquén"));
        // The store name's parent holds that store's counts.
        View chapinero = (View) viewWithText(list, "La Cocina de Ana - Chapinero").getParent();
        // The count sits as the first child of the parent of the "products turned off" label; this
        // store shows one product off.
        assertEquals("1", ((TextView) ((ViewGroup) viewWithText(chapinero, runner.app.getString(R.string.store_menu_products_turned_off)).getParent()).getChildAt(0)).getText().toString());
        assertNotNull(viewWithText(chapinero, runner.app.getString(R.string.store_menu_toppings_turned_off)));
        // Choosing "later" leaves the list and shows the reminder dialog, which offers to go to
        // the menu.
        runner.tap(viewWithText(list, runner.app.getString(R.string.store_menu_items_off_later)));
        View reminder = shownDialog(runner.app.getString(R.string.store_menu_items_off_reminder));
        View goToMenu = viewWithText(reminder, runner.app.getString(R.string.store_menu_items_off_go_to_menu));

        runner.tap(goToMenu);
        // Going to the menu starts the new menu screen, not the old one.
        Intent menu = runner.nextStarted(5000);
        assertEquals(StoreMenuActivity.class.getName(), menu.getComponent().getClassName());
        runner.stopAt = StoreMenuActivity.class;
        runner.start(menu, 10000);
        waitFor(runner, "Products");
        assertTrue(runner.texts().contains("La Cocina de Ana - Chapinero"));
        // The new menu loads store 2001's mapped menu from the catalog path.
        assertTrue(runner.backend.requests().contains(
                "GET /api/rs-aliados-gateway/rs-catalog-gateway-v2/rs-catalog-core/v1/stores/2001/store-menu/mapped"));
    }

    private View rowOf(String text) {
        // The row is the parent of the text view reading the text.
        return (View) viewWithText(runner.current.getWindow().getDecorView(), text).getParent();
    }

    /** Picks an option of the shutdown dialog (0 today, 1 until a date three days on, 2 permanently) and confirms it. */
    private void turnOff(SwitchCompat available, int option) throws Exception {
        // Taps the switch, picks the option's radio, for option 1 picks a date three days on, then
        // confirms.
        runner.tap(available);
        DialogFragment shutdown = dialog(runner, app.menu.dialog.ProductShutdownDialog.class);
        runner.tap(radios(shutdown).get(option));
        if (option == 1) {
            View decor = shutdown.getDialog().getWindow().getDecorView();
            // The date button is the first visible ImageView in the dialog; its content
            // description is checked so that the right image is tapped.
            View dateButton = view(decor, android.widget.ImageView.class, 0);
            assertEquals(runner.app.getString(R.string.store_menu_shutdown_choose_date), dateButton.getContentDescription());
            runner.tap(dateButton);
            android.app.DatePickerDialog picker = (android.app.DatePickerDialog) dialog(runner, ui.datepicker.DatePickerFragment.class).getDialog();
            java.util.Calendar day = java.util.Calendar.getInstance();
            // Calendar.add rolls over month and year ends, so the 30th of a 30-day month gives the
            // 3rd of the next month.
            day.add(java.util.Calendar.DATE, 3);
            picker.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
            runner.tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
            // The dialog shows the picked date as yyyy-MM-dd in the default time zone.
            assertNotNull(viewWithText(decor, "Not available until " + new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime())));
        }
        // Button 0 confirms in this dialog.
        runner.tap(buttons(shutdown).get(0));
        // The dialog closes on the backend's answer, so later reads of the backend's state see the
        // change.
        waitFor("the shutdown dialog to close on the backend's answer", () -> !shutdown.isVisible());
    }

    @Test
    public void oldMenuProductOpensItsDetailAndTurnsAToppingOff() throws Exception {
        openMenuCategory("Burgers");
        // Tapping the product's row opens its detail, which loads the product's toppings.
        runner.tap(rowOf("Classic burger"));
        waitFor(runner, "Bacon");
        assertTrue(runner.texts().toString(), runner.texts().contains("Extra cheese"));
        // The old menu asks for product 3001's toppings in store 2001.
        assertTrue(runner.backend.requests().contains("GET " + MENU + "2001/products/3001/toppings"));

        turnOff(view(rowOf("Bacon"), SwitchCompat.class, 0), 0);
        // Bacon is the second topping of the product's first topping group.
        JsonObject bacon = product(0, 3001).getAsJsonArray("toppings").get(0).getAsJsonObject().getAsJsonArray("toppings").get(1).getAsJsonObject();
        assertFalse(bacon.toString(), bacon.get("activated").getAsBoolean());
    }

    @Test
    public void productsOffUntilADateAndPermanentlyShowInTheSoldOutList() throws Exception {
        openMenuCategory("Burgers");
        List<String> words = new ArrayList<>();
        runner.tap(switchOf("Classic burger"));
        DialogFragment shutdown = dialog(runner, app.menu.dialog.ProductShutdownDialog.class);
        for (RadioButton radio : radios(shutdown)) words.add(radio.getText().toString());
        for (Button button : buttons(shutdown)) words.add(button.getText().toString());
        assertEquals(List.of("Only for today", "Until a date", "Until further notice", "Turn off product", "Cancel"), words);
        // Button 1 cancels, so the dialog closes without a change before the real turn-offs.
        runner.tap(buttons(shutdown).get(1));

        turnOff(switchOf("Classic burger"), 1);
        // 3 × 86 400 000 ms is three days from now, formatted like the date turnOff picked.
        String until = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 3 * 86400000L));
        // "Until a date" goes out as deactivation type CUSTOM, with the chosen date stored as the
        // reactivation date.
        assertEquals("CUSTOM", product(0, 3001).get("deactivation_type").getAsString());
        assertTrue(product(0, 3001).toString(), product(0, 3001).get("out_of_stock_activation_date").getAsString().startsWith(until));
        turnOff(switchOf("Double burger"), 2);
        // "Until further notice" goes out as deactivation type PERMANENT.
        assertEquals("PERMANENT", product(0, 3002).get("deactivation_type").getAsString());

        // The sold-out list shows each product's name, the day it went off and until when.
        runner.current.onBackPressed();
        // Soda is already off in the seed, so with the two burgers turned off the entry counts 3;
        // the count is one of the texts in the entry's row.
        waitFor("the sold-out entry to count 3 products", () -> AppRunner.texts((View) textIn(runner.current.getWindow().getDecorView(),
                "products and toppings turned off").getParent()).contains("3"));
        runner.tap(rowOf("products and toppings turned off"));
        waitFor(runner, "Double burger");
        String today = java.time.LocalDate.now(java.time.ZoneId.of("America/Bogota")).toString(); // the stores' day (seed's zone)
        View classic = rowOf("Classic burger");
        // The Classic burger's row shows the day it went off and the chosen date, each with its
        // label.
        assertNotNull(viewWithText(classic, today));
        assertNotNull(viewWithText(classic, until));
        assertNotNull(viewWithText(classic, runner.app.getString(R.string.store_menu_item_disabled_since)));
        assertNotNull(viewWithText(classic, runner.app.getString(R.string.store_menu_item_disabled_until)));
        assertNotNull(viewWithText(rowOf("Double burger"), runner.app.getString(R.string.store_menu_shutdown_indefinitely)));

        // The switch in the sold-out list turns the product back on without a dialog.
        runner.tap(view(rowOf("Double burger"), SwitchCompat.class, 0));
        waitFor("Double burger available again on the backend", () -> product(0, 3002).get("is_available").getAsBoolean());
        assertTrue(product(0, 3002).get("is_available").getAsBoolean());
    }

    @Test
    public void backFromAnOldMenuCategoryReturnsToTheList() throws Exception {
        openMenuCategory("Burgers");
        switchOf("Classic burger");
        runner.current.onBackPressed();
        idle(5);
        // Back closes the category, not the screen: the screen is not finishing.
        assertFalse(runner.current.isFinishing());
        // No back-stack entry is left on the screen's fragment manager.
        assertEquals(0, ((FragmentActivity) runner.current).getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void menuEntryShowsTheLoaderAndLeavesWithTheOldMenu() throws Exception {
        NavigationView drawer = runner.current.findViewById(R.id.navigationView_menu);
        // Picks the drawer entry by hand so the selector can be built and checked before it hands
        // on.
        drawer.getMenu().performIdentifierAction(R.id.menu_store_menu, 0);
        Intent selectorIntent = runner.nextStarted(5000);
        assertEquals(StoreMenuSelectorActivity.class.getName(), selectorIntent.getComponent().getClassName());
        // Builds the selector from its own intent and runs it through create, start and resume.
        Activity selector = Robolectric.buildActivity(StoreMenuSelectorActivity.class, selectorIntent).setup().get();
        // While it loads, the selector shows the loading text.
        assertEquals(runner.app.getString(R.string.store_menu_loading), ((TextView) selector.findViewById(R.id.textView7)).getText().toString());
        // followTo starts from the current screen, so the selector is made current first.
        runner.current = selector;
        runner.followTo(OldStoreMenuActivity.class);
        waitFor(runner, "Burgers");

        runner.current.onBackPressed();
        idle(5);
        // By the time back leaves the old menu, the selector is finishing, so back does not return
        // to its loader.
        assertTrue(selector.isFinishing());
    }

    private void openNewMenu() throws Exception {
        // stopAt is set before start, as the push test does for the same screen.
        runner.stopAt = StoreMenuActivity.class;
        // The new menu is started straight from the board with its own intent, not through the
        // drawer.
        runner.start(StoreMenuActivity.Companion.createIntent(runner.current), 10000);
    }

    @Test
    public void newMenuCategoryListsItsProductsAndOpensAgainAfterGoingBack() throws Exception {
        openNewMenuProducts("Burgers");
        // A category that is active shows its switch on.
        assertTrue(switchOf("Burgers").isChecked()); // an active category shows on

        runner.current.onBackPressed();
        idle(5);
        // Back from the category list leaves the new menu's home, where the categories are not
        // listed.
        assertFalse(runner.texts().contains("Burgers"));
        // Tapping the Products entry lists the categories again.
        runner.tap("Products");
        waitFor(runner, "Burgers");
    }

    /** Opens the new menu and its Products entry, which lists the categories. */
    private void openNewMenuProducts(String category) throws Exception {
        openNewMenu();
        waitFor(runner, "Products");
        // The Products entry is tapped through its row.
        runner.tap(rowOf("Products"));
        waitFor(runner, category);
    }

    /** Opens the new menu, its Products entry and the products of a category. */
    private void openNewMenuCategory(String category) throws Exception {
        openNewMenuProducts(category);
        // The arrow is the first visible ImageView in the category's row; its content description
        // is checked so that the right image is tapped.
        View arrow = view(rowOf(category), android.widget.ImageView.class, 0);
        assertEquals(runner.app.getString(R.string.store_menu_show_products), arrow.getContentDescription());
        runner.tap(arrow);
    }

    @Test
    public void newMenuCategoryTurnsOffAndBackOn() throws Exception {
        openNewMenuProducts("Burgers");
        SwitchCompat burgers = switchOf("Burgers");
        // Request prefix of a change to category 301 (Burgers) of store 2001; the body is a JSON
        // array whose first element is that category.
        String sent = "POST /api/rs-aliados-gateway/rs-catalog-gateway-v2/rs-catalog-core/v1/stores/2001/categories [{\"id\":301,";
        runner.tap(burgers);
        // Switching the category off asks first; cancelling in that sheet leaves it on and sends
        // nothing.
        runner.tap(shownDialog(runner.app.getString(R.string.store_menu_disable_category)), runner.app.getString(R.string.cancel));
        assertTrue(burgers.isChecked()); // cancelled: left on, nothing sent
        assertTrue(runner.backend.requests().stream().noneMatch(r -> r.startsWith(sent)));

        runner.tap(burgers);
        View sheet = shownDialog(runner.app.getString(R.string.store_menu_disable_category));
        // The sheet names the category and what turning it off does.
        assertNotNull(viewWithText(sheet, "Turning off Burgers hides every product of Burgers from the menu."));
        runner.tap(sheet, runner.app.getString(R.string.store_menu_disable_category));
        // The toast shows once the backend has answered.
        waitFor("the category's turn-off answered", () -> "Category turned off until further notice".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(burgers.isChecked());
        assertEquals("Category turned off until further notice", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(runner.backend.requests().stream().anyMatch(r -> r.startsWith(sent) && r.contains("\"is_category_active\":false")));
        // The first corridor of the first store is Burgers, now inactive on the backend.
        assertFalse(corridors(0).get(0).getAsJsonObject().get("is_category_active").getAsBoolean());

        // Turning the category back on takes no sheet.
        runner.tap(burgers);
        waitFor("the category's turn-on answered", () -> "Category turned on".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("Category turned on", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(corridors(0).get(0).getAsJsonObject().get("is_category_active").getAsBoolean());
        // The switch must also read on when the list is built again, not only in the view that was
        // tapped.
        runner.current.onBackPressed(); // the list opened again shows it on
        idle(5);
        runner.tap("Products");
        waitFor(runner, "Burgers");
        assertTrue(switchOf("Burgers").isChecked());
    }

    /** Switches a product of the new menu off with one of its options (the radio with that word) and saves it. */
    private View turnOffInNewMenu(String product, String option) throws Exception {
        // Switching a product off opens the turn-off panel on the same screen.
        runner.tap(switchOf(product));
        View off = runner.current.findViewById(R.id.layout_disable_products);
        // Waits up to 20 s for the panel to show its options before reading them.
        viewWithText(off, option); // the panel with its options
        List<String> words = new ArrayList<>();
        // Collects every radio's text in layout order and taps the one that matches; the list is
        // built before the taps, so a tap does not change what the loop walks.
        for (RadioButton radio : views(off, RadioButton.class, new ArrayList<>())) {
            words.add(radio.getText().toString());
            if (radio.getText().toString().equals(option)) runner.tap(radio);
        }
        assertEquals(List.of("Only for today", "Until a date", "Until further notice"), words);
        idle(5);
        // The panel is returned so the caller can press its confirm button, binding_14.
        return off;
    }

    /** Waits up to 20 s for the new menu's turn-off panel to close, as it does on the backend's answer. */
    private void waitForPanelToClose() throws InterruptedException {
        ViewGroup off = runner.current.findViewById(R.id.layout_disable_products);
        // The panel's layout stays on screen; it counts as closed once it has no children left.
        waitFor("the turn-off panel to close on the backend's answer", () -> off.getChildCount() == 0);
    }

    @Test
    public void newMenuProductTurnsOffForTodayAndBackOn() throws Exception {
        openNewMenuCategory("Burgers");
        View off = turnOffInNewMenu("Classic burger", "Only for today");
        // The panel's word reuses the string of the store's turn-off.
        TextView word = off.findViewById(R.id.binding_11);
        assertEquals(runner.app.getString(R.string.store_status_turn_off_store), word.getText().toString());
        // The confirm's word reads on it: the button's colour beside the word is not the word's colour.
        View confirm = off.findViewById(R.id.binding_14);
        // Draws the confirm button into a bitmap to read the colour beside its word.
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(confirm.getWidth(), confirm.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        confirm.draw(new android.graphics.Canvas(drawn));
        // Samples halfway between the button's left edge and the word's left edge, at half height:
        // with the word 40 px in, x is 20. That pixel is the button's own colour, which must
        // differ from the word's colour.
        assertNotEquals(word.getCurrentTextColor(), drawn.getPixel(word.getLeft() / 2, confirm.getHeight() / 2));
        runner.tap(confirm);
        waitForPanelToClose();
        assertTrue(runner.backend.requests().contains(
                "PUT " + MENU + "products/available/false {\"store_id\":2001,\"product_id\":3001,\"deactivation_type\":\"DAILY\"}"));
        assertFalse(product(0, 3001).get("is_available").getAsBoolean());
        assertFalse(switchOf("Classic burger").isChecked());

        // Switching the product back on takes no panel.
        runner.tap(switchOf("Classic burger"));
        waitFor("Classic burger available again on the backend", () -> product(0, 3001).get("is_available").getAsBoolean());
        assertTrue(runner.backend.requests().contains("PUT " + MENU + "products/available/true {\"store_id\":2001,\"product_id\":3001}"));
        assertTrue(product(0, 3001).get("is_available").getAsBoolean());
    }

    @Test
    public void newMenuTurnOffPanelLeftAndResumedStillTurnsTheProductOff() throws Exception {
        openNewMenuCategory("Burgers");
        View off = turnOffInNewMenu("Classic burger", "Only for today");
        // The screen is stopped and started again while the panel is open, with its option picked.
        leaveAndReturn(runner);
        // The panel's confirm still works after the screen comes back.
        runner.tap(off.findViewById(R.id.binding_14));
        waitForPanelToClose();
        assertTrue(runner.backend.requests().contains(
                "PUT " + MENU + "products/available/false {\"store_id\":2001,\"product_id\":3001,\"deactivation_type\":\"DAILY\"}"));
        assertFalse(product(0, 3001).get("is_available").getAsBoolean());
    }

    @Test
    public void newMenuTurnOffPanelLeftAndResumedKeepsTheMenuBarAwayUntilItCloses() throws Exception {
        openNewMenuCategory("Burgers");
        // The menu bar, binding_1, is hidden while the panel is open.
        View bar = runner.current.findViewById(R.id.binding_1);
        turnOffInNewMenu("Classic burger", "Only for today");
        assertNotEquals(View.VISIBLE, bar.getVisibility()); // the panel has the screen
        leaveAndReturn(runner);
        // Coming back does not show the bar again while the panel is still open.
        assertNotEquals(View.VISIBLE, bar.getVisibility()); // nothing turned off or closed yet
        // Back closes the panel without turning anything off.
        runner.current.onBackPressed(); // the user leaves the panel
        waitForPanelToClose();
        // The bar shows again once the panel has closed.
        waitFor("the menu bar back", () -> bar.getVisibility() == View.VISIBLE);
    }

    @Test
    public void newMenuProductsOffUntilADateAndPermanently() throws Exception {
        openNewMenuCategory("Burgers");
        View off = turnOffInNewMenu("Classic burger", "Until a date");
        // Waits up to 20 s for the choose-date entry before tapping its row below; the value is
        // not used.
        viewWithText(off, runner.app.getString(R.string.store_menu_shutdown_choose_date)).getParent();
        runner.tap((View) viewWithText(off, runner.app.getString(R.string.store_menu_shutdown_choose_date)).getParent());
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) dialog(runner, ui.datepicker.DatePickerFragment.class).getDialog();
        java.util.Calendar day = java.util.Calendar.getInstance();
        // The date is three days on; Calendar.add rolls over month and year ends.
        day.add(java.util.Calendar.DATE, 3);
        picker.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        runner.tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        String until = new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        // The panel shows the chosen date after its label and a space.
        assertNotNull(viewWithText(off, runner.app.getString(R.string.store_menu_item_no_available_until) + " " + until));
        runner.tap(off.findViewById(R.id.binding_14));
        waitForPanelToClose();
        assertEquals("CUSTOM", product(0, 3001).get("deactivation_type").getAsString());
        // The backend stores the reactivation date starting with the chosen day.
        assertTrue(product(0, 3001).toString(), product(0, 3001).get("out_of_stock_activation_date").getAsString().startsWith(until));

        // The panel is returned straight into findViewById to reach its confirm button.
        runner.tap(turnOffInNewMenu("Double burger", "Until further notice").findViewById(R.id.binding_14));
        waitForPanelToClose();
        assertEquals("PERMANENT", product(0, 3002).get("deactivation_type").getAsString());
        assertFalse(switchOf("Double burger").isChecked());
    }

    @Test
    public void newMenuHomeCountsProductsTurnedOffInThePanel() throws Exception {
        openNewMenuCategory("Burgers");
        // In the seed one item is already off, so the home counts 1 before the turn-offs.
        assertTrue(runner.texts().contains("1 products and toppings turned off"));
        runner.tap(turnOffInNewMenu("Classic burger", "Only for today").findViewById(R.id.binding_14));
        waitForPanelToClose();
        runner.tap(turnOffInNewMenu("Double burger", "Until further notice").findViewById(R.id.binding_14));
        waitForPanelToClose();
        runner.current.onBackPressed(); // back to the home: the menu is not loaded again
        // With two products turned off the home counts 3.
        waitFor(runner, "3 products and toppings turned off");
        // The home recounts from what it already has: the mapped menu was loaded only once.
        assertEquals(1, runner.backend.requests().stream().filter(r -> r.endsWith("/stores/2001/store-menu/mapped")).count());
    }

    @Test
    public void newMenuSearchListsTheTypedProduct() throws Exception {
        openNewMenu();
        waitFor(runner, "Products");
        // The search field is binding_4; its hint is checked to be sure of the field.
        android.widget.EditText search = runner.current.findViewById(R.id.binding_4);
        assertEquals(runner.app.getString(R.string.store_menu_search_hint), search.getHint().toString());
        search.setText("Classic");
        waitFor(runner, "Classic burger");
        // Only one product matches "Classic", so the count reads 1 and the Double burger is left
        // out.
        assertTrue(runner.texts().contains("Products (1)"));
        assertFalse(runner.texts().contains("Double burger"));
    }

    @Test
    public void newMenuSearchKeepsTheQueryWhenTheFieldIsTouchedAndClearsItOnTheCloseIcon() throws Exception {
        openNewMenu();
        waitFor(runner, "Products");
        android.widget.EditText search = runner.current.findViewById(R.id.binding_4);
        search.setText("Classic");
        waitFor(runner, "Classic burger");
        // A tap in the middle of the text moves the cursor and keeps the query.
        touch(search, search.getWidth() / 2f); // in the text, to move the cursor
        assertEquals("Classic", search.getText().toString());
        // A tap on the last pixel of the field lands on the close icon at its end and clears the
        // query.
        touch(search, search.getWidth() - 1f); // on the close icon at its end
        assertEquals("", search.getText().toString());
    }

    /** A finger put down and lifted at x, halfway down the view. */
    private static void touch(View view, float x) {
        // Both events take the same time base; the lift is stamped 50 ms after the press.
        long now = android.os.SystemClock.uptimeMillis();
        // The press and the lift are at the same x and at half the view's height.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0));
        // Runs what the touch posted on the main looper, so the field's change shows before the
        // caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newMenuSoldOutListShowsWhatIsOffAndTurnsItOn() throws Exception {
        openSoldOutList();
        // Soda is off until further notice in the seed; its row shows its description and both
        // labels.
        View soda = rowOf("Soda");
        assertNotNull(viewWithText(soda, runner.app.getString(R.string.store_menu_shutdown_indefinitely)));
        assertNotNull(viewWithText(soda, "330 ml can"));
        assertNotNull(viewWithText(soda, runner.app.getString(R.string.store_menu_item_disabled_until)));
        assertNotNull(viewWithText(soda, runner.app.getString(R.string.store_menu_item_no_available_until)));
        SwitchCompat available = view(soda, SwitchCompat.class, 0);
        assertFalse(available.isChecked());

        // Switching it on in the sold-out list takes no dialog.
        runner.tap(available);
        waitFor("Soda available again on the backend", () -> product(0, 3004).get("is_available").getAsBoolean());
        assertTrue(runner.backend.requests().contains("PUT " + MENU + "products/available/true {\"store_id\":2001,\"product_id\":3004}"));
        assertTrue(product(0, 3004).get("is_available").getAsBoolean());
        // Once the app has the answer Soda leaves the list, and the count reads 0.
        waitFor(runner, "Products (0)"); // the app has the answer (Soda leaves the list): the home recounts

        runner.current.onBackPressed(); // back to the home: the menu is not loaded again
        waitFor(runner, "Customizations");
        // Back on the home, the "1 products" count must go, without the menu being loaded again.
        assertTrue(AppRunner.waitFor(() -> !runner.texts().contains("1 products and toppings turned off"), 20000));
        assertEquals(1, runner.backend.requests().stream().filter(r -> r.endsWith("/stores/2001/store-menu/mapped")).count());
    }

    @Test
    public void newMenuSoldOutProductSwitchedOnAndStraightBackOffTurnsOffAsAProduct() throws Exception {
        openSoldOutList();
        SwitchCompat available = view(rowOf("Soda"), SwitchCompat.class, 0);
        // Both taps happen while this thread holds the backend's lock, so code that waits on that
        // lock cannot run until both taps are done.
        synchronized (runner.backend) { // a slow network: the turn-on has no answer yet when the user changes their mind
            runner.tap(available);
            runner.tap(available);
        }
        View off = runner.current.findViewById(R.id.layout_disable_products);
        // The second tap opens the turn-off panel, which reads the store turn-off string as its
        // word.
        assertNotNull(viewWithText(off, runner.app.getString(R.string.store_status_turn_off_store)));
        // Picks "Until further notice" among the panel's radios.
        for (RadioButton radio : views(off, RadioButton.class, new ArrayList<>())) {
            if (radio.getText().toString().equals("Until further notice")) runner.tap(radio);
        }
        idle(5);
        runner.tap(off.findViewById(R.id.binding_14));
        waitForPanelToClose();
        // Soda, id 3004, goes out through the products route with deactivation type PERMANENT.
        assertTrue(runner.backend.requests().contains(
                "PUT " + MENU + "products/available/false {\"store_id\":2001,\"product_id\":3004,\"deactivation_type\":\"PERMANENT\"}"));
        assertFalse(product(0, 3004).get("is_available").getAsBoolean());
    }

    /** The new menu's sold-out list, opened from its home's count of what is turned off. */
    private void openSoldOutList() throws Exception {
        openNewMenu();
        // In the seed one item is off, so the home shows the count 1 and Soda is in the list.
        waitFor(runner, "1 products and toppings turned off");
        runner.tap(rowOf("1 products and toppings turned off"));
        waitFor(runner, "Soda");
    }

    private JsonObject topping(int product, int group, int topping) {
        // Reaches a topping of a product of the first store by group index and index in the group.
        return product(0, product).getAsJsonArray("toppings").get(group).getAsJsonObject().getAsJsonArray("toppings").get(topping).getAsJsonObject();
    }

    @Test
    public void newMenuToppingTurnsOffInTheChosenCustomizationAndBackOn() throws Exception {
        openNewMenu();
        waitFor(runner, "Customizations");
        runner.tap(rowOf("Customizations"));
        // The customizations list loads; Doneness is one of its entries, and Extras is opened by
        // its arrow.
        waitFor(runner, "Doneness");
        View arrow = view(rowOf("Extras"), android.widget.ImageView.class, 0);
        assertEquals(runner.app.getString(R.string.store_menu_show_products), arrow.getContentDescription());
        runner.tap(arrow);
        waitFor(runner, "Bacon");

        runner.tap(switchOf("Bacon"));
        View off = runner.current.findViewById(R.id.layout_disable_products);
        assertNotNull(viewWithText(off, runner.app.getString(R.string.store_menu_option_availability)));
        // Continue is tapped through the parent of its text.
        runner.tap((View) viewWithText(off, runner.app.getString(R.string.order_management_continue)).getParent());
        // The customizations that hold the topping are listed to choose from: the first one is picked.
        runner.tap(view(off, android.widget.CheckBox.class, 1));
        // The turn-off button for the chosen customizations is binding_16.
        View turnOff = off.findViewById(R.id.binding_16);
        assertNotNull(viewWithText(turnOff, runner.app.getString(R.string.store_menu_turn_off_selected)));
        runner.tap(turnOff);
        waitForPanelToClose();
        // The turn-off goes to the toppings list route and names Bacon by its id, 5002.
        assertTrue(runner.backend.requests().toString(), runner.backend.requests().stream().anyMatch(r -> r.startsWith(
                "PUT " + MENU + "products-toppings/deactivate/list/turn/off ") && r.contains("\"product_ids\":[5002]")));
        assertFalse(topping(3001, 0, 1).get("activated").getAsBoolean());

        runner.tap(switchOf("Bacon"));
        waitFor("Bacon available again on the backend", () -> topping(3001, 0, 1).get("activated").getAsBoolean());
        // Turning Bacon back on uses the products route with its id 5002.
        assertTrue(runner.backend.requests().contains("PUT " + MENU + "products/available/true {\"store_id\":2001,\"product_id\":5002}"));
        assertTrue(topping(3001, 0, 1).get("activated").getAsBoolean());
    }

    @Test
    public void newMenuProductTheMenuNoLongerHasShowsTheRefusalWhenTurnedOff() throws Exception {
        openNewMenuCategory("Burgers");
        View off = turnOffInNewMenu("Classic burger", "Only for today");
        // The Classic burger, first product of the first corridor, is removed from the backend's
        // menu while the panel is open.
        corridors(0).get(0).getAsJsonObject().getAsJsonArray("products").remove(0); // meanwhile it leaves the menu on the server
        runner.tap(off.findViewById(R.id.binding_14));
        // The panel closes even though the backend refuses.
        waitForPanelToClose();
        // The refusal shows as a toast with the backend's text.
        waitFor("the backend's refusal shown", () -> "Topping 3001 not found in store 2001".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void oldMenuProductTurnOffCancelledLeavesAProductThatIsOffOff() throws Exception {
        openMenuCategory("Drinks");
        SwitchCompat soda = switchOf("Soda");
        // Soda is off in the seed.
        assertFalse(soda.isChecked());
        SwitchCompat lemonade = switchOf("Lemonade");
        runner.tap(lemonade);
        // Button 1 of the shutdown dialog cancels.
        runner.tap(buttons(dialog(runner, app.menu.dialog.ProductShutdownDialog.class)).get(1)); // cancel
        // Cancelling puts the tapped switch back on and must leave Soda, already off, untouched.
        waitFor("Lemonade's switch back on after the cancel", lemonade::isChecked);
        assertFalse(soda.isChecked());
        // Soda is switched on with no dialog; the wait below is on the backend receiving that
        // request.
        runner.tap(soda); // switched on, then off again and cancelled: it stays on
        waitFor("Soda turned on", () -> runner.backend.requests().contains("PUT " + MENU + "products/available/true {\"store_id\":2001,\"product_id\":3004}"));
        runner.tap(soda);
        runner.tap(buttons(dialog(runner, app.menu.dialog.ProductShutdownDialog.class)).get(1));
        // Switching Soda off again and cancelling puts it back on, because it is on by then.
        waitFor("Soda's switch back on after the cancel", soda::isChecked);
    }

    @Test
    public void oldMenuToppingTurnOffCancelledLeavesAToppingThatIsOffOff() throws Exception {
        // Bacon is turned off on the backend's state before the detail loads, so it shows off.
        topping(3001, 0, 1).addProperty("activated", false); // Bacon is off on the server
        openMenuCategory("Burgers");
        runner.tap(rowOf("Classic burger"));
        waitFor(runner, "Bacon");
        SwitchCompat bacon = view(rowOf("Bacon"), SwitchCompat.class, 0);
        assertFalse(bacon.isChecked());
        SwitchCompat cheese = view(rowOf("Extra cheese"), SwitchCompat.class, 0);
        runner.tap(cheese);
        // Cancelling the turn-off of the extra cheese brings its switch back on and must leave
        // Bacon off.
        runner.tap(buttons(dialog(runner, app.menu.dialog.ProductShutdownDialog.class)).get(1)); // cancel
        waitFor("Extra cheese's switch back on after the cancel", cheese::isChecked);
        assertFalse(bacon.isChecked());
    }
}
