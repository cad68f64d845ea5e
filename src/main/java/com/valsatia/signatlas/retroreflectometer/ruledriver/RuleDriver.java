/*
 * Computes per-color pass/fail for one sign, using the PassFail strategy named in the sign's
 * stored rule. calculatePassFail() first runs init(), which loads the rule and its metrics from
 * the default Realm. init() checks the sign, rule, driver name, metrics and sheeting level in that
 * order, and the first failed check sends failure messages through OnResult and stops the run. On
 * success the chosen strategy receives this driver and reads the sign, metrics, environment id and
 * inspection data through the getters. Its list then goes to the same OnResult.
 */
package com.valsatia.signatlas.retroreflectometer.ruledriver;

import android.text.TextUtils;

import com.valsatia.signatlas.model.CachedSign;
import com.valsatia.signatlas.model.RetroMetric;
import com.valsatia.signatlas.model.RetroRule;
import com.valsatia.signatlas.retroreflectometer.RetroColor;
import com.valsatia.signatlas.retroreflectometer.ruledriver.driver.Retro_Default;
import com.valsatia.signatlas.retroreflectometer.ruledriver.driver.Retro_WhiteOnRed;

import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONObject;

public class RuleDriver {
    private String environmentId;
    private JSONObject retroInspectionData;
    private CachedSign sign;
    /**
     * init() fills this with every metric of the sign's rule across all environments, and the
     * drivers filter by environment and color. init() appends, so running it again on the same
     * driver adds the metrics twice, and lookups still take the first match.
     */
    private ArrayList<RetroMetric> metrics;
    private OnResult onResult;
    private RetroRule rule;

    public RuleDriver(CachedSign sign, String environmentId, JSONObject retroInspectionData, OnResult onResult) {
        this.sign = sign;
        this.environmentId = environmentId;
        this.retroInspectionData = retroInspectionData;
        this.onResult = onResult;
        metrics = new ArrayList<>();
    }

    /**
     * Each failed check publishes its own message through publishResult(boolean, String) before
     * returning false, so the caller gets a result even when no driver runs.
     */
    private boolean init(){
        if(sign == null) {
            publishResult(false, "Cannot calculate pass/fail; invalid sign.");
            return false;
        }

        if(TextUtils.isEmpty(sign.getRetroRuleId())){
            publishResult(false, "Cannot calculate pass/fail; this sign has no rule assigned to it.");
            return false;
        }

        // The Realm opened here is closed on each early return below and on the success path.
        Realm realm = Realm.getDefaultInstance();

        rule = realm.where(RetroRule.class).equalTo("retroRuleId", sign.getRetroRuleId()).findFirst();
        if(rule == null){
            publishResult(false, "Unable to load this sign's rule; please try logging out and back in.");
            realm.close();
            return false;
        }

        if(TextUtils.isEmpty(rule.getRuleDriver())){
            publishResult(false, "This sign's rule has no rule driver specified.");
            realm.close();
            return false;
        }

        metrics.addAll(realm.where(RetroMetric.class).equalTo("retroRuleId", sign.getRetroRuleId()).findAll());

        if(metrics.isEmpty()){
            publishResult(false, "This sign's rule has no metrics assigned to it.");
            realm.close();
            return false;
        }

        if(TextUtils.isEmpty(sign.getSheetingLevel())){
            publishResult(false, "This sign has no sheeting level.");
            realm.close();
            return false;
        }

        realm.close();

        return true;
    }

    public void runCalculation(){

    }

    public void calculatePassFail(){
        if(!init()){ return; }

        // Only the two names below have a driver; any other name matches no case, and no result is
        // published.
        switch (rule.getRuleDriver()){
            case "Retro_Default": {
                PassFail retroDefault = new Retro_Default(this);
                publishResult(retroDefault.calculate());
                break;
            }
            case "Retro_WhiteOnRed": {
                PassFail retroWhiteOnRed = new Retro_WhiteOnRed(this);
                publishResult(retroWhiteOnRed.calculate());
                break;
            }
        }

        runCalculation();
    }

    /**
     * Gives every color on the sign the same pass flag and message. With no sign there are no
     * colors, so the message is given once, with no color id.
     */
    public void publishResult(boolean didPass, String result){
        ArrayList<ColorResult> colorResults = new ArrayList<>();
        if(getSign() == null){
            colorResults.add(new ColorResult(null, didPass, result));
        } else {
            // A sign with no colors publishes an empty list.
            for(RetroColor retroColor: getSign().getRetroColorsArrayList()){
                colorResults.add(new ColorResult(retroColor.getRetroColorId(), didPass, result));
            }
        }
        onResult.publishResult(colorResults);
    }

    public void publishResult(ArrayList<ColorResult> result){
        onResult.publishResult(result);
    }

    public ArrayList<RetroMetric> getMetrics() {
        return metrics;
    }

    public void setMetrics(ArrayList<RetroMetric> metrics) {
        this.metrics = metrics;
    }

    public JSONObject getRetroInspectionData() {
        return retroInspectionData;
    }

    public void setRetroInspectionData(JSONObject retroInspectionData) {
        this.retroInspectionData = retroInspectionData;
    }

    public String getEnvironmentId() {
        return environmentId;
    }

    public void setEnvironmentId(String environmentId) {
        this.environmentId = environmentId;
    }

    public CachedSign getSign() {
        return sign;
    }

    public void setSign(CachedSign sign) {
        this.sign = sign;
    }
}
