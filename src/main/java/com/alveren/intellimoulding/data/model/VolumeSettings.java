/*
 * Stores the production volume form as eight independent text fields, each read back unchanged by
 * its getter and null until set. The accessors are not declared in field order, but each getter
 * and setter pair touches only its own field.
 */
package com.alveren.intellimoulding.data.model;

/**
 * Plain holder for the production volume inputs. Every field is a string stored as given, including
 * shiftsPerDay and machineUtilization, which nothing in this class evaluates or applies.
 */
public class VolumeSettings {

    /**
     * No unit is stored alongside the value.
     */
    private String partLength;
    private String gap;
    private String workingHours;
    /**
     * Kept apart from the feedingSpeed fields in MachineSettings and FinishQualitySettings;
     * setting one never updates the others.
     */
    private String feedingSpeed;
    private String shiftsPerDay;
    /**
     * daysPerWeek and daysPerMonth are both kept as given; nothing here derives one from the other
     * or checks that they agree.
     */
    private String daysPerWeek;
    private String daysPerMonth;
    private String machineUtilization;

    public String getPartLength() {
        return partLength;
    }

    public void setPartLength(String partLength) {
        this.partLength = partLength;
    }

    public String getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(String workingHours) {
        this.workingHours = workingHours;
    }

    public String getDaysPerWeek() {
        return daysPerWeek;
    }

    public void setDaysPerWeek(String daysPerWeek) {
        this.daysPerWeek = daysPerWeek;
    }

    public String getFeedingSpeed() {
        return feedingSpeed;
    }

    public void setFeedingSpeed(String feedingSpeed) {
        this.feedingSpeed = feedingSpeed;
    }

    public String getMachineUtilization() {
        return machineUtilization;
    }

    public void setMachineUtilization(String machineUtilization) {
        this.machineUtilization = machineUtilization;
    }

    public String getShiftsPerDay() {
        return shiftsPerDay;
    }

    public void setShiftsPerDay(String shiftsPerDay) {
        this.shiftsPerDay = shiftsPerDay;
    }

    public String getGap() {
        return gap;
    }

    public void setGap(String gap) {
        this.gap = gap;
    }

    public String getDaysPerMonth() {
        return daysPerMonth;
    }

    public void setDaysPerMonth(String daysPerMonth) {
        this.daysPerMonth = daysPerMonth;
    }
}
