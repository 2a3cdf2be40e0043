/*
 * Binds a header text to the subtitle of a MouldingSummary, the only variable this layout accepts
 * (id 17). Setting the summary marks bit 0x1 and requests a rebind. executeBindings then writes
 * the subtitle, or null when no summary is set, whenever that bit or the invalidate-all bit 0x2 is
 * pending.
 */
package com.alveren.intellimoulding.binding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

public class ValueLabelBinding extends android.databinding.ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; the root and the header come from mapBindings in slots 0 and 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout rootLayout;
    public final TextView headerText;
    // variables
    private com.alveren.intellimoulding.data.model.MouldingSummary mUnitData;

    public ValueLabelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerText = (TextView) bindings[1];
        this.headerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setUnitData(com.alveren.intellimoulding.data.model.MouldingSummary unitData) {
        this.mUnitData = unitData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setUnitData((com.alveren.intellimoulding.data.model.MouldingSummary) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a setUnitData call during a pass
            // sets a bit for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String unitDataSubTitle = null;
        com.alveren.intellimoulding.data.model.MouldingSummary unitData = mUnitData;

        // Mask 0x3 matches either bit. After the constructor's invalidateAll the flags are 0x2, so
        // the first pass writes the header even before any summary is set.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no summary the subtitle stays null, and that null is what setText receives.
                if (unitData != null) {
                    // read unitData.subTitle
                    unitDataSubTitle = unitData.getSubTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, unitDataSubTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unitData
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
