package com.alveren.intellimoulding.data.model;

/**
 * Plain holder for one exhaust air volume row: a label plus its SI and imperial texts, all kept as
 * strings.
 */
public class ExhaustAirVolumeData {

    private String label;
    private String si;
    private String imperial;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSi() {
        return si;
    }

    public void setSi(String si) {
        this.si = si;
    }

    public String getImperial() {
        return imperial;
    }

    public void setImperial(String imperial) {
        this.imperial = imperial;
    }
}
