/*
 * Gives typed access to a terms-of-use layout's toolbar, its title and a text view, binding no
 * variables. mapBindings fills a four-slot array in one walk: slot 0 is the tagged root and slots
 * 1–3 follow viewsWithIds. invalidateAll sets bit 0x1 and requests a rebind, and executeBindings
 * just clears it, so rebinding leaves the views as the layout set them.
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

public class TermsOfUseBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.toolbar_title, 2);
        // Slot 3 is read back in the constructor as the termsOfUse TextView. These numbers must
        // match those casts.
        viewsWithIds.put(R.id.termsOfUse, 3);
    }

    // views
    private final ConstraintLayout rootLayout;
    public final TextView termsOfUse;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    /**
     * Stays -1 until the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public TermsOfUseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.termsOfUse = (TextView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toolbarTitle = (TextView) bindings[2];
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
            // Clearing the flags under the lock lets hasPendingBindings report false after one
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
