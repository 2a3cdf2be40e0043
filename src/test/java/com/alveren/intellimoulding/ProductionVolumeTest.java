/*
 * Drives the production volume screen under Robolectric across its two tabs, checking defaults,
 * validation, reset, saved inputs and the output of each calculation. The eight inputs in FIELDS
 * are found by name with the 'vol_pv_' prefix, and their error labels by adding 'Error', so fields
 * and errors read the screen in that fixed order. A calculation is checked either on the
 * OutputActivity it opens or through the started intent's "output_data" extra, read by rows. Saved
 * inputs are checked by starting a second screen and reading its fields, both per tab and per unit
 * system; the unit system is set through the "SI_unit_selected" preference.
 */
package com.alveren.intellimoulding;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alveren.intellimoulding.binding.MouldingBinding;
import com.alveren.intellimoulding.moulding.ProductionVolumeViewModel;
import com.alveren.intellimoulding.moulding.model.OutputItem;
import com.alveren.intellimoulding.view.activity.EnlargedImageActivity;
import com.alveren.intellimoulding.view.activity.OutputActivity;
import com.alveren.intellimoulding.view.activity.ProductionVolumeActivity;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProductionVolumeTest {

    /**
     * The order matters: fields and errors walk this array, so strings such as "1000 500 10 8 1 5
     * 20 80" list the values in exactly this order.
     */
    private static final String[] FIELDS = {"partLength", "gap", "feedingSpeed", "hoursPerShift",
            "shiftsPerDay", "daysPerWeek", "daysPerMonth", "utilization"};

    @Test
    public void bothTabsCalculateFromTheDefaultsAndShowTheOutput() throws Exception {
        ProductionVolumeActivity screen = Screens.start(ProductionVolumeActivity.class);
        // Both arrow buttons open EnlargedImageActivity, but only the first is checked for the
        // production volume drawable.
        Screens.click(screen.findViewById(R.id.vol_pva_back));
        Intent image = Screens.started(screen);
        assertEquals(EnlargedImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(R.drawable.production_volume_enlarged, image.getIntExtra("enlarged_cutter_mark_img", 0));
        Screens.click(screen.findViewById(R.id.vol_pva_forward));
        assertEquals(EnlargedImageActivity.class.getName(), Screens.started(screen).getComponent().getClassName());

        Screens.click(screen.findViewById(R.id.vol_pv_calculate));
        OutputActivity output = Screens.follow(screen);
        assertEquals("production volume", text(output, R.id.toolbarTitle));
        assertEquals("Pieces", text(output, R.id.outputTitleText));
        // From the defaults: (1000 + 500) / 1000 = 1.5 per piece, and 10 × 60 × 8 × 0.8 = 3840, so
        // 3840 / 1.5 = 2560 pieces a day, then × 5 = 12800 and × 20 = 51200. The pieces rows have
        // an empty unit, hence the trailing spaces.
        assertEquals("Pieces per day 2560 | Pieces per week 12800 | Pieces per month 51200 ",
                text(output, R.id.paramOneNameText) + " " + text(output, R.id.paramOneValueText)
                        + text(output, R.id.paramOneUnitText) + " | "
                        + text(output, R.id.paramTwoNameText) + " " + text(output, R.id.paramTwoValueText)
                        + text(output, R.id.paramTwoUnitText) + " | "
                        + text(output, R.id.paramThreeNameText) + " " + text(output, R.id.paramThreeValueText)
                        + text(output, R.id.paramThreeUnitText) + " ");
        // The output lists one input row per entry in FIELDS.
        assertEquals(8, ((RecyclerView) output.findViewById(R.id.inputDataRecyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, output.findViewById(R.id.kmiDetailsButton).getVisibility());
        assertEquals(View.GONE, output.findViewById(R.id.exhaustImageButton).getVisibility());

        selectTab(screen, 1);
        Screens.click(screen.findViewById(R.id.vol_pv_calculate));
        Intent linear = Screens.started(screen);
        assertEquals("Linear length", linear.getStringExtra("output_title"));
        assertEquals("production volume", linear.getStringExtra("toolbar_title"));
        // The linear tab starts from the same defaults, so each row is the piece count × 1000 /
        // 1000, for example 2560 a day.
        assertEquals("Linear metres per day 2560 m, Linear metres per week 12800 m, Linear metres per month 51200 m",
                rows(linear));
    }

    @Test
    public void imperialDefaultsGivePiecesAndLinearFeet() {
        // Set before the screen starts, so the screen opens on the imperial defaults.
        Prefs.putBoolean("SI_unit_selected", false);
        ProductionVolumeActivity screen = Screens.start(ProductionVolumeActivity.class);
        assertEquals("40 4 40 8 1 5 20 80", fields(screen));
        Screens.click(screen.findViewById(R.id.vol_pv_calculate));
        // (40 + 4) / 12 ≈ 3.667 per piece and 40 × 60 × 8 × 0.8 = 15360, so about 4189.09 a day.
        // Week and month are scaled from that unrounded figure: 83781.8 rounds to 83782, whereas
        // 4189 × 20 would give 83780.
        assertEquals("Pieces per day 4189 , Pieces per week 20945 , Pieces per month 83782 ",
                rows(Screens.started(screen)));

        selectTab(screen, 1);
        Screens.click(screen.findViewById(R.id.vol_pv_calculate));
        // 4189.09 × 40 / 12 ≈ 13963.6, shown as 13964; the week and month figures are scaled from
        // the unrounded value in the same way.
        assertEquals("Linear feet per day 13964 ft, Linear feet per week 69818 ft, Linear feet per month 279273 ft",
                rows(Screens.started(screen)));
    }

    @Test
    public void aRejectedOrEmptyEntryShowsOnlyItsErrorAndResetRestoresTheDefaults() {
        ProductionVolumeActivity screen = Screens.start(ProductionVolumeActivity.class);
        View calculate = screen.findViewById(R.id.vol_pv_calculate);
        assertTrue(calculate.isEnabled());
        assertEquals("", errors(screen));

        // 8 is outside 1 to 7; the field keeps the rejected text, as the fields string shows.
        Screens.type(field(screen, "daysPerWeek"), "8");
        assertEquals("daysPerWeek", errors(screen));
        assertEquals("Enter a value from 1.0 to 7.0", text(screen, R.id.vol_pv_daysPerWeekError));
        assertFalse(calculate.isEnabled());
        assertEquals("1000 500 10 8 1 8 20 80", fields(screen));

        Screens.type(field(screen, "daysPerWeek"), "5");
        // Restoring 5 clears that error, so only the emptied feeding speed is flagged.
        Screens.type(field(screen, "feedingSpeed"), "");
        assertEquals("feedingSpeed", errors(screen));
        assertFalse(calculate.isEnabled());

        // Reset brings back the default 5 days and clears every error label.
        Screens.click(screen.findViewById(R.id.vol_pv_reset));
        assertEquals("1000 500 10 8 1 5 20 80", fields(screen));
        assertEquals("", errors(screen));
        assertTrue(calculate.isEnabled());
    }

    @Test
    public void inputsAreSavedPerTabAndUnitSystem() {
        ProductionVolumeActivity screen = Screens.start(ProductionVolumeActivity.class);
        Screens.type(field(screen, "partLength"), "2000");
        Screens.click(screen.findViewById(R.id.vol_pv_calculate));
        selectTab(screen, 1);
        Screens.type(field(screen, "shiftsPerDay"), "3");
        Screens.click(screen.findViewById(R.id.vol_pv_calculate));

        // Each tab keeps its own copy: the new screen shows 2000 only on tab 0 and 3 shifts only
        // on tab 1.
        ProductionVolumeActivity again = Screens.start(ProductionVolumeActivity.class);
        assertEquals("2000 500 10 8 1 5 20 80", fields(again));
        selectTab(again, 1);
        assertEquals("1000 500 10 8 3 5 20 80", fields(again));

        Prefs.putBoolean("SI_unit_selected", false);
        ProductionVolumeActivity imperial = Screens.start(ProductionVolumeActivity.class);
        // Nothing was saved under imperial, so the SI edits do not appear there.
        assertEquals("40 4 40 8 1 5 20 80", fields(imperial));
    }

    @Test
    @Config(qualifiers = "de")
    public void aDecimalCommaIsReadAndKeptAcrossCalculations() {
        ProductionVolumeActivity screen = Screens.start(ProductionVolumeActivity.class);
        // 7,5 is read as 7.5: 10 × 60 × 7.5 × 0.8 / 1.5 = 2400 a day, then 12000 a week and 48000
        // a month.
        Screens.type(field(screen, "hoursPerShift"), "7,5");
        Screens.click(screen.findViewById(R.id.vol_pv_calculate));
        assertEquals("Pieces per day 2400 , Pieces per week 12000 , Pieces per month 48000 ",
                rows(Screens.started(screen)));
        assertEquals("1000 500 10 7,5 1 5 20 80", fields(screen));

        // After a second on the looper, both a repeat calculation and a new screen keep the comma
        // form.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Screens.click(screen.findViewById(R.id.vol_pv_calculate));
        assertEquals("Pieces per day 2400 , Pieces per week 12000 , Pieces per month 48000 ",
                rows(Screens.started(screen)));
        assertEquals("1000 500 10 7,5 1 5 20 80", fields(Screens.start(ProductionVolumeActivity.class)));
    }

    @Test
    public void aNewViewModelTakesOverTheFieldsAndNoneLeavesThemInert() {
        ProductionVolumeActivity screen = Screens.start(ProductionVolumeActivity.class);
        MouldingBinding binding = DataBindingUtil.findBinding(field(screen, "daysPerWeek"));
        ProductionVolumeViewModel first = new ProductionVolumeViewModel(screen, "from_pieces_fragment");
        binding.setViewModel(first);
        Screens.idle();
        ProductionVolumeViewModel second = new ProductionVolumeViewModel(screen, "from_pieces_fragment");
        binding.setViewModel(second);
        Screens.idle();
        // Typing 8 reaches only the current view model: second turns invalid while first keeps its
        // earlier state.
        Screens.type(field(screen, "daysPerWeek"), "8");
        assertFalse(second.daysPerWeekValid.get());
        assertTrue(first.daysPerWeekValid.get());

        // No assertion follows; this part passes as long as typing with no view model attached
        // throws nothing.
        binding.setViewModel(null);
        Screens.idle();
        Screens.type(field(screen, "daysPerWeek"), "5");
    }

    private static void selectTab(ProductionVolumeActivity screen, int position) {
        ((TabLayout) screen.findViewById(R.id.vol_pva_tabs)).getTabAt(position).select();
        // Idling lets the tab change take effect before the caller reads the fields or taps
        // calculate.
        Screens.idle();
    }

    private static TextView field(Activity screen, String name) {
        // An unknown name gives id 0 from getIdentifier and therefore a null view, so the test
        // fails at the lookup.
        return screen.findViewById(screen.getResources().getIdentifier("vol_pv_" + name, "id", screen.getPackageName()));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String fields(Activity screen) {
        StringBuilder values = new StringBuilder();
        for (String name : FIELDS) {
            values.append(values.length() == 0 ? "" : " ").append(field(screen, name).getText());
        }
        return values.toString();
    }

    /** The fields whose error label shows. */
    private static String errors(Activity screen) {
        // Returns an empty string when no label shows; otherwise returns the names in FIELDS
        // order, such as "daysPerWeek".
        StringBuilder shown = new StringBuilder();
        for (String name : FIELDS) {
            if (field(screen, name + "Error").getVisibility() == View.VISIBLE) {
                shown.append(shown.length() == 0 ? "" : " ").append(name);
            }
        }
        return shown.toString();
    }

    private static String rows(Intent output) {
        StringBuilder rows = new StringBuilder();
        for (OutputItem item : output.<OutputItem>getParcelableArrayListExtra("output_data")) {
            // Each row is "name value unit", joined with ", ". Pieces rows have an empty unit, so
            // they read like "Pieces per day 2560 , …".
            rows.append(rows.length() == 0 ? "" : ", ")
                    .append(item.getName()).append(' ').append(item.getValue()).append(' ').append(item.getUnit());
        }
        return rows.toString();
    }
}
