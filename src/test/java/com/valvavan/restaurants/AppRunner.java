/*
 * Drives the real app inside Robolectric for tests. The constructor clears process-wide state left
 * by earlier tests and points the app at the started backend. launch, start and follow then chase
 * each activity the app opens, keeping current on the newest one, and stopAt ends the chase. The
 * tap, find and text helpers act on a window the way a user does, retrying through waitUntil for
 * up to 20 s while advancing the main looper. stop() must run at the end so the backend and Rx
 * threads do not carry into the next test.
 */
package com.valvavan.restaurants;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.PartnerBackend;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app as Android would under Robolectric: the backend stand-in on localhost, the stored
 * city base URL pointed at it, the launcher activity started, and every activity the app starts
 * next followed until the screen settles.
 */
public final class AppRunner {
    /**
     * Started in the constructor and stopped in stop(); its state() is what order() searches.
     */
    public final PartnerBackend backend = new PartnerBackend();
    public final Context app = RuntimeEnvironment.getApplication();
    /**
     * The activity being followed; start() replaces it each time follow() sees a new activity
     * start.
     */
    public Activity current;
    /** When set, following stops as soon as an activity of this class is on screen. */
    public Class<? extends Activity> stopAt;

    public AppRunner() {
        // Robolectric keeps static state between tests in one JVM, where a real start has a new
        // process: the dependency graph held by AppComponentHolder is dropped, so it is built again
        // over this test's application.
        for (java.lang.reflect.Field field : app.di.AppComponentHolder.class.getDeclaredFields()) {
            // Only static, non-final, reference-typed fields of graph types are cleared: static
            // finals cannot be reset this way, and setting null into a primitive field throws.
            if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && !java.lang.reflect.Modifier.isFinal(field.getModifiers())
                    && !field.getType().isPrimitive() && field.getType().getName().startsWith("app.di.")) {
                field.setAccessible(true);
                try {
                    field.set(null, null);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // Material's SnackbarManager is a process-wide singleton too: a snackbar still shown when an
        // earlier test ended (its timeout dropped with that test's looper) would hold back every later one.
        try {
            // The class is not reachable from here, hence the reflective lookup and setAccessible;
            // any missing member fails the constructor at once.
            java.lang.reflect.Method instance = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredMethod("getInstance");
            instance.setAccessible(true);
            Object snackbars = instance.invoke(null);
            for (String slot : new String[] {"currentSnackbar", "nextSnackbar"}) {
                java.lang.reflect.Field field = snackbars.getClass().getDeclaredField(slot);
                field.setAccessible(true);
                field.set(snackbars, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        String url = backend.start();
        // commit() writes synchronously, so the backend's URL is stored before launch() starts any
        // activity.
        app.getSharedPreferences("CITYSPREFERENCES", Context.MODE_PRIVATE).edit()
                .putString("my_city_base_url", url).commit();
    }

    /**
     * Ends the test's run: the backend stops, and so does the app's background work on Rx's schedulers (its pollers'
     * timers outlive the test's activities), so that none of it posts to the next test's main looper.
     */
    public void stop() throws InterruptedException {
        backend.stop();
        // shutdown() stops the threads of Rx's standard schedulers, and start() brings them back
        // so the next test has working schedulers.
        io.reactivex.schedulers.Schedulers.shutdown();
        Thread.sleep(200); // what the stopped work still hands to the main looper lands in this test
        io.reactivex.schedulers.Schedulers.start();
    }

    /** Starts the launcher activity and follows the app for up to the given time, or, when stopAt is set, until that screen is on. */
    public Activity launch(long millis) throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // With no stopAt, the app is followed for the full time. Otherwise start() gets no time
        // and returns at once, and followTo then waits up to 20 s for stopAt.
        if (stopAt == null) return start(launch, millis);
        start(launch, 0);
        return followTo(stopAt);
    }

    /** Follows the app until the screen is on, for up to 20 s; fails naming the screen and what shows instead. */
    public Activity followTo(Class<? extends Activity> screen) throws Exception {
        // stopAt stays set after the call, so a later follow() also stops on this screen.
        stopAt = screen;
        follow(20000);
        // follow() returns early only on stopAt, so another screen here means the 20 s ran out.
        if (current.getClass() != screen) {
            throw new AssertionError("waited 20 s for " + screen.getSimpleName() + "; " + current.getClass().getSimpleName() + " shows " + texts());
        }
        return current;
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent, long millis) throws Exception {
        // The class comes from the intent's explicit component, so the intent must name one;
        // getComponent() is null for an implicit intent.
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, post-create, resume and visible, as
        // Robolectric's activity controller does.
        current = Robolectric.buildActivity(type, intent).setup().get();
        return follow(millis);
    }

    /** Lets background work and the main looper run, moving to each activity the app starts. */
    public Activity follow(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        // Each round runs everything due on the main looper, then checks for a started activity,
        // then sleeps 50 ms so background threads can progress.
        while (System.currentTimeMillis() < end && current.getClass() != stopAt) {
            shadowOf(Looper.getMainLooper()).idle();
            // Reading the next started intent takes it off the shadow's queue, so each intent is
            // followed only once.
            Intent next = shadowOf(current).getNextStartedActivity();
            // Intents without a component, such as implicit ones aimed at other apps, are skipped
            // rather than started.
            if (next != null && next.getComponent() != null) {
                // The remaining time carries over: with a 20 s budget and a new activity seen
                // after 3 s, it is followed for the last 17 s, and a deadline already past becomes
                // 0, so follow() returns at once.
                return start(next, Math.max(0, end - System.currentTimeMillis()));
            }
            Thread.sleep(50);
        }
        return current;
    }

    /** Lets the app run until the current activity starts another one; that intent, or null. */
    public Intent nextStarted(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(current).getNextStartedActivity();
            // Unlike follow(), any intent is returned, with or without a component, and nothing is
            // started.
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    /** The backend's order with the id, as the backend stand-in now holds it. */
    public com.google.gson.JsonObject order(long id) {
        // Searches the backend's current state on every call, so the result reflects changes the
        // app has made; ids compare as longs.
        for (com.google.gson.JsonElement o : backend.state().getAsJsonArray("orders"))
            if (o.getAsJsonObject().get("id").getAsLong() == id) return o.getAsJsonObject();
        throw new AssertionError("no order " + id);
    }

    /**
     * Lets the app run, its clock moving (so frames and delayed work run), until the condition holds, for at most the
     * given wall-clock time; whether it holds. Work on background threads takes its own time, longer on a busy
     * machine, so a test waits for what it looks for, not for a count of steps.
     */
    public static boolean waitFor(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // The condition is checked before any idling, so one that already holds returns true
        // without running the app.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            // idleFor moves the paused main looper's clock 50 ms and runs delayed messages that
            // fall due, while the sleep gives background threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return true;
    }

    /**
     * Logs in from the login screen as a user does: picks the first country of the list, types the
     * email and password into their inputs and taps the login control; follows the app to the orders board.
     */
    public Activity logInToBoard(String email, String password) throws Exception {
        // Following stops at the login screen rather than running the launcher on for a fixed
        // time.
        stopAt = com.valvavan.restaurants.presentation.screens.login.view.LoginActivity.class;
        launch(10000);
        // Country index 1 is chosen, so the spinner needs at least two rows.
        fillLogin(1, email, password);
        tap(app.getString(R.string.login_log_in));
        return followTo(com.valvavan.restaurants.presentation.screens.orders.kanban.view.activity.KanbanActivity.class);
    }

    /** On the login screen: waits for the country list, picks the country at that row and types email and password. */
    public void fillLogin(int country, String email, String password) throws Exception {
        View root = current.getWindow().getDecorView();
        // Each check searches the whole decor view afresh, so the spinner may appear late or be
        // replaced while the wait runs.
        if (!waitFor(() -> !find(root, android.widget.Spinner.class).isEmpty()
                && find(root, android.widget.Spinner.class).get(0).getCount() > country, 20000)) {
            throw new AssertionError("waited 20 s for the login form's country " + country + "; " + current.getClass().getSimpleName() + " shows " + texts());
        }
        android.widget.Spinner countries = find(root, android.widget.Spinner.class).get(0);
        countries.setSelection(country);
        List<android.widget.EditText> inputs = find(root, android.widget.EditText.class);
        // Relies on layout order: the first EditText found takes the email and the second takes
        // the password.
        inputs.get(0).setText(email);
        inputs.get(1).setText(password);
        // Runs what the text and selection changes posted, before the next step taps.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown control that says the given word (a text, or a clickable container holding it). */
    public void tap(String word) {
        tap(current.getWindow().getDecorView(), word);
    }

    /**
     * Taps the control that says the given word in a window (a dialog's decor view, say), as a user
     * does: only where it lies inside the window, after the scroll the screen itself offers.
     */
    public void tap(View root, String word) {
        waitUntil(() -> tapNow(root, word));
    }

    /** Runs the step until it no longer fails for want of its view, for up to 20 s; then fails as the step does. */
    static void waitUntil(Runnable step) {
        // Only an AssertionError means not yet; any other exception ends the wait at once. After
        // 20 s the last failure is rethrown with its message.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            try {
                step.run();
                return;
            } catch (AssertionError notYet) {
                if (System.currentTimeMillis() > end) throw new AssertionError("waited 20 s: " + notYet.getMessage(), notYet);
            }
            // Between tries the looper clock moves 50 ms and the thread sleeps 50 ms, as in
            // waitFor.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    private void tapNow(View root, String word) {
        shadowOf(Looper.getMainLooper()).idle();
        String outside = "";
        for (TextView text : find(root, TextView.class)) {
            // Matches the whole text exactly, case included; hidden views and partial matches are
            // skipped.
            if (!text.isShown() || !word.contentEquals(text.getText())) continue;
            // Climbs from the text to its nearest tappable ancestor, so a label inside a clickable
            // row taps the row.
            View target = text;
            while (!tappable(target) && target.getParent() instanceof View) target = (View) target.getParent();
            // With no tappable ancestor, the climb ends at the root, which fails this check, and
            // the match is passed over.
            if (tappable(target) && target.getWidth() > 0 && target.getHeight() > 0) {
                if (!reach(target)) {
                    outside = " (it lies outside the window, where nothing on the screen scrolls it into view)";
                    continue;
                }
                tapNow(target);
                return;
            }
        }
        List<String> shown = new ArrayList<>();
        collect(root, shown);
        // Thrown for waitUntil to catch and retry; the message lists every visible text under the
        // root.
        throw new AssertionError("Nothing to tap reads " + word + outside + " on " + shown);
    }

    /**
     * Taps the control as a user does: only where it is shown, has a size and lies wholly inside its window, after
     * the scroll the screen itself offers; a touch on a disabled control does nothing.
     */
    public void tap(View control) {
        waitUntil(() -> tapNow(control));
    }

    private static void tapNow(View control) {
        shadowOf(Looper.getMainLooper()).idle();
        // Causes are tested in order (not shown, then no size, then outside the window), and the
        // message names the first one that applies.
        if (!control.isShown() || control.getWidth() == 0 || control.getHeight() == 0 || !reach(control)) {
            throw new AssertionError("Cannot tap " + describe(control) + ": " + (!control.isShown() ? "it is not shown"
                    : control.getWidth() == 0 || control.getHeight() == 0 ? "it has no size"
                    : "it lies outside the window, where nothing on the screen scrolls it into view"));
        }
        // A disabled control gets no click, yet the call does not fail, just as a user's touch
        // would do nothing.
        if (control.isEnabled()) control.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the view lies wholly in its window, once a user has scrolled the list or scroll view holding it to it. */
    private static boolean reach(View view) {
        // A scroll is tried only when the view is off the window and has a scrolling ancestor;
        // with immediate true, requestRectangleOnScreen asks the parents to scroll without
        // animation.
        if (!inWindow(view) && inScrollingContainer(view)) {
            view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return inWindow(view);
    }

    /** The view as a failure names it: its class, id and the words it shows or says. */
    private static String describe(View view) {
        List<String> words = new ArrayList<>();
        if (view.getContentDescription() != null) words.add(view.getContentDescription().toString());
        collect(view, words);
        String name = view.getClass().getSimpleName();
        try {
            // An id with no resource entry, such as one generated at runtime, throws
            // NotFoundException and is shown as its number instead.
            if (view.getId() != View.NO_ID) name += " " + view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException generated) {
            name += " " + view.getId();
        }
        return name + " " + words;
    }

    /** Whether the view's whole rectangle shows inside its window (a touch the test dispatches lands only there). */
    static boolean inWindow(View view) {
        android.graphics.Rect seen = new android.graphics.Rect();
        View window = view.getRootView();
        // getGlobalVisibleRect gives the unclipped part, so an equal size means no parent clips
        // the view; a 100x40 button scrolled half off shows 100x20 and fails.
        return view.getGlobalVisibleRect(seen) && seen.width() == view.getWidth() && seen.height() == view.getHeight()
                && new android.graphics.Rect(0, 0, window.getWidth(), window.getHeight()).contains(seen);
    }

    /** Whether a Compose element lies wholly inside the window of the view that holds it (its tap the test invokes lands only there). */
    static boolean inWindow(androidx.compose.ui.semantics.SemanticsNode node, View holder) {
        androidx.compose.ui.geometry.Rect bounds = node.getBoundsInWindow();
        View window = holder.getRootView();
        return !bounds.isEmpty() && bounds.getLeft() >= 0 && bounds.getTop() >= 0
                && bounds.getRight() <= window.getWidth() && bounds.getBottom() <= window.getHeight();
    }

    private static boolean inScrollingContainer(View view) {
        // Walks every ancestor up to the root, so a scrolling container anywhere above counts.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof android.widget.ScrollView || parent instanceof androidx.core.widget.NestedScrollView
                    || parent instanceof androidx.recyclerview.widget.RecyclerView) return true;
        }
        return false;
    }

    private static boolean tappable(View view) {
        // CompoundButtons such as checkboxes toggle on performClick without a listener, so they
        // count as tappable.
        return view.hasOnClickListeners() || view instanceof android.widget.CompoundButton;
    }

    /** The views of a type under a view, in layout order. */
    public static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        // Pre-order: a parent comes before its children, and children come in index order.
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(find(((ViewGroup) view).getChildAt(i), type));
        }
        return out;
    }

    /** The texts the current screen shows. */
    public List<String> texts() {
        return texts(current.getWindow().getDecorView());
    }

    /** The texts the current screen and its dialog fragments show. */
    List<String> textsWithDialogs() {
        List<String> out = texts();
        // Dialog fragments draw in their own windows, outside the activity's decor view, so their
        // texts are gathered from each dialog's window; fragments without a dialog add nothing.
        if (!(current instanceof androidx.fragment.app.FragmentActivity)) return out;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) current).getSupportFragmentManager().getFragments())
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null)
                out.addAll(texts(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView()));
        return out;
    }

    /** What the lookup finds under the view, waited for up to 20 s; fails naming what it waited for and what the view shows. */
    static <T> T waited(String what, View view, java.util.function.Supplier<T> lookup) {
        // A list holds the result because a Java lambda can capture only effectively final locals;
        // it gets exactly one entry, on the successful try.
        List<T> found = new ArrayList<>();
        waitUntil(() -> {
            T now = lookup.get();
            if (now == null) throw new AssertionError(what + " is not on screen; it shows " + texts(view));
            found.add(now);
        });
        return found.get(0);
    }

    /** The texts shown under a view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // INVISIBLE and GONE views are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, so blank labels do not crowd failure messages.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Saves a picture of the current screen, at the size its window was laid out. */
    public void screenshot(String path) throws Exception {
        screenshot(current.getWindow().getDecorView(), path);
    }

    /** Saves a picture of a window (a dialog's decor view, say), at the size it was laid out. */
    public static void screenshot(View root, String path) throws Exception {
        // Idles first so pending layout and drawing have run; the root must already have a size,
        // since createBitmap throws for a width or height of 0.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality of 100 has no effect; try-with-resources closes the
            // stream.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
