/*
 * Tells whether text is a number between min and max, both inclusive; null, empty, or a lone "."
 * or "," gives false before any parsing.
 */
package com.alveren.intellimoulding.util;

public abstract class RangeChecker {

    public static boolean isInRange(String value, Double min, Double max) {
        return value != null &&
                !value.isEmpty() &&
                !value.equalsIgnoreCase(".") &&
                !value.equalsIgnoreCase(",") &&
                Double.parseDouble(value) >= min &&
                Double.parseDouble(value) <= max;
    }

}
