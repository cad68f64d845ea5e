/*
 * Declares a realmGet$ and realmSet$ pair for each of ten fields of a decommission event: an int
 * key, a long timestamp, org and asset ids, double coordinates, condition and state ids, notes and
 * a writtenTo flag.
 */
package io.realm;

/**
 * Accessor pairs for the stored decommission event fields. eventKey is the primary key.
 */
public interface DecommissionEventRealmProxyInterface {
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
    public String realmGet$conditionId();
    public void realmSet$conditionId(String value);
    public String realmGet$stateId();
    public void realmSet$stateId(String value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
    /**
     * A primitive boolean, so, unlike the String fields, it can never be null.
     */
    public boolean realmGet$writtenTo();
    public void realmSet$writtenTo(boolean value);
}
