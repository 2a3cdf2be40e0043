/*
 * Binds a unit row of three texts to a MouldingSummary, a context and an ObservableBoolean that
 * marks SI as selected. Each setter stores its value, sets its own dirty bit and requests a
 * rebind. executeBindings then takes and clears the bits and updates only the views whose inputs
 * changed. The subtitle labels the row, the SI and imperial values are shown as HTML, and the
 * selection colors whichever value is in force. Both values take one shared style, bold or normal,
 * chosen from the imperial value and the context.
 */
package com.alveren.intellimoulding.binding;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.alveren.intellimoulding.R;

public class UnitLabelBinding extends android.databinding.ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two guidelines have id entries, in slots 4 and 5; the root and the three texts
        // fill slots 0 to 3 without one.
        sViewsWithIds.put(R.id.siUnitLeftGuideline, 4);
        sViewsWithIds.put(R.id.impUnitLeftGuideline, 5);
    }
    // views
    public final android.support.constraint.Guideline impUnitGuideline;
    private final ConstraintLayout rootLayout;
    public final android.support.constraint.Guideline siUnitGuideline;
    public final TextView impValueText;
    public final TextView siValueText;
    public final TextView unitLabelText;
    // variables
    private Context mContext;
    private com.alveren.intellimoulding.data.model.MouldingSummary mUnitData;
    private android.databinding.ObservableBoolean mUnitSelected;

    public UnitLabelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.impUnitGuideline = (android.support.constraint.Guideline) bindings[5];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.siUnitGuideline = (android.support.constraint.Guideline) bindings[4];
        this.impValueText = (TextView) bindings[3];
        this.impValueText.setTag(null);
        this.siValueText = (TextView) bindings[2];
        this.siValueText.setTag(null);
        this.unitLabelText = (TextView) bindings[1];
        this.unitLabelText.setTag(null);
        setRootTag(root);
        // Starts with every view marked for update, so the first pass shows the current variables
        // even if no setter is ever called.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing into them. Bit 0x8 is part of each mask in
            // executeBindings (0x9, 0xa and 0xe), so it alone forces every branch to run.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public void setContext(Context context) {
        this.mContext = context;
        synchronized(this) {
            // The context only feeds the bold choice, so its bit 0x4 appears only in mask 0xe. A
            // context change restyles the texts without resetting their text or colors.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setUnitSelected(android.databinding.ObservableBoolean unitSelected) {
        // Registering the observable as local field 0 routes its later set calls to onFieldChange.
        // Toggling the same object therefore rebinds the colors without calling this setter again.
        updateRegistration(0, unitSelected);
        this.mUnitSelected = unitSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setUnitData(com.alveren.intellimoulding.data.model.MouldingSummary unitData) {
        this.mUnitData = unitData;
        synchronized(this) {
            // Unit data feeds the three strings and the bold choice, so its bit 0x2 is in masks
            // 0xa and 0xe.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the context, 17 the unit data and 19 the selection. Any other id
        // returns false, so the caller learns the variable does not belong to this layout.
        if (1 == variableId) {
            setContext((Context) variable);
        }
        else if (17 == variableId) {
            setUnitData((com.alveren.intellimoulding.data.model.MouldingSummary) variable);
        }
        else if (19 == variableId) {
            setUnitSelected((android.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is ever registered, and only by setUnitSelected.
                return onChangeUnitSelected((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUnitSelected(android.databinding.ObservableBoolean UnitSelected, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the only case handled. Returning true here is what makes the base
            // class schedule a rebind, while false leaves the views as they are.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the clear happen under the lock, so a setter running during this
            // pass sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alveren.intellimoulding.data.model.MouldingSummary unitData = mUnitData;
        android.content.Context context = mContext;
        android.databinding.ObservableBoolean unitSelected = mUnitSelected;
        java.lang.String unitDataSubTitle = null;
        java.lang.String unitDataSiValue = null;
        java.lang.String unitDataImperialValue = null;
        boolean unitDataImperialValueBold = false;
        java.lang.String unitDataTextStyle = null;
        Spanned unitDataSiValueToSpanned = null;
        Spanned unitDataImperialValueToSpanned = null;
        int siValueBackgroundColor = 0;
        int siValueTextColor = 0;
        int impValueTextColor = 0;
        boolean imperialSelected = false;
        int impValueBackgroundColor = 0;
        boolean unitSelectedGetTrue = false;

        // Mask 0xe (unit data, context or all) covers the bold choice, and the nested mask 0xa
        // (unit data or all) covers the strings. For example, after only setContext the flags are
        // 0x4, so the imperial value is read again for the bold test but no Spanned text is built.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {

                // With null unit data, all three strings stay null.
                if (unitData != null) {
                    // read unitData.siValue
                    unitDataSiValue = unitData.getSiValue();
                    // read unitData.subTitle
                    unitDataSubTitle = unitData.getSubTitle();
                }

                // read unitData.siValue.Spanned
                unitDataSiValueToSpanned = Html.fromHtml(unitDataSiValue);
            }

                // The imperial value is read under the wider mask because the bold choice needs it
                // even when only the context changed.
                if (unitData != null) {
                    // read unitData.imperialValue
                    unitDataImperialValue = unitData.getImperialValue();
                }

            unitDataImperialValueBold = com.alveren.intellimoulding.util.ValueFormatter.isBold(unitDataImperialValue, context);
            if((dirtyFlags & 0xeL) != 0) {
                if(unitDataImperialValueBold) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // both value texts share the text style derived from the imperial value
            unitDataTextStyle = (unitDataImperialValueBold) ? ("bold") : ("normal");
            if ((dirtyFlags & 0xaL) != 0) {
                // read unitData.imperialValue.Spanned
                unitDataImperialValueToSpanned = Html.fromHtml(unitDataImperialValue);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // A null selection counts as false, so the imperial colors apply. Because the
                // imperial choice is the negation of the SI one, exactly one of the two value
                // texts gets the light blue background.
                if (unitSelected != null) {
                    // read unitSelected.get()
                    unitSelectedGetTrue = unitSelected.get();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(unitSelectedGetTrue) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }              if(unitSelectedGetTrue) {
                    // SI in force gives the text showing the SI unit a light blue background and
                    // white text; imperial gives it white background and dark blue text.
                    siValueBackgroundColor = getColorFromResource(siValueText, R.color.moulding_lightBlue);
            }
            else {
                    siValueBackgroundColor = getColorFromResource(siValueText, R.color.moulding_white);
            }              if(unitSelectedGetTrue) {
                    siValueTextColor = getColorFromResource(siValueText, R.color.moulding_white);
            }
            else {
                    siValueTextColor = getColorFromResource(siValueText, R.color.moulding_darkBlue);
            }

            // read !unitSelected.get()
            imperialSelected = !unitSelectedGetTrue;
            if((dirtyFlags & 0x9L) != 0) {
                if(imperialSelected) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
            }              if(imperialSelected) {
                    // Imperial in force gives the text showing the imperial unit white text on light
                    // blue; SI gives it dark blue text on white.
                    impValueTextColor = getColorFromResource(impValueText, R.color.moulding_white);
                    impValueBackgroundColor = getColorFromResource(impValueText, R.color.moulding_lightBlue);
            }
            else {
                    impValueTextColor = getColorFromResource(impValueText, R.color.moulding_darkBlue);
                    impValueBackgroundColor = getColorFromResource(impValueText, R.color.moulding_white);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Colors are written only when the selection bit or invalidate-all is pending, so a
            // unit data change on its own leaves them as they were.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.impValueText, android.databinding.adapters.Converters.convertColorToDrawable(impValueBackgroundColor));
            this.impValueText.setTextColor(impValueTextColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.siValueText, android.databinding.adapters.Converters.convertColorToDrawable(siValueBackgroundColor));
            this.siValueText.setTextColor(siValueTextColor);
        }
        // Example: setUnitData on its own leaves flags at 0x2, so this block and the style block
        // below run, while the color block above is skipped.
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.siValueText, unitDataSiValueToSpanned);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.impValueText, unitDataImperialValueToSpanned);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.unitLabelText, unitDataSubTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Both texts get the same style, so a bold imperial value also bolds the SI value.
            com.alveren.intellimoulding.util.TextViewBindings.applyStyle(this.impValueText, unitDataTextStyle);
            com.alveren.intellimoulding.util.TextViewBindings.applyStyle(this.siValueText, unitDataTextStyle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unitSelected
        flag 1 (0x2L): unitData
        flag 2 (0x4L): context
        flag 3 (0x8L): invalidate all
        flags 4 to 13 (0x10L to 0x2000L): branches of the color and text style expressions
    flag mapping end*/
}
