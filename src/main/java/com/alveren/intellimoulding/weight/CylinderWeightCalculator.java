package com.alveren.intellimoulding.weight;

import com.alveren.intellimoulding.util.NumberFormatter;

public abstract class CylinderWeightCalculator {

    /**
     * Multiplies the volume per hour by 8 hours before formatting; a null volume throws on
     * unboxing.
     */
    public static String calculatePerShift(Double volumePerHour) {
        return NumberFormatter.format(volumePerHour * 8);
    }

    /**
     * Volume is pi times duct diameter squared over four, times duct count and air speed, scaled
     * by a unit factor chosen by siUnit. Null arguments throw on unboxing.
     */
    public static String calculatePerMinute(boolean siUnit, Double ductDiameter, Double ductCount, Double airSpeed) {
        double result = 0.0;
        if (siUnit) {
            result = ((Math.PI * Math.pow(ductDiameter, 2) / 4) * ductCount * airSpeed) * 0.000060;
        } else {
            result = ((Math.PI * Math.pow(ductDiameter, 2) / 4) * ductCount * airSpeed) * 0.006944444444444444;
        }
        // Rounded to zero decimals before formatting, so any fraction is dropped from the text.
        return NumberFormatter.format(NumberFormatter.round(result, 0));
    }

    /**
     * Same volume as calculatePerMinute, with different scale factors per unit branch.
     */
    public static String calculatePerHour(boolean siUnit, Double ductDiameter, Double ductCount, Double airSpeed) {
        double result = 0.0;
        if (siUnit) {
            result = ((Math.PI * Math.pow(ductDiameter, 2) / 4) * ductCount * airSpeed) * 0.0036;
        } else {
            result = ((Math.PI * Math.pow(ductDiameter, 2) / 4) * ductCount * airSpeed) * 0.41666666666666669;
        }
        return NumberFormatter.format(NumberFormatter.round(result, 0));
    }

}
