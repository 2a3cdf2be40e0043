/*
 * Binds an app-info layout (a logo image, two text views and a guideline) to typed fields, with no
 * data variables. The constructor asks mapBindings to walk the root view once into a five-slot
 * array. Slot 0 is the root, and slots 1–4 follow the viewsWithIds table. It then marks the
 * binding dirty through invalidateAll. executeBindings only clears the dirty flag, so a rebind
 * changes nothing on screen, and hasPendingBindings turns false after the first pass.
 */
package com.alveren.intellimoulding.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.intellimoulding.R;

public class AppInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns. The slot numbers must match
     * the casts in the constructor; e.g. R.id.appText goes to slot 3, which is read back as a
     * TextView.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.guideline, 1);
        viewsWithIds.put(R.id.appLogo, 2);
        viewsWithIds.put(R.id.appText, 3);
        viewsWithIds.put(R.id.appVersion, 4);
    }

    // views
    public final ImageView appLogo;
    public final TextView appText;
    public final TextView appVersion;
    public final Guideline guideline;
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll narrows it to 0x1,
     * the single bit this binding uses.
     */
    private long dirtyFlags = -1L;

    public AppInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.appLogo = (ImageView) bindings[2];
        this.appText = (TextView) bindings[3];
        this.appVersion = (TextView) bindings[4];
        this.guideline = (android.support.constraint.Guideline) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are swapped out under the lock so that a change arriving during the pass is
        // kept for the next one. The local copy is not read further because there is nothing to
        // bind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
