/*
 * Shows an InputItem's label, lower text and upper text in three text views of a constraint
 * layout. Callers hand the item to setLimits, or to setVariable with id 6, which sets dirty bit
 * 0x1 and requests a rebind. executeBindings later reads the item's three getters and writes the
 * results to the views. invalidateAll sets bit 0x2 instead, so both paths pass the 0x3 mask and
 * refresh the texts.
 */
package com.alveren.intellimoulding.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.alveren.intellimoulding.R;
import com.alveren.intellimoulding.moulding.model.InputItem;

public class InputParamBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the two guidelines are listed here, at slots 4 and 5. The root and the three text views
     * fill slots 0–3 through their binding tags, which the constructor then clears with
     * setTag(null).
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.inputParamTitleLimiter, 4);
        viewsWithIds.put(R.id.guideline, 5);
    }

    // views
    public final Guideline guideline;
    public final Guideline inputParamTitleLimiter;
    private final ConstraintLayout rootLayout;
    // variables
    private com.alveren.intellimoulding.moulding.model.InputItem limits;

    public final TextView label;
    public final TextView lowerText;
    public final TextView upperText;
    /**
     * Stays -1 until the constructor's invalidateAll sets it to 0x2. Bit 0x1 marks a new limits
     * item.
     */
    private long dirtyFlags = -1L;

    public InputParamBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.guideline = (android.support.constraint.Guideline) bindings[5];
        this.inputParamTitleLimiter = (Guideline) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        this.lowerText = (TextView) bindings[3];
        this.lowerText.setTag(null);
        this.upperText = (TextView) bindings[2];
        this.upperText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (6 == variableId) {
            setLimits((InputItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the item before raising the flag, so the pass that requestRebind schedules reads the
     * new value. notifyPropertyChanged(6) tells observers of this binding that the variable
     * changed.
     */
    public void setLimits(com.alveren.intellimoulding.moulding.model.InputItem Limits) {
        this.limits = Limits;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is copied once, so one pass works on a single item even if setLimits runs
        // meanwhile.
        InputItem limits = this.limits;
        String limitsLabel = null;
        String limitsLowerText = null;
        String limitsUpperText = null;

        // Runs when either the item changed (0x1) or everything was invalidated (0x2). E.g. right
        // after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the views are filled.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item the three strings stay null and the text views are emptied below.
            if (limits != null) {
                // read limits.label
                limitsLabel = limits.getLabel();
                // read limits.lowerText
                limitsLowerText = limits.getLowerText();
                // read limits.upperText
                limitsUpperText = limits.getUpperText();
            }
        }
        // Uses the same mask as the read step, so the views are only written in a pass that also
        // computed their texts.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.label, limitsLabel);
            TextViewBindingAdapter.setText(this.lowerText, limitsLowerText);
            TextViewBindingAdapter.setText(this.upperText, limitsUpperText);
        }
    }
}
