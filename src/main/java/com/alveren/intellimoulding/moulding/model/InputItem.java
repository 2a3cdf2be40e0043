/*
 * A parcelable holder of three strings (label, entered value and unit), so input rows can travel
 * between screens inside intent extras.
 */
package com.alveren.intellimoulding.moulding.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One input row of the output screen: the label, the value that was entered (upper text) and its
 * unit (lower text).
 */
public class InputItem implements Parcelable {
    private String label;
    private String upperText;
    private String lowerText;

    public InputItem(String label, String value, String unit) {
        this.label = label;
        this.upperText = value;
        this.lowerText = unit;
    }

    protected InputItem(Parcel in) {
        // Reads in the same order writeToParcel writes: label, then value, then unit. Changing one
        // order without the other swaps the fields.
        this(in.readString(), in.readString(), in.readString());
    }

    public String getLabel() {
        return label;
    }

    public String getUpperText() {
        return upperText;
    }

    public String getLowerText() {
        return lowerText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(upperText);
        dest.writeString(lowerText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this to rebuild items, for example when a list of them is read back with
     * getParcelableArrayList.
     */
    public static final Creator<InputItem> CREATOR = new Creator<InputItem>() {
        @Override
        public InputItem createFromParcel(Parcel in) {
            return new InputItem(in);
        }

        @Override
        public InputItem[] newArray(int size) {
            return new InputItem[size];
        }
    };
}
