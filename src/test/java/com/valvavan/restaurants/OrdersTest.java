/*
 * Drives the logged-in orders board and order detail screens through Robolectric, the way a user
 * would, and checks both what the screens show and what the app sends to the backend that
 * AppRunner starts. Each test begins in openBoard with the seeded orders on the board: two new,
 * one cooking and one ready. Each test then taps cards, tabs, dialogs and icons through runner.tap
 * and the view searches at the bottom of the class. It reads the backend's order JSON through
 * runner.order and its logged requests through runner.backend.requests. Every wait advances the
 * main looper while real time passes, so background work can reach the backend and return. Almost
 * every step is followed by a settle or a waitFor, because the screens load, animate and bind on
 * later looper turns.
 */
package com.valvavan.restaurants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import java.io.ByteArrayOutputStream;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.data.model.ViewModelAdapter;
import app.di.AppComponentHolder;
import app.orders.dao.OrderRepository;
import app.orders.detail.OrderDetailViewModel4;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.valvavan.restaurants.presentation.fcm.ValvavanFirebaseMessagingService;
import com.valvavan.restaurants.presentation.screens.marketing.view.MarketingActivity;
import com.valvavan.restaurants.presentation.screens.orders.detail.view.activity.OrderDetailActivity;
import com.valvavan.restaurants.presentation.screens.orders.kanban.view.activity.KanbanActivity;
import com.valvavan.restaurants.presentation.screens.orders_history.view.activity.OrderHistoryActivity;
import com.valvavan.restaurants.services.PartnerService;
import com.valvavan.restaurants.services.SoundService;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import orders.model.Order2;
import orders.model.PartnerOrderState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** The orders board and the order detail, from the login of the seeded account. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private final AppRunner runner = new AppRunner();
    /**
     * The board activity, captured once the login has settled. Tests keep reading it after a
     * detail screen opens over it, because the board keeps updating its counts and cards behind
     * the detail.
     */
    private KanbanActivity board;

    @Before
    public void openBoard() throws Exception {
        // The seeded kitchen account; the rest of the class relies on the orders this login loads.
        runner.logInToBoard("cocina@demo.example", "Cocina123");
        // Three seconds lets the login response, the board's launch and its first order fetch all
        // run before any waiting begins.
        settle(3000);
        MenuTest.waitFor(runner, "Cooking (1)"); // the board has its orders: their first load shows the new orders' tab, undoing a tab tapped before
        // The onboarding and notification screens the board opens on a first login are left unopened.
        while (shadowOf(runner.current).getNextStartedActivity() != null) { }
        // The runner's current activity after the drain above is the board; the cast fails at once
        // if the login ended on another screen.
        board = (KanbanActivity) runner.current;
    }

    @After
    public void stop() throws Exception {
        runner.stop();
    }

    @Test
    public void boardListsTheSeededOrdersInTheirTabs() throws Exception {
        // Tab titles carry their counts, for example "New (2)", so this one wait checks both the
        // per-state sorting and the two first-tab cards at once.
        waitFor(runner, "the seeded orders", () -> runner.texts().containsAll(List.of("New (2)", "Cooking (1)", "Ready (1)", "Order 50004", "Order 50001")));
        List<String> texts = runner.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("New (2)", "Cooking (1)", "Ready (1)", "Order 50004", "Order 50001")));
        // The decor view is the root of the board window, so the id lookups below search the whole
        // screen, drawer included.
        View root = board.getWindow().getDecorView();
        for (int id : new int[]{R.id.app_bar_compose, R.id.bottom_bar_compose, R.id.viewPager_orders}) {
            // A height above zero means the view was measured and laid out, not just inflated.
            // This catches a compose bar or pager that exists but collapses to nothing.
            assertTrue(root.findViewById(id).getHeight() > 0);
        }
        assertTrue(find(root, TabLayout.class).getHeight() > 0);
        // Tab 1 is the cooking list; 50002 only appears on the board once that page is selected
        // and its rows bind.
        selectTab(1);
        waitFor(runner, "Order 50002 on the board", () -> texts(board).contains("Order 50002"));
        assertTrue(texts(board).contains("Order 50002"));
    }

    @Test
    public void theHeadersMenuIconOpensTheDrawer() throws Exception {
        DrawerLayout drawer = board.findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // The compose host's first child is its root view, which exposes the semantics tree that
        // the node search walks.
        ViewRootForTest header = (ViewRootForTest) ((ViewGroup) board.findViewById(R.id.app_bar_compose)).getChildAt(0);
        SemanticsNode menu = node(header.getSemanticsOwner().getUnmergedRootSemanticsNode(), "Open menu");
        // The node must lie inside the header's window, so a menu icon laid out off-screen would
        // fail here rather than respond to a tap no user could make.
        assertTrue(AppRunner.inWindow(menu, header.getView()));
        // Invokes the node's click action directly, the same action a tap on the compose icon
        // would fire.
        menu.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        // The drawer slides in as the screen is drawn, frame by frame.
        View screen = board.getWindow().getDecorView();
        // One reusable bitmap the size of the screen; drawing into it each poll pushes the
        // drawer's slide animation a frame further.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        waitFor(runner, "the drawer open", () -> {
            screen.draw(canvas);
            return drawer.isDrawerOpen(Gravity.START);
        });
        assertTrue(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void promotionsFromTheDrawerShowsItsActions() throws Exception {
        // Fires the drawer menu's marketing item as if it were chosen, without opening the drawer
        // first.
        find(board.getWindow().getDecorView(), NavigationView.class).getMenu().performIdentifierAction(R.id.menu_marketing, 0);
        // followTo makes the newly started marketing activity the runner's current one, so
        // runner.texts below reads that screen and not the board.
        runner.followTo(MarketingActivity.class);
        settle(1000);
        List<String> texts = runner.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Promotions", "Create promotions in the Partners portal",
                "Get the Partners app from the Play Store")));
    }

    @Test
    public void takingANewOrderMovesItToCooking() throws Exception {
        detailScreen("Order 50004");
        // One tap on the extra cooking time control before taking the order; the backend then
        // stores a cooking time of 20, which ties the tap to the value sent.
        tap(runner.app.getString(R.string.order_detail_more_cooking_time));
        tap(runner.app.getString(R.string.order_detail_take_order));
        settle(3000);
        // Reads the backend's copy of the order, so the assertion proves the request was sent and
        // applied, not just that the screen changed.
        waitFor(runner, "order 50004 cooking", () -> "cooking".equals(runner.order(50004).get("partner_order_state").getAsString()));
        assertEquals("cooking", runner.order(50004).get("partner_order_state").getAsString());
        assertEquals(20, runner.order(50004).get("cooking_time").getAsInt());
        // The detail shows the taken order: no second 'Take order'.
        waitFor(runner, "the detail without 'Take order'", () -> !runner.texts().contains(runner.app.getString(R.string.order_detail_take_order)));
        assertFalse(runner.texts().contains(runner.app.getString(R.string.order_detail_take_order)));
        // Taking one new order moves the counts from New (2) and Cooking (1) to New (1) and
        // Cooking (2).
        waitFor(runner, "the board's counts after the take", () -> texts(board).containsAll(List.of("New (1)", "Cooking (2)")));
        List<String> texts = texts(board);
        assertTrue(texts.toString(), texts.containsAll(List.of("New (1)", "Cooking (2)")));
        // The board shows the new tab again after its reload, so 50004 must be gone from that
        // tab's cards.
        assertFalse(texts.contains("Order 50004"));
    }

    @Test
    public void cardsShowNoEmptyPillOrNull() throws Exception {
        // Every card of the first tab is checked: the multi-order number pill may exist on a card
        // but must not be shown.
        for (View pill : all(board.getWindow().getDecorView(), TextView.class)) {
            assertFalse(pill.getId() == R.id.textView_multi_order_number && pill.isShown());
        }
        selectTab(2);
        waitFor(runner, "Order 50003 on the board", () -> texts(board).contains("Order 50003"));
        List<String> texts = texts(board);
        assertTrue(texts.toString(), texts.contains("Order 50003"));
        // A text containing "null" means a missing field reached the card as a literal string.
        assertFalse(texts.toString(), texts.stream().anyMatch(t -> t.contains("null")));
        // Pickup order 50003 has no courier: its card tells of none.
        assertFalse(texts.toString(), texts(row(board.getWindow().getDecorView(), "Order 50003")).toString().contains("courier"));
        // The cooking card of 50002, whose courier waits at the store: his name in words, no hand-over, every control worded.
        selectTab(1);
        View card = row(board.getWindow().getDecorView(), "Order 50002");
        // The status is matched as one whole text, so the courier's name and the store wording
        // must sit in a single TextView.
        TextView status = (TextView) shown(card, "Carlos Díaz Courier at the store");
        assertNotNull(texts(card).toString(), status);
        android.text.Spanned spanned = (android.text.Spanned) status.getText();
        // The status is a Spanned, and its first StyleSpan must cover exactly the courier's name;
        // if there is no StyleSpan at all, the array access fails.
        android.text.style.StyleSpan bold = spanned.getSpans(0, spanned.length(), android.text.style.StyleSpan.class)[0];
        assertEquals("Carlos Díaz", spanned.subSequence(spanned.getSpanStart(bold), spanned.getSpanEnd(bold)).toString());
        // A cooking card has no hand-over control; shownNow is used because shown would wait
        // twenty seconds and then fail.
        assertNull(shownNow(card, runner.app.getString(R.string.order_item_order_delivered)));
        for (TextView control : all(card, TextView.class)) {
            // A control that is shown and clickable but has empty text is a button with no
            // wording.
            assertFalse(control.isShown() && control.hasOnClickListeners() && control.getText().length() == 0);
        }
    }

    @Test
    public void tellingTheWaitingCourierTheOrderIsReadyFromItsCard() throws Exception {
        // Cooking order 50002 gets a courier who waits to be told the order is ready; the push says a courier took it.
        JsonObject courier = runner.order(50002).getAsJsonObject("courier");
        courier.addProperty("at_store", false);
        courier.addProperty("waiting", true);
        Bundle data = new Bundle();
        data.putString("event", "orders:notifyToStoreKeeperWhenDeliveryBoyTakeOrder");
        data.putString("notifier", "50002");
        // Builds and creates the real messaging service and hands it a push whose data carries the
        // event name and the order id as notifier, as a delivered message would.
        Robolectric.buildService(ValvavanFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        settle(3000);
        selectTab(1);
        View card = row(board.getWindow().getDecorView(), "Order 50002");
        // The notify-courier control only appears once the app reloads 50002 after the push and
        // sees the courier waiting away from the store.
        View tell = shown(card, runner.app.getString(R.string.order_item_notify_courier));
        assertNotNull(texts(card).toString(), tell);
        // Width and height above zero mean the control is laid out where a finger can reach it.
        assertTrue(tell.getWidth() > 0 && tell.getHeight() > 0);
        runner.tap(tell);
        settle(2000);
        waitFor(runner, "the courier told", () -> !courier.get("waiting").getAsBoolean());
        // The request must go to the order-ready path for this order id; startsWith checks both
        // the method and the path.
        assertTrue(runner.backend.requests().stream().anyMatch(r -> r.startsWith("POST /api/rs-aliados-gateway/orders/partner/status/orders/50002/rt/order-ready")));
        assertFalse(courier.get("waiting").getAsBoolean());
        // The confirmation names the courier and the order number, and waits through MenuTest's
        // text wait.
        MenuTest.waitFor(runner, "Courier notified\nCarlos was told that order 50002 is ready.");
    }

    @Test
    public void ordersArrivingAreReadBackFromRoom() throws Exception {
        // Reads straight from the app's order repository as the dependency holder hands it out,
        // not through any screen.
        OrderRepository database = AppComponentHolder.INSTANCE.appComponent().getOrderRepository();
        // blockingFirst waits for the first value the repository emits for 50002, so the board's
        // load must already have stored it.
        Order2 cooking = database.getOrderStatusById(50002L).blockingFirst();
        assertEquals(PartnerOrderState.COOKING, cooking.getPartnerOrderState());
        assertEquals("Andrés Rojas", cooking.getUser());
        assertEquals(2001L, cooking.getStoreId());
        // Opening the detail of 50004 makes the app fetch and store that order's full record;
        // before this, the user's phone is not expected in the database.
        detail("Order 50004");
        assertEquals("3135550104", database.getOrderById(50004L).blockingFirst().getUser().getPhone());
    }

    @Test
    public void openingAnOrderShowsItsDetail() throws Exception {
        detail("Order 50001");
        // The title counts products, for example "(4 products)", and the list covers product
        // lines, a topping, the customer, the address and the call action.
        waitFor(runner, "the detail of order 50001", () -> runner.texts().containsAll(List.of("Order 50001 (4 products)", "Classic burger", "Lemonade", "Laura Gómez",
                "Carrera 7 # 45-10 Apto 301", "Call the customer", "Extra cheese")));
        List<String> texts = runner.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Order 50001 (4 products)", "Classic burger", "Lemonade", "Laura Gómez",
                "Carrera 7 # 45-10 Apto 301", "Call the customer", "Extra cheese")));
        // An available topping is not said to be sold out.
        assertFalse(texts.toString(), texts.contains("Extra cheese is sold out") || texts.contains("Medium is sold out"));
    }

    @Test
    public void markingACookingOrderReady() throws Exception {
        selectTab(1);
        // 50002 is on the cooking tab, so the tab must be selected first or row() would wait
        // twenty seconds and fail.
        detailScreen("Order 50002");
        tap(runner.app.getString(R.string.order_detail_mark_ready));
        settle(3000);
        // "ready_and_packed" is the backend's state value that marking ready must produce.
        waitFor(runner, "order 50002 ready", () -> "ready_and_packed".equals(runner.order(50002).get("partner_order_state").getAsString()));
        assertEquals("ready_and_packed", runner.order(50002).get("partner_order_state").getAsString());
        waitFor(runner, "the detail without 'Mark ready'", () -> !runner.texts().contains(runner.app.getString(R.string.order_detail_mark_ready)));
        assertFalse(runner.texts().contains(runner.app.getString(R.string.order_detail_mark_ready)));
        // Marking the only cooking order ready moves the counts from Cooking (1) and Ready (1) to
        // Cooking (0) and Ready (2).
        waitFor(runner, "the board's counts after marking ready", () -> texts(board).containsAll(List.of("Cooking (0)", "Ready (2)")));
        assertTrue(texts(board).containsAll(List.of("Cooking (0)", "Ready (2)")));
    }

    @Test
    public void handingAReadyPickupOrderToTheCustomer() throws Exception {
        selectTab(2);
        View card = row(board.getWindow().getDecorView(), "Order 50003");
        // On the ready tab, the pickup card carries its own delivered control, so the hand-over
        // needs no detail screen.
        View delivered = shown(card, runner.app.getString(R.string.order_item_order_delivered));
        assertTrue(delivered.getWidth() > 0 && delivered.getHeight() > 0);
        runner.tap(delivered);
        settle(3000);
        // Finishing is checked on "state", not "partner_order_state", because a handed-over order
        // leaves the partner flow as a whole.
        waitFor(runner, "order 50003 finished", () -> "finished".equals(runner.order(50003).get("state").getAsString()));
        assertEquals("finished", runner.order(50003).get("state").getAsString());
        // With 50003 finished, nothing is left ready, because the seed has only one ready order.
        waitFor(runner, "Ready (0) on the board", () -> texts(board).contains("Ready (0)"));
        assertTrue(texts(board).contains("Ready (0)"));
    }

    @Test
    public void handingAReadyPickupOrderOverFromItsDetailWithTheCustomersCode() throws Exception {
        View dialog = pickUpDialog();
        android.widget.EditText code = find(dialog, android.widget.EditText.class);
        // The hint proves the input is the pickup code field and not some other EditText of the
        // dialog.
        assertEquals(runner.app.getString(R.string.deliver_pick_up_code_hint), code.getHint().toString());
        // 4821 is the code the backend accepts for 50003; the next test shows that another code
        // leaves the order ready.
        code.setText("4821");
        // Half a second lets the text watcher enable the confirm control before it is tapped.
        settle(500);
        runner.tap(shown(dialog, runner.app.getString(R.string.deliver_pick_up_confirm)));
        settle(3000);
        waitFor(runner, "order 50003 finished", () -> "finished".equals(runner.order(50003).get("state").getAsString()));
        assertEquals("finished", runner.order(50003).get("state").getAsString());
        // A correct code closes the detail, so the runner's current activity must be finishing.
        waitFor(runner, "the detail closing", runner.current::isFinishing);
        assertTrue(runner.current.isFinishing());
        waitFor(runner, "Ready (0) on the board", () -> texts(board).contains("Ready (0)"));
        assertTrue(texts(board).contains("Ready (0)"));
    }

    @Test
    public void aWrongPickupCodeLeavesTheOrderReady() throws Exception {
        View dialog = pickUpDialog();
        find(dialog, android.widget.EditText.class).setText("9999");
        settle(500);
        runner.tap(shown(dialog, runner.app.getString(R.string.deliver_pick_up_confirm)));
        settle(3000);
        // A rejected code leaves the partner state untouched.
        assertEquals("ready_and_packed", runner.order(50003).get("partner_order_state").getAsString());
        // The dialog is still shown with its confirm control, so the user can type the code again.
        assertNotNull(shown(dialog, runner.app.getString(R.string.deliver_pick_up_confirm)));
    }

    /** Opens ready pickup order 50003, taps its 'Order delivered' and returns the hand-over dialog it shows. */
    private View pickUpDialog() throws Exception {
        selectTab(2);
        // detailScreen returns the runner's current activity, which followTo has already checked
        // is an OrderDetailActivity.
        OrderDetailActivity screen = (OrderDetailActivity) detailScreen("Order 50003");
        tap(runner.app.getString(R.string.order_item_order_delivered));
        // The dialog's own window is separate from the activity's, so its views are searched from
        // that window's decor view.
        return dialogOf(screen, app.orders2.DeliverPickUpDialog.class).getDialog().getWindow().getDecorView();
    }

    @Test
    public void rejectingANewOrderWithAReason() throws Exception {
        OrderDetailActivity screen = (OrderDetailActivity) detailScreen("Order 50001");
        tap(runner.app.getString(R.string.order_detail_reject_order));
        settle(2000);
        // The reasons list is the last DialogFragment the detail added; dialogOf picks the last
        // match.
        View reasons = dialogOf(screen, DialogFragment.class).getDialog().getWindow().getDecorView();
        // Tapping the reason row sends the refusal at once, with no confirm step.
        runner.tap(row(reasons, "The restaurant is closed"));
        settle(2000);
        // The wait is on the refusal object; the state and reason are then read once it exists.
        waitFor(runner, "order 50001 refused", () -> runner.order(50001).has("refusal"));
        assertEquals("canceled_partner_order_refused", runner.order(50001).get("state").getAsString());
        // The shown reason wording maps to the backend's enum, which for a closed restaurant is
        // "store_closed".
        assertEquals("store_closed", runner.order(50001).getAsJsonObject("refusal").get("refuse_reason_enum").getAsString());
        // The detail shows the refused order without its actions, and the board no longer lists it as new.
        waitFor(runner, "the detail without 'Reject order'", () -> !runner.texts().contains(runner.app.getString(R.string.order_detail_reject_order)));
        assertFalse(runner.texts().contains(runner.app.getString(R.string.order_detail_reject_order)));
        // The refused order drops from the new count, New (2) to New (1).
        waitFor(runner, "New (1) on the board", () -> texts(board).contains("New (1)"));
        assertTrue(texts(board).toString(), texts(board).contains("New (1)"));
    }

    @Test
    public void newOrderPushShowsTheOrderOnTheBoard() throws Exception {
        // Draining the started-service queue first leaves only the services this push starts for
        // the final check.
        soundsStarted();
        // A deep copy of 50004 with a new id is a new order with valid fields; adding it to the
        // backend state makes it appear on the next fetch.
        JsonObject arrived = runner.order(50004).deepCopy();
        arrived.addProperty("id", 50010);
        // The backend serves orders from this array, so the app only finds 50010 if it fetches
        // after the push.
        runner.backend.state().getAsJsonArray("orders").add(arrived);
        Bundle data = new Bundle();
        data.putString("event", "orders:newForStorekeeper");
        // The new-order event carries no order id, so the app has to reload the list to find what
        // arrived.
        Robolectric.buildService(ValvavanFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        settle(3000);
        // The two seeded new orders plus the pushed one make New (3).
        waitFor(runner, "order 50010 on the board", () -> texts(board).containsAll(List.of("New (3)", "Order 50010")));
        assertTrue(texts(board).containsAll(List.of("New (3)", "Order 50010")));
        // The push also asks the sound service to play, which shows as a start intent with
        // action_play.
        assertTrue(soundsStarted().contains("action_play"));
    }

    @Test
    public void pollingShowsANewOrderOnTheBoard() throws Exception {
        Intent polling = null;
        // Drains every service start since login and keeps the last PartnerService intent, so the
        // service can be started below with the same extras the app used.
        for (Intent i; (i = shadowOf((Application) runner.app).getNextStartedService()) != null; ) {
            if (PartnerService.class.getName().equals(i.getComponent().getClassName())) polling = i;
        }
        assertNotNull(polling);
        JsonObject arrived = runner.order(50004).deepCopy();
        arrived.addProperty("id", 50011);
        runner.backend.state().getAsJsonArray("orders").add(arrived);
        // Starts the polling service with that intent, with flags 0 and start id 1, so it runs one
        // polling round against the updated backend.
        var service = Robolectric.buildService(PartnerService.class, polling).create().startCommand(0, 1);
        settle(3000);
        waitFor(runner, "order 50011 on the board", () -> texts(board).containsAll(List.of("New (3)", "Order 50011")));
        // Destroying the service after the wait stops any repeating poll from carrying on into
        // later looper runs.
        service.destroy();
        assertTrue(texts(board).containsAll(List.of("New (3)", "Order 50011")));
    }

    @Test
    public void orderHistoryListsPastOrders() throws Exception {
        // Calls the board's navigation handler directly with a menu item that has the history id,
        // as the drawer would.
        board.onNavigationItemSelected(new RoboMenuItem(R.id.menu_history));
        runner.followTo(OrderHistoryActivity.class);
        settle(2000);
        waitFor(runner, "the past orders", () -> runner.texts().containsAll(List.of("50006", "Cancelled")));
        assertTrue(runner.texts().toString(), runner.texts().containsAll(List.of("50006", "Cancelled")));
        // The history request asks for the first page of 20 for the account's store; the store id
        // matches the one the repository returns for 50002.
        assertTrue(runner.backend.requests().stream().anyMatch(r -> r.contains("orders/history?page=1&per_page=20&store_id=2001")));
        // 'See order' opens the order's detail, filled though the order is not on the board.
        runner.tap(runner.app.getString(R.string.order_history_see_order));
        runner.followTo(OrderDetailActivity.class);
        settle(2000);
        // The title reads "1 product" in the singular for a one-product order.
        waitFor(runner, "the detail of order 50006", () -> runner.texts().containsAll(List.of("Order 50006 (1 product)", "Pedro León", "Lemonade")));
        assertTrue(runner.texts().toString(), runner.texts().containsAll(List.of("Order 50006 (1 product)", "Pedro León", "Lemonade")));
    }

    @Test
    public void takingAnOrderAlreadyTakenShowsTheBackendsMessage() throws Exception {
        detailScreen("Order 50004");
        // The backend's state is changed after the detail has loaded, so the screen still offers
        // Take order while the backend already sees the order as cooking.
        runner.order(50004).addProperty("partner_order_state", "cooking");
        tap(runner.app.getString(R.string.order_detail_take_order));
        settle(2000);
        // The backend's refusal message is shown as it stands, naming the order.
        MenuTest.waitFor(runner, "Order 50004 was already taken");
        assertTrue(runner.texts().toString(), runner.texts().contains("Order 50004 was already taken"));
    }

    @Test
    public void cookingTimeStepsStopAtTheStoresMaximum() throws Exception {
        detailScreen("Order 50004");
        // Seven taps of the extra time control; if the value rose on each tap it would pass the
        // maximum, but the backend receives 40, so the control stops there.
        for (int i = 0; i < 7; i++) tap(runner.app.getString(R.string.order_detail_more_cooking_time));
        settle(1000);
        tap(runner.app.getString(R.string.order_detail_take_order));
        settle(2000);
        waitFor(runner, "order 50004 cooking", () -> "cooking".equals(runner.order(50004).get("partner_order_state").getAsString()));
        assertEquals(40, runner.order(50004).get("cooking_time").getAsInt());
    }

    @Test
    public void printingFromTheDetailsMenuWritesTheTicketToTheChosenPrinter() throws Exception {
        // The printer is paired and chosen before the detail opens, so the detail finds the saved
        // device when it prints.
        ByteArrayOutputStream printed = pairPrinter();
        detailScreen("Order 50004");
        // The print control is a menu action, which may appear only after the toolbar is built, so
        // it is waited for in the detail's window.
        runner.tap(AppRunner.waited("the print control", runner.current.getWindow().getDecorView(), () -> runner.current.findViewById(R.id.print)));
        settle(3000);
        // ISO-8859-1 maps every byte to one character, so printer control bytes cannot break the
        // decoding; the address line is waited for because it prints after the order line.
        waitFor(runner, "the ticket printed", () -> new String(printed.toByteArray(), StandardCharsets.ISO_8859_1).contains("Address: Calle 53 # 13-40 Casa"));
        String ticket = new String(printed.toByteArray(), StandardCharsets.ISO_8859_1);
        assertTrue(ticket, ticket.contains("Order 50004"));
        // The product line shows quantity, then "x", then the name.
        assertTrue(ticket, ticket.contains("1x Classic burger"));
        assertTrue(ticket, ticket.contains("Address: Calle 53 # 13-40 Casa"));
    }

    @Test
    public void askingForHelpOnACookingOrderOpensItsSupportOptions() throws Exception {
        selectTab(1);
        OrderDetailActivity screen = (OrderDetailActivity) detailScreen("Order 50002");
        tap(runner.app.getString(R.string.order_detail_courier_help));
        settle(2000);
        // The help options sit in their own dialog; rows are searched in all lists, not only
        // view-model lists, hence the false flag.
        View help = dialogOf(screen, support.dialog.NewSupportDialog.class).getDialog().getWindow().getDecorView();
        for (String option : List.of("Report the courier", "Release the courier")) assertTrue(row(help, option, false).getHeight() > 0);
        runner.tap(row(help, "Talk to support", false));
        settle(3000);
        // Talking to support opens a second dialog, whose window holds the chat.
        View chat = dialogOf(screen, support.dialog.RatingDialog.class).getDialog().getWindow().getDecorView();
        waitFor(runner, "the chat's input", () -> all(chat, android.widget.EditText.class).stream().anyMatch(View::isShown));
        // Only a shown input is used; the chat window may hold other EditText views that are
        // hidden.
        android.widget.EditText input = all(chat, android.widget.EditText.class).stream().filter(View::isShown).findFirst().get();
        // The send control is found by content description, not text, so it is an icon.
        View send = control(chat, R.string.support_chat_send);
        for (String message : List.of("Where is the courier?", "He is here now")) {
            input.setText(message);
            settle(500);
            // Send enables only once the input holds text, so each message waits for it before
            // tapping.
            waitFor(runner, "the chat's send enabled", send::isEnabled);
            runner.tap(send);
            settle(1500);
        }
        waitFor(runner, "both messages in the chat", () -> texts(chat).containsAll(List.of("Where is the courier?", "He is here now")));
        assertTrue(texts(chat).containsAll(List.of("Where is the courier?", "He is here now")));
        // Exactly two chat POSTs: one per message, with no repeat sends.
        waitFor(runner, "the two messages sent", () -> runner.backend.requests().stream().filter(r -> r.startsWith("POST /realtime-interface/chat ")).count() == 2);
        assertEquals(2, runner.backend.requests().stream().filter(r -> r.startsWith("POST /realtime-interface/chat ")).count());
    }

    @Test
    public void reportingASoldOutProductSendsTheStockOut() throws Exception {
        OrderDetailActivity screen = (OrderDetailActivity) detailScreen("Order 50001");
        // The sold-out button opens a sheet listing the order's products.
        tap(runner.app.getString(R.string.order_detail_product_sold_out_button));
        settle(2000);
        View sheet = dialogOf(screen, DialogFragment.class).getDialog().getWindow().getDecorView();
        assertNotNull(sheet);
        // Choosing the product enables the action that turns it off in the store's menu.
        runner.tap(shown(sheet, "Classic burger"));
        settle(500);
        View action = shown(sheet, runner.app.getString(R.string.store_menu_disable_product));
        waitFor(runner, "the turn-off control enabled", action::isEnabled);
        assertTrue(action.isEnabled());
        runner.tap(action);
        settle(2000);
        // The backend records the stock-out on the order it belongs to.
        waitFor(runner, "the stock-out sent", () -> runner.order(50001).has("stockout"));
        assertTrue(runner.order(50001).has("stockout"));
        // A replacement can be suggested: the suggestion dialog says what it offers, and can be left.
        View suggestion = dialogOf(screen, stockout2.StockoutSuggestionDialog.class).getDialog().getWindow().getDecorView();
        assertNotNull(shown(suggestion, runner.app.getString(R.string.stockout_suggestion_not_now)));
        // runner.tap with a window and a word taps the control with that word inside that window.
        runner.tap(suggestion, runner.app.getString(R.string.stockout_suggestion_suggest));
        find(suggestion, android.widget.EditText.class).setText("Double burger");
        settle(500);
        runner.tap(suggestion, runner.app.getString(R.string.stockout_suggestion_send));
        settle(1500);
        // The substitution request must carry the typed replacement name.
        waitFor(runner, "the suggestion sent", () -> runner.backend.requests().stream().anyMatch(r -> r.contains("process-product-substitution") && r.contains("Double burger")));
        assertTrue(runner.backend.requests().stream().anyMatch(r -> r.contains("process-product-substitution") && r.contains("Double burger")));
        // The understood control ends the suggestion flow, and the dialog must be detached from
        // the fragment manager.
        runner.tap(suggestion, runner.app.getString(R.string.logout_understood));
        // A StockoutSuggestionDialog may still sit in the fragment list after removal, so the
        // check is for one that is still added.
        assertFalse(screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof stockout2.StockoutSuggestionDialog && f.isAdded()));
    }

    @Test
    public void callingTheCustomerOpensTheMaskedCall() throws Exception {
        OrderDetailActivity screen = (OrderDetailActivity) detailScreen("Order 50001");
        tap(runner.app.getString(R.string.order_detail_call_customer));
        settle(1000);
        // dialogOf waits for the masked-call dialog; a call that dials at once would never add it.
        DialogFragment call = dialogOf(screen, app.orders2.ProxySessionDialog.class);
        assertNotNull(call);
        // Confirm asks the backend for the masked session of the number typed, and shows the number to call.
        View form = call.getDialog().getWindow().getDecorView();
        find(form, android.widget.EditText.class).setText("3105550101");
        settle(1000);
        // Confirm sends the typed number as source_phone and waits for the masked number the
        // backend answers with.
        runner.tap(form, runner.app.getString(R.string.update_state_confirm));
        settle(1500);
        waitFor(runner, "the masked number", () -> texts(form).contains("+6015550001"));
        assertTrue(runner.backend.requests().stream().anyMatch(r -> r.contains("proxy/phone-session") && r.contains("\"source_phone\":\"3105550101\"")));
        assertTrue(texts(form).toString(), texts(form).contains("+6015550001"));
        View close = null;
        // The close icon is an ImageView with a content description; a null description is
        // compared as an empty string, and the last match wins.
        for (android.widget.ImageView image : all(call.getDialog().getWindow().getDecorView(), android.widget.ImageView.class)) {
            if (runner.app.getString(R.string.close).contentEquals(image.getContentDescription() == null ? "" : image.getContentDescription())) close = image;
        }
        assertTrue(close.getWidth() > 0);
        runner.tap(close);
        settle(1000);
        // The dialog fragment must detach, not just hide its window.
        waitFor(runner, "the call dialog closed", () -> !call.isAdded());
        assertFalse(call.isAdded());
    }

    // ---- the board as the user works it ----

    /** The actions of the sound service the app started since the last call. */
    private List<String> soundsStarted() {
        // The next started service is consumed from the queue as it is read, so a second call only
        // sees services started after the first.
        List<String> actions = new ArrayList<>();
        for (Intent i; (i = shadowOf((Application) runner.app).getNextStartedService()) != null; ) {
            if (SoundService.class.getName().equals(i.getComponent().getClassName())) actions.add(i.getAction());
        }
        return actions;
    }

    /**
     * Searches the unmerged semantics tree depth first and returns the first node whose content
     * description list holds the exact string, or null if none does.
     */
    private static SemanticsNode node(SemanticsNode node, String description) {
        // The config is checked for the key before get, because get fails on a key the node lacks.
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())
                && node.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()).contains(description)) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = node(child, description);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Opens the detail and returns its view model; the caller gets a detail already filled, since
     * detailScreen waits for the title.
     */
    private OrderDetailViewModel4 detail(String card) throws Exception {
        return ((OrderDetailActivity) detailScreen(card)).viewModel;
    }

    /** Taps the order's card on the board and follows to the detail the app opens. */
    private android.app.Activity detailScreen(String card) throws Exception {
        // Delegates to the static form, with this test's runner and board.
        return detailScreen(runner, board, card);
    }

    /** Taps the order's card on the board and follows to the detail the app opens (OrderEditTest too). */
    static android.app.Activity detailScreen(AppRunner runner, KanbanActivity board, String card) throws Exception {
        // The tap goes to the card's row, found only in the board's view-model lists, so a
        // matching text elsewhere on screen cannot be tapped by mistake.
        runner.tap(row(board.getWindow().getDecorView(), card));
        runner.followTo(OrderDetailActivity.class);
        settle(2000);
        // The detail's title starts with the card's text followed by " (", for example "Order
        // 50001 (4 products)", which only appears once the detail has loaded its order.
        waitFor(runner, "the detail of " + card, () -> runner.texts().stream().anyMatch(t -> t.startsWith(card + " (")));
        // The runner's current activity is the detail, since followTo moved it there.
        return runner.current;
    }

    /** Taps the shown control that reads the given word (or the clickable container holding it), waited for as AppRunner.tap does. */
    private void tap(String word) throws Exception {
        // Half a second after each tap lets the click's handlers run before the next step looks at
        // the screen.
        runner.tap(word);
        settle(500);
    }

    /** The shown view under the given one that reads the word, waited for up to 20 s until it is laid out; fails naming it and what the view shows. */
    private static View shown(View view, String word) {
        // A one-slot array lets the retried block hand its result out of the lambda.
        View[] found = {null};
        AppRunner.waitUntil(() -> {
            found[0] = shownNow(view, word);
            // A found view with no width or height is not yet laid out, so it is treated like no
            // match and the search is retried.
            if (found[0] == null || found[0].getWidth() == 0 || found[0].getHeight() == 0) {
                throw new AssertionError((found[0] == null ? "nothing shown reads " : "no size yet: ") + word + "; it shows " + texts(view));
            }
        });
        return found[0];
    }

    /** The shown view under the given one that reads the word, as it is now, or null. */
    private static View shownNow(View view, String word) {
        // A view that is not VISIBLE hides its whole subtree, so the search skips its children
        // too.
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares characters, so styled text such as a Spanned still matches its
        // plain words.
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownNow(((ViewGroup) view).getChildAt(i), word);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A paired Bluetooth printer, chosen in the settings; what the app writes to it is returned. */
    private ByteArrayOutputStream pairPrinter() throws Exception {
        // Receives every byte the app writes to the printer socket.
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Grants both the newer and the older Bluetooth permissions, so the app can connect under
        // either permission model.
        shadowOf((Application) runner.app).grantPermissions("android.permission.BLUETOOTH_CONNECT",
                "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        // A bonded state plus the adapter's bonded set make the printer look paired, as a settings
        // pairing would.
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        // The socket is made from the printer device and then given an output stream below.
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        // Sets the socket's device field to the printer, so the socket refers to it.
        ReflectionHelpers.setField(socket, "mDevice", printer);
        // A PipedOutputStream that is never connected would fail on write, so every write and
        // flush is overridden to go to the byte buffer instead.
        shadowOf(socket).setOutputStream(new PipedOutputStream() {
            @Override public void write(int b) { printed.write(b); }
            @Override public void write(byte[] b, int off, int len) { printed.write(b, off, len); }
            @Override public void flush() { }
        });
        // commit writes the chosen printer's address at once, before the detail opens and reads
        // it.
        runner.app.getSharedPreferences("BLUETOOTHPREFERENCES", 0).edit().putString("device_address", "00:11:22:33:44:55").commit();
        return printed;
    }

    private void selectTab(int position) throws Exception {
        // The tab's own view is tapped, as a finger would, so the pager changes page through the
        // tab listener.
        runner.tap(find(board.getWindow().getDecorView(), TabLayout.class).getTabAt(position).view);
        // One second lets the page change and its list bind its rows.
        settle(1000);
    }


    /** Runs the main looper, frames included, for the given time. */
    static void settle(long millis) throws InterruptedException {
        // Runs on real time, not simulated time: each pass idles the looper 20 ms then sleeps 30
        // ms. settle(1000) makes about 33 passes, so it advances the looper by about 660 ms while
        // background threads get a full second.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // idleFor runs every task due within the next 20 ms of looper time, frame callbacks
            // included.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The real sleep lets network and worker threads finish their calls and post results
            // back to the main looper.
            Thread.sleep(30);
        }
    }

    private static List<String> texts(android.app.Activity activity) {
        List<String> out = new ArrayList<>();
        // Walks the window from its decor view, so texts in the whole activity window are
        // included, but not those of dialogs in their own windows.
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Views that are not VISIBLE are skipped with all their children, so only what the user
        // can see is collected.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, so list comparisons see only words that are shown.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** The row of one of the app's lists under root that shows the given text. */
    private static View row(View root, String text) throws InterruptedException {
        // Limits the search to the app's view-model lists, which hold the board's cards.
        return row(root, text, true);
    }

    /**
     * The row of one of the lists under root that shows the given text (only the app's view-model lists when asked),
     * waited for up to 20 s as the list fills.
     */
    static View row(View root, String text, boolean viewModelLists) throws InterruptedException {
        // A one-slot array lets the lambda hand the found row out.
        View[] row = {null};
        AppRunner.waitFor(() -> {
            for (RecyclerView list : all(root, RecyclerView.class)) {
                // With viewModelLists set, lists whose adapter is not a ViewModelAdapter are
                // passed over, such as a dialog's plain lists.
                if (viewModelLists && !(list.getAdapter() instanceof ViewModelAdapter)) continue;
                // Only rows attached now are searched, so a row scrolled out of view is not found;
                // tests scroll to it first.
                for (int i = 0; i < list.getChildCount(); i++) {
                    List<String> texts = new ArrayList<>();
                    collect(list.getChildAt(i), texts);
                    // The match is one whole text, not a substring: "Order 5000" would not match
                    // "Order 50001".
                    if (texts.contains(text)) {
                        row[0] = list.getChildAt(i);
                        return true;
                    }
                }
            }
            return false;
        }, 20000);
        // The found row is returned; if the wait ran out, the error below lists what the screen
        // shows.
        if (row[0] != null) return row[0];
        List<String> shown = new ArrayList<>();
        collect(root, shown);
        // The failure names the text sought and every shown text under root.
        throw new AssertionError("waited 20 s for a row showing " + text + "; the screen shows " + shown);
    }

    /** The first view of the type under root, waited for up to 20 s; fails naming it and what root shows. */
    private static <T> T find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        AppRunner.waitUntil(() -> {
            // found stays empty until the first successful pass, so addAll does not add the same
            // views twice.
            found.addAll(all(root, type));
            // An empty search throws, which makes the wait retry until the type shows up or the
            // time runs out.
            if (found.isEmpty()) throw new AssertionError("no " + type.getSimpleName() + "; it shows " + texts(root));
        });
        // The first in depth-first order under root, root itself included.
        return found.get(0);
    }

    /** Lets the app run until the condition holds, for up to 20 s; fails naming what it waited for and what the screen shows. */
    static void waitFor(AppRunner runner, String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        // AppRunner.waitFor returns false once 20 s pass without the condition holding.
        if (!AppRunner.waitFor(condition, 20000)) {
            // The failure names the current activity's class and every text it shows, dialogs
            // included.
            throw new AssertionError("waited 20 s for " + what + "; " + runner.current.getClass().getSimpleName() + " shows " + runner.textsWithDialogs());
        }
    }

    private static <T> List<T> all(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        // The root itself counts, and children follow in depth-first order, so the first match is
        // the view nearest the top of the tree.
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(all(((ViewGroup) view).getChildAt(i), type));
        return out;
    }

    // ---- the detail's product comments, whims and courier ----

    @Test
    public void addingAnExtraChargeFromAProductsCommentSendsTheWhim() throws Exception {
        // The comment is written into the backend's order before the detail opens, so the detail
        // loads it with the product.
        runner.order(50001).getAsJsonArray("products").get(0).getAsJsonObject().addProperty("comments", "Well done");
        OrderDetailActivity screen = (OrderDetailActivity) detailScreen("Order 50001");
        frame();
        // The product shows its extras heading, the topping with its price and the written
        // comment.
        waitFor(runner, "the product's extras and comment", () -> runner.texts().containsAll(List.of("Extras:", "Extra cheese", "$3,000", "Well done")));
        assertTrue(runner.texts().toString(), runner.texts().containsAll(List.of("Extras:", "Extra cheese", "$3,000", "Well done")));
        runner.tap(runner.app.getString(R.string.orders_whim_add_value));
        settle(1000);
        // The whim form opens as its own dialog fragment over the detail.
        DialogFragment whim = dialogOf(screen, app.orders2.OrderWhimFragment.class);
        View form = whim.getDialog().getWindow().getDecorView();
        // The first input is the whim's name and the second its price, in the order the form lays
        // them out.
        List<android.widget.EditText> inputs = all(form, android.widget.EditText.class);
        inputs.get(0).setText("Extra well done");
        inputs.get(1).setText("2000");
        settle(1500);
        // Add is the second button, and it enables only once both inputs are valid.
        waitFor(runner, "the whim's add enabled", () -> all(form, android.widget.Button.class).get(1).isEnabled());
        List<android.widget.Button> buttons = all(form, android.widget.Button.class);
        assertEquals(runner.app.getString(R.string.cancel), buttons.get(0).getText().toString());
        assertEquals(runner.app.getString(R.string.orders_whim_add_value), buttons.get(1).getText().toString());
        assertTrue(buttons.get(1).isEnabled() && buttons.get(1).getWidth() > 0);
        runner.tap(buttons.get(1));
        settle(2000);
        waitFor(runner, "the whim sent", () -> runner.order(50001).has("whims") && runner.order(50001).getAsJsonArray("whims").size() > 0);
        JsonObject sent = runner.order(50001).getAsJsonArray("whims").get(0).getAsJsonObject();
        // The backend receives the product's name, then ": ", then the typed text as the whim's
        // name.
        assertEquals("Classic burger: Extra well done", sent.get("name").getAsString());
        // The price goes as the whole number typed, with no cents or formatting.
        assertEquals(2000, sent.get("price").getAsInt());
    }

    /** Lays the screen out as a drawn frame does, then lets the rows it lays out bind. */
    private void frame() throws Exception {
        // One second of settling runs the frame and the binds it triggers.
        settle(1000);
    }

    /** The shown dialog fragment of the given type on the screen (the last one opened), waited for up to 20 s. */
    private static <T extends DialogFragment> T dialogOf(androidx.fragment.app.FragmentActivity screen, Class<T> type) {
        List<T> found = new ArrayList<>();
        AppRunner.waitUntil(() -> {
            // Every fragment of the screen's manager is checked, including any that are no longer
            // shown.
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // Each match is put at the front, so found.get(0) is the last one in the manager's
                // list, the newest dialog of that type.
                if (type.isInstance(f)) found.add(0, type.cast(f));
            }
            // An empty search throws, so the wait retries until the dialog is added.
            if (found.isEmpty()) throw new AssertionError("no " + type.getSimpleName() + " shown; the screen shows " + texts(screen.getWindow().getDecorView()));
        });
        return found.get(0);
    }

    // ---- the detail's courier section ----

    /** Takes new delivery order 50001 from its detail (a courier sets out for the store); its card on the board's cooking list. */
    private View takenCard() throws Exception {
        // 50001 is a new delivery order; taking it brings a courier, which the courier tests below
        // rely on.
        detailScreen("Order 50001");
        tap(runner.app.getString(R.string.order_detail_take_order));
        settle(3000);
        // Back closes the detail, and the runner is pointed at the board again, because the
        // following steps and waits use runner.current.
        runner.current.onBackPressed();
        runner.current = board;
        // Taking 50001 makes Cooking (2), with 50002 already cooking.
        waitFor(runner, "the taken order on the board", () -> texts(board).contains("Cooking (2)"));
        selectTab(1);
        // The taken order is the second card of the cooking list: the user scrolls down to it.
        RecyclerView cooking = (RecyclerView) row(board.getWindow().getDecorView(), "Order 50002").getParent();
        // Position 1 is the second card; it has to be attached before row() can find it.
        cooking.scrollToPosition(1);
        settle(500);
        return row(board.getWindow().getDecorView(), "Order 50001");
    }

    @Test
    public void theCourierOnTheWayShowsWithoutReleaseOrReport() throws Exception {
        // The taken card makes the courier on the way; the detail then shows that courier's data.
        takenCard();
        detailScreen("Order 50001");
        // The courier's phone is shown with a label, so its loaded state can be waited for as one
        // text.
        MenuTest.waitFor(runner, "Phone: 3215550203");
        List<String> texts = runner.texts();
        assertTrue(texts.toString(), texts.contains("Phone: 3215550203"));
        // A courier still on the way cannot be released or reported, so neither action is shown.
        assertFalse(texts.contains(runner.app.getString(R.string.order_detail_release_courier)));
        assertFalse(texts.contains(runner.app.getString(R.string.order_detail_report_courier)));
        // "in_store" is a raw state value; showing it would mean a code reached the screen
        // unmapped.
        assertFalse(texts.toString(), texts.toString().contains("null") || texts.contains("in_store"));
    }

    @Test
    public void followingTheCourierOnTheWayShowsTheStoreAndHisPositionOnTheMap() throws Exception {
        // The follow control sits on the taken card on the board, not in the detail.
        View follow = shown(takenCard(), runner.app.getString(R.string.order_detail_follow_courier));
        assertTrue(follow.getWidth() > 0 && follow.getHeight() > 0);
        runner.tap(follow);
        settle(1000);
        // Tracking opens as a dialog on the board, since the tap came from a board card.
        dialogs.RtTrackingDialog tracking = dialogOf(board, dialogs.RtTrackingDialog.class);
        // A one-slot array lets the map callback hand the map out of the lambda.
        GoogleMap[] map = {null};
        // The lambda below needs an effectively final name, and tracking is reassigned when the
        // dialog is opened again.
        dialogs.RtTrackingDialog opened = tracking;
        waitFor(runner, "the tracking map", () -> opened.getChildFragmentManager().findFragmentByTag("mapFragment") != null);
        ((SupportMapFragment) tracking.getChildFragmentManager().findFragmentByTag("mapFragment")).getMapAsync(m -> map[0] = m);
        // The map is ready once the callback fires, and the store's marker appears once the dialog
        // has loaded the store.
        waitFor(runner, "the store's marker", () -> map[0] != null && !markers(map[0], R.drawable.ic_store_marker).isEmpty());
        // The store's marker at the store's place, the camera on it.
        assertFalse(markers(map[0], R.drawable.ic_store_marker).isEmpty());
        for (Marker store : markers(map[0], R.drawable.ic_store_marker)) {
            assertEquals("La Cocina de Ana - Chapinero", store.title);
            // Coordinates are compared to within 1e-9, so the marker sits at the stored place
            // itself.
            assertEquals(4.6460, store.position.latitude, 1e-9);
            assertEquals(-74.0640, store.position.longitude, 1e-9);
        }
        // The camera is centred on the store's latitude when the map opens.
        assertEquals(4.6460, map[0].camera.target.latitude, 1e-9);
        // The courier's phone writes his position to his channel; the map shows it, then moves it there.
        String url = runner.app.getSharedPreferences("CITYSPREFERENCES", 0).getString("my_city_base_url", "") + "rtdb/courier-tracking";
        // The courier's id picks the channel the dialog listens to.
        long courier = runner.order(50001).getAsJsonObject("courier").get("id").getAsLong();
        // Two positions one after the other: the marker must show the first and then move to the
        // second.
        for (double[] at : new double[][]{{4.6520, -74.0580}, {4.6490, -74.0610}}) {
            // Writes the courier's position as his phone would, with latitude, longitude, bearing
            // and precision, to his channel.
            FirebaseDatabase.getInstance(url).getReference("storekeeper/" + courier)
                    .setValue(java.util.Map.of("lat", at[0], "lng", at[1], "bearing", 90.0, "precision", 5.0));
            // at() needs exactly one courier marker, so a second marker added rather than moved
            // fails.
            waitFor(runner, "the courier's marker at " + at[0] + ", " + at[1], () -> at(markers(map[0], R.drawable.rt_marker), at));
            assertTrue(at(markers(map[0], R.drawable.rt_marker), at));
        }
        // Closing by the text control makes the dialog fragment drop its dialog.
        runner.tap(tracking.getDialog().getWindow().getDecorView(), runner.app.getString(R.string.close));
        settle(500);
        // A dismissed dialog fragment has no dialog left.
        assertNull(tracking.getDialog());
        // Opened again, the header's close icon closes it too.
        runner.tap(follow);
        settle(1000);
        tracking = dialogOf(board, dialogs.RtTrackingDialog.class);
        // The close icon is found by its content description in the dialog's window, a second way
        // out.
        tapDescribed(tracking.getDialog().getWindow().getDecorView(), R.string.close);
        assertNull(tracking.getDialog());
    }

    private static List<Marker> markers(GoogleMap map, int icon) {
        List<Marker> out = new ArrayList<>();
        // Compares each marker's icon resource id with the one asked for, so store and courier
        // markers are told apart by icon.
        for (Marker marker : map.markers) if (marker.icon.resourceId == icon) out.add(marker);
        return out;
    }

    /** Whether the one marker of the list lies at the given latitude and longitude. */
    private static boolean at(List<Marker> markers, double[] at) {
        // Exact equality works because the positions read back are the same doubles written above;
        // a list of zero or several markers gives false.
        return markers.size() == 1 && markers.get(0).position.latitude == at[0] && markers.get(0).position.longitude == at[1];
    }

    @Test
    public void releasingTheCourierAtTheStoreFreesHimInTheBackend() throws Exception {
        // 50002's courier is at the store, so the detail offers to release him.
        View confirm = courierDialog(R.string.order_detail_release_courier);
        // The confirmation's title comes from a string resource, so the match follows the app's
        // wording.
        assertTrue(texts(confirm).contains(runner.app.getString(R.string.support_confirmation_release_rt_title)));
        View gotIt = shown(confirm, runner.app.getString(R.string.logout_understood));
        while (!gotIt.hasOnClickListeners()) gotIt = (View) gotIt.getParent();
        assertTrue(gotIt.getHeight() > 0);
        // The understood text is not clickable itself; its nearest clickable ancestor, found by
        // the climb above, gets the tap.
        runner.tap(gotIt);
        settle(2000);
        // Release removes the courier from the order in the backend.
        waitFor(runner, "the courier released", () -> !runner.order(50002).has("courier"));
        assertFalse(runner.order(50002).has("courier"));
        // Without a courier the detail drops the release action.
        waitFor(runner, "the detail without 'Release courier'", () -> !runner.texts().contains(runner.app.getString(R.string.order_detail_release_courier)));
        assertFalse(runner.texts().contains(runner.app.getString(R.string.order_detail_release_courier)));
    }

    @Test
    public void reportingTheCourierAtTheStoreSendsTheChosenProblemOnce() throws Exception {
        View report = courierDialog(R.string.order_detail_report_courier);
        // The dialog's title names the courier by first name.
        assertTrue(texts(report).contains("Report courier Carlos"));
        settle(500);
        // The problem rows sit in a plain list, not a view-model list, hence the false flag.
        View problem = row(report, "The courier was rude", false);
        assertTrue(problem.getHeight() > 0);
        runner.tap(problem);
        settle(2000);
        // Picking a problem sends it at once as an incident on the order.
        waitFor(runner, "the incident sent", () -> runner.order(50002).has("incident"));
        JsonObject incident = runner.order(50002).getAsJsonObject("incident");
        assertNotNull(incident);
        // The incident's JSON must carry the chosen problem's wording.
        assertTrue(incident.toString(), incident.toString().contains("The courier was rude"));
        // A second report of the same courier is refused with a word.
        tap(runner.app.getString(R.string.order_detail_report_courier));
        // The second attempt shows the already-reported message instead of opening the dialog
        // again.
        MenuTest.waitFor(runner, runner.app.getString(R.string.order_detail_rt_reported));
    }

    // ---- the detail's bags and drinks ----

    @Test
    public void settingTheBagsAndDrinksOfADeliveryOrderSendsThem() throws Exception {
        selectTab(1);
        detailScreen("Order 50002");
        // Two taps on add bag take the count from zero to two.
        tap(runner.app.getString(R.string.bags_and_drinks_add_bag));
        tap(runner.app.getString(R.string.bags_and_drinks_add_bag));
        // The count shows as a bare number text.
        assertTrue(runner.texts().toString(), runner.texts().contains("2"));
        // The drinks-outside toggle is a worded control.
        tap(runner.app.getString(R.string.bags_and_drinks_outside));
        saveBags();
        // After saving, the section shows its complete state.
        MenuTest.waitFor(runner, runner.app.getString(R.string.bags_and_drinks_state_complete));
        JsonObject bags = runner.order(50002).getAsJsonObject("bags");
        // The backend keeps the count and the drinks side under the order's bags object.
        assertEquals(2, bags.get("bags_number").getAsInt());
        assertTrue(bags.get("drinks_outside").getAsBoolean());
        assertTrue(runner.texts().toString(), runner.texts().contains(runner.app.getString(R.string.bags_and_drinks_state_complete)));
    }

    @Test
    public void changingTheDrinksSideOfSavedBagsSendsTheNewSide() throws Exception {
        JsonObject saved = new JsonObject();
        saved.addProperty("bags_number", 2);
        saved.addProperty("drinks_outside", false);
        // Saved bags are put into the backend's order before the detail opens, so the detail loads
        // 2 bags with drinks inside.
        runner.order(50002).add("bags", saved);
        selectTab(1);
        detailScreen("Order 50002");
        MenuTest.waitFor(runner, "2"); // the saved bags loaded
        // Only the drinks side changes; the saved count stays.
        tap(runner.app.getString(R.string.bags_and_drinks_outside));
        saveBags();
        // The wait is on the new side in the backend, which only changes once the save is sent
        // after its pause.
        waitFor(runner, "the new side sent", () -> runner.order(50002).getAsJsonObject("bags").get("drinks_outside").getAsBoolean());
        assertTrue(runner.order(50002).getAsJsonObject("bags").get("drinks_outside").getAsBoolean());
    }

    @Test
    public void bagsThatCannotBeSavedSaySo() throws Exception {
        selectTab(1);
        detailScreen("Order 50002");
        tap(runner.app.getString(R.string.bags_and_drinks_add_bag));
        // Stopping the backend makes the save's request fail, which must lead to the error state
        // rather than a hang.
        runner.backend.stop();
        saveBags();
        // The error state's wording comes from its resource.
        MenuTest.waitFor(runner, runner.app.getString(R.string.bags_and_drinks_state_error));
        assertTrue(runner.texts().toString(), runner.texts().contains(runner.app.getString(R.string.bags_and_drinks_state_error)));
    }

    /** Taps the bags and drinks section's save icon and waits out its pause before sending. */
    private void saveBags() throws Exception {
        // The save is an icon, found by its content description.
        tapDescribed(R.string.bags_and_drinks_save);
        // 4.5 seconds is longer than the section's pause before sending, so the request has gone
        // by the time this returns.
        settle(4500);
    }

    /** Taps the first shown control described by the given word (an icon, say). */
    private void tapDescribed(int word) throws Exception {
        // Searches the current activity's window.
        tapDescribed(runner.current.getWindow().getDecorView(), word);
    }

    /** Taps the first shown control described by the given word in a window (a dialog's decor view, say). */
    private void tapDescribed(View root, int word) throws Exception {
        View control = control(root, word);
        // The control must be laid out and clickable, or the tap would fall on nothing.
        assertTrue(control.getWidth() > 0 && control.hasOnClickListeners());
        runner.tap(control);
        // 300 ms lets the click's handlers run.
        settle(300);
    }

    /** The first shown control under root described by the word (an icon, say), waited for up to 20 s until it is laid out with its click bound. */
    private static View control(View root, int word) {
        ArrayList<View> found = new ArrayList<>();
        // The word is a string resource id, read through the root's own resources.
        String description = root.getResources().getString(word);
        AppRunner.waitUntil(() -> {
            // The list is cleared on each retry; findViewsWithText adds to it, so it would
            // otherwise pile up.
            found.clear();
            // Matches by content description only, not by shown text.
            root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            // Only the first match is checked: it must have width and a click listener.
            if (found.isEmpty() || found.get(0).getWidth() == 0 || !found.get(0).hasOnClickListeners()) {
                throw new AssertionError("a laid-out control described " + description + (found.isEmpty() ? "" : ": it has no size or click") + "; it shows " + texts(root));
            }
        });
        return found.get(0);
    }

    // ---- the card's bags and drinks ----

    @Test
    public void countingTheBagsAndDrinksOnAReadyDeliveryCardSendsThem() throws Exception {
        selectTab(1);
        // Marks 50002 ready from its own card on the cooking tab, tapping the word inside that
        // row.
        runner.tap(row(board.getWindow().getDecorView(), "Order 50002"), runner.app.getString(R.string.order_detail_mark_ready));
        settle(3000);
        // The readied order makes Ready (2) with the ready pickup 50003.
        waitFor(runner, "the readied order on the board", () -> texts(board).contains("Ready (2)"));
        selectTab(2);
        // The ready pickup card above it has no bags to tell.
        assertNull(shownNow(row(board.getWindow().getDecorView(), "Order 50003"), runner.app.getString(R.string.bags_and_drinks_save)));
        // The readied order is the second card of the ready list: the user scrolls down to it.
        ((RecyclerView) row(board.getWindow().getDecorView(), "Order 50003").getParent()).scrollToPosition(1);
        settle(500);
        // Three adds and one remove leave the count at 3 - 1 = 2.
        for (int word : new int[]{R.string.bags_and_drinks_add_bag, R.string.bags_and_drinks_add_bag, R.string.bags_and_drinks_add_bag,
                R.string.bags_and_drinks_remove_bag}) tapDescribed(word);
        // Only 50002's row is read, so the 2 comes from its bags count.
        assertTrue(texts(row(board.getWindow().getDecorView(), "Order 50002")).contains("2"));
        tap(runner.app.getString(R.string.bags_and_drinks_outside));
        saveBags();
        waitFor(runner, "the bags sent", () -> runner.order(50002).has("bags"));
        JsonObject bags = runner.order(50002).getAsJsonObject("bags");
        assertEquals(2, bags.get("bags_number").getAsInt());
        assertTrue(bags.get("drinks_outside").getAsBoolean());
        View card = row(board.getWindow().getDecorView(), "Order 50002");
        // Once saved, the card drops its bags controls, drinks-outside included.
        waitFor(runner, "the card without 'Drinks outside'", () -> shownNow(card, runner.app.getString(R.string.bags_and_drinks_outside)) == null);
        // The row is looked up again, since the list may have rebound the card after the save.
        assertNull(shownNow(row(board.getWindow().getDecorView(), "Order 50002"), runner.app.getString(R.string.bags_and_drinks_outside)));
    }

    /** Opens cooking order 50002, whose courier is at the store, taps the courier row's word and returns the dialog it opens. */
    private View courierDialog(int word) throws Exception {
        selectTab(1);
        OrderDetailActivity screen = (OrderDetailActivity) detailScreen("Order 50002");
        // The word is tapped in the detail's courier row; release and report both open a
        // DialogFragment.
        tap(runner.app.getString(word));
        settle(2000);
        // Returns the newest DialogFragment's window, the one just opened.
        return dialogOf(screen, DialogFragment.class).getDialog().getWindow().getDecorView();
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // Collects from root down, so a single card's or dialog's texts can be read apart from the
        // screen.
        collect(root, out);
        return out;
    }
}
