/*
 * Backs a production-volume form that works in one of two modes, chosen by the source string:
 * pieces output when it is "from_pieces_fragment", linear length output otherwise. The constructor
 * reads the unit-system preference and calls load(), which fills the observable text fields from a
 * Reservoir entry keyed by mode and unit system, or from defaults. Each TextWatcher parses its
 * field with the locale number format into a private Number and sets the matching validity flag
 * after a range check. onCalculate writes those Numbers back to the text fields, saves the text
 * under the same key, runs ExhaustRateCalculator or ProductionOutputCalculator on the Numbers and
 * starts OutputActivity with formatted result and input rows.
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
import com.alveren.intellimoulding.R;
import com.alveren.intellimoulding.moulding.model.InputItem;
import com.alveren.intellimoulding.moulding.model.OutputItem;
import com.alveren.intellimoulding.data.model.VolumeSettings;
import com.alveren.intellimoulding.util.RangeChecker;
import com.alveren.intellimoulding.util.ValueFormatter;
import com.alveren.intellimoulding.production.ExhaustRateCalculator;
import com.alveren.intellimoulding.production.ProductionOutputCalculator;
import com.alveren.intellimoulding.view.activity.OutputActivity;
import com.alveren.intellimoulding.view.widgets.SimpleTextWatcher;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;

public class ProductionVolumeViewModel {

    /**
     * Used for string resources, for ValueFormatter number formatting and to start OutputActivity.
     */
    private Context context;
    /**
     * Compared case-insensitively with "from_pieces_fragment" in load, saveInput and onCalculate;
     * any other value selects the linear mode with its own storage keys, calculator and labels.
     */
    private String source;

    /**
     * Read once from the "SI_unit_selected" preference, defaulting to true. It picks the storage
     * key, the default set, the range bounds and the unit labels; nothing in this class changes it
     * after construction.
     */
    public ObservableBoolean unitSystemSi;

    /**
     * The validity flags start true and are changed only by the matching TextWatcher. They are
     * public for data binding, and onCalculate does not read them.
     */
    public ObservableBoolean partLengthValid;
    public ObservableBoolean gapValid;
    public ObservableBoolean hoursValid;
    public ObservableBoolean feedingSpeedValid;
    public ObservableBoolean shiftsValid;
    public ObservableBoolean daysPerWeekValid;
    public ObservableBoolean daysPerMonthValid;
    public ObservableBoolean utilizationValid;

    /**
     * Guards onCalculate against repeated taps: it is cleared when a calculation starts and set
     * back by a delayed Runnable.
     */
    public ObservableBoolean calculateEnabled;

    /**
     * Each public text field pairs with the private Number below it: the text is what is shown and
     * saved, the Number is the last value its watcher parsed and is what the calculators receive.
     */
    public ObservableField<String> partLength ;
    /**
     * Null until the watcher first parses text; it is assigned before the range check, so it can
     * hold a number outside the allowed range.
     */
    private Number partLengthValue ;
    public ObservableField<String> gapBetweenParts ;
    private Number gapValue;
    public ObservableField<String> workingHoursPerShift ;
    private Number hoursPerShiftValue;
    public ObservableField<String> feedingSpeed ;
    private Number feedingSpeedValue;
    public ObservableField<String> shiftsPerDay ;
    private Number shiftsPerDayValue;
    public ObservableField<String> daysPerWeek ;
    private Number daysPerWeekValue;
    public ObservableField<String> daysPerMonth ;
    private Number daysPerMonthValue;
    public ObservableField<String> machineUtilization ;
    private Number utilizationValue;

    public ProductionVolumeViewModel(Context context, String source) {
        unitSystemSi = new ObservableBoolean(Prefs.getBoolean("SI_unit_selected", true));

        partLengthValid = new ObservableBoolean(true);
        gapValid = new ObservableBoolean(true);
        hoursValid = new ObservableBoolean(true);
        feedingSpeedValid = new ObservableBoolean(true);
        shiftsValid = new ObservableBoolean(true);
        daysPerWeekValid = new ObservableBoolean(true);
        daysPerMonthValid = new ObservableBoolean(true);
        utilizationValid = new ObservableBoolean(true);

        calculateEnabled = new ObservableBoolean(true);

        partLength = new ObservableField<>();
        gapBetweenParts = new ObservableField<>();
        workingHoursPerShift = new ObservableField<>();
        feedingSpeed = new ObservableField<>();
        shiftsPerDay = new ObservableField<>();
        daysPerWeek = new ObservableField<>();
        daysPerMonth = new ObservableField<>();
        machineUtilization = new ObservableField<>();

        // load() must run after source and all eight text fields are set, since it branches on
        // source and writes into those fields.
        this.context = context;
        this.source = source;
        load();
    }

    /**
     * Builds the per-day, per-week and per-month rows for pieces mode, in that order. Each value
     * string is run through ValueFormatter.formatInputValue and each row has an empty unit, since
     * the results are counts.
     */
    private ArrayList<OutputItem> buildPieceRows(String piecesPerDay, String piecesPerWeek, String
            piecesPerMonth) {
        ArrayList<OutputItem> data = new ArrayList<>();
        OutputItem item = new OutputItem(context.getResources().getString(R.string
                .moulding_piecesPerDay), ValueFormatter.formatInputValue(
                context, piecesPerDay), "");
        data.add(item);
        item = new OutputItem(context.getResources().getString(R.string.moulding_piecesPerWeek),
                ValueFormatter.formatInputValue(context, piecesPerWeek), "");
        data.add(item);
        item = new OutputItem(context.getResources().getString(R.string.moulding_piecesPerMonth),
                ValueFormatter
                .formatInputValue(context, piecesPerMonth), "");
        data.add(item);
        return data;
    }

    /**
     * Copies the stored strings into the text fields as they were saved, without reparsing;
     * saveInput writes the same eight fields, so the two methods must stay in step.
     */
    private void applySavedInput(VolumeSettings vs) {
        partLength.set(vs.getPartLength());
        gapBetweenParts.set(vs.getGap());
        workingHoursPerShift.set(vs.getWorkingHours());
        feedingSpeed.set(vs.getFeedingSpeed());
        shiftsPerDay.set(vs.getShiftsPerDay());
        daysPerWeek.set(vs.getDaysPerWeek());
        daysPerMonth.set(vs.getDaysPerMonth());
        machineUtilization.set(vs.getMachineUtilization());
    }

    /**
     * Builds the day, week and month length rows. In SI the meter labels are used with unit "m",
     * otherwise the feet labels with "ft"; the parameter names say feet in both cases.
     */
    private ArrayList<OutputItem> buildLinearRows(String linearFeetPerDay, String
            linearFeetPerWeek, String linearFeetPerMonth) {
        ArrayList<OutputItem> data = new ArrayList<>();
        OutputItem item;
        if (unitSystemSi.get()) {
            item = new OutputItem(context.getResources().getString(R.string
                    .moulding_linearMeterPerDay),
                    ValueFormatter
                    .formatInputValue(context, linearFeetPerDay), unitSystemSi.get() ? "m" : "ft");
            data.add(item);
            item = new OutputItem(context.getResources().getString(R.string
                    .moulding_linearMeterPerWeek),
                    ValueFormatter.formatInputValue(context, linearFeetPerWeek), unitSystemSi.get() ? "m" : "ft");
            data.add(item);
            // The month row is created here but added after the if/else, so each branch yields
            // exactly three rows.
            item = new OutputItem(context.getResources().getString(R.string
                    .moulding_linearMeterPerMonth), ValueFormatter
                    .formatInputValue(context, linearFeetPerMonth), unitSystemSi.get() ? "m" : "ft");
        } else {
            item = new OutputItem(context.getResources().getString(R.string
                    .moulding_linearFeetPerDay),
                    ValueFormatter
                    .formatInputValue(context, linearFeetPerDay), unitSystemSi.get() ? "m" : "ft");
            data.add(item);
            item = new OutputItem(context.getResources().getString(R.string
                    .moulding_linearFeetPerWeek),
                    ValueFormatter.formatInputValue(context, linearFeetPerWeek), unitSystemSi.get() ? "m" : "ft");
            data.add(item);
            item = new OutputItem(context.getResources().getString(R.string
                    .moulding_linearFeetPerMonth), ValueFormatter
                    .formatInputValue(context, linearFeetPerMonth), unitSystemSi.get() ? "m" : "ft");
        }
        data.add(item);
        return data;
    }

    /**
     * Default text for SI mode, used by load when no entry exists for the current key and by
     * onReset. The summary labels give lengths in mm and speed in m/min.
     */
    private void setSiDefaults() {
        partLength.set("1000");
        gapBetweenParts.set("500");
        workingHoursPerShift.set("8");
        feedingSpeed.set("10");
        shiftsPerDay.set("1");
        daysPerWeek.set("5");
        daysPerMonth.set("20");
        machineUtilization.set("80");
    }

    /**
     * Imperial defaults: only part length, gap and feeding speed differ from the SI set; hours,
     * shifts, days and utilization are the same.
     */
    private void setImperialDefaults() {
        partLength.set("40");
        gapBetweenParts.set("4");
        workingHoursPerShift.set("8");
        feedingSpeed.set("40");
        shiftsPerDay.set("1");
        daysPerWeek.set("5");
        daysPerMonth.set("20");
        machineUtilization.set("80");
    }

    /**
     * Formats every parsed Number back into its text field with the locale number format. All
     * eight Numbers are read, so each watcher must have parsed a value first.
     */
    private void syncFieldsFromValues() {
        partLength.set(ValueFormatter.getNumberFormat(context).format(partLengthValue));
        gapBetweenParts.set(ValueFormatter.getNumberFormat(context).format(gapValue));
        feedingSpeed.set(ValueFormatter.getNumberFormat(context).format(feedingSpeedValue));
        workingHoursPerShift.set(ValueFormatter.getNumberFormat(context).format(hoursPerShiftValue));
        shiftsPerDay.set(ValueFormatter.getNumberFormat(context).format(shiftsPerDayValue));
        daysPerWeek.set(ValueFormatter.getNumberFormat(context).format(daysPerWeekValue));
        daysPerMonth.set(ValueFormatter.getNumberFormat(context).format(daysPerMonthValue));
        machineUtilization.set(ValueFormatter.getNumberFormat(context).format(utilizationValue));
    }

    /**
     * Saves the current text of all eight fields under one of four keys built from mode and unit
     * system, the same keys load reads. If Reservoir throws an IOException it is logged and
     * nothing is saved.
     */
    private void saveInput() {
        try {
            VolumeSettings volumeSettings = new VolumeSettings();
            volumeSettings.setPartLength(partLength.get());
            volumeSettings.setGap(gapBetweenParts.get());
            volumeSettings.setFeedingSpeed(feedingSpeed.get());
            volumeSettings.setWorkingHours(workingHoursPerShift.get());
            volumeSettings.setShiftsPerDay(shiftsPerDay.get());
            volumeSettings.setDaysPerWeek(daysPerWeek.get());
            volumeSettings.setDaysPerMonth(daysPerMonth.get());
            volumeSettings.setMachineUtilization(machineUtilization.get());

            String key;
            // Key choice: pieces mode uses "pieces_si" or "pieces_imperial", any other source uses
            // "linear_feet_si" or "linear_feet_imperial"; SI and imperial input are stored apart
            // because their defaults and ranges differ.
            if (source.equalsIgnoreCase("from_pieces_fragment")) {
                if (unitSystemSi.get()) {
                    key = "pieces_si";
                } else {
                    key = "pieces_imperial";
                }
            } else {
                if (unitSystemSi.get()) {
                    key = "linear_feet_si";
                } else {
                    key = "linear_feet_imperial";
                }
            }

            // Reservoir.put replaces any earlier entry under this key, so each mode and unit pair
            // keeps only its latest input.
            Reservoir.put(key, volumeSettings);

        } catch (IOException e) {
            Log.d("Reservoir Exception", e.getMessage());
        }
    }

    /**
     * Builds the eight input rows shown with the result: part length, gap, feeding speed, working
     * hours, shifts, days per week, days per month and utilization. The first three labels add a
     * notation string, units follow the unit system, and values come from the text fields, which
     * onCalculate has just rewritten from the parsed numbers.
     */
    private ArrayList<InputItem> buildInputSummary() {
        ArrayList<InputItem> data = new ArrayList<>();
        String partLengthString =
                context.getResources().getString(R.string.moulding_averagePartLength);
        partLengthString += " " + context.getResources().getString(R.string
                .moulding_notationAveragePartLength);
        String partLengthValueString = ValueFormatter.formatInputValue(context, partLength.get());
        String partLengthUnit = unitSystemSi.get() ? "mm" : "in";
        InputItem item = new InputItem(partLengthString, partLengthValueString, partLengthUnit);
        data.add(item);
        String gapString = context.getResources().getString(R.string.moulding_averageGapBetweenParts);
        gapString += " " + context.getResources().getString(R.string
                .moulding_notationAverageGapBetweenParts);
        String gapValueString = ValueFormatter.formatInputValue(context, gapBetweenParts.get());
        String gapUnit = unitSystemSi.get() ? "mm" : "in";
        item = new InputItem(gapString, gapValueString, gapUnit);
        data.add(item);
        String feedingSpeedString = context.getResources().getString(R.string.moulding_feedingSpeed);
        feedingSpeedString += " " + context.getResources().getString(R.string
                .moulding_notationFeedingSpeed);
        String feedingSpeedValueString = ValueFormatter.formatInputValue(context, feedingSpeed.get());
        String feedingSpeedUnit = unitSystemSi.get() ? "m/min" : "ft/min";
        item = new InputItem(feedingSpeedString, feedingSpeedValueString, feedingSpeedUnit);
        data.add(item);
        String workingHoursString = context.getResources().getString(R.string
                .moulding_workingHoursPerShift);
        String workingHoursValueString = ValueFormatter.formatInputValue(context, workingHoursPerShift.get());
        String workingHoursUnit = "h";
        item = new InputItem(workingHoursString, workingHoursValueString, workingHoursUnit);
        data.add(item);
        String shiftsString = context.getResources().getString(R.string.moulding_shiftsPerDay);
        String shiftsValueString = ValueFormatter.formatInputValue(context, shiftsPerDay.get());
        item = new InputItem(shiftsString, shiftsValueString, "");
        data.add(item);
        String daysPerWeekString = context.getResources().getString(R.string.moulding_daysPerWeek);
        String daysPerWeekValueString = ValueFormatter.formatInputValue(context, daysPerWeek.get());
        item = new InputItem(daysPerWeekString, daysPerWeekValueString, "");
        data.add(item);
        String daysPerMonthString = context.getResources().getString(R.string.moulding_daysPerMonth);
        String daysPerMonthValueString = ValueFormatter.formatInputValue(context, daysPerMonth.get());
        item = new InputItem(daysPerMonthString, daysPerMonthValueString, "");
        data.add(item);
        String machineUtilizationString = context.getResources().getString(R.string.moulding_machineUtilization);
        String machineUtilizationValueString = ValueFormatter.formatInputValue(context, machineUtilization.get());
        String machineUtilizationUnit = "%";
        item = new InputItem(machineUtilizationString, machineUtilizationValueString,
                machineUtilizationUnit);
        data.add(item);
        return data;
    }

    // Restores the stored input for the current mode and unit system, or falls back to the defaults.
    public void load() {
        // Only when the key for the current mode and unit system is absent are the defaults of
        // that unit system used. An IOException from Reservoir is logged and leaves the text
        // fields unset, as created by the constructor.
        try {
            if (source.equalsIgnoreCase("from_pieces_fragment")) {
                if (unitSystemSi.get()) {
                    if (Reservoir.contains("pieces_si")) {
                        applySavedInput(Reservoir.get("pieces_si", VolumeSettings.class));
                    } else {
                        setSiDefaults();
                    }
                } else {
                    if (Reservoir.contains("pieces_imperial")) {
                        applySavedInput(Reservoir.get("pieces_imperial", VolumeSettings.class));
                    } else {
                        setImperialDefaults();
                    }
                }
            } else {
                if (unitSystemSi.get()) {
                    if (Reservoir.contains("linear_feet_si")) {
                        applySavedInput(Reservoir.get("linear_feet_si", VolumeSettings.class));
                    } else {
                        setSiDefaults();
                    }
                } else {
                    if (Reservoir.contains("linear_feet_imperial")) {
                        applySavedInput(Reservoir.get("linear_feet_imperial", VolumeSettings.class));
                    } else {
                        setImperialDefaults();
                    }
                }
            }

        } catch (IOException e) {
            Log.d("Reservoir Exception", e.getMessage());
        }
    }

    /**
     * Click handler that starts a calculation. It runs only while calculateEnabled is true, then
     * disables it until the delayed reset below.
     */
    public void onCalculate(View view) {
        // Checking and clearing the flag before any work means a second tap within the delay
        // returns at once, so a quick double tap starts OutputActivity once.
        if (!calculateEnabled.get()) return;
        calculateEnabled.set(false);
        // Rewrites the text fields from the locale-parsed numbers, in the same locale format, so
        // they show and store what the calculation below uses. For example, "1,5" typed in a comma
        // locale is parsed to 1.5 and written back as "1,5". This must run before `saveInput()`.
        syncFieldsFromValues();
        // Saving after the sync stores the locale-formatted text of the numbers the calculators
        // use below.
        saveInput();
        Intent intent = new Intent(context, OutputActivity.class);
        Bundle extras = new Bundle();
        String title;
        // Pieces mode: ExhaustRateCalculator gets speed, utilization, hours per shift, shifts per
        // day, part length and gap, plus days per week or per month for the longer periods; the
        // three results go through buildPieceRows.
        if (source.equalsIgnoreCase("from_pieces_fragment")) {
            extras.putParcelableArrayList("output_data", buildPieceRows(ExhaustRateCalculator.perDay(unitSystemSi
                            .get(),
                    feedingSpeedValue.doubleValue(), utilizationValue.doubleValue(),
                    hoursPerShiftValue.doubleValue(), shiftsPerDayValue.doubleValue(),
                    partLengthValue.doubleValue(), gapValue.doubleValue()),
                    ExhaustRateCalculator.perWeek(unitSystemSi.get(), feedingSpeedValue.doubleValue(),
                            utilizationValue.doubleValue(), hoursPerShiftValue.doubleValue(),
                            daysPerWeekValue.doubleValue(), shiftsPerDayValue.doubleValue(),
                            partLengthValue.doubleValue(), gapValue.doubleValue()
                    ),
                    ExhaustRateCalculator.perMonth(unitSystemSi.get(), feedingSpeedValue.doubleValue(),
                            utilizationValue.doubleValue(), hoursPerShiftValue.doubleValue(),
                            daysPerMonthValue.doubleValue(), shiftsPerDayValue.doubleValue(),
                            partLengthValue.doubleValue(), gapValue.doubleValue()
                    )
            ));
            title = context.getResources().getString(R.string.moulding_outputPieces);
        } else {
            // Linear mode passes the same arguments in the same order to
            // ProductionOutputCalculator, and the results go through buildLinearRows with
            // unit-dependent labels.
            extras.putParcelableArrayList("output_data", buildLinearRows(ProductionOutputCalculator.perDay(
                    unitSystemSi.get(), feedingSpeedValue.doubleValue(), utilizationValue.doubleValue(),
                    hoursPerShiftValue.doubleValue(), shiftsPerDayValue.doubleValue(),
                    partLengthValue.doubleValue(), gapValue.doubleValue()),
                    ProductionOutputCalculator.perWeek(unitSystemSi.get(), feedingSpeedValue.doubleValue(),
                            utilizationValue.doubleValue(), hoursPerShiftValue.doubleValue(),
                            daysPerWeekValue.doubleValue(), shiftsPerDayValue.doubleValue(),
                            partLengthValue.doubleValue(), gapValue.doubleValue()
                    ),
                    ProductionOutputCalculator.perMonth(unitSystemSi.get(), feedingSpeedValue.doubleValue(),
                            utilizationValue.doubleValue(), hoursPerShiftValue.doubleValue(),
                            daysPerMonthValue.doubleValue(), shiftsPerDayValue.doubleValue(),
                            partLengthValue.doubleValue(), gapValue.doubleValue()
                    )
            ));
            title = context.getResources().getString(R.string.moulding_outputLinearFeet);
        }
        // OutputActivity receives four extras: output_data, output_title, toolbar_title and
        // input_data. Only the output rows and output title depend on the mode; the toolbar title
        // is shared.
        extras.putString("output_title", title);
        extras.putString("toolbar_title", context.getResources().getString(R.string
                .moulding_productionVolume));
        // Built after syncFieldsFromValues, so the summary shows the values the calculators used
        // rather than the raw typed text.
        extras.putParcelableArrayList("input_data", buildInputSummary());
        intent.putExtras(extras);
        context.startActivity(intent);
        // Calculation becomes available again after one second.
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The Handler was created on the thread that called onCalculate and posts to its
                // looper, so this re-enabling happens on that thread one second later.
                calculateEnabled.set(true);
            }
        }, 1000);
    }

    /**
     * Puts the form back to the defaults of the current unit system. Reservoir is not touched, so
     * the stored input stays until the next calculation saves over it.
     */
    public void onReset(View view) {
        syncFieldsFromValues();

        if (unitSystemSi.get()) {
            setSiDefaults();
        } else {
            setImperialDefaults();
        }
    }

    /**
     * Watcher for part length. Every watcher in this class follows the same steps: empty text or a
     * lone "." or "," sets the flag false without parsing; otherwise the text is parsed with the
     * locale NumberFormat, the result is stored, and the flag is set from a range check.
     */
    public TextWatcher partLengthWatcher() {
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // These three strings are handled here because parsing them would throw, and a
                    // thrown ParseException leaves the flag as it was; with this check, clearing
                    // the field marks it invalid.
                    if (String.valueOf(s).equals("") || String.valueOf(s).equals(".") ||
                            String.valueOf(s).equals(",")) {
                        partLengthValid.set(false);
                    } else {
                        // NumberFormat.parse reads from the start and may stop early, so "12abc"
                        // gives 12. Text it cannot parse from the start throws, and the catch
                        // below then leaves both the Number and the flag unchanged.
                        partLengthValue = ValueFormatter.getNumberFormat(context).parse(String.valueOf(s));
                        // The Number is passed as its toString form, so a Double parsed from "1,5"
                        // in a comma locale reaches RangeChecker as "1.5", and a Long from "1000"
                        // as "1000". SI bounds are 10.0 and 100000.0, imperial 0.39 and 3937.01;
                        // for example 5 in SI sets the flag false.
                        if (RangeChecker.isInRange(partLengthValue.toString(), Double.parseDouble
                                        (unitSystemSi.get() ? "10.0" : "0.39"),
                                Double.parseDouble(unitSystemSi.get() ? "100000.0" : "3937.01"))) {
                            partLengthValid.set(true);
                        } else {
                            partLengthValid.set(false);
                        }
                    }
                } catch (ParseException e) {
                    // On a parse failure the flag and the stored Number keep their previous state.
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Watcher for the gap between parts; same steps as partLengthWatcher, with its own bounds.
     */
    public TextWatcher gapWatcher() {
        return new  SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (String.valueOf(s).equals("") || String.valueOf(s).equals(".") ||
                            String.valueOf(s).equals(",")) {
                        gapValid.set(false);
                    } else {
                        gapValue = ValueFormatter.getNumberFormat(context).parse(String.valueOf(s));
                        // Gap bounds are 10.0 and 99000.0 in SI, 0.03 and 3897.64 in imperial; for
                        // example 4 in imperial lies between them and sets the flag true.
                        if (RangeChecker.isInRange(gapValue.toString(), Double.parseDouble
                                        (unitSystemSi.get() ? "10.0" : "0.03"),
                                Double.parseDouble(unitSystemSi.get() ? "99000.0" : "3897.64"))) {
                            gapValid.set(true);
                        } else {
                            gapValid.set(false);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Watcher for working hours per shift; same steps as partLengthWatcher.
     */
    public TextWatcher hoursPerShiftWatcher() {
        return new  SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (String.valueOf(s).equals("") || String.valueOf(s).equals(".") ||
                            String.valueOf(s).equals(",")) {
                        hoursValid.set(false);
                    } else {
                        hoursPerShiftValue = ValueFormatter.getNumberFormat(context).parse(String.valueOf(s));
                        // Hours use the same bounds, 0.01 and 24.0, in both unit systems; for
                        // example 30 sets the flag false.
                        if (RangeChecker.isInRange(hoursPerShiftValue.toString(), Double
                                        .parseDouble("0.01"),
                                Double.parseDouble("24.0"))) {
                            hoursValid.set(true);
                        } else {
                            hoursValid.set(false);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Watcher for feeding speed; same steps as partLengthWatcher.
     */
    public TextWatcher feedingSpeedWatcher() {
        return new  SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (String.valueOf(s).equals("") || String.valueOf(s).equals(".") ||
                            String.valueOf(s).equals(",")) {
                        feedingSpeedValid.set(false);
                    } else {
                        feedingSpeedValue = ValueFormatter.getNumberFormat(context).parse(String.valueOf(s));
                        // Speed bounds are 1.0 and 9999.0 in SI, 3.0 and 32805.0 in imperial, so 2
                        // is out of range only in imperial.
                        if (RangeChecker.isInRange(feedingSpeedValue.toString(), Double.parseDouble
                                        (unitSystemSi.get() ? "1.0" : "3.0"),
                                Double.parseDouble(unitSystemSi.get() ? "9999.0" : "32805.0"))) {
                            feedingSpeedValid.set(true);
                        } else {
                            feedingSpeedValid.set(false);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Watcher for shifts per day; same steps as partLengthWatcher.
     */
    public TextWatcher shiftsPerDayWatcher() {
        return new  SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (String.valueOf(s).equals("") || String.valueOf(s).equals(".") ||
                            String.valueOf(s).equals(",")) {
                        shiftsValid.set(false);
                    } else {
                        shiftsPerDayValue = ValueFormatter.getNumberFormat(context).parse(String.valueOf(s));
                        // Bounds 1.0 and 10.0 in both unit systems. Parsing does not reject
                        // fractions, so "1,5" in a comma locale is stored as 1.5 and checked
                        // against these bounds like any other value.
                        if (RangeChecker.isInRange(shiftsPerDayValue.toString(), Double.parseDouble
                                        ("1.0"),
                                Double.parseDouble("10.0"))) {
                            shiftsValid.set(true);
                        } else {
                            shiftsValid.set(false);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Watcher for days per week; same steps as partLengthWatcher.
     */
    public TextWatcher daysPerWeekWatcher() {
        return new  SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (String.valueOf(s).equals("") || String.valueOf(s).equals(".") ||
                            String.valueOf(s).equals(",")) {
                        daysPerWeekValid.set(false);
                    } else {
                        daysPerWeekValue = ValueFormatter.getNumberFormat(context).parse(String.valueOf(s));
                        // Bounds 1.0 and 7.0 in both unit systems; for example 8 sets the flag
                        // false.
                        if (RangeChecker.isInRange(daysPerWeekValue.toString(), Double.parseDouble
                                        ("1.0"),
                                Double.parseDouble("7.0"))) {
                            daysPerWeekValid.set(true);
                        } else {
                            daysPerWeekValid.set(false);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Watcher for days per month; same steps as partLengthWatcher.
     */
    public TextWatcher daysPerMonthWatcher() {
        return new  SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (String.valueOf(s).equals("") || String.valueOf(s).equals(".") ||
                            String.valueOf(s).equals(",")) {
                        daysPerMonthValid.set(false);
                    } else {
                        daysPerMonthValue = ValueFormatter.getNumberFormat(context).parse(String.valueOf(s));
                        // Bounds 1.0 and 31.0 in both unit systems; for example 20, the default,
                        // lies between them.
                        if (RangeChecker.isInRange(daysPerMonthValue.toString(), Double
                                        .parseDouble("1.0"),
                                Double.parseDouble("31.0"))) {
                            daysPerMonthValid.set(true);
                        } else {
                            daysPerMonthValid.set(false);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Watcher for machine utilization in percent; same steps as partLengthWatcher.
     */
    public TextWatcher utilizationWatcher() {
        return new  SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (String.valueOf(s).equals("") || String.valueOf(s).equals(".") ||
                            String.valueOf(s).equals(",")) {
                        utilizationValid.set(false);
                    } else {
                        utilizationValue = ValueFormatter.getNumberFormat(context).parse(String.valueOf(s));
                        // Bounds 0.00 and 100.0 in both unit systems; unlike the other fields the
                        // lower bound is zero, and for example 120 sets the flag false.
                        if (RangeChecker.isInRange(utilizationValue.toString(), Double.parseDouble
                                        ("0.00"),
                                Double.parseDouble("100.0"))) {
                            utilizationValid.set(true);
                        } else {
                            utilizationValid.set(false);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        };
    }

}
