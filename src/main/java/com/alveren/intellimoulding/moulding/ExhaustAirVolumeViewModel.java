/*
 * Holds the state of the exhaust air volume form: three input texts bound to the view, their
 * parsed numbers, validity flags, and the SI or imperial choice read from preferences. On
 * construction it fills the inputs from the cache entry for the current unit system, or from fixed
 * defaults when there is none; the Reservoir cache must already be set up, as MouldingApplication
 * does in onCreate. Text watchers parse each edit into the matching number and set its validity
 * flag. The calculate action writes the numbers back as text, saves them, computes the volumes per
 * minute, hour and shift, and starts OutputActivity with both inputs and results.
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
import com.alveren.intellimoulding.data.model.ExhaustAirVolumeData;
import com.alveren.intellimoulding.moulding.model.InputItem;
import com.alveren.intellimoulding.moulding.model.OutputItem;
import com.alveren.intellimoulding.util.RangeChecker;
import com.alveren.intellimoulding.util.ValueFormatter;
import com.alveren.intellimoulding.weight.CylinderWeightCalculator;
import com.alveren.intellimoulding.view.activity.EnlargedImageActivity;
import com.alveren.intellimoulding.view.activity.OutputActivity;
import com.alveren.intellimoulding.view.widgets.SimpleTextWatcher;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;

/**
 * Every single business logic related to Exhaust Air Volume unit module is
 * handled by this class.
 */

public class ExhaustAirVolumeViewModel {
    /**
     * Read once at construction from the preference SI_unit_selected, defaulting to SI. It chooses
     * the cache key, defaults, valid ranges and unit labels used throughout this class.
     */
    public ObservableBoolean siUnitSelected = new ObservableBoolean(Prefs.getBoolean("SI_unit_selected", true));
    public ObservableBoolean ductDiameterValid = new ObservableBoolean(true);
    public ObservableBoolean ductCountValid = new ObservableBoolean(true);
    public ObservableBoolean airSpeedValid = new ObservableBoolean(true);
    /**
     * Guards onCalculateClick against repeated taps; it is cleared when a calculation starts and
     * set again one second later.
     */
    public ObservableBoolean calculateEnabled = new ObservableBoolean(true);
    public ObservableField<String> ductDiameterText = new ObservableField<>();
    public ObservableField<String> ductCountText = new ObservableField<>();
    public ObservableField<String> airSpeedText = new ObservableField<>();
    private Context context;
    /**
     * Parsed counterparts of the three texts; the calculation reads these rather than the texts.
     * Each one holds whichever default, cached value or edit was parsed last.
     */
    private Number ductDiameterValue, ductCountValue, airSpeedValue;

    public ExhaustAirVolumeViewModel(Context context) {
        this.context = context;
        loadSavedValues();
    }

    public void loadSavedValues() {
        // The two branches differ only in the cache key, exhaust_air_volume_si or
        // exhaust_air_volume_imperial, and in which defaults apply when that key is absent.
        try {
            if (siUnitSelected.get()) {
                if (!Reservoir.contains("exhaust_air_volume_si")) {
                    applySiDefaults();
                    return;
                }
                ExhaustAirVolumeData exhaustAirVolumeData;
                exhaustAirVolumeData = Reservoir.get("exhaust_air_volume_si", ExhaustAirVolumeData.class);
                ductDiameterText.set(exhaustAirVolumeData.getDuctDiameter());
                ductCountText.set(exhaustAirVolumeData.getDuctCount());
                airSpeedText.set(exhaustAirVolumeData.getAirSpeed());

                // The texts are set before parsing, so a stored text that fails to parse is still
                // shown. The exception is printed, and any number not yet assigned keeps its
                // earlier value.
                try {
                    ductDiameterValue = ValueFormatter.getNumberFormat(context).parse(exhaustAirVolumeData.getDuctDiameter());
                    ductCountValue = ValueFormatter.getNumberFormat(context).parse(exhaustAirVolumeData.getDuctCount());
                    airSpeedValue = ValueFormatter.getNumberFormat(context).parse(exhaustAirVolumeData.getAirSpeed());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else {
                if (!Reservoir.contains("exhaust_air_volume_imperial")) {
                    applyImperialDefaults();
                    return;
                }
                ExhaustAirVolumeData exhaustAirVolumeData;
                exhaustAirVolumeData = Reservoir.get("exhaust_air_volume_imperial", ExhaustAirVolumeData.class);
                ductDiameterText.set(exhaustAirVolumeData.getDuctDiameter());
                ductCountText.set(exhaustAirVolumeData.getDuctCount());
                airSpeedText.set(exhaustAirVolumeData.getAirSpeed());

                try {
                    ductDiameterValue = ValueFormatter.getNumberFormat(context).parse(exhaustAirVolumeData.getDuctDiameter());
                    ductCountValue = ValueFormatter.getNumberFormat(context).parse(exhaustAirVolumeData.getDuctCount());
                    airSpeedValue = ValueFormatter.getNumberFormat(context).parse(exhaustAirVolumeData.getAirSpeed());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        } catch (IOException e) {
            // A cache read failure is logged and leaves texts and numbers as they were.
            Log.d("Reservoir Exception", e.getMessage());
        }
    }

    public void saveValues() {
        try {
            // Only the texts are stored, under the key of the current unit system. SI and imperial
            // inputs are therefore remembered separately and reparsed on load.
            ExhaustAirVolumeData exhaustAirVolumeData = new ExhaustAirVolumeData();
            exhaustAirVolumeData.setDuctDiameter(ductDiameterText.get());
            exhaustAirVolumeData.setDuctCount(ductCountText.get());
            exhaustAirVolumeData.setAirSpeed(airSpeedText.get());
            Reservoir.put(siUnitSelected.get() ? "exhaust_air_volume_si" : "exhaust_air_volume_imperial", exhaustAirVolumeData);
        } catch (IOException e) {
            Log.d("Reservoir Exception", e.getMessage());
        }
    }

    /**
     * Defaults go through the locale-aware format so the numeric fields match what a user typing
     * would produce. They are whole numbers, so they read the same in every locale.
     */
    private void applySiDefaults() {
        ductDiameterText.set("125");
        ductCountText.set("6");
        airSpeedText.set("30");


        try {
            ductDiameterValue = ValueFormatter.getNumberFormat(context).parse("125");
            ductCountValue = ValueFormatter.getNumberFormat(context).parse("6");
            airSpeedValue = ValueFormatter.getNumberFormat(context).parse("30");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Imperial counterparts of the SI defaults, parsed the same way so that texts and numbers stay
     * in step.
     */
    private void applyImperialDefaults() {
        ductDiameterText.set("6");
        ductCountText.set("6");
        airSpeedText.set("4000");

        try {
            ductDiameterValue = ValueFormatter.getNumberFormat(context).parse("6");
            ductCountValue = ValueFormatter.getNumberFormat(context).parse("6");
            airSpeedValue = ValueFormatter.getNumberFormat(context).parse("4000");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats the parsed numbers back into the three texts, so whatever the user typed is replaced
     * by the formatter's rendering of the number it parsed to.
     */
    private void updateTextFromValues() {
        ductDiameterText.set(ValueFormatter.getNumberFormat(context).format(ductDiameterValue));
        ductCountText.set(ValueFormatter.getNumberFormat(context).format(ductCountValue));
        airSpeedText.set(ValueFormatter.getNumberFormat(context).format(airSpeedValue));
    }

    public void openEnlargedImage(View view) {
        Intent intent = new Intent(context, EnlargedImageActivity.class);
        intent.putExtra("enlarged_cutter_mark_img", R.drawable.exhaust_air_volume_enlarged);
        context.startActivity(intent);
    }

    public TextWatcher ductDiameterWatcher() {
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Empty text or a lone point or comma is marked invalid without parsing, and
                    // the last parsed number is kept.
                    if (String.valueOf(s).equals("") || String.valueOf(s).equals(".") || String.valueOf(s).equals(",")) {
                        ductDiameterValid.set(false);
                    } else {
                        // The number is stored even when it is out of range, so a later
                        // calculation uses the latest parsed value. A parse failure leaves both
                        // the number and the flag unchanged.
                        ductDiameterValue = ValueFormatter.getNumberFormat(context).parse(String.valueOf(s));
                        // The bounds depend on the unit system: 1 to 99999 mm in SI and 0.04 to
                        // 393.66 in for imperial. Example: in imperial, typing 400 parses to 400,
                        // which is above 393.66, so the diameter is marked invalid.
                        if (RangeChecker.isInRange(ductDiameterValue.toString(),
                                Double.parseDouble(siUnitSelected.get() ? "1.0" : "0.04"),
                                Double.parseDouble(siUnitSelected.get() ? "99999.0" : "393.66")))
                            ductDiameterValid.set(true);
                        else
                            ductDiameterValid.set(false);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public TextWatcher ductCountWatcher() {
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (String.valueOf(s).equals("") || String.valueOf(s).equals(".") || String.valueOf(s).equals(",")) {
                        ductCountValid.set(false);
                    } else {
                        ductCountValue = ValueFormatter.getNumberFormat(context).parse(String.valueOf(s));
                        // The count range is 1 to 99 in both systems. Any exception from parsing
                        // or the range check is printed and leaves the flag unchanged.
                        if (RangeChecker.isInRange(ductCountValue.toString(),
                                Double.parseDouble("1.0"),
                                Double.parseDouble("99.0")))
                            ductCountValid.set(true);
                        else
                            ductCountValid.set(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public TextWatcher airSpeedWatcher() {
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (String.valueOf(s).equals("") || String.valueOf(s).equals(".") || String.valueOf(s).equals(",")) {
                        airSpeedValid.set(false);
                    } else {
                        airSpeedValue = ValueFormatter.getNumberFormat(context).parse(String.valueOf(s));
                        // Air speed bounds are 0.1 to 99999 m/s in SI and 0.019 to 19684843 ft/min
                        // in imperial, matching the unit labels used for this input.
                        if (RangeChecker.isInRange(airSpeedValue.toString(),
                                Double.parseDouble(siUnitSelected.get() ? "0.1" : "0.019"),
                                Double.parseDouble(siUnitSelected.get() ? "99999.0" : "19684843.0")))
                            airSpeedValid.set(true);
                        else
                            airSpeedValid.set(false);

                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public void onResetClick(View view) {
        // The defaults are applied after the current numbers are written back, so texts and
        // numbers both end at the defaults for the current unit system. Nothing is saved until the
        // next calculation.
        updateTextFromValues();
        if (siUnitSelected.get())
            applySiDefaults();
        else
            applyImperialDefaults();
    }

    private ArrayList<InputItem> buildInputItems() {
        ArrayList<InputItem> inputItems = new ArrayList<>();
        // Input items are listed in the order diameter, count, air speed. Each label joins the
        // name and its notation with a space, and the unit follows the current system, with pieces
        // used for the count.
        inputItems.add(new InputItem(
                context.getResources().getString(R.string.moulding_exhaustDuctDiameter) + " " + context.getResources().getString(R.string.moulding_notationExhaustDuctDiameter),
                ValueFormatter.formatInputValue(context, ductDiameterText.get()),
                siUnitSelected.get() ? "mm" : "in"));

        inputItems.add(new InputItem(
                context.getResources().getString(R.string.moulding_numberOfExhaustDucts),
                ValueFormatter.formatInputValue(context, ductCountText.get()),
                context.getResources().getString(R.string.moulding_unitPieces)));

        inputItems.add(new InputItem(
                context.getResources().getString(R.string.moulding_exhaustAirSpeed) + " " + context.getResources().getString(R.string.moulding_notationExhaustAirSpeed),
                ValueFormatter.formatInputValue(context, airSpeedText.get()),
                siUnitSelected.get() ? "m/s" : "ft/min"));
        return inputItems;
    }

    private ArrayList<OutputItem> buildOutputItems(String exhaustVolumePerMinute, String exhaustVolumePerHour, String exhaustVolumePerShift) {
        ArrayList<OutputItem> outputItems = new ArrayList<>();

        // Results are listed in the order minute, hour, shift, each paired with the unit string of
        // the current system.
        outputItems.add(new OutputItem(
                context.getResources().getString(R.string.moulding_exhaustVolumePerMinute),
                ValueFormatter.formatInputValue(context, exhaustVolumePerMinute),
                siUnitSelected.get() ? context.getResources().getString(R.string.moulding_exhaustSIUnitPerMinute) : context.getResources().getString(R.string.moulding_exhaustImperialUnitPerMinute)));

        outputItems.add(new OutputItem(
                context.getResources().getString(R.string.moulding_exhaustVolumePerHour),
                ValueFormatter.formatInputValue(context, exhaustVolumePerHour),
                siUnitSelected.get() ? context.getResources().getString(R.string.moulding_exhaustSIUnitPerHour) : context.getResources().getString(R.string.moulding_exhaustImperialUnitPerHour)));

        outputItems.add(new OutputItem(
                context.getResources().getString(R.string.moulding_exhaustVolumePerShift),
                ValueFormatter.formatInputValue(context, exhaustVolumePerShift),
                siUnitSelected.get() ? context.getResources().getString(R.string.moulding_exhaustSIUnitPerShift) : context.getResources().getString(R.string.moulding_exhaustImperialUnitPerShift)));

        return outputItems;
    }

    public void onCalculateClick(View view) {
        // A second tap within the one-second lockout returns here without opening another output
        // screen.
        if (!calculateEnabled.get()) {
            return;
        }
        calculateEnabled.set(false);
        // Writing the numbers back first means the saved texts are the formatted forms of exactly
        // the numbers used in the calculation.
        updateTextFromValues();
        saveValues();

        // The parsed values are used, as the texts are in the locale's format.
        String exhaustVolumePerMinute = CylinderWeightCalculator.calculatePerMinute(
                siUnitSelected.get(),
                ductDiameterValue.doubleValue(),
                ductCountValue.doubleValue(),
                airSpeedValue.doubleValue());

        String exhaustVolumePerHour = CylinderWeightCalculator.calculatePerHour(
                siUnitSelected.get(),
                ductDiameterValue.doubleValue(),
                ductCountValue.doubleValue(),
                airSpeedValue.doubleValue());

        // The per-shift figure is derived from the per-hour string, so that string must be in a
        // form Double.valueOf accepts.
        String exhaustVolumePerShift = CylinderWeightCalculator.calculatePerShift(
                Double.valueOf(exhaustVolumePerHour));


        Intent intent = new Intent(context, OutputActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("output_data",
                buildOutputItems(exhaustVolumePerMinute, exhaustVolumePerHour, exhaustVolumePerShift));
        bundle.putParcelableArrayList("input_data", buildInputItems());
        bundle.putString("output_title", context.getResources().getString(R.string.moulding_outputExhaustAirVolume));
        bundle.putString("toolbar_title", context.getResources().getString(R.string.moulding_exhaustAirVolume));
        intent.putExtras(bundle);
        context.startActivity(intent);

        // re-enable the calculate action after a short delay to block double taps
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This runs on the looper of the thread that created the Handler, 1000 ms after
                // the calculation, and reopens onCalculateClick.
                calculateEnabled.set(true);
            }
        }, 1000);
    }
}
