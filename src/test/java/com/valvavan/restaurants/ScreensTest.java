/*
 * Logs into the orders board through an AppRunner under Robolectric and checks the screens reached
 * from it: profile and store diagnostics, sales summary, order history, every activity in the
 * manifest, and the data binding between layouts and view models. Tests go from logIn to
 * openFromDrawer, to runner.start, or to an ActivityController built on an intent, then wait for
 * the fake backend's answers by idling the main looper. runner.current is kept on the screen under
 * test so runner.texts and taps read it; runner.stopAt is set to a screen before starting it and
 * cleared once it is reached. Assertions read visible texts, positions and visibility, the
 * backend's request log and state, shared preferences and view model fields.
 */
package com.valvavan.restaurants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.robolectric.android.controller.ActivityController;
import app.menu2.Article;
import app.menu2.Category2;
import app.report.PrintSummaryViewModel;
import com.google.android.material.navigation.NavigationView;
import com.valvavan.restaurants.presentation.screens.help_center.view.activity.ArticleActivity;
import com.valvavan.restaurants.presentation.screens.help_center.view.activity.HelpCenterActivity;
import com.valvavan.restaurants.presentation.screens.help_center.view.activity.SectionsActivity;
import com.valvavan.restaurants.presentation.screens.login.view.LoginActivity;
import com.valvavan.restaurants.presentation.screens.marketing.view.MarketingActivity;
import com.valvavan.restaurants.presentation.screens.notifications.view.NotificationsActivity;
import com.valvavan.restaurants.presentation.screens.onboarding.view.OnBoardingActivity;
import com.valvavan.restaurants.presentation.screens.order_management.view.activity.OrderManagementPortraitHolderActivity;
import com.valvavan.restaurants.presentation.screens.orders.detail.view.activity.OrderDetailActivity;
import com.valvavan.restaurants.presentation.screens.orders.kanban.view.activity.KanbanActivity;
import com.valvavan.restaurants.presentation.screens.orders_history.view.activity.OrderHistoryActivity;
import com.valvavan.restaurants.presentation.screens.profile.view.activity.ProfileActivity;
import com.valvavan.restaurants.presentation.screens.schedules.view.activity.StoreSchedulesActivity;
import com.valvavan.restaurants.presentation.screens.settings.view.OrientationSettingsActivity;
import com.valvavan.restaurants.presentation.screens.settings.view.SettingsActivity;
import com.valvavan.restaurants.presentation.screens.splash.view.SplashActivity;
import com.valvavan.restaurants.presentation.screens.store_management.view.StoreManagementActivity;
import com.valvavan.restaurants.presentation.screens.store_menu.view.activity.StoreMenuActivity;
import com.valvavan.restaurants.presentation.screens.store_menu.view.activity.StoreMenuSelectorActivity;
import com.valvavan.restaurants.presentation.screens.store_menu_old.view.activity.OldStoreMenuActivity;
import com.valvavan.restaurants.presentation.screens.summary.view.SummaryActivity;
import com.valvavan.restaurants.presentation.screens.support.view.activity.SupportActivity;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ui.datepicker.DatePickerFragment;

/** Profile, sales summary and the screens' data binding, from the orders board after login. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own runner, backend and
     * request log.
     */
    private final AppRunner runner = new AppRunner();

    /**
     * Runs after each test, including failed ones, so no started app carries over.
     */
    @After
    public void stop() throws Exception {
        runner.stop();
    }

    /**
     * The cast holds only when logging in leaves the orders board as the runner's current screen.
     */
    private KanbanActivity logIn() throws Exception {
        runner.logInToBoard("cocina@demo.example", "Cocina123");
        return (KanbanActivity) runner.current;
    }

    /** Picks the drawer item on the orders board and follows to the screen it opens. */
    private Activity openFromDrawer(int itemId, Class<? extends Activity> screen) throws Exception {
        KanbanActivity board = logIn();
        NavigationView drawer = board.findViewById(R.id.navigationView_menu);
        // Calls the board's menu listener with the drawer's own item instead of opening and
        // tapping the drawer.
        board.onNavigationItemSelected(drawer.getMenu().findItem(itemId));
        runner.followTo(screen);
        assertEquals(screen, runner.current.getClass());
        // Cleared once the screen is reached, so later starts in the test are not held at it.
        runner.stopAt = null;
        // Gives the new screen 2 s for its backend calls to answer before the caller reads it.
        return settle(2000);
    }

    /** Lets the screen's calls answer. */
    private Activity settle(long millis) throws Exception {
        // Always runs the full time with no early exit: each round drains the main looper and then
        // sleeps 50 ms so background work can post back, about 40 rounds for 2000 ms.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return runner.current;
    }

    /** Lets the app run until the condition holds, for up to 20 s; fails naming what it waited for and what the screen shows. */
    private void waitFor(String what, java.util.function.BooleanSupplier condition) throws Exception {
        // Shares the wait loop OrdersTest uses for the same runner.
        OrdersTest.waitFor(runner, what, condition);
    }

    /** Waits until the sales summary shows the answer to its request, its loading over. */
    private void summaryLoaded(SummaryActivity summary) throws Exception {
        PrintSummaryViewModel viewModel = summary.getSummaryViewModel();
        // Both must hold: sales have arrived and loading has ended, so neither a half-done load
        // nor an empty answer counts.
        waitFor("the summary's answer", () -> !viewModel.getFinishedSales().get().isEmpty() && !viewModel.getLoading().get());
    }

    @Test
    public void profileFromTheDrawerShowsThePartnerAndStores() throws Exception {
        openFromDrawer(R.id.menu_profile, ProfileActivity.class);
        // The stores' rows fill in after the partner's name, so waiting on the suspended store's
        // reason waits for the whole page.
        MenuTest.waitFor(runner, "Too many refused orders"); // the stores' rows, after the partner's name
        List<String> texts = runner.texts();
        assertTrue(texts.contains("Ana Pérez"));
        assertTrue(texts.contains("cocina@demo.example"));
        assertTrue(texts.contains("Remember: to edit your stores in Co, go to the Partners portal."));
        assertTrue(texts.contains("La Cocina de Ana - Chapinero"));
        assertTrue(texts.contains("La Cocina de Ana - Usaquén"));
        assertTrue(texts.contains("Too many refused orders")); // the suspended store's reason
        // The title bar is on top, the partner's name under it.
        View bar = runner.current.findViewById(R.id.toolbar);
        int[] name = new int[2];
        MenuTest.viewWithText(runner.current.getWindow().getDecorView(), "Ana Pérez").getLocationInWindow(name);
        // getTop is relative to the parent, while the name's y is a window coordinate, which must
        // not start above the bar's bottom.
        assertTrue(bar.getHeight() > 0 && bar.getTop() == 0 && name[1] >= bar.getHeight());
    }

    @Test
    public void aProfileStoresDiagnosticsLinkShowsTheBackendsChecks() throws Exception {
        openFromDrawer(R.id.menu_profile, ProfileActivity.class);
        MenuTest.waitFor(runner, "Too many refused orders"); // the stores' rows
        List<TextView> links = new ArrayList<>();
        // Walks every TextView in the window using this class's views, in layout order.
        for (TextView text : views(runner.current.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            // binding_11 texts are collected in layout order; each binding_10 text must read the
            // store schedules label.
            if (text.getId() == R.id.binding_11) links.add(text);
            if (text.getId() == R.id.binding_10) assertEquals(runner.app.getString(R.string.profile_store_schedules), text.getText().toString());
        }
        assertEquals(2, links.size()); // one a store
        // The second link belongs to the second store, so its tap must ask for store 2002's
        // diagnostics.
        assertEquals(runner.app.getString(R.string.profile_store_diagnostics), links.get(1).getText().toString());
        runner.tap(links.get(1));
        waitFor("the diagnostics call", () -> runner.backend.requests().contains("GET /api/rs-aliados-gateway/groot/partners/stores/2002/diagnostics"));
        assertTrue(runner.backend.requests().contains("GET /api/rs-aliados-gateway/groot/partners/stores/2002/diagnostics"));
        // The diagnostics answer shows in a dialog fragment of this type.
        app.lordeto.LordeToFragment diagnostics = MenuTest.dialog(runner, app.lordeto.LordeToFragment.class);
        for (String answer : List.of("The store is not suspended", "Check: the store is open")) MenuTest.viewWithText(diagnostics.getDialog().getWindow().getDecorView(), answer);
        // All of the dialog's TextViews, hidden ones included, so check names and answers are both
        // found.
        List<String> shown = texts(diagnostics.getDialog().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("The store is open") && shown.contains("The store is not suspended"));
        assertTrue(shown.toString(), shown.contains("Check: the store is open"));
        // The suspended store fails "The store is open" and passes the menu check: only the failing
        // check shows its failure mark over the pass mark.
        View window = diagnostics.getDialog().getWindow().getDecorView();
        // The first ImageView in each check's row is the mark compared below.
        android.widget.ImageView failed = views((View) MenuTest.viewWithText(window, "The store is open").getParent(), android.widget.ImageView.class, new ArrayList<>()).get(0);
        android.widget.ImageView passed = views((View) MenuTest.viewWithText(window, "The menu has available products").getParent(), android.widget.ImageView.class, new ArrayList<>()).get(0);
        assertTrue(failed.isShown() && failed.getDrawable() != null && failed.getWidth() > 0);
        // The passing check's mark view is GONE while its parent keeps a background, so only the
        // failing row shows its own mark.
        assertEquals(View.GONE, passed.getVisibility());
        assertNotNull(((View) passed.getParent()).getBackground());
    }

    @Test
    public void theBoardStoresEachStoresReadyPercentage() throws Exception {
        logIn();
        // Waits until the TURBO_STORE preference holds the store profile JSON with a ready
        // percentage of 80.
        waitFor("the stored ready percentage", () -> runner.app.getSharedPreferences("SETTINGS", android.content.Context.MODE_PRIVATE).getString("TURBO_STORE", "").contains("\"button_ready_percentage\":80"));
        // The board asks for both stores' profile in one POST, with the stores in the order 2001,
        // 2002.
        assertTrue(runner.backend.requests().contains(
                "POST /api/rs-aliados-gateway/orders/partner/status/1001/profile-background {\"store_ids\":[2001,2002]}"));
        String stored = runner.app.getSharedPreferences("SETTINGS", android.content.Context.MODE_PRIVATE).getString("TURBO_STORE", "");
        assertTrue(stored, stored.contains("\"button_ready_percentage\":80"));
    }

    @Test
    public void salesSummaryShowsTheStoresDayAndReloadsForAPickedDateAfterAPause() throws Exception {
        KanbanActivity board = logIn();
        NavigationView drawer = board.findViewById(R.id.navigationView_menu);
        board.onNavigationItemSelected(drawer.getMenu().findItem(R.id.menu_store_sales_summary));
        // The drawer's intent is caught by nextStarted and built here through a controller, so the
        // test can pause and resume the screen itself; setup runs create, start and resume.
        ActivityController<SummaryActivity> controller = Robolectric.buildActivity(SummaryActivity.class, runner.nextStarted(5000)).setup();
        SummaryActivity summary = controller.get();
        // Set by hand because this screen was built here rather than through the runner.
        runner.current = summary;
        summaryLoaded(summary);
        List<String> texts = runner.texts();
        assertTrue(texts.contains("La Cocina de Ana - Chapinero"));
        assertTrue(texts.toString(), texts.containsAll(List.of("Date", "Delivered orders", "Cancelled orders", "Quantity", "Sales", "Platform discounts", "Store discounts", "Total")));
        // The first load asks for today, the date formatted by LocalDate.toString as yyyy-MM-dd.
        assertTrue(runner.backend.requests().stream().anyMatch(r -> r.endsWith("/stores/2001/summary-by-date/" + LocalDate.now())));

        // The day the seeded order 50005 of store 2001 was delivered (54,500 in total).
        LocalDate day = null;
        for (JsonElement order : runner.backend.state().getAsJsonArray("orders")) {
            JsonObject o = order.getAsJsonObject();
            // The first ten characters of created_at are read as an ISO date, so "2026-02-01T…"
            // gives 2026-02-01.
            if (o.get("id").getAsLong() == 50005) day = LocalDate.parse(o.get("created_at").getAsString().substring(0, 10));
        }
        String path = "/stores/2001/summary-by-date/" + day;
        // Requests for the picked day so far; the final count must be exactly one more.
        long before = runner.backend.requests().stream().filter(r -> r.endsWith(path)).count();
        // Pause then resume before picking, so a reload on resume would show up as an extra
        // request.
        controller.pause().resume();
        settle(300);
        // Taps the date by its text; the tap opens a DatePickerFragment tagged "datePicker".
        runner.tap(((TextView) summary.findViewById(R.id.binding_1)).getText().toString()); // the date
        waitFor("the date picker", () -> summary.getSupportFragmentManager().findFragmentByTag("datePicker") != null);
        DatePickerFragment picker = (DatePickerFragment) summary.getSupportFragmentManager().findFragmentByTag("datePicker");
        DatePickerDialog dialog = (DatePickerDialog) picker.getDialog();
        // DatePickerDialog months start at 0, so getMonthValue 3 for March becomes 2.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        runner.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        summaryLoaded(summary); // the picked day's, asked for on the tap
        // Exactly one more request for the picked day: the resume added none and the pick added
        // one.
        assertEquals(before + 1, runner.backend.requests().stream().filter(r -> r.endsWith(path)).count());
        texts = runner.texts();
        // The picked day shows as dd/MM/yyyy, for example 2026-02-01 as 01/02/2026.
        assertTrue(texts.contains(day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))));
        assertTrue(texts.toString(), texts.contains("$ 54,500"));
        // Rejects any "$ " followed by four or more plain digits, such as "$ 54500", so every
        // amount must carry a thousands separator like "$ 54,500".
        assertTrue(texts.toString(), texts.stream().noneMatch(t -> t.matches(".*\\$ -?\\d{4,}.*"))); // every amount in one format
    }

    @Test
    public void orderHistoryRowsShowTheirTextsAndOpenTheOrder() throws Exception {
        openFromDrawer(R.id.menu_history, OrderHistoryActivity.class);
        MenuTest.waitFor(runner, "50005"); // the older order's row
        List<String> texts = runner.texts();
        // Both orders' ids and each row's labels must be on screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("50006", "50005", "Cancelled", "Total", "Courier", "See order")));
        runner.tap(runner.app.getString(R.string.order_history_see_order)); // the newest order's row
        // The tap's intent is caught instead of followed, so its target class and extras can be
        // read.
        Intent detail = runner.nextStarted(3000);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The newest order is 50006; 0 is what getLongExtra returns when the extra is missing.
        assertEquals(50006L, detail.getLongExtra("order_id", 0));
    }

    @Test
    public void summaryLayoutBindsTextVisibilityAndClickToItsViewModel() throws Exception {
        SummaryActivity summary = (SummaryActivity) openFromDrawer(R.id.menu_store_sales_summary, SummaryActivity.class);
        PrintSummaryViewModel viewModel = summary.getSummaryViewModel();
        TextView date = summary.findViewById(R.id.binding_1);
        // The progress bar's parent is the included view_progress whose visibility the binding
        // drives.
        View progress = (View) summary.findViewById(R.id.progress_bar_loader).getParent(); // the included view_progress
        summaryLoaded(summary); // the screen's own load does not set the fields below meanwhile

        // Setting the fields directly checks that the binding pushes them into the views,
        // independent of any backend answer.
        viewModel.getSelectedDate().set("01/02/2026");
        viewModel.getLoading().set(true);
        waitFor("the date and the progress", () -> date.getText().toString().equals("01/02/2026") && progress.getVisibility() == View.VISIBLE);
        assertEquals("01/02/2026", date.getText().toString());
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Setting loading back to false must hide the progress view with GONE, not INVISIBLE.
        viewModel.getLoading().set(false);
        waitFor("the progress to hide", () -> progress.getVisibility() == View.GONE);
        assertEquals(View.GONE, progress.getVisibility());

        // The bound click on the date opens the picker fragment.
        runner.tap(date);
        waitFor("the date picker", () -> summary.getSupportFragmentManager().findFragmentByTag("datePicker") != null);
        assertNotNull(summary.getSupportFragmentManager().findFragmentByTag("datePicker"));
    }
    @Test
    public void everyManifestActivityStartsAndInflatesItsLayoutAfterLogin() throws Exception {
        // The board is used as the Context the intents are built from.
        Activity c = logIn();
        List<Intent> intents = List.of(
                SplashActivity.Companion.newIntent(c),
                LoginActivity.Companion.createIntent(c),
                OnBoardingActivity.Companion.createIntent(c, "help_center", true),
                MarketingActivity.Launcher.newIntent(c),
                KanbanActivity.Companion.createIntent(c, 0),
                OrderDetailActivity.Companion.createIntent(c, 50001L, true),
                OrderManagementPortraitHolderActivity.Companion.createIntent(c, 50002L, false),
                OrderHistoryActivity.Companion.createIntent(c),
                StoreSchedulesActivity.Companion.createIntent(c, 0),
                StoreMenuActivity.Companion.createIntent(c),
                StoreMenuSelectorActivity.Companion.newIntent(c),
                OldStoreMenuActivity.Companion.newIntent(c),
                StoreManagementActivity.Companion.newIntent(c),
                ProfileActivity.Companion.createIntent(c),
                SummaryActivity.Companion.createIntent(c),
                NotificationsActivity.Companion.createIntent(c),
                SettingsActivity.Companion.createIntent(c),
                OrientationSettingsActivity.Companion.createIntent(c),
                SupportActivity.Companion.createIntent(c, 50001L),
                HelpCenterActivity.Companion.createIntent(c),
                SectionsActivity.Companion.createIntent(c, new Category2("Orders", Collections.emptyList())),
                ArticleActivity.Companion.createIntent(c, new Article("1", "Accepting an order", "Orders", "Start"), null));
        List<String> started = new ArrayList<>();
        List<String> failed = new ArrayList<>();
        // Each intent is built into its activity and run through setup, and the looper drained so
        // late layout work has run.
        for (Intent intent : intents) {
            String name = intent.getComponent().getClassName();
            try {
                Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                ViewGroup content = activity.findViewById(android.R.id.content);
                // A content view with no children means the activity started without inflating a
                // layout.
                if (content.getChildCount() > 0) started.add(name); else failed.add(name + ": no layout");
            } catch (Throwable t) {
                failed.add(name + ": " + t);
            }
        }
        // Comparing with an empty list prints every failure with its reason.
        assertEquals(List.of(), failed);
        String manifest;
        // Read by a path relative to the test's working directory.
        try (InputStream in = new java.io.FileInputStream("src/main/AndroidManifest.xml")) {
            manifest = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        List<String> declared = new ArrayList<>();
        // Captures android:name only when it is the first attribute after <activity.
        Matcher m = Pattern.compile("<activity\\s+android:name=\"([^\"]+)\"").matcher(manifest);
        while (m.find()) declared.add(m.group(1));
        // The lists must match in order and spelling, so the intents must follow the manifest's
        // order and the manifest must declare each activity by its full class name, as
        // getClassName gives it.
        assertEquals(declared, started);
    }
    /** The views of a type under a view, in layout order. */
    private static <T extends View> List<T> views(View view, Class<T> type, List<T> out) {
        // Depth-first with the view before its children, so out follows layout order and includes
        // the view itself when it matches.
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), type, out);
        }
        return out;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Every TextView's text, hidden or empty ones included, unlike SchedulesTest.texts.
        for (TextView text : views(view, TextView.class, new ArrayList<>())) out.add(text.getText().toString());
        return out;
    }

    @Test
    public void includedLayoutsAreFoundInTheirSlotsAndFollowTheViewModelsFields() throws Exception {
        KanbanActivity board = logIn();
        // Set before start so the runner stops at the summary screen; cleared right after it is
        // reached.
        runner.stopAt = SummaryActivity.class;
        SummaryActivity summary = (SummaryActivity) runner.start(SummaryActivity.Companion.createIntent(board), 3000);
        runner.stopAt = null;
        summaryLoaded(summary); // the screen's own load does not set the fields below meanwhile
        PrintSummaryViewModel viewModel = summary.getSummaryViewModel();
        ViewGroup included = summary.findViewById(R.id.binding_5); // holds layout_finished_orders, layout_cancelled_orders
        // The container holds exactly the two included layouts: finished orders first, cancelled
        // second.
        assertEquals(2, included.getChildCount());

        // Each quantity must appear in its own included layout, 7 in the first and 4 in the
        // second.
        viewModel.getFinishedQuantity().set("7");
        viewModel.getCanceledQuantity().set("4");
        waitFor("the quantities", () -> texts(included.getChildAt(0)).contains("7") && texts(included.getChildAt(1)).contains("4"));
        assertTrue(texts(included.getChildAt(0)).contains("7"));
        assertTrue(texts(included.getChildAt(1)).contains("4"));
    }

    @Test
    public void liveDataRebindsOnlyWhileTheScreenIsStarted() throws Exception {
        KanbanActivity board = logIn();
        // Built through a controller so the test can move the screen's lifecycle by hand.
        ActivityController<ProfileActivity> controller =
                Robolectric.buildActivity(ProfileActivity.class, ProfileActivity.Companion.createIntent(board)).setup();
        runner.current = controller.get();
        MenuTest.waitFor(runner, "Ana Pérez");
        assertTrue(runner.texts().contains("Ana Pérez"));

        // After pause and stop the screen is below STARTED, so its LiveData observers are
        // inactive.
        controller.pause().stop();
        // A new value while stopped must not reach the screen, so the old name is still shown
        // after settling.
        controller.get().viewModel.getProfileName().setValue("Ana P.");
        settle(100);
        assertTrue(runner.texts().contains("Ana Pérez"));
        // On restart and resume the observer becomes active again and receives the latest value,
        // "Ana P.".
        controller.restart().resume();
        MenuTest.waitFor(runner, "Ana P.");
        assertTrue(runner.texts().contains("Ana P."));
    }

    @Test
    public void twoWayInputWritesTheViewModelAndFollowsIt() throws Exception {
        // The runner stops at the login screen instead of going on to the board.
        runner.stopAt = LoginActivity.class;
        LoginActivity login = (LoginActivity) runner.launch(10000);
        settle(500);
        // The first EditText in the window is the email field.
        EditText email = views(login.getWindow().getDecorView(), EditText.class, new ArrayList<>()).get(0);

        email.setText("ana@demo.example"); // typing
        // Typing updates the view model in the same call, so no wait is needed before reading it.
        assertEquals("ana@demo.example", login.viewModel.getEmail().getValue());
        login.viewModel.getEmail().setValue("cocina@demo.example");
        // The other direction, from view model to field, is waited for.
        waitFor("the typed email to follow the view model", () -> email.getText().toString().equals("cocina@demo.example"));
        assertEquals("cocina@demo.example", email.getText().toString());
    }
}
