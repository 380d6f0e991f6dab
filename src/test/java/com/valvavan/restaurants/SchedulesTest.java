/*
 * Robolectric tests of the store schedules screen, opened from the drawer, and of the extend-hours
 * dialog, opened from the store status sheet. Tests tap through the real views, then check three
 * things: what the screen shows, the requests runner.backend records (strings that begin with
 * method and path), and the backend's JSON state under partners[0].stores[i].schedules. MenuTest's
 * helpers do the waiting and view lookup. The local helpers add a special schedule, pick times in
 * a TimePickerDialog, find icons by content description and fetch the latest Robolectric dialog.
 * Most steps idle or wait after a tap because slots and schedules fill in after their rows.
 */
package com.valvavan.restaurants;

import static com.valvavan.restaurants.MenuTest.buttons;
import static com.valvavan.restaurants.MenuTest.dialog;
import static com.valvavan.restaurants.MenuTest.idle;
import static com.valvavan.restaurants.MenuTest.viewWithText;
import static com.valvavan.restaurants.MenuTest.views;
import static com.valvavan.restaurants.MenuTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.schedules.dialogs.ExtendedSchedulesDialog;
import app.schedules.dialogs.SpecialScheduleDialog;
import com.valvavan.restaurants.presentation.screens.schedules.view.activity.StoreSchedulesActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The stores' schedules: the schedules screen and extending today's schedule from the board. */
@RunWith(RobolectricTestRunner.class)
public class SchedulesTest {
    /**
     * A fresh runner per test, stopped after it.
     */
    private final AppRunner runner = new AppRunner();

    @Before
    public void openBoard() throws Exception {
        // Login and the board come from MenuTest.openBoard, shared with the menu tests.
        MenuTest.openBoard(runner);
    }

    @After
    public void stop() throws Exception {
        runner.stop();
    }

    @Test
    public void schedulesListTheWeekAndAddASpecialSchedule() throws Exception {
        // Each schedules test opens the screen from the drawer's schedules entry and waits for
        // Christmas, a holiday of the first store, before acting.
        MenuTest.openFromDrawer(runner, R.id.menu_schedules, StoreSchedulesActivity.class, StoreSchedulesActivity.class);
        waitFor(runner, "Christmas");
        waitFor(runner, "20:00"); // Sunday's slot, which fills in after its day's row
        List<String> texts = runner.texts();
        // Monday's slot, its "HH:mm:ss" times shown as "HH:mm".
        int monday = texts.indexOf("Monday");
        // Each day reads as three consecutive texts: the day, its start and its end.
        assertTrue(texts.toString(), monday >= 0 && texts.subList(monday, monday + 3).equals(List.of("Monday", "08:00", "22:00")));
        int sunday = texts.indexOf("Sunday");
        assertTrue(texts.toString(), sunday >= 0 && texts.subList(sunday, sunday + 3).equals(List.of("Sunday", "10:00", "20:00")));
        // The title bar sits on top and the page under it scrolls down to its last entry.
        View bar = runner.current.findViewById(R.id.toolbar);
        // The first NestedScrollView in the window is taken as the page.
        NestedScrollView page = views(runner.current.getWindow().getDecorView(), NestedScrollView.class, new ArrayList<>()).get(0);
        // The bar starts at the window's top edge and the page starts exactly where the bar ends.
        assertTrue(bar.getHeight() > 0 && top(bar) == 0 && top(page) == bar.getHeight());
        assertTrue(page.canScrollVertically(1));
        // Scrolling to the content child's height reaches the bottom; idling lets the scroll
        // settle before positions are read.
        page.scrollTo(0, page.getChildAt(0).getHeight());
        idle(2);
        View add = viewWithText(runner.current.getWindow().getDecorView(), runner.app.getString(R.string.schedules_add_special_schedule));
        // The add entry must lie fully within the page's visible bounds after the scroll.
        assertTrue(top(add) >= top(page) && top(add) + add.getHeight() <= top(page) + page.getHeight());

        addInventoryDay();
        // The holiday list and the entry to add another one stay on screen.
        waitFor(runner, runner.app.getString(R.string.schedules_add_special_schedule));
        assertTrue(runner.texts().contains("Christmas"));
        // Each recorded request starts with method, path and a space and carries its body, so the
        // name and store 2001 are matched as substrings.
        assertTrue(runner.backend.requests().stream().anyMatch(r ->
                r.startsWith("POST /api/rs-aliados-gateway/special/schedules ") && r.contains("\"name\":\"Inventory day\"")
                        && r.contains("\"store_id\":2001")));
        // The backend's state keeps stores under partners[0].stores, and index 0 is the store the
        // screen shows first.
        assertTrue(runner.backend.state().getAsJsonArray("partners").get(0).getAsJsonObject().getAsJsonArray("stores")
                .get(0).getAsJsonObject().getAsJsonObject("schedules").getAsJsonArray("specials").toString().contains("Inventory day"));
    }

    @Test
    public void aSpecialScheduleIsDeletedByTap() throws Exception {
        MenuTest.openFromDrawer(runner, R.id.menu_schedules, StoreSchedulesActivity.class, StoreSchedulesActivity.class);
        waitFor(runner, "Christmas");
        addInventoryDay();
        View row = (View) viewWithText(runner.current.getWindow().getDecorView(), "Inventory day").getParent();
        // The row's view with id binding_5 must describe itself to a screen reader as delete
        // special schedule.
        View delete = row.findViewById(R.id.binding_5);
        assertTrue(runner.app.getString(R.string.schedules_delete_special_schedule).contentEquals(delete.getContentDescription()));
        runner.tap(delete);
        // Delete asks for confirmation in a Dialog, and its button_confirm sends the delete.
        android.app.Dialog confirm = latestDialog(runner, android.app.Dialog.class);
        runner.tap(confirm.findViewById(R.id.button_confirm));
        AppRunner.waitFor(() -> !runner.texts().contains("Inventory day"), 20000); // once the backend has deleted it
        assertTrue(runner.backend.requests().toString(), runner.backend.requests().stream().anyMatch(r ->
                r.startsWith("DELETE /api/rs-aliados-gateway/groot/partners/schedules/")));
        assertFalse(runner.backend.state().getAsJsonArray("partners").get(0).getAsJsonObject().getAsJsonArray("stores")
                .get(0).getAsJsonObject().getAsJsonObject("schedules").getAsJsonArray("specials").toString().contains("Inventory day"));
        assertFalse(runner.texts().toString(), runner.texts().contains("Inventory day"));
    }

    @Test
    public void theSecondStoreIsChosenOnTheScreenAndGetsItsSpecialSchedule() throws Exception {
        MenuTest.openFromDrawer(runner, R.id.menu_schedules, StoreSchedulesActivity.class, StoreSchedulesActivity.class);
        waitFor(runner, "Christmas");
        Spinner stores = views(runner.current.getWindow().getDecorView(), Spinner.class, new ArrayList<>()).get(0);
        // Spinner position 2 holds the second store; position 1 is the first one, which the
        // editing test switches back to.
        assertEquals("La Cocina de Ana - Usaquén", stores.getItemAtPosition(2));
        stores.setSelection(2); // the user picks the second store in the spinner's list
        // 11:00 is the second store's Monday start, so it shows once that store's schedules have
        // loaded.
        waitFor(runner, "11:00");
        List<String> texts = runner.texts();
        int monday = texts.indexOf("Monday");
        assertEquals(List.of("Monday", "11:00", "21:00"), texts.subList(monday, monday + 3));
        // Holidays belong to a store: Christmas is not listed for the second store.
        assertFalse(texts.contains("Christmas"));

        addInventoryDay();
        // The new special schedule is posted with the second store's id 2002 and lands in
        // stores[1], not stores[0].
        assertTrue(runner.backend.requests().stream().anyMatch(r ->
                r.startsWith("POST /api/rs-aliados-gateway/special/schedules ") && r.contains("\"store_id\":2002")));
        assertTrue(specials(1).contains("Inventory day"));
        assertFalse(specials(0).contains("Inventory day"));
    }

    @Test
    public void aHolidaysTimeSlotIsDeletedByTap() throws Exception {
        MenuTest.openFromDrawer(runner, R.id.menu_schedules, StoreSchedulesActivity.class, StoreSchedulesActivity.class);
        waitFor(runner, "Christmas");
        // The parent of the Christmas text is taken as the holiday's row, so slot lookups stay
        // inside it.
        View holiday = (View) viewWithText(runner.current.getWindow().getDecorView(), "Christmas").getParent();
        AppRunner.waitFor(() -> texts(holiday).containsAll(List.of("12:00", "18:00")), 20000); // its slots fill in after the row
        assertTrue(texts(holiday).toString(), texts(holiday).containsAll(List.of("12:00", "18:00")));
        // The slot's delete icon must be laid out with a non-zero size before it is tapped.
        View delete = slotIcon(holiday, R.string.schedules_delete_time_slot);
        assertTrue(delete.getWidth() > 0 && delete.getHeight() > 0);
        runner.tap(delete);
        AppRunner.waitFor(() -> !texts(holiday).contains("12:00"), 20000); // once the backend has deleted it
        assertTrue(runner.backend.requests().toString(), runner.backend.requests().contains("DELETE /api/rs-aliados-gateway/groot/partners/schedules/6102"));
        // holidays(0) is the first store's holiday list in the backend state, which must have lost
        // the 12:00 slot.
        assertFalse(holidays(0).contains("12:00"));
        assertFalse(texts(holiday).toString(), texts(holiday).contains("12:00"));
    }

    @Test
    public void aHolidaysTimeSlotEditedByTapKeepsItsTimesAfterAReload() throws Exception {
        MenuTest.openFromDrawer(runner, R.id.menu_schedules, StoreSchedulesActivity.class, StoreSchedulesActivity.class);
        waitFor(runner, "Christmas");
        View holiday = (View) viewWithText(runner.current.getWindow().getDecorView(), "Christmas").getParent();
        // The edit icon puts the row into editing, which enables its time texts for pickTime.
        runner.tap(slotIcon(holiday, R.string.schedules_edit_time_slot));
        idle(5);
        // Start 12:00 becomes 13:00 and end 18:00 becomes 19:30.
        pickTime(holiday, "12:00", 13, 0);
        pickTime(holiday, "18:00", 19, 30);
        // Save sends a PUT, and the wait accepts only a request carrying both new times.
        runner.tap(slotIcon(holiday, R.string.schedules_save_time_slot));
        AppRunner.waitFor(() -> runner.backend.requests().stream().anyMatch(r ->
                r.startsWith("PUT /api/rs-aliados-gateway/groot/partners/schedules/holiday ") && r.contains("\"13:00\"") && r.contains("\"19:30\"")), 20000);
        assertTrue(runner.backend.requests().toString(), runner.backend.requests().stream().anyMatch(r ->
                r.startsWith("PUT /api/rs-aliados-gateway/groot/partners/schedules/holiday ") && r.contains("\"13:00\"") && r.contains("\"19:30\"")));
        assertTrue(texts(holiday).toString(), texts(holiday).containsAll(List.of("13:00", "19:30")));

        // Loaded again: the user picks the other store, then this one.
        Spinner stores = views(runner.current.getWindow().getDecorView(), Spinner.class, new ArrayList<>()).get(0);
        // Switching to the other store and back reloads the first store's schedules, so the 13:00
        // and 19:30 checked below come from the saved state rather than the edited views.
        stores.setSelection(2);
        waitFor(runner, "11:00");
        stores.setSelection(1);
        waitFor(runner, "Christmas");
        // The row is looked up again, since the reload replaces the views.
        holiday = (View) viewWithText(runner.current.getWindow().getDecorView(), "Christmas").getParent();
        viewWithText(holiday, "19:30"); // its slots fill in after the row
        assertTrue(texts(holiday).toString(), texts(holiday).containsAll(List.of("13:00", "19:30")));
    }

    /** Taps "Add a special schedule", names it "Inventory day" and saves it (Save opens once the name is valid). */
    private void addInventoryDay() throws Exception {
        runner.tap(viewWithText(runner.current.getWindow().getDecorView(),
                runner.app.getString(R.string.schedules_add_special_schedule)));
        idle(10);
        DialogFragment special = dialog(runner, SpecialScheduleDialog.class);
        // Save comes before Cancel among the dialog's buttons, which addInventoryDay relies on
        // when it takes get(0).
        assertEquals(List.of(runner.app.getString(R.string.schedules_save), runner.app.getString(R.string.cancel)), words(buttons(special)));
        View save = buttons(special).get(0);
        // Save stays disabled while the name is empty.
        assertFalse(save.isEnabled());
        EditText name = views(special.getDialog().getWindow().getDecorView(), EditText.class, new ArrayList<>()).get(0);
        assertEquals(runner.app.getString(R.string.schedules_special_schedule_name), name.getHint().toString());
        name.setText("Inventory day");
        assertTrue(AppRunner.waitFor(save::isEnabled, 20000)); // the name is checked once typing pauses
        runner.tap(save);
        // The new schedule's name shows on the screen once it is saved.
        waitFor(runner, "Inventory day");
    }

    private static List<String> words(List<? extends TextView> views) {
        List<String> out = new ArrayList<>();
        // Reads each view's text as it is, empty ones included, unlike texts.
        for (TextView view : views) out.add(view.getText().toString());
        return out;
    }

    /** A view's top in its window. */
    private static int top(View view) {
        int[] at = new int[2];
        // getLocationInWindow fills [x, y], and only y is kept.
        view.getLocationInWindow(at);
        return at[1];
    }

    /** The icon of a time slot row that says the given word to a screen reader, waited for up to 20 s. */
    private View slotIcon(View row, int description) {
        List<View> found = new ArrayList<>();
        AppRunner.waitUntil(() -> {
            // Collects every ImageView under the row whose content description matches, retrying
            // until at least one is found; the first is returned.
            for (ImageView icon : views(row, ImageView.class, new ArrayList<>())) {
                if (runner.app.getString(description).contentEquals(String.valueOf(icon.getContentDescription()))) found.add(icon);
            }
            if (found.isEmpty()) throw new AssertionError("an icon saying " + runner.app.getString(description) + " in the row showing " + texts(row));
        });
        return found.get(0);
    }

    /** Taps a slot's time and picks another one in the time picker it opens. */
    private void pickTime(View row, String time, int hour, int minute) throws Exception {
        // The time is looked up by its current text, so it must still read as given.
        View shown = viewWithText(row, time);
        AppRunner.waitFor(shown::isEnabled, 20000); // once the row is in editing
        assertTrue(shown.isEnabled());
        runner.tap(shown);
        TimePickerDialog picker = latestDialog(runner, TimePickerDialog.class);
        // updateTime sets the picker, and the positive button then reports the time to the
        // dialog's listener.
        picker.updateTime(hour, minute);
        runner.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        idle(5);
    }

    /** The dialog of the type that shows last (a time picker, a confirmation), waited for up to 20 s (StoreManagementTest too). */
    static <T extends android.app.Dialog> T latestDialog(AppRunner runner, Class<T> type) {
        AppRunner.waitUntil(() -> {
            // ShadowDialog keeps the most recently shown dialog; it must be of the type and still
            // showing, or the wait retries.
            android.app.Dialog latest = ShadowDialog.getLatestDialog();
            if (!type.isInstance(latest) || !latest.isShowing()) throw new AssertionError(type.getSimpleName() + " is not shown; the screen shows " + runner.texts());
        });
        return type.cast(ShadowDialog.getLatestDialog());
    }

    private String specials(int store) {
        // specials and holidays return a store's list from the backend's JSON state as text, for
        // substring checks.
        return schedules(store).getAsJsonArray("specials").toString();
    }

    private String holidays(int store) {
        return schedules(store).getAsJsonArray("holidays").toString();
    }

    private com.google.gson.JsonObject schedules(int store) {
        // store is the index in partners[0].stores: 0 for the first store, 1 for the second.
        return runner.backend.state().getAsJsonArray("partners").get(0).getAsJsonObject().getAsJsonArray("stores")
                .get(store).getAsJsonObject().getAsJsonObject("schedules");
    }

    /** The texts shown under a view, in layout order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        for (TextView text : views(view, TextView.class, new ArrayList<>())) if (text.isShown() && text.length() > 0) out.add(text.getText().toString());
        return out;
    }

    /** The extend-hours dialog, opened from the store status sheet's row as a user taps it. */
    private DialogFragment openExtendDialog() throws Exception {
        // The extend row is found by its text in the status sheet, and the tap goes to the text's
        // parent, the row.
        View extend = viewWithText(StoreStatusTest.openStatusSheet(runner), runner.app.getString(R.string.schedules_regular_extend_schedule));
        runner.tap((View) extend.getParent());
        // Idles so the dialog can load before it is looked up.
        idle(20);
        return dialog(runner, ExtendedSchedulesDialog.class);
    }

    /** Moves today's last slot's end to 23:59 through its time picker and saves; the dialog closes once the backend has saved the hours. */
    private void extendLastSlotAndSave(DialogFragment extended, RecyclerView slots) throws Exception {
        // The last child currently laid out in the slot list is today's last slot. Its view with
        // id binding_6 opens a TimePickerDialog.
        runner.tap(slots.getChildAt(slots.getChildCount() - 1).findViewById(R.id.binding_6));
        TimePickerDialog picker = latestDialog(runner, TimePickerDialog.class);
        picker.updateTime(23, 59);
        runner.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        idle(5);
        // Save is the first of the dialog's buttons, as the button order check shows.
        runner.tap(buttons(extended).get(0)); // save
        // Waits up to 20000 ms for the fragment to be removed; the callers then check the
        // requests.
        AppRunner.waitFor(() -> !extended.isAdded(), 20000);
    }

    @Test
    public void extendingTodaysScheduleFromTheBoardReachesTheBackend() throws Exception {
        DialogFragment extended = openExtendDialog();
        assertTrue(extended.isVisible());
        assertEquals(List.of(runner.app.getString(R.string.schedules_save), runner.app.getString(R.string.cancel)), words(buttons(extended)));
        View close = views(extended.getDialog().getWindow().getDecorView(), android.widget.ImageButton.class, new ArrayList<>()).get(0);
        // The close button must describe itself as close and be laid out with a width.
        assertTrue(runner.app.getString(R.string.close).contentEquals(close.getContentDescription()) && close.getWidth() > 0);
        // Today's date reads day first, its month on the line right under it ("Sunday 13", " de December").
        AppRunner.waitUntil(() -> assertTrue("today's date; the dialog shows " + AppRunner.texts(close.getRootView()),
                AppRunner.texts(close.getRootView()).stream().anyMatch(t -> t.startsWith(" de "))));
        // The date fills in later, so the check above is retried until a text beginning " de "
        // shows; then the day and month lines are picked out.
        TextView day = null, month = null;
        for (TextView text : views(extended.getDialog().getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            // A word, a space and digits pick the day line; if several texts match, the last one
            // wins.
            if (text.getText().toString().matches("\\S+ \\d+")) day = text;
            if (text.getText().toString().startsWith(" de ")) month = text;
        }
        int[] dayAt = new int[2], monthAt = new int[2];
        day.getLocationOnScreen(dayAt);
        month.getLocationOnScreen(monthAt);
        // The month's top equals the day's bottom on screen, so the two lines touch with no gap.
        assertEquals(dayAt[1] + day.getHeight(), monthAt[1]);
        // Today's last slot: its end time opens a time picker, which closes later (23:59).
        List<RecyclerView> lists = views(extended.getDialog().getWindow().getDecorView(), RecyclerView.class, new ArrayList<>());
        // The first RecyclerView in the dialog holds today's slots.
        RecyclerView slots = lists.get(0);
        AppRunner.waitUntil(() -> assertTrue("today's slots, from the backend; the dialog shows " + AppRunner.texts(slots.getRootView()), slots.getChildCount() > 0));
        // Afterwards, either a POST or a holiday PUT counts, as long as its body holds 23:59.
        extendLastSlotAndSave(extended, slots);
        // A regular day becomes a special schedule for today; a day that already has one is edited.
        assertTrue(runner.backend.requests().toString(), runner.backend.requests().stream().anyMatch(r ->
                (r.startsWith("POST /api/rs-aliados-gateway/special/schedules ") || r.startsWith("PUT /api/rs-aliados-gateway/groot/partners/schedules/holiday "))
                        && r.contains("\"23:59\"")));
        assertFalse("the dialog is still open", extended.isAdded());
    }

    @Test
    public void extendingTodaysScheduleAfterLeavingTheAppSendsEachSlotOnce() throws Exception {
        DialogFragment extended = openExtendDialog();
        RecyclerView slots = views(extended.getDialog().getWindow().getDecorView(), RecyclerView.class, new ArrayList<>()).get(0);
        // Slots must have loaded before the user leaves.
        AppRunner.waitUntil(() -> assertTrue("today's slots", slots.getChildCount() > 0));
        // The user leaves the app and comes back with the dialog open: today's slots load again.
        MenuTest.leaveAndReturn(runner);
        idle(20);
        // After the return, slots load again, and count is taken from the reloaded list.
        AppRunner.waitUntil(() -> assertTrue("today's slots", slots.getChildCount() > 0));
        int count = slots.getChildCount();
        extendLastSlotAndSave(extended, slots);
        // reduce keeps the last matching request, or "" if there is none.
        String sent = runner.backend.requests().stream().filter(r -> r.startsWith("POST /api/rs-aliados-gateway/special/schedules ")
                || r.startsWith("PUT /api/rs-aliados-gateway/groot/partners/schedules/holiday ")).reduce("", (a, b) -> b);
        assertTrue(runner.backend.requests().toString(), sent.contains("\"23:59\""));
        // For a POST, splitting on "starts_time" with limit -1 keeps trailing pieces, so the
        // number of pieces minus one is the key count; for example, 3 keys give 4 pieces. This
        // count must equal the slot rows, so slots sent twice after the reload would fail the
        // check.
        if (sent.startsWith("POST")) assertEquals(sent, count, sent.split("\"starts_time\"", -1).length - 1); // each of today's slots once
    }
}
