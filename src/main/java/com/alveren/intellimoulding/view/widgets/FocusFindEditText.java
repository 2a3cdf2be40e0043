package com.alveren.intellimoulding.view.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

/**
 * Extends the platform EditText, not the AppCompat variant, so this lint warning is suppressed.
 */
@SuppressLint("AppCompatCustomView")
public class FocusFindEditText extends EditText {

    public FocusFindEditText(final Context context) {
        super(context);
    }

    public FocusFindEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusFindEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * if the view next to the current one is disabled, the search goes on from that view.
     * @param direction possible values are {@link View#FOCUS_UP} {@link View#FOCUS_DOWN}
     *                  {@link View#FOCUS_LEFT} {@link View#FOCUS_RIGHT}
     * @return The next view if it is enabled, otherwise the view found next to it
     */
    @Override
    public View focusSearch(int direction) {
        View nextFocus = super.focusSearch(direction);
        if (nextFocus != null) {
            if (nextFocus.isEnabled()) {
                return nextFocus;
            }
            // Only one disabled view is skipped; the search continues from it and its result is
            // returned even if that view is also disabled.
            return nextFocus.focusSearch(direction);
        }
        return nextFocus;
    }

}
