/*
 * Binds an exhaust air volume input screen to an ExhaustAirVolumeViewModel and a Context. The
 * screen has three numeric inputs, air speed, duct diameter and duct count, each with a border, an
 * error line and a unit label, plus reset, info and calculate controls. Eight observable fields of
 * the view model sit in registration slots 0 to 7, and each change sets one dirty bit. setContext,
 * setViewModel and invalidateAll set bits 256, 512 and 1024. executeBindings copies and clears
 * these bits, reads the fields, adds derived bits recording which branch a value took, and writes
 * only to views whose mask shares a set bit.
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
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.intellimoulding.R;
import com.alveren.intellimoulding.moulding.ExhaustAirVolumeViewModel;
import com.alveren.intellimoulding.util.TextViewBindings;
import com.alveren.intellimoulding.util.ValueFormatter;

public class MouldingInputBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 15 to 25 of the mapBindings result are found by these view ids. The other slots hold
     * views with binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout calculateButton;
    public final ImageView resetButton;
    public final ImageView calculateIcon;
    public final EditText speedInput;
    public final EditText diameterInput;
    public final EditText countInput;
    public final NestedScrollView fragmentScroll;
    public final Guideline guideline;
    public final ImageView infoButton;

    public final ImageView illustrationImage;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final TextView calculateLabel;
    public final TextView speedLabel;
    public final TextView speedError;
    public final TextView speedNotation;
    public final TextView airSpeedUnit;
    public final TextView diameterLabel;
    public final TextView diameterError;
    public final TextView diameterNotation;
    public final TextView diameterUnit;
    public final TextView countLabel;
    public final TextView countError;
    public final TextView countNotation;
    public final TextView countUnit;
    private ExhaustAirVolumeViewModel viewModel;
    /**
     * Bits 1 to 128 follow observable slots 0 to 7, so the bit equals 1 shifted left by the slot.
     * 256 is the context, 512 the view model and 1024 a full rebind. Higher bits are only added to
     * the local copy inside executeBindings. The field starts at -1 until the constructor's
     * invalidateAll sets 1024.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    /**
     * Each listener object is created on first use in executeBindings and kept. Later passes only
     * swap in the current view model.
     */
    private CalculateClickListener calculateListener;
    private InfoClickListener infoListener;
    private ResetClickListener resetListener;
    private Context context;

    public MouldingInputBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the number of observable slots that onFieldChange dispatches on.
        super(bindingComponent, root, 8);
        // Resolves 26 views. Slot 0 is the root, slots 1 to 14 are tagged views whose tags are
        // cleared below, and slots 15 to 25 come from sViewsWithIds.
        Object[] os = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.calculateButton = (ConstraintLayout) os[12];
        this.calculateButton.setTag(null);
        this.resetButton = (ImageView) os[11];
        this.resetButton.setTag(null);
        this.calculateIcon = (ImageView) os[14];
        this.calculateIcon.setTag(null);
        this.speedInput = (EditText) os[8];
        this.speedInput.setTag(null);
        this.diameterInput = (EditText) os[3];
        this.diameterInput.setTag(null);
        this.countInput = (EditText) os[6];
        this.countInput.setTag(null);
        this.fragmentScroll = (NestedScrollView) os[15];
        this.guideline = (Guideline) os[19];
        this.infoButton = (ImageView) os[2];
        this.infoButton.setTag(null);

        this.illustrationImage = (ImageView) os[1];
        this.illustrationImage.setTag(null);
        this.rootLayout = (RelativeLayout) os[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) os[16];
        this.toolbarTitle = (TextView) os[17];
        this.calculateLabel = (TextView) os[13];
        this.calculateLabel.setTag(null);
        this.speedLabel = (TextView) os[24];
        this.speedError = (TextView) os[10];
        this.speedError.setTag(null);
        this.speedNotation = (TextView) os[25];
        this.airSpeedUnit = (TextView) os[9];
        this.airSpeedUnit.setTag(null);
        this.diameterLabel = (TextView) os[18];
        this.diameterError = (TextView) os[5];
        this.diameterError.setTag(null);
        this.diameterNotation = (TextView) os[20];
        this.diameterUnit = (TextView) os[4];
        this.diameterUnit.setTag(null);
        this.countLabel = (TextView) os[21];
        this.countError = (TextView) os[7];
        this.countError.setTag(null);
        this.countNotation = (TextView) os[22];
        this.countUnit = (TextView) os[23];
        setRootTag(root);
        // Bit 1024 is part of every raw-bit mask in executeBindings, so the first pass runs every
        // branch even before setViewModel. With no view model, all three inputs get invalid
        // borders and visible error lines.
        invalidateAll();
    }

    /**
     * Handles slot 0, which executeBindings registers with viewModel.airSpeedValid. Only fieldId 0
     * marks bit 1. Any other id returns false, so no rebind follows.
     */
    private boolean onChangeSpeedValid(ObservableBoolean observable,
                                          int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 3, registered with viewModel.ductCountText, and sets bit 8, which makes the
     * next pass format the duct count text again.
     */
    private boolean onChangeCountText(
            ObservableField<String> observable,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 1, registered with viewModel.calculateEnabled, and sets bit 2.
     */
    private boolean onChangeCalculateEnabled(ObservableBoolean observable,
                                       int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 4, registered with viewModel.ductDiameterText, and sets bit 16.
     */
    private boolean onChangeDiameterText(
            ObservableField<String> observable,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 2, registered with viewModel.ductDiameterValid, and sets bit 4.
     */
    private boolean onChangeDiameterValid(ObservableBoolean observable,
                                       int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 7, registered with viewModel.airSpeedText, and sets bit 128.
     */
    private boolean onChangeSpeedText(
            ObservableField<String> observable,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 128L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 5, registered with viewModel.siUnitSelected, and sets bit 32.
     */
    private boolean onChangeMetricUnits(ObservableBoolean observable,
                                      int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 6, registered with viewModel.ductCountValid, and sets bit 64. That bit is also
     * part of mask 0x645, so the calculate enabled state is recomputed too.
     */
    private boolean onChangeCountValid(ObservableBoolean observable,
                                         int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 64L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 256 is part of masks 0x708, 0x710 and 0x780, so the three input texts are formatted
     * again with the new context. Listeners and watchers are not touched, because their mask 0x600
     * lacks this bit.
     */
    public void setContext(Context Context) {
        this.context = Context;
        synchronized (this) {
            dirtyFlags |= 256L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Bit 512 is in every raw-bit mask, so a new view model re-reads all fields and moves each
     * registration to the new observables. It also replaces all listeners and watchers.
     */
    public void setViewModel(ExhaustAirVolumeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 512L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 18 is the context and id 4 the view model. Any other id returns false and
        // changes nothing.
        if (18 == variableId) {
            setContext((Context) variable);
        }
        else if (4 == variableId) {
            setViewModel((ExhaustAirVolumeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so each cast
        // must match the observable registered there. Slots 0, 1, 2, 5 and 6 are
        // ObservableBoolean, and slots 3, 4 and 7 are ObservableField<String>.
        switch (localFieldId) {
            case 0:
                return onChangeSpeedValid((ObservableBoolean) object,
                        fieldId);
            case 1:
                return onChangeCalculateEnabled((ObservableBoolean) object,
                        fieldId);
            case 2:
                return onChangeDiameterValid((ObservableBoolean) object,
                        fieldId);
            case 3:
                return onChangeCountText(
                        (ObservableField<String>) object, fieldId);
            case 4:
                return onChangeDiameterText((ObservableField<String>) object,
                        fieldId);
            case 5:
                return onChangeMetricUnits((ObservableBoolean) object,
                        fieldId);
            case 6:
                return onChangeCountValid((ObservableBoolean) object,
                        fieldId);
            case 7:
                return onChangeSpeedText((ObservableField<String>) object,
                        fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock lets changes that arrive during this pass set new
        // bits and request another rebind, so they are not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Context context = this.context;
        ExhaustAirVolumeViewModel viewModel = this.viewModel;
        TextWatcher ductCountWatcher;
        TextWatcher speedWatcher;
        ResetClickListener resetClickListener;
        TextWatcher diameterWatcher;
        boolean diameterValid;
        boolean calculateClickable;
        CalculateClickListener calculateClickListener;
        boolean speedValid;
        boolean metricUnits;
        int diameterErrorVisibility;
        String diameterText;
        Drawable ductCountBackground;
        int ductCountErrorVisibility;
        String ductCountText;
        String speedUnitText;
        String diameterUnitText;
        String speedText;
        Drawable diameterBackground;
        int speedErrorVisibility;
        Drawable speedBackground;
        boolean ductCountValid;
        InfoClickListener infoClickListener;
        ObservableBoolean speedValidField;
        ObservableBoolean ductCountValidField;
        // 0x7ff covers the eleven raw bits. When none is set, every local gets its empty value and
        // none of the write blocks below matches.
        if ((0x7ffL & dirtyFlags) != 0L) {
            // 0x600 means a new view model or a full rebind. With a null view model the listeners
            // and watchers stay null, and the views are cleared of them further down.
            if ((dirtyFlags & 0x600L) != 0L && viewModel != null) {
                if (infoListener == null) {
                    infoListener = new InfoClickListener();
                }
                infoClickListener = infoListener.setValue(viewModel);
                ductCountWatcher = viewModel.ductCountWatcher();
                speedWatcher = viewModel.airSpeedWatcher();
                diameterWatcher = viewModel.ductDiameterWatcher();
                if (resetListener == null) {
                    resetListener = new ResetClickListener();
                }
                resetClickListener = resetListener.setValue(viewModel);
            } else {
                resetClickListener = null;
                infoClickListener = null;
                ductCountWatcher = null;
                speedWatcher = null;
                diameterWatcher = null;
            }
            // 0x601 adds bit 1 from airSpeedValid. Registering slot 0 again moves the listener to
            // the current view model's field, or drops it when the view model is null.
            long speedDirty = dirtyFlags & 0x601L;
            if (speedDirty != 0L) {
                if (viewModel != null) {
                    speedValidField = viewModel.airSpeedValid;
                } else {
                    speedValidField = null;
                }
                updateRegistration(0, speedValidField);
                if (speedValidField != null) {
                    speedValid = speedValidField.get();
                } else {
                    speedValid = false;
                }
                if (speedDirty != 0L) {
                    if (speedValid) {
                        dirtyFlags |= 0x10000L | 68719476736L;
                    } else {
                        dirtyFlags |= 0x8000L | 34359738368L;
                    }
                }
                // 4 is View.INVISIBLE and 0 is View.VISIBLE. A valid speed hides the error line
                // but keeps its space, and an invalid one shows it; the border drawable is chosen
                // to match.
                speedErrorVisibility = speedValid ? 4 : 0;
                speedBackground = speedValid ? getDrawableFromResource(this.speedInput, R.drawable.valid_edit_text_border)
                        : getDrawableFromResource(this.speedInput, R.drawable.invalid_edit_text_border);
            } else {
                speedErrorVisibility = 0;
                speedValidField = null;
                speedValid = false;
                speedBackground = null;
            }
            // 0x602 adds bit 2 from calculateEnabled. Its value only sets the calculate area's
            // clickable state; whether the area is enabled comes from the three validity fields.
            if ((dirtyFlags & 0x602L) != 0L) {
                ObservableBoolean calculateClickableField;
                if (viewModel != null) {
                    calculateClickableField = viewModel.calculateEnabled;
                    if (calculateListener == null) {
                        calculateListener = new CalculateClickListener();
                    }
                    calculateClickListener = calculateListener.setValue(viewModel);
                } else {
                    calculateClickableField = null;
                    calculateClickListener = null;
                }
                updateRegistration(1, calculateClickableField);
                calculateClickable = calculateClickableField != null ? calculateClickableField.get() : false;
            } else {
                calculateClickable = false;
                calculateClickListener = null;
            }
            // 0x645 covers the view model, a full rebind and each of the three validity bits. The
            // combined calculate state needs diameter validity even when only speed or count
            // validity changed.
            long diameterDirty = dirtyFlags & 0x645L;
            if (diameterDirty != 0L) {
                ObservableBoolean diameterValidField;
                if (viewModel != null) {
                    diameterValidField = viewModel.ductDiameterValid;
                } else {
                    diameterValidField = null;
                }
                updateRegistration(2, diameterValidField);
                if (diameterValidField != null) {
                    diameterValid = diameterValidField.get();
                } else {
                    diameterValid = false;
                }
                if (diameterDirty != 0L) {
                    // Bit 4096 records a valid diameter and triggers the duct count re-read after
                    // the validity blocks. Bit 2048 records an invalid diameter.
                    dirtyFlags |= diameterValid ? 4096L : 2048L;
                }
                // The diameter border and error line are recomputed only when diameter validity
                // itself (0x604) is dirty, not when only speed or count validity changed.
                if ((dirtyFlags & 0x604L) != 0L) {
                    if (diameterValid) {
                        dirtyFlags |= 0x400000L | 67108864L;
                    } else {
                        dirtyFlags |= 0x200000L | 33554432L;
                    }
                }
                if ((dirtyFlags & 0x604L) != 0L) {
                    diameterErrorVisibility = diameterValid ? 4 : 0;
                    diameterBackground = diameterValid ? getDrawableFromResource(this.diameterInput, R.drawable.valid_edit_text_border)
                            : getDrawableFromResource(this.diameterInput, R.drawable.invalid_edit_text_border);
                } else {
                    diameterBackground = null;
                    diameterErrorVisibility = 0;
                }
            } else {
                diameterBackground = null;
                diameterValid = false;
                diameterErrorVisibility = 0;
            }
            // 0x708 covers a new context, a new view model, a full rebind or bit 8 from
            // ductCountText. The raw text goes through ValueFormatter.formatInputValue with the
            // context, and a null field passes null.
            if ((dirtyFlags & 0x708L) != 0L) {
                ObservableField<String> ductCountTextField;
                if (viewModel != null) {
                    ductCountTextField = viewModel.ductCountText;
                } else {
                    ductCountTextField = null;
                }
                updateRegistration(3, ductCountTextField);
                ductCountText = ValueFormatter.formatInputValue(context, ductCountTextField != null ? ductCountTextField.get() : null);
            } else {
                ductCountText = null;
            }
            if ((dirtyFlags & 0x710L) != 0L) {
                ObservableField<String> diameterTextField;
                if (viewModel != null) {
                    diameterTextField = viewModel.ductDiameterText;
                } else {
                    diameterTextField = null;
                }
                updateRegistration(4, diameterTextField);
                diameterText = ValueFormatter.formatInputValue(context, diameterTextField != null ? diameterTextField.get() : null);
            } else {
                diameterText = null;
            }
            // 0x720 adds bit 32 from siUnitSelected. A null view model leaves metricUnits false,
            // so the imperial branch is taken.
            long unitsDirty = dirtyFlags & 0x720L;
            if (unitsDirty != 0L) {
                ObservableBoolean metricUnitsField;
                if (viewModel != null) {
                    metricUnitsField = viewModel.siUnitSelected;
                } else {
                    metricUnitsField = null;
                }
                updateRegistration(5, metricUnitsField);
                if (metricUnitsField != null) {
                    metricUnits = metricUnitsField.get();
                } else {
                    metricUnits = false;
                }
                if (unitsDirty != 0L) {
                    if (metricUnits) {
                        // A metric choice sets 0x4000, 0x100000000 and 0x400000000, and an
                        // imperial choice sets 0x2000, 0x80000000 and 0x200000000. These derived
                        // bits select which error strings are built after the validity blocks.
                        dirtyFlags |= 0x4000L | 0x100000000L | 17179869184L;
                    } else {
                        dirtyFlags |= 0x2000L | 0x80000000L | 8589934592L;
                    }
                }
                if ((dirtyFlags & 0x620L) != 0L) {
                    if (metricUnits) {
                        dirtyFlags |= 0x40000L | 268435456L;
                    } else {
                        dirtyFlags |= 0x20000L | 134217728L;
                    }
                }
                if ((dirtyFlags & 0x620L) != 0L) {
                    // With siUnitSelected true the labels are "mm" and "m/s"; with it false they
                    // are "in" and "ft/min".
                    diameterUnitText = metricUnits ? "mm" : "in";
                    speedUnitText = metricUnits ? "m/s" : "ft/min";
                } else {
                    diameterUnitText = null;
                    speedUnitText = null;
                }
            } else {
                metricUnits = false;
                diameterUnitText = null;
                speedUnitText = null;
            }
            // 0x640 adds bit 64 from ductCountValid. The border and error visibility follow the
            // same rule as for speed.
            long ductCountDirty = dirtyFlags & 0x640L;
            if (ductCountDirty != 0L) {
                if (viewModel != null) {
                    ductCountValidField = viewModel.ductCountValid;
                } else {
                    ductCountValidField = null;
                }
                updateRegistration(6, ductCountValidField);
                if (ductCountValidField != null) {
                    ductCountValid = ductCountValidField.get();
                } else {
                    ductCountValid = false;
                }
                if (ductCountDirty != 0L) {
                    if (ductCountValid) {
                        dirtyFlags |= 0x1000000L | 1073741824L;
                    } else {
                        dirtyFlags |= 0x800000L | 536870912L;
                    }
                }
                ductCountErrorVisibility = ductCountValid ? 4 : 0;
                ductCountBackground = ductCountValid ? getDrawableFromResource(this.countInput, R.drawable.valid_edit_text_border)
                        : getDrawableFromResource(this.countInput, R.drawable.invalid_edit_text_border);
            } else {
                ductCountValidField = null;
                ductCountValid = false;
                ductCountBackground = null;
                ductCountErrorVisibility = 0;
            }
            // 0x780 adds bit 128 from airSpeedText, which is formatted the same way as the other
            // two input texts.
            if ((dirtyFlags & 0x780L) != 0L) {
                ObservableField<String> speedTextField;
                if (viewModel != null) {
                    speedTextField = viewModel.airSpeedText;
                } else {
                    speedTextField = null;
                }
                updateRegistration(7, speedTextField);
                speedText = ValueFormatter.formatInputValue(context, speedTextField != null ? speedTextField.get() : null);
            } else {
                speedText = null;
            }
        } else {
            // No raw bit is set, so every local gets its empty value and the write blocks below
            // are all skipped.
            ductCountWatcher = null;
            speedWatcher = null;
            speedErrorVisibility = 0;
            speedText = null;
            resetClickListener = null;
            diameterWatcher = null;
            diameterValid = false;
            speedBackground = null;
            infoClickListener = null;
            calculateClickable = false;
            calculateClickListener = null;
            diameterBackground = null;
            speedValid = false;
            metricUnits = false;
            ductCountValidField = null;
            ductCountValid = false;
            speedValidField = null;
            diameterErrorVisibility = 0;
            diameterText = null;
            ductCountBackground = null;
            ductCountErrorVisibility = 0;
            ductCountText = null;
            speedUnitText = null;
            diameterUnitText = null;
        }
        // Duct count validity is read only when the diameter is valid
        if ((dirtyFlags & 0x1000L) != 0L) {
            // Covers a pass where only bit 4 was set. The 0x640 block above was skipped and left
            // ductCountValid false, so without this read a newly valid diameter could not enable
            // calculate. Slot 6 is registered again with the same field.
            if (viewModel != null) {
                ductCountValidField = viewModel.ductCountValid;
            }
            updateRegistration(6, ductCountValidField);
            if (ductCountValidField != null) {
                ductCountValid = ductCountValidField.get();
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                if (ductCountValid) {
                    dirtyFlags |= 0x1000000L | 1073741824L;
                } else {
                    dirtyFlags |= 0x800000L | 536870912L;
                }
            }
        }
        // Error texts with the allowed range, built only for the selected unit system
        String speedErrorText;
        String diameterErrorText;
        String ductCountErrorText;
        String speedErrorMetric;
        String ductCountErrorImperial;
        String diameterErrorImperial;
        // 0x780006000 is the six unit-derived bits. Worked example: a metric choice builds the
        // duct count text (1.0 to 99.0), the metric speed text (0.1 to 99999.0) and the metric
        // diameter text (1.0 to 99999.0). The imperial speed and diameter texts stay null.
        if ((dirtyFlags & 0x780006000L) != 0L) {
            if ((dirtyFlags & 0x4000L) != 0L) {
                // Each limit goes through ValueFormatter.formatLimit with the context and fills
                // R.string.moulding_inputError, lower bound first and upper bound second.
                String upperLimit = ValueFormatter.formatLimit(context, "99.0");
                String lowerLimit = ValueFormatter.formatLimit(context, "1.0");
                ductCountErrorText = countError.getResources().getString(R.string.moulding_inputError, lowerLimit, upperLimit);
            } else {
                ductCountErrorText = null;
            }
            if ((dirtyFlags & 0x100000000L) != 0L) {
                String upperLimit = ValueFormatter.formatLimit(context, "99999.0");
                String lowerLimit = ValueFormatter.formatLimit(context, "0.1");
                speedErrorMetric = speedError.getResources().getString(R.string.moulding_inputError, lowerLimit, upperLimit);
            } else {
                speedErrorMetric = null;
            }
            if ((dirtyFlags & 0x2000L) != 0L) {
                String lowerLimit = ValueFormatter.formatLimit(context, "1.0");
                String upperLimit = ValueFormatter.formatLimit(context, "99.0");
                ductCountErrorImperial = countError.getResources().getString(R.string.moulding_inputError, lowerLimit, upperLimit);
            } else {
                ductCountErrorImperial = null;
            }
            if ((dirtyFlags & 0x200000000L) != 0L) {
                String upperLimit = ValueFormatter.formatLimit(context, "393.66");
                String lowerLimit = ValueFormatter.formatLimit(context, "0.04");
                diameterErrorImperial = diameterError.getResources().getString(R.string.moulding_inputError, lowerLimit, upperLimit);
            } else {
                diameterErrorImperial = null;
            }
            if ((dirtyFlags & 0x400000000L) != 0L) {
                String upperLimit = ValueFormatter.formatLimit(context, "99999.0");
                String lowerLimit = ValueFormatter.formatLimit(context, "1.0");
                diameterErrorText = diameterError.getResources().getString(R.string.moulding_inputError, lowerLimit, upperLimit);
            } else {
                diameterErrorText = null;
            }
            if ((dirtyFlags & 0x80000000L) != 0L) {
                String upperLimit = ValueFormatter.formatLimit(context, "19684843.0");
                String lowerLimit = ValueFormatter.formatLimit(context, "0.019");
                speedErrorText = speedError.getResources().getString(R.string.moulding_inputError, lowerLimit, upperLimit);
            } else {
                speedErrorText = null;
            }
        } else {
            speedErrorText = null;
            diameterErrorText = null;
            ductCountErrorText = null;
            speedErrorMetric = null;
            ductCountErrorImperial = null;
            diameterErrorImperial = null;
        }
        long allValidDirty = dirtyFlags & 0x645L;
        if (allValidDirty != 0L) {
            // From here on ductCountValid holds "diameter and duct count valid"
            if (!diameterValid) {
                ductCountValid = false;
            }
            if (allValidDirty != 0L) {
                // Bit 0x100000 means diameter and duct count are both valid, and it triggers the
                // speed re-read below. Bit 0x80000 records the other case.
                dirtyFlags |= ductCountValid ? 1048576L : 524288L;
            }
        } else {
            ductCountValid = false;
        }
        // The locals hold metric text for duct count and diameter and imperial text for speed.
        // Only those three are swapped by unit: imperial replaces duct count and diameter, and
        // metric replaces speed.
        if ((dirtyFlags & 0x720L) != 0L) {
            if (!metricUnits) {
                ductCountErrorText = ductCountErrorImperial;
            }
            if (metricUnits) {
                speedErrorText = speedErrorMetric;
            }
            if (!metricUnits) {
                diameterErrorText = diameterErrorImperial;
            }
        } else {
            speedErrorText = null;
            ductCountErrorText = null;
            diameterErrorText = null;
        }
        boolean allValid;
        // Speed validity is read only when diameter and duct count are valid
        if ((dirtyFlags & 0x100000L) != 0L) {
            // Needed when bit 1 was clear in this pass: the 0x601 block was skipped and left
            // speedValid false. allValid stays false here and is set from both values below.
            if (viewModel != null) {
                speedValidField = viewModel.airSpeedValid;
            }
            allValid = false;
            updateRegistration(0, speedValidField);
            if (speedValidField != null) {
                speedValid = speedValidField.get();
            }
            if ((dirtyFlags & 0x601L) != 0L) {
                if (speedValid) {
                    dirtyFlags |= 0x10000L | 68719476736L;
                } else {
                    dirtyFlags |= 0x8000L | 34359738368L;
                }
            }
        } else {
            allValid = false;
        }
        long enabledDirty = dirtyFlags & 0x645L;
        if (enabledDirty != 0L) {
            // Worked example: only bit 4 is set, the diameter just became valid, and count and
            // speed were already valid. Bit 0x1000 triggers the count read and bit 0x100000 the
            // speed read, so allValid ends true and the three calculate views are enabled.
            allValid = ductCountValid ? speedValid : false;
        }
        if (enabledDirty != 0L) {
            // The calculate area, the calculate icon and the calculate label are enabled only when
            // diameter, duct count and speed are all valid.
            calculateButton.setEnabled(allValid);
            this.calculateIcon.setEnabled(allValid);
            calculateLabel.setEnabled(allValid);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            // Sets the calculate listener and the clickable state from
            // viewModel.calculateEnabled in one call. With a null view model the listener is
            // null and clickable is false.
            ViewBindingAdapter.setOnClick(calculateButton, calculateClickListener, calculateClickable);
        }
        // A new view model or a full rebind replaces the reset listener, the three text watchers
        // and the info listener. The watchers are set through TextViewBindings.setTextWatcher. The
        // illustration image shares the info listener, so tapping either view calls
        // openEnlargedImage.
        if ((dirtyFlags & 0x600L) != 0L) {
            resetButton.setOnClickListener(resetClickListener);
            TextViewBindings.setTextWatcher(this.speedInput, speedWatcher);
            TextViewBindings.setTextWatcher(this.diameterInput, diameterWatcher);
            TextViewBindings.setTextWatcher(this.countInput, ductCountWatcher);
            infoButton.setOnClickListener(infoClickListener);

            this.illustrationImage.setOnClickListener(infoClickListener);
        }
        // Each input's border and error line are written only when its own validity bit or 0x600
        // is set. Its text is written only when its text bit, the context bit or 0x600 is set.
        if ((dirtyFlags & 0x601L) != 0L) {
            ViewBindingAdapter.setBackground(this.speedInput, speedBackground);
            speedError.setVisibility(speedErrorVisibility);
        }
        if ((dirtyFlags & 0x780L) != 0L) {
            TextViewBindingAdapter.setText(this.speedInput, speedText);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            ViewBindingAdapter.setBackground(this.diameterInput, diameterBackground);
            diameterError.setVisibility(diameterErrorVisibility);
        }
        if ((dirtyFlags & 0x710L) != 0L) {
            TextViewBindingAdapter.setText(this.diameterInput, diameterText);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            ViewBindingAdapter.setBackground(this.countInput, ductCountBackground);
            countError.setVisibility(ductCountErrorVisibility);
        }
        if ((dirtyFlags & 0x708L) != 0L) {
            TextViewBindingAdapter.setText(this.countInput, ductCountText);
        }
        // Error strings are rewritten on unit changes even while the error line is hidden, so they
        // are already current when validity flips and the line becomes visible.
        if ((dirtyFlags & 0x720L) != 0L) {
            TextViewBindingAdapter.setText(speedError, speedErrorText);
            TextViewBindingAdapter.setText(diameterError, diameterErrorText);
            TextViewBindingAdapter.setText(countError, ductCountErrorText);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            TextViewBindingAdapter.setText(this.airSpeedUnit, speedUnitText);
            TextViewBindingAdapter.setText(diameterUnit, diameterUnitText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any raw bit waits for executeBindings. Derived bits never reach this
            // field, because they are added only to the local copy.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1024L;
        }
        requestRebind();
    }

    public static class CalculateClickListener implements android.view.View.OnClickListener {
        private ExhaustAirVolumeViewModel viewModel;

        /**
         * Returns null for a null view model, so the calculate area gets no listener; onClick
         * therefore only runs with a view model set.
         */
        public CalculateClickListener setValue(ExhaustAirVolumeViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onCalculateClick(arg0);
        }
    }

    /**
     * Forwards clicks to openEnlargedImage. It follows the same null rule in setValue as the other
     * listeners.
     */
    public static class InfoClickListener implements android.view.View.OnClickListener {
        private ExhaustAirVolumeViewModel viewModel;

        public InfoClickListener setValue(ExhaustAirVolumeViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.openEnlargedImage(arg0);
        }
    }

    public static class ResetClickListener implements android.view.View.OnClickListener {
        private ExhaustAirVolumeViewModel viewModel;

        /**
         * Follows the same null rule as the other listeners, and onClick forwards to onResetClick.
         */
        public ResetClickListener setValue(ExhaustAirVolumeViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onResetClick(arg0);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentScroll, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.toolbarTitle, 17);
        sViewsWithIds.put(R.id.txt_exhaustDuctDiameter, 18);
        sViewsWithIds.put(R.id.guideline, 19);
        sViewsWithIds.put(R.id.txt_exhaustDuctDiameterNotation, 20);
        sViewsWithIds.put(R.id.txt_numberOfExhaustDucts, 21);
        sViewsWithIds.put(R.id.txt_numberOfExhaustDuctsNotation, 22);
        sViewsWithIds.put(R.id.txt_numberOfExhaustDuctsUnit, 23);
        sViewsWithIds.put(R.id.txt_exhaustAirSpeed, 24);
        sViewsWithIds.put(R.id.txt_exhaustAirSpeedNotation, 25);
    }
}
