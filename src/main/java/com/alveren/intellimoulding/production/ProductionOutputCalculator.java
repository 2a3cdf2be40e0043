package com.alveren.intellimoulding.production;

import com.alveren.intellimoulding.util.NumberFormatter;

public abstract class ProductionOutputCalculator {

    /**
     * Output is feed per hour (speed times 60) times hours per shift times shifts per day times
     * utilization as a fraction, divided by the pitch (part length plus gap) and multiplied by the
     * part length. Both pitch and part length are converted with the same divisor.
     */
    public static String perDay(boolean siUnit, Double feedingSpeed, Double utilization, Double hoursPerShift, Double shiftsPerDay, Double partLength, Double gap) {
        double result = 0.0;
        if (siUnit) {
            // Example: speed 10, utilization 50, 100 hours per shift, 20 shifts, part 40 and gap 10 give
            // 10*60*100*20*0.5 / 0.05 * 0.04 = 480000.
            result = feedingSpeed * 60 * hoursPerShift * shiftsPerDay * (utilization / 100)
                    / ((partLength + gap) / 1000) * (partLength / 1000);
        } else {
            // The imperial branch uses 12 in place of 1000 for both conversions.
            result = feedingSpeed * 60 * hoursPerShift * shiftsPerDay * (utilization / 100)
                    / ((partLength + gap) / 12) * (partLength / 12);
        }
        return NumberFormatter.format(NumberFormatter.round(result, 0));
    }

    /**
     * Same as perDay, with daysPerWeek as an extra factor.
     */
    public static String perWeek(boolean siUnit, Double feedingSpeed, Double utilization, Double hoursPerShift, Double daysPerWeek, Double shiftsPerDay, Double partLength, Double gap) {
        double result = 0.0;
        if (siUnit) {
            result = feedingSpeed * 60 * hoursPerShift * shiftsPerDay * daysPerWeek * (utilization / 100)
                    / ((partLength + gap) / 1000) * (partLength / 1000);
        } else {
            result = feedingSpeed * 60 * hoursPerShift * shiftsPerDay * daysPerWeek * (utilization / 100)
                    / ((partLength + gap) / 12) * (partLength / 12);
        }
        return NumberFormatter.format(NumberFormatter.round(result, 0));
    }

    /**
     * The body matches perWeek, so a change made to one must also be made to the
     * other.
     */
    public static String perMonth(boolean siUnit, Double feedingSpeed, Double utilization, Double hoursPerShift, Double daysPerMonth, Double shiftsPerDay, Double partLength, Double gap) {
        double result = 0.0;
        if (siUnit) {
            result = feedingSpeed * 60 * hoursPerShift * shiftsPerDay * daysPerMonth * (utilization / 100)
                    / ((partLength + gap) / 1000) * (partLength / 1000);
        } else {
            result = feedingSpeed * 60 * hoursPerShift * shiftsPerDay * daysPerMonth * (utilization / 100)
                    / ((partLength + gap) / 12) * (partLength / 12);
        }
        return NumberFormatter.format(NumberFormatter.round(result, 0));
    }
}
