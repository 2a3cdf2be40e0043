package com.alveren.intellimoulding.util;

import android.databinding.adapters.ListenerUtil;
import android.graphics.Typeface;
import android.text.TextWatcher;
import android.widget.TextView;

import com.alveren.intellimoulding.R;

/**
 * Helpers for styling TextViews and for their text watchers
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

    /**
     * Replaces the watcher that an earlier binding pass gave this view with the given one, so a
     * new view model or a full rebind leaves exactly one watcher; a null watcher leaves none.
     */
    public static void setTextWatcher(TextView view, TextWatcher watcher) {
        TextWatcher previous = ListenerUtil.trackListener(view, watcher, R.id.textWatcher);
        if (previous != null) {
            view.removeTextChangedListener(previous);
        }
        if (watcher != null) {
            view.addTextChangedListener(watcher);
        }
    }
}
