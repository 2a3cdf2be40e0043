package com.alveren.intellimoulding.weight;

import com.alveren.intellimoulding.util.NumberFormatter;

public abstract class CylinderWeightCalculator {

    /**
     * Multiplies by 8 before formatting; a null mass throws on unboxing.
     */
    public static String formatMass(Double mass) {
        return NumberFormatter.format(mass * 8);
    }

    /**
     * Volume is pi times diameter squared over four, times length and piece count, scaled by a
     * unit factor chosen by isSelected. Null arguments throw on unboxing.
     */
    public static String formatCylinderMass(boolean isSelected, Double diameter, Double length, Double pcs) {
        double result = 0.0;
        if (isSelected) {
            result = ((Math.PI * Math.pow(diameter, 2) / 4) * length * pcs) * 0.000060;
        } else {
            result = ((Math.PI * Math.pow(diameter, 2) / 4) * length * pcs) * 0.006944444444444444;
        }
        // Rounded to zero decimals before formatting, so any fraction is dropped from the text.
        return NumberFormatter.format(NumberFormatter.round(result, 0));
    }

    /**
     * Same cylinder volume as formatCylinderMass, with different scale factors per unit branch.
     */
    public static String formatCylinderRate(boolean isSelected, Double diameter, Double length, Double pcs) {
        double result = 0.0;
        if (isSelected) {
            result = ((Math.PI * Math.pow(diameter, 2) / 4) * length * pcs) * 0.0036;
        } else {
            result = ((Math.PI * Math.pow(diameter, 2) / 4) * length * pcs) * 0.41666666666666669;
        }
        return NumberFormatter.format(NumberFormatter.round(result, 0));
    }

}
