/*
 * Robolectric tests that log in to the orders board of the seeded account through AppRunner, then
 * drive the support chat, the help center, notifications and claims. Each test checks both what
 * the screens show and what the fake backend recorded, in its request log
 * (runner.backend.requests()) and its live JSON state (runner.backend.state()). The private
 * helpers split into the app's path (logging in, pushing a chat message, writing as a support
 * agent into the realtime database) and screen helpers that search view trees or Compose semantics
 * trees, most of them waiting up to 20 s. Time moves only through settle and the waits, which run
 * the main looper while background work gets real time.
 */
package com.valvavan.restaurants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valvavan.restaurants.presentation.fcm.ValvavanFirebaseMessagingService;
import com.valvavan.restaurants.presentation.screens.help_center.view.activity.ArticleActivity;
import com.valvavan.restaurants.presentation.screens.help_center.view.activity.HelpCenterActivity;
import com.valvavan.restaurants.presentation.screens.help_center.view.activity.SectionsActivity;
import com.valvavan.restaurants.presentation.screens.notifications.view.NotificationsActivity;
import com.valvavan.restaurants.presentation.screens.orders.kanban.view.activity.KanbanActivity;
import com.valvavan.restaurants.presentation.screens.support.view.activity.SupportActivity;
import app.notifications.AlreadySolvedFragment;
import app.notifications.ClaimDetailDialog;
import app.notifications.NotificationsFragment2;
import app.notifications.TurnOffProductFragment;
import app.supportchat.SupportChatFragment;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Support chat, help center and notifications, from the orders board of the seeded account. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    /**
     * JUnit builds a fresh instance for each test method, so every test gets its own runner, which
     * stop() ends afterwards.
     */
    private final AppRunner runner = new AppRunner();

    /**
     * Runs after every test, whether it passed or failed, so the next test starts with a new
     * runner.
     */
    @After
    public void stop() throws Exception {
        runner.stop();
    }

    @Test
    public void supportChatSendsAndShowsMessagesThroughTheRealtimeDatabase() throws Exception {
        // The chat is reached as a user would reach it, from the pushed notification, with a
        // predefined problem already sent.
        openSupportChat();
        type("Is the courier coming?");
        assertTrue(runner.texts().contains("Is the courier coming?"));
        // A timestamp of now places the agent's message after the partner's in the time-ordered
        // list.
        agentWrites(777001L, "The courier is on the way", System.currentTimeMillis());
        MenuTest.waitFor(runner, "The courier is on the way");
        assertTrue(runner.texts().contains("The courier is on the way"));
        // the partner's messages and support's are told apart by side and colour
        View mine = (View) find(runner.current.getWindow().getDecorView(), "Is the courier coming?").getParent();
        View theirs = (View) find(runner.current.getWindow().getDecorView(), "The courier is on the way").getParent();
        assertNotEquals(((FrameLayout.LayoutParams) mine.getLayoutParams()).gravity, ((FrameLayout.LayoutParams) theirs.getLayoutParams()).gravity);
        assertNotEquals(((ColorDrawable) mine.getBackground()).getColor(), ((ColorDrawable) theirs.getBackground()).getColor());
    }

    @Test
    public void chatKeepsTimeOrderAndAcknowledgesOnlySupportMessages() throws Exception {
        // The agent's timestamp of 1000 ms after the epoch is far older than the partner's
        // message, which was sent just before. The list must therefore put it first even though it
        // arrived last, so the order comes from timestamps, not arrival.
        openSupportChat();
        type("Is the courier coming?");
        agentWrites(777002L, "We saw your order", 1000L);
        MenuTest.waitFor(runner, "We saw your order");
        List<String> texts = runner.texts();
        assertTrue(texts.indexOf("We saw your order") < texts.indexOf("Is the courier coming?"));
        // the agent's message is acknowledged, the partner's own messages never are
        OrdersTest.waitFor(runner, "the agent's message acknowledged", () -> runner.backend.requests().contains("PUT /realtime-interface/chat/777002/ack"));
        List<String> acks = runner.backend.requests().stream().filter(r -> r.matches("PUT /realtime-interface/chat/\\d+/ack")).toList();
        assertFalse(acks.isEmpty());
        assertTrue(acks.stream().allMatch(r -> r.equals("PUT /realtime-interface/chat/777002/ack")));
    }

    /** The cooking order's detail, its help's "Talk to support": once support has answered, the chat asks for a rating. */
    @Test
    public void aLowRatingOfSupportIsSentWithItsComment() throws Exception {
        // Order 50002 is on the cooking tab, and its help leads through NewSupportDialog to
        // support's chat, whose RatingDialog holds the stars.
        logIn();
        KanbanActivity board = (KanbanActivity) runner.current;
        assertTrue(shows("Cooking (1)")); // the board has its orders
        // The tab at index 1 of the first TabLayout on the board is used, so this depends on the
        // tabs keeping their order.
        runner.tap(first(board.getWindow().getDecorView(), com.google.android.material.tabs.TabLayout.class).getTabAt(1).view); // cooking
        settle(1000);
        OrdersTest.detailScreen(runner, board, "Order 50002");
        runner.tap(runner.app.getString(R.string.order_detail_courier_help));
        settle(2000);
        tap(dialogRoot(support.dialog.NewSupportDialog.class), "Talk to support");
        // The four-argument form writes under order 50002, the order whose chat was just opened,
        // rather than the default 50001.
        agentWrites(50002L, 777003L, "How can we help?", System.currentTimeMillis());
        View chat = dialogRoot(support.dialog.RatingDialog.class);
        android.widget.RatingBar stars = first(chat, android.widget.RatingBar.class);
        assertTrue(AppRunner.waitFor(stars::isShown, 20000));
        assertTrue("the stars lie in the window", AppRunner.inWindow(stars));
        // a touch on the left half of the second star shows two whole stars, not one and a half
        float x = stars.getPaddingLeft() + 0.27f * (stars.getWidth() - stars.getPaddingLeft() - stars.getPaddingRight());
        // A down and an up event are sent straight to the bar at its vertical middle. An event
        // time of 0 keeps them a single tap.
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP})
            stars.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, stars.getHeight() / 2f, 0));
        settle(500);
        // A delta of 0 makes a half-star step such as 1.5 fail.
        assertEquals(2f, stars.getRating(), 0f);
        // the two picked stars show, in the low rating's colour
        assertEquals(runner.app.getColor(R.color.theme_accent), stars.getProgressTintList().getDefaultColor());
        EditText comment = first(chat, EditText.class);
        OrdersTest.waitFor(runner, "the rating's comment", comment::isShown);
        assertTrue(comment.isShown());
        assertEquals(runner.app.getString(R.string.support_rating_comment_hint), String.valueOf(comment.getHint()));
        comment.setText("Nobody answered for ten minutes");
        runner.tap(chat, runner.app.getString(R.string.support_rating_send));
        // runner.order reads the backend's order JSON, and the rating only appears there once the
        // send request has been handled.
        assertTrue(AppRunner.waitFor(() -> runner.order(50002).has("support_rating"), 20000));
        JsonObject rating = runner.order(50002).getAsJsonObject("support_rating");
        // The score sent must be exactly what the bar shows, 2.
        assertEquals(stars.getRating(), rating.get("score").getAsFloat(), 0f);
        assertEquals("Nobody answered for ten minutes", rating.get("description").getAsString());
    }

    @Test
    public void aSupportChatPushShowsNoNotificationWhileTheChatIsOpen() throws Exception {
        // The notification that opened the chat is cleared first, so a null from the second push
        // can only mean that the open chat suppressed it.
        openSupportChat();
        ((NotificationManager) runner.app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        assertNull(chatPush());
    }

    @Test
    public void chatUnavailableShowsTheAppsMessageWithoutSigningIn() throws Exception {
        logIn();
        // The backend's support state is switched off before the screen starts, so the app reads
        // it on its first load.
        runner.backend.state().getAsJsonObject("support").addProperty("realtime_status", "OFF");
        runner.stopAt = SupportActivity.class;
        // SupportActivity is started directly for order 50001, skipping the board's path to it.
        runner.start(SupportActivity.Companion.createIntent(runner.app, 50001L), 1000);
        assertTrue(shows(runner.app.getString(R.string.chat_realtime_unavailable)));
        // The unavailable state must be decided before any sign-in to the realtime database is
        // requested.
        assertFalse(runner.backend.requests().contains("GET /realtime-interface/firebase/login"));
    }

    /** On a phone the bottom bar folds the customers' chat into a popup, opened by its chat control. */
    @Test
    public void boardInboxOpensAnOrdersChatThatSendsAMessage() throws Exception {
        // Compose screens in this JVM need the dispatcher restarted before anything on the board
        // is composed.
        restartComposeDispatcher();
        logIn();
        KanbanActivity board = (KanbanActivity) runner.current;
        // The bottom bar's chat control opens the popup that holds the clients' chat entry.
        tapCompose(runner.app.getString(R.string.chat_support_text_mobile));
        // While shown, Compose's popup asks for a frame every frame to follow its anchor, which
        // Robolectric serves at once, so the looper never idles: its tasks run one by one, bounded.
        for (int i = 0; i < 200; i++) shadowOf(Looper.getMainLooper()).runOneTask();
        // The inbox lists the customers Laura and Andrés. Andrés's row opens the chat of order
        // 50002.
        tapCompose(runner.app.getString(R.string.clients_chat));
        settle(1500);
        assertTrue(shows("Laura") && shows("Andrés"));
        click("Andrés");
        // The chat is a fragment added to the board under this tag, and its order_id argument must
        // name Andrés's order.
        OrdersTest.waitFor(runner, "the order's chat", () -> board.getSupportFragmentManager().findFragmentByTag("support_client_partner_fragment_tag") != null);
        SupportChatFragment chat = (SupportChatFragment) board.getSupportFragmentManager().findFragmentByTag("support_client_partner_fragment_tag");
        assertNotNull(chat);
        assertEquals("50002", chat.requireArguments().getString("order_id"));
        // the chat covers the inbox with its own background; its closing sheets stay shut
        assertEquals(255, ((ColorDrawable) chat.getView().getBackground()).getAlpha());
        // findNow answers at once, so this checks that the end-chat control is absent right now
        // rather than after a wait.
        assertNull(findNow(chat.getView(), runner.app.getString(R.string.support_chat_end)));
        View send = described(chat.getView(), runner.app.getString(R.string.support_chat_send));
        assertTrue(send.getWidth() > 0 && send.getHeight() > 0);
        // Each message is checked before the next is sent, so a duplicate row from an earlier send
        // would fail its own round.
        for (String text : List.of("Is the order ready?", "It leaves in five minutes")) {
            chat.binding.messageInput.setText(text);
            OrdersTest.waitFor(runner, "the chat's send enabled", send::isEnabled);
            runner.tap(send);
            settle(2000);
            // The realtime value is the database map's toString, which is why a sent message shows
            // as "data=" followed by its text.
            OrdersTest.waitFor(runner, text + " held and listed once", () -> realtime("chat_partners").contains("data=" + text)
                    && AppRunner.find(chat.binding.messagesList, TextView.class).stream().filter(t -> text.contentEquals(t.getText())).count() == 1);
            // held in the realtime database for the customer, Andrés (7002), and listed once
            java.util.regex.Matcher sent = java.util.regex.Pattern.compile("\\{[^{}]*data=" + java.util.regex.Pattern.quote(text) + "[^{}]*}").matcher(realtime("chat_partners"));
            assertTrue(sent.find() && sent.group().contains("receiver_id=7002"));
            assertEquals(1, AppRunner.find(chat.binding.messagesList, TextView.class).stream().filter(t -> text.contentEquals(t.getText())).count());
        }
        assertTrue(chat.getView().isShown() && chat.binding.messagesList.getHeight() > 0);
        // every row says its words: the chat bot's wordless cue is no message of the chat
        assertTrue(AppRunner.find(chat.binding.messagesList, TextView.class).stream().allMatch(t -> t.getText().length() > 0));
        // The backend's chats list must hold a chat for order 50002, created when the chat opened.
        assertTrue(runner.backend.state().getAsJsonArray("chats").toString().contains("\"order_id\":\"50002\""));
    }

    @Test
    public void helpCenterListsSectionsArticlesAndShowsAnArticle() throws Exception {
        logIn();
        openDrawerItem(runner.app.getString(R.string.help_center_title));
        // opened waits for the started intent of that class, and open then starts it as the
        // current screen.
        open(opened(HelpCenterActivity.class));
        OrdersTest.waitFor(runner, "the help center's sections", () -> runner.texts().containsAll(List.of("Orders", "Menu")));
        assertTrue(runner.texts().containsAll(List.of("Orders", "Menu")));
        click("Orders");
        open(opened(SectionsActivity.class));
        click("Managing orders");
        OrdersTest.waitFor(runner, "the section's articles", () -> runner.texts().containsAll(List.of("How to accept an order", "How to refuse an order")));
        assertTrue(runner.texts().containsAll(List.of("How to accept an order", "How to refuse an order")));
        click("How to accept an order");
        open(opened(ArticleActivity.class));
        WebView body = first(runner.current.getWindow().getDecorView(), WebView.class);
        // The article body is loaded into the WebView as data with a base URL, so the shadow's
        // last loaded data is the article text.
        OrdersTest.waitFor(runner, "the article's body", () -> shadowOf(body).getLastLoadDataWithBaseURL() != null);
        assertEquals("Open the new order, pick the cooking time and tap Accept.", shadowOf(body).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void suspendedStoreOpensNotificationsAndMarkingOneSeenReachesTheBackend() throws Exception {
        logIn();
        // The notifications screen is one the app starts by itself after login, so no tap precedes
        // the wait.
        open(opened(NotificationsActivity.class));
        MenuTest.waitFor(runner, "Product switched off");
        assertTrue(runner.texts().contains("Product switched off"));
        click("News");
        OrdersTest.waitFor(runner, "the news", () -> runner.texts().containsAll(List.of("Holiday hours", "Welcome")));
        assertTrue(runner.texts().containsAll(List.of("Holiday hours", "Welcome")));
        click("Holiday hours");
        OrdersTest.waitFor(runner, "notification 9001 seen", () -> notification(9001).get("seen").getAsBoolean());
        // The trailing space after the id stops a longer id such as 90010 from matching.
        assertTrue(runner.backend.requests().stream().anyMatch(r -> r.startsWith("PUT /api/rs-aliados-gateway/groot/partners/notifications/seen/9001 ")));
        assertTrue(notification(9001).get("seen").getAsBoolean());
    }

    @Test
    public void onlyUnreadNotificationsAreMarkedSeen() throws Exception {
        logIn();
        open(opened(NotificationsActivity.class));
        click("News");
        click("Welcome");
        // click settles for 1.5 s before this check, which leaves the app time to send any seen
        // request. None may name 9003.
        assertFalse(runner.backend.requests().stream().anyMatch(r -> r.contains("/notifications/seen/9003")));
    }

    /**
     * Compose's main-thread dispatcher is made once a JVM and posts its work only when none is
     * pending; Robolectric drops what it had posted when a test ends, so it would wait forever.
     */
    static void restartComposeDispatcher() throws Exception {
        // The main dispatcher is taken out of AndroidUiDispatcher's Main context by its key.
        kotlinx.coroutines.CoroutineDispatcher main = (kotlinx.coroutines.CoroutineDispatcher) androidx.compose.ui.platform.AndroidUiDispatcher.Companion.getMain().get(kotlinx.coroutines.CoroutineDispatcher.Key);
        // Both private pending flags are cleared by reflection. While one stays true, the
        // dispatcher believes a post is already queued and never posts again.
        for (String pending : new String[] {"scheduledTrampolineDispatch", "scheduledFrameDispatch"}) {
            java.lang.reflect.Field flag = androidx.compose.ui.platform.AndroidUiDispatcher.class.getDeclaredField(pending);
            flag.setAccessible(true);
            flag.setBoolean(main, false);
        }
        // With the flags cleared, dispatching an empty block makes the dispatcher post afresh to
        // the current main looper.
        main.dispatch(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, () -> { });
    }

    @SuppressWarnings("unchecked")
    private static List<View> windows() throws Exception {
        // WindowManagerGlobal's private mViews list holds the root view of every window, including
        // dialogs and popups. It is copied so that iterating over it is not disturbed when windows
        // open or close meanwhile.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return new java.util.ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)));
    }

    /** Taps the Compose element that says the text, in any window of the app, waited for up to 20 s until it has a size inside its window. */
    static void tapCompose(String text) throws Exception {
        // missing is refined as nodes are found, so the final error says whether the text was
        // absent, had no size or lay outside its window.
        String missing = " is not on screen";
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            for (View root : windows()) {
                androidx.compose.ui.semantics.SemanticsNode node = composeNode(root, text);
                if (node == null) continue;
                // An empty bounds rectangle means the node has not been laid out yet, so the loop
                // keeps waiting rather than clicking it.
                missing = node.getBoundsInWindow().isEmpty() ? " has no size" : " lies outside the window";
                if (!node.getBoundsInWindow().isEmpty() && AppRunner.inWindow(node, root)) {
                    // The node's onClick semantics action is invoked directly, without dispatching
                    // a touch.
                    node.getConfig().get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                    return;
                }
            }
            // A shown popup asks for a frame every frame, so the looper never idles: the clock moves one frame and the tasks due run, bounded.
            org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            // At most 50 tasks run per 16 ms step, so a popup that keeps posting frames cannot
            // hold the loop.
            for (int i = 0; i < 50 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) shadowOf(Looper.getMainLooper()).runOneTask();
        }
        throw new AssertionError("waited 20 s: " + text + missing + "; the windows show " + windows().stream().map(AppRunner::texts).toList());
    }

    /**
     * Depth-first over views: a Compose host is searched through its semantics tree, and the first
     * match in child order is returned.
     */
    private static androidx.compose.ui.semantics.SemanticsNode composeNode(View view, String text) {
        if (view instanceof androidx.compose.ui.platform.ViewRootForTest) {
            androidx.compose.ui.semantics.SemanticsNode found = composeNode(((androidx.compose.ui.platform.ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), text);
            if (found != null) return found;
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                androidx.compose.ui.semantics.SemanticsNode found = composeNode(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * A node matches only when it is clickable and one of its texts equals the given text exactly.
     * A text inside a non-clickable child is passed over, so the click reaches the control that
     * handles it.
     */
    private static androidx.compose.ui.semantics.SemanticsNode composeNode(androidx.compose.ui.semantics.SemanticsNode node, String text) {
        androidx.compose.ui.semantics.SemanticsConfiguration config = node.getConfig();
        if (config.contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick())
                && config.contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())
                && config.get(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText()).stream().anyMatch(t -> text.equals(t.getText()))) return node;
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) {
            androidx.compose.ui.semantics.SemanticsNode found = composeNode(child, text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aClaimOpensItsDetailAndItsAlreadySolvedActionReachesTheBackend() throws Exception {
        logIn();
        openDrawerItem(runner.app.getString(R.string.notifications_title));
        // The notifications open as a dialog fragment over the board, and the claim "Burger
        // arrived cold" must be listed there.
        View notifications = dialogRoot(NotificationsFragment2.class);
        assertNotNull(find(notifications, "Burger arrived cold"));
        // "Product switched off" is claim 9002, whose detail offers both already-solved and
        // turn-off actions.
        tap(notifications, "Product switched off");
        View detail = dialogRoot(ClaimDetailDialog.class);
        assertNotNull(find(detail, "Soda was switched off at La Cocina de Ana - Chapinero."));
        tap(detail, runner.app.getString(R.string.claim_detail_already_solved));
        View solved = dialogRoot(AlreadySolvedFragment.class);
        tap(solved, runner.app.getString(R.string.claim_solution_stock_updated));
        tap(solved, runner.app.getString(R.string.claim_solution_send));
        // Sending the solution also marks the claim's notification seen, which the backend's state
        // records.
        OrdersTest.waitFor(runner, "notification 9002 seen", () -> notification(9002).get("seen").getAsBoolean());
        assertTrue(runner.backend.requests().stream().anyMatch(r -> r.startsWith("PUT /api/rs-aliados-gateway/groot/partners/notifications/seen/9002 ")));
        assertTrue(notification(9002).get("seen").getAsBoolean());
    }

    @Test
    public void notificationsLeftAndResumedStillOpenAClaimsDetail() throws Exception {
        logIn();
        openDrawerItem(runner.app.getString(R.string.notifications_title));
        // find waits until the list has loaded, so the leave-and-return happens with the claims
        // shown.
        find(dialogRoot(NotificationsFragment2.class), "Product switched off");
        MenuTest.leaveAndReturn(runner);
        // After the round trip, the dialog fragment is looked up afresh, so the tap reaches the
        // list that is shown now.
        tap(dialogRoot(NotificationsFragment2.class), "Product switched off");
        assertNotNull(find(dialogRoot(ClaimDetailDialog.class), runner.app.getString(R.string.claim_detail_already_solved)));
    }

    @Test
    public void aClaimsTurnOffActionSwitchesTheProductOffOnTheBackend() throws Exception {
        View turnOff = openClaimsTurnOff();
        // the submit control shows once a time is chosen
        assertNull(findNow(turnOff, runner.app.getString(R.string.store_menu_disable_product)));
        tap(turnOff, runner.app.getString(R.string.turn_off_today));
        tap(turnOff, runner.app.getString(R.string.store_menu_disable_product));
        // The toast and the seen flag both come after the backend answers the turn-off, so waiting
        // for both covers the whole report.
        OrdersTest.waitFor(runner, "the solution reported", () -> org.robolectric.shadows.ShadowToast.getLatestToast() != null && notification(9002).get("seen").getAsBoolean());
        assertTrue(runner.backend.requests().stream().anyMatch(r -> r.startsWith("PUT /api/rs-aliados-gateway/groot/partners/proxy/menu/products/available/false ")));
        // soda(false) only reads the product, and "today" is stored as a DAILY deactivation.
        assertEquals("DAILY", soda(false).get("deactivation_type").getAsString());
        // The toast joins the solution-sent text and the chosen period's text with one space.
        assertEquals(runner.app.getString(R.string.mozart_notifications_solution_sent) + " " + runner.app.getString(R.string.mozart_notifications_turn_off_daily),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(notification(9002).get("seen").getAsBoolean());
    }

    @Test
    public void aClaimsTurnOffUsesTheLastTimeChosen() throws Exception {
        View turnOff = openClaimsTurnOff();
        // Choosing today and then permanent must leave only the later choice in the request body
        // and in the backend.
        tap(turnOff, runner.app.getString(R.string.turn_off_today));
        tap(turnOff, runner.app.getString(R.string.turn_off_permanent));
        tap(turnOff, runner.app.getString(R.string.store_menu_disable_product));
        OrdersTest.waitFor(runner, "the turn-off asked", () -> runner.backend.requests().stream().anyMatch(r -> r.startsWith("PUT /api/rs-aliados-gateway/groot/partners/proxy/menu/products/available/false ")));
        assertTrue(runner.backend.requests().toString(), runner.backend.requests().stream().anyMatch(r -> r.startsWith("PUT /api/rs-aliados-gateway/groot/partners/proxy/menu/products/available/false ") && r.contains("\"deactivation_type\":\"PERMANENT\"")));
        assertEquals("PERMANENT", soda(false).get("deactivation_type").getAsString());
    }

    @Test
    public void aClaimsTurnOffRefusedByTheBackendKeepsTheDialogOpen() throws Exception {
        View turnOff = openClaimsTurnOff();
        // The product is taken out of the first store's menu before the request, so the backend
        // cannot find it to switch it off.
        soda(true); // the product left the store's menu, so the backend refuses to switch it off
        tap(turnOff, runner.app.getString(R.string.turn_off_today));
        tap(turnOff, runner.app.getString(R.string.store_menu_disable_product));
        OrdersTest.waitFor(runner, "the turn-off asked", () -> runner.backend.requests().stream().anyMatch(r -> r.startsWith("PUT /api/rs-aliados-gateway/groot/partners/proxy/menu/products/available/false ")));
        assertTrue(runner.backend.requests().stream().anyMatch(r -> r.startsWith("PUT /api/rs-aliados-gateway/groot/partners/proxy/menu/products/available/false ")));
        // no solution is reported and the dialog stays open to try again
        assertNull(org.robolectric.shadows.ShadowToast.getLatestToast());
        // The same dialog's window still holds the submit control after the refusal.
        assertNotNull(find(dialogRoot(TurnOffProductFragment.class), runner.app.getString(R.string.store_menu_disable_product)));
    }

    /** Support's chat from the board's bottom bar, which listens to its channel and its metadata: each message support writes is heard once. */
    @Test
    public void boardsSupportChatHearsEachMessageOnce() throws Exception {
        // Like the clients' chat, this goes through the bottom bar's popup, so the dispatcher is
        // restarted and the popup's frames are run by hand.
        restartComposeDispatcher();
        logIn();
        KanbanActivity board = (KanbanActivity) runner.current;
        tapCompose(runner.app.getString(R.string.chat_support_text_mobile));
        for (int i = 0; i < 200; i++) shadowOf(Looper.getMainLooper()).runOneTask(); // the popup's frames, as above
        tapCompose(runner.app.getString(R.string.support_chat));
        OrdersTest.waitFor(runner, "support's chat", () -> board.getSupportFragmentManager().findFragmentByTag("support_chat_fragment_tag") != null);
        List<Object> heard = new java.util.ArrayList<>();
        // The subscription collects every emission of the app's message stream from now on,
        // whatever listener produced it.
        app.di.AppComponentHolder.appComponent().getFirebaseController().observeMessages().subscribe(heard::add);
        // The channel name is built from a string resource with the saved language code and
        // partner 1001, so it matches where the chat listens.
        String channel = runner.app.getString(R.string.supportchat_chat_partners_channel, runner.app.getSharedPreferences("SETTINGS", 0).getString("language_code", ""), "1001");
        for (String text : List.of("We are looking at your payment", "It leaves on Friday")) {
            // Clearing before each write means heard counts only what the current message
            // produced.
            heard.clear();
            // The id is the text's length, so the two messages get distinct ids.
            FirebaseDatabase.getInstance(chatsDatabase()).getReference(channel).push().setValue(Map.of("id", text.length(), "data", text, "sender_type", "support", "timestamp", System.currentTimeMillis()));
            OrdersTest.waitFor(runner, text + " heard", () -> heard.stream().anyMatch(list -> list.toString().contains(text)));
        }
        // After the second message exactly one emission was heard. A message delivered by both the
        // channel and metadata listeners would leave two.
        assertEquals(1, heard.size());
    }

    /** From the board's drawer: notifications, the "Product switched off" claim, its turn-off control; the turn-off dialog's window. */
    private View openClaimsTurnOff() throws Exception {
        // Each turn-off test starts from a fresh login, so the claim 9002 and product 3004 are in
        // their seeded state.
        logIn();
        openDrawerItem(runner.app.getString(R.string.notifications_title));
        tap(dialogRoot(NotificationsFragment2.class), "Product switched off");
        // The turn-off control is icon-only, so it is found by its content description.
        runner.tap(described(dialogRoot(ClaimDetailDialog.class), runner.app.getString(R.string.claim_detail_turn_off)));
        settle(1500);
        return dialogRoot(TurnOffProductFragment.class);
    }

    // ---- the app's path ----

    private void logIn() throws Exception {
        // Logs in with the seeded account's credentials and leaves the runner on the board.
        runner.logInToBoard("cocina@demo.example", "Cocina123");
    }

    /** The chat of order 50001 as the user reaches it: support's push shows a notification, whose tap opens it; a predefined problem sent. */
    private void openSupportChat() throws Exception {
        // The push is made after login, so its notification's intent opens the chat within the
        // logged-in app.
        logIn();
        Notification shown = chatPush();
        // The title is formatted with the order id, so it must name order 50001.
        assertEquals(runner.app.getString(R.string.chat_notification_title, "50001"), shown.extras.getString(Notification.EXTRA_TITLE));
        // The intent saved in the notification's PendingIntent is started directly, as a tap on
        // the notification would start it.
        open(shadowOf(shown.contentIntent).getSavedIntent());
        click("The courier has not arrived");
        MenuTest.waitFor(runner, "The courier has not arrived at the store yet.");
        assertTrue(runner.texts().contains("The courier has not arrived at the store yet."));
    }

    /** Support's message about order 50001 pushed to the app; the notification it shows, or null. */
    private Notification chatPush() {
        // The data mimics an orderChat push for order 50001.
        Bundle data = new Bundle();
        data.putString("type", "orderChat");
        data.putString("order_id", "50001");
        data.putString("alert", "Marta wrote about your order");
        // The messaging service is built by Robolectric and given the message directly, without
        // any real push delivery.
        Robolectric.buildService(ValvavanFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        // The notification id is the order id, 50001. A null result means the service showed
        // nothing.
        return shadowOf((NotificationManager) runner.app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(50001);
    }

    private void type(String text) throws Exception {
        // The first EditText in the window is expected to be the chat's input, which the hint
        // assertion confirms.
        EditText input = first(runner.current.getWindow().getDecorView(), EditText.class);
        assertEquals(runner.app.getString(R.string.support_chat_input_hint), String.valueOf(input.getHint()));
        input.setText(text);
        settle(300);
        // Send is taken as the second child of the input's parent. The content description check
        // below fails if that layout changes.
        View send = ((ViewGroup) input.getParent()).getChildAt(1);
        assertEquals(runner.app.getString(R.string.support_chat_send), send.getContentDescription());
        assertTrue(send.getWidth() > 0 && send.getHeight() > 0);
        // Send enables only after the typed text has reached the screen, so it is waited for
        // before the tap.
        OrdersTest.waitFor(runner, "the chat's send enabled", send::isEnabled);
        runner.tap(send);
        settle(1500);
        MenuTest.waitFor(runner, text); // the message sent shows in the chat
    }

    /** A support agent's message, written where the app listens in the chat's realtime database. */
    private void agentWrites(long id, String text, long timestamp) throws Exception {
        // Without an order, the agent writes into the chat of order 50001, the one openSupportChat
        // opens.
        agentWrites(50001L, id, text, timestamp);
    }

    /**
     * Writes a message shaped like the app's tablet_support chat records, sent by support to the
     * tablet and signed Marta.
     */
    private void agentWrites(long order, long id, String text, long timestamp) throws Exception {
        String url = chatsDatabase();
        Map<String, Object> message = new HashMap<>();
        message.put("id", id);
        message.put("chat_type", "tablet_support");
        message.put("order_id", order);
        message.put("name", "Marta");
        message.put("data", text);
        message.put("sender_type", "support");
        message.put("receiver_type", "tablet");
        message.put("timestamp", timestamp);
        // push() adds a child under a new unique key, so repeated writes append messages instead
        // of replacing one. settle then gives the app's listener time to hear it.
        FirebaseDatabase.getInstance(url).getReference("co/orders/" + order + "/chats/tablet_support").push().setValue(message);
        settle(1500);
    }

    private String chatsDatabase() {
        // The URL joins the city base URL, saved in the app's preferences, with the path of the
        // backend's NON_LIVE_CHATS database. It fails when the backend lists no such database.
        for (JsonElement db : runner.backend.state().getAsJsonArray("realtime_databases"))
            if ("NON_LIVE_CHATS".equals(db.getAsJsonObject().get("name").getAsString()))
                return runner.app.getSharedPreferences("CITYSPREFERENCES", 0).getString("my_city_base_url", "")
                        + db.getAsJsonObject().get("path").getAsString();
        throw new AssertionError("no chats database");
    }

    /** What the realtime database holds at the path of the chats' database. */
    private String realtime(String path) {
        // A single-value listener fills the array cell. If its callback has not yet run when the
        // method returns, the result is the string "null", which the callers' waits poll past.
        String[] value = {null};
        FirebaseDatabase.getInstance(chatsDatabase()).getReference(path).addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            @Override public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) { value[0] = String.valueOf(snapshot.getValue()); }
            @Override public void onCancelled(com.google.firebase.database.DatabaseError error) { }
        });
        return String.valueOf(value[0]);
    }

    /**
     * The drawer opened as a swipe opens it, then its entry tapped; where the board's layout leaves
     * the drawer's list without rows, the entry's own menu action (what its tap runs) is performed.
     */
    private void openDrawerItem(String title) throws Exception {
        ((androidx.drawerlayout.widget.DrawerLayout) runner.current.findViewById(R.id.drawer_layout)).openDrawer(android.view.Gravity.START);
        // Where the drawer's list shows the entry as text, it is tapped like any row.
        settle(1000);
        View decor = runner.current.getWindow().getDecorView();
        if (findNow(decor, title) != null) {
            click(title);
            return;
        }
        // Otherwise every menu item whose title equals the given one has its action performed.
        android.view.Menu menu = ((com.google.android.material.navigation.NavigationView) runner.current.findViewById(R.id.navigationView_menu)).getMenu();
        for (int i = 0; i < menu.size(); i++)
            if (title.contentEquals(menu.getItem(i).getTitle())) menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
        settle(1500);
    }


    private JsonObject notification(long id) {
        // Only the first partner's notifications are searched. The returned object is part of the
        // live backend state, so later reads see the app's updates.
        for (JsonElement n : runner.backend.state().getAsJsonArray("partners").get(0).getAsJsonObject().getAsJsonArray("notifications"))
            if (n.getAsJsonObject().get("id").getAsLong() == id) return n.getAsJsonObject();
        throw new AssertionError("no notification " + id);
    }

    /** The backend's product 3004 (Soda) of the first store, taken out of its menu when asked. */
    private JsonObject soda(boolean remove) {
        // The search covers every corridor of the first store's menu.
        for (JsonElement corridor : runner.backend.state().getAsJsonArray("partners").get(0).getAsJsonObject().getAsJsonArray("stores").get(0).getAsJsonObject().getAsJsonObject("menu").getAsJsonArray("corridors"))
            for (JsonElement p : corridor.getAsJsonObject().getAsJsonArray("products"))
                if (p.getAsJsonObject().get("id").getAsLong() == 3004) {
                    // Removal happens from the corridor's own array, and the method returns at
                    // once, so the loop never continues over the changed array.
                    if (remove) corridor.getAsJsonObject().getAsJsonArray("products").remove(p);
                    return p.getAsJsonObject();
                }
        throw new AssertionError("no product 3004");
    }

    // ---- screen helpers ----

    /** The next activity of this class the app starts (others the board starts are passed over). */
    private Intent opened(Class<?> type) throws Exception {
        // Each poll waits up to 500 ms for the next started intent. Intents for other classes are
        // consumed and dropped until the deadline.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            Intent next = runner.nextStarted(500);
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) return next;
        }
        throw new AssertionError("waited 20 s: " + type.getSimpleName() + " was not started; " + runner.current.getClass().getSimpleName() + " shows " + runner.texts());
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        // The runner is told the class of the activity being opened before it starts the intent.
        runner.stopAt = (Class) Class.forName(intent.getComponent().getClassName());
        runner.start(intent, 1000);
        settle(2000);
    }

    /** Lets the screen work and lay out (the clock moves, so frames are drawn). */
    private void settle(long millis) throws InterruptedException {
        // Each 50 ms step idles the main looper's clock by 50 ms and sleeps 50 ms of real time, so
        // posted tasks and frames run while background threads make progress. For example,
        // settle(1500) takes about 30 steps and moves the looper about 1.5 s.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** Whether the text comes on screen, waited for (a snackbar shows only for a while). */
    private boolean shows(String text) throws InterruptedException {
        // A text that appears briefly still counts if it shows at any moment within the 20 s.
        return AppRunner.waitFor(() -> runner.texts().contains(text), 20000);
    }

    private void click(String text) throws Exception {
        // The search covers only the current activity's window, not dialogs; tap takes the root to
        // search.
        View view = find(runner.current.getWindow().getDecorView(), text);
        assertNotNull(text + " is not on screen", view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        runner.tap(view);
        settle(1500);
    }

    /** The window of the dialog fragment of this class that the app shows, waited for up to 20 s. */
    private View dialogRoot(Class<? extends androidx.fragment.app.DialogFragment> type) {
        // The fragment is looked up in the current activity's support fragment manager, and its
        // dialog's window root is returned once it exists.
        return AppRunner.waited(type.getSimpleName(), runner.current.getWindow().getDecorView(), () -> {
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) runner.current).getSupportFragmentManager().getFragments())
                if (type.isInstance(f)) return ((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView();
            return null;
        });
    }

    private void tap(View root, String text) throws Exception {
        // Same as click, but within the given root, which can be a dialog's window.
        View view = find(root, text);
        assertNotNull(text + " is not on screen", view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        runner.tap(view);
        settle(1500);
    }

    /** The shown view under the given one that reads the text, waited for up to 20 s. */
    private static View find(View view, String text) {
        // Waits up to 20 s for findNow to return a view under the given one.
        return AppRunner.waited(text, view, () -> findNow(view, text));
    }

    /** The shown view under the given one that reads the text, as it is now, or null. */
    private static View findNow(View view, String text) {
        // Hidden and gone views end the search of their whole subtree, so text inside a hidden
        // parent is never found.
        if (view.getVisibility() != View.VISIBLE) return null;
        // The match is exact, so a text that only contains the given one does not match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findNow(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The shown view whose content description says the text (an icon-only control), waited for up to 20 s. */
    private static View described(View view, String text) {
        // Waits up to 20 s for describedNow to return a view under the given one.
        return AppRunner.waited(text, view, () -> describedNow(view, text));
    }

    private static View describedNow(View view, String text) {
        // Hidden subtrees are skipped as in findNow. A view without a description reads as "null",
        // which matches no real control's text.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (text.contentEquals(String.valueOf(view.getContentDescription()))) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = describedNow(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The first view of the type under the given one, waited for up to 20 s. */
    private static <T extends View> T first(View view, Class<T> type) {
        // Waits up to 20 s for firstNow to return a view of the type.
        return AppRunner.waited(type.getSimpleName(), view, () -> firstNow(view, type));
    }

    private static <T extends View> T firstNow(View view, Class<T> type) {
        // Unlike findNow, visibility is not checked, so a hidden view of the type can be returned.
        // The search is depth-first and takes the first match in child order.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = firstNow(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }
}
