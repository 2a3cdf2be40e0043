/*
 * Keeps the production-volume form in step with a ProductionVolumeViewModel: eight text inputs,
 * each with a border drawable and an error label, five unit labels, a calculate button and a reset
 * button. setViewModel, setContext, invalidateAll and the onFieldChange callbacks only set bits in
 * a dirty-flag word and request a rebind. executeBindings later snapshots and clears those bits
 * and refreshes only the views whose masks they hit. The context formats input values and range
 * bounds. The view model's unitSystemSi flag picks the unit texts and message ranges, and the
 * eight validity flags are chained into one conjunction that enables the calculate views.
 */
package com.alveren.intellimoulding.binding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.widget.NestedScrollView;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.alveren.intellimoulding.R;
import com.alveren.intellimoulding.moulding.ProductionVolumeViewModel;
import com.alveren.intellimoulding.util.TextViewBindings;
import com.alveren.intellimoulding.util.ValueFormatter;

/**
 * Holds the views found in the inflated root and the two binding variables. View contents change
 * only on the rebind pass in executeBindings, never directly in the setters.
 */
public class MouldingBinding extends ViewDataBinding {
        /**
         * No included layouts, so mapBindings builds no nested bindings here.
         */
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Maps layout ids to slots in the bindings array for views that carry no binding
         * expressions; mapBindings uses it to fill those slots.
         */
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
        // Slots 26 to 38 are the id-only views: the constructor stores them, but executeBindings
        // never writes to them.
        sViewsWithIds.put(R.id.fragmentScroll, 26);
        sViewsWithIds.put(R.id.txt_averagePartLength, 27);
        sViewsWithIds.put(R.id.guideline, 28);
        sViewsWithIds.put(R.id.txt_averagePartLengthNotation, 29);
        sViewsWithIds.put(R.id.txt_averageGapBetweenParts, 30);
        sViewsWithIds.put(R.id.txt_averageGapBetweenPartsNotation, 31);
        sViewsWithIds.put(R.id.txt_feedingSpeed, 32);
        sViewsWithIds.put(R.id.txt_feedingSpeedNotation, 33);
        sViewsWithIds.put(R.id.txt_workingHoursPerShift, 34);
        sViewsWithIds.put(R.id.txt_shiftsPerDay, 35);
        sViewsWithIds.put(R.id.txt_daysPerWeek, 36);
        sViewsWithIds.put(R.id.txt_daysPerMonth, 37);
        sViewsWithIds.put(R.id.txt_machineUtilization, 38);
    }
    // views
    public final ImageView resetButton;
    /**
     * Its enabled state follows the chained validity of all eight inputs, while its clickability
     * and click listener follow the view model's calculateEnabled flag.
     */
    public final ConstraintLayout calculateButton;
    public final ImageView calculateIcon;
    /**
     * Each input gets formatted text from its view-model string field, a text watcher from the
     * view model, and a valid or invalid border from its own validity flag.
     */
    public final EditText inputAveragePartLength;
    public final EditText inputAverageGap;
    public final EditText inputFeedingSpeed;
    public final EditText inputShiftHours;
    public final EditText inputShiftsPerDay;
    public final EditText inputDaysPerWeek;
    public final EditText inputDaysPerMonth;
    public final EditText inputUtilization;
    /**
     * Reached by id only; no binding writes to it.
     */
    public final NestedScrollView fragmentScroll;
    public final Guideline guideline;
    // variables
    private Context mContext;
    /**
     * Source of every observable, listener and watcher. When it is null, each slot is unregistered
     * and the listeners and watchers are cleared on the next pass.
     */
    private ProductionVolumeViewModel mViewModel;
    // listeners
    private MouldingBinding.CalculateClickListener mCalculateListener;
    private MouldingBinding.ResetClickListener mResetListener;

    // Click listeners that forward to the view model once it has been set.
    public static class CalculateClickListener implements android.view.View.OnClickListener{
        private ProductionVolumeViewModel value;
        /**
         * Returns null for a null view model so the result can be installed as it is: no listener
         * rather than one that forwards to nothing.
         */
        public CalculateClickListener setValue(ProductionVolumeViewModel value) {
            this.value = value;
            return value == null ? null : this;
            }

        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setValue having stored a non-null view model; the tapped view is passed
            // through unchanged.
            this.value.onCalculate(arg0);        }
    }
    /**
     * Same pattern as CalculateClickListener, forwarding to onReset; executeBindings installs it
     * on the reset image.
     */
    public static class ResetClickListener implements android.view.View.OnClickListener{
        private ProductionVolumeViewModel value;
        public ResetClickListener setValue(ProductionVolumeViewModel value) {
            this.value = value;
            return value == null ? null : this;
            }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onReset(arg0);        }
    }
    /**
     * The layout root; its binding tag is cleared like those of the other bound views.
     */
    private final RelativeLayout rootView;
    public final TextView calculateLabel;
    public final TextView labelAverageGapBetweenParts;
    /**
     * Error labels A to H belong, in order, to gap, part length, days per month, days per week,
     * feeding speed, utilization, shifts per day and hours per shift. Each label takes its text
     * from the unit-dependent range message and its visibility from the matching validity flag.
     */
    public final TextView errorLabelA;
    public final TextView labelAverageGapNotation;
    /**
     * Unit labels A to E are written only when the unit system changes, when a new view model is
     * set, or on a full invalidate.
     */
    public final TextView unitLabelA;
    public final TextView labelAveragePartLength;
    public final TextView errorLabelB;
    public final TextView labelAveragePartLengthNotation;
    public final TextView unitLabelB;
    public final TextView labelDaysPerMonth;
    public final TextView errorLabelC;
    public final TextView labelDaysPerWeek;
    public final TextView errorLabelD;
    public final TextView labelFeedingSpeed;
    public final TextView errorLabelE;
    public final TextView labelFeedingSpeedNotation;
    public final TextView unitLabelC;
    public final TextView labelMachineUtilization;
    public final TextView errorLabelF;
    public final TextView unitLabelD;
    public final TextView labelShiftsPerDay;
    public final TextView errorLabelG;
    public final TextView labelWorkingHoursPerShift;
    public final TextView errorLabelH;
    public final TextView unitLabelE;

    /**
     * Collects every view from the inflated root, clears the binding tags of the views that carry
     * expressions, and queues the first full bind.
     */
    public MouldingBinding(DataBindingComponent bindingComponent, View root) {
        // 18 local observable slots, matching the ids 0 to 17 passed to updateRegistration and
        // dispatched in onFieldChange.
        super(bindingComponent, root, 18);
        // 39 slots in all: indices 0 to 25 are the views marked for binding in the layout, and 26
        // to 38 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        this.resetButton = (ImageView) bindings[22];
        // Clearing the tag drops the marker used during mapping. The id-only views, such as
        // fragmentScroll below, are left as they are.
        this.resetButton.setTag(null);
        this.calculateButton = (ConstraintLayout) bindings[23];
        this.calculateButton.setTag(null);
        this.calculateIcon = (ImageView) bindings[25];
        this.calculateIcon.setTag(null);
        this.inputAveragePartLength = (EditText) bindings[1];
        this.inputAveragePartLength.setTag(null);
        this.inputAverageGap = (EditText) bindings[4];
        this.inputAverageGap.setTag(null);
        this.inputFeedingSpeed = (EditText) bindings[7];
        this.inputFeedingSpeed.setTag(null);
        this.inputShiftHours = (EditText) bindings[10];
        this.inputShiftHours.setTag(null);
        this.inputShiftsPerDay = (EditText) bindings[13];
        this.inputShiftsPerDay.setTag(null);
        this.inputDaysPerWeek = (EditText) bindings[15];
        this.inputDaysPerWeek.setTag(null);
        this.inputDaysPerMonth = (EditText) bindings[17];
        this.inputDaysPerMonth.setTag(null);
        this.inputUtilization = (EditText) bindings[19];
        this.inputUtilization.setTag(null);
        this.fragmentScroll = (NestedScrollView) bindings[26];
        this.guideline = (Guideline) bindings[28];
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.calculateLabel = (TextView) bindings[24];
        this.calculateLabel.setTag(null);
        this.labelAverageGapBetweenParts = (TextView) bindings[30];
        this.errorLabelA = (TextView) bindings[6];
        this.errorLabelA.setTag(null);
        this.labelAverageGapNotation = (TextView) bindings[31];
        this.unitLabelA = (TextView) bindings[5];
        this.unitLabelA.setTag(null);
        this.labelAveragePartLength = (TextView) bindings[27];
        this.errorLabelB = (TextView) bindings[3];
        this.errorLabelB.setTag(null);
        this.labelAveragePartLengthNotation = (TextView) bindings[29];
        this.unitLabelB = (TextView) bindings[2];
        this.unitLabelB.setTag(null);
        this.labelDaysPerMonth = (TextView) bindings[37];
        this.errorLabelC = (TextView) bindings[18];
        this.errorLabelC.setTag(null);
        this.labelDaysPerWeek = (TextView) bindings[36];
        this.errorLabelD = (TextView) bindings[16];
        this.errorLabelD.setTag(null);
        this.labelFeedingSpeed = (TextView) bindings[32];
        this.errorLabelE = (TextView) bindings[9];
        this.errorLabelE.setTag(null);
        this.labelFeedingSpeedNotation = (TextView) bindings[33];
        this.unitLabelC = (TextView) bindings[8];
        this.unitLabelC.setTag(null);
        this.labelMachineUtilization = (TextView) bindings[38];
        this.errorLabelF = (TextView) bindings[21];
        this.errorLabelF.setTag(null);
        this.unitLabelD = (TextView) bindings[20];
        this.unitLabelD.setTag(null);
        this.labelShiftsPerDay = (TextView) bindings[35];
        this.errorLabelG = (TextView) bindings[14];
        this.errorLabelG.setTag(null);
        this.labelWorkingHoursPerShift = (TextView) bindings[34];
        this.errorLabelH = (TextView) bindings[12];
        this.errorLabelH.setTag(null);
        this.unitLabelE = (TextView) bindings[11];
        this.unitLabelE.setTag(null);
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        // Marks everything dirty and asks for the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0 || dirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    // 18 is the id of the context variable, 14 the id of the viewModel variable
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids report false, so a caller can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        if (18 == variableId) {
            setContext((Context) variable);
        }
        else if (14 == variableId) {
            setViewModel((ProductionVolumeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A new context reformats every input text and every range message on the next pass; borders,
     * visibility, units and enabled state do not depend on it.
     */
    public void setContext(Context Context) {
        this.mContext = Context;
        synchronized(this) {
            // Bit 0x80000 appears only in masks that start with 0x1c, such as 0x1c0010 for the gap
            // text.
            dirtyFlags |= 0x80000L;
        }
        // Tells observers of this binding that variable 18 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * A new view model touches every binding: each mask below includes 0x40000, so every
     * registration, listener, watcher and view is refreshed on the next pass.
     */
    public void setViewModel(ProductionVolumeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        // Copy and clear under the lock so that a change arriving during this pass sets fresh bits
        // for another pass. The locals shadow the fields, so bits ORed in later in this method
        // steer this pass only and are never stored back.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            dirtyFlags2 = this.dirtyFlags2;
            this.dirtyFlags2 = 0L;
        }
        // Reads the variables once, so the whole pass works against one view model and one context
        // even if a setter runs meanwhile.
        ProductionVolumeViewModel viewModel = mViewModel;
        Context context = mContext;
        String viewModelGapBetweenPartsValue;
        String viewModelPartLengthValue;
        String viewModelShiftsPerDayValue;
        String viewModelMachineUtilizationValue;
        String viewModelFeedingSpeedValue;
        String viewModelWorkingHoursPerShiftValue;
        String viewModelDaysPerMonthValue;
        String viewModelDaysPerWeekValue;
        CalculateClickListener viewModelOnCalculateListener;
        ResetClickListener viewModelOnResetListener;
        TextWatcher viewModelGapWatcher;
        TextWatcher viewModelPartLengthWatcher;
        TextWatcher viewModelFeedingSpeedWatcher;
        TextWatcher viewModelDaysPerWeekWatcher;
        TextWatcher viewModelHoursPerShiftWatcher;
        TextWatcher viewModelShiftsPerDayWatcher;
        TextWatcher viewModelDaysPerMonthWatcher;
        TextWatcher viewModelUtilizationWatcher;
        Drawable viewModelAveragePartLengthBorder;
        Drawable viewModelFeedingSpeedBorder;
        Drawable viewModelShiftHoursBorder;
        Drawable viewModelShiftsPerDayBorder;
        Drawable viewModelDaysPerWeekBorder;
        Drawable viewModelDaysPerMonthBorder;
        Drawable viewModelUtilizationBorder;
        Drawable viewModelAverageGapBorder;
        String speedUnit;
        String percentUnit;
        String hourUnit;
        String lengthUnit;
        boolean gapValid;
        boolean unitSystemSi;
        boolean partLengthValid;
        boolean calculateEnabled;
        boolean feedingSpeedValid;
        boolean hoursValid;
        boolean shiftsValid;
        boolean daysPerWeekValid;
        boolean daysPerMonthValid;
        boolean utilizationValid;
        int errorLabelAVisibility;
        int errorLabelBVisibility;
        int errorLabelCVisibility;
        int errorLabelDVisibility;
        int errorLabelEVisibility;
        int errorLabelFVisibility;
        int errorLabelGVisibility;
        int errorLabelHVisibility;
        ObservableBoolean viewModelUtilizationValid;
        ObservableBoolean viewModelDaysPerMonthValid;
        ObservableBoolean viewModelDaysPerWeekValid;
        ObservableBoolean viewModelShiftsValid;
        ObservableBoolean viewModelHoursValid;
        ObservableBoolean viewModelFeedingSpeedValid;
        ObservableBoolean viewModelGapValid;
        // 0x1fffff covers the 18 observable bits plus the view-model, context and invalidate bits;
        // if none of them is set, every local takes its default.
        if ((0x1fffffL & dirtyFlags) != 0L) {
            // 0x140001 means a full invalidate, a new view model, or a change in calculateEnabled
            // (slot 0); only then are the click listener and the clickable flag recomputed.
            if ((dirtyFlags & 0x140001L) != 0L) {
                ObservableBoolean viewModelCalculateEnabled;
                if (viewModel != null) {
                    viewModelCalculateEnabled = viewModel.calculateEnabled;
                    CalculateClickListener calculateListener;
                    // Created lazily on the first pass that has a view model, then reused.
                    if (mCalculateListener == null) {
                        calculateListener = new CalculateClickListener();
                        mCalculateListener = calculateListener;
                    } else {
                        calculateListener = mCalculateListener;
                    }
                    viewModelOnCalculateListener = calculateListener.setValue(viewModel);
                } else {
                    viewModelCalculateEnabled = null;
                    viewModelOnCalculateListener = null;
                }
                // Registers slot 0 on the current flag and replaces any earlier registration.
                // Passing null removes it, so an old view model stops reporting changes.
                updateRegistration(0, viewModelCalculateEnabled);
                if (viewModelCalculateEnabled != null) {
                    calculateEnabled = viewModelCalculateEnabled.get();
                } else {
                    // With no view model, the button is made non-clickable.
                    calculateEnabled = false;
                }
            } else {
                calculateEnabled = false;
                viewModelOnCalculateListener = null;
            }
            // The watchers and the reset listener are fetched only when the view model itself
            // changes or on a full invalidate, not when one of its fields changes.
            if ((dirtyFlags & 0x140000L) != 0L && viewModel != null) {
                ResetClickListener resetListener;
                if (mResetListener == null) {
                    resetListener = new ResetClickListener();
                    mResetListener = resetListener;
                } else {
                    resetListener = mResetListener;
                }
                viewModelOnResetListener = resetListener.setValue(viewModel);
                viewModelPartLengthWatcher = viewModel.partLengthWatcher();
                viewModelShiftsPerDayWatcher = viewModel.shiftsPerDayWatcher();
                viewModelUtilizationWatcher = viewModel.utilizationWatcher();
                viewModelDaysPerMonthWatcher = viewModel.daysPerMonthWatcher();
                viewModelHoursPerShiftWatcher = viewModel.hoursPerShiftWatcher();
                viewModelDaysPerWeekWatcher = viewModel.daysPerWeekWatcher();
                viewModelGapWatcher = viewModel.gapWatcher();
                viewModelFeedingSpeedWatcher = viewModel.feedingSpeedWatcher();
            } else {
                viewModelOnResetListener = null;
                viewModelPartLengthWatcher = null;
                viewModelShiftsPerDayWatcher = null;
                viewModelUtilizationWatcher = null;
                viewModelDaysPerMonthWatcher = null;
                viewModelHoursPerShiftWatcher = null;
                viewModelDaysPerWeekWatcher = null;
                viewModelGapWatcher = null;
                viewModelFeedingSpeedWatcher = null;
            }
            // Each string field is read the same way. The mask combines invalidate, context, view
            // model and the field's own slot bit (0x2 for workingHoursPerShift). The value is kept
            // raw here and formatted later with the context.
            if ((dirtyFlags & 0x1c0002L) != 0L) {
                ObservableField<String> viewModelWorkingHoursPerShift;
                if (viewModel != null) {
                    viewModelWorkingHoursPerShift = viewModel.workingHoursPerShift;
                } else {
                    viewModelWorkingHoursPerShift = null;
                }
                // Slot 1: a later set() on this field reaches onStringChange1, which sets 0x2.
                updateRegistration(1, viewModelWorkingHoursPerShift);
                if (viewModelWorkingHoursPerShift != null) {
                    viewModelWorkingHoursPerShiftValue = viewModelWorkingHoursPerShift.get();
                } else {
                    viewModelWorkingHoursPerShiftValue = null;
                }
            } else {
                viewModelWorkingHoursPerShiftValue = null;
            }
            if ((dirtyFlags & 0x1c0004L) != 0L) {
                ObservableField<String> viewModelDaysPerMonth;
                if (viewModel != null) {
                    viewModelDaysPerMonth = viewModel.daysPerMonth;
                } else {
                    viewModelDaysPerMonth = null;
                }
                updateRegistration(2, viewModelDaysPerMonth);
                if (viewModelDaysPerMonth != null) {
                    viewModelDaysPerMonthValue = viewModelDaysPerMonth.get();
                } else {
                    viewModelDaysPerMonthValue = null;
                }
            } else {
                viewModelDaysPerMonthValue = null;
            }
            if ((dirtyFlags & 0x1c0008L) != 0L) {
                ObservableField<String> viewModelFeedingSpeed;
                if (viewModel != null) {
                    viewModelFeedingSpeed = viewModel.feedingSpeed;
                } else {
                    viewModelFeedingSpeed = null;
                }
                updateRegistration(3, viewModelFeedingSpeed);
                if (viewModelFeedingSpeed != null) {
                    viewModelFeedingSpeedValue = viewModelFeedingSpeed.get();
                } else {
                    viewModelFeedingSpeedValue = null;
                }
            } else {
                viewModelFeedingSpeedValue = null;
            }
            if ((dirtyFlags & 0x1c0010L) != 0L) {
                ObservableField<String> viewModelGapBetweenParts;
                if (viewModel != null) {
                    viewModelGapBetweenParts = viewModel.gapBetweenParts;
                } else {
                    viewModelGapBetweenParts = null;
                }
                updateRegistration(4, viewModelGapBetweenParts);
                if (viewModelGapBetweenParts != null) {
                    viewModelGapBetweenPartsValue = viewModelGapBetweenParts.get();
                } else {
                    viewModelGapBetweenPartsValue = null;
                }
            } else {
                viewModelGapBetweenPartsValue = null;
            }
            if ((dirtyFlags & 0x1c0020L) != 0L) {
                ObservableField<String> viewModelPartLength;
                if (viewModel != null) {
                    viewModelPartLength = viewModel.partLength;
                } else {
                    viewModelPartLength = null;
                }
                updateRegistration(5, viewModelPartLength);
                if (viewModelPartLength != null) {
                    viewModelPartLengthValue = viewModelPartLength.get();
                } else {
                    viewModelPartLengthValue = null;
                }
            } else {
                viewModelPartLengthValue = null;
            }
            // 0x140040 means invalidate, a new view model, or slot 6 (gapValid). This block picks
            // the gap border and the visibility of error label A; the value read here is reused
            // later in the validity chain.
            long gapValidDirty = dirtyFlags & 0x140040L;
            if (gapValidDirty != 0L) {
                if (viewModel != null) {
                    viewModelGapValid = viewModel.gapValid;
                } else {
                    viewModelGapValid = null;
                }
                updateRegistration(6, viewModelGapValid);
                if (viewModelGapValid != null) {
                    gapValid = viewModelGapValid.get();
                } else {
                    gapValid = false;
                }
                if (gapValidDirty != 0L) {
                    if (gapValid) {
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags2 |= 1L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800000000L | 0x8000000000000000L;
                    }
                }
                // INVISIBLE rather than GONE keeps the label's space, so the form does not shift
                // when an error appears or clears.
                errorLabelAVisibility = gapValid ? View.INVISIBLE : View.VISIBLE;
                // getDrawableFromResource resolves the drawable through the input's own context.
                viewModelAverageGapBorder = gapValid
                        ? getDrawableFromResource(inputAverageGap, R.drawable.valid_edit_text_border)
                        : getDrawableFromResource(inputAverageGap, R.drawable.invalid_edit_text_border);
            } else {
                // These defaults never reach the views, because the gap border and label
                // visibility are written only under the same 0x140040 mask.
                viewModelGapValid = null;
                viewModelAverageGapBorder = null;
                gapValid = false;
                errorLabelAVisibility = View.VISIBLE;
            }
            // 0x140080 with slot 7; this block feeds the feeding-speed border and error label E.
            long feedingSpeedValidDirty = dirtyFlags & 0x140080L;
            if (feedingSpeedValidDirty != 0L) {
                if (viewModel != null) {
                    viewModelFeedingSpeedValid = viewModel.feedingSpeedValid;
                } else {
                    viewModelFeedingSpeedValid = null;
                }
                updateRegistration(7, viewModelFeedingSpeedValid);
                if (viewModelFeedingSpeedValid != null) {
                    feedingSpeedValid = viewModelFeedingSpeedValid.get();
                } else {
                    feedingSpeedValid = false;
                }
                if (feedingSpeedValidDirty != 0L) {
                    if (feedingSpeedValid) {
                        dirtyFlags = dirtyFlags | 0x400000L | 70368744177664L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200000L | 35184372088832L;
                    }
                }
                errorLabelEVisibility = feedingSpeedValid ? View.INVISIBLE : View.VISIBLE;
                viewModelFeedingSpeedBorder = feedingSpeedValid
                        ? getDrawableFromResource(inputFeedingSpeed, R.drawable.valid_edit_text_border)
                        : getDrawableFromResource(inputFeedingSpeed, R.drawable.invalid_edit_text_border);
            } else {
                viewModelFeedingSpeedValid = null;
                viewModelFeedingSpeedBorder = null;
                feedingSpeedValid = false;
                errorLabelEVisibility = View.VISIBLE;
            }
            // 0x140100 with slot 8, for the shifts-per-day border and error label G.
            long shiftsValidDirty = dirtyFlags & 0x140100L;
            if (shiftsValidDirty != 0L) {
                if (viewModel != null) {
                    viewModelShiftsValid = viewModel.shiftsValid;
                } else {
                    viewModelShiftsValid = null;
                }
                updateRegistration(8, viewModelShiftsValid);
                if (viewModelShiftsValid != null) {
                    shiftsValid = viewModelShiftsValid.get();
                } else {
                    shiftsValid = false;
                }
                if (shiftsValidDirty != 0L) {
                    if (shiftsValid) {
                        dirtyFlags2 = dirtyFlags2 | 0x400L | 16384L;
                    } else {
                        dirtyFlags2 = dirtyFlags2 | 0x200L | 8192L;
                    }
                }
                viewModelShiftsPerDayBorder = shiftsValid
                        ? getDrawableFromResource(inputShiftsPerDay, R.drawable.valid_edit_text_border)
                        : getDrawableFromResource(inputShiftsPerDay, R.drawable.invalid_edit_text_border);
                errorLabelGVisibility = shiftsValid ? View.INVISIBLE : View.VISIBLE;
            } else {
                viewModelShiftsPerDayBorder = null;
                viewModelShiftsValid = null;
                shiftsValid = false;
                errorLabelGVisibility = View.VISIBLE;
            }
            // 0x140200 with slot 9, for the days-per-week border and error label D.
            long daysPerWeekValidDirty = dirtyFlags & 0x140200L;
            if (daysPerWeekValidDirty != 0L) {
                if (viewModel != null) {
                    viewModelDaysPerWeekValid = viewModel.daysPerWeekValid;
                } else {
                    viewModelDaysPerWeekValid = null;
                }
                updateRegistration(9, viewModelDaysPerWeekValid);
                if (viewModelDaysPerWeekValid != null) {
                    daysPerWeekValid = viewModelDaysPerWeekValid.get();
                } else {
                    daysPerWeekValid = false;
                }
                if (daysPerWeekValidDirty != 0L) {
                    if (daysPerWeekValid) {
                        dirtyFlags = dirtyFlags | 0x10000000L | 1152921504606846976L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000000L | 576460752303423488L;
                    }
                }
                viewModelDaysPerWeekBorder = daysPerWeekValid
                        ? getDrawableFromResource(inputDaysPerWeek, R.drawable.valid_edit_text_border)
                        : getDrawableFromResource(inputDaysPerWeek, R.drawable.invalid_edit_text_border);
                errorLabelDVisibility = daysPerWeekValid ? View.INVISIBLE : View.VISIBLE;
            } else {
                viewModelDaysPerWeekBorder = null;
                viewModelDaysPerWeekValid = null;
                errorLabelDVisibility = View.VISIBLE;
                daysPerWeekValid = false;
            }
            // 0x1c0400 means invalidate, context, view model or slot 10. The context is part of
            // this mask because the range messages chosen from this flag are formatted with it.
            long unitSystemDirty = dirtyFlags & 0x1c0400L;
            if (unitSystemDirty != 0L) {
                ObservableBoolean viewModelUnitSystemSi;
                if (viewModel != null) {
                    viewModelUnitSystemSi = viewModel.unitSystemSi;
                } else {
                    viewModelUnitSystemSi = null;
                }
                updateRegistration(10, viewModelUnitSystemSi);
                if (viewModelUnitSystemSi != null) {
                    unitSystemSi = viewModelUnitSystemSi.get();
                } else {
                    unitSystemSi = false;
                }
                if (unitSystemDirty != 0L) {
                    // selects which set of range error messages is computed
                    if (unitSystemSi) {
                        // When the flag is true, this sets 0x4000000, 0x40000000, 0x400000000 and
                        // 0x100000000000 in dirtyFlags and 0x10, 0x10000, 0x400000 and 0x4000000
                        // in dirtyFlags2. These are exactly the gates of the eight SI messages
                        // built below. The other branch sets the eight gates of the non-SI
                        // messages instead.
                        dirtyFlags = dirtyFlags | 0x4000000L | 0x40000000L | 0x400000000L | 0x100000000000L;
                        dirtyFlags2 = dirtyFlags2 | 0x10L | 0x10000L | 0x400000L | 0x4000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000000L | 0x20000000L | 0x200000000L | 0x80000000000L;
                        dirtyFlags2 = dirtyFlags2 | 8L | 0x8000L | 0x200000L | 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x140400L) != 0L) {
                    if (unitSystemSi) {
                        dirtyFlags = dirtyFlags | 0x4000000000000L | 0x100000000000000L;
                        dirtyFlags2 = dirtyFlags2 | 0x40000L | 1048576L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000000000000L | 0x80000000000000L;
                        dirtyFlags2 = dirtyFlags2 | 0x20000L | 524288L;
                    }
                }
                // The unit texts use 0x140400, without the context bit, because they are fixed
                // strings: mm and m/min under SI, in and ft/min otherwise. The h and % units are
                // the same in both.
                if ((dirtyFlags & 0x140400L) != 0L) {
                    if (unitSystemSi) {
                        lengthUnit = "mm";
                    } else {
                        lengthUnit = "in";
                    }
                    hourUnit = "h";
                    percentUnit = "%";
                    if (unitSystemSi) {
                        speedUnit = "m/min";
                    } else {
                        speedUnit = "ft/min";
                    }
                } else {
                    lengthUnit = null;
                    hourUnit = null;
                    percentUnit = null;
                    speedUnit = null;
                }
            } else {
                // Without a unit-system change, the unit labels and error texts keep their current
                // contents, because their setters are guarded by masks containing 0x400.
                lengthUnit = null;
                hourUnit = null;
                percentUnit = null;
                speedUnit = null;
                unitSystemSi = false;
            }
            // Slot 11 holds the days-per-week text and follows the same read pattern as the other
            // string fields.
            if ((dirtyFlags & 0x1c0800L) != 0L) {
                ObservableField<String> viewModelDaysPerWeek;
                if (viewModel != null) {
                    viewModelDaysPerWeek = viewModel.daysPerWeek;
                } else {
                    viewModelDaysPerWeek = null;
                }
                updateRegistration(11, viewModelDaysPerWeek);
                if (viewModelDaysPerWeek != null) {
                    viewModelDaysPerWeekValue = viewModelDaysPerWeek.get();
                } else {
                    viewModelDaysPerWeekValue = null;
                }
            } else {
                viewModelDaysPerWeekValue = null;
            }
            if ((dirtyFlags & 0x1c1000L) != 0L) {
                ObservableField<String> viewModelShiftsPerDay;
                if (viewModel != null) {
                    viewModelShiftsPerDay = viewModel.shiftsPerDay;
                } else {
                    viewModelShiftsPerDay = null;
                }
                updateRegistration(12, viewModelShiftsPerDay);
                if (viewModelShiftsPerDay != null) {
                    viewModelShiftsPerDayValue = viewModelShiftsPerDay.get();
                } else {
                    viewModelShiftsPerDayValue = null;
                }
            } else {
                viewModelShiftsPerDayValue = null;
            }
            // Slot 13 holds the machine-utilization text, formatted later like the others.
            if ((dirtyFlags & 0x1c2000L) != 0L) {
                ObservableField<String> viewModelMachineUtilization;
                if (viewModel != null) {
                    viewModelMachineUtilization = viewModel.machineUtilization;
                } else {
                    viewModelMachineUtilization = null;
                }
                updateRegistration(13, viewModelMachineUtilization);
                if (viewModelMachineUtilization != null) {
                    viewModelMachineUtilizationValue = viewModelMachineUtilization.get();
                } else {
                    viewModelMachineUtilizationValue = null;
                }
            } else {
                viewModelMachineUtilizationValue = null;
            }
            // 0x144000 with slot 14, for the shift-hours border and error label H.
            long hoursValidDirty = dirtyFlags & 0x144000L;
            if (hoursValidDirty != 0L) {
                if (viewModel != null) {
                    viewModelHoursValid = viewModel.hoursValid;
                } else {
                    viewModelHoursValid = null;
                }
                updateRegistration(14, viewModelHoursValid);
                if (viewModelHoursValid != null) {
                    hoursValid = viewModelHoursValid.get();
                } else {
                    hoursValid = false;
                }
                if (hoursValidDirty != 0L) {
                    if (hoursValid) {
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags2 |= 64L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags2 |= 32L;
                    }
                }
                if (hoursValid) {
                    viewModelShiftHoursBorder = getDrawableFromResource(inputShiftHours, R.drawable.valid_edit_text_border);
                } else {
                    viewModelShiftHoursBorder = getDrawableFromResource(inputShiftHours, R.drawable.invalid_edit_text_border);
                }
                errorLabelHVisibility = hoursValid ? View.INVISIBLE : View.VISIBLE;
            } else {
                viewModelShiftHoursBorder = null;
                viewModelHoursValid = null;
                errorLabelHVisibility = View.VISIBLE;
                hoursValid = false;
            }
            // 0x148000 with slot 15, for the days-per-month border and error label C.
            long daysPerMonthValidDirty = dirtyFlags & 0x148000L;
            if (daysPerMonthValidDirty != 0L) {
                if (viewModel != null) {
                    viewModelDaysPerMonthValid = viewModel.daysPerMonthValid;
                } else {
                    viewModelDaysPerMonthValid = null;
                }
                updateRegistration(15, viewModelDaysPerMonthValid);
                if (viewModelDaysPerMonthValid != null) {
                    daysPerMonthValid = viewModelDaysPerMonthValid.get();
                } else {
                    daysPerMonthValid = false;
                }
                if (daysPerMonthValidDirty != 0L) {
                    if (daysPerMonthValid) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags2 |= 4096L;
                    } else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags2 |= 2048L;
                    }
                }
                errorLabelCVisibility = daysPerMonthValid ? View.INVISIBLE : View.VISIBLE;
                viewModelDaysPerMonthBorder = daysPerMonthValid
                        ? getDrawableFromResource(inputDaysPerMonth, R.drawable.valid_edit_text_border)
                        : getDrawableFromResource(inputDaysPerMonth, R.drawable.invalid_edit_text_border);
            } else {
                viewModelDaysPerMonthBorder = null;
                viewModelDaysPerMonthValid = null;
                errorLabelCVisibility = View.VISIBLE;
                daysPerMonthValid = false;
            }
            // 0x17c3c0 is invalidate, view model and all eight validity slots (6, 7, 8, 9, 14, 15,
            // 16, 17). Part length heads the validity chain, so it is read whenever any validity
            // input changes, not only its own slot 16.
            long partLengthValidDirty = dirtyFlags & 0x17c3c0L;
            if (partLengthValidDirty != 0L) {
                ObservableBoolean viewModelPartLengthValid;
                if (viewModel != null) {
                    viewModelPartLengthValid = viewModel.partLengthValid;
                } else {
                    viewModelPartLengthValid = null;
                }
                updateRegistration(16, viewModelPartLengthValid);
                if (viewModelPartLengthValid != null) {
                    partLengthValid = viewModelPartLengthValid.get();
                } else {
                    partLengthValid = false;
                }
                if (partLengthValidDirty != 0L) {
                    // 0x100000000, set when the value is true, requests the gap re-read at the
                    // first chain step below.
                    dirtyFlags |= partLengthValid ? 4294967296L : 2147483648L;
                }
                // The border and error label B still follow only 0x150000: invalidate, view model
                // or slot 16.
                long partLengthBorderDirty = dirtyFlags & 0x150000L;
                if (partLengthBorderDirty != 0L) {
                    if (partLengthValid) {
                        dirtyFlags2 = dirtyFlags2 | 0x100L | 16777216L;
                    } else {
                        dirtyFlags2 = dirtyFlags2 | 0x80L | 8388608L;
                    }
                }
                if (partLengthBorderDirty != 0L) {
                    errorLabelBVisibility = partLengthValid ? View.INVISIBLE : View.VISIBLE;
                    if (partLengthValid) {
                        viewModelAveragePartLengthBorder = getDrawableFromResource(inputAveragePartLength, R.drawable.valid_edit_text_border);
                    } else {
                        viewModelAveragePartLengthBorder = getDrawableFromResource(inputAveragePartLength, R.drawable.invalid_edit_text_border);
                    }
                } else {
                    // When only another validity slot changed, these defaults stay local, because
                    // the part-length views are written under the same 0x150000 mask.
                    viewModelAveragePartLengthBorder = null;
                    errorLabelBVisibility = View.VISIBLE;
                }
            } else {
                viewModelAveragePartLengthBorder = null;
                errorLabelBVisibility = View.VISIBLE;
                partLengthValid = false;
            }
            // 0x160000 with slot 17, for the utilization border and error label F.
            long utilizationValidDirty = dirtyFlags & 0x160000L;
            if (utilizationValidDirty != 0L) {
                if (viewModel != null) {
                    viewModelUtilizationValid = viewModel.utilizationValid;
                } else {
                    viewModelUtilizationValid = null;
                }
                updateRegistration(17, viewModelUtilizationValid);
                if (viewModelUtilizationValid != null) {
                    utilizationValid = viewModelUtilizationValid.get();
                } else {
                    utilizationValid = false;
                }
                if (utilizationValidDirty != 0L) {
                    if (utilizationValid) {
                        dirtyFlags = dirtyFlags | 0x40000000000000L | 288230376151711744L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x20000000000000L | 144115188075855872L;
                    }
                }
                errorLabelFVisibility = utilizationValid ? View.INVISIBLE : View.VISIBLE;
                viewModelUtilizationBorder = utilizationValid
                        ? getDrawableFromResource(inputUtilization, R.drawable.valid_edit_text_border)
                        : getDrawableFromResource(inputUtilization, R.drawable.invalid_edit_text_border);
            } else {
                viewModelUtilizationBorder = null;
                utilizationValid = false;
                errorLabelFVisibility = View.VISIBLE;
                viewModelUtilizationValid = null;
            }
        } else {
            // Nothing relevant is dirty, so every local takes the same default as a skipped branch
            // would.
            viewModelGapBetweenPartsValue = null;
            viewModelPartLengthValue = null;
            viewModelShiftsPerDayValue = null;
            viewModelMachineUtilizationValue = null;
            viewModelFeedingSpeedValue = null;
            viewModelWorkingHoursPerShiftValue = null;
            viewModelDaysPerMonthValue = null;
            viewModelDaysPerWeekValue = null;
            viewModelUtilizationValid = null;
            viewModelGapValid = null;
            viewModelFeedingSpeedValid = null;
            viewModelShiftsValid = null;
            viewModelDaysPerWeekValid = null;
            viewModelHoursValid = null;
            viewModelDaysPerMonthValid = null;
            viewModelOnCalculateListener = null;
            viewModelOnResetListener = null;
            viewModelGapWatcher = null;
            viewModelPartLengthWatcher = null;
            viewModelFeedingSpeedWatcher = null;
            viewModelDaysPerWeekWatcher = null;
            viewModelHoursPerShiftWatcher = null;
            viewModelShiftsPerDayWatcher = null;
            viewModelDaysPerMonthWatcher = null;
            viewModelUtilizationWatcher = null;
            viewModelAveragePartLengthBorder = null;
            viewModelAverageGapBorder = null;
            viewModelFeedingSpeedBorder = null;
            viewModelShiftHoursBorder = null;
            viewModelShiftsPerDayBorder = null;
            viewModelDaysPerWeekBorder = null;
            viewModelDaysPerMonthBorder = null;
            viewModelUtilizationBorder = null;
            lengthUnit = null;
            speedUnit = null;
            percentUnit = null;
            hourUnit = null;
            utilizationValid = false;
            gapValid = false;
            feedingSpeedValid = false;
            shiftsValid = false;
            unitSystemSi = false;
            daysPerMonthValid = false;
            hoursValid = false;
            partLengthValid = false;
            daysPerWeekValid = false;
            calculateEnabled = false;
            errorLabelAVisibility = View.VISIBLE;
            errorLabelBVisibility = View.VISIBLE;
            errorLabelCVisibility = View.VISIBLE;
            errorLabelDVisibility = View.VISIBLE;
            errorLabelEVisibility = View.VISIBLE;
            errorLabelFVisibility = View.VISIBLE;
            errorLabelGVisibility = View.VISIBLE;
            errorLabelHVisibility = View.VISIBLE;
        }
        String gapBetweenPartsText;
        String partLengthText;
        String shiftsPerDayText;
        String machineUtilizationText;
        String daysPerMonthText;
        String feedingSpeedText;
        String workingHoursPerShiftText;
        String daysPerWeekText;
        // 0x1c383e gathers the eight string-field slot bits (0x2, 0x4, 0x8, 0x10, 0x20, 0x800,
        // 0x1000, 0x2000) together with invalidate, context and view model. Each text is formatted
        // only when its own mask is dirty.
        if ((dirtyFlags & 0x1c383eL) != 0L) {
            // ValueFormatter.formatInputValue turns the raw view-model string into display text
            // using the context.
            gapBetweenPartsText = (dirtyFlags & 0x1c0010L) != 0L ? ValueFormatter.formatInputValue(context, viewModelGapBetweenPartsValue) : null;
            partLengthText = (dirtyFlags & 0x1c0020L) != 0L ? ValueFormatter.formatInputValue(context, viewModelPartLengthValue) : null;
            if ((dirtyFlags & 0x1c1000L) != 0L) {
                shiftsPerDayText = ValueFormatter.formatInputValue(context, viewModelShiftsPerDayValue);
            } else {
                shiftsPerDayText = null;
            }
            if ((dirtyFlags & 0x1c2000L) != 0L) {
                machineUtilizationText = ValueFormatter.formatInputValue(context, viewModelMachineUtilizationValue);
            } else {
                machineUtilizationText = null;
            }
            daysPerMonthText = (dirtyFlags & 0x1c0004L) != 0L ? ValueFormatter.formatInputValue(context, viewModelDaysPerMonthValue) : null;
            if ((dirtyFlags & 0x1c0008L) != 0L) {
                feedingSpeedText = ValueFormatter.formatInputValue(context, viewModelFeedingSpeedValue);
            } else {
                feedingSpeedText = null;
            }
            if ((dirtyFlags & 0x1c0002L) != 0L) {
                workingHoursPerShiftText = ValueFormatter.formatInputValue(context, viewModelWorkingHoursPerShiftValue);
            } else {
                workingHoursPerShiftText = null;
            }
            if ((dirtyFlags & 0x1c0800L) != 0L) {
                daysPerWeekText = ValueFormatter.formatInputValue(context, viewModelDaysPerWeekValue);
            } else {
                daysPerWeekText = null;
            }
        } else {
            gapBetweenPartsText = null;
            partLengthText = null;
            shiftsPerDayText = null;
            machineUtilizationText = null;
            feedingSpeedText = null;
            workingHoursPerShiftText = null;
            daysPerMonthText = null;
            daysPerWeekText = null;
        }
        // First chain step, reached when part length was valid. gapValid is read again because its
        // own block above ran only under 0x140040. A pass started by a partLengthValid change
        // alone would otherwise see the default false here.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            if (viewModel != null) {
                viewModelGapValid = viewModel.gapValid;
            }
            // Re-registering slot 6 with the same field keeps its change listener in place.
            updateRegistration(6, viewModelGapValid);
            if (viewModelGapValid != null) {
                gapValid = viewModelGapValid.get();
            }
            if ((dirtyFlags & 0x140040L) != 0L) {
                if (gapValid) {
                    dirtyFlags |= 0x1000000000L;
                    dirtyFlags2 |= 1L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800000000L | 0x8000000000000000L;
                }
            }
        }
        String daysPerWeekErrorAnglo;
        String utilizationErrorAnglo;
        String feedingSpeedErrorAnglo;
        String partLengthErrorAnglo;
        String utilizationErrorSi;
        String partLengthErrorSi;
        String hoursErrorAnglo;
        String shiftsErrorSi;
        String feedingSpeedErrorSi;
        String daysPerWeekErrorSi;
        String gapErrorAnglo;
        String daysPerMonthErrorSi;
        String gapErrorSi;
        String shiftsErrorAnglo;
        String hoursErrorSi;
        String daysPerMonthErrorAnglo;
        // Neither word has any of the sixteen message gates set, so no range message is built. The
        // unit-system block sets eight of these gates whenever it runs.
        if ((dirtyFlags & 0x180666000000L) == 0L && (dirtyFlags2 & 0x6618018L) == 0L) {
            daysPerMonthErrorAnglo = null;
            hoursErrorSi = null;
            daysPerWeekErrorAnglo = null;
            utilizationErrorAnglo = null;
            feedingSpeedErrorAnglo = null;
            partLengthErrorAnglo = null;
            utilizationErrorSi = null;
            partLengthErrorSi = null;
            hoursErrorAnglo = null;
            shiftsErrorSi = null;
            feedingSpeedErrorSi = null;
            daysPerWeekErrorSi = null;
            gapErrorAnglo = null;
            daysPerMonthErrorSi = null;
            gapErrorSi = null;
            shiftsErrorAnglo = null;
        } else {
            // Each message formats its bounds with ValueFormatter.formatNumber and the context,
            // then fills R.string.moulding_inputError with min first and max second. For days per
            // week, the bounds are 1.0 and 7.0.
            if ((dirtyFlags2 & 0x200000L) != 0L) {
                String max = ValueFormatter.formatNumber(context, "7.0");
                String min = ValueFormatter.formatNumber(context, "1.0");
                daysPerWeekErrorAnglo = errorLabelD.getResources().getString(R.string.moulding_inputError, min, max);
            } else {
                daysPerWeekErrorAnglo = null;
            }
            if ((dirtyFlags2 & 0x2000000L) != 0L) {
                String max = ValueFormatter.formatNumber(context, "100.0");
                String min = ValueFormatter.formatNumber(context, "0.00");
                utilizationErrorAnglo = errorLabelF.getResources().getString(R.string.moulding_inputError, min, max);
            } else {
                utilizationErrorAnglo = null;
            }
            // The non-SI feeding-speed bounds are 3.0 and 32805.0; the SI block further down uses
            // 1.0 and 9999.0.
            if ((0x200000000L & dirtyFlags) != 0L) {
                String max = ValueFormatter.formatNumber(context, "32805.0");
                String min = ValueFormatter.formatNumber(context, "3.0");
                feedingSpeedErrorAnglo = errorLabelE.getResources().getString(R.string.moulding_inputError, min, max);
            } else {
                feedingSpeedErrorAnglo = null;
            }
            // Min and max are built in either order across these blocks; only the argument order
            // passed to getString decides which is which.
            if ((0x2000000L & dirtyFlags) != 0L) {
                String min = ValueFormatter.formatNumber(context, "0.39");
                String max = ValueFormatter.formatNumber(context, "3937.01");
                partLengthErrorAnglo = errorLabelB.getResources().getString(R.string.moulding_inputError, min, max);
            } else {
                partLengthErrorAnglo = null;
            }
            if ((dirtyFlags2 & 0x4000000L) != 0L) {
                String max = ValueFormatter.formatNumber(context, "100.0");
                String min = ValueFormatter.formatNumber(context, "0.00");
                utilizationErrorSi = errorLabelF.getResources().getString(R.string.moulding_inputError, min, max);
            } else {
                utilizationErrorSi = null;
            }
            // The SI part-length bounds are 10.0 and 100000.0, against 0.39 and 3937.01 in the
            // non-SI block.
            if ((0x4000000L & dirtyFlags) != 0L) {
                String max = ValueFormatter.formatNumber(context, "100000.0");
                String min = ValueFormatter.formatNumber(context, "10.0");
                partLengthErrorSi = errorLabelB.getResources().getString(R.string.moulding_inputError, min, max);
            } else {
                partLengthErrorSi = null;
            }
            if ((0x8000L & dirtyFlags2) != 0L) {
                String min = ValueFormatter.formatNumber(context, "0.01");
                String max = ValueFormatter.formatNumber(context, "24.0");
                hoursErrorAnglo = errorLabelH.getResources().getString(R.string.moulding_inputError, min, max);
            } else {
                hoursErrorAnglo = null;
            }
            // Shifts per day use 1.0 to 10.0 in both unit systems, as do hours per shift (0.01 to
            // 24.0), days per month (1.0 to 31.0) and utilization (0.00 to 100.0). Only the gate
            // bit differs.
            if ((0x10L & dirtyFlags2) != 0L) {
                String max = ValueFormatter.formatNumber(context, "10.0");
                String min = ValueFormatter.formatNumber(context, "1.0");
                shiftsErrorSi = errorLabelG.getResources().getString(R.string.moulding_inputError, min, max);
            } else {
                shiftsErrorSi = null;
            }
            if ((0x400000000L & dirtyFlags) != 0L) {
                String min = ValueFormatter.formatNumber(context, "1.0");
                String max = ValueFormatter.formatNumber(context, "9999.0");
                feedingSpeedErrorSi = errorLabelE.getResources().getString(R.string.moulding_inputError, min, max);
            } else {
                feedingSpeedErrorSi = null;
            }
            if ((dirtyFlags2 & 0x400000L) != 0L) {
                String min = ValueFormatter.formatNumber(context, "1.0");
                String max = ValueFormatter.formatNumber(context, "7.0");
                daysPerWeekErrorSi = errorLabelD.getResources().getString(R.string.moulding_inputError, min, max);
            } else {
                daysPerWeekErrorSi = null;
            }
            // The non-SI gap bounds are 0.03 and 3897.64, while the SI gap block uses 10.0 and
            // 99000.0.
            if ((0x80000000000L & dirtyFlags) != 0L) {
                String max = ValueFormatter.formatNumber(context, "3897.64");
                String min = ValueFormatter.formatNumber(context, "0.03");
                gapErrorAnglo = errorLabelA.getResources().getString(R.string.moulding_inputError, min, max);
            } else {
                gapErrorAnglo = null;
            }
            if ((0x40000000L & dirtyFlags) != 0L) {
                String min = ValueFormatter.formatNumber(context, "1.0");
                String max = ValueFormatter.formatNumber(context, "31.0");
                daysPerMonthErrorSi = errorLabelC.getResources().getString(R.string.moulding_inputError, min, max);
            } else {
                daysPerMonthErrorSi = null;
            }
            if ((0x100000000000L & dirtyFlags) != 0L) {
                String min = ValueFormatter.formatNumber(context, "10.0");
                String max = ValueFormatter.formatNumber(context, "99000.0");
                gapErrorSi = errorLabelA.getResources().getString(R.string.moulding_inputError, min, max);
            } else {
                gapErrorSi = null;
            }
            if ((8L & dirtyFlags2) != 0L) {
                String min = ValueFormatter.formatNumber(context, "1.0");
                String max = ValueFormatter.formatNumber(context, "10.0");
                shiftsErrorAnglo = errorLabelG.getResources().getString(R.string.moulding_inputError, min, max);
            } else {
                shiftsErrorAnglo = null;
            }
            if ((0x10000L & dirtyFlags2) != 0L) {
                String min = ValueFormatter.formatNumber(context, "0.01");
                String max = ValueFormatter.formatNumber(context, "24.0");
                hoursErrorSi = errorLabelH.getResources().getString(R.string.moulding_inputError, min, max);
            } else {
                hoursErrorSi = null;
            }
            if ((0x20000000L & dirtyFlags) != 0L) {
                String max = ValueFormatter.formatNumber(context, "31.0");
                String min = ValueFormatter.formatNumber(context, "1.0");
                daysPerMonthErrorAnglo = errorLabelC.getResources().getString(R.string.moulding_inputError, min, max);
            } else {
                daysPerMonthErrorAnglo = null;
            }
        }
        String errorLabelAText;
        String errorLabelBText;
        String errorLabelCText;
        String errorLabelDText;
        String errorLabelEText;
        String errorLabelFText;
        String errorLabelGText;
        String errorLabelHText;
        // Only the messages of the current unit system were built in this pass, so each ternary
        // picks the built string and the other one stays null.
        if ((0x1c0400L & dirtyFlags) != 0L) {
            errorLabelCText = unitSystemSi ? daysPerMonthErrorSi : daysPerMonthErrorAnglo;
            errorLabelBText = unitSystemSi ? partLengthErrorSi : partLengthErrorAnglo;
            errorLabelFText = unitSystemSi ? utilizationErrorSi : utilizationErrorAnglo;
            errorLabelEText = unitSystemSi ? feedingSpeedErrorSi : feedingSpeedErrorAnglo;
            errorLabelHText = unitSystemSi ? hoursErrorSi : hoursErrorAnglo;
            // The condition is written negated, but the choice matches the other lines: the SI
            // message when unitSystemSi is true.
            errorLabelGText = !unitSystemSi ? shiftsErrorAnglo : shiftsErrorSi;
            errorLabelDText = !unitSystemSi ? daysPerWeekErrorAnglo : daysPerWeekErrorSi;
            errorLabelAText = unitSystemSi ? gapErrorSi : gapErrorAnglo;
        } else {
            errorLabelAText = null;
            errorLabelBText = null;
            errorLabelCText = null;
            errorLabelDText = null;
            errorLabelEText = null;
            errorLabelFText = null;
            errorLabelGText = null;
            errorLabelHText = null;
        }
        // Each validity flag below is narrowed to the conjunction with the ones before it,
        // so utilizationValid ends up telling whether every input is valid.
        long allValidDirty = dirtyFlags & 0x17c3c0L;
        if (allValidDirty != 0L) {
            // A false part length forces gap to false, and from there every later link in the
            // chain also ends false.
            if (!partLengthValid) {
                gapValid = false;
            }
            if (allValidDirty != 0L) {
                // Bit 4 of dirtyFlags2 requests the feeding-speed re-read just below; bit 2
                // records the false case instead.
                dirtyFlags2 |= gapValid ? 4L : 2L;
            }
        } else {
            gapValid = false;
        }
        // This is the same re-read as for gap, since the feeding-speed block above may have been
        // skipped by its own mask.
        if ((dirtyFlags2 & 4L) != 0L) {
            if (viewModel != null) {
                viewModelFeedingSpeedValid = viewModel.feedingSpeedValid;
            }
            updateRegistration(7, viewModelFeedingSpeedValid);
            if (viewModelFeedingSpeedValid != null) {
                feedingSpeedValid = viewModelFeedingSpeedValid.get();
            }
            if ((0x140080L & dirtyFlags) != 0L) {
                if (feedingSpeedValid) {
                    dirtyFlags = dirtyFlags | 0x400000L | 70368744177664L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200000L | 35184372088832L;
                }
            }
        }
        // Recomputing yields the same value as before, because every bit the steps OR into
        // dirtyFlags lies above 0x100000.
        allValidDirty = dirtyFlags & 0x17c3c0L;
        if (allValidDirty != 0L) {
            if (!gapValid) {
                feedingSpeedValid = false;
            }
            if (allValidDirty != 0L) {
                // 0x4000000000 requests the hours re-read below.
                dirtyFlags |= feedingSpeedValid ? 274877906944L : 137438953472L;
            }
        } else {
            feedingSpeedValid = false;
        }
        // Reads hoursValid again only when every earlier input in the chain was valid.
        if ((dirtyFlags & 0x4000000000L) != 0L) {
            if (viewModel != null) {
                viewModelHoursValid = viewModel.hoursValid;
            }
            updateRegistration(14, viewModelHoursValid);
            if (viewModelHoursValid != null) {
                hoursValid = viewModelHoursValid.get();
            }
            if ((0x144000L & dirtyFlags) != 0L) {
                dirtyFlags |= hoursValid ? 1099511627776L : 549755813888L;
            }
        }
        allValidDirty = dirtyFlags & 0x17c3c0L;
        if (allValidDirty != 0L) {
            if (!feedingSpeedValid) {
                hoursValid = false;
            }
            if (allValidDirty != 0L) {
                // 0x4000000000000000 requests the shifts re-read.
                dirtyFlags |= hoursValid ? 4611686018427387904L : 2305843009213693952L;
            }
        } else {
            hoursValid = false;
        }
        // Shifts validity is re-read without deriving border bits, because its border was already
        // chosen in its own block.
        if ((0x4000000000000000L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                viewModelShiftsValid = viewModel.shiftsValid;
            }
            updateRegistration(8, viewModelShiftsValid);
            if (viewModelShiftsValid != null) {
                shiftsValid = viewModelShiftsValid.get();
            }
        }
        allValidDirty = dirtyFlags & 0x17c3c0L;
        if (allValidDirty != 0L) {
            if (!hoursValid) {
                shiftsValid = false;
            }
            if (allValidDirty != 0L) {
                // 0x10000000000000 requests the days-per-week re-read.
                dirtyFlags |= shiftsValid ? 4503599627370496L : 2251799813685248L;
            }
        } else {
            shiftsValid = false;
        }
        if ((0x10000000000000L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                viewModelDaysPerWeekValid = viewModel.daysPerWeekValid;
            }
            updateRegistration(9, viewModelDaysPerWeekValid);
            if (viewModelDaysPerWeekValid != null) {
                daysPerWeekValid = viewModelDaysPerWeekValid.get();
            }
            if ((0x140200L & dirtyFlags) != 0L) {
                if (daysPerWeekValid) {
                    dirtyFlags = dirtyFlags | 0x10000000L | 1152921504606846976L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8000000L | 576460752303423488L;
                }
            }
        }
        allValidDirty = dirtyFlags & 0x17c3c0L;
        if (allValidDirty != 0L) {
            if (!shiftsValid) {
                daysPerWeekValid = false;
            }
            if (allValidDirty != 0L) {
                // 0x40000000000 requests the days-per-month re-read.
                dirtyFlags |= daysPerWeekValid ? 4398046511104L : 2199023255552L;
            }
        } else {
            daysPerWeekValid = false;
        }
        if ((0x40000000000L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                viewModelDaysPerMonthValid = viewModel.daysPerMonthValid;
            }
            updateRegistration(15, viewModelDaysPerMonthValid);
            if (viewModelDaysPerMonthValid != null) {
                daysPerMonthValid = viewModelDaysPerMonthValid.get();
            }
            if ((0x148000L & dirtyFlags) != 0L) {
                dirtyFlags |= daysPerMonthValid ? 16777216L : 8388608L;
            }
        }
        allValidDirty = dirtyFlags & 0x17c3c0L;
        if (allValidDirty != 0L) {
            if (!daysPerWeekValid) {
                daysPerMonthValid = false;
            }
            if (allValidDirty != 0L) {
                // 0x1000000000000 requests the utilization re-read, the last link in the chain.
                dirtyFlags |= daysPerMonthValid ? 281474976710656L : 140737488355328L;
            }
        } else {
            daysPerMonthValid = false;
        }
        if ((0x1000000000000L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                viewModelUtilizationValid = viewModel.utilizationValid;
            }
            updateRegistration(17, viewModelUtilizationValid);
            if (viewModelUtilizationValid != null) {
                utilizationValid = viewModelUtilizationValid.get();
            }
            if ((0x160000L & dirtyFlags) != 0L) {
                if (utilizationValid) {
                    dirtyFlags = dirtyFlags | 0x40000000000000L | 288230376151711744L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20000000000000L | 144115188075855872L;
                }
            }
        }
        allValidDirty = dirtyFlags & 0x17c3c0L;
        // After this, utilizationValid is true only when all eight validity flags are true and a
        // validity-related bit was dirty.
        if (allValidDirty == 0L || !daysPerMonthValid) {
            utilizationValid = false;
        }
        // The calculate container, icon and label share one enabled state, written whenever any
        // validity slot, the view model or a full invalidate is dirty.
        if (allValidDirty != 0L) {
            this.calculateButton.setEnabled(utilizationValid);
            this.calculateIcon.setEnabled(utilizationValid);
            this.calculateLabel.setEnabled(utilizationValid);
        }
        // setOnClick installs the listener and sets clickable from calculateEnabled, separately
        // from the enabled state written above.
        if ((0x140001L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setOnClick(this.calculateButton, viewModelOnCalculateListener, calculateEnabled);
        }
        // The reset listener and the watchers change only with the view model or on a full
        // invalidate; with a null view model, all of them are cleared.
        if ((0x140000L & dirtyFlags) != 0L) {
            this.resetButton.setOnClickListener(viewModelOnResetListener);
            // Each input gets its own watcher from the view model, and
            // TextViewBindings.setTextWatcher is what attaches it.
            TextViewBindings.setTextWatcher(this.inputAverageGap, viewModelGapWatcher);
            TextViewBindings.setTextWatcher(this.inputAveragePartLength, viewModelPartLengthWatcher);
            TextViewBindings.setTextWatcher(this.inputDaysPerMonth, viewModelDaysPerMonthWatcher);
            TextViewBindings.setTextWatcher(this.inputDaysPerWeek, viewModelDaysPerWeekWatcher);
            TextViewBindings.setTextWatcher(this.inputFeedingSpeed, viewModelFeedingSpeedWatcher);
            TextViewBindings.setTextWatcher(this.inputUtilization, viewModelUtilizationWatcher);
            TextViewBindings.setTextWatcher(this.inputShiftsPerDay, viewModelShiftsPerDayWatcher);
            TextViewBindings.setTextWatcher(this.inputShiftHours, viewModelHoursPerShiftWatcher);
        }
        // The border and error visibility are written together under the validity mask, while the
        // text below uses the string-field mask, so either can change without rewriting the other.
        if ((0x140040L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.inputAverageGap, viewModelAverageGapBorder);
            this.errorLabelA.setVisibility(errorLabelAVisibility);
        }
        // Applies the formatted gap text when the gap string, the context, the view model or a
        // full invalidate is dirty.
        if ((0x1c0010L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.inputAverageGap, gapBetweenPartsText);
        }
        if ((0x150000L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.inputAveragePartLength, viewModelAveragePartLengthBorder);
            this.errorLabelB.setVisibility(errorLabelBVisibility);
        }
        if ((0x1c0020L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.inputAveragePartLength, partLengthText);
        }
        if ((0x148000L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.inputDaysPerMonth, viewModelDaysPerMonthBorder);
            this.errorLabelC.setVisibility(errorLabelCVisibility);
        }
        if ((0x1c0004L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.inputDaysPerMonth, daysPerMonthText);
        }
        if ((0x140200L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.inputDaysPerWeek, viewModelDaysPerWeekBorder);
            this.errorLabelD.setVisibility(errorLabelDVisibility);
        }
        if ((0x1c0800L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.inputDaysPerWeek, daysPerWeekText);
        }
        if ((0x140080L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.inputFeedingSpeed, viewModelFeedingSpeedBorder);
            this.errorLabelE.setVisibility(errorLabelEVisibility);
        }
        if ((0x1c0008L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.inputFeedingSpeed, feedingSpeedText);
        }
        if ((0x160000L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.inputUtilization, viewModelUtilizationBorder);
            this.errorLabelF.setVisibility(errorLabelFVisibility);
        }
        if ((0x1c2000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.inputUtilization, machineUtilizationText);
        }
        if ((0x140100L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.inputShiftsPerDay, viewModelShiftsPerDayBorder);
            this.errorLabelG.setVisibility(errorLabelGVisibility);
        }
        if ((0x1c1000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.inputShiftsPerDay, shiftsPerDayText);
        }
        if ((0x144000L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.inputShiftHours, viewModelShiftHoursBorder);
            this.errorLabelH.setVisibility(errorLabelHVisibility);
        }
        if ((0x1c0002L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.inputShiftHours, workingHoursPerShiftText);
        }
        // All eight error texts are rewritten together whenever the unit system, context, view
        // model or a full invalidate is dirty; the per-input validity only toggles their
        // visibility.
        if ((0x1c0400L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.errorLabelA, errorLabelAText);
            TextViewBindingAdapter.setText(this.errorLabelB, errorLabelBText);
            TextViewBindingAdapter.setText(this.errorLabelC, errorLabelCText);
            TextViewBindingAdapter.setText(this.errorLabelD, errorLabelDText);
            TextViewBindingAdapter.setText(this.errorLabelE, errorLabelEText);
            TextViewBindingAdapter.setText(this.errorLabelF, errorLabelFText);
            TextViewBindingAdapter.setText(this.errorLabelG, errorLabelGText);
            TextViewBindingAdapter.setText(this.errorLabelH, errorLabelHText);
        }
        // Gap and part length share lengthUnit, feeding speed shows speedUnit, utilization shows
        // the percent sign, and shift hours shows the hour unit.
        if ((dirtyFlags & 0x140400L) != 0L) {
            TextViewBindingAdapter.setText(this.unitLabelA, lengthUnit);
            TextViewBindingAdapter.setText(this.unitLabelB, lengthUnit);
            TextViewBindingAdapter.setText(this.unitLabelC, speedUnit);
            TextViewBindingAdapter.setText(this.unitLabelD, percentUnit);
            TextViewBindingAdapter.setText(this.unitLabelE, hourUnit);
        }
    }

    /**
     * Bits 0x1 to 0x20000 are observable slots 0 to 17 (bit = 1 << slot), 0x40000 is the view
     * model, 0x80000 the context and 0x100000 a full invalidate. Higher bits are set only on the
     * local copies inside executeBindings. The all-ones start value is replaced by invalidateAll
     * in the constructor.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    /**
     * After construction this field is only ever set to zero, by invalidateAll and
     * executeBindings; the pass does its branch bookkeeping in a local variable of the same name.
     */
    private long dirtyFlags2 = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 17 match the updateRegistration calls; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onBooleanChange0((ObservableBoolean) object, fieldId);
            case 1 :
                return onStringChange1((ObservableField<String>) object, fieldId);
            case 2 :
                return onStringChange2((ObservableField<String>) object, fieldId);
            case 3 :
                return onStringChange3((ObservableField<String>) object, fieldId);
            case 4 :
                return onStringChange4((ObservableField<String>) object, fieldId);
            case 5 :
                return onStringChange5((ObservableField<String>) object, fieldId);
            case 6 :
                return onBooleanChange6((ObservableBoolean) object, fieldId);
            case 7 :
                return onBooleanChange7((ObservableBoolean) object, fieldId);
            case 8 :
                return onBooleanChange8((ObservableBoolean) object, fieldId);
            case 9 :
                return onBooleanChange9((ObservableBoolean) object, fieldId);
            case 10 :
                return onBooleanChange10((ObservableBoolean) object, fieldId);
            case 11 :
                return onStringChange11((ObservableField<String>) object, fieldId);
            case 12 :
                return onStringChange12((ObservableField<String>) object, fieldId);
            case 13 :
                return onStringChange13((ObservableField<String>) object, fieldId);
            case 14 :
                return onBooleanChange14((ObservableBoolean) object, fieldId);
            case 15 :
                return onBooleanChange15((ObservableBoolean) object, fieldId);
            case 16 :
                return onBooleanChange16((ObservableBoolean) object, fieldId);
            case 17 :
                return onBooleanChange17((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change that ObservableBoolean and ObservableField report from
     * set(). Only that id marks bit 0x1; other ids are ignored.
     */
    private boolean onBooleanChange0(ObservableBoolean ViewModelCalculateEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, the working-hours string, maps to bit 0x2; each handler below follows the same 1 <<
     * slot rule.
     */
    private boolean onStringChange1(ObservableField<String> ViewModelWorkingHoursPerShift, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onStringChange2(ObservableField<String> ViewModelDaysPerMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onStringChange3(ObservableField<String> ViewModelFeedingSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onStringChange4(ObservableField<String> ViewModelGapBetweenParts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onStringChange5(ObservableField<String> ViewModelPartLength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanChange6(ObservableBoolean ViewModelGapValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanChange7(ObservableBoolean ViewModelFeedingSpeedValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanChange8(ObservableBoolean ViewModelShiftsValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanChange9(ObservableBoolean ViewModelDaysPerWeekValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 marks 0x400, which re-selects the unit texts and rebuilds all eight error messages.
     */
    private boolean onBooleanChange10(ObservableBoolean ViewModelUnitSystemSi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onStringChange11(ObservableField<String> ViewModelDaysPerWeek, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onStringChange12(ObservableField<String> ViewModelShiftsPerDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onStringChange13(ObservableField<String> ViewModelMachineUtilization, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanChange14(ObservableBoolean ViewModelHoursValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanChange15(ObservableBoolean ViewModelDaysPerMonthValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 marks 0x10000, which lies inside the chain mask 0x17c3c0 like every validity slot,
     * so it also re-evaluates whether the calculate views are enabled.
     */
    private boolean onBooleanChange16(ObservableBoolean ViewModelPartLengthValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanChange17(ObservableBoolean ViewModelUtilizationValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x100000L;
                dirtyFlags2 = 0x0L;
        }
        // Schedules the pass rather than running it now.
        requestRebind();
    }
}
