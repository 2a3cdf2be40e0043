/*
 * Carries the machine settings form state: five text values (tool diameter, cutter knives, knife
 * mark index, feeding and rotation speed) and three switches, each read back unchanged through its
 * getter. The boolean getters use the is prefix, and text fields are null until set. The setters
 * are independent, so changing a flag never clears or alters any text field.
 */
package com.alveren.intellimoulding.data.model;

/**
 * Plain holder for the machine settings inputs. The knivesEnabled, feedingMode and rotationMode flags
 * all stay false until their setters are called.
 */
public class MachineSettings {

    private String toolDiameter;
    private boolean knivesEnabled;
    private String cutterKnives;
    private boolean feedingMode;
    /**
     * Kept as text like the other values, so a numeric use such as passing it to
     * KmiCalculator.calculateCutterMarkLength needs it parsed to a Double first.
     */
    private String knifeMarkIndex;
    private boolean rotationMode;
    private String feedingSpeed;
    /**
     * rotationSpeed is stored and returned exactly as given; nothing in this class checks or parses it.
     */
    private String rotationSpeed;

    public String getToolDiameter() {
        return toolDiameter;
    }

    public void setToolDiameter(String toolDiameter) {
        this.toolDiameter = toolDiameter;
    }

    public void setKnivesEnabled(boolean knivesEnabled) {
        this.knivesEnabled = knivesEnabled;
    }

    public String getCutterKnives() {
        return cutterKnives;
    }

    public void setCutterKnives(String cutterKnives) {
        this.cutterKnives = cutterKnives;
    }

    public void setFeedingMode(boolean feedingMode) {
        this.feedingMode = feedingMode;
    }

    public String getKnifeMarkIndex() {
        return knifeMarkIndex;
    }

    public void setKnifeMarkIndex(String knifeMarkIndex) {
        this.knifeMarkIndex = knifeMarkIndex;
    }

    public void setRotationMode(boolean rotationMode) {
        this.rotationMode = rotationMode;
    }

    public String getFeedingSpeed() {
        return feedingSpeed;
    }

    public void setFeedingSpeed(String feedingSpeed) {
        this.feedingSpeed = feedingSpeed;
    }

    public String getRotationSpeed() {
        return rotationSpeed;
    }

    public void setRotationSpeed(String rotationSpeed) {
        this.rotationSpeed = rotationSpeed;
    }

    public boolean isKnivesEnabled() {
        return knivesEnabled;
    }

    public boolean isFeedingMode() {
        return feedingMode;
    }

    public boolean isRotationMode() {
        return rotationMode;
    }
}
