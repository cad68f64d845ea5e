/*
 * Declares a realmGet$ and realmSet$ pair for each of sixteen fields of an inspection event. Like
 * the other events it has an int key, a long timestamp, org and asset ids, double coordinates,
 * notes and a writtenTo flag. It adds a start and an end time, condition and state ids, and post
 * type and post condition ids.
 */
package io.realm;

/**
 * Accessor pairs for the stored inspection event fields, the retro and post fields included.
 */
public interface InspectionEventRealmProxyInterface {
    public int realmGet$eventKey();
    public void realmSet$eventKey(int value);
    public long realmGet$eventTs();
    public void realmSet$eventTs(long value);
    public String realmGet$orgId();
    public void realmSet$orgId(String value);
    public String realmGet$assetId();
    public void realmSet$assetId(String value);
    public double realmGet$lat();
    public void realmSet$lat(double value);
    public double realmGet$lng();
    public void realmSet$lng(double value);
    /**
     * There are three long times per inspection: eventTs, plus startTs and endTs here.
     */
    public long realmGet$startTs();
    public void realmSet$startTs(long value);
    public long realmGet$endTs();
    public void realmSet$endTs(long value);
    public String realmGet$conditionId();
    public void realmSet$conditionId(String value);
    public String realmGet$stateId();
    public void realmSet$stateId(String value);
    public String realmGet$postTypeId();
    public void realmSet$postTypeId(String value);
    public String realmGet$postConditionId();
    public void realmSet$postConditionId(String value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
    public boolean realmGet$writtenTo();
    public void realmSet$writtenTo(boolean value);
    /**
     * Both retro fields are Strings, so any structured readings must be encoded as text to be
     * stored.
     */
    public String realmGet$retroInspectionData();
    public void realmSet$retroInspectionData(String value);
    public String realmGet$retroEnvironmentId();
    public void realmSet$retroEnvironmentId(String value);
}
