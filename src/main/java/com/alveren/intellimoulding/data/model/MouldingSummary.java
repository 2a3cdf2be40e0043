/*
 * Describes one row of the units table: a row type number, a label, and the SI and imperial unit
 * texts. Instances come from the nested builder. Its setters chain in any order, and build copies
 * their current values into a new object, so later builder calls leave summaries already built
 * unchanged.
 */
package com.alveren.intellimoulding.data.model;

public class MouldingSummary {
    private int index;
    private String label;
    private String siUnit;
    private String imperialUnit;

    public MouldingSummary(UnitItemBuilder unitItemBuilder) {
        index = unitItemBuilder.index;
        label = unitItemBuilder.label;
        siUnit = unitItemBuilder.siUnit;
        imperialUnit = unitItemBuilder.imperialUnit;
    }

    /**
     * Returns the index given to the builder, or 0 if setIndex was never called.
     */
    public int getRowType() {
        return index;
    }

    public String getSubTitle() {
        return label;
    }

    public String getSiValue() {
        return siUnit;
    }

    public String getImperialValue() {
        return imperialUnit;
    }

    /**
     * Strings left unset stay null. For example, the index 0 rows in ValueFormatter.createUnitList
     * set only a label, so their unit getters return null.
     */
    public static class UnitItemBuilder {
        private int index;
        private String label;
        private String siUnit;
        private String imperialUnit;

        public UnitItemBuilder setIndex(int index) {
            this.index = index;
            return this;
        }

        public UnitItemBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public MouldingSummary build() {
            return new MouldingSummary(this);
        }

        public UnitItemBuilder setSiUnit(String siUnit) {
            this.siUnit = siUnit;
            return this;
        }

        public UnitItemBuilder setImperialUnit(String imperialUnit) {
            this.imperialUnit = imperialUnit;
            return this;
        }
    }
}
