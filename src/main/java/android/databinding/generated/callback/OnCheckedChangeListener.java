package android.databinding.generated.callback;

import android.widget.CompoundButton;

/**
 * The callback class that the data binding compiler generates for an onCheckedChanged
 * expression: it hands the change to the binding with the id of its source.
 */
public final class OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final Listener mListener;
    final int mSourceId;

    /**
     * The source id tells the binding which view's expression to run.
     */
    public OnCheckedChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton callbackArg_0, boolean callbackArg_1) {
        // The id passes through unchanged, so one listener class can serve several views that
        // share a binding.
        mListener._internalCallbackOnCheckedChanged(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
