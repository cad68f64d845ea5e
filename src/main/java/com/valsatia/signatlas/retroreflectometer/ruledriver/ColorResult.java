/*
 * Holds one color's outcome: its color id, whether it passed, and the message explaining why. The
 * id is null when RuleDriver reports a failure for a missing sign. Drivers sometimes edit the
 * rationale in place to append a further failure.
 */
package com.valsatia.signatlas.retroreflectometer.ruledriver;

public class ColorResult {
    private String retroColorId;
    private boolean didPass;
    private String rationale;

    public ColorResult(String retroColorId, boolean didPass, String rationale){
        this.retroColorId = retroColorId;
        this.didPass = didPass;
        this.rationale = rationale;
    }

    public String getRetroColorId() {
        return retroColorId;
    }

    public void setRetroColorId(String retroColorId) {
        this.retroColorId = retroColorId;
    }

    public boolean didPass() {
        return didPass;
    }

    public void setDidPass(boolean didPass) {
        this.didPass = didPass;
    }

    public String getRationale() {
        return rationale;
    }

    public void setRationale(String rationale) {
        this.rationale = rationale;
    }
}
