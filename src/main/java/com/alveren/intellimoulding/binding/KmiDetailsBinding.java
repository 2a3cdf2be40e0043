/*
 * Wires a close handler to the icon image of a details layout that also holds a scale image, a
 * table and a text view. setHandler, or setVariable with id 7, stores a
 * KMIDetailsActivity.CloseHandler, sets dirty bit 0x1 and requests a rebind; invalidateAll sets
 * bit 0x2. On either bit, executeBindings points one reused KmiDetailsClickListener at the current
 * handler and installs it on imageIcon, so a tap calls the handler's onCloseClick. With no
 * handler, the icon's click listener is set to null.
 */
package com.alveren.intellimoulding.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.alveren.intellimoulding.R;

public class KmiDetailsBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the three untagged views to array slots 2–4. The root (slot 0) and imageIcon (slot 1)
     * are found through binding tags, which the constructor clears.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.img_kmiScale, 2);
        viewsWithIds.put(R.id.tableLayout, 3);
        viewsWithIds.put(R.id.textView, 4);
    }

    // views
    public final ImageView imageIcon;
    public final ImageView kmiScale;
    // variables
    private com.alveren.intellimoulding.view.activity.KMIDetailsActivity.CloseHandler mHandler;
    // listeners
    private KmiDetailsBinding.KmiDetailsClickListener mCloseListener;

    public final TableLayout tableLayout;
    public final TextView kmiText;
    private final ConstraintLayout rootLayout;
    /**
     * Stays -1 until the constructor's invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1L;

    public KmiDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.imageIcon = (ImageView) bindings[1];
        this.imageIcon.setTag(null);
        this.kmiScale = (ImageView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tableLayout = (TableLayout) bindings[3];
        this.kmiText = (TextView) bindings[4];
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
        if (7 == variableId) {
            setHandler((com.alveren.intellimoulding.view.activity.KMIDetailsActivity.CloseHandler) variable);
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
     * Stores the handler before flagging, so the scheduled pass sees it. A null handler is
     * accepted and later clears the icon's click listener.
     */
    public void setHandler(com.alveren.intellimoulding.view.activity.KMIDetailsActivity.CloseHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.alveren.intellimoulding.view.activity.KMIDetailsActivity.CloseHandler handler = mHandler;
        // Stays null when the handler is null, so the icon ends up with no click listener.
        KmiDetailsBinding.KmiDetailsClickListener closeListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (handler != null) {
                if (mCloseListener == null) {
                    mCloseListener = new KmiDetailsBinding.KmiDetailsClickListener();
                }
                // bindHandler returns the listener itself for a non-null handler. E.g.
                // setHandler(h) gives flags 0x1; the pass binds h, and a tap then calls
                // h.onCloseClick(view).
                closeListener = mCloseListener.bindHandler(handler);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageIcon.setOnClickListener(closeListener);
        }
    }
    // Listener Stub Implementations

    public static class KmiDetailsClickListener implements android.view.View.OnClickListener {
        private com.alveren.intellimoulding.view.activity.KMIDetailsActivity.CloseHandler value;

        public KmiDetailsBinding.KmiDetailsClickListener bindHandler(com.alveren.intellimoulding.view.activity.KMIDetailsActivity.CloseHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // This binding only installs the listener after bindHandler received a non-null
            // handler.
            this.value.onCloseClick(view);
        }
    }
}
