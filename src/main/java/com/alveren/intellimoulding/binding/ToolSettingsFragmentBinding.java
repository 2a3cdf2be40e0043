/*
 * Keeps the tool settings screen in step with a FinishQualityViewModel and sends user input back
 * to it. setViewModel, setContext and the observable callbacks each OR a bit into dirtyFlags and
 * ask for a rebind. executeBindings then takes those bits and recomputes only the values whose
 * inputs changed. It pushes text, unit labels, error messages, borders, colours, focus order and
 * enabled states into the cached views. Input flows the other way through text watchers supplied
 * by the view model, the tool-joined switch callback and two cached click handlers that forward to
 * the view model. Every formatted number and error limit goes through ValueFormatter with the
 * current context.
 */
package com.alveren.intellimoulding.binding;

import android.content.Context;
import android.databinding.ViewDataBinding;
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
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alveren.intellimoulding.R;
import com.alveren.intellimoulding.util.TextViewBindings;
import com.alveren.intellimoulding.util.ValueFormatter;
import com.alveren.intellimoulding.moulding.FinishQualityViewModel;

/**
 * Binds the tool settings layout to a FinishQualityViewModel. It fills the four input fields,
 * shows their error text and borders, switches unit labels and limits, and enables calculation
 * only when all inputs are valid.
 */
public class ToolSettingsFragmentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnCheckedChangeListener.Listener {
    /**
     * The layout has no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the resource IDs of views that carry no binding expressions to their slots 19–27 in the
     * bindings array, so mapBindings can find them by ID instead of by binding tag.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Null until setViewModel runs. Every read in executeBindings treats a null view model as no
     * data: null text, false flags, and no watchers or listeners.
     */
    private FinishQualityViewModel viewModel;
    /**
     * Passed to ValueFormatter for every formatted input value and error limit. Changing it marks
     * bit 0x1000, so those strings are rebuilt on the next rebind.
     */
    private Context context;
    /**
     * Created on the first rebind that has a non-null view model, then reused. Later rebinds only
     * point it at the current view model through setValue.
     */
    private ResetClickHandler resetClickHandler;
    /**
     * Created lazily in the calculationEnabled branch of executeBindings and reused in the same
     * way as resetClickHandler.
     */
    private CalculateClickHandler calculateClickHandler;
    // Bits 0x1-0x400 mark changed observables, 0x800 the view model, 0x1000 the context, 0x2000 a full rebind.
    private long dirtyFlags = -1L;
    /**
     * Its enabled state comes from the combined validity of all four inputs, computed near the end
     * of executeBindings. Whether it is clickable comes separately from the view model's
     * calculationEnabled flag.
     */
    public final ConstraintLayout calculateButton;
    public final ImageView resetButton;
    public final ImageView calculateIcon;
    /**
     * Enabled only while useCustomKnives is true. Otherwise it shows the view model's default
     * knives text with the disabled border.
     */
    public final EditText edtTxtCutterKnives;
    public final EditText edtTxtFeedingSpeed;
    public final EditText edtTxtRotationSpeed;
    public final EditText edtTxtToolDiameter;
    public final NestedScrollView fragmentScroll;
    public final Guideline guideline;
    /**
     * Its checked state mirrors useCustomKnives on each rebind. A user toggle reaches the view
     * model through toolJoinedCallback.
     */
    public final Switch switchToolJoined;
    /**
     * Slot 0 in the bindings array. It is the view that setRootTag links back to this binding.
     */
    private final RelativeLayout rootLayout;
    public final TextView calculateText;
    public final TextView txtCutterKnives;
    public final TextView txtCutterKnivesError;
    public final TextView txtCutterKnivesNotation;
    public final TextView txtFeedingSpeed;
    public final TextView txtFeedingSpeedError;
    public final TextView txtFeedingSpeedNotation;
    public final TextView txtFeedingSpeedUnit;
    public final TextView txtIsToolJoined;
    public final TextView txtRotationSpeed;
    public final TextView txtRotationSpeedError;
    public final TextView txtRotationSpeedNotation;
    public final TextView txtRotationSpeedUnit;
    public final TextView txtToolDiameter;
    public final TextView txtToolDiameterError;
    public final TextView txtToolDiameterNotation;
    public final TextView txtToolDiameterUnit;
    /**
     * Source id 1 marks events from this switch when they come back through
     * _internalCallbackOnCheckedChanged. It is attached only when the full-rebind bit is set.
     */
    private final CompoundButton.OnCheckedChangeListener toolJoinedCallback;

    static {
        // Slots 19–27 follow the 19 tagged views at slots 0–18, so together they fill the 28
        // entries mapBindings allocates.
        VIEWS_WITH_IDS.put(R.id.fragmentScroll, 19);
        VIEWS_WITH_IDS.put(R.id.txt_toolDiameter, 20);
        VIEWS_WITH_IDS.put(R.id.guideline, 21);
        VIEWS_WITH_IDS.put(R.id.txt_toolDiameterNotation, 22);
        VIEWS_WITH_IDS.put(R.id.txt_isToolJoined, 23);
        VIEWS_WITH_IDS.put(R.id.txt_feedingSpeed, 24);
        VIEWS_WITH_IDS.put(R.id.txt_feedingSpeedNotation, 25);
        VIEWS_WITH_IDS.put(R.id.txt_rotationSpeed, 26);
        VIEWS_WITH_IDS.put(R.id.txt_rotationSpeedNotation, 27);
    }

    public ToolSettingsFragmentBinding(android.databinding.DataBindingComponent component, View root) {
        // 11 is the number of observable slots. It matches cases 0–10 in onFieldChange and the
        // slot numbers passed to updateRegistration in executeBindings.
        super(component, root, 11);
        // Fills a 28-entry array: tagged views go to the slot given by their tag, and views listed
        // in VIEWS_WITH_IDS go to their mapped slot.
        Object[] bindings = mapBindings(component, root, 28, INCLUDES, VIEWS_WITH_IDS);
        calculateButton = (ConstraintLayout) bindings[15];
        // Clears the binding tag the layout used to locate this view. Views taken from
        // VIEWS_WITH_IDS, such as fragmentScroll, had no such tag and are left alone.
        calculateButton.setTag(null);
        resetButton = (ImageView) bindings[18];
        resetButton.setTag(null);
        calculateIcon = (ImageView) bindings[17];
        calculateIcon.setTag(null);
        edtTxtCutterKnives = (EditText) bindings[7];
        edtTxtCutterKnives.setTag(null);
        edtTxtFeedingSpeed = (EditText) bindings[9];
        edtTxtFeedingSpeed.setTag(null);
        edtTxtRotationSpeed = (EditText) bindings[12];
        edtTxtRotationSpeed.setTag(null);
        edtTxtToolDiameter = (EditText) bindings[1];
        edtTxtToolDiameter.setTag(null);
        fragmentScroll = (NestedScrollView) bindings[19];
        guideline = (Guideline) bindings[21];
        switchToolJoined = (Switch) bindings[4];
        switchToolJoined.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        calculateText = (TextView) bindings[16];
        calculateText.setTag(null);
        txtCutterKnives = (TextView) bindings[5];
        txtCutterKnives.setTag(null);
        txtCutterKnivesError = (TextView) bindings[8];
        txtCutterKnivesError.setTag(null);
        txtCutterKnivesNotation = (TextView) bindings[6];
        txtCutterKnivesNotation.setTag(null);
        txtFeedingSpeed = (TextView) bindings[24];
        txtFeedingSpeedError = (TextView) bindings[11];
        txtFeedingSpeedError.setTag(null);
        txtFeedingSpeedNotation = (TextView) bindings[25];
        txtFeedingSpeedUnit = (TextView) bindings[10];
        txtFeedingSpeedUnit.setTag(null);
        txtIsToolJoined = (TextView) bindings[23];
        txtRotationSpeed = (TextView) bindings[26];
        txtRotationSpeedError = (TextView) bindings[14];
        txtRotationSpeedError.setTag(null);
        txtRotationSpeedNotation = (TextView) bindings[27];
        txtRotationSpeedUnit = (TextView) bindings[13];
        txtRotationSpeedUnit.setTag(null);
        txtToolDiameter = (TextView) bindings[20];
        txtToolDiameterError = (TextView) bindings[3];
        txtToolDiameterError.setTag(null);
        txtToolDiameterNotation = (TextView) bindings[22];
        txtToolDiameterUnit = (TextView) bindings[2];
        txtToolDiameterUnit.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // One callback instance serves the binding's whole life. It never changes with the view
        // model because the handler reads this.viewModel when the event fires.
        toolJoinedCallback = new android.databinding.generated.callback.OnCheckedChangeListener(this, 1);
        // Replaces the initial all-ones value with only the full-rebind bit. The first
        // executeBindings then takes every branch, since each mask it tests includes 0x2000.
        invalidateAll();
    }

    /**
     * Field id 0 means the whole observable changed. Any other id is ignored and reported as not
     * handled, so no rebind follows. Slot 1 maps to bit 0x2, and each handler below uses bit 1
     * shifted left by its slot number.
     */
    private boolean onChangeToolDiameterValid(android.databinding.ObservableBoolean sender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 maps to bit 0x1. Only the tool diameter text depends on it.
     */
    private boolean onChangeToolDiameter(android.databinding.ObservableField<String> sender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 maps to bit 0x8. This one bit drives the three unit labels and all four error
     * messages, because the limits differ between unit systems.
     */
    private boolean onChangeMetricUnits(android.databinding.ObservableBoolean sender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 maps to bit 0x4. The knives text only matters while custom knives are on. When they
     * are off, the edit text shows the default value instead.
     */
    private boolean onChangeCutterKnives(android.databinding.ObservableField<String> sender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 maps to bit 0x10. It drives the knives error visibility and is also one link in the
     * calculate-enabled chain.
     */
    private boolean onChangeCutterKnivesValid(android.databinding.ObservableBoolean sender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 maps to bit 0x20. The rotation speed text is re-formatted with the context before it
     * is shown.
     */
    private boolean onChangeRotationSpeed(android.databinding.ObservableField<String> sender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 maps to bit 0x80. It controls only whether the calculate button is clickable, not
     * whether it is enabled.
     */
    private boolean onChangeCalculationEnabled(android.databinding.ObservableBoolean sender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 maps to bit 0x40. The feeding speed text is re-formatted with the context before it
     * is shown.
     */
    private boolean onChangeFeedingSpeed(android.databinding.ObservableField<String> sender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 maps to bit 0x100. It drives the rotation border and error visibility, and the last
     * link of the calculate-enabled chain.
     */
    private boolean onChangeRotationSpeedValid(android.databinding.ObservableBoolean sender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9 maps to bit 0x200. It switches the knives field between the custom and default
     * values, and sets its colours, border, enabled state and the focus order.
     */
    private boolean onChangeIsToolJoined(android.databinding.ObservableBoolean sender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10 maps to bit 0x400. It drives the feeding border and error visibility, and the third
     * link of the calculate-enabled chain.
     */
    private boolean onChangeFeedingSpeedValid(android.databinding.ObservableBoolean sender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Called when the user toggles switchToolJoined; sourceId is always 1 because no other
     * callback exists. With no view model the event is dropped. The switch's shown state is
     * refreshed from useCustomKnives on the next rebind.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton view, boolean isChecked) {
        FinishQualityViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.setUseCustomKnives(isChecked);
        }
    }

    /**
     * The field is written outside the lock and only the bit is set under it. 18 is the same id
     * setVariable matches for the context. The rebind re-formats the rotation, feeding and knives
     * text and all error strings.
     */
    public void setContext(Context context) {
        this.context = context;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Bit 0x800 is part of every field mask in executeBindings. A new view model therefore
     * re-reads every observable, and updateRegistration moves each listener from the old view
     * model's fields to the new ones.
     */
    public void setViewModel(FinishQualityViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            setContext((Context) variable);
        }
        else if (5 == variableId) {
            setViewModel((FinishQualityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolDiameter((android.databinding.ObservableField) object, fieldId);
            case 1:
                return onChangeToolDiameterValid((android.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeCutterKnives((android.databinding.ObservableField) object, fieldId);
            case 3:
                return onChangeMetricUnits((android.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeCutterKnivesValid((android.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeRotationSpeed((android.databinding.ObservableField) object, fieldId);
            case 6:
                return onChangeFeedingSpeed((android.databinding.ObservableField) object, fieldId);
            case 7:
                return onChangeCalculationEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 8:
                return onChangeRotationSpeedValid((android.databinding.ObservableBoolean) object, fieldId);
            case 9:
                return onChangeIsToolJoined((android.databinding.ObservableBoolean) object, fieldId);
            case 10:
                return onChangeFeedingSpeedValid((android.databinding.ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags under the lock. A change that arrives while views are being
        // updated then sets a fresh bit and triggers another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Works on local copies, so a setViewModel or setContext during binding cannot mix two
        // view models in one pass.
        FinishQualityViewModel viewModel = this.viewModel;
        Context context = this.context;
        String rotationSpeedText;
        String feedingSpeedText;
        boolean metricUnits;
        boolean toolDiameterValid;
        TextWatcher rotationSpeedWatcher;
        TextWatcher toolDiameterWatcher;
        int cutterKnivesColor;
        int cutterKnivesNotationColor;
        Drawable feedingSpeedBackground;
        int feedingSpeedErrorVisibility;
        Drawable rotationSpeedBackground;
        int rotationSpeedErrorVisibility;
        Drawable toolDiameterBackground;
        int toolDiameterErrorVisibility;
        String toolDiameterText;
        int cutterKnivesErrorVisibility;
        String feedingSpeedUnit;
        String rotationSpeedUnit;
        String toolDiameterUnit;
        TextWatcher feedingSpeedWatcher;
        boolean calculationEnabled;
        ResetClickHandler resetListener;
        TextWatcher cutterKnivesWatcher;
        CalculateClickHandler calculateListener;
        boolean cutterKnivesValid;
        boolean feedingSpeedValid;
        boolean rotationSpeedValid;
        android.databinding.ObservableBoolean rotationSpeedValidField;
        android.databinding.ObservableBoolean feedingSpeedValidField;
        android.databinding.ObservableBoolean cutterKnivesValidField;
        boolean toolJoined;
        int toolDiameterNextFocusId;
        // 0x3fff covers the 14 bits that callers set. Each mask below joins a field's own bit with
        // 0x800 (view model) and 0x2000 (full rebind), plus 0x1000 when the value is formatted
        // with the context. For example, 0x2801 is 0x1, 0x800 and 0x2000.
        if ((0x3fffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x2801L) != 0L) {
                android.databinding.ObservableField<String> toolDiameterField;
                if (viewModel != null) {
                    toolDiameterField = viewModel.toolDiameter;
                } else {
                    toolDiameterField = null;
                }
                // Puts the listener for slot 0 on the current field and takes it off any earlier
                // one; passing null just removes it.
                updateRegistration(0, toolDiameterField);
                if (toolDiameterField != null) {
                    // The tool diameter text is shown as stored. Unlike rotation, feeding and
                    // knives, it is not passed through ValueFormatter.
                    toolDiameterText = toolDiameterField.get();
                } else {
                    toolDiameterText = null;
                }
            } else {
                toolDiameterText = null;
            }
            // Watchers and the reset listener depend only on which view model is bound. With a
            // null view model they stay null, and passing null to the views removes the old ones.
            if ((dirtyFlags & 0x2800L) != 0L && viewModel != null) {
                toolDiameterWatcher = viewModel.toolDiameterWatcher();
                rotationSpeedWatcher = viewModel.rotationSpeedWatcher();
                ResetClickHandler resetHandler;
                if (resetClickHandler == null) {
                    resetHandler = new ResetClickHandler();
                    resetClickHandler = resetHandler;
                } else {
                    resetHandler = resetClickHandler;
                }
                resetListener = resetHandler.setValue(viewModel);
                cutterKnivesWatcher = viewModel.knivesWatcher();
                feedingSpeedWatcher = viewModel.feedingSpeedWatcher();
            } else {
                toolDiameterWatcher = null;
                resetListener = null;
                rotationSpeedWatcher = null;
                cutterKnivesWatcher = null;
                feedingSpeedWatcher = null;
            }
            // 0x2d12 is the four validity bits (0x2, 0x10, 0x100, 0x400) plus 0x800 and 0x2000.
            // The tool diameter flag is read whenever any validity changes because it is the first
            // link of the calculate-enabled chain.
            if ((dirtyFlags & 0x2d12L) != 0L) {
                android.databinding.ObservableBoolean toolDiameterValidField;
                if (viewModel != null) {
                    toolDiameterValidField = viewModel.toolDiameterValid;
                } else {
                    toolDiameterValidField = null;
                }
                updateRegistration(1, toolDiameterValidField);
                if (toolDiameterValidField != null) {
                    toolDiameterValid = toolDiameterValidField.get();
                } else {
                    toolDiameterValid = false;
                }
                // Bits above 0x2000 are set only inside this method. They record which side of a
                // condition was taken so later blocks know which derived values to compute.
                if ((dirtyFlags & 0x2802L) != 0L) {
                    long newFlags;
                    long branchFlag;
                    if (toolDiameterValid) {
                        newFlags = dirtyFlags | 0x80000L;
                        branchFlag = 2251799813685248L;
                    } else {
                        newFlags = dirtyFlags | 0x40000L;
                        branchFlag = 1125899906842624L;
                    }
                    dirtyFlags = newFlags | branchFlag;
                }
                if ((dirtyFlags & 0x2d12L) != 0L) {
                    // Marking 2^37 when the tool diameter is valid makes the block after the
                    // knives text read knivesValid for the next link of the chain.
                    dirtyFlags |= toolDiameterValid ? 137438953472L : 68719476736L;
                }
                // Example: with no view model, toolDiameterValid stays false, so the error text is
                // VISIBLE and the invalid border is used.
                if ((dirtyFlags & 0x2802L) != 0L) {
                    if (toolDiameterValid) {
                        toolDiameterErrorVisibility = View.INVISIBLE;
                    } else {
                        toolDiameterErrorVisibility = View.VISIBLE;
                    }
                    if (toolDiameterValid) {
                        toolDiameterBackground = getDrawableFromResource(edtTxtToolDiameter, R.drawable.valid_edit_text_border);
                    } else {
                        toolDiameterBackground = getDrawableFromResource(edtTxtToolDiameter, R.drawable.invalid_edit_text_border);
                    }
                } else {
                    toolDiameterBackground = null;
                    // These 0 and null placeholders never reach the views, because the matching
                    // setters are gated by the same mask.
                    toolDiameterErrorVisibility = 0;
                }
            } else {
                toolDiameterValid = false;
                toolDiameterBackground = null;
                toolDiameterErrorVisibility = 0;
            }
            // The context bit is in this mask because the error strings chosen from metricUnits
            // are formatted with the context.
            long metricUnitsDirty = dirtyFlags & 0x3808L;
            if (metricUnitsDirty != 0L) {
                android.databinding.ObservableBoolean metricUnitsField;
                if (viewModel != null) {
                    metricUnitsField = viewModel.siUnitSelected;
                } else {
                    metricUnitsField = null;
                }
                updateRegistration(3, metricUnitsField);
                if (metricUnitsField != null) {
                    metricUnits = metricUnitsField.get();
                } else {
                    metricUnits = false;
                }
                if (metricUnitsDirty != 0L) {
                    long newFlags;
                    long branchFlag;
                    // Metric sets the markers 0x8000, 0x8000000, 2^49 and 2^55, which pick the
                    // four metric error strings further down. Non-metric sets 0x4000, 0x4000000,
                    // 2^48 and 2^54 for the imperial strings.
                    if (metricUnits) {
                        newFlags = dirtyFlags | 0x8000L | 0x8000000L | 0x2000000000000L;
                        branchFlag = 36028797018963968L;
                    } else {
                        newFlags = dirtyFlags | 0x4000L | 0x4000000L | 0x1000000000000L;
                        branchFlag = 18014398509481984L;
                    }
                    dirtyFlags = newFlags | branchFlag;
                }
                if ((dirtyFlags & 0x2808L) != 0L) {
                    long newFlags;
                    long branchFlag;
                    if (metricUnits) {
                        newFlags = dirtyFlags | 0x8000000000L | 0x800000000000L;
                        branchFlag = 144115188075855872L;
                    } else {
                        newFlags = dirtyFlags | 0x4000000000L | 0x400000000000L;
                        branchFlag = 72057594037927936L;
                    }
                    dirtyFlags = newFlags | branchFlag;
                }
                // Unit labels are string literals, not resources, so they do not change with
                // locale. A null view model reads siUnitSelected as false and shows "in", "rpm"
                // and "ft/min".
                if ((dirtyFlags & 0x2808L) != 0L) {
                    if (metricUnits) {
                        toolDiameterUnit = "mm";
                    } else {
                        toolDiameterUnit = "in";
                    }
                    if (metricUnits) {
                        rotationSpeedUnit = "U/min";
                    } else {
                        rotationSpeedUnit = "rpm";
                    }
                    if (metricUnits) {
                        feedingSpeedUnit = "m/min";
                    } else {
                        feedingSpeedUnit = "ft/min";
                    }
                } else {
                    toolDiameterUnit = null;
                    rotationSpeedUnit = null;
                    feedingSpeedUnit = null;
                }
            } else {
                metricUnits = false;
                toolDiameterUnit = null;
                rotationSpeedUnit = null;
                feedingSpeedUnit = null;
            }
            // knivesValid is read here for its own error visibility. It is read again after the
            // knives text if it is needed for the chain or the border.
            if ((dirtyFlags & 0x2810L) != 0L) {
                if (viewModel != null) {
                    cutterKnivesValidField = viewModel.knivesValid;
                } else {
                    cutterKnivesValidField = null;
                }
                updateRegistration(4, cutterKnivesValidField);
                if (cutterKnivesValidField != null) {
                    cutterKnivesValid = cutterKnivesValidField.get();
                } else {
                    cutterKnivesValid = false;
                }
                if ((dirtyFlags & 0x800000000000000L) != 0L) {
                    dirtyFlags |= cutterKnivesValid ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0x2810L) != 0L) {
                    dirtyFlags |= cutterKnivesValid ? 536870912L : 268435456L;
                }
                // The knives error visibility follows knivesValid alone, even while custom knives
                // are off and the field is disabled.
                if (cutterKnivesValid) {
                    cutterKnivesErrorVisibility = View.INVISIBLE;
                } else {
                    cutterKnivesErrorVisibility = View.VISIBLE;
                }
            } else {
                cutterKnivesValid = false;
                cutterKnivesErrorVisibility = 0;
                cutterKnivesValidField = null;
            }
            // Rotation text is formatted with the context, so a context change alone (0x1000) also
            // re-reads it.
            if ((dirtyFlags & 0x3820L) != 0L) {
                android.databinding.ObservableField<String> rotationSpeedField;
                if (viewModel != null) {
                    rotationSpeedField = viewModel.rotationSpeed;
                } else {
                    rotationSpeedField = null;
                }
                updateRegistration(5, rotationSpeedField);
                if (rotationSpeedField != null) {
                    rotationSpeedText = rotationSpeedField.get();
                } else {
                    rotationSpeedText = null;
                }
            } else {
                rotationSpeedText = null;
            }
            if ((dirtyFlags & 0x3840L) != 0L) {
                android.databinding.ObservableField<String> feedingSpeedField;
                if (viewModel != null) {
                    feedingSpeedField = viewModel.feedingSpeed;
                } else {
                    feedingSpeedField = null;
                }
                updateRegistration(6, feedingSpeedField);
                if (feedingSpeedField != null) {
                    feedingSpeedText = feedingSpeedField.get();
                } else {
                    feedingSpeedText = null;
                }
            } else {
                feedingSpeedText = null;
            }
            // The click handler is refreshed here rather than in the 0x2800 block, so it is always
            // set together with the clickable flag it is applied with.
            if ((dirtyFlags & 0x2880L) != 0L) {
                android.databinding.ObservableBoolean calculationEnabledField;
                if (viewModel != null) {
                    CalculateClickHandler calculateHandler;
                    if (calculateClickHandler == null) {
                        calculateHandler = new CalculateClickHandler();
                        calculateClickHandler = calculateHandler;
                    } else {
                        calculateHandler = calculateClickHandler;
                    }
                    calculateListener = calculateHandler.setValue(viewModel);
                    calculationEnabledField = viewModel.calculationEnabled;
                } else {
                    calculationEnabledField = null;
                    calculateListener = null;
                }
                updateRegistration(7, calculationEnabledField);
                if (calculationEnabledField != null) {
                    calculationEnabled = calculationEnabledField.get();
                } else {
                    calculationEnabled = false;
                }
            } else {
                calculationEnabled = false;
                calculateListener = null;
            }
            // Rotation validity sets its own border and error visibility here, before the chain
            // near the end overwrites rotationSpeedValid.
            long rotationSpeedValidDirty = dirtyFlags & 0x2900L;
            if (rotationSpeedValidDirty != 0L) {
                if (viewModel != null) {
                    rotationSpeedValidField = viewModel.rotationSpeedValid;
                } else {
                    rotationSpeedValidField = null;
                }
                updateRegistration(8, rotationSpeedValidField);
                if (rotationSpeedValidField != null) {
                    rotationSpeedValid = rotationSpeedValidField.get();
                } else {
                    rotationSpeedValid = false;
                }
                if (rotationSpeedValidDirty != 0L) {
                    long newFlags;
                    long branchFlag;
                    if (rotationSpeedValid) {
                        newFlags = dirtyFlags | 0x800000L;
                        branchFlag = 34359738368L;
                    } else {
                        newFlags = dirtyFlags | 0x400000L;
                        branchFlag = 17179869184L;
                    }
                    dirtyFlags = newFlags | branchFlag;
                }
                if (rotationSpeedValid) {
                    rotationSpeedBackground = getDrawableFromResource(edtTxtRotationSpeed, R.drawable.valid_edit_text_border);
                } else {
                    rotationSpeedBackground = getDrawableFromResource(edtTxtRotationSpeed, R.drawable.invalid_edit_text_border);
                }
                rotationSpeedErrorVisibility = rotationSpeedValid ? View.INVISIBLE : View.VISIBLE;
            } else {
                rotationSpeedValidField = null;
                rotationSpeedBackground = null;
                rotationSpeedValid = false;
                rotationSpeedErrorVisibility = 0;
            }
            // 0x3a14 covers knives text 0x4, knivesValid 0x10, useCustomKnives 0x200, view model,
            // context and full rebind. useCustomKnives is read whenever the knives text or knives
            // border might change.
            if ((dirtyFlags & 0x3a14L) != 0L) {
                android.databinding.ObservableBoolean isToolJoinedField;
                if (viewModel != null) {
                    isToolJoinedField = viewModel.useCustomKnives;
                } else {
                    isToolJoinedField = null;
                }
                updateRegistration(9, isToolJoinedField);
                if (isToolJoinedField != null) {
                    toolJoined = isToolJoinedField.get();
                } else {
                    toolJoined = false;
                }
                if ((dirtyFlags & 0x2a00L) != 0L) {
                    long newFlags;
                    long branchFlag;
                    if (toolJoined) {
                        newFlags = dirtyFlags | 0x20000L | 0x200000L;
                        branchFlag = 8796093022208L;
                    } else {
                        newFlags = dirtyFlags | 0x10000L | 0x100000L;
                        branchFlag = 4398046511104L;
                    }
                    dirtyFlags = newFlags | branchFlag;
                }
                // When joined, 2^33 is marked so the knives field is read and formatted. When not
                // joined, 2^32 is marked so defaultKnives is used instead.
                if ((dirtyFlags & 0x3a04L) != 0L) {
                    dirtyFlags |= toolJoined ? 8589934592L : 4294967296L;
                }
                // When joined, 2^59 is marked so the valid or invalid knives border is built from
                // knivesValid. When not joined, the disabled border is used.
                if ((dirtyFlags & 0x2a10L) != 0L) {
                    if (toolJoined) {
                        dirtyFlags |= 0x800000000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000000L;
                    }
                }
                // When custom knives are off, moving focus down from the tool diameter skips the
                // disabled knives field and goes to feeding speed.
                if ((dirtyFlags & 0x2a00L) != 0L) {
                    if (toolJoined) {
                        toolDiameterNextFocusId = R.id.edtTxt_cutterKnives;
                    } else {
                        toolDiameterNextFocusId = R.id.edtTxt_feedingSpeed;
                    }
                    TextView notationLabel;
                    int colorRes;
                    if (toolJoined) {
                        notationLabel = this.txtCutterKnivesNotation;
                        colorRes = R.color.moulding_darkBlue;
                    } else {
                        notationLabel = this.txtCutterKnivesNotation;
                        colorRes = R.color.moulding_disabledTitleGrey;
                    }
                    // The notation label and the title share the rule: dark blue while custom
                    // knives are on, the disabled grey otherwise.
                    cutterKnivesNotationColor = getColorFromResource(notationLabel, colorRes);
                    if (toolJoined) {
                        cutterKnivesColor = getColorFromResource(txtCutterKnives, R.color.moulding_darkBlue);
                    } else {
                        cutterKnivesColor = getColorFromResource(txtCutterKnives, R.color.moulding_disabledTitleGrey);
                    }
                } else {
                    toolDiameterNextFocusId = 0;
                    cutterKnivesColor = 0;
                    cutterKnivesNotationColor = 0;
                }
            } else {
                toolJoined = false;
                toolDiameterNextFocusId = 0;
                cutterKnivesColor = 0;
                cutterKnivesNotationColor = 0;
            }
            // Feeding validity sets its border and error visibility here, before the chain
            // overwrites feedingSpeedValid.
            long feedingSpeedValidDirty = dirtyFlags & 0x2c00L;
            if (feedingSpeedValidDirty != 0L) {
                if (viewModel != null) {
                    feedingSpeedValidField = viewModel.feedingSpeedValid;
                } else {
                    feedingSpeedValidField = null;
                }
                updateRegistration(10, feedingSpeedValidField);
                if (feedingSpeedValidField != null) {
                    feedingSpeedValid = feedingSpeedValidField.get();
                } else {
                    feedingSpeedValid = false;
                }
                if (feedingSpeedValidDirty != 0L) {
                    long newFlags;
                    long branchFlag;
                    if (feedingSpeedValid) {
                        newFlags = dirtyFlags | 0x80000000L;
                        branchFlag = 2199023255552L;
                    } else {
                        newFlags = dirtyFlags | 0x40000000L;
                        branchFlag = 1099511627776L;
                    }
                    dirtyFlags = newFlags | branchFlag;
                }
                feedingSpeedErrorVisibility = feedingSpeedValid ? View.INVISIBLE : View.VISIBLE;
                EditText feedingSpeedInput;
                int backgroundRes;
                if (feedingSpeedValid) {
                    feedingSpeedInput = this.edtTxtFeedingSpeed;
                    backgroundRes = R.drawable.valid_edit_text_border;
                } else {
                    feedingSpeedInput = this.edtTxtFeedingSpeed;
                    backgroundRes = R.drawable.invalid_edit_text_border;
                }
                feedingSpeedBackground = getDrawableFromResource(feedingSpeedInput, backgroundRes);
            } else {
                feedingSpeedValidField = null;
                feedingSpeedValid = false;
                feedingSpeedBackground = null;
                feedingSpeedErrorVisibility = 0;
            }
        } else {
            // Reached only when none of bits 0x1–0x2000 was set, for example when executeBindings
            // runs with nothing pending. Every setter below is gated by a mask, so no view is
            // touched.
            rotationSpeedText = null;
            feedingSpeedText = null;
            toolJoined = false;
            calculationEnabled = false;
            metricUnits = false;
            toolDiameterValid = false;
            resetListener = null;
            cutterKnivesWatcher = null;
            feedingSpeedWatcher = null;
            calculateListener = null;
            cutterKnivesValid = false;
            rotationSpeedValidField = null;
            cutterKnivesValidField = null;
            feedingSpeedValidField = null;
            feedingSpeedValid = false;
            rotationSpeedValid = false;
            rotationSpeedWatcher = null;
            toolDiameterWatcher = null;
            toolDiameterNextFocusId = 0;
            cutterKnivesColor = 0;
            cutterKnivesNotationColor = 0;
            feedingSpeedBackground = null;
            feedingSpeedErrorVisibility = 0;
            rotationSpeedBackground = null;
            rotationSpeedErrorVisibility = 0;
            toolDiameterBackground = null;
            toolDiameterErrorVisibility = 0;
            toolDiameterText = null;
            cutterKnivesErrorVisibility = 0;
            feedingSpeedUnit = null;
            rotationSpeedUnit = null;
            toolDiameterUnit = null;
        }
        String formattedRotationSpeed;
        String formattedFeedingSpeed;
        // Rotation and feeding are formatted separately, so a change to one does not re-format the
        // other.
        if ((dirtyFlags & 0x3860L) != 0L) {
            formattedRotationSpeed = (dirtyFlags & 0x3820L) != 0L ? ValueFormatter.formatInputValue(context, rotationSpeedText) : null;
            if ((dirtyFlags & 0x3840L) != 0L) {
                formattedFeedingSpeed = ValueFormatter.formatInputValue(context, feedingSpeedText);
            } else {
                formattedFeedingSpeed = null;
            }
        } else {
            formattedRotationSpeed = null;
            formattedFeedingSpeed = null;
        }
        String cutterKnivesText;
        // The knives field is read, and slot 2 registered, only on the custom-knives path.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            android.databinding.ObservableField<String> cutterKnivesField;
            if (viewModel != null) {
                cutterKnivesField = viewModel.knives;
            } else {
                cutterKnivesField = null;
            }
            updateRegistration(2, cutterKnivesField);
            if (cutterKnivesField != null) {
                cutterKnivesText = cutterKnivesField.get();
            } else {
                cutterKnivesText = null;
            }
        } else {
            cutterKnivesText = null;
        }
        Drawable cutterKnivesValidityBackground;
        // Entered when the tool diameter is valid (for the chain) or custom knives are on (for the
        // border). If the earlier knivesValid block did not run, the field is fetched again from
        // the view model here.
        if ((dirtyFlags & 0x800002000000000L) != 0L) {
            if (viewModel != null) {
                cutterKnivesValidField = viewModel.knivesValid;
            }
            updateRegistration(4, cutterKnivesValidField);
            if (cutterKnivesValidField != null) {
                cutterKnivesValid = cutterKnivesValidField.get();
            }
            if ((dirtyFlags & 0x800000000000000L) != 0L) {
                dirtyFlags |= cutterKnivesValid ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 0x2810L) != 0L) {
                dirtyFlags |= cutterKnivesValid ? 536870912L : 268435456L;
            }
            if ((dirtyFlags & 0x800000000000000L) != 0L) {
                EditText cutterKnivesInput;
                int backgroundRes;
                if (cutterKnivesValid) {
                    cutterKnivesInput = edtTxtCutterKnives;
                    backgroundRes = R.drawable.valid_edit_text_border;
                } else {
                    cutterKnivesInput = edtTxtCutterKnives;
                    backgroundRes = R.drawable.invalid_edit_text_border;
                }
                cutterKnivesValidityBackground = getDrawableFromResource(cutterKnivesInput, backgroundRes);
            } else {
                cutterKnivesValidityBackground = null;
            }
        } else {
            cutterKnivesValidityBackground = null;
        }
        // defaultKnives is read as a plain value, not an observable. It is only used while custom
        // knives are off.
        long defaultKnivesDirty = dirtyFlags & 0x100000000L;
        String defaultCutterKnives;
        if (defaultKnivesDirty != 0L && viewModel != null) {
            defaultCutterKnives = viewModel.defaultKnives;
        } else {
            defaultCutterKnives = null;
        }
        String cutterKnivesDisplayText;
        String formattedDefaultCutterKnives;
        String cutterKnivesErrorImperial;
        String toolDiameterError;
        String rotationSpeedErrorMetric;
        String toolDiameterErrorImperial;
        String feedingSpeedErrorMetric;
        String cutterKnivesError;
        String feedingSpeedError;
        String rotationSpeedError;
        // The mask joins every error-string marker with both knives-text markers, so this block
        // runs when any of them was chosen above.
        if ((dirtyFlags & 0xc300030c00c000L) != 0L) {
            if ((dirtyFlags & 0x4000L) != 0L) {
                // Every error is built from moulding_inputError with a minimum and maximum
                // formatted through the context. Imperial: rotation 1.0–99999.0, feeding
                // 3.0–32805.0, knives 1.0–999.0, diameter 0.4–40.0. Metric: rotation 1.0–99999.0,
                // feeding 1.0–9999.0, knives 1.0–999.0, diameter 10.0–999.0.
                String maxLimit = ValueFormatter.formatNumber(context, "99999.0");
                String minLimit = ValueFormatter.formatNumber(context, "1.0");
                rotationSpeedError = txtRotationSpeedError.getResources().getString(R.string.moulding_inputError, minLimit, maxLimit);
            } else {
                rotationSpeedError = null;
            }
            if ((0x4000000L & dirtyFlags) != 0L) {
                String maxLimit = ValueFormatter.formatNumber(context, "32805.0");
                String minLimit = ValueFormatter.formatNumber(context, "3.0");
                feedingSpeedError = txtFeedingSpeedError.getResources().getString(R.string.moulding_inputError, minLimit, maxLimit);
            } else {
                feedingSpeedError = null;
            }
            if ((0x8000L & dirtyFlags) != 0L) {
                String maxLimit = ValueFormatter.formatNumber(context, "99999.0");
                String minLimit = ValueFormatter.formatNumber(context, "1.0");
                rotationSpeedErrorMetric = txtRotationSpeedError.getResources().getString(R.string.moulding_inputError, minLimit, maxLimit);
            } else {
                rotationSpeedErrorMetric = null;
            }
            if ((0x40000000000000L & dirtyFlags) != 0L) {
                String minLimit = ValueFormatter.formatNumber(context, "0.4");
                String maxLimit = ValueFormatter.formatNumber(context, "40.0");
                toolDiameterErrorImperial = txtToolDiameterError.getResources().getString(R.string.moulding_inputError, minLimit, maxLimit);
            } else {
                toolDiameterErrorImperial = null;
            }
            if ((0x2000000000000L & dirtyFlags) != 0L) {
                String maxLimit = ValueFormatter.formatNumber(context, "999.0");
                String minLimit = ValueFormatter.formatNumber(context, "1.0");
                cutterKnivesError = txtCutterKnivesError.getResources().getString(R.string.moulding_inputError, minLimit, maxLimit);
            } else {
                cutterKnivesError = null;
            }
            if ((0x8000000L & dirtyFlags) != 0L) {
                String minLimit = ValueFormatter.formatNumber(context, "1.0");
                String maxLimit = ValueFormatter.formatNumber(context, "9999.0");
                feedingSpeedErrorMetric = txtFeedingSpeedError.getResources().getString(R.string.moulding_inputError, minLimit, maxLimit);
            } else {
                feedingSpeedErrorMetric = null;
            }
            if ((0x80000000000000L & dirtyFlags) != 0L) {
                String maxLimit = ValueFormatter.formatNumber(context, "999.0");
                String minLimit = ValueFormatter.formatNumber(context, "10.0");
                toolDiameterError = txtToolDiameterError.getResources().getString(R.string.moulding_inputError, minLimit, maxLimit);
            } else {
                toolDiameterError = null;
            }
            // Built only when the custom knives field was read. The default-knives branch is
            // formatted a few lines below.
            cutterKnivesDisplayText = (0x200000000L & dirtyFlags) != 0L ? ValueFormatter.formatInputValue(context, cutterKnivesText) : null;
            if ((0x1000000000000L & dirtyFlags) != 0L) {
                String minLimit = ValueFormatter.formatNumber(context, "1.0");
                String maxLimit = ValueFormatter.formatNumber(context, "999.0");
                cutterKnivesErrorImperial = txtCutterKnivesError.getResources().getString(R.string.moulding_inputError, minLimit, maxLimit);
            } else {
                cutterKnivesErrorImperial = null;
            }
            formattedDefaultCutterKnives = defaultKnivesDirty != 0L ? ValueFormatter.formatInputValue(context, defaultCutterKnives) : null;
        } else {
            cutterKnivesDisplayText = null;
            formattedDefaultCutterKnives = null;
            cutterKnivesErrorImperial = null;
            toolDiameterError = null;
            rotationSpeedError = null;
            feedingSpeedError = null;
            rotationSpeedErrorMetric = null;
            toolDiameterErrorImperial = null;
            cutterKnivesError = null;
            feedingSpeedErrorMetric = null;
        }
        // Before this step, the unsuffixed variables hold the imperial rotation and feeding
        // strings and the metric knives and diameter strings. The overwrites leave each variable
        // with the string for the current unit system.
        if ((dirtyFlags & 0x3808L) != 0L) {
            if (metricUnits) {
                rotationSpeedError = rotationSpeedErrorMetric;
            }
            if (metricUnits) {
                feedingSpeedError = feedingSpeedErrorMetric;
            }
            if (!metricUnits) {
                cutterKnivesError = cutterKnivesErrorImperial;
            }
            if (!metricUnits) {
                toolDiameterError = toolDiameterErrorImperial;
            }
        } else {
            cutterKnivesError = null;
            feedingSpeedError = null;
            rotationSpeedError = null;
            toolDiameterError = null;
        }
        // With custom knives on, this keeps the formatted knives field. With them off, it switches
        // to the formatted default value.
        if ((0x3a04L & dirtyFlags) != 0L) {
            if (!toolJoined) {
                cutterKnivesDisplayText = formattedDefaultCutterKnives;
            }
        } else {
            cutterKnivesDisplayText = null;
        }
        // First link of the chain: cutterKnivesValid becomes toolDiameterValid and knivesValid.
        // The knives flag counts even while custom knives are off. When true, 2^45 is marked so
        // feedingSpeedValid is fetched next.
        long cutterKnivesCheckDirty = dirtyFlags & 0x2d12L;
        if (cutterKnivesCheckDirty != 0L) {
            if (!toolDiameterValid) {
                cutterKnivesValid = false;
            }
            if (cutterKnivesCheckDirty != 0L) {
                dirtyFlags |= cutterKnivesValid ? 35184372088832L : 17592186044416L;
            }
        } else {
            cutterKnivesValid = false;
        }
        // When joined, this uses the valid or invalid border built above. When not joined, the
        // knives field always gets the disabled border, whatever knivesValid holds.
        Drawable cutterKnivesBackground = (0x2a10L & dirtyFlags) != 0L ? toolJoined ? cutterKnivesValidityBackground : getDrawableFromResource(edtTxtCutterKnives, R.drawable.disabled_edit_text_border) : null;
        // Fetches feedingSpeedValid for the chain when the earlier feeding block did not run in
        // this pass.
        if ((0x200000000000L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                feedingSpeedValidField = viewModel.feedingSpeedValid;
            }
            updateRegistration(10, feedingSpeedValidField);
            if (feedingSpeedValidField != null) {
                feedingSpeedValid = feedingSpeedValidField.get();
            }
            if ((0x2c00L & dirtyFlags) != 0L) {
                long newFlags;
                long branchFlag;
                if (feedingSpeedValid) {
                    newFlags = dirtyFlags | 0x80000000L;
                    branchFlag = 2199023255552L;
                } else {
                    newFlags = dirtyFlags | 0x40000000L;
                    branchFlag = 1099511627776L;
                }
                dirtyFlags = newFlags | branchFlag;
            }
        }
        // Second link: feedingSpeedValid is cleared unless the first link held. When the result is
        // true, 2^53 is marked so rotationSpeedValid is fetched.
        long feedingSpeedCheckDirty = dirtyFlags & 0x2d12L;
        if (feedingSpeedCheckDirty != 0L) {
            if (!cutterKnivesValid) {
                feedingSpeedValid = false;
            }
            if (feedingSpeedCheckDirty != 0L) {
                dirtyFlags |= feedingSpeedValid ? 9007199254740992L : 4503599627370496L;
            }
        } else {
            feedingSpeedValid = false;
        }
        // Fetches rotationSpeedValid for the chain when the earlier rotation block did not run in
        // this pass.
        if ((0x20000000000000L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                rotationSpeedValidField = viewModel.rotationSpeedValid;
            }
            updateRegistration(8, rotationSpeedValidField);
            if (rotationSpeedValidField != null) {
                rotationSpeedValid = rotationSpeedValidField.get();
            }
            if ((0x2900L & dirtyFlags) != 0L) {
                long newFlags;
                long branchFlag;
                if (rotationSpeedValid) {
                    newFlags = dirtyFlags | 0x800000L;
                    branchFlag = 34359738368L;
                } else {
                    newFlags = dirtyFlags | 0x400000L;
                    branchFlag = 17179869184L;
                }
                dirtyFlags = newFlags | branchFlag;
            }
        }
        // Example: diameter, knives and rotation are valid but feeding is invalid. The first link
        // is true, the second is false, and rotationSpeedValid is forced false. The button, icon
        // and text are disabled, though the rotation border was already set valid above.
        long rotationSpeedCheckDirty = dirtyFlags & 0x2d12L;
        // The calculate button is only enabled when every input is valid.
        if (rotationSpeedCheckDirty == 0L || !feedingSpeedValid) {
            rotationSpeedValid = false;
        }
        if (rotationSpeedCheckDirty != 0L) {
            calculateButton.setEnabled(rotationSpeedValid);
            calculateIcon.setEnabled(rotationSpeedValid);
            calculateText.setEnabled(rotationSpeedValid);
        }
        // The adapter installs the listener and sets clickable to calculationEnabled. So the
        // button can be clickable while disabled, or the reverse, because the two states come from
        // different values.
        if ((0x2880L & dirtyFlags) != 0L) {
            android.databinding.adapters.ViewBindingAdapter.setOnClick(calculateButton, calculateListener, calculationEnabled);
        }
        // All four watchers and the reset listener are replaced together, and only when the view
        // model or the full-rebind bit changed.
        if ((0x2800L & dirtyFlags) != 0L) {
            resetButton.setOnClickListener(resetListener);
            TextViewBindings.setTextWatcher(edtTxtCutterKnives, cutterKnivesWatcher);
            TextViewBindings.setTextWatcher(this.edtTxtFeedingSpeed, feedingSpeedWatcher);
            TextViewBindings.setTextWatcher(edtTxtRotationSpeed, rotationSpeedWatcher);
            TextViewBindings.setTextWatcher(edtTxtToolDiameter, toolDiameterWatcher);
        }
        // The border follows knivesValid and useCustomKnives. The text below has its own mask, so
        // a text change does not rebuild the border.
        if ((0x2a10L & dirtyFlags) != 0L) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(edtTxtCutterKnives, cutterKnivesBackground);
        }
        // The edit text, the switch and both labels change together, so the knives field is never
        // enabled while its title is grey.
        if ((0x2a00L & dirtyFlags) != 0L) {
            edtTxtCutterKnives.setEnabled(toolJoined);
            edtTxtToolDiameter.setNextFocusDownId(toolDiameterNextFocusId);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchToolJoined, toolJoined);
            txtCutterKnives.setTextColor(cutterKnivesColor);
            this.txtCutterKnivesNotation.setTextColor(cutterKnivesNotationColor);
        }
        if ((0x3a04L & dirtyFlags) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(edtTxtCutterKnives, cutterKnivesDisplayText);
        }
        if ((0x2c00L & dirtyFlags) != 0L) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.edtTxtFeedingSpeed, feedingSpeedBackground);
            txtFeedingSpeedError.setVisibility(feedingSpeedErrorVisibility);
        }
        if ((0x3840L & dirtyFlags) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtTxtFeedingSpeed, formattedFeedingSpeed);
        }
        if ((0x2900L & dirtyFlags) != 0L) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(edtTxtRotationSpeed, rotationSpeedBackground);
            txtRotationSpeedError.setVisibility(rotationSpeedErrorVisibility);
        }
        if ((0x3820L & dirtyFlags) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(edtTxtRotationSpeed, formattedRotationSpeed);
        }
        if ((0x2802L & dirtyFlags) != 0L) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(edtTxtToolDiameter, toolDiameterBackground);
            txtToolDiameterError.setVisibility(toolDiameterErrorVisibility);
        }
        if ((0x2801L & dirtyFlags) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(edtTxtToolDiameter, toolDiameterText);
        }
        // Attached only on a full rebind. The callback reads the view model when the event fires,
        // so a new view model does not need it reattached.
        if ((0x2000L & dirtyFlags) != 0L) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchToolJoined, toolJoinedCallback, null);
        }
        // All four error texts are set together whenever the unit system, view model or context
        // changes.
        if ((0x3808L & dirtyFlags) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(txtCutterKnivesError, cutterKnivesError);
            android.databinding.adapters.TextViewBindingAdapter.setText(txtFeedingSpeedError, feedingSpeedError);
            android.databinding.adapters.TextViewBindingAdapter.setText(txtRotationSpeedError, rotationSpeedError);
            android.databinding.adapters.TextViewBindingAdapter.setText(txtToolDiameterError, toolDiameterError);
        }
        // Only visibility depends on knivesValid. The error text itself depends on the unit system
        // and is set above.
        if ((dirtyFlags & 0x2810L) != 0L) {
            txtCutterKnivesError.setVisibility(cutterKnivesErrorVisibility);
        }
        if ((dirtyFlags & 0x2808L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(txtFeedingSpeedUnit, feedingSpeedUnit);
            android.databinding.adapters.TextViewBindingAdapter.setText(txtRotationSpeedUnit, rotationSpeedUnit);
            android.databinding.adapters.TextViewBindingAdapter.setText(txtToolDiameterUnit, toolDiameterUnit);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including bits from setViewModel, setContext or
        // invalidateAll. executeBindings clears them all, so this returns false until the next
        // change.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns the bit rather than OR-ing it, which drops other pending bits. Nothing is lost,
     * because 0x2000 is part of every mask in executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8192L;
        }
        requestRebind();
    }

    /**
     * One instance per binding. executeBindings points it at the current view model on each rebind
     * instead of creating a new listener.
     */
    public static class CalculateClickHandler implements View.OnClickListener {
        private FinishQualityViewModel value;

        /**
         * Returns null for a null view model so the button is left without a listener.
         * executeBindings calls it only with a non-null view model.
         */
        public CalculateClickHandler setValue(FinishQualityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Sends the clicked view to onCalculateClick. value is non-null whenever this listener
            // is installed, because setValue returns the handler only for a non-null view model.
            this.value.onCalculateClick(view);
        }
    }

    /**
     * Click target for the reset button. It follows the same null rule as CalculateClickHandler.
     */
    public static class ResetClickHandler implements View.OnClickListener {
        private FinishQualityViewModel value;

        public ResetClickHandler setValue(FinishQualityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Sends the clicked view to onResetClick on the view model set by the last rebind.
            this.value.onResetClick(view);
        }
    }
}
