/*
 * Binds a moulding input form's views to a MouldingViewModel and a Context, and sends clicks, text
 * edits and the knives switch back to the view model. Changes arrive as bits in dirtyFlags.
 * setViewModel, setContext and invalidateAll set 0x8000, 0x10000 and 0x20000, and onFieldChange
 * maps each of the 15 registered observables to one bit from 0x1 to 0x4000. requestRebind leads to
 * executeBindings. That method takes and clears both flag words under the lock and reads only the
 * observables whose masks are dirty. It then derives more bits in local copies to decide which
 * conditional values it still needs, and finally writes text, colours, borders, visibility,
 * enabled state and listeners to the views. The constructor ends with invalidateAll, so the first
 * pass fills every view.
 */
package com.alveren.intellimoulding.binding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnCheckedChangeListener;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.widget.NestedScrollView;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alveren.intellimoulding.R;
import com.alveren.intellimoulding.moulding.MouldingViewModel;
import com.alveren.intellimoulding.util.TextViewBindings;
import com.alveren.intellimoulding.util.ValueFormatter;
import com.alveren.intellimoulding.view.widgets.FocusFindEditText;

/**
 * Implements OnCheckedChangeListener.Listener so that checkedListener, which the constructor
 * creates with source id 1, can call back into _internalCallbackOnCheckedChanged when
 * enabledSwitch is toggled.
 */
public class MouldingEditBinding extends ViewDataBinding implements OnCheckedChangeListener.Listener {

    /**
     * Input for toolDiameter. Its border follows toolDiameterValid, and the matching error message
     * and visibility are set on lengthUnit.
     */
    public final FocusFindEditText toolDiameterEdit;
    /**
     * The click listener objects are created on the first pass that has a view model and then
     * reused. Each pass calls setValue on them again so they point at the current view model.
     */
    private ResetClickListener resetListener;
    /**
     * Input for knifeMarkIndex. Its border follows knifeMarkValid, and diameterLabel carries its
     * error message and visibility.
     */
    public final FocusFindEditText knifeMarkIndexEdit;
    /**
     * Clicks reach the view model's onKmiDetailsClicked through InfoClickListener.
     */
    public final ImageView helpIcon;
    /**
     * Enabled only while feedingMode is true. Otherwise its text is set to an empty string and it
     * gets the disabled border.
     */
    public final EditText feedingSpeedEdit;
    private InfoClickListener infoListener;
    /**
     * Shows knivesEnabled. Toggling it writes the new state back through
     * _internalCallbackOnCheckedChanged.
     */
    public final Switch enabledSwitch;
    private RotationModeClickListener rotationModeListener;
    private FeedingModeClickListener feedingModeListener;
    private CalculateClickListener calculateListener;
    /**
     * Pending change bits. Bits 0x1 to 0x4000 stand for the 15 observed fields in slot order,
     * 0x8000 for the view model, 0x10000 for the context and 0x20000 for a full rebind. Higher
     * bits appear only in executeBindings' local copy, where they record which branch of a
     * conditional value must still be read. The -1 start value is overwritten by invalidateAll in
     * the constructor.
     */
    private long dirtyFlags = -1L;
    public final TextView calculateLabel;
    /**
     * Second word of derived branch bits. Outside a pass this field is only ever set to zero, by
     * executeBindings and invalidateAll. The bits that matter are built in the local copy during
     * each pass.
     */
    private long dirtyFlagsExtra = -1L;
    /**
     * Clicks reach onResetClicked through ResetClickListener.
     */
    public final ImageView resetButton;
    /**
     * Shows the knife count error message for the current unit system. It is visible only while
     * knifeCountValid is false.
     */
    public final TextView diameterUnit;
    /**
     * Has an id but no bindings, so mapBindings finds it through sViewsWithIds and its tag is left
     * alone.
     */
    public final NestedScrollView fragmentScroll;
    /**
     * Shows cutterKnives while knives are enabled and defaultKnifeCount while they are disabled.
     * It is editable only while knivesEnabled is true.
     */
    public final EditText knifeCountEdit;
    /**
     * Clickable only while calculationEnabled is true, and enabled only while every input check in
     * the all-valid chain passes. The two states are set under different masks.
     */
    public final ConstraintLayout calculateButton;
    /**
     * This layout has no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public final TextView widthTitle;
    public final ImageView calculateIcon;
    public final TextView heightTitle;
    /**
     * Checked, and given the active colour, while feedingMode is true. Clicks reach
     * onFeedingModeClicked.
     */
    public final RadioButton feedingSpeedRadio;
    /**
     * Shows the feeding speed error message. It is visible only in feeding mode while
     * feedingSpeedValid is false.
     */
    public final TextView heightError;
    public final TextView heightLabel;
    /**
     * Shows the feeding speed unit. Its colour follows feedingSpeedValid, not the selected mode.
     */
    public final TextView depthLabel;
    public final TextView noteLabelOne;
    public final TextView noteLabelTwo;
    /**
     * Created once in the constructor. It is attached to enabledSwitch only when the full-rebind
     * bit 0x20000 is set.
     */
    private final CompoundButton.OnCheckedChangeListener checkedListener;
    public final Guideline guideline;
    /**
     * The root view, slot 0 in the mapBindings array.
     */
    private final RelativeLayout parentLayout;
    public final TextView diameterLabel;
    public final TextView notationLabel;
    public final TextView diameterTitle;
    /**
     * Checked, and given the active colour, while rotationMode is true. Clicks reach
     * onRotationModeClicked.
     */
    public final RadioButton rotationSpeedRadio;
    public final TextView lengthTitle;
    public final TextView lengthLabel;
    public final TextView lengthUnit;
    /**
     * Shows the rotation speed unit. Its colour follows rotationMode.
     */
    public final TextView depthTitle;
    /**
     * Enabled only while rotationMode is true. Otherwise its text is set to an empty string and it
     * gets the disabled border, and its error is shown on lengthTitle.
     */
    public final EditText rotationSpeedEdit;
    public final TextView toolDiameterLabel;
    /**
     * Maps the ids of views without bindings to slots 27 to 33 of the mapBindings array. Bound
     * views fill slots 0 to 26 and are found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView knifeLabel;
    public final TextView toolDiameterNotation;
    /**
     * Source of every bound value and target of every click, text and switch callback. When it is
     * null, executeBindings falls back to false, null or zero for each value and clears the
     * listeners and watchers.
     */
    private MouldingViewModel viewModel;
    /**
     * Used only to format input values and limit numbers through ValueFormatter. Changing it
     * re-runs those texts through bit 0x10000.
     */
    private Context context;

    static {
        sViewsWithIds.put(R.id.fragmentScroll, 27);
        sViewsWithIds.put(R.id.txt_toolDiameter, 28);
        sViewsWithIds.put(R.id.guideline, 29);
        sViewsWithIds.put(R.id.txt_toolDiameterNotation, 30);
        sViewsWithIds.put(R.id.txt_isToolJoined, 31);
        sViewsWithIds.put(R.id.txt_knifeMarkIndex, 32);
        sViewsWithIds.put(R.id.txt_knifeMarkIndexNotation, 33);
    }

    /**
     * Takes all 34 views out of root through mapBindings, clears the tags on the bound ones,
     * creates the switch listener and schedules a full first pass. The 15 passed to super is the
     * number of observable slots, matching localFieldId 0 to 14 in onFieldChange and
     * updateRegistration.
     */
    public MouldingEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 15);

        final Object[] bindings = mapBindings(
            bindingComponent, root, 34, sIncludes, sViewsWithIds);

        this.toolDiameterEdit = (FocusFindEditText) bindings[1];
        // Clears the tag that marked this view for mapBindings. Views found through sViewsWithIds,
        // such as fragmentScroll, skip this step.
        this.toolDiameterEdit.setTag(null);
        this.knifeMarkIndexEdit = (FocusFindEditText) bindings[10];
        this.knifeMarkIndexEdit.setTag(null);
        this.helpIcon = (ImageView) bindings[9];
        this.helpIcon.setTag(null);
        this.feedingSpeedEdit = (EditText) bindings[15];
        this.feedingSpeedEdit.setTag(null);
        this.enabledSwitch = (Switch) bindings[4];
        this.enabledSwitch.setTag(null);
        this.calculateLabel = (TextView) bindings[25];
        this.calculateLabel.setTag(null);
        this.resetButton = (ImageView) bindings[23];
        this.resetButton.setTag(null);
        this.diameterUnit = (TextView) bindings[8];
        this.diameterUnit.setTag(null);
        this.fragmentScroll = (NestedScrollView) bindings[27];
        this.knifeCountEdit = (EditText) bindings[7];
        this.knifeCountEdit.setTag(null);
        this.calculateButton = (ConstraintLayout) bindings[24];
        this.calculateButton.setTag(null);
        this.widthTitle = (TextView) bindings[5];
        this.widthTitle.setTag(null);
        this.calculateIcon = (ImageView) bindings[26];
        this.calculateIcon.setTag(null);
        this.heightTitle = (TextView) bindings[6];
        this.heightTitle.setTag(null);
        this.feedingSpeedRadio = (RadioButton) bindings[13];
        this.feedingSpeedRadio.setTag(null);
        this.heightError = (TextView) bindings[17];
        this.heightError.setTag(null);
        this.heightLabel = (TextView) bindings[14];
        this.heightLabel.setTag(null);
        this.depthLabel = (TextView) bindings[16];
        this.depthLabel.setTag(null);
        this.noteLabelOne = (TextView) bindings[31];
        this.noteLabelTwo = (TextView) bindings[32];
        this.guideline = (Guideline) bindings[29];
        this.parentLayout = (RelativeLayout) bindings[0];
        this.parentLayout.setTag(null);
        this.diameterLabel = (TextView) bindings[12];
        this.diameterLabel.setTag(null);
        this.notationLabel = (TextView) bindings[33];
        this.diameterTitle = (TextView) bindings[11];
        this.diameterTitle.setTag(null);
        this.rotationSpeedRadio = (RadioButton) bindings[18];
        this.rotationSpeedRadio.setTag(null);
        this.lengthTitle = (TextView) bindings[22];
        this.lengthTitle.setTag(null);
        this.lengthLabel = (TextView) bindings[19];
        this.lengthLabel.setTag(null);
        this.lengthUnit = (TextView) bindings[3];
        this.lengthUnit.setTag(null);
        this.depthTitle = (TextView) bindings[21];
        this.depthTitle.setTag(null);
        this.rotationSpeedEdit = (EditText) bindings[20];
        this.rotationSpeedEdit.setTag(null);
        this.toolDiameterLabel = (TextView) bindings[28];
        this.knifeLabel = (TextView) bindings[2];
        this.knifeLabel.setTag(null);
        this.toolDiameterNotation = (TextView) bindings[30];
        // Links root back to this binding so the data binding library can find the binding from
        // the view.
        setRootTag(root);
        // Source id 1 comes back as sourceId. enabledSwitch is the only source in this binding, so
        // the callback does not check the id.
        this.checkedListener = new OnCheckedChangeListener(this, 1);
        // Sets only bit 0x20000. Every top-level mask in executeBindings includes that bit, so the
        // first pass binds every view and registers every observable.
        invalidateAll();
    }
    /**
     * Handles knivesEnabled in slot 0. Only fieldId 0, the id these observables report when set,
     * marks bit 0x1. Any other id returns false and leaves the flags alone. Bit 0x1 drives the
     * knife count text, border and enabled state, the switch and the width and height title
     * colours.
     */
    private boolean onPrimaryFlagChanged(ObservableBoolean PrimaryFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                // The lock guards the flags against executeBindings, which copies them and resets
                // them to zero under the same monitor. A change that arrives mid-pass therefore
                // waits for the next pass and is not lost.
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles knifeMarkIndex in slot 8. Bit 0x100 re-reads the knife mark index and formats it
     * again for knifeMarkIndexEdit.
     */
    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles feedingSpeedValid in slot 1. Bit 0x2 redoes the depthLabel colour, the feeding speed
     * border and error visibility, and the feeding-speed link of the all-valid check.
     */
    private boolean onSecondaryFlagChanged(ObservableBoolean SecondaryFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles cutterKnives in slot 9. Bit 0x200 re-runs the knife count text, which shows
     * cutterKnives only while knives are enabled.
     */
    private boolean onSubtitleChanged(ObservableField<String> Subtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles knifeMarkValid in slot 2. Bit 0x4 updates the knife mark index border and error
     * label, and feeds the all-valid check.
     */
    private boolean onTertiaryFlagChanged(ObservableBoolean TertiaryFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles rotationSpeed in slot 10. Bit 0x400 re-runs the rotation speed text, which is read
     * only while rotation mode is on.
     */
    private boolean onHintChanged(ObservableField<String> Hint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles rotationSpeedValid in slot 3. Bit 0x8 updates the rotation speed border and error
     * visibility in rotation mode, and the last link of the all-valid check.
     */
    private boolean onQuaternaryFlagChanged(ObservableBoolean QuaternaryFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles toolDiameter in slot 11. Bit 0x800 formats the tool diameter text for
     * toolDiameterEdit again.
     */
    private boolean onErrorChanged(ObservableField<String> Error, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles rotationMode in slot 4. Bit 0x10 switches the rotation speed field, radio and
     * colours between active and disabled. It also picks which speed check counts toward the
     * all-valid result.
     */
    private boolean onQuinaryFlagChanged(ObservableBoolean QuinaryFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles feedingSpeed in slot 14. Bit 0x4000 formats the feeding speed text again; that text
     * is shown only while feeding mode is on.
     */
    private boolean onUnitChanged(ObservableField<String> Unit, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles calculationEnabled in slot 5. Bit 0x20 applies the calculate click listener again
     * together with its clickable state.
     */
    private boolean onSenaryFlagChanged(ObservableBoolean SenaryFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles knifeCountValid in slot 6. Bit 0x40 updates the knife count error visibility and
     * border, and the all-valid check.
     */
    private boolean onSeptenaryFlagChanged(ObservableBoolean SeptenaryFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles feedingMode in slot 7. Bit 0x80 switches the feeding speed field, radio and colours
     * between active and disabled, and blanks or restores its text.
     */
    private boolean onOctaryFlagChanged(ObservableBoolean OctaryFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles toolDiameterValid in slot 12. Bit 0x1000 updates the tool diameter border and error,
     * and starts the all-valid chain.
     */
    private boolean onNonaryFlagChanged(ObservableBoolean NonaryFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles unitSi in slot 13. Bit 0x2000 switches the unit labels and rebuilds each error
     * message with the chosen system's limits.
     */
    private boolean onDenaryFlagChanged(ObservableBoolean DenaryFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Called through checkedListener when enabledSwitch's checked state changes, whether the user
     * toggles it or a pass calls setChecked. The new state goes to setKnivesEnabled. With no view
     * model bound, the change is dropped.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        MouldingViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.setKnivesEnabled(callbackArg_1);
        }
    }

    /**
     * Stores the context used for formatting, marks bit 0x10000, reports property id 18 and
     * schedules a pass. Only the texts that go through ValueFormatter, meaning input values and
     * error messages, include this bit in their masks.
     */
    public void setContext(Context context) {
        this.context = context;
        synchronized (this) {
            dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Bit 0x8000 is in the mask of every top-level read in executeBindings. A new view model
     * therefore makes the next pass read all observables again, put them back in their slots and
     * attach fresh listeners and text watchers. Property id 8 is the id that setVariable maps to
     * this setter.
     */
    public void setViewModel(MouldingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Sends variable id 18 to setContext and id 8 to setViewModel; a value of the wrong type for
     * those ids fails at the cast. Any other id returns false, which tells the caller this layout
     * has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            setContext((Context) variable);
        }
        else if (8 == variableId) {
            setViewModel((MouldingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot that executeBindings
     * passed to updateRegistration, so the slot numbers here and there must stay in step.
     * Returning true asks for a rebind. A slot outside 0 to 14 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onPrimaryFlagChanged((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onSecondaryFlagChanged((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onTertiaryFlagChanged((ObservableBoolean) object, fieldId);
            }
            case 3: {
                return onQuaternaryFlagChanged((ObservableBoolean) object, fieldId);
            }
            case 4: {
                return onQuinaryFlagChanged((ObservableBoolean) object, fieldId);
            }
            case 5: {
                return onSenaryFlagChanged((ObservableBoolean) object, fieldId);
            }
            case 6: {
                return onSeptenaryFlagChanged((ObservableBoolean) object, fieldId);
            }
            case 7: {
                return onOctaryFlagChanged((ObservableBoolean) object, fieldId);
            }
            case 8: {
                return onTitleChanged((ObservableField<String>) object, fieldId);
            }
            case 9: {
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            }
            case 10: {
                return onHintChanged((ObservableField<String>) object, fieldId);
            }
            case 11: {
                return onErrorChanged((ObservableField<String>) object, fieldId);
            }
            case 12: {
                return onNonaryFlagChanged((ObservableBoolean) object, fieldId);
            }
            case 13: {
                return onDenaryFlagChanged((ObservableBoolean) object, fieldId);
            }
            case 14: {
                return onUnitChanged((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlagsExtra;
        // Copying and clearing happen as one step under the lock. Flags set by a handler during
        // the pass survive in the fields and cause another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            dirtyFlagsExtra = this.dirtyFlagsExtra;
            this.dirtyFlagsExtra = 0L;
        }
        // localize variables for thread safety
        MouldingViewModel viewModel = this.viewModel;
        Context context = this.context;
        String viewModelToolDiameterGet;
        String viewModelKnifeMarkIndexGet;
        boolean viewModelMetricUnitsGet;
        boolean viewModelKnivesEnabledGet;
        CalculateClickListener viewModelCalculateClickListener;
        boolean viewModelFeedingSpeedValidGet;
        boolean viewModelKnifeMarkIndexValidGet;
        boolean viewModelKnifeCountValidGet;
        boolean viewModelToolDiameterValidGet;
        TextWatcher knifeCountWatcher;
        TextWatcher feedingSpeedWatcher;
        TextWatcher knifeMarkIndexWatcher;
        TextWatcher rotationSpeedWatcher;
        TextWatcher toolDiameterWatcher;
        InfoClickListener viewModelInfoClickListener;
        FeedingModeClickListener viewModelFeedingModeClickListener;
        RotationModeClickListener viewModelRotationModeClickListener;
        int widthTitleColor;
        int heightTitleColor;
        int heightRadioColor;
        int heightLabelColor;
        Drawable knifeMarkIndexBackground;
        int knifeMarkIndexErrorVisibility;
        int diameterRadioColor;
        int lengthLabelColor;
        int depthTitleColor;
        Drawable toolDiameterBackground;
        int toolDiameterErrorVisibility;
        int knifeCountErrorVisibility;
        String feedingSpeedUnit;
        String knifeMarkIndexUnit;
        String rotationSpeedUnit;
        String toolDiameterUnit;
        int depthLabelColor;
        ObservableBoolean viewModelKnifeCountValid;
        boolean viewModelCalculationEnabledGet;
        ResetClickListener viewModelResetClickListener;
        boolean viewModelRotationModeSelectedGet;
        boolean viewModelFeedingModeSelectedGet;
        ObservableBoolean viewModelFeedingSpeedValid;
        ObservableBoolean viewModelRotationModeSelected;
        ObservableBoolean viewModelKnifeMarkIndexValid;

        // 0x3ffff covers each source bit from 0x1 to 0x20000. If none is set, the first phase is
        // skipped and every value takes its empty default.
        if ((dirtyFlags & 0x3ffffL) != 0L) {
            // Mask 0x28241 combines knivesEnabled, knifeCountValid and cutterKnives with the view
            // model and full-rebind bits, because all of these depend on the knives flag.
            if ((dirtyFlags & 0x28241L) != 0L) {
                ObservableBoolean viewModelKnivesEnabled;
                if (viewModel != null) {
                    viewModelKnivesEnabled = viewModel.knivesEnabled;
                } else {
                    viewModelKnivesEnabled = null;
                }
                // Puts knivesEnabled in slot 0, replacing whatever that slot observed before, so
                // later changes to it come back through onFieldChange.
                updateRegistration(0, viewModelKnivesEnabled);
                if (viewModelKnivesEnabled != null) {
                    viewModelKnivesEnabledGet = viewModelKnivesEnabled.get();
                } else {
                    viewModelKnivesEnabledGet = false;
                }
                long knivesColorDirty = dirtyFlags & 0x28001L;
                if (knivesColorDirty != 0L) {
                    if (viewModelKnivesEnabledGet) {
                        dirtyFlagsExtra |= 0x8000L | 0x80000L;
                    } else {
                        dirtyFlagsExtra |= 0x4000L | 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x28041L) != 0L) {
                    // Extra bit 0x200000 means knives are enabled, so the knife count border must
                    // follow knifeCountValid. Bit 0x100000 marks the disabled case, which later
                    // gets the disabled border instead.
                    dirtyFlagsExtra |= viewModelKnivesEnabledGet ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x28201L) != 0L) {
                    // Extra bit 0x8000000 asks the next phase to read cutterKnives as the knife
                    // count text, and 0x4000000 asks for defaultKnifeCount. Only the chosen one is
                    // read.
                    dirtyFlagsExtra |= viewModelKnivesEnabledGet ? 0x8000000L : 0x4000000L;
                }
                // Both titles share one colour: moulding_darkBlue while knives are enabled,
                // moulding_disabledTitleGrey otherwise.
                if (knivesColorDirty != 0L) {
                    widthTitleColor = getColorFromResource(this.widthTitle, viewModelKnivesEnabledGet
                            ? R.color.moulding_darkBlue : R.color.moulding_disabledTitleGrey);
                    heightTitleColor = getColorFromResource(this.heightTitle, viewModelKnivesEnabledGet
                            ? R.color.moulding_darkBlue : R.color.moulding_disabledTitleGrey);
                } else {
                    heightTitleColor = 0;
                    widthTitleColor = 0;
                }
            } else {
                heightTitleColor = 0;
                viewModelKnivesEnabledGet = false;
                widthTitleColor = 0;
            }
            // The calculate listener and calculationEnabled are resolved together because both
            // are passed to the same setOnClick call on calculateButton.
            if ((dirtyFlags & 0x28020L) != 0L) {
                ObservableBoolean viewModelCalculationEnabled;
                if (viewModel != null) {
                    // setValue returns null when there is no view model, so in that case
                    // calculateButton gets no click listener.
                    if (calculateListener == null) {
                        calculateListener = new CalculateClickListener();
                    }
                    viewModelCalculateClickListener = calculateListener.setValue(viewModel);
                    viewModelCalculationEnabled = viewModel.calculationEnabled;
                } else {
                    viewModelCalculateClickListener = null;
                    viewModelCalculationEnabled = null;
                }
                // Slot 5 must match onSenaryFlagChanged's case in onFieldChange.
                updateRegistration(5, viewModelCalculationEnabled);
                if (viewModelCalculationEnabled != null) {
                    viewModelCalculationEnabledGet = viewModelCalculationEnabled.get();
                } else {
                    viewModelCalculationEnabledGet = false;
                }
            } else {
                viewModelCalculateClickListener = null;
                viewModelCalculationEnabledGet = false;
            }
            long feedingSpeedValidDirty = dirtyFlags & 0x28002L;
            // Mask 0x28002 sets only the depthLabel colour from feedingSpeedValid here. The
            // feeding speed border and error visibility are resolved in the next phase because
            // they also depend on feedingMode.
            if (feedingSpeedValidDirty != 0L) {
                if (viewModel != null) {
                    viewModelFeedingSpeedValid = viewModel.feedingSpeedValid;
                } else {
                    viewModelFeedingSpeedValid = null;
                }
                updateRegistration(1, viewModelFeedingSpeedValid);
                if (viewModelFeedingSpeedValid != null) {
                    viewModelFeedingSpeedValidGet = viewModelFeedingSpeedValid.get();
                } else {
                    viewModelFeedingSpeedValidGet = false;
                }
                if (feedingSpeedValidDirty != 0L) {
                    dirtyFlags |= viewModelFeedingSpeedValidGet ? 0x800000L : 0x400000L;
                }
                if ((dirtyFlags & 0x80000000000L) != 0L) {
                    dirtyFlags |= viewModelFeedingSpeedValidGet ? 0x20000000L : 0x10000000L;
                }
                if ((dirtyFlagsExtra & 0x8L) != 0L) {
                    dirtyFlagsExtra |= viewModelFeedingSpeedValidGet ? 0x800L : 0x400L;
                }
                depthLabelColor = getColorFromResource(this.depthLabel, viewModelFeedingSpeedValidGet
                        ? R.color.moulding_darkBlue : R.color.moulding_disabledTitleGrey);
            } else {
                viewModelFeedingSpeedValid = null;
                viewModelFeedingSpeedValidGet = false;
                depthLabelColor = 0;
            }
            long knifeMarkIndexValidDirty = dirtyFlags & 0x28004L;
            // Mask 0x28004 drives the knife mark index border and its error on diameterLabel from
            // knifeMarkValid alone. Its place in the all-valid chain is read again later, only
            // after earlier links pass.
            if (knifeMarkIndexValidDirty != 0L) {
                if (viewModel != null) {
                    viewModelKnifeMarkIndexValid = viewModel.knifeMarkValid;
                } else {
                    viewModelKnifeMarkIndexValid = null;
                }
                updateRegistration(2, viewModelKnifeMarkIndexValid);
                if (viewModelKnifeMarkIndexValid != null) {
                    viewModelKnifeMarkIndexValidGet = viewModelKnifeMarkIndexValid.get();
                } else {
                    viewModelKnifeMarkIndexValidGet = false;
                }
                if (knifeMarkIndexValidDirty != 0L) {
                    if (viewModelKnifeMarkIndexValidGet) {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlagsExtra |= 0x200L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlagsExtra |= 0x100L;
                    }
                }
                // An invalid value shows the error label. A valid one hides it with INVISIBLE,
                // which keeps its space in the layout so the form does not shift.
                knifeMarkIndexErrorVisibility = viewModelKnifeMarkIndexValidGet ? View.INVISIBLE : View.VISIBLE;
                // The knife mark index border is drawn on knifeMarkIndexEdit, the field showing the
                // knife mark index.
                knifeMarkIndexBackground = getDrawableFromResource(this.knifeMarkIndexEdit, viewModelKnifeMarkIndexValidGet
                        ? R.drawable.valid_edit_text_border : R.drawable.invalid_edit_text_border);
            } else {
                viewModelKnifeMarkIndexValid = null;
                viewModelKnifeMarkIndexValidGet = false;
                knifeMarkIndexBackground = null;
                knifeMarkIndexErrorVisibility = 0;
            }
            // Listeners and text watchers depend only on the view model, so they are fetched when
            // bit 0x8000 or 0x20000 is set. A null view model takes the else branch, and each of
            // them becomes null.
            if ((dirtyFlags & 0x28000L) != 0L && viewModel != null) {
                // The watcher methods are called again on each such pass, and whatever they return
                // is what gets attached below.
                toolDiameterWatcher = viewModel.toolDiameterWatcher();
                if (resetListener == null) {
                    resetListener = new ResetClickListener();
                }
                viewModelResetClickListener = resetListener.setValue(viewModel);
                feedingSpeedWatcher = viewModel.feedingSpeedWatcher();
                if (infoListener == null) {
                    infoListener = new InfoClickListener();
                }
                viewModelInfoClickListener = infoListener.setValue(viewModel);
                if (rotationModeListener == null) {
                    rotationModeListener = new RotationModeClickListener();
                }
                viewModelRotationModeClickListener = rotationModeListener.setValue(viewModel);
                if (feedingModeListener == null) {
                    feedingModeListener = new FeedingModeClickListener();
                }
                viewModelFeedingModeClickListener = feedingModeListener.setValue(viewModel);
                knifeCountWatcher = viewModel.knifeCountWatcher();
                knifeMarkIndexWatcher = viewModel.knifeMarkWatcher();
                rotationSpeedWatcher = viewModel.rotationSpeedWatcher();
            } else {
                viewModelFeedingModeClickListener = null;
                toolDiameterWatcher = null;
                feedingSpeedWatcher = null;
                knifeCountWatcher = null;
                knifeMarkIndexWatcher = null;
                rotationSpeedWatcher = null;
                viewModelResetClickListener = null;
                viewModelInfoClickListener = null;
                viewModelRotationModeClickListener = null;
            }
            // Mask 0x38418 joins everything that depends on rotationMode: its own slot,
            // rotationSpeedValid and rotationSpeed, plus the context bit because the rotation
            // speed text is formatted.
            if ((dirtyFlags & 0x38418L) != 0L) {
                if (viewModel != null) {
                    viewModelRotationModeSelected = viewModel.rotationMode;
                } else {
                    viewModelRotationModeSelected = null;
                }
                updateRegistration(4, viewModelRotationModeSelected);
                if (viewModelRotationModeSelected != null) {
                    viewModelRotationModeSelectedGet = viewModelRotationModeSelected.get();
                } else {
                    viewModelRotationModeSelectedGet = false;
                }
                if ((dirtyFlags & 0x28010L) != 0L) {
                    if (viewModelRotationModeSelectedGet) {
                        dirtyFlags = dirtyFlags | 0x2000000L | 0x200000000000000L;
                        dirtyFlagsExtra |= 0x800000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000000L | 0x100000000000000L;
                        dirtyFlagsExtra |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x2000000000000L) != 0L) {
                    dirtyFlags |= viewModelRotationModeSelectedGet ? 0x20000000000000L : 0x10000000000000L;
                }
                // Extra bits 0x20 and 0x20000000 are set only when rotation mode is on. They make
                // the next phase read rotationSpeedValid for the border and for the error
                // visibility. When the mode is off, neither is set and the disabled border wins.
                if ((dirtyFlags & 0x28018L) != 0L) {
                    if (viewModelRotationModeSelectedGet) {
                        dirtyFlagsExtra = dirtyFlagsExtra | 0x20L | 0x20000000L;
                    } else {
                        dirtyFlagsExtra = dirtyFlagsExtra | 0x10L | 0x10000000L;
                    }
                }
                // Extra bit 0x80 asks for the rotationSpeed value. Without it the text later
                // becomes an empty string.
                if ((dirtyFlags & 0x38410L) != 0L) {
                    dirtyFlagsExtra |= viewModelRotationModeSelectedGet ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0x28010L) != 0L) {
                    // Three views share the rotation mode colour: lengthLabel, rotationSpeedRadio
                    // and depthTitle, all dark blue when selected and grey when not.
                    lengthLabelColor = getColorFromResource(this.lengthLabel, viewModelRotationModeSelectedGet
                            ? R.color.moulding_darkBlue : R.color.moulding_disabledTitleGrey);
                    diameterRadioColor = getColorFromResource(this.rotationSpeedRadio, viewModelRotationModeSelectedGet
                            ? R.color.moulding_darkBlue : R.color.moulding_disabledTitleGrey);
                    depthTitleColor = getColorFromResource(this.depthTitle, viewModelRotationModeSelectedGet
                            ? R.color.moulding_darkBlue : R.color.moulding_disabledTitleGrey);
                } else {
                    depthTitleColor = 0;
                    lengthLabelColor = 0;
                    diameterRadioColor = 0;
                }
            } else {
                depthTitleColor = 0;
                viewModelRotationModeSelected = null;
                viewModelRotationModeSelectedGet = false;
                lengthLabelColor = 0;
                diameterRadioColor = 0;
            }
            long knifeCountValidDirty = dirtyFlags & 0x28040L;
            // Mask 0x28040 sets the knife count error visibility on diameterUnit from
            // knifeCountValid alone. The border also needs knives enabled, so it waits for extra
            // bit 0x200000 from the knives block above.
            if (knifeCountValidDirty != 0L) {
                if (viewModel != null) {
                    viewModelKnifeCountValid = viewModel.knifeCountValid;
                } else {
                    viewModelKnifeCountValid = null;
                }
                updateRegistration(6, viewModelKnifeCountValid);
                if (viewModelKnifeCountValid != null) {
                    viewModelKnifeCountValidGet = viewModelKnifeCountValid.get();
                } else {
                    viewModelKnifeCountValidGet = false;
                }
                if (knifeCountValidDirty != 0L) {
                    dirtyFlags |= viewModelKnifeCountValidGet ? 0x800000000L : 0x400000000L;
                }
                if ((dirtyFlagsExtra & 0x200000L) != 0L) {
                    dirtyFlags |= viewModelKnifeCountValidGet ? 0x2000000000L : 0x1000000000L;
                }
                if (viewModelKnifeCountValidGet) {
                    knifeCountErrorVisibility = View.INVISIBLE;
                } else {
                    knifeCountErrorVisibility = View.VISIBLE;
                }
            } else {
                viewModelKnifeCountValid = null;
                knifeCountErrorVisibility = 0;
                viewModelKnifeCountValidGet = false;
            }
            // Mask 0x3c082 covers feedingMode, feedingSpeedValid, feedingSpeed and the context,
            // which is used to format the feeding speed text.
            if ((dirtyFlags & 0x3c082L) != 0L) {
                ObservableBoolean viewModelFeedingModeSelected;
                if (viewModel != null) {
                    viewModelFeedingModeSelected = viewModel.feedingMode;
                } else {
                    viewModelFeedingModeSelected = null;
                }
                updateRegistration(7, viewModelFeedingModeSelected);
                if (viewModelFeedingModeSelected != null) {
                    viewModelFeedingModeSelectedGet = viewModelFeedingModeSelected.get();
                } else {
                    viewModelFeedingModeSelectedGet = false;
                }
                // Bit 0x8000000000 asks for the feedingSpeed value. When feeding mode is off it
                // stays clear, and the text later becomes an empty string.
                if ((dirtyFlags & 0x3c080L) != 0L) {
                    dirtyFlags |= viewModelFeedingModeSelectedGet ? 0x8000000000L : 0x4000000000L;
                }
                // Bit 0x80000000000 and extra bit 0x8 are set only in feeding mode. They let the
                // next phase read feedingSpeedValid for the error visibility and the border.
                if ((dirtyFlags & 0x28082L) != 0L) {
                    if (viewModelFeedingModeSelectedGet) {
                        dirtyFlags |= 0x80000000000L;
                        dirtyFlagsExtra |= 0x8L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlagsExtra |= 0x4L;
                    }
                }
                if ((dirtyFlags & 0x28080L) != 0L) {
                    if (viewModelFeedingModeSelectedGet) {
                        dirtyFlags |= 0x2000000000000000L;
                        dirtyFlagsExtra |= 0x2L;
                    } else {
                        dirtyFlags |= 0x1000000000000000L;
                        dirtyFlagsExtra |= 0x1L;
                    }
                }
                if ((dirtyFlags & 0x28080L) != 0L) {
                    // Feeding mode colours feedingSpeedRadio and heightLabel the same way rotation
                    // mode colours its views.
                    heightLabelColor = getColorFromResource(this.heightLabel, viewModelFeedingModeSelectedGet
                            ? R.color.moulding_darkBlue : R.color.moulding_disabledTitleGrey);
                    heightRadioColor = getColorFromResource(this.feedingSpeedRadio, viewModelFeedingModeSelectedGet
                            ? R.color.moulding_darkBlue : R.color.moulding_disabledTitleGrey);
                } else {
                    heightRadioColor = 0;
                    heightLabelColor = 0;
                }
            } else {
                heightRadioColor = 0;
                heightLabelColor = 0;
                viewModelFeedingModeSelectedGet = false;
            }
            // Mask 0x38100 includes the context bit because the value is formatted with
            // ValueFormatter before it is shown.
            if ((dirtyFlags & 0x38100L) != 0L) {
                ObservableField<String> viewModelKnifeMarkIndex;
                if (viewModel != null) {
                    viewModelKnifeMarkIndex = viewModel.knifeMarkIndex;
                } else {
                    viewModelKnifeMarkIndex = null;
                }
                updateRegistration(8, viewModelKnifeMarkIndex);
                if (viewModelKnifeMarkIndex != null) {
                    viewModelKnifeMarkIndexGet = viewModelKnifeMarkIndex.get();
                } else {
                    viewModelKnifeMarkIndexGet = null;
                }
            } else {
                viewModelKnifeMarkIndexGet = null;
            }
            if ((dirtyFlags & 0x38800L) != 0L) {
                ObservableField<String> viewModelToolDiameter;
                if (viewModel != null) {
                    viewModelToolDiameter = viewModel.toolDiameter;
                } else {
                    viewModelToolDiameter = null;
                }
                updateRegistration(11, viewModelToolDiameter);
                if (viewModelToolDiameter != null) {
                    viewModelToolDiameterGet = viewModelToolDiameter.get();
                } else {
                    viewModelToolDiameterGet = null;
                }
            } else {
                viewModelToolDiameterGet = null;
            }
            // toolDiameterValid heads the all-valid chain, so its mask 0x2905e is the chain's full
            // mask. It covers the five validity flags, rotationMode, the view model and a full
            // rebind.
            long toolDiameterValidDirty = dirtyFlags & 0x2905eL;
            if (toolDiameterValidDirty != 0L) {
                ObservableBoolean viewModelToolDiameterValid;
                if (viewModel != null) {
                    viewModelToolDiameterValid = viewModel.toolDiameterValid;
                } else {
                    viewModelToolDiameterValid = null;
                }
                updateRegistration(12, viewModelToolDiameterValid);
                if (viewModelToolDiameterValid != null) {
                    viewModelToolDiameterValidGet = viewModelToolDiameterValid.get();
                } else {
                    viewModelToolDiameterValidGet = false;
                }
                if (toolDiameterValidDirty != 0L) {
                    // Bit 0x8000000 means the tool diameter is valid, so the knife count check
                    // must be read next. When the value is invalid the chain stops here, and
                    // knifeCountValid is read again only if the knife count border needs it.
                    dirtyFlags |= viewModelToolDiameterValidGet ? 0x8000000L : 0x4000000L;
                }
                long toolDiameterBorderDirty = dirtyFlags & 0x29000L;
                // The border and the error on lengthUnit follow toolDiameterValid alone, under the
                // narrower mask 0x29000.
                if (toolDiameterBorderDirty != 0L) {
                    if (viewModelToolDiameterValidGet) {
                        dirtyFlagsExtra |= 0x2000L | 0x20000L;
                    } else {
                        dirtyFlagsExtra |= 0x1000L | 0x10000L;
                    }
                }
                if (toolDiameterBorderDirty != 0L) {
                    // The tool diameter border is drawn on toolDiameterEdit, the field bound to
                    // toolDiameter.
                    toolDiameterBackground = getDrawableFromResource(this.toolDiameterEdit, viewModelToolDiameterValidGet
                            ? R.drawable.valid_edit_text_border : R.drawable.invalid_edit_text_border);
                    toolDiameterErrorVisibility = viewModelToolDiameterValidGet ? View.INVISIBLE : View.VISIBLE;
                } else {
                    toolDiameterBackground = null;
                    toolDiameterErrorVisibility = 0;
                }
            } else {
                viewModelToolDiameterValidGet = false;
                toolDiameterBackground = null;
                toolDiameterErrorVisibility = 0;
            }
            long metricUnitsDirty = dirtyFlags & 0x3a000L;
            // unitSi picks one set of error messages. Each bit set here asks the next phase to
            // build only that system's strings for knife count, tool diameter, rotation speed,
            // knife mark index and feeding speed.
            if (metricUnitsDirty != 0L) {
                ObservableBoolean viewModelMetricUnits;
                if (viewModel != null) {
                    viewModelMetricUnits = viewModel.unitSi;
                } else {
                    viewModelMetricUnits = null;
                }
                updateRegistration(13, viewModelMetricUnits);
                if (viewModelMetricUnits != null) {
                    viewModelMetricUnitsGet = viewModelMetricUnits.get();
                } else {
                    viewModelMetricUnitsGet = false;
                }
                if (metricUnitsDirty != 0L) {
                    if (viewModelMetricUnitsGet) {
                        dirtyFlags = dirtyFlags | 0x200000L | 0x200000000000L | 0x8000000000000L | 0x80000000000000L;
                        dirtyFlagsExtra |= 0x80000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100000L | 0x100000000000L | 0x4000000000000L | 0x40000000000000L;
                        dirtyFlagsExtra |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x2a000L) != 0L) {
                    if (viewModelMetricUnitsGet) {
                        dirtyFlags = dirtyFlags | 0x20000000000L | 0x800000000000L | 0x8000000000000000L;
                        dirtyFlagsExtra |= 0x2000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10000000000L | 0x400000000000L | 0x4000000000000000L;
                        dirtyFlagsExtra |= 0x1000000L;
                    }
                }
                // The unit labels are literal strings, so they skip the context bit and use mask
                // 0x2a000. The knife mark index label is the same literal in both systems.
                if ((dirtyFlags & 0x2a000L) != 0L) {
                    feedingSpeedUnit = viewModelMetricUnitsGet ? "m/min" : "ft/min";
                    toolDiameterUnit = viewModelMetricUnitsGet ? "mm" : "in";
                    rotationSpeedUnit = viewModelMetricUnitsGet ? "U/min" : "rpm";
                    knifeMarkIndexUnit = "KMI";
                } else {
                    feedingSpeedUnit = null;
                    knifeMarkIndexUnit = null;
                    rotationSpeedUnit = null;
                    toolDiameterUnit = null;
                }
            } else {
                viewModelMetricUnitsGet = false;
                feedingSpeedUnit = null;
                knifeMarkIndexUnit = null;
                rotationSpeedUnit = null;
                toolDiameterUnit = null;
            }
        } else {
            // With no source bit set, every value takes its default. The apply phase then writes
            // nothing because its masks are also clear.
            viewModelToolDiameterGet = null;
            viewModelKnifeMarkIndexGet = null;
            viewModelMetricUnitsGet = false;
            viewModelKnivesEnabledGet = false;
            viewModelFeedingModeSelectedGet = false;
            viewModelCalculationEnabledGet = false;
            viewModelCalculateClickListener = null;
            viewModelResetClickListener = null;
            viewModelFeedingSpeedValid = null;
            viewModelFeedingSpeedValidGet = false;
            viewModelKnifeMarkIndexValid = null;
            viewModelKnifeMarkIndexValidGet = false;
            viewModelRotationModeSelected = null;
            viewModelKnifeCountValid = null;
            viewModelKnifeCountValidGet = false;
            viewModelToolDiameterValidGet = false;
            viewModelRotationModeSelectedGet = false;
            knifeCountWatcher = null;
            feedingSpeedWatcher = null;
            knifeMarkIndexWatcher = null;
            rotationSpeedWatcher = null;
            toolDiameterWatcher = null;
            viewModelInfoClickListener = null;
            viewModelFeedingModeClickListener = null;
            viewModelRotationModeClickListener = null;
            widthTitleColor = 0;
            heightTitleColor = 0;
            heightRadioColor = 0;
            heightLabelColor = 0;
            knifeMarkIndexBackground = null;
            knifeMarkIndexErrorVisibility = 0;
            diameterRadioColor = 0;
            lengthLabelColor = 0;
            depthTitleColor = 0;
            toolDiameterBackground = null;
            toolDiameterErrorVisibility = 0;
            knifeCountErrorVisibility = 0;
            feedingSpeedUnit = null;
            knifeMarkIndexUnit = null;
            rotationSpeedUnit = null;
            toolDiameterUnit = null;
            depthLabelColor = 0;
        }
        String toolDiameterText;
        String knifeMarkIndexText;
        // Both input texts are formatted with the current context, so a context change alone
        // formats them again.
        if ((dirtyFlags & 0x38900L) != 0L) {
            if ((dirtyFlags & 0x38800L) != 0L) {
                toolDiameterText = ValueFormatter.formatInputValue(context, viewModelToolDiameterGet);
            } else {
                toolDiameterText = null;
            }
            if ((dirtyFlags & 0x38100L) != 0L) {
                knifeMarkIndexText = ValueFormatter.formatInputValue(context, viewModelKnifeMarkIndexGet);
            } else {
                knifeMarkIndexText = null;
            }
        } else {
            toolDiameterText = null;
            knifeMarkIndexText = null;
        }
        String viewModelKnifeCountGet;
        String viewModelFeedingSpeedGet;
        String viewModelKnifeCountFallback;
        Drawable feedingSpeedBackground;
        int feedingSpeedErrorVisibility;
        Drawable knifeCountBackground;
        // Second phase. This block runs only if an earlier block asked for feeding speed validity
        // or text, knife count validity, defaultKnifeCount or cutterKnives.
        if ((dirtyFlags & 0x88008000000L) == 0L && (dirtyFlagsExtra & 0xc200008L) == 0L) {
            viewModelFeedingSpeedGet = null;
            viewModelKnifeCountFallback = null;
            feedingSpeedErrorVisibility = 0;
            feedingSpeedBackground = null;
            knifeCountBackground = null;
            viewModelKnifeCountGet = null;
        } else {
            // Feeding speed validity is needed here only in feeding mode, which is signalled by
            // bit 0x80000000000 or extra bit 0x8.
            if ((dirtyFlags & 0x80000000000L) == 0L && (dirtyFlagsExtra & 0x8L) == 0L) {
                feedingSpeedBackground = null;
                feedingSpeedErrorVisibility = 0;
            } else {
                if (viewModel != null) {
                    viewModelFeedingSpeedValid = viewModel.feedingSpeedValid;
                }
                updateRegistration(1, viewModelFeedingSpeedValid);
                if (viewModelFeedingSpeedValid != null) {
                    viewModelFeedingSpeedValidGet = viewModelFeedingSpeedValid.get();
                }
                if ((dirtyFlags & 0x28002L) != 0L) {
                    dirtyFlags |= viewModelFeedingSpeedValidGet ? 0x800000L : 0x400000L;
                }
                if ((dirtyFlags & 0x80000000000L) != 0L) {
                    dirtyFlags |= viewModelFeedingSpeedValidGet ? 0x20000000L : 0x10000000L;
                }
                if ((dirtyFlagsExtra & 0x8L) != 0L) {
                    dirtyFlagsExtra |= viewModelFeedingSpeedValidGet ? 0x800L : 0x400L;
                }
                // Example: with feeding mode on and feedingSpeedValid false, the result is
                // VISIBLE, so heightError shows. When feeding mode is off this block is skipped,
                // and the feeding-mode check below sets INVISIBLE.
                if ((dirtyFlags & 0x80000000000L) != 0L && viewModelFeedingSpeedValidGet) {
                    feedingSpeedErrorVisibility = View.INVISIBLE;
                } else {
                    feedingSpeedErrorVisibility = View.VISIBLE;
                }
                if ((dirtyFlagsExtra & 0x8L) != 0L) {
                    feedingSpeedBackground = getDrawableFromResource(this.feedingSpeedEdit, viewModelFeedingSpeedValidGet
                            ? R.drawable.valid_edit_text_border : R.drawable.invalid_edit_text_border);
                } else {
                    feedingSpeedBackground = null;
                }
            }
            // defaultKnifeCount is read only when knives are disabled. It is a plain field, not a
            // registered observable, so a new value appears only when some other flag re-runs this
            // pass.
            if ((dirtyFlagsExtra & 0x4000000L) != 0L && viewModel != null) {
                viewModelKnifeCountFallback = viewModel.defaultKnifeCount;
            } else {
                viewModelKnifeCountFallback = null;
            }
            // knifeCountValid is read again here for two readers. The all-valid chain needs it
            // after a valid tool diameter (bit 0x8000000), and the knife count border needs it
            // while knives are enabled (extra bit 0x200000).
            if ((dirtyFlags & 0x8000000L) != 0L || (dirtyFlagsExtra & 0x200000L) != 0L) {
                if (viewModel != null) {
                    viewModelKnifeCountValid = viewModel.knifeCountValid;
                }
                updateRegistration(6, viewModelKnifeCountValid);
                if (viewModelKnifeCountValid != null) {
                    viewModelKnifeCountValidGet = viewModelKnifeCountValid.get();
                }
                if ((dirtyFlags & 0x28040L) != 0L) {
                    dirtyFlags |= viewModelKnifeCountValidGet ? 0x800000000L : 0x400000000L;
                }
                // The valid or invalid border is chosen only while knives are enabled. The
                // disabled case is handled after the chain.
                long knifeCountBorderDirty = dirtyFlagsExtra & 0x200000L;
                if (knifeCountBorderDirty != 0L) {
                    dirtyFlags |= viewModelKnifeCountValidGet ? 0x2000000000L : 0x1000000000L;
                }
                if (knifeCountBorderDirty != 0L) {
                    knifeCountBackground = getDrawableFromResource(this.knifeCountEdit, viewModelKnifeCountValidGet
                            ? R.drawable.valid_edit_text_border : R.drawable.invalid_edit_text_border);
                } else {
                    knifeCountBackground = null;
                }
            } else {
                knifeCountBackground = null;
            }
            // cutterKnives is read and put in slot 9 only when knives are enabled, because only
            // then is it the displayed text.
            if ((dirtyFlagsExtra & 0x8000000L) != 0L) {
                ObservableField<String> viewModelKnifeCount;
                if (viewModel != null) {
                    viewModelKnifeCount = viewModel.cutterKnives;
                } else {
                    viewModelKnifeCount = null;
                }
                updateRegistration(9, viewModelKnifeCount);
                if (viewModelKnifeCount != null) {
                    viewModelKnifeCountGet = viewModelKnifeCount.get();
                } else {
                    viewModelKnifeCountGet = null;
                }
            } else {
                viewModelKnifeCountGet = null;
            }
            if ((dirtyFlags & 0x8000000000L) != 0L) {
                ObservableField<String> viewModelFeedingSpeed;
                if (viewModel != null) {
                    viewModelFeedingSpeed = viewModel.feedingSpeed;
                } else {
                    viewModelFeedingSpeed = null;
                }
                // Slot 14 must match onUnitChanged's case in onFieldChange.
                updateRegistration(14, viewModelFeedingSpeed);
                if (viewModelFeedingSpeed != null) {
                    viewModelFeedingSpeedGet = viewModelFeedingSpeed.get();
                } else {
                    viewModelFeedingSpeedGet = null;
                }
            } else {
                viewModelFeedingSpeedGet = null;
            }
        }
        String rotationSpeedErrorImperial;
        String feedingSpeedErrorImperial;
        String rotationSpeedErrorMetric;
        String knifeMarkIndexErrorImperial;
        String toolDiameterErrorImperial;
        String knifeMarkIndexErrorMetric;
        String knifeCountErrorMetric;
        String feedingSpeedErrorMetric;
        String toolDiameterErrorMetric;
        String knifeCountError;
        String feedingSpeedText;
        // Error messages are built only for the unit system picked above. Each one formats its two
        // limits with ValueFormatter.formatLimit and fills them into moulding_inputError, minimum
        // first.
        if ((dirtyFlags & 0xcc308000300000L) == 0L && (dirtyFlagsExtra & 0xc0000000L) == 0L) {
            feedingSpeedText = null;
            knifeCountError = null;
            rotationSpeedErrorImperial = null;
            feedingSpeedErrorImperial = null;
            rotationSpeedErrorMetric = null;
            knifeMarkIndexErrorImperial = null;
            toolDiameterErrorImperial = null;
            knifeMarkIndexErrorMetric = null;
            knifeCountErrorMetric = null;
            feedingSpeedErrorMetric = null;
            toolDiameterErrorMetric = null;
        } else {
            if ((dirtyFlags & 0x4000000000000L) != 0L) {
                // Rotation speed uses the limits 1.0 and 99999.0 in both systems. The message is
                // built from lengthTitle's resources, and lengthTitle is also where it is shown.
                String max = ValueFormatter.formatLimit(context, "99999.0");
                String min = ValueFormatter.formatLimit(context, "1.0");
                rotationSpeedErrorImperial = this.lengthTitle.getResources().getString(R.string.moulding_inputError, min, max);
            } else {
                rotationSpeedErrorImperial = null;
            }
            if ((dirtyFlagsExtra & 0x40000000L) != 0L) {
                // Feeding speed limits differ between the systems: 3.0 to 32805.0 here, 1.0 to
                // 9999.0 in the metric branch.
                String max = ValueFormatter.formatLimit(context, "32805.0");
                String min = ValueFormatter.formatLimit(context, "3.0");
                feedingSpeedErrorImperial = this.heightError.getResources().getString(R.string.moulding_inputError, min, max);
            } else {
                feedingSpeedErrorImperial = null;
            }
            if ((dirtyFlags & 0x8000000000000L) != 0L) {
                String max = ValueFormatter.formatLimit(context, "99999.0");
                String min = ValueFormatter.formatLimit(context, "1.0");
                rotationSpeedErrorMetric = this.lengthTitle.getResources().getString(R.string.moulding_inputError, min, max);
            } else {
                rotationSpeedErrorMetric = null;
            }
            if ((dirtyFlags & 0x40000000000000L) != 0L) {
                String min = ValueFormatter.formatLimit(context, "1.0");
                String max = ValueFormatter.formatLimit(context, "9999.0");
                knifeMarkIndexErrorImperial = this.diameterLabel.getResources().getString(R.string.moulding_inputError, min, max);
            } else {
                knifeMarkIndexErrorImperial = null;
            }
            if ((dirtyFlags & 0x100000000000L) != 0L) {
                // Tool diameter uses 0.4 to 40.0 here and 10.0 to 999.0 in the metric branch. Both
                // messages go to lengthUnit.
                String min = ValueFormatter.formatLimit(context, "0.4");
                String max = ValueFormatter.formatLimit(context, "40.0");
                toolDiameterErrorImperial = this.lengthUnit.getResources().getString(R.string.moulding_inputError, min, max);
            } else {
                toolDiameterErrorImperial = null;
            }
            if ((dirtyFlags & 0x80000000000000L) != 0L) {
                String min = ValueFormatter.formatLimit(context, "1.0");
                String max = ValueFormatter.formatLimit(context, "9999.0");
                knifeMarkIndexErrorMetric = this.diameterLabel.getResources().getString(R.string.moulding_inputError, min, max);
            } else {
                knifeMarkIndexErrorMetric = null;
            }
            if ((dirtyFlags & 0x200000L) != 0L) {
                String max = ValueFormatter.formatLimit(context, "999.0");
                String min = ValueFormatter.formatLimit(context, "1.0");
                knifeCountErrorMetric = this.diameterUnit.getResources().getString(R.string.moulding_inputError, min, max);
            } else {
                knifeCountErrorMetric = null;
            }
            if ((dirtyFlagsExtra & 0x80000000L) != 0L) {
                String min = ValueFormatter.formatLimit(context, "1.0");
                String max = ValueFormatter.formatLimit(context, "9999.0");
                feedingSpeedErrorMetric = this.heightError.getResources().getString(R.string.moulding_inputError, min, max);
            } else {
                feedingSpeedErrorMetric = null;
            }
            if ((dirtyFlags & 0x200000000000L) != 0L) {
                String max = ValueFormatter.formatLimit(context, "999.0");
                String min = ValueFormatter.formatLimit(context, "10.0");
                toolDiameterErrorMetric = this.lengthUnit.getResources().getString(R.string.moulding_inputError, min, max);
            } else {
                toolDiameterErrorMetric = null;
            }
            if ((dirtyFlags & 0x100000L) != 0L) {
                String min = ValueFormatter.formatLimit(context, "1.0");
                String max = ValueFormatter.formatLimit(context, "999.0");
                // knifeCountError holds the non-metric message and is replaced below by the metric
                // one when unitSi is true. Both use 1.0 to 999.0.
                knifeCountError = this.diameterUnit.getResources().getString(R.string.moulding_inputError, min, max);
            } else {
                knifeCountError = null;
            }
            if ((dirtyFlags & 0x8000000000L) != 0L) {
                // The feeding speed value is formatted only when bit 0x8000000000 showed feeding
                // mode on.
                feedingSpeedText = ValueFormatter.formatInputValue(context, viewModelFeedingSpeedGet);
            } else {
                feedingSpeedText = null;
            }
        }
        String toolDiameterError;
        String knifeMarkIndexError;
        String rotationSpeedError;
        String feedingSpeedError;
        // Picks the metric or non-metric message for each field. Example: with unitSi false,
        // toolDiameterError is the 0.4-to-40.0 message and lengthUnit shows it.
        if ((dirtyFlags & 0x3a000L) != 0L) {
            if (viewModelMetricUnitsGet) {
                knifeCountError = knifeCountErrorMetric;
            }
            rotationSpeedError = viewModelMetricUnitsGet ? rotationSpeedErrorMetric : rotationSpeedErrorImperial;
            feedingSpeedError = viewModelMetricUnitsGet ? feedingSpeedErrorMetric : feedingSpeedErrorImperial;
            knifeMarkIndexError = viewModelMetricUnitsGet ? knifeMarkIndexErrorMetric : knifeMarkIndexErrorImperial;
            toolDiameterError = viewModelMetricUnitsGet ? toolDiameterErrorMetric : toolDiameterErrorImperial;
        } else {
            knifeCountError = null;
            feedingSpeedError = null;
            knifeMarkIndexError = null;
            rotationSpeedError = null;
            toolDiameterError = null;
        }
        // from here on viewModelKnifeCountValidGet also requires a valid tool diameter
        long allValidDirty = dirtyFlags & 0x2905eL;
        // Third phase, the all-valid chain as a short-circuit AND. viewModelKnifeCountValidGet
        // becomes knifeCountValid and toolDiameterValid. Bit 0x200000000 records a true result, so
        // the knife mark check is read next.
        if (allValidDirty != 0L) {
            if (!viewModelToolDiameterValidGet) {
                viewModelKnifeCountValidGet = false;
            }
            if (allValidDirty != 0L) {
                dirtyFlags |= viewModelKnifeCountValidGet ? 0x200000000L : 0x100000000L;
            }
        } else {
            viewModelKnifeCountValidGet = false;
        }
        // With feeding mode off, the feeding speed field is blanked to an empty string in place of
        // any formatted value.
        if ((dirtyFlags & 0x3c080L) != 0L) {
            if (!viewModelFeedingModeSelectedGet) {
                feedingSpeedText = "";
            }
        } else {
            feedingSpeedText = null;
        }
        // Feeding mode off overrides the validity result: the error hides with INVISIBLE and the
        // field gets the disabled border.
        if ((dirtyFlags & 0x28082L) != 0L) {
            if (!viewModelFeedingModeSelectedGet) {
                feedingSpeedErrorVisibility = View.INVISIBLE;
            }
            if (!viewModelFeedingModeSelectedGet) {
                feedingSpeedBackground = getDrawableFromResource(this.feedingSpeedEdit, R.drawable.disabled_edit_text_border);
            }
        } else {
            feedingSpeedBackground = null;
            feedingSpeedErrorVisibility = 0;
        }
        // Knives disabled overrides the validity border with the disabled one. When enabled, the
        // valid or invalid border from the second phase stays.
        if ((dirtyFlags & 0x28041L) != 0L) {
            if (!viewModelKnivesEnabledGet) {
                knifeCountBackground = getDrawableFromResource(this.knifeCountEdit, R.drawable.disabled_edit_text_border);
            }
        } else {
            knifeCountBackground = null;
        }
        // Example: with knives disabled the field shows defaultKnifeCount; with them enabled it
        // shows the current cutterKnives value.
        String knifeCountText = (dirtyFlags & 0x28201L) != 0L
                ? (!viewModelKnivesEnabledGet ? viewModelKnifeCountFallback : viewModelKnifeCountGet) : null;
        // Reached only if tool diameter and knife count both passed. It reads knifeMarkValid for
        // the chain and puts it back in slot 2.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            if (viewModel != null) {
                viewModelKnifeMarkIndexValid = viewModel.knifeMarkValid;
            }
            updateRegistration(2, viewModelKnifeMarkIndexValid);
            if (viewModelKnifeMarkIndexValid != null) {
                viewModelKnifeMarkIndexValidGet = viewModelKnifeMarkIndexValid.get();
            }
            if ((dirtyFlags & 0x28004L) != 0L) {
                if (viewModelKnifeMarkIndexValidGet) {
                    dirtyFlags |= 0x80000000L;
                    dirtyFlagsExtra |= 0x200L;
                } else {
                    dirtyFlags |= 0x40000000L;
                    dirtyFlagsExtra |= 0x100L;
                }
            }
        }
        // from here on viewModelKnifeMarkIndexValidGet also requires the previous checks
        long knifeMarkIndexCombinedDirty = dirtyFlags & 0x2905eL;
        // viewModelKnifeMarkIndexValidGet now holds the AND of the first three checks. Bit
        // 0x2000000000000 passes a true result on to the rotation mode read.
        if (knifeMarkIndexCombinedDirty != 0L) {
            if (!viewModelKnifeCountValidGet) {
                viewModelKnifeMarkIndexValidGet = false;
            }
            if (knifeMarkIndexCombinedDirty != 0L) {
                dirtyFlags |= viewModelKnifeMarkIndexValidGet ? 0x2000000000000L : 0x1000000000000L;
            }
        } else {
            viewModelKnifeMarkIndexValidGet = false;
        }
        // Reads rotationMode for the chain. Bit 0x20000000000000 then asks for rotationSpeedValid,
        // and 0x10000000000000 asks for feedingSpeedValid.
        if ((dirtyFlags & 0x2000000000000L) != 0L) {
            if (viewModel != null) {
                viewModelRotationModeSelected = viewModel.rotationMode;
            }
            updateRegistration(4, viewModelRotationModeSelected);
            if (viewModelRotationModeSelected != null) {
                viewModelRotationModeSelectedGet = viewModelRotationModeSelected.get();
            }
            if ((dirtyFlags & 0x28010L) != 0L) {
                if (viewModelRotationModeSelectedGet) {
                    dirtyFlags = dirtyFlags | 0x2000000L | 0x200000000000000L;
                    dirtyFlagsExtra |= 0x800000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x1000000L | 0x100000000000000L;
                    dirtyFlagsExtra |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x2000000000000L) != 0L) {
                dirtyFlags |= viewModelRotationModeSelectedGet ? 0x20000000000000L : 0x10000000000000L;
            }
            if ((dirtyFlags & 0x28018L) != 0L) {
                if (viewModelRotationModeSelectedGet) {
                    dirtyFlagsExtra = dirtyFlagsExtra | 0x20L | 0x20000000L;
                } else {
                    dirtyFlagsExtra = dirtyFlagsExtra | 0x10L | 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x38410L) != 0L) {
                dirtyFlagsExtra |= viewModelRotationModeSelectedGet ? 0x80L : 0x40L;
            }
        }
        // With rotation mode off, feedingSpeedValid is the last link of the chain.
        if ((dirtyFlags & 0x10000000000000L) != 0L) {
            if (viewModel != null) {
                viewModelFeedingSpeedValid = viewModel.feedingSpeedValid;
            }
            updateRegistration(1, viewModelFeedingSpeedValid);
            if (viewModelFeedingSpeedValid != null) {
                viewModelFeedingSpeedValidGet = viewModelFeedingSpeedValid.get();
            }
            if ((dirtyFlags & 0x28002L) != 0L) {
                dirtyFlags |= viewModelFeedingSpeedValidGet ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x80000000000L) != 0L) {
                dirtyFlags = viewModelFeedingSpeedValidGet ? dirtyFlags | 0x20000000L : dirtyFlags | 0x10000000L;
            }
            if ((dirtyFlagsExtra & 0x8L) != 0L) {
                dirtyFlagsExtra |= viewModelFeedingSpeedValidGet ? 0x800L : 0x400L;
            }
        }
        boolean viewModelRotationSpeedValidGet;
        Drawable rotationSpeedBackground;
        int rotationSpeedValidVisibility;
        // rotationSpeedValid is read when the chain needs it (0x20000000000000) or when rotation
        // mode is on and the border or error visibility needs it (extra bits 0x20 and 0x20000000).
        if ((dirtyFlags & 0x20000000000000L) == 0L && (dirtyFlagsExtra & 0x20000020L) == 0L) {
            viewModelRotationSpeedValidGet = false;
            rotationSpeedValidVisibility = 0;
            rotationSpeedBackground = null;
        } else {
            ObservableBoolean viewModelRotationSpeedValid;
            if (viewModel != null) {
                viewModelRotationSpeedValid = viewModel.rotationSpeedValid;
            } else {
                viewModelRotationSpeedValid = null;
            }
            updateRegistration(3, viewModelRotationSpeedValid);
            if (viewModelRotationSpeedValid != null) {
                viewModelRotationSpeedValidGet = viewModelRotationSpeedValid.get();
            } else {
                viewModelRotationSpeedValidGet = false;
            }
            long rotationSpeedBorderDirty = dirtyFlagsExtra & 0x20L;
            if (rotationSpeedBorderDirty != 0L) {
                dirtyFlags |= viewModelRotationSpeedValidGet ? 0x80000L : 0x40000L;
            }
            long rotationSpeedVisibilityDirty = dirtyFlagsExtra & 0x20000000L;
            if (rotationSpeedVisibilityDirty != 0L) {
                dirtyFlags |= viewModelRotationSpeedValidGet ? 0x800000000000000L : 0x400000000000000L;
            }
            if (rotationSpeedBorderDirty != 0L) {
                rotationSpeedBackground = getDrawableFromResource(this.rotationSpeedEdit, viewModelRotationSpeedValidGet
                        ? R.drawable.valid_edit_text_border : R.drawable.invalid_edit_text_border);
            } else {
                rotationSpeedBackground = null;
            }
            // A valid value hides lengthTitle with INVISIBLE. Without the visibility bit the
            // default is VISIBLE, but it is used only in rotation mode, where that bit is set.
            rotationSpeedValidVisibility = rotationSpeedVisibilityDirty != 0L && viewModelRotationSpeedValidGet
                    ? View.INVISIBLE : View.VISIBLE;
        }
        String rotationSpeedText;
        // Extra bit 0x80 means rotation mode is on. The value is formatted with the context, and a
        // null view model formats null.
        if ((dirtyFlagsExtra & 0x80L) != 0L) {
            ObservableField<String> viewModelRotationSpeed;
            if (viewModel != null) {
                viewModelRotationSpeed = viewModel.rotationSpeed;
            } else {
                viewModelRotationSpeed = null;
            }
            updateRegistration(10, viewModelRotationSpeed);
            rotationSpeedText = ValueFormatter.formatInputValue(context, viewModelRotationSpeed != null ? viewModelRotationSpeed.get() : null);
        } else {
            rotationSpeedText = null;
        }
        // speed validity of the selected mode
        if ((dirtyFlags & 0x2000000000000L) != 0L) {
            if (!viewModelRotationModeSelectedGet) {
                viewModelRotationSpeedValidGet = viewModelFeedingSpeedValidGet;
            }
        } else {
            viewModelRotationSpeedValidGet = false;
        }
        long rotationSpeedEditDirty = dirtyFlags & 0x28018L;
        int rotationSpeedErrorVisibility;
        // Rotation mode off overrides the border with the disabled one and hides the error with
        // INVISIBLE.
        if (rotationSpeedEditDirty != 0L) {
            if (!viewModelRotationModeSelectedGet) {
                rotationSpeedBackground = getDrawableFromResource(this.rotationSpeedEdit, R.drawable.disabled_edit_text_border);
            }
            rotationSpeedErrorVisibility = viewModelRotationModeSelectedGet ? rotationSpeedValidVisibility : View.INVISIBLE;
        } else {
            rotationSpeedErrorVisibility = 0;
            rotationSpeedBackground = null;
        }
        long rotationSpeedTextDirty = dirtyFlags & 0x38410L;
        // With rotation mode off, the rotation speed field is blanked to an empty string.
        if (rotationSpeedTextDirty != 0L) {
            if (!viewModelRotationModeSelectedGet) {
                rotationSpeedText = "";
            }
        } else {
            rotationSpeedText = null;
        }
        // all inputs valid
        long inputsDirty = dirtyFlags & 0x2905eL;
        // Final result: false when no chain input is dirty or an earlier link failed. Example:
        // tool diameter, knife count and knife mark all valid, rotationMode false and
        // feedingSpeedValid true gives true, which enables the three calculate views.
        if (inputsDirty == 0L || !viewModelKnifeMarkIndexValidGet) {
            viewModelRotationSpeedValidGet = false;
        }
        if (inputsDirty != 0L) {
            // These three views are enabled only when all inputs are valid. calculateButton is the
            // view that also carries the calculate click listener.
            this.calculateButton.setEnabled(viewModelRotationSpeedValidGet);
            this.calculateIcon.setEnabled(viewModelRotationSpeedValidGet);
            this.calculateLabel.setEnabled(viewModelRotationSpeedValidGet);
        }
        if ((dirtyFlags & 0x28020L) != 0L) {
            // Applies the click listener together with calculationEnabled, so clicks on
            // calculateButton reach onCalculateClicked only while calculation is enabled.
            ViewBindingAdapter.setOnClick(this.calculateButton, viewModelCalculateClickListener, viewModelCalculationEnabledGet);
        }
        if ((dirtyFlags & 0x28000L) != 0L) {
            // With no view model this value is null, which removes the reset button's listener.
            this.resetButton.setOnClickListener(viewModelResetClickListener);
            // Each text watcher is set again whenever the view model changes or a full rebind
            // occurs, in place of the one that the previous pass set. With no view model bound,
            // the fields are left without a watcher.
            TextViewBindings.setTextWatcher(this.knifeCountEdit, knifeCountWatcher);
            TextViewBindings.setTextWatcher(this.feedingSpeedEdit, feedingSpeedWatcher);
            TextViewBindings.setTextWatcher(this.knifeMarkIndexEdit, knifeMarkIndexWatcher);
            TextViewBindings.setTextWatcher(this.rotationSpeedEdit, rotationSpeedWatcher);
            TextViewBindings.setTextWatcher(this.toolDiameterEdit, toolDiameterWatcher);
            // With no view model this value is null, which removes helpIcon's listener.
            this.helpIcon.setOnClickListener(viewModelInfoClickListener);
            // feedingSpeedRadio triggers onFeedingModeClicked and rotationSpeedRadio triggers
            // onRotationModeClicked, through FeedingModeClickListener and RotationModeClickListener
            // respectively.
            this.feedingSpeedRadio.setOnClickListener(viewModelFeedingModeClickListener);
            this.rotationSpeedRadio.setOnClickListener(viewModelRotationModeClickListener);
        }
        // Applies the knife count border, which is disabled, valid or invalid depending on
        // knivesEnabled and knifeCountValid.
        if ((dirtyFlags & 0x28041L) != 0L) {
            ViewBindingAdapter.setBackground(this.knifeCountEdit, knifeCountBackground);
        }
        // One flag drives four views: knifeCountEdit's enabled state, the switch's checked state
        // and the two title colours.
        if ((dirtyFlags & 0x28001L) != 0L) {
            this.knifeCountEdit.setEnabled(viewModelKnivesEnabledGet);
            CompoundButtonBindingAdapter.setChecked(this.enabledSwitch, viewModelKnivesEnabledGet);
            this.widthTitle.setTextColor(widthTitleColor);
            this.heightTitle.setTextColor(heightTitleColor);
        }
        if ((dirtyFlags & 0x28201L) != 0L) {
            // Shows cutterKnives or defaultKnifeCount, as chosen above.
            TextViewBindingAdapter.setText(this.knifeCountEdit, knifeCountText);
        }
        if ((dirtyFlags & 0x28082L) != 0L) {
            // Border and heightError visibility come from feedingMode and feedingSpeedValid
            // together.
            ViewBindingAdapter.setBackground(this.feedingSpeedEdit, feedingSpeedBackground);
            this.heightError.setVisibility(feedingSpeedErrorVisibility);
        }
        if ((dirtyFlags & 0x28080L) != 0L) {
            // Feeding mode enables the field, checks the radio and sets both colours.
            this.feedingSpeedEdit.setEnabled(viewModelFeedingModeSelectedGet);
            CompoundButtonBindingAdapter.setChecked(this.feedingSpeedRadio, viewModelFeedingModeSelectedGet);
            this.feedingSpeedRadio.setTextColor(heightRadioColor);
            this.heightLabel.setTextColor(heightLabelColor);
        }
        if ((dirtyFlags & 0x3c080L) != 0L) {
            TextViewBindingAdapter.setText(this.feedingSpeedEdit, feedingSpeedText);
        }
        if ((dirtyFlags & 0x28004L) != 0L) {
            // The knife mark index border and diameterLabel visibility follow knifeMarkValid
            // alone.
            ViewBindingAdapter.setBackground(this.knifeMarkIndexEdit, knifeMarkIndexBackground);
            this.diameterLabel.setVisibility(knifeMarkIndexErrorVisibility);
        }
        if ((dirtyFlags & 0x38100L) != 0L) {
            TextViewBindingAdapter.setText(this.knifeMarkIndexEdit, knifeMarkIndexText);
        }
        if (rotationSpeedEditDirty != 0L) {
            // Border and lengthTitle visibility come from rotationMode and rotationSpeedValid
            // together.
            ViewBindingAdapter.setBackground(this.rotationSpeedEdit, rotationSpeedBackground);
            this.lengthTitle.setVisibility(rotationSpeedErrorVisibility);
        }
        if ((dirtyFlags & 0x28010L) != 0L) {
            // Rotation mode enables the field, checks the radio and sets the three colours.
            this.rotationSpeedEdit.setEnabled(viewModelRotationModeSelectedGet);
            CompoundButtonBindingAdapter.setChecked(this.rotationSpeedRadio, viewModelRotationModeSelectedGet);
            this.rotationSpeedRadio.setTextColor(diameterRadioColor);
            this.lengthLabel.setTextColor(lengthLabelColor);
            this.depthTitle.setTextColor(depthTitleColor);
        }
        if (rotationSpeedTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.rotationSpeedEdit, rotationSpeedText);
        }
        if ((dirtyFlags & 0x29000L) != 0L) {
            // The tool diameter border and lengthUnit visibility follow toolDiameterValid alone.
            ViewBindingAdapter.setBackground(this.toolDiameterEdit, toolDiameterBackground);
            this.lengthUnit.setVisibility(toolDiameterErrorVisibility);
        }
        if ((dirtyFlags & 0x38800L) != 0L) {
            TextViewBindingAdapter.setText(this.toolDiameterEdit, toolDiameterText);
        }
        if ((dirtyFlags & 0x20000L) != 0L) {
            // The checked listener is attached only on full rebinds. Its inverse binding listener
            // is null, so knivesEnabled changes only through setKnivesEnabled in the callback.
            CompoundButtonBindingAdapter.setListeners(this.enabledSwitch, checkedListener, (InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x3a000L) != 0L) {
            // Error texts change with the unit system or the context, because the context is used
            // to format the limits.
            TextViewBindingAdapter.setText(this.diameterUnit, knifeCountError);
            TextViewBindingAdapter.setText(this.heightError, feedingSpeedError);
            TextViewBindingAdapter.setText(this.diameterLabel, knifeMarkIndexError);
            TextViewBindingAdapter.setText(this.lengthTitle, rotationSpeedError);
            TextViewBindingAdapter.setText(this.lengthUnit, toolDiameterError);
        }
        if ((dirtyFlags & 0x28040L) != 0L) {
            // diameterUnit shows the knife count error whenever knifeCountValid is false, whether
            // knives are enabled or not.
            this.diameterUnit.setVisibility(knifeCountErrorVisibility);
        }
        if ((dirtyFlags & 0x2a000L) != 0L) {
            // Unit labels: depthLabel for feeding speed, diameterTitle for the knife mark index,
            // depthTitle for rotation speed and knifeLabel for tool diameter.
            TextViewBindingAdapter.setText(this.depthLabel, feedingSpeedUnit);
            TextViewBindingAdapter.setText(this.diameterTitle, knifeMarkIndexUnit);
            TextViewBindingAdapter.setText(this.depthTitle, rotationSpeedUnit);
            TextViewBindingAdapter.setText(this.knifeLabel, toolDiameterUnit);
        }
        if ((dirtyFlags & 0x28002L) != 0L) {
            // depthLabel turns grey whenever feedingSpeedValid is false, in either mode.
            this.depthLabel.setTextColor(depthLabelColor);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            if (dirtyFlagsExtra != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces any pending bits with the full-rebind bit 0x20000 rather than OR-ing it in. Every
     * top-level mask includes that bit, so one pass rewrites all views, registers all observables
     * again and attaches the switch listener again.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20000L;
            dirtyFlagsExtra = 0x0L;
        }
        requestRebind();
    }


    // Listener Stub Implementations
    public static class CalculateClickListener implements android.view.View.OnClickListener{
        private MouldingViewModel viewModel;
        /**
         * Returns itself only when viewModel is non-null, so the caller gets null and sets no
         * listener when there is no view model. The same object is reused from pass to pass.
         */
        public CalculateClickListener setValue(MouldingViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards to onCalculateClicked. It is attached to calculateButton together with the
            // clickable state taken from calculationEnabled.
            viewModel.onCalculateClicked(arg0);
        }
    }
    /**
     * Forwards clicks on resetButton to onResetClicked.
     */
    public static class ResetClickListener implements android.view.View.OnClickListener{
        private MouldingViewModel viewModel;
        /**
         * Same pattern as CalculateClickListener.setValue: null for a missing view model, itself
         * otherwise.
         */
        public ResetClickListener setValue(MouldingViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            viewModel.onResetClicked(arg0);
        }
    }
    /**
     * Forwards clicks on helpIcon to onKmiDetailsClicked.
     */
    public static class InfoClickListener implements android.view.View.OnClickListener{
        private MouldingViewModel viewModel;
        /**
         * Same pattern as the other listeners: null for a missing view model, itself otherwise.
         */
        public InfoClickListener setValue(MouldingViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            viewModel.onKmiDetailsClicked(arg0);
        }
    }
    /**
     * Forwards clicks on rotationSpeedRadio to onRotationModeClicked.
     */
    public static class RotationModeClickListener implements android.view.View.OnClickListener{
        private MouldingViewModel viewModel;
        /**
         * Returns null when viewModel is null, so rotationSpeedRadio loses its click listener.
         */
        public RotationModeClickListener setValue(MouldingViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            viewModel.onRotationModeClicked(arg0);
        }
    }
    /**
     * Forwards clicks on feedingSpeedRadio to onFeedingModeClicked.
     */
    public static class FeedingModeClickListener implements android.view.View.OnClickListener{
        private MouldingViewModel viewModel;
        /**
         * Returns null when viewModel is null, so feedingSpeedRadio loses its click listener.
         */
        public FeedingModeClickListener setValue(MouldingViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            viewModel.onFeedingModeClicked(arg0);
        }
    }
}
