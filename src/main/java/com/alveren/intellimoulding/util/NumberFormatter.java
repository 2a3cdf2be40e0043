/*
 * Rounds doubles and turns them into short, plain decimal strings.
 */
package com.alveren.intellimoulding.util;

import java.math.BigDecimal;

public abstract class NumberFormatter {

    public static double round(double value, int decimals) {
        double scale = (int) Math.pow(10.0d, decimals);
        return Math.round(scale * value) / scale;
    }

    public static String format(Double value) {
        if (value == null){
            return null;
        }
        if (value.isNaN() || value.isInfinite()) {
            return value.toString();
        }
        if (value == 0d){
            return "0";
        }
        // Building from toString keeps the short decimal form, and toPlainString avoids exponents,
        // so 1e7 gives "10000000" and 2.50 gives "2.5".
        BigDecimal bigDecimal = new BigDecimal(value.toString()).stripTrailingZeros();
        return bigDecimal.toPlainString();
    }


}
