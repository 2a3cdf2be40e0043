package com.alveren.intellimoulding.util;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Helpers for styling TextViews
 */
public abstract class TextViewBindings {

    /**
     * Apply typeface with specified style to the current TextView
     *
     * @param view  TextView instance for processing
     * @param style Style name; "bold" gives a bold typeface, anything else a normal one
     */
    public static void applyStyle(TextView view, String style) {
        int typeFace;
        // Switching on a null style throws NullPointerException. The match is case-sensitive, so
        // "Bold" gets the normal face.
        switch (style) {
            case "bold":
                typeFace = Typeface.BOLD;
                break;

            default:
                typeFace = Typeface.NORMAL;
        }
        // A null family keeps the default typeface and applies only the chosen style.
        view.setTypeface(null, typeFace);

    }
}
