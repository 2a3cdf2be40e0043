/*
 * A parcelable holder of three strings (name, computed value and unit), so result rows can travel
 * between screens inside intent extras.
 */
package com.alveren.intellimoulding.moulding.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One result row of the output screen: its name, the computed value and the unit.
 */
public class OutputItem implements Parcelable {
    private String name;
    private String value;
    private String unit;

    public OutputItem(String name, String value, String unit) {
        this.name = name;
        this.value = value;
        this.unit = unit;
    }

    protected OutputItem(Parcel in) {
        // Reads in the same order writeToParcel writes: name, then value, then unit. Changing one
        // order without the other swaps the fields.
        this(in.readString(), in.readString(), in.readString());
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        dest.writeString(unit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this to rebuild items, for example when a list of them is read back with
     * getParcelableArrayList.
     */
    public static final Creator<OutputItem> CREATOR = new Creator<OutputItem>() {
        @Override
        public OutputItem createFromParcel(Parcel in) {
            return new OutputItem(in);
        }

        @Override
        public OutputItem[] newArray(int size) {
            return new OutputItem[size];
        }
    };
}
