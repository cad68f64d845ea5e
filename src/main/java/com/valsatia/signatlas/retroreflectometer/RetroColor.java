package com.valsatia.signatlas.retroreflectometer;

/**
 * One sheeting color of a sign: its name and the retro color id the rule metrics are keyed by.
 */
public class RetroColor {
    private String colorName;
    private String retroColorId;

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getRetroColorId() {
        return retroColorId;
    }

    public void setRetroColorId(String retroColorId) {
        this.retroColorId = retroColorId;
    }
}
