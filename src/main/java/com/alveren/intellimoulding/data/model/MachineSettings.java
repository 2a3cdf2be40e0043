package com.alveren.intellimoulding.data.model;

/**
 * Plain holder for one machine setting row. The highlighted, editable and optional flags all stay
 * false until their setters are called.
 */
public class MachineSettings {

    private String title;
    private boolean highlighted;
    private String siUnit;
    private boolean editable;
    private String imperialUnit;
    private boolean optional;
    private String note;
    /**
     * code is stored and returned exactly as given; nothing in this class checks or parses it.
     */
    private String code;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public String getSiUnit() {
        return siUnit;
    }

    public void setSiUnit(String siUnit) {
        this.siUnit = siUnit;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public String getImperialUnit() {
        return imperialUnit;
    }

    public void setImperialUnit(String imperialUnit) {
        this.imperialUnit = imperialUnit;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isOptional() {
        return optional;
    }
}
