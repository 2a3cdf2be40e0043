/*
 * Backs a moulding calculator form. Observable text fields and flags hold the form's state, and a
 * text watcher for each input parses the entry with the locale's number format, keeps the parsed
 * number in a private field and flags whether it lies in range. When calculate is pressed, the
 * parsed numbers are written back into the text fields and the form is stored under a key for the
 * current unit system. KmiCalculator then derives the cutter mark length, its depth and whichever
 * speed was not entered, and OutputActivity is started with a bundle of input and result rows.
 * Stored settings, or the defaults for the unit system, fill the fields as soon as the view model
 * is built.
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

import com.alveren.intellimoulding.R;
import com.anupcowkur.reservoir.Reservoir;
import com.pixplicity.easyprefs.library.Prefs;
import com.alveren.intellimoulding.util.calc.formula.KmiCalculator;
import com.alveren.intellimoulding.util.ValueFormatter;
import com.alveren.intellimoulding.util.RangeChecker;
import com.alveren.intellimoulding.moulding.model.InputItem;
import com.alveren.intellimoulding.data.model.MachineSettings;
import com.alveren.intellimoulding.moulding.model.OutputItem;
import com.alveren.intellimoulding.view.activity.KMIDetailsActivity;
import com.alveren.intellimoulding.view.activity.OutputActivity;
import com.alveren.intellimoulding.view.widgets.SimpleTextWatcher;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;

public class MouldingViewModel {
    /**
     * Used for string resources, for the locale's number format and for starting the output and
     * details screens.
     */
    private Context context;

    /**
     * Last numbers parsed by the matching watcher. They are assigned before the range check, so an
     * out-of-range entry still replaces them, while a failed parse leaves them as they were.
     */
    private Number toolDiameterValue;
    private Number knifeCountValue;
    private Number knifeMarkValue;
    private Number rotationSpeedValue;
    private Number feedingSpeedValue;
    /**
     * Knife count used instead of the cutterKnives text whenever knivesEnabled is false, both in
     * the calculation and in the input rows.
     */
    public String defaultKnifeCount = "1";

    /**
     * Read once from preferences when the view model is created, with SI as the default. It picks
     * the range limits, unit labels, defaults and storage key throughout.
     */
    public ObservableBoolean unitSi = new ObservableBoolean(Prefs.getBoolean("SI_unit_selected", true));

    /**
     * Each starts true and is reset by its watcher on every text change. The mode handlers also
     * force the newly chosen speed's flag back to true.
     */
    public ObservableBoolean toolDiameterValid = new ObservableBoolean(true);
    public ObservableBoolean knifeCountValid = new ObservableBoolean(true);
    public ObservableBoolean knifeMarkValid = new ObservableBoolean(true);
    public ObservableBoolean rotationSpeedValid = new ObservableBoolean(true);
    public ObservableBoolean feedingSpeedValid = new ObservableBoolean(true);

    /**
     * The mode handlers and both default sets always set these two as opposites. Only feedingMode
     * decides the calculation: true means feeding speed is entered and rotation speed is computed,
     * and false means the reverse.
     */
    public ObservableBoolean feedingMode = new ObservableBoolean(true);
    public ObservableBoolean rotationMode = new ObservableBoolean(false);

    public ObservableBoolean knivesEnabled = new ObservableBoolean(true);
    /**
     * Cleared when a calculation starts and set again one second later, so repeated taps in that
     * window are ignored.
     */
    public ObservableBoolean calculationEnabled = new ObservableBoolean(true);

    /**
     * Text shown in the inputs. It is filled from storage, from defaults or by pushValuesToFields,
     * and read as strings when saving and when listing the inputs.
     */
    public ObservableField<String> toolDiameter = new ObservableField<>();
    public ObservableField<String> cutterKnives = new ObservableField<>();
    public ObservableField<String> knifeMarkIndex = new ObservableField<>();

    public ObservableField<String> feedingSpeed = new ObservableField<>();
    public ObservableField<String> rotationSpeed = new ObservableField<>();

    /**
     * Loads the stored or default values at once, so the text fields hold values as soon as the
     * view model exists.
     */
    public MouldingViewModel(Context appContext) {
        context = appContext;
        loadSettings();
    }

    /**
     * Builds three result rows: mark length, mark depth and the computed speed. Each row has a
     * localized label, a value passed through ValueFormatter, and a unit chosen by unitSi. For
     * example, in SI feeding mode the third row is a rotation speed in U/min.
     */
    private ArrayList<OutputItem> buildOutputData(String cutterMarkLength, String cutterMarkDepth, String speed) {
        ArrayList<OutputItem> outputItemList = new ArrayList<>();

        String longitudinalNotation = context.getResources().getString(R.string.moulding_cutterMarkLength) + " " + context.getResources().getString(R.string.moulding_notationCutterMarkLength);
        String longitudinalValue = ValueFormatter.formatInputValue(context, cutterMarkLength);
        String longitudinalUnit = unitSi.get() ? "mm" : "in";
        outputItemList.add(new OutputItem(longitudinalNotation, longitudinalValue, longitudinalUnit));

        String depthNotation = context.getResources().getString(R.string.moulding_depthOfCutterMark) + " " + context.getResources().getString(R.string.moulding_notationDepthOfCutterMark);
        String depthValue = ValueFormatter.formatInputValue(context, cutterMarkDepth);
        String depthUnit = unitSi.get() ? "mm" : "in";
        outputItemList.add(new OutputItem(depthNotation, depthValue, depthUnit));

        String speedNotation;
        String speedValue;
        String speedUnit;

        // The output shows the speed that was not entered
        if (feedingMode.get()) {
            speedNotation = context.getResources().getString(R.string.moulding_rotationSpeed) + " " + context.getResources().getString(R.string.moulding_notationRotationSpeed);
            speedValue = ValueFormatter.formatInputValue(context, speed);
            speedUnit = unitSi.get() ? "U/min" : "rpm";
        }
        else {
            speedNotation = context.getResources().getString(R.string.moulding_feedingSpeed) + " " + context.getResources().getString(R.string.moulding_notationFeedingSpeed);
            speedValue = ValueFormatter.formatInputValue(context, speed);
            speedUnit = unitSi.get() ? "m/min" : "ft/min";
        }
        outputItemList.add(new OutputItem(speedNotation, speedValue, speedUnit));

        return outputItemList;
    }

    /**
     * Returns a new watcher on each call, which re-validates the diameter on every keystroke. The
     * limits follow unitSi at the time of typing: 10 to 999 in SI and 0.4 to 40 in imperial. An
     * entry of 5, for example, passes in imperial but fails in SI.
     */
    public TextWatcher toolDiameterWatcher()
    {
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try
                {
                    // Empty text and a lone point or comma, which appear while a number is still
                    // being typed, are marked invalid without being parsed.
                    if (String.valueOf(s).equals("")) {
                        toolDiameterValid.set(false);
                    }
                    else if (String.valueOf(s).equals(".")) {
                        toolDiameterValid.set(false);
                    }
                    else if (String.valueOf(s).equals(",")) {
                        toolDiameterValid.set(false);
                    }
                    else {
                        toolDiameterValue = ValueFormatter.getNumberFormat(context).parse(String.valueOf(s));

                        if (RangeChecker.isInRange(toolDiameterValue.toString(), Double.parseDouble(unitSi.get() ? "10" : "0.4"), Double.parseDouble(unitSi.get() ? "999" : "40"))) {
                            toolDiameterValid.set(true);
                        }
                        else {
                            toolDiameterValid.set(false);
                        }
                    }
                }
                catch (ParseException e)
                {
                    // On a parse failure, both the flag and the stored number keep their previous
                    // values, and only a stack trace is printed.
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Same steps as the diameter watcher, but the range is 1 to 999 in both unit systems.
     */
    public TextWatcher knifeCountWatcher()
    {
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try
                {
                    if (String.valueOf(s).equals("")) {
                        knifeCountValid.set(false);
                    }
                    else if (String.valueOf(s).equals(".")) {
                        knifeCountValid.set(false);
                    }
                    else if (String.valueOf(s).equals(",")) {
                        knifeCountValid.set(false);
                    }
                    else {
                        knifeCountValue = ValueFormatter.getNumberFormat(context).parse(String.valueOf(s));

                        if (RangeChecker.isInRange(knifeCountValue.toString(), Double.parseDouble("1"), Double.parseDouble("999"))) {
                            knifeCountValid.set(true);
                        }
                        else {
                            knifeCountValid.set(false);
                        }
                    }
                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Same steps as the diameter watcher, with a unit-independent range of 1 to 9999 for the knife
     * mark index.
     */
    public TextWatcher knifeMarkWatcher()
    {
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try
                {
                    if (String.valueOf(s).equals("")) {
                        knifeMarkValid.set(false);
                    }
                    else if (String.valueOf(s).equals(".")) {
                        knifeMarkValid.set(false);
                    }
                    else if (String.valueOf(s).equals(",")) {
                        knifeMarkValid.set(false);
                    }
                    else {
                        knifeMarkValue = ValueFormatter.getNumberFormat(context).parse(String.valueOf(s));

                        if (RangeChecker.isInRange(knifeMarkValue.toString(), Double.parseDouble("1"), Double.parseDouble("9999"))) {
                            knifeMarkValid.set(true);
                        }
                        else {
                            knifeMarkValid.set(false);
                        }
                    }
                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * The range depends on the unit system: 1 to 9999 for SI m/min, and 3 to 32805 for imperial
     * ft/min.
     */
    public TextWatcher feedingSpeedWatcher()
    {
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try
                {
                    if (String.valueOf(s).equals("")) {
                        feedingSpeedValid.set(false);
                    }
                    else if (String.valueOf(s).equals(".")) {
                        feedingSpeedValid.set(false);
                    }
                    else if (String.valueOf(s).equals(",")) {
                        feedingSpeedValid.set(false);
                    }
                    else {
                        feedingSpeedValue = ValueFormatter.getNumberFormat(context).parse(String.valueOf(s));

                        if (RangeChecker.isInRange(String.valueOf(feedingSpeedValue), Double.parseDouble(unitSi.get() ? "1" : "3"), Double.parseDouble(unitSi.get() ? "9999" : "32805"))) {
                            feedingSpeedValid.set(true);
                        }
                        else {
                            feedingSpeedValid.set(false);
                        }
                    }
                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * A single range of 1 to 99999 serves both unit systems, because U/min and rpm both count
     * revolutions per minute.
     */
    public TextWatcher rotationSpeedWatcher()
    {
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try
                {
                    if (String.valueOf(s).equals("")) {
                        rotationSpeedValid.set(false);
                    }
                    else if (String.valueOf(s).equals(".")) {
                        rotationSpeedValid.set(false);
                    }
                    else if (String.valueOf(s).equals(",")) {
                        rotationSpeedValid.set(false);
                    }
                    else {
                        rotationSpeedValue = ValueFormatter.getNumberFormat(context).parse(String.valueOf(s));

                        if (RangeChecker.isInRange(String.valueOf(rotationSpeedValue), Double.parseDouble("1"), Double.parseDouble("99999"))) {
                            rotationSpeedValid.set(true);
                        }
                        else {
                            rotationSpeedValid.set(false);
                        }
                    }
                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Builds four rows that echo the inputs: diameter, knife count, KMI and the entered speed.
     * Values are read from the text fields, not the parsed numbers, which is why
     * onCalculateClicked refreshes the fields first.
     */
    private ArrayList<InputItem> buildInputData() {
        ArrayList<InputItem> inputItemList = new ArrayList<>();

        String toolDiameterNotation =  context.getResources().getString(R.string.moulding_toolDiameter) + " " + context.getResources().getString(R.string.moulding_notationToolDiameter);
        String toolDiameterValue = ValueFormatter.formatInputValue(context, toolDiameter.get());
        String toolDiameterUnit = unitSi.get() ? "mm" : "in";
        inputItemList.add(new InputItem(toolDiameterNotation, toolDiameterValue, toolDiameterUnit));

        String cutterKnivesNotation =  context.getResources().getString(R.string.moulding_cutterKnives) + " " + context.getResources().getString(R.string.moulding_notationCutterKnives);
        // With knives disabled, this row shows defaultKnifeCount, which is 1, the same count that
        // is passed to the calculator.
        String cutterKnivesValue = knivesEnabled.get() ? ValueFormatter.formatInputValue(context, cutterKnives.get()) : ValueFormatter.formatInputValue(context, defaultKnifeCount);
        String cutterKnivesUnit = "";
        inputItemList.add(new InputItem(cutterKnivesNotation, cutterKnivesValue, cutterKnivesUnit));

        String knifeMarkIndexNotation =  context.getResources().getString(R.string.moulding_knifeMarkIndex) + " " + context.getResources().getString(R.string.moulding_notationKnifeMarkIndex);
        String knifeMarkIndexValue = ValueFormatter.formatInputValue(context, knifeMarkIndex.get());
        String knifeMarkIndexUnit = "KMI";
        inputItemList.add(new InputItem(knifeMarkIndexNotation, knifeMarkIndexValue, knifeMarkIndexUnit));

        String speedNotation;
        String speedValue;
        String speedUnit;

        // Unlike the output rows, this branch lists the speed that was entered, so feeding mode
        // shows feeding speed in m/min or ft/min.
        if (feedingMode.get()) {
            speedNotation = context.getResources().getString(R.string.moulding_feedingSpeed) + " " + context.getResources().getString(R.string.moulding_notationFeedingSpeed);
            speedValue = ValueFormatter.formatInputValue(context, feedingSpeed.get());
            speedUnit = unitSi.get() ? "m/min" : "ft/min";
        }
        else {
            speedNotation = context.getResources().getString(R.string.moulding_rotationSpeed) + " " + context.getResources().getString(R.string.moulding_notationRotationSpeed);
            speedValue = ValueFormatter.formatInputValue(context, rotationSpeed.get());
            speedUnit = unitSi.get() ? "U/min" : "rpm";
        }
        inputItemList.add(new InputItem(speedNotation, speedValue, speedUnit));

        return inputItemList;
    }

    /**
     * Reads toolDiameterValue, knifeMarkValue, knifeCountValue and the input speed's number
     * directly, so each watcher concerned must have parsed its field at least once before this
     * runs.
     */
    public void onCalculateClicked(View view)
    {
        // A tap during the one-second lockout from a previous calculation returns here and changes
        // nothing.
        if (!calculationEnabled.get()) {
            return;
        }
        calculationEnabled.set(false);

        // The fields are refreshed from the parsed values, in the locale's format, before saving,
        // so the stored settings and the calculation below both use the same numbers.
        pushValuesToFields();
        saveSettings();

        // The mark length is computed first because both the depth and the missing speed are
        // derived from it. It is carried as a string and converted back with Double.valueOf for
        // each later call.
        String calculatedCutterMarkLength = KmiCalculator.calculateCutterMarkLength(unitSi.get(), knifeMarkValue.doubleValue());
        String calculatedCutterMarkDepth = KmiCalculator.chordDepth(toolDiameterValue.doubleValue(), Double.valueOf(calculatedCutterMarkLength));
        String calculatedSpeed;
        // In rotation mode, the feeding speed is computed from the rotation speed; in feeding
        // mode, the rotation speed is computed from the feeding speed. The knife count is the
        // refreshed cutterKnives text, or defaultKnifeCount when knives are disabled, so a
        // disabled field contributes 1.
        if (!feedingMode.get())
            calculatedSpeed = KmiCalculator.calculateFeedingSpeed(unitSi.get(), Double.valueOf(calculatedCutterMarkLength), rotationSpeedValue.doubleValue(), Double.valueOf(knivesEnabled.get() ? cutterKnives.get() : defaultKnifeCount));
        else
            calculatedSpeed = KmiCalculator.calculateRotationSpeed(unitSi.get(), feedingSpeedValue.doubleValue(), Double.valueOf(calculatedCutterMarkLength), Double.valueOf(knivesEnabled.get() ? cutterKnives.get() : defaultKnifeCount));

        // The result rows and the input rows travel in one bundle. putParcelableArrayList requires
        // both item types to be parcelable.
        Intent intent = new Intent(context, OutputActivity.class);

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("output_data", buildOutputData(calculatedCutterMarkLength, calculatedCutterMarkDepth, calculatedSpeed));
        bundle.putParcelableArrayList("input_data", buildInputData());
        bundle.putString("output_title", context.getResources().getString(R.string.moulding_outputMachineSettings));
        bundle.putString("toolbar_title", context.getResources().getString(R.string.moulding_cutterMarks));

        intent.putExtras(bundle);

        context.startActivity(intent);
        // The Handler posts to the calling thread's looper. After 1000 ms it sets
        // calculationEnabled back to true, which ends the lockout set above.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                calculationEnabled.set(true);
            }
        }, 1000);
    }

    /**
     * Makes feeding speed the input and clears any earlier invalid mark on it without re-checking
     * its text. rotationSpeedValid is left as it was.
     */
    public void onFeedingModeClicked(View view)
    {
        feedingMode.set(true);
        feedingSpeedValid.set(true);
        rotationMode.set(false);
    }

    /**
     * Mirror of onFeedingModeClicked: rotation speed becomes the input and its flag is cleared.
     * feedingSpeedValid is left as it was.
     */
    public void onRotationModeClicked(View view)
    {
        feedingMode.set(false);
        rotationMode.set(true);
        rotationSpeedValid.set(true);
    }

    /**
     * Opens the knife mark index details screen, passing no state and changing none.
     */
    public void onKmiDetailsClicked(View view)
    {
        Intent detailsIntent = new Intent(context, KMIDetailsActivity.class);

        context.startActivity(detailsIntent);
    }

    /**
     * Replaces all five inputs and the knife and mode flags with the defaults for the current unit
     * system. The unit system and the stored settings are not changed until the next calculation
     * saves over them.
     */
    public void onResetClicked(View view)
    {
        pushValuesToFields();

        if (unitSi.get()) applyDefaultSiSettings();
        else applyDefaultImperialSettings();
    }

    /**
     * When false, both the calculation and the input rows use defaultKnifeCount in place of the
     * cutterKnives text.
     */
    public void setKnivesEnabled(boolean enabled)
    {
        knivesEnabled.set(enabled);
    }

    /**
     * Stores the five text fields and the three mode flags, but neither the valid flags nor the
     * parsed numbers. The key depends on the unit system, so SI and imperial each keep their own
     * last set.
     */
    private void saveSettings()
    {
        try
        {
            MachineSettings machineSettings = new MachineSettings();
            machineSettings.setToolDiameter(toolDiameter.get());
            machineSettings.setCutterKnives(cutterKnives.get());
            machineSettings.setKnifeMarkIndex(knifeMarkIndex.get());
            machineSettings.setRotationSpeed(rotationSpeed.get());
            machineSettings.setFeedingSpeed(feedingSpeed.get());
            machineSettings.setKnivesEnabled(knivesEnabled.get());
            machineSettings.setFeedingMode(feedingMode.get());
            machineSettings.setRotationMode(rotationMode.get());

            String key = unitSi.get() ? "machine_settings_si" : "machine_settings_imperial";
            Reservoir.put(key, machineSettings);
        }
        catch (IOException e)
        {
            // A storage failure is only logged, and onCalculateClicked carries on with the
            // calculation.
            Log.d("Reservoir Exception", e.getMessage());
        }
    }

    /**
     * Reads the set saved under the current unit's key, the same key that saveSettings writes, or
     * applies that unit's defaults when nothing is stored. A set saved in SI is therefore never
     * loaded while imperial is selected.
     */
    public void loadSettings()
    {
        try
        {
            if (unitSi.get())
            {
                if (!Reservoir.contains("machine_settings_si")) {
                    applyDefaultSiSettings();
                }
                else
                {
                    MachineSettings machineSettings = Reservoir.get("machine_settings_si", MachineSettings.class);
                    // Values are restored as the saved text, so they keep the locale format that
                    // pushValuesToFields wrote before saving.
                    toolDiameter.set(machineSettings.getToolDiameter());
                    cutterKnives.set(machineSettings.getCutterKnives());
                    knifeMarkIndex.set(machineSettings.getKnifeMarkIndex());
                    feedingSpeed.set(machineSettings.getFeedingSpeed());
                    rotationSpeed.set(machineSettings.getRotationSpeed());
                    knivesEnabled.set(machineSettings.isKnivesEnabled());
                    feedingMode.set(machineSettings.isFeedingMode());
                    rotationMode.set(machineSettings.isRotationMode());
                }
            }
            else
            {
                // The imperial branch repeats the SI branch step for step, differing only in its
                // key and its default set.
                if (!Reservoir.contains("machine_settings_imperial")) {
                    applyDefaultImperialSettings();
                }
                else
                {
                    MachineSettings machineSettings = Reservoir.get("machine_settings_imperial", MachineSettings.class);
                    toolDiameter.set(machineSettings.getToolDiameter());
                    cutterKnives.set(machineSettings.getCutterKnives());
                    knifeMarkIndex.set(machineSettings.getKnifeMarkIndex());
                    feedingSpeed.set(machineSettings.getFeedingSpeed());
                    rotationSpeed.set(machineSettings.getRotationSpeed());
                    knivesEnabled.set(machineSettings.isKnivesEnabled());
                    feedingMode.set(machineSettings.isFeedingMode());
                    rotationMode.set(machineSettings.isRotationMode());
                }
            }
        }
        catch (IOException e)
        {
            // If reading fails, the fields and flags keep whatever they held before this call.
            Log.d("Reservoir Exception", e.getMessage());
        }
    }

    /**
     * The SI defaults differ from the imperial ones only in tool diameter (125 against 4) and
     * feeding speed (10 against 40).
     */
    private void applyDefaultSiSettings()
    {
        // All SI defaults lie inside the watcher ranges: 125 within 10 to 999, 10 within 1 to
        // 9999, 6000 within 1 to 99999, 4 knives and a KMI of 16.
        toolDiameter.set("125");
        cutterKnives.set("4");
        knifeMarkIndex.set("16");
        feedingSpeed.set("10");
        rotationSpeed.set("6000");
        knivesEnabled.set(true);
        feedingMode.set(true);
        rotationMode.set(false);
    }

    /**
     * Defaults for imperial units. Diameter 4 lies within 0.4 to 40 and feeding speed 40 within 3
     * to 32805, so all of them pass the imperial checks.
     */
    private void applyDefaultImperialSettings()
    {
        toolDiameter.set("4");
        cutterKnives.set("4");
        knifeMarkIndex.set("16");
        feedingSpeed.set("40");
        rotationSpeed.set("6000");
        knivesEnabled.set(true);
        feedingMode.set(true);
        rotationMode.set(false);
    }

    /**
     * Rewrites the knife count, diameter and KMI fields, plus whichever speed is the input, from
     * the last parsed numbers in the locale's format. The speed that will be computed keeps its
     * text.
     */
    private void pushValuesToFields() {
        cutterKnives.set(ValueFormatter.getNumberFormat(context).format(knifeCountValue));
        toolDiameter.set(ValueFormatter.getNumberFormat(context).format(toolDiameterValue));
        knifeMarkIndex.set(ValueFormatter.getNumberFormat(context).format(knifeMarkValue));

        if (feedingMode.get())
            feedingSpeed.set(ValueFormatter.getNumberFormat(context).format(feedingSpeedValue));
        else
            rotationSpeed.set(ValueFormatter.getNumberFormat(context).format(rotationSpeedValue));
    }
}
