package com.alveren.intellimoulding;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android does, with Robolectric as the host: the MAIN/LAUNCHER activity of the
 * manifest under the manifest's Application. It prints what the home screen shows. Run it with
 * `mvn -q test -Dtest=StartApp`; surefire's default pattern leaves it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first launcher activity of the package; a manifest with none makes get(0)
        // throw.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> home = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // The launcher intent is passed on, so the screen sees the intent a real launch gives it.
        Activity activity = Robolectric.buildActivity(home, launcher).setup().visible().get();

        System.out.println("Application: " + activity.getApplication().getClass().getName());
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.println("Toolbar: " + ((TextView) activity.findViewById(R.id.toolbarTitle)).getText());
        GridView tools = activity.findViewById(R.id.moduleGridView);
        for (int i = 0; i < tools.getAdapter().getCount(); i++) {
            // With a null convertView each call inflates a fresh row, so every tool prints, even
            // one the grid did not lay out.
            TextView name = tools.getAdapter().getView(i, null, tools).findViewById(R.id.tv_tool);
            System.out.println("Tool " + (i + 1) + ": " + name.getText());
        }
    }
}
