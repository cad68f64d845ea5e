/*
 * Declares a realmGet$ and realmSet$ pair for each of the twelve fields of a cached location: its
 * ids, both street lines, label, code, media id, corner, direction and coordinates.
 */
package io.realm;

/**
 * Accessor pairs for the stored location fields, all of them Strings, lat and lng included.
 */
public interface CachedLocationRealmProxyInterface {
    public String realmGet$orgId();
    public void realmSet$orgId(String value);
    public String realmGet$locationId();
    public void realmSet$locationId(String value);
    public String realmGet$productId();
    public void realmSet$productId(String value);
    public String realmGet$street();
    public void realmSet$street(String value);
    public String realmGet$street2();
    public void realmSet$street2(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$mediaId();
    public void realmSet$mediaId(String value);
    public String realmGet$corner();
    public void realmSet$corner(String value);
    public String realmGet$direction();
    public void realmSet$direction(String value);
    /**
     * Coordinates are text here, so any use as numbers needs a parse that can meet null or
     * non-numeric values.
     */
    public String realmGet$lat();
    public void realmSet$lat(String value);
    public String realmGet$lng();
    public void realmSet$lng(String value);
}
