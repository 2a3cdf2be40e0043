/*
 * Binds the cutter marks layout to a CutterMarksActivity.CutterMarksHandler and keeps references
 * to five of its views. When the handler changes or all bindings are invalidated, it installs the
 * handler's tab-selected listener on the tabs and a click listener on the image control that calls
 * openEnlargedImage. setHandler and invalidateAll set bits in dirtyFlags under the object's lock
 * and request a rebind. executeBindings later reads and clears those bits and rewires both
 * listeners.
 */
package com.alveren.intellimoulding.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.intellimoulding.R;
import com.alveren.intellimoulding.view.activity.CutterMarksActivity;

/**
 * Binding for the cutter marks screen. The handler supplies the tab listener and opens the
 * enlarged image from the image control.
 */
public class CutterMarksBinding extends ViewDataBinding {

    /**
     * Views found by id rather than by binding tag, each mapped to its slot in the bindings array,
     * slots 3 to 5.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.toolbarTitle, 4);
        viewsWithIds.put(R.id.fragmentContainer, 5);
    }

    // views
    public final ImageView imageButton;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final FrameLayout fragmentContainer;
    // variables
    private CutterMarksActivity.CutterMarksHandler handler;
    /**
     * Dirty bit 0x1 means the handler changed and 0x2 means a full rebind.
     */
    private long dirtyFlags = -1L;

    public CutterMarksBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root, the image control and the tabs by tag, and three views by id.
        Object[] bindings = mapBindings(bindingComponent, root, 6, null, viewsWithIds);
        ((View) bindings[0]).setTag(null);
        // Slots 1 and 2 come from binding tags, so their tags are cleared once they are found. The
        // id-mapped views below are left as they are.
        this.imageButton = (ImageView) bindings[1];
        this.imageButton.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.tabLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.toolbarTitle = (TextView) bindings[4];
        this.fragmentContainer = (FrameLayout) bindings[5];
        setRootTag(root);
        // Marks a full rebind, so the first executeBindings wires the listeners even before any
        // handler is set. In that case both listeners are installed as null.
        invalidateAll();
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
            // Assigned rather than ORed: 0x2 already falls inside the 0x3 mask that
            // executeBindings checks, so no handler bit is needed.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the handler's variable id, the same id that setHandler passes to
        // notifyPropertyChanged. Any other id is refused with false.
        if (2 == variableId) {
            setHandler((CutterMarksActivity.CutterMarksHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setHandler(CutterMarksActivity.CutterMarksHandler handler) {
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared in one locked step. A setHandler that arrives during
            // binding therefore sets fresh bits and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copied to a final local so the anonymous listener below keeps this pass's handler, even
        // if a later setHandler replaces the field.
        final CutterMarksActivity.CutterMarksHandler handler = this.handler;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null handler clears both listeners.
            this.tabLayout.setOnTabSelectedListener(handler == null ? null : handler.tabSelectedListener());
            this.imageButton.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handler.openEnlargedImage(view);
                }
            });
        }
    }
}
