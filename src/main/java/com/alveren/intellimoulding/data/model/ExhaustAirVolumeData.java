package com.alveren.intellimoulding.data.model;

/**
 * Plain holder for the exhaust air volume inputs: duct diameter, duct count and air speed, all kept
 * as strings.
 */
public class ExhaustAirVolumeData {

    private String ductDiameter;
    private String ductCount;
    private String airSpeed;

    public String getDuctDiameter() {
        return ductDiameter;
    }

    public void setDuctDiameter(String ductDiameter) {
        this.ductDiameter = ductDiameter;
    }

    public String getDuctCount() {
        return ductCount;
    }

    public void setDuctCount(String ductCount) {
        this.ductCount = ductCount;
    }

    public String getAirSpeed() {
        return airSpeed;
    }

    public void setAirSpeed(String airSpeed) {
        this.airSpeed = airSpeed;
    }
}
