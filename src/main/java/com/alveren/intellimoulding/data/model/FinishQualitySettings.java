package com.alveren.intellimoulding.data.model;

/**
 * Plain holder for one finish quality setting. Units are kept as display strings, and enabled
 * stays false until setEnabled is called.
 */
public class FinishQualitySettings {
    private String title;
    private boolean enabled;
    private String siUnit;
    private String imperialUnit;

    private String hint;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getSiUnit() {
        return siUnit;
    }

    public void setSiUnit(String siUnit) {
        this.siUnit = siUnit;
    }

    public String getImperialUnit() {
        return imperialUnit;
    }

    public void setImperialUnit(String imperialUnit) {
        this.imperialUnit = imperialUnit;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
