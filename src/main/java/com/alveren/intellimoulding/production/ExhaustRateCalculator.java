package com.alveren.intellimoulding.production;

import com.alveren.intellimoulding.util.NumberFormatter;

public abstract class ExhaustRateCalculator {

    /**
     * Pieces are feeding speed times utilization fraction times hours per shift times shifts per
     * day, divided by part length plus gap. A zero sum gives Infinity or NaN.
     */
    public static String perDay(boolean siUnit, Double feedingSpeed, Double utilization, Double hoursPerShift, Double shiftsPerDay, Double partLength, Double gap) {
        double result;
        if (siUnit) {
            // SI multiplies by 1000 and 60 (60000 in all). Example: 1, 100, 1, 1, sum 10 gives
            // 6000.
            result = ((feedingSpeed * (utilization / 100) * 1000 * hoursPerShift * 60 * shiftsPerDay) / (partLength + gap));
        } else {
            // The imperial branch applies a single factor of 720 after the division.
            result = ((feedingSpeed * (utilization / 100) * hoursPerShift * shiftsPerDay) / (partLength + gap)) * 720;
        }
        return NumberFormatter.format(NumberFormatter.round(result, 0));
    }

    /**
     * Adds daysPerWeek as an extra multiplier, with the same unit factors as perDay.
     */
    public static String perWeek(boolean siUnit, Double feedingSpeed, Double utilization, Double hoursPerShift, Double daysPerWeek, Double shiftsPerDay, Double partLength, Double gap) {
        double result;
        if (siUnit) {
            result = ((feedingSpeed * (utilization / 100) * 1000 * hoursPerShift * 60 * shiftsPerDay * daysPerWeek) / (partLength + gap));
        } else {
            result = ((feedingSpeed * (utilization / 100) * hoursPerShift * shiftsPerDay * daysPerWeek) / (partLength + gap)) * 720;
        }
        return NumberFormatter.format(NumberFormatter.round(result, 0));
    }

    /**
     * The body matches perWeek, so they must be kept in step.
     */
    public static String perMonth(boolean siUnit, Double feedingSpeed, Double utilization, Double hoursPerShift, Double daysPerMonth, Double shiftsPerDay, Double partLength, Double gap) {
        double result;
        if (siUnit) {
            result = ((feedingSpeed * (utilization / 100) * 1000 * hoursPerShift * 60 * shiftsPerDay * daysPerMonth) / (partLength + gap));
        } else {
            result = ((feedingSpeed * (utilization / 100) * hoursPerShift * shiftsPerDay * daysPerMonth) / (partLength + gap)) * 720;
        }
        return NumberFormatter.format(NumberFormatter.round(result, 0));
    }

}
