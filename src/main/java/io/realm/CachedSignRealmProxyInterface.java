/*
 * Declares a realmGet$ and realmSet$ pair for each of the twenty fields of a cached sign: org,
 * sign and asset ids, the EPC, product and tracking details, manufacturer, media id, condition,
 * state and post ids, retro fields, the last environment id and coordinates. Every field is a
 * String, so ids are compared as text, not as numbers.
 */
package io.realm;

/**
 * Accessor pairs for the stored sign fields. Coordinates are Strings here, as on CachedSign itself.
 */
public interface CachedSignRealmProxyInterface {
    public String realmGet$orgId();
    public void realmSet$orgId(String value);
    public String realmGet$signId();
    public void realmSet$signId(String value);
    public String realmGet$assetId();
    public void realmSet$assetId(String value);
    public String realmGet$epc();
    public void realmSet$epc(String value);
    public String realmGet$productCode();
    public void realmSet$productCode(String value);
    public String realmGet$productLabel();
    public void realmSet$productLabel(String value);
    public String realmGet$trackingCode();
    public void realmSet$trackingCode(String value);
    public String realmGet$manufacturer();
    public void realmSet$manufacturer(String value);
    public String realmGet$mediaId();
    public void realmSet$mediaId(String value);
    public String realmGet$productId();
    public void realmSet$productId(String value);
    public String realmGet$conditionId();
    public void realmSet$conditionId(String value);
    public String realmGet$stateId();
    public void realmSet$stateId(String value);
    public String realmGet$postTypeId();
    public void realmSet$postTypeId(String value);
    public String realmGet$postConditionId();
    public void realmSet$postConditionId(String value);
    /**
     * Colors are stored as a single String, so a list of colors has to be serialized into it and
     * parsed back out.
     */
    public String realmGet$retroColorsJson();
    public void realmSet$retroColorsJson(String value);
    public String realmGet$retroRuleId();
    public void realmSet$retroRuleId(String value);
    /**
     * The sheeting level is also text, so any ordering or range check on it needs a conversion
     * first.
     */
    public String realmGet$sheetingLevel();
    public void realmSet$sheetingLevel(String value);
    public String realmGet$lastEnvironmentId();
    public void realmSet$lastEnvironmentId(String value);
    public String realmGet$lat();
    public void realmSet$lat(String value);
    public String realmGet$lng();
    public void realmSet$lng(String value);
}
