package com.alveren.intellimoulding;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: start a screen, act on it as a user does and follow the screen that
 * it starts.
 */
public final class Screens {

    private Screens() {
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume, and visible() attaches the window, so views are
        // laid out and clickable; idle() then runs what they posted before the test reads them.
        T activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        idle();
        return activity;
    }

    /** Runs what the main looper has due, which includes the pending bindings. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(TextView field, String text) {
        // Idling after each action lets bindings and posted updates land before the next
        // assertion.
        field.setText(text);
        idle();
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** The intent of the screen that the activity started last, or null. */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the screen that the activity started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity activity) throws ClassNotFoundException {
        Intent intent = started(activity);
        // Needs an explicit intent; with none started, started() gives null and this throws.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return start(screen, intent);
    }
}
