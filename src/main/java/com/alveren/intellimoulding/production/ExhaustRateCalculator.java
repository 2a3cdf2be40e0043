package com.alveren.intellimoulding.production;

import com.alveren.intellimoulding.util.NumberFormatter;

public abstract class ExhaustRateCalculator {

    /**
     * Rate is diameter times efficiency fraction times circumstance times waterContent, divided by
     * finished height plus thickness. A zero sum gives Infinity or NaN.
     */
    public static String exhaustRate(boolean siUnit, Double diameter, Double efficiency, Double circumstance, Double waterContent, Double FinishHeight, Double FinishThickness) {
        double result;
        if (siUnit) {
            // SI multiplies by 1000 and 60 (60000 in all). Example: 1, 100, 1, 1, sum 10 gives
            // 6000.
            result = ((diameter * (efficiency / 100) * 1000 * circumstance * 60 * waterContent) / (FinishHeight + FinishThickness));
        } else {
            // The imperial branch applies a single factor of 720 after the division.
            result = ((diameter * (efficiency / 100) * circumstance * waterContent) / (FinishHeight + FinishThickness)) * 720;
        }
        return NumberFormatter.format(NumberFormatter.round(result, 0));
    }

    /**
     * Adds numOfEdgingRolls as an extra multiplier, with the same unit factors as exhaustRate.
     */
    public static String exhaustRateDual(boolean siUnit, Double diameter, Double efficiency, Double circumstance, Double numOfEdgingRolls, Double waterContent, Double FinishHeight, Double FinishThickness) {
        double result;
        if (siUnit) {
            result = ((diameter * (efficiency / 100) * 1000 * circumstance * 60 * waterContent * numOfEdgingRolls) / (FinishHeight + FinishThickness));
        } else {
            result = ((diameter * (efficiency / 100) * circumstance * waterContent * numOfEdgingRolls) / (FinishHeight + FinishThickness)) * 720;
        }
        return NumberFormatter.format(NumberFormatter.round(result, 0));
    }

    /**
     * The body matches exhaustRateDual, so they must be kept in step.
     */
    public static String exhaustRateAlt(boolean siUnit, Double diameter, Double efficiency, Double circumstance, Double numOfEdgingRolls, Double waterContent, Double FinishHeight, Double FinishThickness) {
        double result;
        if (siUnit) {
            result = ((diameter * (efficiency / 100) * 1000 * circumstance * 60 * waterContent * numOfEdgingRolls) / (FinishHeight + FinishThickness));
        } else {
            result = ((diameter * (efficiency / 100) * circumstance * waterContent * numOfEdgingRolls) / (FinishHeight + FinishThickness)) * 720;
        }
        return NumberFormatter.format(NumberFormatter.round(result, 0));
    }

}
