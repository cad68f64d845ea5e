/*
 * White-on-red rule that applies the same per-color checks as the default rule: metric lookup, the
 * 0.2 degree minimum and the minimum sheeting level. It adds a contrast check between the colors
 * named White and Red, matched case-insensitively. Their 0.2 degree readings carry across loop
 * iterations, and once both are non-zero, any still-passing color fails unless White's reading is
 * at least three times Red's. Because the check only affects colors processed after both readings
 * were seen, the sign's color order changes which result carries the message.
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

public class Retro_WhiteOnRed implements PassFail {
    private final static String TAG = "Retro_WhiteOnRed";
    private RuleDriver driver;

    public Retro_WhiteOnRed(RuleDriver driver){
        this.driver = driver;
    }

    @Override
    public ArrayList<ColorResult> calculate() {
        ArrayList<ColorResult> results = new ArrayList<>();
        // Shared across iterations, with 0 meaning not yet read. A real reading of exactly 0.0
        // therefore counts as missing and keeps the contrast check from running.
        double whiteColorReading = 0;
        double redColorReading = 0;

        // Assumes RuleDriver.init() passed. Gives one result per color, in the sign's color order.
        for (RetroColor retroColor : driver.getSign().getRetroColorsArrayList()) {
            boolean didPass = true;
            String rationale = retroColor.getColorName() + ": Pass.";
            ColorResult thisColorsResult = new ColorResult(retroColor.getRetroColorId(), didPass, rationale);

            // The first metric matching this color and the driver's environment, or null.
            RetroMetric metricToUse = getMetricForColorAndEnvironment(retroColor.getRetroColorId());

            try {
                if (metricToUse == null) {
                    didPass = false;
                    rationale = "This sign's rule is missing a metric for " + retroColor.getColorName() + " sheeting in the selected environment.";
                    thisColorsResult  = new ColorResult(retroColor.getRetroColorId(), didPass, rationale);
                } else {
                    JSONObject colorDataObject;
                    if(driver.getRetroInspectionData().has(retroColor.getRetroColorId())){
                        colorDataObject = driver.getRetroInspectionData().getJSONObject(retroColor.getRetroColorId());

                        if (colorDataObject.has("reading_02_degree")) {
                            double measuredReadingValue = colorDataObject.getDouble("reading_02_degree");
                            double minimumReadingThreshold = Double.parseDouble(metricToUse.getMinimuimReading());

                            // The readings are stored before the minimum check, so a White or Red
                            // reading below its own minimum still takes part in the contrast
                            // check. Colors with other names are checked but never stored.
                            if(retroColor.getColorName().equalsIgnoreCase("White")){
                                whiteColorReading = measuredReadingValue;
                            }else if(retroColor.getColorName().equalsIgnoreCase("Red")){
                                redColorReading = measuredReadingValue;
                            }

                            // A reading equal to the minimum passes.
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

                    // As in the default rule, a passing result is replaced, and a failing one gets
                    // the sheeting note appended after <br/>.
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

                    // White's reading must be at least three times Red's reading.
                    if(whiteColorReading != 0.0 && redColorReading != 0.0){
                        // Example: White 300 with Red 120 gives 360 > 300, a failure, while White
                        // 400 passes, and White exactly 360 passes because the test is strict. The
                        // check sits inside the metric branch, so a color with no metric never
                        // gets it.
                        if(3 * redColorReading > whiteColorReading){
                            // Only a still-passing result is replaced, and one that already failed
                            // keeps its own message with no contrast note. Example: with White
                            // before Red, Red is processed when both readings are known, so only
                            // Red's result can carry this message.
                            if(thisColorsResult.didPass()) {
                                didPass = false;
                                rationale = "Retroreflectivity check passed, however White's reading of " + whiteColorReading + " is not 3 times greater than Red's reading of " + redColorReading;
                                thisColorsResult = new ColorResult(retroColor.getRetroColorId(), didPass, rationale);
                            }
                        }
                    }
                }

            } catch (Exception e) {
                // An error affects only this color, and the White and Red readings stored from
                // earlier colors stay in place.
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
     * Same lookup as in the default rule: the first metric matching both the driver's environment
     * and the color id, or null.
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
