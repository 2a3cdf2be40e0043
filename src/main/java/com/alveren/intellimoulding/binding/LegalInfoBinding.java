/*
 * Gives typed access to a legal-info layout's toolbar, its title and three text views, with no
 * data variables or listeners bound. mapBindings fills a six-slot array from one walk of the view
 * tree. Slot 0 is the root, and slots 1–5 follow the viewsWithIds table. invalidateAll marks bit
 * 0x1 dirty and requests a rebind, but executeBindings only clears the flags, so the binding
 * changes nothing on screen.
 */
package com.alveren.intellimoulding.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.alveren.intellimoulding.R;

public class LegalInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers here must match the casts in the constructor; e.g. R.id.imprint maps to slot 4,
     * which is read back as the imprint TextView.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.toolbar_title, 2);
        viewsWithIds.put(R.id.version, 3);
        viewsWithIds.put(R.id.imprint, 4);
        viewsWithIds.put(R.id.privacyOnePager, 5);
    }

    // views
    public final TextView imprint;
    public final TextView privacyOnePager;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final TextView version;
    private final ConstraintLayout rootLayout;
    /**
     * Stays -1 until the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public LegalInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.imprint = (TextView) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.privacyOnePager = (TextView) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toolbarTitle = (TextView) bindings[2];
        this.version = (TextView) bindings[3];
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
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags under the lock makes hasPendingBindings return false
            // after the pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
