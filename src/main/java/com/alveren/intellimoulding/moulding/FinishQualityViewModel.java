/*
 * Backs a data-bound form that takes four cutter inputs (tool diameter, knife count, feeding speed
 * and rotation speed), checks each one against a range that depends on the SI or imperial choice,
 * and opens a result screen with cutter mark length, mark depth and knife mark index. Text
 * watchers parse each edit into a Number field and set a matching validity flag. Those parsed
 * numbers feed the calculator, except the knife count, which is read back from its string field.
 * Inputs are kept in Reservoir under a separate key for each unit system, loaded in the
 * constructor and saved on each calculation.
 */
package com.alveren.intellimoulding.moulding;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.anupcowkur.reservoir.Reservoir;
import com.pixplicity.easyprefs.library.Prefs;
import com.alveren.intellimoulding.R;
import com.alveren.intellimoulding.util.RangeChecker;
import com.alveren.intellimoulding.util.ValueFormatter;
import com.alveren.intellimoulding.util.calc.formula.FinishQualityCalculator;
import com.alveren.intellimoulding.data.model.FinishQualitySettings;
import com.alveren.intellimoulding.moulding.model.InputItem;
import com.alveren.intellimoulding.moulding.model.OutputItem;
import com.alveren.intellimoulding.view.activity.OutputActivity;
import com.alveren.intellimoulding.view.widgets.SimpleTextWatcher;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;

public class FinishQualityViewModel {
    private Context context;

    /**
     * Chooses the unit system for ranges, defaults, storage keys and unit labels. It is set from
     * Prefs only in the constructor.
     */
    public ObservableBoolean siUnitSelected;

    /**
     * One flag per input, set by that input's watcher. The shown code only sets these flags and
     * never reads them.
     */
    public ObservableBoolean toolDiameterValid;
    public ObservableBoolean knivesValid;
    public ObservableBoolean feedingSpeedValid;
    public ObservableBoolean rotationSpeedValid;
    /**
     * When false, the calculation and the input summary use defaultKnives instead of the knives
     * field.
     */
    public ObservableBoolean useCustomKnives;
    /**
     * Re-entry guard for onCalculateClick. It is cleared at the start of a calculation and set
     * again one second later.
     */
    public ObservableBoolean calculationEnabled;

    /**
     * Text of the four inputs as shown and stored, in the locale's number format.
     */
    public ObservableField<String> toolDiameter;
    public ObservableField<String> knives;
    public ObservableField<String> feedingSpeed;
    public ObservableField<String> rotationSpeed;
    public String defaultKnives;

    /**
     * Parsed numbers behind the text fields. They are assigned only in the watchers, so they stay
     * null until the matching text has been parsed once.
     */
    private Number toolDiameterValue;
    private Number knivesValue;
    private Number feedingSpeedValue;
    private Number rotationSpeedValue;

    public FinishQualityViewModel(Context context) {
        this.defaultKnives = "1";

        // Defaults to SI when no preference has been stored.
        this.siUnitSelected = new ObservableBoolean(Prefs.getBoolean("SI_unit_selected", true));

        // All flags start true, before any text has been checked.
        toolDiameterValid = new ObservableBoolean(true);
        knivesValid = new ObservableBoolean(true);
        feedingSpeedValid = new ObservableBoolean(true);
        rotationSpeedValid = new ObservableBoolean(true);
        useCustomKnives = new ObservableBoolean(true);
        calculationEnabled = new ObservableBoolean(true);

        this.toolDiameter = new ObservableField<>();
        this.knives = new ObservableField<>();
        this.feedingSpeed = new ObservableField<>();
        this.rotationSpeed = new ObservableField<>();

        this.context = context;

        // Runs last because it writes into the observable fields created above. Either stored
        // settings or unit defaults fill them.
        loadFinishQuality();
    }

    /**
     * Every watcher follows the same pattern: a blank or lone separator marks the input invalid,
     * and any other text is parsed with the locale format and then range-checked.
     */
    public TextWatcher toolDiameterWatcher() {
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                try {
                    // A lone "." or "," is caught here so that a half-typed number gives an
                    // invalid flag rather than a parse error.
                    if (String.valueOf(text).equals("") ||
                            String.valueOf(text).equals(".") ||
                            String.valueOf(text).equals(",")) {
                        toolDiameterValid.set(false);
                    }
                    else {
                        // NumberFormat.parse reads a number from the start of the text and may
                        // ignore trailing characters, so the stored value can differ from the full
                        // text.
                        toolDiameterValue = ValueFormatter.getNumberFormat(context).parse(String.valueOf(text));
                        // The bounds follow the unit choice. SI allows 10 to 999 mm and imperial
                        // allows 0.4 to 40 in. For example, 5 is out of range in SI but valid in
                        // imperial.
                        if (RangeChecker.isInRange(toolDiameterValue.toString(), Double.parseDouble(siUnitSelected.get() ? "10.0" : "0.4"), Double.parseDouble(siUnitSelected.get() ? "999.0" : "40.0"))) {
                            toolDiameterValid.set(true);
                        }
                        else {
                            toolDiameterValid.set(false);
                        }
                    }
                } catch (ParseException e) {
                e.printStackTrace();
                }
            }
        };
    }

    public TextWatcher knivesWatcher() {
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                try {
                    if (String.valueOf(text).equals("") ||
                            String.valueOf(text).equals(".") ||
                            String.valueOf(text).equals(",")) {
                        knivesValid.set(false);
                    }
                    else {
                        knivesValue = ValueFormatter.getNumberFormat(context).parse(String.valueOf(text));
                        // The knife count range is 1 to 999 in both unit systems.
                        if (RangeChecker.isInRange(knivesValue.toString(), Double.parseDouble("1.0"), Double.parseDouble("999.0"))) {
                            knivesValid.set(true);
                        }
                        else {
                            knivesValid.set(false);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public TextWatcher feedingSpeedWatcher() {
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                try {
                    if (String.valueOf(text).equals("") ||
                            String.valueOf(text).equals(".") ||
                            String.valueOf(text).equals(",")) {
                        feedingSpeedValid.set(false);
                    }
                    else {
                        feedingSpeedValue = ValueFormatter.getNumberFormat(context).parse(String.valueOf(text));
                        // Feeding speed allows 1 to 9999 in SI and 3 to 32805 in imperial.
                        if (RangeChecker.isInRange(feedingSpeedValue.toString(), Double.parseDouble(siUnitSelected.get() ? "1.0" : "3.0"), Double.parseDouble(siUnitSelected.get() ? "9999.0" : "32805.0"))) {
                            feedingSpeedValid.set(true);
                        }
                        else {
                            feedingSpeedValid.set(false);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public TextWatcher rotationSpeedWatcher() {
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                try {
                    if (String.valueOf(text).equals("") ||
                            String.valueOf(text).equals(".") ||
                            String.valueOf(text).equals(",")) {
                        rotationSpeedValid.set(false);
                    }
                    else {
                        rotationSpeedValue = ValueFormatter.getNumberFormat(context).parse(String.valueOf(text));
                        // Rotation speed allows 1 to 99999 in both unit systems.
                        if (RangeChecker.isInRange(rotationSpeedValue.toString(), Double.parseDouble("1.0"), Double.parseDouble("99999.0"))) {
                            rotationSpeedValid.set(true);
                        }
                        else {
                            rotationSpeedValid.set(false);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Reformats each parsed number into its text field, so the text matches the value the
     * calculation uses.
     */
    private void syncFieldsFromValues() {
        this.knives.set(ValueFormatter.getNumberFormat(context).format(this.knivesValue));
        this.toolDiameter.set(ValueFormatter.getNumberFormat(context).format(this.toolDiameterValue));
        this.feedingSpeed.set(ValueFormatter.getNumberFormat(context).format(this.feedingSpeedValue));
        this.rotationSpeed.set(ValueFormatter.getNumberFormat(context).format(this.rotationSpeedValue));
    }

    /**
     * SI starting values: 125 mm tool, 4 knives, 10 m/min feed and 6000 U/min. Custom knives are
     * switched on.
     */
    private void applySiDefaults() {
        this.toolDiameter.set("125");
        this.knives.set("4");
        this.feedingSpeed.set("10");
        this.rotationSpeed.set("6000");
        this.useCustomKnives.set(true);
    }

    /**
     * Imperial starting values: 4 in tool, 4 knives, 40 ft/min feed and 6000 rpm. Custom knives
     * are switched on.
     */
    private void applyImperialDefaults() {
        this.toolDiameter.set("4");
        this.knives.set("4");
        this.feedingSpeed.set("40");
        this.rotationSpeed.set("6000");
        this.useCustomKnives.set(true);
    }

    /**
     * Stores the current text of each field, not the parsed numbers, under the key for the current
     * unit system, so SI and imperial inputs never overwrite each other.
     */
    private void saveFinishQuality() {
        try {
            FinishQualitySettings settings = new FinishQualitySettings();
            settings.setToolDiameter(this.toolDiameter.get());
            settings.setKnives(this.knives.get());
            settings.setRotationSpeed(this.rotationSpeed.get());
            settings.setFeedingSpeed(this.feedingSpeed.get());
            settings.setUseCustomKnives(this.useCustomKnives.get());

            if (this.siUnitSelected.get()) {
                Reservoir.put("finish_quality_si", settings);
            }
            else {
                Reservoir.put("finish_quality_imperial", settings);
            }
        } catch (IOException e) {
            Log.d("Reservoir Exception", e.getMessage());
        }
    }

    /**
     * Builds the three result rows in order: cutter mark length, mark depth and knife mark index.
     * Each title joins a label and a notation string with a space.
     */
    private ArrayList<OutputItem> buildOutputData(String cutterMarkLength, String depthOfCutterMark, String knifeMarkIndex) {
        ArrayList<OutputItem> data = new ArrayList<>();

        String title = context.getResources().getString(R.string.moulding_cutterMarkLength) + " " +
                context.getResources().getString(R.string.moulding_notationCutterMarkLength);
        String result = ValueFormatter.formatInputValue(context, cutterMarkLength);
        // Both length results use the tool-diameter unit, mm or in.
        String unit = siUnitSelected.get() ? "mm" : "in";
        data.add(new OutputItem(title, result, unit));

        title = context.getResources().getString(R.string.moulding_depthOfCutterMark) + " " +
                context.getResources().getString(R.string.moulding_notationDepthOfCutterMark);
        result = ValueFormatter.formatInputValue(context, depthOfCutterMark);
        unit = siUnitSelected.get() ? "mm" : "in";
        data.add(new OutputItem(title, result, unit));

        title = context.getResources().getString(R.string.moulding_knifeMarkIndex) + " " +
                context.getResources().getString(R.string.moulding_notationKnifeMarkIndex);
        result = ValueFormatter.formatInputValue(context, knifeMarkIndex);
        // The index row uses a fixed unit label whatever the unit system.
        unit = "KMI";
        data.add(new OutputItem(title, result, unit));

        return data;
    }

    /**
     * Builds the four input rows shown beside the results, using the same field text and
     * knife-count choice as the calculation.
     */
    private ArrayList<InputItem> buildInputData() {
        ArrayList<InputItem> data = new ArrayList<>();

        String title = context.getResources().getString(R.string.moulding_toolDiameter) + " " +
                context.getResources().getString(R.string.moulding_notationToolDiameter);
        String result = ValueFormatter.formatInputValue(context, this.toolDiameter.get());
        String unit = siUnitSelected.get() ? "mm" : "in";
        data.add(new InputItem(title, result, unit));

        title = context.getResources().getString(R.string.moulding_cutterKnives) + " " +
                context.getResources().getString(R.string.moulding_notationCutterKnives);
        // With custom knives off, the summary shows defaultKnives ("1") rather than the typed
        // count.
        result = ValueFormatter.formatInputValue(context, useCustomKnives.get() ? this.knives.get() : this.defaultKnives);
        // The knife count has no unit, so an empty unit string is passed.
        data.add(new InputItem(title, result, ""));

        title = context.getResources().getString(R.string.moulding_feedingSpeed) + " " +
                context.getResources().getString(R.string.moulding_notationFeedingSpeed);
        result = ValueFormatter.formatInputValue(context, this.feedingSpeed.get());
        unit = siUnitSelected.get() ? "m/min" : "ft/min";
        data.add(new InputItem(title, result, unit));

        title = context.getResources().getString(R.string.moulding_rotationSpeed) + " " +
                context.getResources().getString(R.string.moulding_notationRotationSpeed);
        result = ValueFormatter.formatInputValue(context, this.rotationSpeed.get());
        // Rotation speed is labelled U/min for SI and rpm for imperial.
        unit = siUnitSelected.get() ? "U/min" : "rpm";
        data.add(new InputItem(title, result, unit));

        return data;
    }

    public void onResetClick(View v) {
        // Runs the same value sync as a calculation, then the defaults below replace all four
        // fields and switch custom knives back on.
        syncFieldsFromValues();

        if (this.siUnitSelected.get()) {
            applySiDefaults();
        }
        else {
            applyImperialDefaults();
        }
    }

    public void onCalculateClick(final View v) {
        // Drops any tap that arrives while a previous calculation's delay is still running.
        if (!this.calculationEnabled.get()) return;

        this.calculationEnabled.set(false);
        // Writes the parsed numbers back into the fields in the locale's format, so the fields and
        // the stored settings hold what the calculation below uses. For example, a locale input of
        // "12,5" parses to 12.5 and is stored as "12,5". All four values must have been parsed
        // once already, or the format calls fail on null.
        syncFieldsFromValues();
        saveFinishQuality();

        // Feeding and rotation speed come from the parsed numbers, but the knife count is parsed
        // with Double.valueOf from the string field or from defaultKnives.
        String cutterMarkLength = FinishQualityCalculator.calculateCutterMarkLength(siUnitSelected.get(),
                this.feedingSpeedValue.doubleValue(),
                this.rotationSpeedValue.doubleValue(),
                Double.valueOf(useCustomKnives.get() ? this.knives.get() : defaultKnives
        ));
        // The calculator returns strings. The cutter mark length is parsed back to a double to
        // feed both the depth and the index calculations, so the depth uses the tool diameter
        // together with that mark length.
        String depthOfCutterMark = FinishQualityCalculator.chordDepth(this.toolDiameterValue.doubleValue(), Double.valueOf(cutterMarkLength));
        String knifeMarkIndex = FinishQualityCalculator.calculateKnifeMarkIndex(siUnitSelected.get(), Double.valueOf(cutterMarkLength));

        Intent intent = new Intent(context, OutputActivity.class);

        Bundle bundle = new Bundle();
        // OutputActivity reads these four extras under the keys used here.
        bundle.putParcelableArrayList("output_data", buildOutputData(cutterMarkLength, depthOfCutterMark, knifeMarkIndex));
        bundle.putParcelableArrayList("input_data", buildInputData());

        bundle.putString("output_title", context.getResources().getString(R.string.moulding_outputFinishQuality));
        bundle.putString("toolbar_title", context.getResources().getString(R.string.moulding_cutterMarks));

        intent.putExtras(bundle);

        context.startActivity(intent);

        // Re-enable the calculate action after a short delay to avoid opening the output twice
        // The Handler is bound to the looper of the calling thread, so the flag is re-enabled on
        // that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                calculationEnabled.set(true);
            }
        }, 1000);
    }

    /**
     * Fills the text fields from the settings stored for the current unit system, or from that
     * system's defaults if none are stored. It sets only text and the knives flag, and does not
     * set the parsed numbers.
     */
    public void loadFinishQuality() {
        try {
            if (this.siUnitSelected.get()) {
                // If nothing is stored yet, the unit defaults are applied and the method returns
                // early.
                if (!Reservoir.contains("finish_quality_si")) {
                    applySiDefaults();
                    return;
                }

                FinishQualitySettings settings = Reservoir.get("finish_quality_si", FinishQualitySettings.class);
                this.toolDiameter.set(settings.getToolDiameter());
                this.knives.set(settings.getKnives());
                this.feedingSpeed.set(settings.getFeedingSpeed());
                this.rotationSpeed.set(settings.getRotationSpeed());
                this.useCustomKnives.set(settings.isUseCustomKnives());
            }
            else {
                if (!Reservoir.contains("finish_quality_imperial")) {
                    applyImperialDefaults();
                    return;
                }

                FinishQualitySettings settings = Reservoir.get("finish_quality_imperial", FinishQualitySettings.class);
                this.toolDiameter.set(settings.getToolDiameter());
                this.knives.set(settings.getKnives());
                this.feedingSpeed.set(settings.getFeedingSpeed());
                this.rotationSpeed.set(settings.getRotationSpeed());
                this.useCustomKnives.set(settings.isUseCustomKnives());
            }
        } catch (IOException e) {
            Log.d("Reservoir Exception", e.getMessage());
        }
    }

    /**
     * Changes which knife count the next calculation and input summary use, and is saved with the
     * next calculation.
     */
    public void setUseCustomKnives(boolean value) {
        this.useCustomKnives.set(value);
    }
}
