/*
 * Static formulas for the finish quality screen, each returning its result as a string.
 */
package com.alveren.intellimoulding.util.calc.formula;

import com.alveren.intellimoulding.util.NumberFormatter;

public abstract class FinishQualityCalculator {

    /**
     * Height of the arc cut off by a chord of the given width in a circle of that diameter,
     * rounded to 5 places: diameter 10 and width 6 give 5 − sqrt((100 − 36) / 4) = 5 − 4, so "1".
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

    /**
     * Rounds to a whole number but returns String.valueOf of a double, so the text keeps ".0":
     * metric with length 3 gives 25.4 / 3 ≈ 8.47, returned as "8.0".
     */
    public static String calculateKnifeMarkIndex(boolean isMetric, Double cutterMarkLength) {
        // 25.4 mm per inch
        double rateValue = isMetric ?
                25.4d :
                1d;
        return String.valueOf(NumberFormatter.round(rateValue / cutterMarkLength, 0));
    }

    /**
     * Metric example: feed 10, rotation speed 2 and 1 knife give 10 * 1000 / 2 = 5000, returned as
     * "5000".
     */
    public static String calculateCutterMarkLength(boolean isMetric, Double feedingSpeed, Double rotationSpeed, Double knives) {
        double trValue = isMetric ?
                (feedingSpeed * 1000) / (rotationSpeed * knives) :
                (feedingSpeed * 12) / (rotationSpeed * knives);
        return NumberFormatter.format(NumberFormatter.round(trValue, 4));
    }

}
