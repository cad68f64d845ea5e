/*
 * Declares paired realmGet$ and realmSet$ accessors for seven String fields of a retro metric
 * record, each getter returning and each setter taking a String.
 */
package io.realm;

public interface RetroMetricRealmProxyInterface {
    public String realmGet$retroRuleId();
    public void realmSet$retroRuleId(String value);
    public String realmGet$environmentId();
    public void realmSet$environmentId(String value);
    public String realmGet$metricId();
    public void realmSet$metricId(String value);
    public String realmGet$retroColorName();
    public void realmSet$retroColorName(String value);
    public String realmGet$retroColorId();
    public void realmSet$retroColorId(String value);
    /**
     * Readings and sheeting levels are typed as String, so numeric comparisons must parse them
     * first.
     */
    public String realmGet$minimuimReading();
    public void realmSet$minimuimReading(String value);
    public String realmGet$minimumSheetingLevel();
    public void realmSet$minimumSheetingLevel(String value);
}
