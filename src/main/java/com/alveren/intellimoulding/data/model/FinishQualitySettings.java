/*
 * Carries the finish quality form values through setters and getters without conversion: four text
 * fields and one boolean. Each getter returns exactly what its setter last stored, or null for a
 * text field that was never set.
 */
package com.alveren.intellimoulding.data.model;

/**
 * Plain holder for the finish quality inputs. Values are kept as display strings, and useCustomKnives
 * stays false until setUseCustomKnives is called.
 */
public class FinishQualitySettings {
    private String toolDiameter;
    private boolean useCustomKnives;
    /**
     * The knife count is kept as text and nothing here checks that it parses, so any numeric use
     * needs it parsed first.
     */
    private String knives;
    private String feedingSpeed;

    private String rotationSpeed;

    public String getToolDiameter() {
        return toolDiameter;
    }

    public void setToolDiameter(String toolDiameter) {
        this.toolDiameter = toolDiameter;
    }

    public void setUseCustomKnives(boolean useCustomKnives) {
        this.useCustomKnives = useCustomKnives;
    }

    public String getKnives() {
        return knives;
    }

    public void setKnives(String knives) {
        this.knives = knives;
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

    public boolean isUseCustomKnives() {
        return useCustomKnives;
    }
}
