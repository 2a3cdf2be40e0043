/*
 * Robolectric tests of the unit system popup. Each test starts a screen through Screens, opens the
 * popup with openUnits, and finds cells by their text with cell. The tests then check three
 * things: the value stored under the SI_unit_selected preference, the rows the popup lists, and
 * the inputs and units that the tool screens show afterwards. UnitsAdapter.unitSelectedLive is
 * static and shared by all tests, so it is replaced after each test.
 */
package com.alveren.intellimoulding;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alveren.intellimoulding.data.model.MouldingSummary;
import com.alveren.intellimoulding.util.ValueFormatter;
import com.alveren.intellimoulding.view.activity.CutterMarksActivity;
import com.alveren.intellimoulding.view.activity.ExhaustAirVolumeActivity;
import com.alveren.intellimoulding.view.activity.HomeActivity;
import com.alveren.intellimoulding.view.activity.ProductionVolumeActivity;
import com.alveren.intellimoulding.view.adapter.UnitsAdapter;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The unit system popup: what it lists, what a tap stores and how the tool screens follow it. */
@RunWith(RobolectricTestRunner.class)
public class UnitsTest {

    /** The live choice is static; a fresh one keeps this test's choice from other tests. */
    @After
    public void forgetLiveChoice() {
        // @After runs even when the test fails, so the next test never sees a choice left by this
        // one.
        UnitsAdapter.unitSelectedLive = new MutableLiveData<>();
    }

    @Test
    public void choosingImperialOnHomeMakesToolsWorkInImperial() throws Exception {
        // Screens.start sets up the activity, makes it visible and idles the main looper, so the
        // popup and grid are bound before the first click.
        HomeActivity home = Screens.start(HomeActivity.class);
        // Position 1 is the systems row that follows the first header at position 0, as
        // listHasHeadersAndUnitRowsInTwoColumns checks.
        Screens.click(cell(openUnits(home), 1, "Imperial"));
        // The default is true, so this passes only if the tap actually wrote false.
        assertFalse(Prefs.getBoolean("SI_unit_selected", true));

        GridView grid = home.findViewById(R.id.moduleGridView);
        // Clicking the third grid cell (position 2, id 2) should start the exhaust air volume
        // screen, which follow reads from the started intent and builds.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        ExhaustAirVolumeActivity exhaust = Screens.follow(home);
        // These inputs must already be the imperial defaults, because the choice was made before
        // the screen started.
        assertEquals("6", text(exhaust, R.id.vol_ea_ductDiameter));
        assertEquals("6", text(exhaust, R.id.vol_ea_ductCount));
        assertEquals("4000", text(exhaust, R.id.vol_ea_airSpeed));
        assertEquals("in", text(exhaust, R.id.vol_ea_ductDiameterUnit));
        Screens.click(exhaust.findViewById(R.id.vol_ea_calculate));
        Activity output = Screens.follow(exhaust);
        assertEquals("4712", text(output, R.id.paramOneValueText));
        assertEquals("ft³/min", text(output, R.id.paramOneUnitText));
        assertEquals("ft³/h", text(output, R.id.paramTwoUnitText));
        assertEquals("ft³/shift", text(output, R.id.paramThreeUnitText));

        // The tool screen's own units icon opens the same popup; SI there reloads the SI inputs.
        Screens.click(cell(openUnits(exhaust), 1, "SI"));
        // The default is now false, so this proves that the second tap wrote true.
        assertTrue(Prefs.getBoolean("SI_unit_selected", false));
        // The same activity instance shows the SI inputs without being restarted.
        assertEquals("125", text(exhaust, R.id.vol_ea_ductDiameter));
        assertEquals("mm", text(exhaust, R.id.vol_ea_ductDiameterUnit));
    }

    @Test
    public void unitsIconOpensThePopupOnTheOtherTools() {
        // Home and exhaust air volume open it in the test above.
        for (Class<? extends Activity> tool : new Class[]{CutterMarksActivity.class, ProductionVolumeActivity.class}) {
            // This only checks that the popup opens and lists all 19 items; openUnits also asserts
            // that it is showing.
            assertEquals(19, openUnits(Screens.start(tool)).getAdapter().getItemCount());
        }
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void listHasHeadersAndUnitRowsInTwoColumns() {
        RecyclerView list = openUnits(Screens.start(HomeActivity.class));
        List<MouldingSummary> items = ValueFormatter.createUnitList(RuntimeEnvironment.getApplication());
        // The adapter count equals createUnitList's size, so list positions line up with item
        // indexes.
        assertEquals(items.size(), list.getAdapter().getItemCount());
        int headers = 0;
        int siColumn = 0;
        int imperialColumn = 0;
        for (int i = 0; i < items.size(); i++) {
            ViewGroup row = (ViewGroup) list.getLayoutManager().findViewByPosition(i);
            // View type 0 marks a header, whose first child shows the section's subtitle.
            if (list.getAdapter().getItemViewType(i) == 0) {
                headers++;
                assertEquals(items.get(i).getSubTitle(), ((TextView) row.getChildAt(0)).getText().toString());
                continue;
            }
            // Each section's first row names the systems, in bold, above their columns.
            boolean systemsRow = cell(list, i, "SI") != null;
            if (systemsRow) {
                // The ids kept here apply to the unit rows that follow, until the next systems row
                // replaces them.
                siColumn = cell(list, i, "SI").getId();
                imperialColumn = cell(list, i, "Imperial").getId();
                assertTrue(row.findViewById(siColumn).getLeft() < row.findViewById(imperialColumn).getLeft());
            }
            TextView si = row.findViewById(siColumn);
            TextView imperial = row.findViewById(imperialColumn);
            assertEquals(items.get(i).getSiValue(), si.getText().toString());
            assertEquals(items.get(i).getImperialValue(), imperial.getText().toString());
            assertEquals(systemsRow, bold(si));
            assertEquals(systemsRow, bold(imperial));
        }
        // Three headers mean three sections, each with its own systems row.
        assertEquals(3, headers);

        // SI is in force at first and its column is highlighted; a tap on imperial moves it.
        int lightBlue = RuntimeEnvironment.getApplication().getResources().getColor(R.color.moulding_lightBlue);
        // SI being in force at first relies on fresh preferences for each test and on the reset
        // live choice.
        assertEquals(lightBlue, background(cell(list, 1, "SI")));
        assertNotEquals(lightBlue, background(cell(list, 1, "Imperial")));
        // The tap is on a unit row (the cell showing rpm at position 3), not on the systems row,
        // yet it still switches the highlight.
        Screens.click(cell(list, 3, "rpm"));
        assertEquals(lightBlue, background(cell(list, 1, "Imperial")));
        assertNotEquals(lightBlue, background(cell(list, 1, "SI")));
    }

    private static RecyclerView openUnits(Activity screen) {
        // The menu click runs the screen's options handler; idling lets the popup show before it
        // is looked up.
        shadowOf(screen).clickMenuItem(R.id.action_changeUnits);
        Screens.idle();
        // The latest popup window recorded for the application is taken, so an earlier popup is
        // never returned.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(R.id.unitsRecyclerView);
    }

    /** The text view of the list's row that shows the text, or null. */
    private static TextView cell(RecyclerView list, int position, String text) {
        // Only the row's direct children are searched, so text views nested deeper are not found.
        ViewGroup row = (ViewGroup) list.getLayoutManager().findViewByPosition(position);
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            // The match is exact on the whole text, so "SI" does not match a longer label.
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return (TextView) child;
            }
        }
        return null;
    }

    private static boolean bold(TextView view) {
        // Only a style equal to BOLD counts, so a null typeface or BOLD_ITALIC gives false.
        return view.getTypeface() != null && view.getTypeface().getStyle() == Typeface.BOLD;
    }

    private static int background(View view) {
        // The background must be a ColorDrawable; any other drawable fails the cast.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static String text(Activity screen, int id) {
        // The view under the id is read as a TextView, and its text is compared as a plain string.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
