package com.alveren.intellimoulding.util.calc.formula;

import com.alveren.intellimoulding.util.NumberFormatter;

public abstract class FinishQualityCalculator {

    /**
     * Chord depth is d/2 - sqrt((d^2 - w^2)/4). For example, d 10 and w 6 give 5 - 4 = 1. A width
     * larger than the diameter gives NaN, which round turns into 0.
     */
    public static String chordDepth(Double diameter, Double width) {
        return NumberFormatter.format(
                NumberFormatter.round(
                        diameter / 2 -
                                Math.sqrt(
                                        (Math.pow(diameter, 2) - Math.pow(width, 2)) / 4
                                )
                        , 5));
    }

    public static String convertLength(boolean isMetric, Double value) {
        // 25.4 mm per inch
        double rateValue = isMetric ?
                25.4d :
                1d;
        // Metric example: 25.4 / 0.5 = 50.8, which rounds to 51.0 and is printed as "51.0" by
        // String.valueOf.
        return String.valueOf(NumberFormatter.round(rateValue / value, 0));
    }

    /**
     * Metric example: feed 10, width 2 and depth 1 give 10 * 1000 / 2 = 5000, returned as "5000".
     */
    public static String volumeRate(boolean isMetric, Double feedSpeed, Double width, Double depth) {
        double trValue = isMetric ?
                (feedSpeed * 1000) / (width * depth) :
                (feedSpeed * 12) / (width * depth);
        return NumberFormatter.format(NumberFormatter.round(trValue, 4));
    }

}
