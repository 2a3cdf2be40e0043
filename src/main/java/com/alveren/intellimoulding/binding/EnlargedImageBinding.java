package com.alveren.intellimoulding.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.alveren.intellimoulding.view.activity.EnlargedImageActivity;

/**
 * Binding for the enlarged image screen: the image, and a close control wired to the handler.
 */
public class EnlargedImageBinding extends ViewDataBinding {

    // views
    public final ImageView enlargedImage;
    public final ImageView closeButton;
    // variables
    private EnlargedImageActivity.CloseHandler handler;
    /**
     * Dirty bit 0x1 means the handler changed and 0x2 means a full rebind.
     */
    private long dirtyFlags = -1L;

    public EnlargedImageBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0);
        // Three slots, all found by their tags: the root, the image and the close control.
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        ((View) bindings[0]).setTag(null);
        this.enlargedImage = (ImageView) bindings[1];
        this.enlargedImage.setTag(null);
        this.closeButton = (ImageView) bindings[2];
        this.closeButton.setTag(null);
        // Lets DataBindingUtil.findBinding find this binding from the root view.
        setRootTag(root);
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
            // Assignment, not OR: 0x2 already implies a handler change.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3, the one setHandler announces, is accepted. Other ids return false.
        if (3 == variableId) {
            setHandler((EnlargedImageActivity.CloseHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setHandler(EnlargedImageActivity.CloseHandler handler) {
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Scheduled, not run at once, so repeated sets collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared under one lock, so a change made during the pass is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listener captures this pass's handler. Setting a new handler builds a new listener.
        final EnlargedImageActivity.CloseHandler handler = this.handler;
        // True for a handler change (0x1) and for a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // A null handler clears the listener.
            this.closeButton.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handler.onCloseClick(view);
                }
            });
        }
    }
}
