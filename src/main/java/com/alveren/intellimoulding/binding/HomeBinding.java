/*
 * Binds the home screen's views to a HomeActivity.PresenterHandler, which supplies the click
 * listeners for the logo, the legal and terms buttons and the module grid. The constructor
 * resolves the views and calls invalidateAll. setPresenter, or setVariable with id 16, sets bit 1
 * and asks for a rebind. executeBindings later copies and clears the dirty bits under the lock.
 * When bit 1 or bit 2 is set, it attaches the presenter's listeners, or null listeners when no
 * presenter is set.
 */
package com.alveren.intellimoulding.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.intellimoulding.R;
import com.alveren.intellimoulding.view.activity.HomeActivity;

public class HomeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the mapBindings result, for views found by id rather than by
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView logoImage;
    public final TextView advertisementText;
    public final TextView legalButton;
    public final GridView moduleGrid;
    public final View legalDivider;
    public final View legalVerticalDivider;
    public final TextView termsButton;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    private HomeActivity.PresenterHandler presenter;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with 2.
     * Bit 1 means the presenter changed, and bit 2 means a full rebind.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private LogoClickListener logoListener;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Resolves 10 views. Slot 0 is the root, slots 1 to 4 are tagged views whose tags are
        // cleared below, and slots 5 to 9 come from the ids in sViewsWithIds.
        Object[] os = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.logoImage = (ImageView) os[4];
        this.logoImage.setTag(null);
        this.advertisementText = (TextView) os[9];
        this.legalButton = (TextView) os[2];
        this.legalButton.setTag(null);
        this.moduleGrid = (GridView) os[1];
        this.moduleGrid.setTag(null);
        this.legalDivider = (View) os[7];
        this.legalVerticalDivider = (View) os[8];
        this.rootLayout = (ConstraintLayout) os[0];
        this.rootLayout.setTag(null);
        this.termsButton = (TextView) os[3];
        this.termsButton.setTag(null);
        this.toolbar = (Toolbar) os[5];
        this.toolbarTitle = (TextView) os[6];
        setRootTag(root);
        // Bit 2 makes the first pass attach listeners even before any presenter is set; with a
        // null presenter they are all set to null.
        invalidateAll();
    }

    public void setPresenter(HomeActivity.PresenterHandler presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setPresenter((HomeActivity.PresenterHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observable fields, so nothing is registered that could
        // report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setPresenter that arrives during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeActivity.PresenterHandler presenter = this.presenter;
        long presenterDirty = dirtyFlags & 3L;
        LogoClickListener logoClickListener = null;
        View.OnClickListener legalClickListener;
        AdapterView.OnItemClickListener moduleClickListener;
        View.OnClickListener termsClickListener;

        // With a dirty bit but a null presenter, the else branch nulls every listener, so old
        // listeners are removed. The logo listener object is created once and then only given the
        // current presenter.
        if (presenterDirty != 0L && presenter != null) {
            if (logoListener == null) {
                logoListener = new LogoClickListener();
            }
            logoClickListener = logoListener.setValue(presenter);
            legalClickListener = presenter.getLegalClickListener();
            moduleClickListener = presenter.getModuleClickListener();
            termsClickListener = presenter.getTermsClickListener();
        } else {
            legalClickListener = null;
            moduleClickListener = null;
            termsClickListener = null;
        }

        if (presenterDirty != 0L) {
            logoImage.setOnClickListener(logoClickListener);
            legalButton.setOnClickListener(legalClickListener);
            moduleGrid.setOnItemClickListener(moduleClickListener);
            termsButton.setOnClickListener(termsClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public static class LogoClickListener implements android.view.View.OnClickListener {
        private HomeActivity.PresenterHandler presenter;

        /**
         * Returns null for a null presenter, so the logo gets no listener at all; onClick is then
         * only reachable with a presenter set.
         */
        public LogoClickListener setValue(HomeActivity.PresenterHandler value) {
            this.presenter = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.onLogoClick(arg0);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbarTitle, 6);
        sViewsWithIds.put(R.id.legal_divider, 7);
        sViewsWithIds.put(R.id.legal_vertical_divider, 8);
        sViewsWithIds.put(R.id.advertisementText, 9);
    }
}
