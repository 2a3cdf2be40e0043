/*
 * Robolectric tests that drive the cutter marks screen end to end. They type into its fields, tap
 * Calculate, and follow the started OutputActivity to check its result rows, input rows and image
 * buttons. They also call the finish quality and KMI calculators directly with SI and imperial
 * numbers. State shared between steps is the Prefs key SI_unit_selected, which each test that
 * flips it sets back to true, and the values a calculation leaves, which a later start of the
 * screen shows again. The private helpers read texts, borders and list rows, so each test states
 * what it expects as strings.
 */
package com.alveren.intellimoulding;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.support.v4.app.NavUtils;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.intellimoulding.binding.MouldingEditBinding;
import com.alveren.intellimoulding.moulding.MouldingViewModel;
import com.alveren.intellimoulding.util.calc.formula.FinishQualityCalculator;
import com.alveren.intellimoulding.util.calc.formula.KmiCalculator;
import com.alveren.intellimoulding.view.activity.CutterMarksActivity;
import com.alveren.intellimoulding.view.activity.EnlargedImageActivity;
import com.alveren.intellimoulding.view.activity.HomeActivity;
import com.alveren.intellimoulding.view.activity.KMIDetailsActivity;
import com.alveren.intellimoulding.view.activity.OutputActivity;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cutter marks: the finish quality tab (issue 3) and the machine settings tab (issue 4).
 */
@RunWith(RobolectricTestRunner.class)
public class CutterMarksTest {

    // ---- finish quality (issue 3) ----

    @Test
    public void finishQualityGivesCutterMarksOfTypedValues() throws Exception {
        // A fresh start shows the SI defaults. The first list checks the four entry fields and the
        // second checks three unit labels.
        CutterMarksActivity screen = Screens.start(CutterMarksActivity.class);
        assertEquals(Arrays.asList("125", "4", "10", "6000"), fields(screen, R.id.edtTxt_toolDiameter,
                R.id.edtTxt_cutterKnives, R.id.edtTxt_feedingSpeed, R.id.edtTxt_rotationSpeed));
        assertEquals(Arrays.asList("mm", "m/min", "U/min"), fields(screen, R.id.txt_toolDiameterUnit,
                R.id.txt_feedingSpeedUnit, R.id.txt_rotationSpeedUnit));
        Screens.type(screen.findViewById(R.id.edtTxt_toolDiameter), "200");
        Screens.type(screen.findViewById(R.id.edtTxt_cutterKnives), "6");
        Screens.type(screen.findViewById(R.id.edtTxt_feedingSpeed), "20");
        Screens.type(screen.findViewById(R.id.edtTxt_rotationSpeed), "9000");
        tap(screen.findViewById(R.id.layout_calculate));

        OutputActivity output = Screens.follow(screen);
        assertEquals(Arrays.asList("cutter marks", "Finish quality"), fields(output, R.id.toolbarTitle, R.id.outputTitleText));
        // With D 200, Z 6, v 20 m/min and n 9000, the length is 20000 mm / (9000 × 6) = 0.3704 mm.
        // The depth is about 0.3704² / (4 × 200) = 0.00017 mm, and the KMI is 25.4 / 0.3704 ≈
        // 68.6, shown as 69.0.
        assertEquals(Arrays.asList("Cutter mark length (l)|0.3704|mm", "Depth of cutter mark (t)|0.00017|mm",
                "Knife mark index (KMI)|69.0|KMI"), results(output));
        assertEquals(Arrays.asList("Tool diameter (D)|200|mm", "Cutter knives (Z)|6|", "Feeding speed (v)|20|m/min",
                "Rotation speed (n)|9000|U/min"), inputs(output));
        // The toolbar title is the cutter marks string, so OutputActivity sets only the KMI flag:
        // the KMI details button shows and the exhaust button is gone.
        assertEquals(View.GONE, output.findViewById(R.id.exhaustImageButton).getVisibility());
        View kmiDetails = output.findViewById(R.id.kmiDetailsButton);
        assertEquals(View.VISIBLE, kmiDetails.getVisibility());
        Screens.click(kmiDetails);
        assertEquals(KMIDetailsActivity.class.getName(), Screens.started(output).getComponent().getClassName());
    }

    @Test
    public void finishQualityCalculatorInSiAndImperial() {
        // In SI units, 10 m/min over 6000 × 4 gives 0.4167 mm. On a 125 mm tool its depth is about
        // 0.4167² / 500 = 0.00035, and its KMI is 25.4 / 0.4167 ≈ 61.
        assertEquals("0.4167", FinishQualityCalculator.calculateCutterMarkLength(true, 10d, 6000d, 4d));
        assertEquals("0.00035", FinishQualityCalculator.chordDepth(125d, 0.4167));
        assertEquals("61.0", FinishQualityCalculator.calculateKnifeMarkIndex(true, 0.4167));
        // 50 ft/min at 5000 rpm with 4 knives: 0.03 in per mark, 33 marks per inch
        assertEquals("0.03", FinishQualityCalculator.calculateCutterMarkLength(false, 50d, 5000d, 4d));
        // 0.03² / (4 × 4) ≈ 0.00006 in.
        assertEquals("0.00006", FinishQualityCalculator.chordDepth(4d, 0.03));
        assertEquals("33.0", FinishQualityCalculator.calculateKnifeMarkIndex(false, 0.03));
    }

    @Test
    public void finishQualityWithKnivesOffUsesOneKnife() throws Exception {
        CutterMarksActivity screen = Screens.start(CutterMarksActivity.class);
        TextView knives = screen.findViewById(R.id.edtTxt_cutterKnives);
        // Clicking switch_toolJoined forces one knife and disables the knives field, which then
        // shows the disabled border and a grey label.
        Screens.click(screen.findViewById(R.id.switch_toolJoined));
        assertEquals("1", knives.getText().toString());
        assertFalse(knives.isEnabled());
        assertEquals(border(knives), R.drawable.disabled_edit_text_border);
        assertEquals(screen.getResources().getColor(R.color.moulding_disabledTitleGrey),
                ((TextView) screen.findViewById(R.id.txt_cutterKnives)).getCurrentTextColor());
        tap(screen.findViewById(R.id.layout_calculate));
        OutputActivity output = Screens.follow(screen);
        // One knife at the default 10 m/min and 6000 U/min gives 10000 / 6000 = 1.6667 mm.
        assertEquals("Cutter mark length (l)|1.6667|mm", results(output).get(0));
        assertEquals("Cutter knives (Z)|1|", inputs(output).get(1));
    }

    @Test
    public void finishQualityRejectsOutOfRangeAndEmptyEntries() {
        CutterMarksActivity screen = Screens.start(CutterMarksActivity.class);
        View calculate = screen.findViewById(R.id.layout_calculate);
        // 5 is below the tool diameter's range of 10 to 999.
        Screens.type(screen.findViewById(R.id.edtTxt_toolDiameter), "5");
        assertRejected(screen, R.id.edtTxt_toolDiameter, R.id.txt_toolDiameterError, "Enter a value from 10.0 to 999.0");
        Screens.type(screen.findViewById(R.id.edtTxt_toolDiameter), "125");
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.txt_toolDiameterError).getVisibility());
        // An empty field is rejected the same way as an out-of-range one.
        Screens.type(screen.findViewById(R.id.edtTxt_feedingSpeed), "");
        assertRejected(screen, R.id.edtTxt_feedingSpeed, R.id.txt_feedingSpeedError, "Enter a value from 1.0 to 9999.0");
        Screens.type(screen.findViewById(R.id.edtTxt_feedingSpeed), "10");
        tap(calculate);
        // Once every field is valid again, Calculate starts the output screen.
        assertEquals(OutputActivity.class.getName(), Screens.started(screen).getComponent().getClassName());
    }

    @Test
    public void finishQualityKeepsValuesPerUnitSystemAndResets() {
        CutterMarksActivity screen = Screens.start(CutterMarksActivity.class);
        Screens.type(screen.findViewById(R.id.edtTxt_toolDiameter), "200");
        tap(screen.findViewById(R.id.layout_calculate));

        // The preference is flipped before a new screen starts. That screen shows the imperial
        // defaults rather than the SI value 200.
        Prefs.putBoolean("SI_unit_selected", false);
        CutterMarksActivity imperial = Screens.start(CutterMarksActivity.class);
        assertEquals(Arrays.asList("4", "in", "40", "ft/min"), fields(imperial, R.id.edtTxt_toolDiameter,
                R.id.txt_toolDiameterUnit, R.id.edtTxt_feedingSpeed, R.id.txt_feedingSpeedUnit));

        Prefs.putBoolean("SI_unit_selected", true);
        CutterMarksActivity again = Screens.start(CutterMarksActivity.class);
        // Back in SI, the 200 used in the calculation returns while the untouched fields keep
        // their defaults.
        assertEquals(Arrays.asList("200", "4", "10", "6000"), fields(again, R.id.edtTxt_toolDiameter,
                R.id.edtTxt_cutterKnives, R.id.edtTxt_feedingSpeed, R.id.edtTxt_rotationSpeed));
        Screens.click(again.findViewById(R.id.img_reset));
        assertEquals("125", fields(again, R.id.edtTxt_toolDiameter).get(0));
    }

    // ---- machine settings (issue 4) ----

    @Test
    public void machineSettingsGivesTheSpeedNotEntered() throws Exception {
        CutterMarksActivity screen = Screens.start(CutterMarksActivity.class);
        // Tab 1 is machine settings. It starts in feeding speed mode, so the rotation speed field
        // is empty and becomes the result.
        selectTab(screen, 1);
        assertEquals(Arrays.asList("125", "4", "16", "10", ""), fields(screen, R.id.edtTxt_toolDiameter,
                R.id.edtTxt_cutterKnives, R.id.edtTxt_knifeMarkIndex, R.id.edtTxt_feedingSpeed, R.id.edtTxt_rotationSpeed));
        assertTrue(((CompoundButton) screen.findViewById(R.id.radio_feedingSpeed)).isChecked());
        tap(screen.findViewById(R.id.layout_calculate));

        OutputActivity output = Screens.follow(screen);
        assertEquals(Arrays.asList("cutter marks", "Machine settings"), fields(output, R.id.toolbarTitle, R.id.outputTitleText));
        // KMI 16 gives 25.4 / 16 = 1.5875 mm. The depth is about 1.5875² / 500 = 0.00504 mm, and
        // the rotation is 10000 / (1.5875 × 4) ≈ 1575, shown as 1580.
        assertEquals(Arrays.asList("Cutter mark length (l)|1.5875|mm", "Depth of cutter mark (t)|0.00504|mm",
                "Rotation speed (n)|1580|U/min"), results(output));
        assertEquals(Arrays.asList("Tool diameter (D)|125|mm", "Cutter knives (Z)|4|", "Knife mark index (KMI)|16|KMI",
                "Feeding speed (v)|10|m/min"), inputs(output));

        selectTab(screen, 0);
        // Back on tab 0, the machine settings view has been replaced, so the KMI field is gone and
        // rotation speed shows 6000 again.
        assertNull(screen.findViewById(R.id.edtTxt_knifeMarkIndex));
        assertEquals("6000", fields(screen, R.id.edtTxt_rotationSpeed).get(0));
    }

    @Test
    public void machineSettingsRotationModeAndKnivesOff() throws Exception {
        CutterMarksActivity screen = Screens.start(CutterMarksActivity.class);
        selectTab(screen, 1);
        TextView feeding = screen.findViewById(R.id.edtTxt_feedingSpeed);
        TextView rotation = screen.findViewById(R.id.edtTxt_rotationSpeed);
        // Rotation mode swaps which speed is editable and fills the rotation field with 6000.
        Screens.click(screen.findViewById(R.id.radio_rotationSpeed));
        assertTrue(rotation.isEnabled());
        assertFalse(feeding.isEnabled());
        assertEquals("6000", rotation.getText().toString());
        tap(screen.findViewById(R.id.layout_calculate));
        OutputActivity output = Screens.follow(screen);
        // Feeding speed is now the result: 1.5875 mm × 6000 × 4 = 38100 mm/min, shown as 38 m/min.
        assertEquals("Feeding speed (v)|38|m/min", results(output).get(2));
        assertEquals("Rotation speed (n)|6000|U/min", inputs(output).get(3));

        // Runs the main-looper tasks that fall due within the next second before the switch is
        // clicked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Screens.click(screen.findViewById(R.id.switch_toolJoined));
        assertEquals("1", fields(screen, R.id.edtTxt_cutterKnives).get(0));
        assertFalse(screen.findViewById(R.id.edtTxt_cutterKnives).isEnabled());
        tap(screen.findViewById(R.id.layout_calculate));
        output = Screens.follow(screen);
        // 1.5875 mm * 6000 U/min * 1 knife = 9.525 m/min
        assertEquals("Feeding speed (v)|10|m/min", results(output).get(2));
        assertEquals("Cutter knives (Z)|1|", inputs(output).get(1));

        // Switching back to feeding mode swaps the enabled fields again.
        Screens.click(screen.findViewById(R.id.radio_feedingSpeed));
        assertTrue(feeding.isEnabled());
        assertFalse(rotation.isEnabled());
    }

    @Test
    public void kmiCalculatorInImperial() {
        // KMI 16 on a 4 in tool with 4 knives
        assertEquals("0.0625", KmiCalculator.calculateCutterMarkLength(false, 16d));
        // 0.0625² / (4 × 4) ≈ 0.00024 in.
        assertEquals("0.00024", KmiCalculator.chordDepth(4d, 0.0625));
        // 40 ft/min is 480 in/min, and 480 / (0.0625 × 4) = 1920 U/min.
        assertEquals("1920", KmiCalculator.calculateRotationSpeed(false, 40d, 0.0625, 4d));
        // 0.0625 × 6000 × 4 = 1500 in/min, which is 125 ft/min.
        assertEquals("125", KmiCalculator.calculateFeedingSpeed(false, 0.0625, 6000d, 4d));
    }

    @Test
    public void machineSettingsRejectsOutOfRangeAndEmptyEntries() {
        CutterMarksActivity screen = Screens.start(CutterMarksActivity.class);
        selectTab(screen, 1);
        // 0 is below the KMI range of 1 to 9999.
        Screens.type(screen.findViewById(R.id.edtTxt_knifeMarkIndex), "0");
        assertRejected(screen, R.id.edtTxt_knifeMarkIndex, R.id.txt_knifeMarkIndexError, "Enter a value from 1.0 to 9999.0");
        Screens.type(screen.findViewById(R.id.edtTxt_knifeMarkIndex), "16");
        // 1000 exceeds the knives range of 1 to 999, and the empty entry in the next step is
        // rejected with the same message.
        Screens.type(screen.findViewById(R.id.edtTxt_cutterKnives), "1000");
        assertRejected(screen, R.id.edtTxt_cutterKnives, R.id.txt_cutterKnivesError, "Enter a value from 1.0 to 999.0");
        Screens.type(screen.findViewById(R.id.edtTxt_cutterKnives), "");
        assertRejected(screen, R.id.edtTxt_cutterKnives, R.id.txt_cutterKnivesError, "Enter a value from 1.0 to 999.0");
        Screens.type(screen.findViewById(R.id.edtTxt_cutterKnives), "4");
        tap(screen.findViewById(R.id.layout_calculate));
        assertEquals(OutputActivity.class.getName(), Screens.started(screen).getComponent().getClassName());
    }

    @Test
    public void machineSettingsKeepsValuesPerUnitSystemAndResets() {
        CutterMarksActivity screen = Screens.start(CutterMarksActivity.class);
        selectTab(screen, 1);
        Screens.type(screen.findViewById(R.id.edtTxt_knifeMarkIndex), "20");
        // The rotation mode is kept along with the KMI value.
        Screens.click(screen.findViewById(R.id.radio_rotationSpeed));
        tap(screen.findViewById(R.id.layout_calculate));

        Prefs.putBoolean("SI_unit_selected", false);
        CutterMarksActivity imperial = Screens.start(CutterMarksActivity.class);
        selectTab(imperial, 1);
        // The imperial tab shows its own defaults, not the SI KMI of 20.
        assertEquals(Arrays.asList("4", "16", "40"), fields(imperial, R.id.edtTxt_toolDiameter,
                R.id.edtTxt_knifeMarkIndex, R.id.edtTxt_feedingSpeed));

        Prefs.putBoolean("SI_unit_selected", true);
        CutterMarksActivity again = Screens.start(CutterMarksActivity.class);
        selectTab(again, 1);
        // In rotation mode the feeding speed is the computed value, so its field is empty.
        assertEquals(Arrays.asList("20", "6000", ""), fields(again, R.id.edtTxt_knifeMarkIndex,
                R.id.edtTxt_rotationSpeed, R.id.edtTxt_feedingSpeed));
        assertTrue(((CompoundButton) again.findViewById(R.id.radio_rotationSpeed)).isChecked());
        Screens.click(again.findViewById(R.id.img_reset));
        // Reset brings back KMI 16, feeding 10 and an empty rotation field, as on a first visit.
        assertEquals(Arrays.asList("16", "10", ""), fields(again, R.id.edtTxt_knifeMarkIndex,
                R.id.edtTxt_feedingSpeed, R.id.edtTxt_rotationSpeed));
    }

    @Test
    public void machineSettingsNewViewModelTakesOverTheFieldsAndNoneLeavesThemInert() {
        CutterMarksActivity screen = Screens.start(CutterMarksActivity.class);
        selectTab(screen, 1);
        TextView knifeMarkIndex = screen.findViewById(R.id.edtTxt_knifeMarkIndex);
        // findBinding returns the binding that owns the field's layout, so the test can swap that
        // binding's view model.
        MouldingEditBinding binding = DataBindingUtil.findBinding(knifeMarkIndex);
        MouldingViewModel first = new MouldingViewModel(screen);
        binding.setViewModel(first);
        // idle lets the pending rebind run, so the binding applies the new view model before the
        // next step.
        Screens.idle();
        MouldingViewModel second = new MouldingViewModel(screen);
        binding.setViewModel(second);
        Screens.idle();
        Screens.type(knifeMarkIndex, "0");
        // Only the view model bound now sees the typed 0; the earlier one keeps its valid state.
        assertFalse(second.knifeMarkValid.get());
        assertTrue(first.knifeMarkValid.get());

        binding.setViewModel(null);
        Screens.idle();
        // With no view model bound, the field still accepts text; the test passes as long as
        // typing throws nothing.
        Screens.type(knifeMarkIndex, "16");
    }

    @Test
    public void cutterMarksImageKmiDetailsAndWayHome() throws Exception {
        CutterMarksActivity screen = Screens.start(CutterMarksActivity.class);
        // The image button opens the enlarged image screen with the cutter mark drawable, and that
        // screen's close control finishes it.
        Screens.click(screen.findViewById(R.id.cutterMarksImageButton));
        EnlargedImageActivity image = Screens.follow(screen);
        assertEquals(R.drawable.cutter_mark_enlarged,
                shadowOf(((ImageView) image.findViewById(R.id.enlargedImageView)).getDrawable()).getCreatedFromResId());
        Screens.click(image.findViewById(R.id.enlargedImageClose));
        assertTrue(image.isFinishing());

        selectTab(screen, 1);
        // The KMI details button is on the machine settings tab.
        Screens.click(screen.findViewById(R.id.img_kmiDetails));
        KMIDetailsActivity details = Screens.follow(screen);
        Screens.click(details.findViewById(R.id.kmiCloseIcon));
        assertTrue(details.isFinishing());

        // Up and back navigate up to the parent; Robolectric leaves navigateUpTo itself empty.
        assertEquals(HomeActivity.class.getName(), NavUtils.getParentActivityIntent(screen).getComponent().getClassName());
        // These two calls only check that Up and back run without error.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        screen.onBackPressed();
    }

    // ---- private steps ----

    /** A finger tap: unlike performClick, a disabled view ignores it. */
    private static void tap(View view) {
        long time = SystemClock.uptimeMillis();
        // Down and up share one timestamp at point (1, 1), so the view sees a zero-length press
        // inside its bounds.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 1, 1, 0));
        Screens.idle();
    }

    private static void selectTab(CutterMarksActivity screen, int position) {
        // The TabLayout's first child is the strip holding one view per tab, and clicking one of
        // those views selects that tab.
        ViewGroup strip = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.cutterMarksTabs)).getChildAt(0);
        Screens.click(strip.getChildAt(position));
    }

    /** The field shows its error and red border, and a tap on Calculate opens nothing. */
    private static void assertRejected(Activity screen, int field, int error, String message) {
        TextView errorText = screen.findViewById(error);
        assertEquals(View.VISIBLE, errorText.getVisibility());
        assertEquals(message, errorText.getText().toString());
        assertEquals(R.drawable.invalid_edit_text_border, border(screen.findViewById(field)));
        tap(screen.findViewById(R.id.layout_calculate));
        // started must return null, because a rejected field keeps Calculate from starting any
        // screen.
        assertNull(Screens.started(screen));
    }

    private static int border(View field) {
        // Returns the resource id the background drawable was loaded from, which shows which
        // border the field has.
        return shadowOf(field.getBackground()).getCreatedFromResId();
    }

    private static List<String> fields(Activity screen, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            // For a missing view, findViewById returns null and the cast and read throw
            // NullPointerException, so every id must exist on the current screen.
            texts.add(((TextView) screen.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static List<String> results(Activity output) {
        int[] ids = {R.id.paramOneNameText, R.id.paramOneValueText, R.id.paramOneUnitText,
                R.id.paramTwoNameText, R.id.paramTwoValueText, R.id.paramTwoUnitText,
                R.id.paramThreeNameText, R.id.paramThreeValueText, R.id.paramThreeUnitText};
        List<String> rows = new ArrayList<>();
        // The ids come in name, value and unit triples, so each step of 3 builds one row, such as
        // "Cutter mark length (l)|0.3704|mm".
        for (int i = 0; i < ids.length; i += 3) {
            rows.add(String.join("|", fields(output, ids[i], ids[i + 1], ids[i + 2])));
        }
        return rows;
    }

    private static List<String> inputs(Activity output) {
        RecyclerView list = output.findViewById(R.id.inputDataRecyclerView);
        List<String> rows = new ArrayList<>();
        // Reads only the rows the RecyclerView has laid out as children, in screen order. An input
        // with an empty unit ends in "|".
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.inputLabel)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.inputValue)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.inputUnit)).getText());
        }
        return rows;
    }
}
