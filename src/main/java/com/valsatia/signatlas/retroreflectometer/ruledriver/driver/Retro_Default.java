/*
 * Default pass/fail rule, which checks each sign color on its own against that color's metric for
 * the driver's environment. A color fails if it has no metric, no inspection data, no 0.2 degree
 * reading, or a reading below the metric's minimum. If the metric also sets a minimum sheeting
 * level, a lower sheeting level on the sign fails the color too. Any exception while checking one
 * color turns that color's result into an error message, and the loop goes on to the next color.
 */
package com.valsatia.signatlas.retroreflectometer.ruledriver.driver;

import android.text.TextUtils;

import com.valsatia.signatlas.model.RetroMetric;
import com.valsatia.signatlas.retroreflectometer.RetroColor;
import com.valsatia.signatlas.retroreflectometer.ruledriver.ColorResult;
import com.valsatia.signatlas.retroreflectometer.ruledriver.PassFail;
import com.valsatia.signatlas.retroreflectometer.ruledriver.RuleDriver;

import java.util.ArrayList;

import org.json.JSONObject;

public class Retro_Default implements PassFail {
    private RuleDriver driver;

    public Retro_Default(RuleDriver driver){
        this.driver = driver;
    }

    @Override
    public ArrayList<ColorResult> calculate() {
        ArrayList<ColorResult> results = new ArrayList<>();

        // Relies on RuleDriver.init() having passed, so the sign is non-null. Results come out one
        // per color, in the sign's color order.
        for (RetroColor retroColor : driver.getSign().getRetroColorsArrayList()) {
            // Each color starts as a pass, and each later check either replaces this result or
            // extends it.
            boolean didPass = true;
            String rationale = retroColor.getColorName() + ": Pass.";
            ColorResult thisColorsResult = new ColorResult(retroColor.getRetroColorId(), didPass, rationale);

            RetroMetric metricToUse = getMetricForColorAndEnvironment(retroColor.getRetroColorId());


            try {
                // A missing metric skips both the reading check and the sheeting check, so this is
                // the color's only message.
                if (metricToUse == null) {
                    didPass = false;
                    rationale = "This sign's rule is missing a metric for " + retroColor.getColorName() + " sheeting in the selected environment.";
                    thisColorsResult  = new ColorResult(retroColor.getRetroColorId(), didPass, rationale);
                } else {
                    JSONObject colorDataObject;
                    // Inspection data is keyed by color id, and each value is an object holding
                    // reading_02_degree.
                    if(driver.getRetroInspectionData().has(retroColor.getRetroColorId())){
                        colorDataObject = driver.getRetroInspectionData().getJSONObject(retroColor.getRetroColorId());

                        if (colorDataObject.has("reading_02_degree")) {
                            double measuredReadingValue = colorDataObject.getDouble("reading_02_degree");
                            // The minimum is stored as a string. A non-numeric value, or a
                            // non-numeric reading, throws and is caught below as an error result
                            // for this color.
                            double minimumReadingThreshold = Double.parseDouble(metricToUse.getMinimuimReading());

                            // The test is strict, so a reading equal to the minimum passes.
                            // Example: 180 against 250 fails with "reading of 180.0 is below the
                            // minimum of 250.0".
                            if (measuredReadingValue < minimumReadingThreshold) {
                                didPass = false;
                                rationale = retroColor.getColorName() + " reading of " + measuredReadingValue + " is below the minimum of " + minimumReadingThreshold;
                                thisColorsResult  = new ColorResult(retroColor.getRetroColorId(), didPass, rationale);
                            }
                        } else {
                            didPass = false;
                            rationale = retroColor.getColorName() + " has no 0.2 degree reading";
                            thisColorsResult  = new ColorResult(retroColor.getRetroColorId(), didPass, rationale);
                        }
                    }else{
                        didPass = false;
                        rationale = "No measurements were taken for " + retroColor.getColorName();
                        thisColorsResult  = new ColorResult(retroColor.getRetroColorId(), didPass, rationale);
                    }

                    // The sheeting check runs whatever the reading outcome was. A passing result
                    // is replaced, while a failing one keeps its message and gets the sheeting
                    // note appended after a <br/> separator. Example: sheeting level 2 against a
                    // minimum of 3 fails, and 3 passes.
                    if(!TextUtils.isEmpty(metricToUse.getMinimumSheetingLevel())) {
                        int signSheetingLevel = Integer.parseInt(driver.getSign().getSheetingLevel());
                        int minimumAppliedSheetingLevelRequired = Integer.parseInt(metricToUse.getMinimumSheetingLevel());

                        if (signSheetingLevel < minimumAppliedSheetingLevelRequired) {
                            if (thisColorsResult.didPass()) {
                                didPass = false;
                                rationale = "Retroreflectivity check passed, however  " + retroColor.getColorName() + "'s sheeting level (" + signSheetingLevel + ") is below the minimum sheeting level for this environment (" + minimumAppliedSheetingLevelRequired + ")";
                                thisColorsResult = new ColorResult(retroColor.getRetroColorId(), didPass, rationale);
                            } else {
                                didPass = false;
                                rationale = thisColorsResult.getRationale() + ". <br/>" + retroColor.getColorName() + "'s sheeting level (" + signSheetingLevel + ") is below the minimum sheeting level for this environment (" + minimumAppliedSheetingLevelRequired + ")";
                                thisColorsResult.setRationale(rationale);
                            }
                        }
                    }
                }

            } catch (Exception e) {
                // Catches errors for this color only, such as a non-integer sheeting level. Its
                // result becomes the error message, and the remaining colors are still checked.
                e.printStackTrace();
                didPass = false;
                rationale = "Error occurred while calculating pass/fail for " + retroColor.getColorName() + ". Error message: " + e.getMessage();
                thisColorsResult  = new ColorResult(retroColor.getRetroColorId(), didPass, rationale);
            }

            results.add(thisColorsResult);
        }

        return results;
    }

    /**
     * Returns the first metric whose environment id matches the driver's and whose color id
     * matches the given one, or null when none does.
     */
    public RetroMetric getMetricForColorAndEnvironment(String retroColorId){
        RetroMetric result = null;
        for(RetroMetric metric: driver.getMetrics()){
            if(metric.getEnvironmentId().equals(driver.getEnvironmentId())){
                if(metric.getRetroColorId().equals(retroColorId)){
                    result = metric;
                    break;
                }
            }
        }
        return result;
    }
}
