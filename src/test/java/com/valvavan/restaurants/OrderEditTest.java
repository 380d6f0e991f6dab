/*
 * Robolectric tests that log in to the board, open an order's detail and drive the order
 * management dialogs: marking products sold out, replacing them through a search dialog,
 * reviewing, undoing and sending. Each test then checks the order JSON the backend holds, the
 * logged analytics, or how many of a dialog are shown. The helpers share the runner field and read
 * its current activity on every call. They also need a fixed order: openEditing first, then
 * markSoldOut, then openSearcherFor and addReplacement, which leads to the review dialog that
 * dialogView locates. Waits poll their conditions so that taps only reach views that have loaded.
 */
package com.valvavan.restaurants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.valvavan.restaurants.OrdersTest.row;
import static com.valvavan.restaurants.OrdersTest.settle;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.JsonObject;
import app.ui.binding.MainScreenBinding2;
import com.valvavan.restaurants.presentation.screens.order_management.view.activity.OrderManagementPortraitHolderActivity;
import com.valvavan.restaurants.presentation.screens.orders.detail.view.activity.OrderDetailActivity;
import com.valvavan.restaurants.presentation.screens.orders.kanban.view.activity.KanbanActivity;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Editing an order from its detail: order management, item changes and substitutes, review and send. */
@RunWith(RobolectricTestRunner.class)
public class OrderEditTest {
    /**
     * One runner per test; every helper reads its current activity afresh, so each acts on
     * whichever screen is on top after the last tap.
     */
    private final AppRunner runner = new AppRunner();
    private KanbanActivity board;

    @Before
    public void openBoard() throws Exception {
        // Logs in, then lets the board load for 3000 ms before any test opens a card.
        runner.logInToBoard("cocina@demo.example", "Cocina123");
        settle(3000);
        // Robolectric queues the intent of each started activity and getNextStartedActivity pops
        // one per call, so this empty loop drains the queue.
        while (shadowOf(runner.current).getNextStartedActivity() != null) { }
        // The cast assumes the login lands on the board; a ClassCastException here means it did
        // not.
        board = (KanbanActivity) runner.current;
    }

    @After
    public void stop() throws Exception {
        runner.stop();
    }

    @Test
    public void markingTwoProductsSoldOutAndSendingRecordsTheModification() throws Exception {
        // Order 50001 is also the order the replacement tests edit, with Classic burger and
        // Lemonade among its products.
        openEditing("Order 50001");
        markSoldOut("Classic burger");
        markSoldOut("Lemonade");
        // Continue leaves the editing list for the review, shown as the fragment tagged
        // order_management_summary.
        runner.tap(runner.app.getString(R.string.order_management_continue));
        waitFor("the review", () -> ((FragmentActivity) runner.current).getSupportFragmentManager().findFragmentByTag("order_management_summary") != null);
        View review = ((FragmentActivity) runner.current).getSupportFragmentManager().findFragmentByTag("order_management_summary").getView();
        // Waits until the review and its title lie in the window and both marked products are
        // listed, since the review fills in after its fragment is added.
        waitFor("the review's products", () -> AppRunner.inWindow(review) && AppRunner.inWindow(review.findViewById(R.id.textView_summary_title))
                && texts(review).containsAll(List.of("Lemonade", "Classic burger")));
        // The review covers the editing list in the window, its title at the top.
        assertTrue(AppRunner.inWindow(review) && AppRunner.inWindow(review.findViewById(R.id.textView_summary_title)));
        assertTrue(texts(review).toString(), texts(review).containsAll(List.of("Lemonade", "Classic burger")));
        // With no substitutes chosen, the review shows no undo-product control; the undo test
        // reaches that control only after a replacement.
        assertFalse(texts(review).contains(runner.app.getString(R.string.order_management_undo_product)));
        runner.tap(runner.app.getString(R.string.order_management_send_changes));
        // Sending stores a modification on the backend's order and finishes the order management
        // screen, and the test waits for both.
        waitFor("the changes sent and the screen closed", () -> runner.order(50001).has("modification") && runner.current.isFinishing());
        JsonObject sent = runner.order(50001).getAsJsonObject("modification");
        assertEquals("to_wait", sent.get("state").getAsString());
        // 3001 and 3003 are the product ids of the two marked products; the single-replacement
        // test sends 3003 for Lemonade alone.
        assertTrue(sent.toString(), sent.toString().contains("3001") && sent.toString().contains("3003"));
        assertTrue(runner.current.isFinishing());
    }

    @Test
    public void undoingTheChangesGivesTheOrderBackToAutoTake() throws Exception {
        openEditing("Order 50004");
        // Opening editing by itself switches the order's auto_take off on the backend; the flag
        // must exist and be false.
        waitFor("auto take turned off", () -> runner.order(50004).has("auto_take") && !runner.order(50004).get("auto_take").getAsBoolean());
        assertFalse(runner.order(50004).get("auto_take").getAsBoolean());
        runner.tap(runner.app.getString(R.string.order_management_discard_changes));
        // The first Discard tap only asks. The dialog repeats the same word on its confirming
        // control, so the second tap is scoped to the dialog's window and cannot hit the screen's
        // control again.
        View dialog = dialogView(app.ordermanagement.UndoOrderDialog.class);
        runner.tap(dialog, runner.app.getString(R.string.order_management_discard_changes));
        // Confirming sets auto_take back to true and closes the screen.
        waitFor("auto take turned on and the screen closed", () -> runner.order(50004).get("auto_take").getAsBoolean() && runner.current.isFinishing());
        assertTrue(runner.order(50004).get("auto_take").getAsBoolean());
        assertTrue(runner.current.isFinishing());
    }

    @Test
    public void replacingASoldOutProductWithASearchedOneSendsTheSubstitute() throws Exception {
        View review = replaceLemonadeWith("Double burger");
        // The sold-out product keeps its quantity prefix in the review.
        assertTrue(texts(review).contains("2x Lemonade"));
        // The review lists the replacement under the sold-out product, with its price.
        assertTrue(texts(review).toString(), texts(review).containsAll(List.of("Double burger", "$25,000")));
        // The tap is scoped to the review's window, since the editing screen under it may show the
        // same word.
        runner.tap(review, runner.app.getString(R.string.order_management_send_changes));
        waitFor("the changes sent", () -> runner.order(50001).has("modification"));
        JsonObject sent = runner.order(50001).getAsJsonObject("modification");
        assertTrue(sent.toString(), sent.toString().contains("3003") && sent.toString().contains("Double burger"));
    }

    @Test
    public void undoingAReplacementInTheReviewSendsTheProductWithoutIt() throws Exception {
        View review = replaceLemonadeWith("Double burger");
        // Undo product removes only the replacement while the product stays marked, so the sent
        // modification still names 3003 but no longer Double burger.
        runner.tap(review, runner.app.getString(R.string.order_management_undo_product));
        // Exactly one undo dialog: a duplicate show would make the count 2.
        waitFor("the undo question", () -> shown(app.ordermanagement.UndoProductDialog.class) == 1);
        assertEquals(1, shown(app.ordermanagement.UndoProductDialog.class));
        View undo = dialogView(app.ordermanagement.UndoProductDialog.class);
        runner.tap(undo, runner.app.getString(R.string.order_management_undo_product));
        // Gives the undo time to reach the review before Send is tapped.
        settle(1000);
        runner.tap(review, runner.app.getString(R.string.order_management_send_changes));
        waitFor("the changes sent", () -> runner.order(50001).has("modification"));
        JsonObject sent = runner.order(50001).getAsJsonObject("modification");
        assertTrue(sent.toString(), sent.toString().contains("3003"));
        assertFalse(sent.toString(), sent.toString().contains("Double burger"));
    }

    @Test
    public void replacingTwoSoldOutProductsOneAfterTheOtherSendsBothSubstitutes() throws Exception {
        View review = replaceBothProducts();
        runner.tap(review, runner.app.getString(R.string.order_management_send_changes));
        waitFor("the changes sent", () -> runner.order(50001).has("modification"));
        String sent = runner.order(50001).getAsJsonObject("modification").toString();
        // Each contains check is separate: both ids and both names must appear, but which name
        // sits with which id is not checked.
        assertTrue(sent, sent.contains("\"product_id\":3001") && sent.contains("\"added_product_name\":\"Double burger\""));
        assertTrue(sent, sent.contains("\"product_id\":3003") && sent.contains("\"added_product_name\":\"Classic burger\""));
    }

    @Test
    public void backToEditingFromTheReviewReachesContinueAndReviewChangesBringsTheReviewBack() throws Exception {
        // Back to editing closes the review and returns to the editing dialog, where Continue is
        // offered again.
        tapDescribed(replaceBothProducts(), R.string.order_management_back_to_edition);
        row(dialogView(app.ordermanagement.OrderManagementDialog.class), "Lemonade", false); // its order in: Continue acts on it
        runner.tap(dialogView(app.ordermanagement.OrderManagementDialog.class), runner.app.getString(R.string.order_management_continue));
        waitFor("the review", () -> shown(app.ordermanagement.OrderManagementSummaryDialog.class) == 1);
        assertEquals(1, shown(app.ordermanagement.OrderManagementSummaryDialog.class));
        // From the reopened review, back to editing must take the summary dialogs down to zero.
        tapDescribed(dialogView(app.ordermanagement.OrderManagementSummaryDialog.class), R.string.order_management_back_to_edition);
        waitFor("the review to close", () -> shown(app.ordermanagement.OrderManagementSummaryDialog.class) == 0);
        assertEquals(0, shown(app.ordermanagement.OrderManagementSummaryDialog.class));
        // With substitutes already chosen, the editing dialog offers Review changes, which must
        // bring back exactly one review dialog and no OrderSummaryFragment.
        tapDescribed(dialogView(app.ordermanagement.OrderManagementDialog.class), R.string.order_management_review_changes);
        waitFor("the review", () -> shown(app.ordermanagement.OrderManagementSummaryDialog.class) == 1);
        assertEquals(1, shown(app.ordermanagement.OrderManagementSummaryDialog.class));
        assertEquals(0, shown(app.ordermanagement.ui.OrderSummaryFragment.class));
    }

    @Test
    public void undoingTheChangesFromTheReviewAsksOnce() throws Exception {
        View review = replaceLemonadeWith("Double burger");
        runner.tap(review, runner.app.getString(R.string.order_management_discard_changes));
        settle(1000);
        // Exactly one undo-order dialog, counted in the screen's managers and their children.
        waitFor("the undo question", () -> shown(app.ordermanagement.UndoOrderDialog.class) == 1);
        assertEquals(1, shown(app.ordermanagement.UndoOrderDialog.class));
    }

    @Test
    public void replacingAProductReportsTheOrdersStore() throws Exception {
        openEditing("Order 50001");
        markSoldOut("Lemonade");
        openSearcherFor("Lemonade");
        // Opening the searcher reports one CLICK_SUBSTITUTE_PRODUCT event, and its message must
        // carry the order's store.
        waitFor("the replace click reported", () -> substituteClicks().size() == 1);
        // Order 50001 is of store 2001.
        assertTrue(substituteClicks().toString(), substituteClicks().get(0).contains("STORE_ID=2001"));
    }

    /** The replace-product clicks the app reported to its analytics. */
    private static List<String> substituteClicks() {
        // Reads the messages that Robolectric's ShadowLog captured under the Analytics tag and
        // keeps, in log order, those that begin with the substitute-click event name.
        List<String> out = new java.util.ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) if (item.msg.startsWith("CLICK_SUBSTITUTE_PRODUCT")) out.add(item.msg);
        return out;
    }

    /** Marks order 50001's Lemonade sold out, replaces it through its options menu and the search, and gives the review. */
    private View replaceLemonadeWith(String replacement) throws Exception {
        openEditing("Order 50001");
        markSoldOut("Lemonade");
        // Searching "burger" lists candidates, and the replacement is then chosen by its row.
        addReplacement(openSearcherFor("Lemonade"), "burger", replacement);
        View review = dialogView(app.ordermanagement.OrderManagementSummaryDialog.class);
        waitFor("the review to list " + replacement, () -> texts(review).contains(replacement)); // its order in: its buttons act on it
        return review;
    }

    /** Marks order 50001's Classic burger and Lemonade sold out, replaces them one after the other in the search (1/2, 2/2), and gives the review. */
    private View replaceBothProducts() throws Exception {
        openEditing("Order 50001");
        markSoldOut("Classic burger");
        markSoldOut("Lemonade");
        View searcher = openSearcherFor("Lemonade");
        // With two products marked, the searcher starts with a 1/2 counter and moves to 2/2 after
        // the first Add replacement.
        waitFor("1/2", () -> texts(searcher).contains("1/2"));
        assertTrue(texts(searcher).toString(), texts(searcher).contains("1/2"));
        // The queries "double" and "classic" narrow the results so that each replacement's row can
        // be found by its name.
        addReplacement(searcher, "double", "Double burger");
        waitFor("2/2", () -> texts(searcher).contains("2/2"));
        assertTrue(texts(searcher).toString(), texts(searcher).contains("2/2"));
        addReplacement(searcher, "classic", "Classic burger");
        // After the second replacement, the searcher gives way to the review dialog.
        View review = dialogView(app.ordermanagement.OrderManagementSummaryDialog.class);
        waitFor("the review to list Double burger", () -> texts(review).contains("Double burger")); // its order in: its buttons act on it
        return review;
    }

    private void markSoldOut(String product) throws Exception {
        // Ticking a product's checkbox marks it sold out; 1000 ms of settling lets the row update
        // before the next tap.
        runner.tap(find(row(runner.current.getWindow().getDecorView(), product, false), CheckBox.class));
        settle(1000);
    }

    /** Opens the search of replacements through the product's options menu (Replace product). */
    private View openSearcherFor(String product) throws Exception {
        // Opens the row's options menu through the control described as product options.
        tapDescribed(row(runner.current.getWindow().getDecorView(), product, false), R.string.order_management_product_options);
        // The popup may not be attached right after the tap, so the lookup is retried;
        // reflection's checked exceptions are wrapped as IllegalStateException inside the lambda.
        AppRunner.waitUntil(() -> {
            try {
                tapPopupItem(runner.app.getString(R.string.menu_order_management_replace_product));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        settle(1000);
        // Returns the searcher dialog's window, which callers pass to addReplacement.
        return dialogView(app.ordermanagement.OrderManagementSearcherDialog.class);
    }

    /** Searches the word, chooses the replacement among the results and taps Add replacement. */
    private void addReplacement(View searcher, String query, String replacement) throws Exception {
        waitFor("the product to replace", () -> texts(searcher).stream().anyMatch(t -> t.matches("\\d+/\\d+"))); // the search acts once it is in
        // Setting the text starts the search, and 3000 ms of settling lets results arrive before
        // the replacement's row is looked up.
        find(searcher, EditText.class).setText(query);
        settle(3000);
        // Ticking a result's checkbox chooses it, which enables Add replacement.
        runner.tap(find(row(searcher, replacement, false), CheckBox.class));
        String add = runner.app.getString(R.string.order_management_add_substitute);
        // The label's TextView sits inside the button, so enablement is read from its parent view.
        waitFor(add + " enabled", () -> AppRunner.find(searcher, android.widget.TextView.class).stream().anyMatch(t -> add.contentEquals(t.getText()) && ((View) t.getParent()).isEnabled()));
        runner.tap(searcher, runner.app.getString(R.string.order_management_add_substitute));
        settle(2000);
    }

    /** Taps the control that says the word as its description, in the window. */
    private void tapDescribed(View root, int word) throws Exception {
        // Waits until a shown view with the description has a click listener, so the tap is not
        // lost on a control that exists but is not wired yet.
        waitFor(runner.app.getString(word) + " control", () -> AppRunner.find(root, View.class).stream()
                .anyMatch(v -> runner.app.getString(word).contentEquals(String.valueOf(v.getContentDescription())) && v.isShown() && v.hasOnClickListeners()));
        // Taps each shown view that carries the description, not only the first, and without
        // checking listeners.
        for (View v : AppRunner.find(root, View.class)) {
            if (runner.app.getString(word).contentEquals(String.valueOf(v.getContentDescription())) && v.isShown()) runner.tap(v);
        }
        settle(1000);
    }

    /** How many fragments of the type are shown, in the screen's and its fragments' managers. */
    private int shown(Class<? extends Fragment> type) {
        int n = 0;
        // Counts matches among the activity's fragments and one level of their children, since
        // dialogs may be shown from a fragment's child manager.
        for (Fragment f : ((FragmentActivity) runner.current).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) n++;
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c)) n++;
        }
        return n;
    }

    /** Taps the item of the shown popup menu that reads the given word. */
    @SuppressWarnings("unchecked")
    private static void tapPopupItem(String word) throws Exception {
        // Popup menus open in their own window outside the activity's decor view, so the root view
        // of every attached window is read by reflection from WindowManagerGlobal's private mViews
        // list.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<String> shown = new java.util.ArrayList<>();
        for (View window : (List<View>) views.get(global)) {
            // Every window's texts are gathered for the failure message.
            shown.addAll(texts(window));
            for (android.widget.ListView list : AppRunner.find(window, android.widget.ListView.class)) {
                for (int i = 0; i < list.getChildCount(); i++) {
                    // Only ListView rows are searched. The first row containing the word is
                    // clicked through performItemClick with its position and id, as a user tap
                    // would be.
                    if (texts(list.getChildAt(i)).contains(word)) {
                        assertTrue(word + " lies in the window", AppRunner.inWindow(list.getChildAt(i)));
                        list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                        return;
                    }
                }
            }
        }
        // Reached only when no window's list has a row with the word.
        throw new AssertionError("no popup item " + word + "; the windows show " + shown);
    }

    /** The window of the shown dialog of the type, waited for up to 20 s. */
    private View dialogView(Class<? extends DialogFragment> type) {
        // A one-element array holds the result, since the lambda cannot assign a local variable.
        View[] found = {null};
        AppRunner.waitUntil(() -> {
            for (Fragment f : ((FragmentActivity) runner.current).getSupportFragmentManager().getFragments()) {
                // Later matches overwrite earlier ones, so with several dialogs of the type the
                // last one found is returned.
                if (type.isInstance(f)) found[0] = ((DialogFragment) f).getDialog().getWindow().getDecorView();
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(c)) found[0] = ((DialogFragment) c).getDialog().getWindow().getDecorView();
                }
            }
            // The assertion fails until a dialog is found, so waitUntil retries it; its message
            // lists the screen's texts with the dialogs'.
            assertTrue(type.getSimpleName() + " is not shown; the screen shows " + runner.textsWithDialogs(), found[0] != null);
        });
        return found[0];
    }

    /** Lets the app run until the condition holds, for up to 20 s; fails naming what it waited for and what the screen shows. */
    private void waitFor(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        OrdersTest.waitFor(runner, what, condition);
    }

    private static List<String> texts(View root) {
        List<String> out = new java.util.ArrayList<>();
        // Only visible, non-empty TextViews count, so waits react to what the user sees.
        for (android.widget.TextView t : AppRunner.find(root, android.widget.TextView.class)) if (t.isShown() && t.getText().length() > 0) out.add(t.getText().toString());
        return out;
    }

    /** Opens the order's detail from its card and taps the detail's edit control; follows to order management. */
    private void openEditing(String card) throws Exception {
        // OrdersTest.detailScreen opens the card's detail from the board.
        OrderDetailActivity detail = (OrderDetailActivity) OrdersTest.detailScreen(runner, board, card);
        runner.tap(editControl(detail));
        // The edit control starts the order management activity, which followTo then follows.
        runner.followTo(OrderManagementPortraitHolderActivity.class);
        waitFor("the order's products", () -> !AppRunner.find(runner.current.getWindow().getDecorView(), CheckBox.class).isEmpty()); // its buttons act once the order is in
        assertEquals(OrderManagementPortraitHolderActivity.class, runner.current.getClass());
    }


    /** The first view of the type under root, waited for up to 20 s. */
    private static <T extends View> T find(View root, Class<T> type) {
        AppRunner.waitUntil(() -> assertFalse("no " + type.getSimpleName() + " in " + texts(root), AppRunner.find(root, type).isEmpty()));
        // Looks up again after the wait and returns the first match in find's order.
        return AppRunner.find(root, type).get(0);
    }

    /** The detail's edit control (the bottom actions' save button, bound to finishEdit). */
    private static View editControl(OrderDetailActivity detail) throws Exception {
        // getBinding is not public, so it is reached by reflection; the binding's header holds the
        // save button used here as the edit control.
        java.lang.reflect.Method binding = OrderDetailActivity.class.getDeclaredMethod("getBinding");
        binding.setAccessible(true);
        return ((MainScreenBinding2) binding.invoke(detail)).headerView.saveButton;
    }
}
