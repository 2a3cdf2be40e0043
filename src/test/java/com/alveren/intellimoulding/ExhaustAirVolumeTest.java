/*
 * Drives the exhaust-air-volume screen under Robolectric. Each test types into the duct diameter,
 * duct count and air speed fields, taps calculate, reset or info, and then checks the fields, the
 * error labels and the intent or output screen that follows. Every input, unit label and error
 * label is found by name through the 'vol_ea_' prefix. Two pieces of static state cross test
 * boundaries: the unit-choice LiveData, which is replaced before and after each test, and the Up
 * intent that UpShadow catches, which a test sets to null before each action it checks.
 */
package com.alveren.intellimoulding;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.support.v4.app.NavUtils;
import android.view.View;
import android.widget.TextView;

import com.alveren.intellimoulding.binding.MouldingInputBinding;
import com.alveren.intellimoulding.moulding.ExhaustAirVolumeViewModel;
import com.alveren.intellimoulding.moulding.model.OutputItem;
import com.alveren.intellimoulding.view.activity.EnlargedImageActivity;
import com.alveren.intellimoulding.view.activity.ExhaustAirVolumeActivity;
import com.alveren.intellimoulding.view.activity.HomeActivity;
import com.alveren.intellimoulding.view.activity.OutputActivity;
import com.alveren.intellimoulding.view.adapter.UnitsAdapter;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registering UpShadow for the whole class sends every NavUtils.navigateUpTo call in these tests
 * into UpShadow.up instead of running the real method.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ExhaustAirVolumeTest.UpShadow.class)
public class ExhaustAirVolumeTest {

    /** Keeps the Up intent, which Robolectric does not carry out. */
    @Implements(NavUtils.class)
    public static class UpShadow {
        /**
         * The field is static, so it outlives a single test; the Up test sets it to null before
         * each action so that a stale intent cannot pass the check.
         */
        static Intent up;

        @Implementation
        public static void navigateUpTo(Activity activity, Intent upIntent) {
            up = upIntent;
        }
    }

    /** The unit choice lives in a static of the app; each test starts without one. */
    @Before
    @After
    public void forgetUnitChoice() {
        // A new MutableLiveData holds no value and has no observers, so a choice made through
        // chooseUnits in one test is not seen by the next; running this after the test as well
        // leaves the static empty for other test classes.
        UnitsAdapter.unitSelectedLive = new MutableLiveData<>();
    }

    @Test
    public void typedValuesGiveTheVolumesOnTheOutputScreen() throws Exception {
        ExhaustAirVolumeActivity screen = Screens.start(ExhaustAirVolumeActivity.class);
        Screens.type(field(screen, "ductDiameter"), "200");
        Screens.type(field(screen, "ductCount"), "2");
        Screens.type(field(screen, "airSpeed"), "20");
        Screens.click(screen.findViewById(R.id.vol_ea_calculate));

        OutputActivity output = Screens.follow(screen);
        assertEquals("exhaust air volume", text(output, R.id.toolbarTitle));
        // With 200, 2 ducts and 20: π × 0.1² × 2 × 20 ≈ 1.2566 per second, which is 75.4 per
        // minute and 4523.9 per hour, shown as 75 and 4524. The shift figure, 36192, is 4524 × 8,
        // whereas 4523.9 × 8 would round to 36191.
        assertEquals("75 m³/min, 4524 m³/h, 36192 m³/shift",
                text(output, R.id.paramOneValueText) + " " + text(output, R.id.paramOneUnitText) + ", "
                        + text(output, R.id.paramTwoValueText) + " " + text(output, R.id.paramTwoUnitText) + ", "
                        + text(output, R.id.paramThreeValueText) + " " + text(output, R.id.paramThreeUnitText));
        // Only the image button is expected for this calculator; ProductionVolumeTest expects both
        // buttons hidden.
        assertEquals(View.GONE, output.findViewById(R.id.kmiDetailsButton).getVisibility());
        assertEquals(View.VISIBLE, output.findViewById(R.id.exhaustImageButton).getVisibility());
        Screens.click(output.findViewById(R.id.exhaustImageButton));
        assertExhaustImage(Screens.started(output));
    }

    @Test
    public void aRejectedOrEmptyEntryShowsOnlyItsErrorAndResetRestoresTheDefaults() {
        ExhaustAirVolumeActivity screen = Screens.start(ExhaustAirVolumeActivity.class);
        View calculate = screen.findViewById(R.id.vol_ea_calculate);
        // The SI defaults pass validation, so calculate starts enabled.
        assertEquals("125 6 30", fields(screen));
        assertTrue(calculate.isEnabled());

        // 0 is below the accepted 1 to 99 ducts, and this one bad field is enough to disable
        // calculate.
        Screens.type(field(screen, "ductCount"), "0");
        assertEquals("ductCount", errors(screen));
        assertEquals("Enter a value from 1.0 to 99.0", text(screen, R.id.vol_ea_ductCountError));
        assertFalse(calculate.isEnabled());
        // Putting 6 back clears the ductCount error, so the next check sees only the emptied air
        // speed; an empty field counts as rejected.
        Screens.type(field(screen, "ductCount"), "6");
        Screens.type(field(screen, "airSpeed"), "");
        assertEquals("airSpeed", errors(screen));
        assertFalse(calculate.isEnabled());

        // A valid edit made before reset is dropped as well: reset returns to the defaults, not to
        // the last valid values.
        Screens.type(field(screen, "ductDiameter"), "300");
        Screens.click(screen.findViewById(R.id.vol_ea_reset));
        assertEquals("125 6 30", fields(screen));
        assertEquals("", errors(screen));
        assertTrue(calculate.isEnabled());
    }

    @Test
    public void eachUnitSystemKeepsItsValuesAndAUnitChangeReloadsThem() {
        ExhaustAirVolumeActivity screen = Screens.start(ExhaustAirVolumeActivity.class);
        Screens.type(field(screen, "ductCount"), "3");
        Screens.click(screen.findViewById(R.id.vol_ea_calculate));
        // The started intent is read and discarded here; only the later calculations are checked.
        Screens.started(screen);
        // Advances the main looper by one second so that anything the screen posted with a delay
        // runs before the unit change.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        chooseUnits(false);
        // Imperial shows its own defaults, not the 3 ducts just saved under SI.
        assertEquals("6 6 4000", fields(screen));
        assertEquals("in ft/min", text(screen, R.id.vol_ea_ductDiameterUnit) + " " + text(screen, R.id.vol_ea_airSpeedUnit));
        Screens.click(screen.findViewById(R.id.vol_ea_calculate));
        // 6 in is 0.5 ft, so π × 0.25² × 6 × 4000 ≈ 4712.4 per minute; × 60 gives 282743 per hour,
        // and 2261944 is 282743 × 8.
        assertEquals("4712 ft³/min, 282743 ft³/h, 2261944 ft³/shift", rows(Screens.started(screen)));

        chooseUnits(true);
        // Back in SI the saved 3 ducts return, and a new screen still loads them after the unit
        // choice is forgotten.
        assertEquals("125 3 30", fields(screen));
        assertEquals("mm m/s", text(screen, R.id.vol_ea_ductDiameterUnit) + " " + text(screen, R.id.vol_ea_airSpeedUnit));
        forgetUnitChoice();
        assertEquals("125 3 30", fields(Screens.start(ExhaustAirVolumeActivity.class)));
    }

    @Test
    @Config(qualifiers = "de")
    public void aDecimalCommaIsReadAndKeptAcrossCalculations() {
        ExhaustAirVolumeActivity screen = Screens.start(ExhaustAirVolumeActivity.class);
        // Under the German locale the comma is read as 12.5: π × 0.0625² × 6 × 12.5 ≈ 0.9204 per
        // second, which is 55.2 per minute and 3313.4 per hour, shown as 55 and 3313, with 26504 =
        // 3313 × 8.
        Screens.type(field(screen, "airSpeed"), "12,5");
        Screens.click(screen.findViewById(R.id.vol_ea_calculate));
        assertEquals("55 m³/min, 3313 m³/h, 26504 m³/shift", rows(Screens.started(screen)));
        // The field keeps the comma form after calculating, and both a repeat run and a new screen
        // read the saved value back the same way.
        assertEquals("125 6 12,5", fields(screen));

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Screens.click(screen.findViewById(R.id.vol_ea_calculate));
        assertEquals("55 m³/min, 3313 m³/h, 26504 m³/shift", rows(Screens.started(screen)));
        assertEquals("125 6 12,5", fields(Screens.start(ExhaustAirVolumeActivity.class)));
    }

    @Test
    public void aNewViewModelTakesOverTheFieldsAndNoneLeavesThemInert() {
        ExhaustAirVolumeActivity screen = Screens.start(ExhaustAirVolumeActivity.class);
        // The binding is found through one of its views and is then given view models by hand, to
        // check that replacing one view model detaches the old one.
        MouldingInputBinding binding = DataBindingUtil.findBinding(field(screen, "ductCount"));
        ExhaustAirVolumeViewModel first = new ExhaustAirVolumeViewModel(screen);
        binding.setViewModel(first);
        Screens.idle();
        ExhaustAirVolumeViewModel second = new ExhaustAirVolumeViewModel(screen);
        binding.setViewModel(second);
        Screens.idle();
        // Typing 0 reaches only the current view model: second turns invalid while first keeps its
        // earlier state.
        Screens.type(field(screen, "ductCount"), "0");
        assertFalse(second.ductCountValid.get());
        assertTrue(first.ductCountValid.get());

        // No assertion follows; this part passes as long as typing with no view model attached
        // throws nothing.
        binding.setViewModel(null);
        Screens.idle();
        Screens.type(field(screen, "ductCount"), "5");
    }

    @Test
    public void infoOpensTheImageAndUpAndBackReturnHome() {
        ExhaustAirVolumeActivity screen = Screens.start(ExhaustAirVolumeActivity.class);
        Screens.click(screen.findViewById(R.id.vol_ea_info));
        assertExhaustImage(Screens.started(screen));

        // Set to null first so that the check sees only the intent from the Up tap; it is set to
        // null again before back, since both go through navigateUpTo.
        UpShadow.up = null;
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertEquals(HomeActivity.class.getName(), UpShadow.up.getComponent().getClassName());
        UpShadow.up = null;
        screen.onBackPressed();
        assertEquals(HomeActivity.class.getName(), UpShadow.up.getComponent().getClassName());
    }

    /** What a tap in the units popup does. */
    private static void chooseUnits(boolean si) {
        // Both the preference and the LiveData are set, and idle lets the screen react before the
        // caller reads the fields.
        Prefs.putBoolean("SI_unit_selected", si);
        UnitsAdapter.unitSelectedLive.setValue(new ObservableBoolean(si));
        Screens.idle();
    }

    private static void assertExhaustImage(Intent image) {
        assertEquals(EnlargedImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(R.drawable.exhaust_air_volume_enlarged, image.getIntExtra("enlarged_cutter_mark_img", 0));
    }

    private static TextView field(Activity screen, String name) {
        // getIdentifier returns 0 for an unknown name, so a misspelt field name gives a null view
        // and the test fails there rather than on a wrong value.
        return screen.findViewById(screen.getResources().getIdentifier("vol_ea_" + name, "id", screen.getPackageName()));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Joins the three inputs with spaces in screen order, for example "125 6 30" for the SI
     * defaults.
     */
    private static String fields(Activity screen) {
        return field(screen, "ductDiameter").getText() + " " + field(screen, "ductCount").getText() + " "
                + field(screen, "airSpeed").getText();
    }

    /** The fields whose error label shows. */
    private static String errors(Activity screen) {
        // Returns an empty string when no error label is visible; otherwise returns the field
        // names in order, such as "ductCount".
        StringBuilder shown = new StringBuilder();
        for (String name : new String[]{"ductDiameter", "ductCount", "airSpeed"}) {
            if (field(screen, name + "Error").getVisibility() == View.VISIBLE) {
                shown.append(shown.length() == 0 ? "" : " ").append(name);
            }
        }
        return shown.toString();
    }

    /**
     * Each OutputItem in the "output_data" extra becomes "value unit", and the items are joined
     * with ", ".
     */
    private static String rows(Intent output) {
        StringBuilder rows = new StringBuilder();
        for (OutputItem item : output.<OutputItem>getParcelableArrayListExtra("output_data")) {
            rows.append(rows.length() == 0 ? "" : ", ").append(item.getValue()).append(' ').append(item.getUnit());
        }
        return rows.toString();
    }
}
