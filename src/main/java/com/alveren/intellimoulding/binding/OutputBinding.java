/*
 * Fills a results screen with a title and three OutputItem rows (name, value, unit), and wires two
 * image buttons to an OutputActivity.ClickHandlers. Each setter stores its value, sets its own
 * dirty bit (0x4 row one, 0x8 row two, 0x10 row three, 0x20 title, 0x40 handler) and requests a
 * rebind. invalidateAll sets 0x80, which every mask in executeBindings includes. The handler's
 * exhaustFlag and knifeMarkFlag observables are registered as local fields 0 and 1, so flipping
 * one reaches onFieldChange, sets bit 0x1 or 0x2, and re-runs only that button's visibility.
 * executeBindings first computes values for the dirty groups, then writes each group to its views.
 */
package com.alveren.intellimoulding.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.intellimoulding.R;
import com.alveren.intellimoulding.moulding.model.OutputItem;
import com.alveren.intellimoulding.view.activity.OutputActivity;

public class OutputBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 13–25 hold the views without binding tags. The root and the tagged views take slots
     * 0–12, and the constructor clears their tags with setTag(null).
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 13);
        viewsWithIds.put(R.id.toolbarTitle, 14);
        viewsWithIds.put(R.id.nestedScroll, 15);
        viewsWithIds.put(R.id.container, 16);
        viewsWithIds.put(R.id.outputTitleLayout, 17);
        viewsWithIds.put(R.id.view_colorFiller, 18);
        viewsWithIds.put(R.id.paramOneBarrier, 19);
        viewsWithIds.put(R.id.view_seperatorOne, 20);
        viewsWithIds.put(R.id.paramTwoBarrier, 21);
        viewsWithIds.put(R.id.view_seperatorTwo, 22);
        viewsWithIds.put(R.id.verticalBarrier, 23);
        viewsWithIds.put(R.id.paramThreeBarrier, 24);
        viewsWithIds.put(R.id.inputDataRecyclerView, 25);
    }

    // views
    public final ConstraintLayout container;
    public final View colorFiller;
    public final RecyclerView inputDataRecyclerView;
    public final Barrier paramOneBarrier;
    public final TextView paramOneName;
    public final TextView paramOneUnit;
    public final TextView paramOneValue;
    public final Barrier paramThreeBarrier;
    public final TextView paramThreeName;
    public final TextView paramThreeUnit;
    public final TextView paramThreeValue;
    public final Barrier paramTwoBarrier;
    public final TextView paramTwoName;
    public final TextView paramTwoUnit;
    public final TextView paramTwoValue;
    public final NestedScrollView nestedScroll;
    public final ConstraintLayout outputTitleLayout;
    public final View separatorOne;
    public final View separatorTwo;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final TextView titleText;
    public final Barrier verticalBarrier;
    private final RelativeLayout rootLayout;
    // listeners
    private OutputPrimaryClickListener primaryListener;
    private OutputSecondaryClickListener secondaryListener;
    /**
     * Tapping it calls handler.openDetails. It is visible only while knifeMarkFlag is true.
     */
    private final ImageView primaryButton;
    /**
     * Tapping it calls handler.showExhaust. It is visible only while exhaustFlag is true.
     */
    private final ImageView secondaryButton;
    private OutputItem paramOneInfo;
    private OutputItem paramTwoInfo;
    private OutputActivity.ClickHandlers handler;
    private OutputItem paramThreeInfo;
    private String title;
    /**
     * Stays -1 until the constructor's invalidateAll sets it to 0x80.
     */
    private long dirtyFlags = -1L;

    public OutputBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields: id 0 for exhaustFlag and id 1 for
        // knifeMarkFlag, as passed to updateRegistration in executeBindings.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 26, includes, viewsWithIds);
        this.container = (ConstraintLayout) bindings[16];
        this.inputDataRecyclerView = (RecyclerView) bindings[25];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryButton = (ImageView) bindings[10];
        this.primaryButton.setTag(null);
        this.secondaryButton = (ImageView) bindings[2];
        this.secondaryButton.setTag(null);
        this.nestedScroll = (NestedScrollView) bindings[15];
        this.outputTitleLayout = (ConstraintLayout) bindings[17];
        this.paramOneBarrier = (Barrier) bindings[19];
        this.paramThreeBarrier = (Barrier) bindings[24];
        this.paramTwoBarrier = (Barrier) bindings[21];
        this.toolbar = (Toolbar) bindings[13];
        this.toolbarTitle = (TextView) bindings[14];
        this.paramOneName = (TextView) bindings[3];
        this.paramOneName.setTag(null);
        this.paramOneValue = (TextView) bindings[5];
        this.paramOneValue.setTag(null);
        this.paramOneUnit = (TextView) bindings[4];
        this.paramOneUnit.setTag(null);
        this.paramTwoName = (TextView) bindings[9];
        this.paramTwoName.setTag(null);
        this.paramTwoValue = (TextView) bindings[12];
        this.paramTwoValue.setTag(null);
        this.paramTwoUnit = (TextView) bindings[11];
        this.paramTwoUnit.setTag(null);
        this.paramThreeName = (TextView) bindings[6];
        this.paramThreeName.setTag(null);
        this.paramThreeValue = (TextView) bindings[8];
        this.paramThreeValue.setTag(null);
        this.paramThreeUnit = (TextView) bindings[7];
        this.paramThreeUnit.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.verticalBarrier = (Barrier) bindings[23];
        this.colorFiller = (View) bindings[18];
        this.separatorOne = (View) bindings[20];
        this.separatorTwo = (View) bindings[22];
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
            this.dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes each binding variable id to its setter. An unknown id returns false and changes
        // nothing.
        if (9 == variableId) {
            setTitle((String) variable);
        }
        else if (10 == variableId) {
            setHandler((OutputActivity.ClickHandlers) variable);
        }
        else if (11 == variableId) {
            setParamOneInfo((OutputItem) variable);
        }
        else if (12 == variableId) {
            setParamThreeInfo((OutputItem) variable);
        }
        else if (13 == variableId) {
            setParamTwoInfo((OutputItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the secondary button's flag and 1 is the primary's. Any other id is not
        // handled and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeSecondaryVisible(
                        (ObservableBoolean) object, fieldId);
            case 1:
                return onChangePrimaryVisible(
                        (ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSecondaryVisible(ObservableBoolean SecondaryVisible, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableBoolean reports when set. Returning
        // true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 falls only inside the 0xc1 and 0xc3 masks, so the pass recomputes just
                // the secondary button's visibility.
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePrimaryVisible(ObservableBoolean PrimaryVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 likewise re-runs only the primary button's visibility branch.
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each setter follows one pattern: store, flag, notify, request a rebind. Storing first
     * ensures the scheduled pass reads the new value.
     */
    public void setParamOneInfo(OutputItem ParamOneInfo) {
        this.paramOneInfo = ParamOneInfo;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setParamTwoInfo(OutputItem ParamTwoInfo) {
        this.paramTwoInfo = ParamTwoInfo;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setHandler(OutputActivity.ClickHandlers Handler) {
        this.handler = Handler;
        synchronized (this) {
            // Both listener bindings and both visibilities depend on the handler, which is why
            // masks 0xc0, 0xc1 and 0xc2 all contain this bit.
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setParamThreeInfo(OutputItem ParamThreeInfo) {
        this.paramThreeInfo = ParamThreeInfo;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping the flags out under the lock keeps any change made during this pass for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OutputItem paramOneInfo = this.paramOneInfo;
        OutputItem paramTwoInfo = this.paramTwoInfo;
        OutputItem paramThreeInfo = this.paramThreeInfo;
        String title = this.title;
        // The fields are copied once, so a pass sees one set of values even if a setter runs
        // during it.
        OutputActivity.ClickHandlers handler = this.handler;
        Spanned StringfromHtmlParamOneInfoName = null;
        Spanned StringfromHtmlParamOneInfoValue = null;
        String paramOneInfoUnit = null;
        Spanned StringfromHtmlParamTwoInfoName = null;
        Spanned StringfromHtmlParamTwoInfoValue = null;
        String paramTwoInfoUnit = null;
        String paramThreeInfoName = null;
        Spanned StringfromHtmlParamThreeInfoValue = null;
        String paramThreeInfoUnit = null;
        // Both visibilities default to 0 (View.VISIBLE), but they are only written to the buttons
        // under masks that also compute them.
        int primaryButtonVisibility = 0;
        int secondaryButtonVisibility = 0;
        OutputPrimaryClickListener PrimaryListener = null;
        OutputSecondaryClickListener SecondaryListener = null;

        // 0x84 is row one's bit plus the invalidate-all bit. E.g. after setParamOneInfo the flags
        // are 0x4, so only this row is read and its three views refreshed.
        if ((dirtyFlags & 0x84L) != 0) {
            String paramOneInfoName = null;
            String paramOneInfoValue = null;

            // A null item leaves name, value and unit null.
            if (paramOneInfo != null) {
                // read paramOneInfo.unit
                paramOneInfoUnit = paramOneInfo.getUnit();
                // read paramOneInfo.name
                paramOneInfoName = paramOneInfo.getName();
                // read paramOneInfo.value
                paramOneInfoValue = paramOneInfo.getValue();
            }

            // Name and value are parsed as HTML so markup in them shows as styled text; the unit
            // stays plain text.
            StringfromHtmlParamOneInfoName = Html.fromHtml(paramOneInfoName);
            StringfromHtmlParamOneInfoValue = Html.fromHtml(paramOneInfoValue);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            String paramTwoInfoName = null;
            String paramTwoInfoValue = null;

            if (paramTwoInfo != null) {
                // read paramTwoInfo.unit
                paramTwoInfoUnit = paramTwoInfo.getUnit();
                // read paramTwoInfo.name
                paramTwoInfoName = paramTwoInfo.getName();
                // read paramTwoInfo.value
                paramTwoInfoValue = paramTwoInfo.getValue();
            }

            StringfromHtmlParamTwoInfoName = Html.fromHtml(paramTwoInfoName);
            StringfromHtmlParamTwoInfoValue = Html.fromHtml(paramTwoInfoValue);
        }
        // Row three parses only its value as HTML; its name and unit go to the views as plain
        // strings.
        if ((dirtyFlags & 0x90L) != 0) {
            String paramThreeInfoValue = null;

            if (paramThreeInfo != null) {
                // read paramThreeInfo.value
                paramThreeInfoValue = paramThreeInfo.getValue();
                // read paramThreeInfo.name
                paramThreeInfoName = paramThreeInfo.getName();
                // read paramThreeInfo.unit
                paramThreeInfoUnit = paramThreeInfo.getUnit();
            }

            StringfromHtmlParamThreeInfoValue = Html.fromHtml(paramThreeInfoValue);
        }
        // 0xc3 combines the two observable bits, the handler bit and the invalidate-all bit; any
        // of them requires recomputing listeners or visibilities.
        if ((dirtyFlags & 0xc3L) != 0) {
            // Listeners are rebound only when the handler or everything changed, not when only a
            // flag flipped. With a null handler both stay null, and the buttons lose their click
            // listeners below.
            if ((dirtyFlags & 0xc0L) != 0 && handler != null) {
                if (primaryListener == null) {
                    PrimaryListener = new OutputPrimaryClickListener();
                    primaryListener = PrimaryListener;
                }
                PrimaryListener = primaryListener.bindHandler(handler);
                if (secondaryListener == null) {
                    SecondaryListener = new OutputSecondaryClickListener();
                    secondaryListener = SecondaryListener;
                }
                SecondaryListener = secondaryListener.bindHandler(handler);
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableBoolean SecondaryVisible = null;

                if (handler != null) {
                    // read handler.exhaustFlag
                    SecondaryVisible = handler.exhaustFlag;
                }
                // Registers exhaustFlag as local field 0, replacing a previous handler's
                // observable. Null drops the registration, so a flag from an old handler no longer
                // triggers rebinds.
                updateRegistration(0, SecondaryVisible);

                boolean SecondaryVisibleGetValue = false;
                if (SecondaryVisible != null) {
                    // read handler.exhaustFlag.get()
                    SecondaryVisibleGetValue = SecondaryVisible.get();
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    dirtyFlags |= SecondaryVisibleGetValue ? 0x800L : 0x400L;
                }
                // read handler.exhaustFlag.get() ? View.VISIBLE : View.GONE
                secondaryButtonVisibility = SecondaryVisibleGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableBoolean PrimaryVisible = null;

                if (handler != null) {
                    // read handler.knifeMarkFlag
                    PrimaryVisible = handler.knifeMarkFlag;
                }
                // Registers knifeMarkFlag as local field 1, which onFieldChange routes to
                // onChangePrimaryVisible.
                updateRegistration(1, PrimaryVisible);

                boolean PrimaryVisibleGetValue = false;
                if (PrimaryVisible != null) {
                    // read handler.knifeMarkFlag.get()
                    PrimaryVisibleGetValue = PrimaryVisible.get();
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    dirtyFlags |= PrimaryVisibleGetValue ? 0x200L : 0x100L;
                }
                // read handler.knifeMarkFlag.get() ? View.VISIBLE : View.GONE
                primaryButtonVisibility = PrimaryVisibleGetValue ? View.VISIBLE : View.GONE;
            }
        }
        // Each view group is written only under the same mask that computed its values, so a group
        // is never given defaults it was not meant to receive.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.primaryButton.setOnClickListener(PrimaryListener);
            this.secondaryButton.setOnClickListener(SecondaryListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.primaryButton.setVisibility(primaryButtonVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.secondaryButton.setVisibility(secondaryButtonVisibility);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(this.paramOneName, StringfromHtmlParamOneInfoName);
            TextViewBindingAdapter.setText(this.paramOneValue, StringfromHtmlParamOneInfoValue);
            TextViewBindingAdapter.setText(this.paramOneUnit, paramOneInfoUnit);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.paramThreeName, paramThreeInfoName);
            TextViewBindingAdapter.setText(this.paramThreeValue, StringfromHtmlParamThreeInfoValue);
            TextViewBindingAdapter.setText(this.paramThreeUnit, paramThreeInfoUnit);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.paramTwoName, StringfromHtmlParamTwoInfoName);
            TextViewBindingAdapter.setText(this.paramTwoValue, StringfromHtmlParamTwoInfoValue);
            TextViewBindingAdapter.setText(this.paramTwoUnit, paramTwoInfoUnit);
        }
        // 0xa0 is the title bit 0x20 plus invalidate-all. The title is set as plain text.
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
    // Listener Stub Implementations

    public static class OutputPrimaryClickListener implements android.view.View.OnClickListener {
        private OutputActivity.ClickHandlers value;

        public OutputPrimaryClickListener bindHandler(OutputActivity.ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.openDetails(view);
        }
    }

    /**
     * Follows the same pattern for the secondary button, calling the handler's showExhaust.
     */
    public static class OutputSecondaryClickListener implements android.view.View.OnClickListener {
        private OutputActivity.ClickHandlers value;

        public OutputSecondaryClickListener bindHandler(OutputActivity.ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.showExhaust(view);
        }
    }
}
