package com.alveren.intellimoulding.app;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.anupcowkur.reservoir.Reservoir;
import com.crashlytics.android.Crashlytics;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.IOException;

import io.fabric.sdk.android.Fabric;

/**
 * This is the main application hosting the app. In this class we initialize our
 * Unhandled crashes handler, our preferences and our cache.
 */

public class MouldingApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        /* Initialize fabric */
        Fabric.with(this, new Crashlytics());

        /* Initialize the preferences */
        new Prefs.Builder()
                .setContext(this)
                .setMode(Context.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();

        /* Initialize caching mechanism for our app */
        try {
            // The cache is sized to 4 * 1024 * 1024 = 4194304 bytes; a failure is only logged and
            // the app keeps starting.
            Reservoir.init(this, 4 *1024 * 1024);
        } catch (IOException e) {
            // The message is the second argument, so the exception text is logged as the message
            // and the format string as the tag.
            Log.d("IOException: %s", e.getMessage());
        }
    }
}
