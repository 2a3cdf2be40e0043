/*
 * Derives cutting parameters from one another, each as a string. Feeding and rotation speed use
 * the relation feed × factor = mark length × rotation × knives, with factor 1000 when isMetric and
 * 12 otherwise. Cutter mark length is 25.4 or 1 divided by the knife mark index, and chordDepth
 * repeats the FinishQualityCalculator formula.
 */
package com.alveren.intellimoulding.util.calc.formula;

import com.alveren.intellimoulding.util.NumberFormatter;

public abstract class KmiCalculator {

    public static String chordDepth(Double diameter, Double width) {
        return NumberFormatter.format(
                NumberFormatter.round(
                        diameter / 2 -
                                Math.sqrt(
                                        (Math.pow(diameter, 2) - Math.pow(width, 2)) / 4
                                )
                        , 5));
    }

    public static String calculateCutterMarkLength(boolean isMetric, Double knifeMarkIndex) {
        // 25.4 mm per inch
        double rateValue = isMetric ?
                25.4d :
                1d;
        // Unlike FinishQualityCalculator.calculateKnifeMarkIndex, this keeps 6 decimals and drops
        // trailing zeros, so 25.4 / 3 gives "8.466667".
        double newRate = rateValue / knifeMarkIndex;
        return NumberFormatter.format(NumberFormatter.round(newRate, 6));
    }

    /**
     * Rounded to a whole number: metric, mark length 2, rotation 6000 and 4 knives give 2 × 6000 ×
     * 4 / 1000 = 48, returned as "48".
     */
    public static String calculateFeedingSpeed(boolean isMetric, Double cutterMarkLength, Double rotationSpeed, Double knives) {
        double divider = isMetric ? 1000d : 12d;
        return NumberFormatter.format(
                NumberFormatter.round(
                        cutterMarkLength * rotationSpeed * knives / divider,
                        0
                )
        );
    }

    /**
     * Metric, feed 10, mark length 2.7 and 2 knives give 10000 / 5.4 ≈ 1851.85, which rounds to
     * 1852; then 185.2 rounds to 185, so the result is "1850".
     */
    public static String calculateRotationSpeed(boolean isMetric, Double feedingSpeed, Double cutterMarkLength, Double knives) {
        double trValue = isMetric ? (feedingSpeed * 1000) / (cutterMarkLength * knives) : (feedingSpeed * 12) / (cutterMarkLength * knives);
        // rounded to the nearest ten
        long roundedValue = Math.round(NumberFormatter.round(trValue, 0) / 10) * 10;
        return String.valueOf(roundedValue);
    }

}
