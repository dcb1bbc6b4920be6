package com.example.nzkjcdz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs screens the way the phone does: starts an activity, then each activity it starts in turn.
 */
public final class AppRunner {

    private AppRunner() {
    }

    /** Starts the activity and follows the activities started after it; returns the last one. */
    public static Activity follow(Intent intent) {
        Activity current = start(intent);
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            current = start(next);
        }
        return current;
    }

    /** Starts the activity of the intent and lets it settle. */
    public static Activity start(Intent intent) {
        return launch(intent).get();
    }

    /** As start, but hands back the controller, which can take the screen on to its end (destroy). */
    public static ActivityController<? extends Activity> launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs what is waiting on the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
