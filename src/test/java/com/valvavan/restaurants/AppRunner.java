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
    public final PartnerBackend backend = new PartnerBackend();
    public final Context app = RuntimeEnvironment.getApplication();
    public Activity current;
    /** When set, following stops as soon as an activity of this class is on screen. */
    public Class<? extends Activity> stopAt;

    public AppRunner() {
        // Robolectric keeps static state between tests in one JVM, where a real start has a new
        // process: the dependency graph held by AppComponentHolder is dropped, so it is built again
        // over this test's application.
        for (java.lang.reflect.Field field : app.di.AppComponentHolder.class.getDeclaredFields()) {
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
        String url = backend.start();
        app.getSharedPreferences("CITYSPREFERENCES", Context.MODE_PRIVATE).edit()
                .putString("my_city_base_url", url).commit();
    }

    /** Starts the launcher activity and follows the app for up to the given time. */
    public Activity launch(long millis) throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launch, millis);
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent, long millis) throws Exception {
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        current = Robolectric.buildActivity(type, intent).setup().get();
        return follow(millis);
    }

    /** Lets background work and the main looper run, moving to each activity the app starts. */
    public Activity follow(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && current.getClass() != stopAt) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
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
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    /** Logs in from the login screen (first country of the list) and follows the app to the orders board. */
    public Activity logInToBoard(String email, String password) throws Exception {
        stopAt = com.valvavan.restaurants.presentation.screens.login.view.LoginActivity.class;
        launch(10000);
        follow(500);
        login.LoginViewModel login = ((com.valvavan.restaurants.presentation.screens.login.view.LoginActivity) current).viewModel;
        login.getCountryIndexFlow().accept(1);
        login.getEmail().setValue(email);
        login.getPassword().setValue(password);
        login.onSubmitClick();
        stopAt = com.valvavan.restaurants.presentation.screens.orders.kanban.view.activity.KanbanActivity.class;
        return follow(10000);
    }

    /** The texts the current screen shows. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(current.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Saves a picture of the current screen (480x800). */
    public void screenshot(String path) throws Exception {
        View root = current.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
