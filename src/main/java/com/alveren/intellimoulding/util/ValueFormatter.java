/*
 * Builds the units reference popup and offers small formatting helpers for the moulding screens.
 * createUnitPopup inflates the popup layout, sets up its RecyclerView and fills it with the rows
 * from createUnitList. isBold picks out rows by the SI and imperial label strings that those rows
 * carry. getNumberFormat returns a formatter for the device locale read by getLocale, and the
 * other format methods hand the value back unchanged.
 */
package com.alveren.intellimoulding.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alveren.intellimoulding.R;
import com.alveren.intellimoulding.data.model.MouldingSummary;
import com.alveren.intellimoulding.view.adapter.UnitsAdapter;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class ValueFormatter {

    /**
     * Returns a new popup on each call without showing it; the caller must show it, for example
     * with showAsDropDown.
     */
    public static PopupWindow createUnitPopup(Context context) {
        PopupWindow unitWindow = new PopupWindow(context);
        // Inflating with a null parent drops the root's layout params, so the popup's size comes
        // only from setWidth and setHeight below.
        View popupContainer = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.unit_settings_popup, null);
        // A focusable popup takes key input, so the back key can close it.
        unitWindow.setFocusable(true);
        unitWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        unitWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background is what lets an outside touch dismiss a PopupWindow on older
        // platform levels, and transparent keeps the layout's own look.
        unitWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        unitWindow.setContentView(popupContainer);
        // The layout must contain unitsRecyclerView, because the result is used below without a
        // null check.
        RecyclerView unitRecycler = popupContainer.findViewById(R.id.unitsRecyclerView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        unitRecycler.setLayoutManager(layoutManager);
        unitRecycler.setItemAnimator(itemAnimator);
        // The adapter gets a 19-row list built fresh for this popup, in which rows with index 0
        // carry only a label and rows with index 1 carry units.
        UnitsAdapter adapter = new UnitsAdapter(createUnitList(context), context);
        unitRecycler.setAdapter(adapter);
        return unitWindow;
    }

    /**
     * Returns the value as given, so null stays null and no locale formatting is applied.
     */
    public static String formatNumber(Context context, String value) {
        return value;
    }

    /**
     * Matches by contains, not equality, against the moulding_si and moulding_imperial strings,
     * which createUnitList uses as the units of each section's empty-label row; value must be
     * non-null.
     */
    public static boolean isBold(String value, Context context) {
        String metric = context.getResources().getString(R.string.moulding_si);
        String imperial = context.getResources().getString(R.string.moulding_imperial);
        return value.contains(metric) || value.contains(imperial);
    }

    public static String formatLimit(Context context, String value) {
        return value;
    }

    /**
     * Builds 19 rows in three sections. Each section opens with an index 0 row holding only a
     * title, then an index 1 row with an empty label and the SI and imperial names as its units,
     * then the unit rows. The sections have 5, 3 and 5 unit rows in turn (cutter marks, production
     * volume, exhaust air volume), and list order is the order handed to the adapter.
     */
    public static List<MouldingSummary> createUnitList(final Context context) {
        List<MouldingSummary> units = new ArrayList<>();
        units.add(new MouldingSummary.UnitItemBuilder()
                .setIndex(0)
                .setLabel(context.getResources().getString(R.string.moulding_cutterMarks))
                .build());
        // The empty label with the two system names as units is the row that isBold matches.
        units.add(new MouldingSummary.UnitItemBuilder()
                .setIndex(1)
                .setLabel("")
                .setSiUnit(context.getResources().getString(R.string.moulding_si))
                .setImperialUnit(context.getResources().getString(R.string.moulding_imperial))
                .build());
        // These unit texts are literals, not resources, so they stay the same in every language.
        units.add(new MouldingSummary.UnitItemBuilder()
                .setIndex(1)
                .setLabel(context.getResources().getString(R.string.moulding_toolDiameter))
                .setSiUnit("mm")
                .setImperialUnit("in")
                .build());
        units.add(new MouldingSummary.UnitItemBuilder()
                .setIndex(1)
                .setLabel(context.getResources().getString(R.string.moulding_rotationSpeed))
                .setSiUnit("U/min")
                .setImperialUnit("rpm")
                .build());
        units.add(new MouldingSummary.UnitItemBuilder()
                .setIndex(1)
                .setLabel(context.getResources().getString(R.string.moulding_feedingSpeed))
                .setSiUnit("m/min")
                .setImperialUnit("ft/min")
                .build());
        units.add(new MouldingSummary.UnitItemBuilder()
                .setIndex(1)
                .setLabel(context.getResources().getString(R.string.moulding_cutterMarkLength))
                .setSiUnit("mm")
                .setImperialUnit("in")
                .build());
        units.add(new MouldingSummary.UnitItemBuilder()
                .setIndex(1)
                .setLabel(context.getResources().getString(R.string.moulding_depthOfCutterMark))
                .setSiUnit("mm")
                .setImperialUnit("in")
                .build());
        // The second section starts here; its title row sets no units, so getSiValue and
        // getImperialValue return null for it.
        units.add(new MouldingSummary.UnitItemBuilder()
                .setIndex(0)
                .setLabel(context.getResources().getString(R.string.moulding_productionVolume))
                .build());
        units.add(new MouldingSummary.UnitItemBuilder()
                .setIndex(1)
                .setLabel("")
                .setSiUnit(context.getResources().getString(R.string.moulding_si))
                .setImperialUnit(context.getResources().getString(R.string.moulding_imperial))
                .build());

        units.add(new MouldingSummary.UnitItemBuilder()
                .setIndex(1)
                .setLabel(context.getResources().getString(R.string.moulding_averagePartLength))
                .setSiUnit("mm")
                .setImperialUnit("in")
                .build());
        units.add(new MouldingSummary.UnitItemBuilder()
                .setIndex(1)
                .setLabel(context.getResources().getString(R.string.moulding_averageGapBetweenParts))
                .setSiUnit("mm")
                .setImperialUnit("in")
                .build());
        units.add(new MouldingSummary.UnitItemBuilder()
                .setIndex(1)
                .setLabel(context.getResources().getString(R.string.moulding_feedingSpeed))
                .setSiUnit("m/min")
                .setImperialUnit("ft/min")
                .build());
        units.add(new MouldingSummary.UnitItemBuilder()
                .setIndex(0)
                .setLabel(context.getResources().getString(R.string.moulding_exhaustAirVolume))
                .build());
        units.add(new MouldingSummary.UnitItemBuilder()
                .setIndex(1)
                .setLabel("")
                .setSiUnit(context.getResources().getString(R.string.moulding_si))
                .setImperialUnit(context.getResources().getString(R.string.moulding_imperial))
                .build());
        units.add(new MouldingSummary.UnitItemBuilder()
                .setIndex(1)
                .setLabel(context.getResources().getString(R.string.moulding_exhaustDuctDiameter))
                .setSiUnit("mm")
                .setImperialUnit("in")
                .build());
        // Air speed pairs m/s with ft/min, so the two columns differ in time base as well as in
        // length.
        units.add(new MouldingSummary.UnitItemBuilder()
                .setIndex(1)
                .setLabel(context.getResources().getString(R.string.moulding_exhaustAirSpeed))
                .setSiUnit("m/s")
                .setImperialUnit("ft/min")
                .build());
        // The volume rows take their unit texts from resources, unlike the literal units above.
        units.add(new MouldingSummary.UnitItemBuilder()
                .setIndex(1)
                .setLabel(context.getResources().getString(R.string.moulding_exhaustVolumePerMinute))
                .setSiUnit(context.getResources().getString(R.string.moulding_exhaustSIUnitPerMinute))
                .setImperialUnit(context.getResources().getString(R.string.moulding_exhaustImperialUnitPerMinute))
                .build());
        units.add(new MouldingSummary.UnitItemBuilder()
                .setIndex(1)
                .setLabel(context.getResources().getString(R.string.moulding_exhaustVolumePerHour))
                .setSiUnit(context.getResources().getString(R.string.moulding_exhaustSIUnitPerHour))
                .setImperialUnit(context.getResources().getString(R.string.moulding_exhaustImperialUnitPerHour))
                .build());
        units.add(new MouldingSummary.UnitItemBuilder()
                .setIndex(1)
                .setLabel(context.getResources().getString(R.string.moulding_exhaustVolumePerShift))
                .setSiUnit(context.getResources().getString(R.string.moulding_exhaustSIUnitPerShift))
                .setImperialUnit(context.getResources().getString(R.string.moulding_exhaustImperialUnitPerShift))
                .build());

        return units;
    }

    public static String formatInputValue(Context context, String value) {
        return value;
    }

    /**
     * Uses the device locale, so the decimal separator follows it. Grouping is off, so 12345.5
     * prints "12345.5" rather than "12,345.5" under Locale.US, and up to 10 fraction digits are
     * kept, so 1/3 gives "0.3333333333".
     */
    public static NumberFormat getNumberFormat(Context context) {
        NumberFormat numberFormat = NumberFormat.getInstance(getLocale(context));
        numberFormat.setMaximumFractionDigits(10);
        numberFormat.setGroupingUsed(false);
        return numberFormat;
    }

    /**
     * Reads the primary locale from a copy of the resources configuration: the first entry of
     * getLocales on API 24 and later, and the deprecated locale field before that.
     */
    private static Locale getLocale(Context cx) {
        Locale locale;
        Configuration config = new Configuration(cx.getResources().getConfiguration());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = config.getLocales().get(0);
        } else {
            //noinspection deprecation
            locale = config.locale;
        }
        // This changes only the copy, so the resources and every later call keep the device
        // locale.
        config.setLocale(new Locale("en"));
        // locale was read before setLocale ran, so the caller gets the device locale, not English.
        return locale;
    }

}
