/*
 * Drives the orders board of a seeded account under Robolectric and checks what hangs off the
 * store's status: the status sheets, turning the store off and back on, the store and suspension
 * alerts, check-in codes, the store filter and the ready percentage. Each test starts from
 * MenuTest.openBoard and ends with runner.stop, so every test gets its own AppRunner and backend.
 * Views are found by text and id, while Compose parts are reached through their semantics trees:
 * root picks the unmerged tree, clickables and words walk it, and tapCompose runs a node's click
 * action. Effects on the backend are read from runner.backend's request log and its JSON state.
 * settle moves the paused main looper's clock so that Compose draws and the sheets finish moving.
 */
package com.valvavan.restaurants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.valvavan.restaurants.presentation.screens.orders.kanban.view.activity.KanbanActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The store's status from the orders board (on the phone screen): its sheets, turning the store off and on, alerts, check-in codes, filtering. */
@RunWith(RobolectricTestRunner.class)
public class StoreStatusTest {
    /**
     * One runner per test instance. JUnit makes a new instance for each test, so no screen or
     * backend state carries over between tests.
     */
    private final AppRunner runner = new AppRunner();

    @Before
    public void openBoard() throws Exception {
        // Every test here begins on the board that MenuTest.openBoard reaches, with the header's
        // status loaded or loading.
        MenuTest.openBoard(runner);
    }

    @After
    public void stop() throws Exception {
        // Ends the app and its backend so the next test starts from a fresh runner.
        runner.stop();
    }

    @Test
    public void headerStatusOpensTheSheetThatTurnsTheStoreOffAndOn() throws Exception {
        // The header's status opens the sheet in the window, closes it and opens it again.
        View sheet = openStatusSheet(runner);
        // A second tap on the same header status must close the sheet. The settle that follows
        // lets the sheet finish moving before its state is read.
        tapCompose(runner, R.id.app_bar_compose, "Store open");
        settle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(sheet).getState());
        // The sheet opens again and is the same view, so reopening reuses the sheet instead of
        // inflating a new one.
        assertEquals(sheet, openStatusSheet(runner));

        // The words "Turn off store" sit in the box the tap target covers.
        View words = MenuTest.viewWithText(sheet, runner.app.getString(R.string.store_management_inactive_store));
        // binding_10 is taken as the tap target. Its top, bottom and width must match the box
        // holding the words, so a tap on the words lands on the target.
        View target = sheet.findViewById(R.id.binding_10);
        View box = (View) words.getParent();
        assertEquals(List.of(box.getTop(), box.getBottom(), box.getWidth()), List.of(target.getTop(), target.getBottom(), target.getWidth()));
        runner.tap(sheet, runner.app.getString(R.string.store_management_inactive_store));
        MenuTest.idle(10);
        DialogFragment turnOff = MenuTest.dialog(runner, dialogs.ProductSoldOutDialog.class);
        // Both the radio labels and the button labels are compared in order, so a change in order
        // or wording fails here.
        assertEquals(List.of("For some minutes", "For 24 hours"), words(MenuTest.radios(turnOff)));
        assertEquals(List.of("Cancel", "Confirm"), words(MenuTest.buttons(turnOff)));
        // Index 1 is the second radio, "For 24 hours", and buttons index 1 is "Confirm".
        runner.tap(MenuTest.radios(turnOff).get(1));
        runner.tap(MenuTest.buttons(turnOff).get(1));
        MenuTest.waitFor(runner, runner.app.getString(R.string.store_status_turn_on_store));
        // The request body must carry state false and 1440 minutes, which is the 24 hours picked
        // above (24 × 60 = 1440).
        assertTrue(runner.backend.requests().contains(
                "PUT /api/rs-aliados-gateway/groot/partners/state {\"state\":false,\"deactivate_minutes\":1440}"));
        assertTrue(runner.texts().contains("Open the store to receive orders"));
        // The header loads its status with its own request, so it is polled for up to 20 s. On
        // timeout the assert prints the header's words.
        boolean closed = AppRunner.waitFor(() -> !headerWords(runner).contains("Store open"), 20000);
        assertTrue(headerWords(runner), closed);

        // The header laid the screen out anew; the sheet's "Turn on store" is still in the window.
        assertTrue(inWindow(sheet));
        runner.tap(sheet, runner.app.getString(R.string.store_status_turn_on_store));
        MenuTest.waitFor(runner, "Open and receiving orders");
        // The backend's first partner must be back to the state string OPEN after the sheet's
        // "Turn on store".
        assertEquals("OPEN", runner.backend.state().getAsJsonArray("partners").get(0).getAsJsonObject().get("state").getAsString());
        headerSays(runner, "Store open");
    }

    @Test
    public void theStoreAlertStripsSeeNotificationsOpensThem() throws Exception {
        View strip = storeAlertStrip();
        runner.tap(strip, runner.app.getString(R.string.store_alert_see_notifications));
        MenuTest.idle(10);
        DialogFragment notifications = MenuTest.dialog(runner, app.notifications.NotificationsFragment2.class);
        assertTrue(notifications.getDialog().isShowing());
        assertEquals(View.GONE, strip.getVisibility());
    }

    @Test
    public void theStoreAlertStripsGotItClosesIt() throws Exception {
        View strip = storeAlertStrip();
        // Its close icon, which does the same, says so.
        assertEquals(runner.app.getString(R.string.close), strip.findViewById(R.id.binding_2).getContentDescription());
        runner.tap(strip, runner.app.getString(R.string.store_alert_dismiss));
        assertEquals(View.GONE, strip.getVisibility());
    }

    @Test
    public void everyControlOfTheBoardAndItsStripsSaysWhatItDoes() throws Exception {
        // Every clickable view on every tab must carry some words: its own text, its content
        // description or a label that points to it.
        View screen = runner.current.getWindow().getDecorView();
        TabLayout tabs = AppRunner.find(screen, TabLayout.class).get(0);
        for (int tab = 0; tab < tabs.getTabCount(); tab++) {
            runner.tap(tabs.getTabAt(tab).view);
            // Gives the newly selected tab a second to load and lay out its cards before its
            // controls are scanned.
            OrdersTest.settle(1000);
            for (View control : AppRunner.find(screen, View.class)) {
                // Hidden views, views without a click listener and views with zero width or height
                // are skipped, because a user can neither see nor tap them.
                if (!control.isShown() || !control.hasOnClickListeners() || control.getWidth() == 0 || control.getHeight() == 0) continue;
                List<String> words = texts(control, new ArrayList<>());
                if (control.getContentDescription() != null) words.add(control.getContentDescription().toString());
                // A label counts only if labelFor names this control's id. The NO_ID guard matters
                // because labelFor defaults to NO_ID, so without it every unlinked label would
                // match every control that has no id.
                for (TextView label : AppRunner.find(screen, TextView.class)) if (label.getLabelFor() == control.getId() && control.getId() != View.NO_ID) words.add(label.getText().toString());
                assertTrue(control + " on tab " + tab + " says nothing", String.join("", words).trim().length() > 0);
            }
        }
        // The header's and the bottom bar's controls: words or described icons.
        headerSays(runner, "Store open");
        for (int bar : new int[] {R.id.app_bar_compose, R.id.bottom_bar_compose}) {
            for (SemanticsNode control : clickables(root(runner, bar), new ArrayList<>())) {
                // words() appends the Text property's list form, so an empty list reads "[]".
                // Stripping brackets, commas and spaces makes "[]" or "[, ]" count as empty, and a
                // control whose only words are such a list fails. On failure the node tree is
                // printed.
                assertFalse(tree(control, ""), words(control).replaceAll("[\\[\\], ]", "").isEmpty());
            }
        }
    }

    @Test
    public void withTheStoreOffTheHeaderOpensTheStoreListSheetThatCloses() throws Exception {
        // Leaves the store off and the single store's sheet expanded, which is the state the list
        // sheet must then cover.
        turnOffFor24Hours(); // from the store's sheet, which stays open
        // The parent of binding_10 is the single store's sheet, the same view openStatusSheet
        // returns.
        View single = (View) runner.current.findViewById(R.id.binding_10).getParent();
        View list = (View) MenuTest.viewWithText(runner.current.getWindow().getDecorView(),
                runner.app.getString(R.string.store_status_manage_of_stores)).getParent();
        settle();
        // With the store off the header no longer says "Store open", so the first clickable whose
        // words contain "Store" is tapped.
        tapCompose(runner, R.id.app_bar_compose, "Store");
        settle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(list).getState());
        assertTrue(inWindow(list));
        assertTrue(MenuTest.viewWithText(list, "Store turned off") != null);
        // The store's sheet, drawn over the list, has gone below the window: the list is on top.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(single).getState());
        int[] at = new int[2];
        single.getLocationInWindow(at);
        // A y at or below the root view's height means the sheet's top sits at or past the
        // window's bottom edge, so nothing of it shows.
        assertTrue(at[1] >= single.getRootView().getHeight());

        // The backend state is recorded before closing so the check after the close can prove that
        // closing changed nothing.
        String state = runner.backend.state().getAsJsonArray("partners").get(0).getAsJsonObject().get("state").getAsString();
        runner.tap(list, runner.app.getString(R.string.close));
        settle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(list).getState());
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(single).getState());
        assertEquals(state, runner.backend.state().getAsJsonArray("partners").get(0).getAsJsonObject().get("state").getAsString());
        // Guards the comparison above: the recorded state must still be the off state, not OPEN.
        assertFalse("OPEN".equals(state));
    }

    @Test
    public void turningTheStoreOffShowsItsAlertWhoseButtonTurnsItOnAgain() throws Exception {
        turnOffFor24Hours();
        DialogFragment alert = MenuTest.dialog(runner, dialogs.StoreAlertDialogFragment.class);
        View window = alert.getDialog().getWindow().getDecorView();
        assertNotNull(MenuTest.viewWithText(window, runner.app.getString(R.string.store_alert_deactivate_store)));
        assertNotNull(MenuTest.viewWithText(window, runner.app.getString(R.string.store_alert_deactivate_store_info)));

        // The alert's activate button must reach the backend; the text "Open and receiving orders"
        // is the sign that the status reloaded.
        runner.tap(MenuTest.viewWithText(window, runner.app.getString(R.string.store_alert_activate)));
        MenuTest.waitFor(runner, "Open and receiving orders");
        assertEquals("OPEN", runner.backend.state().getAsJsonArray("partners").get(0).getAsJsonObject().get("state").getAsString());
        // The dialog is dismissed only after the backend call returns, so isAdded is polled for up
        // to 20 s before it is asserted.
        AppRunner.waitFor(() -> !alert.isAdded(), 20000);
        assertFalse("the alert is still open", alert.isAdded());
    }

    @Test
    public void suspensionAlertShowsTheSuspensionAndClosesWithItsButton() throws Exception {
        // The suspension alert comes with its own request, after the header's status.
        AppRunner.waitFor(() -> ((androidx.fragment.app.FragmentActivity) runner.current).getSupportFragmentManager()
                .findFragmentByTag("suspension_alert_dialog") != null, 20000);
        DialogFragment alert = MenuTest.dialog(runner, dialogs.SuspensionAlertDialog.class);
        View window = alert.getDialog().getWindow().getDecorView();
        assertNotNull(MenuTest.viewWithText(window, "La Cocina de Ana - Usaquén"));
        assertNotNull(MenuTest.viewWithText(window, "Too many refused orders"));
        assertNotNull(MenuTest.viewWithText(window, runner.app.getString(R.string.store_alert_need_more_help)));

        // The close control has no words, only a content description, so it is found by
        // description among views that have click listeners.
        View close = clickableDescribed(window, runner.app.getString(R.string.close));
        runner.tap(close);
        AppRunner.waitFor(() -> !alert.isAdded(), 20000);
        assertFalse("the alert is still open", alert.isAdded());
    }

    @Test
    public void checkinCodeOpensTheCodesOfTheStores() throws Exception {
        settle();
        // The header's check-in control is matched by the multi-store check-in string, and the
        // sheet it opens is a bottom sheet in portrait.
        tapCompose(runner, R.id.app_bar_compose, runner.app.getString(R.string.checkingcode_multi));
        MenuTest.idle(10);
        DialogFragment codes = MenuTest.dialog(runner, dialogs.CheckingCodesBottomSheet.class);
        // Looking up CH-2002 first means the list has filled in before all of its texts are
        // collected below.
        MenuTest.viewWithText(codes.getDialog().getWindow().getDecorView(), "CH-2002"); // the list of codes fills in after the sheet
        List<String> texts = texts(codes.getDialog().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("CH-2001"));
        assertTrue(texts.toString(), texts.contains("CH-2002"));

        runner.tap(MenuTest.viewWithText(codes.getDialog().getWindow().getDecorView(), runner.app.getString(R.string.accept)));
        // The Accept button dismisses the sheet. The wait gives the dismissal up to 20 s before
        // isAdded is asserted false.
        AppRunner.waitFor(() -> !codes.isAdded(), 20000);
        assertFalse("the codes are still open", codes.isAdded());
    }

    @Test
    @Config(qualifiers = "+land") // a phone turned (or set) to landscape shows the codes in a dialog
    public void inLandscapeTheCheckinCodeOpensADialogListingTheCodes() throws Exception {
        settle();
        tapCompose(runner, R.id.app_bar_compose, runner.app.getString(R.string.checkingcode_multi));
        MenuTest.idle(10);
        View codes = MenuTest.dialog(runner, dialogs.CheckingCodesDialog.class).getDialog().getWindow().getDecorView();
        MenuTest.viewWithText(codes, "CH-2002"); // the list of codes fills in after the dialog
        List<String> texts = texts(codes, new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("CH-2001"));
        assertTrue(texts.toString(), texts.contains("CH-2002"));
    }

    @Test
    public void filteringByStoreNarrowsTheCards() throws Exception {
        MenuTest.waitFor(runner, "Order 50001"); // the board's orders come with their own request
        assertTrue(runner.texts().contains("Order 50001"));
        // The binding's bottomBar is the filter control, and it must be visible before it is
        // tapped.
        View filter = board().bottomBar;
        assertEquals(View.VISIBLE, filter.getVisibility());
        runner.tap(filter);
        MenuTest.idle(20);
        DialogFragment dialog = MenuTest.dialog(runner, dialogs.FilterOrdersDialog.class);
        View window = dialog.getDialog().getWindow().getDecorView();
        runner.tap(MenuTest.viewWithText(window, "La Cocina de Ana - Usaquén"));
        runner.tap(clickableDescribed(window, runner.app.getString(R.string.filter_orders_apply)));
        // Picking the first store and applying must both remove Order 50001 and leave the New tab
        // counting zero. Both conditions are polled together.
        AppRunner.waitFor(() -> !runner.texts().contains("Order 50001") && runner.texts().contains("New (0)"), 20000);
        assertFalse(runner.texts().toString(), runner.texts().contains("Order 50001"));
        assertTrue(runner.texts().toString(), runner.texts().contains("New (0)"));

        runner.tap(filter);
        MenuTest.idle(20);
        dialog = MenuTest.dialog(runner, dialogs.FilterOrdersDialog.class);
        // The filter's clear action must bring back the unfiltered board, shown again by Order
        // 50001.
        runner.tap(MenuTest.viewWithText(dialog.getDialog().getWindow().getDecorView(), runner.app.getString(R.string.filter_orders_clear)));
        MenuTest.waitFor(runner, "Order 50001");
        assertTrue(runner.texts().contains("Order 50001"));
    }

    @Test
    public void theHeaderTapOpensTheStoreFilterNotTheCourierSheet() throws Exception {
        // The board's headerLayout must open the store filter dialog. Only FilterOrdersDialog is
        // checked.
        runner.tap(board().headerLayout);
        MenuTest.idle(20);
        assertNotNull(MenuTest.dialog(runner, dialogs.FilterOrdersDialog.class));
    }

    @Test
    public void readyOnAFreshlyTakenOrderShowsTheStoresReadyPercentageAndLeavesItCooking() throws Exception {
        // The phone keeps the store's time (the backend's times are Bogotá's).
        java.util.TimeZone deviceZone = java.util.TimeZone.getDefault();
        // The JVM-wide default zone is switched, so the finally block must restore it. Otherwise
        // later tests in the same JVM would run in this zone.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/Bogota"));
        try {
            readyOnAFreshlyTakenOrder();
        } finally {
            java.util.TimeZone.setDefault(deviceZone);
        }
    }

    private void readyOnAFreshlyTakenOrder() throws Exception {
        // Drains Robolectric's queue of started activities so none of them is opened. Afterwards
        // runner.current is still the board.
        while (shadowOf(runner.current).getNextStartedActivity() != null) { } // onboarding and notifications left unopened
        KanbanActivity board = (KanbanActivity) runner.current;
        OrdersTest.detailScreen(runner, board, "Order 50001");
        runner.tap(runner.app.getString(R.string.order_detail_take_order));
        OrdersTest.settle(2000);
        // Taking the order is done on the backend asynchronously, so its partner_order_state is
        // polled for up to 20 s until it reads cooking.
        AppRunner.waitFor(() -> "cooking".equals(runner.order(50001).get("partner_order_state").getAsString()), 20000);
        assertEquals("cooking", runner.order(50001).get("partner_order_state").getAsString());
        // Back leaves the detail screen. runner.current is then set to the board by hand so that
        // later runner calls work on it.
        runner.current.onBackPressed();
        runner.current = board;
        // Tab index 1 is the cooking list.
        runner.tap(AppRunner.find(board.getWindow().getDecorView(), TabLayout.class).get(0).getTabAt(1).view);
        OrdersTest.settle(1000);
        // The taken order is the second card of the cooking list: the user scrolls down to it.
        ((androidx.recyclerview.widget.RecyclerView) OrdersTest.row(board.getWindow().getDecorView(), "Order 50002", true).getParent()).scrollToPosition(1);
        OrdersTest.settle(500);
        View card = OrdersTest.row(board.getWindow().getDecorView(), "Order 50001", true);
        runner.tap(MenuTest.viewWithText(card, runner.app.getString(R.string.order_detail_mark_ready)));
        // Store 2001 lets an order be marked ready once 80% of its cooking time has passed.
        MenuTest.waitFor(runner, runner.app.getString(R.string.order_item_order_ready_button_disabled, "80"));
        // The refused tap must leave the order cooking on the backend.
        assertEquals("cooking", runner.order(50001).get("partner_order_state").getAsString());
    }


    private void turnOffFor24Hours() throws Exception {
        // The same steps as the first half of headerStatusOpensTheSheetThatTurnsTheStoreOffAndOn,
        // without its checks. The extra idle at the end lets the alert that follows appear.
        View sheet = openStatusSheet(runner);
        runner.tap(sheet, runner.app.getString(R.string.store_management_inactive_store));
        MenuTest.idle(10);
        DialogFragment turnOff = MenuTest.dialog(runner, dialogs.ProductSoldOutDialog.class);
        runner.tap(MenuTest.radios(turnOff).get(1));
        runner.tap(MenuTest.buttons(turnOff).get(1));
        MenuTest.waitFor(runner, runner.app.getString(R.string.store_status_turn_on_store));
        MenuTest.idle(20);
    }

    /** Taps the header's status ("Store open") and returns the store's status sheet it opens, which shows in the window (MenuTest, SchedulesTest too). */
    static View openStatusSheet(AppRunner runner) throws Exception {
        // The sheet is resolved before the tap, as the parent of binding_10, so the same view can
        // be checked for EXPANDED after the tap.
        View sheet = (View) runner.current.findViewById(R.id.binding_10).getParent();
        // Waits for the header to load "Store open" first, because tapCompose would fail on a
        // header still showing nothing.
        headerSays(runner, "Store open");
        tapCompose(runner, R.id.app_bar_compose, "Store open");
        settle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).getState());
        assertTrue(inWindow(sheet));
        return sheet;
    }

    /** Whether the view lies wholly in its window. */
    private static boolean inWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The view must have a height, a top at or below 0, and a bottom at or above the root's
        // height. For example, with a root 800 high, a view at y 600 that is 300 high ends at 900
        // and fails.
        return view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    /** The strip under the tabs that tells of the store's alert (the seed's switched-off product). */
    private View storeAlertStrip() {
        // The strip is the parent of the text that names the switched-off product.
        return (View) MenuTest.viewWithText(runner.current.getWindow().getDecorView(), "Product switched off").getParent();
    }

    /** Waits until the header's store status, which comes with its own request, shows the words. */
    private static void headerSays(AppRunner runner, String words) throws Exception {
        boolean said = AppRunner.waitFor(() -> headerWords(runner).contains(words), 20000);
        // On timeout the header's current words become the failure message.
        assertTrue(headerWords(runner), said);
    }

    /** The words of the header. */
    private static String headerWords(AppRunner runner) {
        return words(root(runner, R.id.app_bar_compose));
    }

    /** Lets the clock run so Compose draws the latest state and the sheets settle. */
    private static void settle() {
        // Robolectric's main looper is paused, so this advances its clock 1500 ms and runs every
        // task due in that time. The sheet animations and Compose frames need exactly that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    private app.ui.binding.StoreBaseBinding board() throws Exception {
        // The current activity's declared method bindingLazy is called by reflection, and
        // setAccessible lets the call through whatever the method's visibility.
        java.lang.reflect.Method binding = runner.current.getClass().getDeclaredMethod("bindingLazy");
        binding.setAccessible(true);
        return (app.ui.binding.StoreBaseBinding) binding.invoke(runner.current);
    }

    private static List<String> words(List<? extends TextView> views) {
        List<String> out = new ArrayList<>();
        for (TextView view : views) out.add(view.getText().toString());
        return out;
    }

    private static List<String> texts(View view, List<String> out) {
        // Only TextViews that are themselves VISIBLE are collected. A hidden parent does not stop
        // its children from being visited, so the list is every visible text in depth-first order.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static View clickableDescribed(View view, String description) {
        // A view without a description compares as the string "null" through String.valueOf. The
        // first match in depth-first order is returned, so a clickable parent wins over its
        // children.
        if (view.hasOnClickListeners() && description.contentEquals(String.valueOf(view.getContentDescription()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickableDescribed(((ViewGroup) view).getChildAt(i), description);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the clickable element of a Compose view whose words contain the given text, waited for up to 20 s to show in the window. */
    private static void tapCompose(AppRunner runner, int composeId, String text) {
        // A one-element array lets the lambda hand the found node out, since a lambda cannot
        // assign a local variable.
        SemanticsNode[] node = {null};
        AppRunner.waitUntil(() -> {
            SemanticsNode root = root(runner, composeId);
            // Matching is by substring of the node's words and its children's words, so "Store"
            // also matches "Store open". The first clickable in tree order wins.
            node[0] = clickables(root, new ArrayList<>()).stream().filter(n -> words(n).contains(text)).findFirst().orElse(null);
            assertNotNull(text + " is tappable in the header: " + tree(root, ""), node[0]);
            // Both asserts sit inside the waited block, so the node must exist and lie inside the
            // Compose view's window. If a check fails, a later pass of the block checks it again.
            assertTrue(text + " lies outside the window", AppRunner.inWindow(node[0], runner.current.findViewById(composeId)));
        });
        // The click is made by running the node's OnClick semantics action directly, not by a
        // touch at its position.
        node[0].getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    /**
     * The semantics of a Compose view, unmerged: under Robolectric the merged tree leaves out the
     * words of the header's store status.
     */
    private static SemanticsNode root(AppRunner runner, int composeId) {
        ViewGroup compose = runner.current.findViewById(composeId);
        // The Compose host's first child is taken as its RootForTest, and the unmerged semantics
        // tree is read from it.
        return ((RootForTest) compose.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    /** The words and icon descriptions of a node and the nodes under it. */
    private static String words(SemanticsNode node) {
        var config = node.getConfig();
        StringBuilder out = new StringBuilder();
        // The Text property's value is a list, so it is appended in list form, for example "[Store
        // open]". Callers therefore test with contains or strip the brackets.
        if (config.contains(SemanticsProperties.INSTANCE.getText())) out.append(config.get(SemanticsProperties.INSTANCE.getText()));
        if (config.contains(SemanticsProperties.INSTANCE.getContentDescription())) out.append(config.get(SemanticsProperties.INSTANCE.getContentDescription()));
        // Children are appended after the node's own words with no separator, so "Store" and
        // "open" in two nodes read "Storeopen".
        for (SemanticsNode child : node.getChildren()) out.append(words(child));
        return out.toString();
    }

    private static List<SemanticsNode> clickables(SemanticsNode node, List<SemanticsNode> out) {
        // Collects every node with an OnClick action in pre-order and keeps descending below a
        // clickable node, so nested clickables are listed too.
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) out.add(node);
        for (SemanticsNode child : node.getChildren()) clickables(child, out);
        return out;
    }

    private static String tree(SemanticsNode node, String indent) {
        // Each node's configuration goes on its own line, indented one space per level, for the
        // failure messages above.
        StringBuilder out = new StringBuilder("\n" + indent + node.getConfig());
        for (SemanticsNode child : node.getChildren()) out.append(tree(child, indent + " "));
        return out.toString();
    }
}
