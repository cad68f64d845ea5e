/*
 * Stores one retro metric row in Realm, keyed by metricId. Each row ties an environment id, a rule
 * id and a colour to two minimum thresholds. The ties are plain strings rather than Realm links,
 * so finding the related record means querying by that id.
 */
package com.valsatia.signatlas.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RetroMetric extends RealmObject {
    @PrimaryKey
    private String metricId;
    private String environmentId;
    private String retroRuleId;
    private String retroColorId;
    private String retroColorName;
    /**
     * Both thresholds are kept as Strings, so the caller must parse them before any numeric
     * comparison. A null or non-numeric value has to be handled at that point.
     */
    private String minimuimReading;
    private String minimumSheetingLevel;

    public String getMetricId() {
        return metricId;
    }

    public void setMetricId(String metricId) {
        this.metricId = metricId;
    }

    public String getRetroRuleId() {
        return retroRuleId;
    }

    public void setRetroRuleId(String retroRuleId) {
        this.retroRuleId = retroRuleId;
    }

    public String getRetroColorId() {
        return retroColorId;
    }

    public String getRetroColorName() {
        return retroColorName;
    }

    public void setRetroColorName(String retroColorName) {
        this.retroColorName = retroColorName;
    }

    public void setRetroColorId(String retroColorId) {
        this.retroColorId = retroColorId;
    }

    public String getEnvironmentId() {
        return environmentId;
    }

    public void setEnvironmentId(String environmentId) {
        this.environmentId = environmentId;
    }

    public String getMinimuimReading() {
        return minimuimReading;
    }

    public void setMinimuimReading(String minimuimReading) {
        this.minimuimReading = minimuimReading;
    }

    public String getMinimumSheetingLevel() {
        return minimumSheetingLevel;
    }

    public void setMinimumSheetingLevel(String minimumSheetingLevel) {
        this.minimumSheetingLevel = minimumSheetingLevel;
    }
}
