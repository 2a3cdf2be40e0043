/*
 * Checks the home screen under Robolectric. The grid lists three calculators and each item opens
 * its own screen; the legal and terms buttons open screens whose Up and back lead away again; and
 * back must be pressed twice within two seconds to leave. Each test starts HomeActivity and then
 * follows the activity it starts.
 */
package com.alveren.intellimoulding;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.intellimoulding.view.activity.CutterMarksActivity;
import com.alveren.intellimoulding.view.activity.ExhaustAirVolumeActivity;
import com.alveren.intellimoulding.view.activity.HomeActivity;
import com.alveren.intellimoulding.view.activity.LegalActivity;
import com.alveren.intellimoulding.view.activity.ProductionVolumeActivity;
import com.alveren.intellimoulding.view.activity.TermsOfUse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen: its tool grid, the legal and terms screens, and the double back to exit. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void gridShowsTheToolsAndOpensEach() throws Exception {
        HomeActivity home = Screens.start(HomeActivity.class);
        assertEquals("Moulding calculators", ((TextView) home.findViewById(R.id.toolbarTitle)).getText().toString());
        GridView grid = home.findViewById(R.id.moduleGridView);
        Class<?>[] tools = {CutterMarksActivity.class, ProductionVolumeActivity.class, ExhaustAirVolumeActivity.class};
        String[] names = {"Cutter marks", "Production volume", "Exhaust air volume"};
        // Exactly one child per tool is expected, so adding a calculator means extending both
        // arrays and this count.
        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < tools.length; i++) {
            assertEquals(names[i], ((TextView) grid.getChildAt(i).findViewById(R.id.tv_tool)).getText().toString());
            assertNotNull(((ImageView) grid.getChildAt(i).findViewById(R.id.imageView_tool)).getDrawable());
            // Passes i as both position and id, then follows home to check that each item leads to
            // the matching class in tools.
            grid.performItemClick(grid.getChildAt(i), i, i);
            Activity tool = Screens.follow(home);
            assertEquals(tools[i], tool.getClass());
        }
    }

    @Test
    public void legalAndTermsOpenAndReturn() throws Exception {
        HomeActivity home = Screens.start(HomeActivity.class);
        int[] buttons = {R.id.legalTextButton, R.id.termsTextButton};
        Class<?>[] screens = {LegalActivity.class, TermsOfUse.class};
        for (int i = 0; i < buttons.length; i++) {
            Screens.click(home.findViewById(buttons[i]));
            Activity screen = Screens.follow(home);
            assertEquals(screens[i], screen.getClass());
            // Up is taken and leads to home; Robolectric does not carry out navigateUpTo itself.
            assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
            // getSupportParentActivityIntent is where Up points, so checking its class shows where
            // Up leads without running the navigation.
            assertEquals(HomeActivity.class.getName(),
                    ((AppCompatActivity) screen).getSupportParentActivityIntent().getComponent().getClassName());
            // Back finishes the legal or terms screen.
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
            // Only the legal screen carries a version label, and it is expected to read "1.0".
            if (i == 0) {
                assertEquals("1.0", ((TextView) screen.findViewById(R.id.version)).getText().toString());
            }
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        HomeActivity home = Screens.start(HomeActivity.class);
        // The first press only shows the toast.
        home.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // Two seconds later the first press no longer counts.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // This time the earlier press is one second old, which is inside the window, so the screen
        // finishes.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
