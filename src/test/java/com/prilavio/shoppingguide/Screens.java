package com.prilavio.shoppingguide;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.ShopBackendStub;

import com.prilavio.shoppingguide.ui.activity.IndexActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: runs the app as the launcher does, against the backend stand-in serving a catalogue
 * that the test writes, and waits for the backend's answers on the main looper.
 */
public final class Screens {
    /** The stand-ins started by backend(), until stopBackends(). */
    private static final List<ShopBackendStub> backends = new ArrayList<>();

    private Screens() {
    }

    /**
     * Starts the stand-in on the catalogue text and points the app at it.
     */
    public static ShopBackendStub backend(String catalogueJson) throws Exception {
        // The catalogue goes through a temporary file, since the stub starts from a path.
        Path file = Files.createTempFile("catalogue", ".json");
        Files.write(file, catalogueJson.getBytes("UTF-8"));
        ShopBackendStub backend = ShopBackendStub.start(file);
        backends.add(backend);
        // The stub started last takes the property. Earlier stubs keep serving until
        // stopBackends().
        System.setProperty("shoppingguide.api", backend.baseUrl());
        return backend;
    }

    /**
     * Stops every stand-in that backend() started.
     */
    public static void stopBackends() {
        for (ShopBackendStub backend : backends) {
            backend.stop();
        }
        // Cleared, since the list is static and outlives each test.
        backends.clear();
    }

    public static ActivityController<IndexActivity> start() {
        // setup() takes the activity through create, start and resume, as a launch does.
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        settle();
        return controller;
    }

    /**
     * Runs the main looper until the condition holds (or five seconds pass) and returns it.
     */
    public static boolean waitFor(BooleanSupplier condition) {
        // The deadline is on the wall clock, not the looper's clock, since answers come from real
        // threads.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            // Runs only tasks already posted. Answers that network threads post later need the
            // next round.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            // Real sleep gives those threads time to answer.
            sleep(10);
        }
        return false;
    }

    /**
     * Runs the main looper for a short while, so that pending answers arrive.
     */
    public static void settle() {
        // About 200 ms of real time, spread over 20 rounds.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
    }

    /**
     * Presses and releases the back key, as a device does.
     */
    public static void pressBack(Activity activity) {
        // Back is handled on key up after a tracked key down, so both events are needed.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /**
     * The texts of the shown TextViews under the view, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view hides its whole subtree.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. Buttons count as TextViews too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag for the caller.
            Thread.currentThread().interrupt();
        }
    }
}
