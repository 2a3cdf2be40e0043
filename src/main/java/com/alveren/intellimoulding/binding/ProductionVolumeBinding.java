/*
 * Connects a production-volume screen's back and forward image buttons and its TabLayout to a
 * ProductionVolumeActivity.VolumeHandlers. setHandler, or setVariable with id 15, stores the
 * handler, sets bit 0x1 and requests a rebind; invalidateAll sets 0x2. On either bit,
 * executeBindings asks the handler for its tab-selected listener and points one reused
 * ProductionVolumeClickListener at it. That listener goes on both buttons, so either tap calls
 * openEnlargedImage. A null handler installs null for all three listeners.
 */
package com.alveren.intellimoulding.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.intellimoulding.R;

public class ProductionVolumeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The untagged views take slots 4–7. Slots 0–3 are the tagged root, forward button, back
     * button and tab layout, whose tags the constructor clears.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 4);
        viewsWithIds.put(R.id.toolbarTitle, 5);
        viewsWithIds.put(R.id.nestedScroll, 6);
        viewsWithIds.put(R.id.fragmentContainer, 7);
    }

    // views
    public final ImageView backButton;
    public final FrameLayout fragmentContainer;
    public final ImageView forwardButton;
    public final NestedScrollView nestedScroll;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    private final RelativeLayout rootLayout;
    // variables
    private com.alveren.intellimoulding.view.activity.ProductionVolumeActivity.VolumeHandlers handler;
    // listeners
    private com.alveren.intellimoulding.binding.ProductionVolumeBinding.ProductionVolumeClickListener listener;

    public final TextView toolbarTitle;
    /**
     * Stays -1 until the constructor's invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1L;

    public ProductionVolumeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.backButton = (ImageView) bindings[2];
        this.backButton.setTag(null);
        this.forwardButton = (ImageView) bindings[1];
        this.forwardButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nestedScroll = (NestedScrollView) bindings[6];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[3];
        this.tabLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[4];
        this.toolbarTitle = (TextView) bindings[5];
        this.fragmentContainer = (FrameLayout) bindings[7];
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
        // Any other id returns false and leaves the binding unchanged.
        if (15 == variableId) {
            setHandler((com.alveren.intellimoulding.view.activity.ProductionVolumeActivity.VolumeHandlers) variable);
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
     * Stores the handler before flagging, so the scheduled pass reads it.
     * notifyPropertyChanged(15) informs observers of this binding.
     */
    public void setHandler(com.alveren.intellimoulding.view.activity.ProductionVolumeActivity.VolumeHandlers Handler) {
        this.handler = Handler;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.alveren.intellimoulding.view.activity.ProductionVolumeActivity.VolumeHandlers handler = this.handler;
        // One listener instance serves both buttons, so back and forward trigger the same handler
        // method.
        com.alveren.intellimoulding.binding.ProductionVolumeBinding.ProductionVolumeClickListener HandlerOpenEnlargedImageAndroidViewViewOnClickListener = null;
        TabLayout.OnTabSelectedListener handlerTabSelectedListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (handler != null) {
                // Fetched on every pass where the handler or everything changed, so the tab
                // listener follows whichever handler is bound.
                handlerTabSelectedListener = handler.getTabSelectedListener();
                // read handler::openEnlargedImage
                if (listener == null) {
                    HandlerOpenEnlargedImageAndroidViewViewOnClickListener = new ProductionVolumeClickListener();
                    listener = HandlerOpenEnlargedImageAndroidViewViewOnClickListener;
                }
                // bindHandler returns the same object, now aimed at this handler. E.g. after
                // setHandler(h) the flags are 0x1, and both buttons call h.openEnlargedImage(view)
                // on tap.
                HandlerOpenEnlargedImageAndroidViewViewOnClickListener = listener.bindHandler(handler);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.backButton.setOnClickListener(HandlerOpenEnlargedImageAndroidViewViewOnClickListener);
            this.forwardButton.setOnClickListener(HandlerOpenEnlargedImageAndroidViewViewOnClickListener);
            // setOnTabSelectedListener replaces the tab listener set by the previous pass. With a
            // null handler it is given null.
            this.tabLayout.setOnTabSelectedListener(handlerTabSelectedListener);
        }
    }
    // Listener Stub Implementations

    public static class ProductionVolumeClickListener implements android.view.View.OnClickListener {
        private com.alveren.intellimoulding.view.activity.ProductionVolumeActivity.VolumeHandlers value;

        public com.alveren.intellimoulding.binding.ProductionVolumeBinding.ProductionVolumeClickListener bindHandler(com.alveren.intellimoulding.view.activity.ProductionVolumeActivity.VolumeHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.openEnlargedImage(view);
        }
    }
}
