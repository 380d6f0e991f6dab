package com.valvavan.restaurants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.valvavan.restaurants.OrdersTest.row;
import static com.valvavan.restaurants.OrdersTest.settle;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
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

/** Editing an order from its detail: order management, item changes and substitutes, review and send. */
@RunWith(RobolectricTestRunner.class)
public class OrderEditTest {
    private final AppRunner runner = new AppRunner();
    private KanbanActivity board;

    @Before
    public void openBoard() throws Exception {
        runner.logInToBoard("cocina@demo.example", "Cocina123");
        settle(3000);
        while (shadowOf(runner.current).getNextStartedActivity() != null) { }
        board = (KanbanActivity) runner.current;
    }

    @After
    public void stop() {
        runner.backend.stop();
    }

    @Test
    public void markingAProductSoldOutAndSendingRecordsTheModification() throws Exception {
        openEditing("Order 50001");
        CheckBox lemonade = (CheckBox) find(row(runner.current.getWindow().getDecorView(), "Lemonade", false), CheckBox.class);
        lemonade.performClick();
        settle(1000);
        runner.tap(runner.app.getString(R.string.order_management_continue));
        settle(2000);
        assertTrue(runner.texts().contains(runner.app.getString(R.string.order_management_review_changes)));
        runner.tap(runner.app.getString(R.string.order_management_send_changes));
        settle(3000);
        JsonObject sent = order(50001).getAsJsonObject("modification");
        assertEquals("to_wait", sent.get("state").getAsString());
        assertTrue(sent.toString(), sent.toString().contains("3003"));
        assertTrue(runner.current.isFinishing());
    }

    @Test
    public void undoingTheChangesGivesTheOrderBackToAutoTake() throws Exception {
        openEditing("Order 50004");
        assertFalse(order(50004).get("auto_take").getAsBoolean());
        runner.tap(runner.app.getString(R.string.order_management_discard_changes));
        settle(1000);
        View dialog = null;
        for (Fragment f : ((FragmentActivity) runner.current).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) dialog = ((DialogFragment) f).getDialog().getWindow().getDecorView();
        }
        runner.tap(dialog, runner.app.getString(R.string.order_management_discard_changes));
        settle(2000);
        assertTrue(order(50004).get("auto_take").getAsBoolean());
        assertTrue(runner.current.isFinishing());
    }

    /** Opens the order's detail from its card and taps the detail's edit control; follows to order management. */
    private void openEditing(String card) throws Exception {
        OrderDetailActivity detail = (OrderDetailActivity) OrdersTest.detailScreen(runner, board, card);
        editControl(detail).performClick();
        runner.stopAt = OrderManagementPortraitHolderActivity.class;
        runner.follow(5000);
        settle(2000);
        assertEquals(OrderManagementPortraitHolderActivity.class, runner.current.getClass());
    }

    private JsonObject order(long id) {
        for (var o : runner.backend.state().getAsJsonArray("orders")) {
            if (o.getAsJsonObject().get("id").getAsLong() == id) return o.getAsJsonObject();
        }
        throw new AssertionError("no order " + id);
    }

    private static View find(View root, Class<? extends View> type) {
        List<? extends View> found = AppRunner.find(root, type);
        assertFalse(found.isEmpty());
        return found.get(0);
    }

    /** The detail's edit control (the bottom actions' save button, bound to finishEdit). */
    private static View editControl(OrderDetailActivity detail) throws Exception {
        java.lang.reflect.Method binding = OrderDetailActivity.class.getDeclaredMethod("getBinding");
        binding.setAccessible(true);
        return ((MainScreenBinding2) binding.invoke(detail)).headerView.saveButton;
    }
}
