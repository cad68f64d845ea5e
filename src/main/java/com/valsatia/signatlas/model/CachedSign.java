/*
 * A Realm-persisted sign record holding sign, asset and EPC ids, product, tracking, manufacturer
 * and media details, and ids for condition, state and post. It also holds retro-reflectivity data
 * and coordinates as strings. The four-argument constructor seeds a sign with empty coordinates.
 * searchString joins several text fields into one string, passing the condition id through Utils.
 * The retro colours stored as JSON text are parsed into RetroColor objects on each request.
 * toString leaves out the post, retro and environment fields.
 */
package com.valsatia.signatlas.model;

import com.valsatia.signatlas.Utils;
import com.valsatia.signatlas.retroreflectometer.RetroColor;

import io.realm.RealmObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CachedSign extends RealmObject implements GeoLocation {

    @SuppressWarnings("unused")
    private String signId;

    private String orgId;

    private String assetId;
    private String epc;
    private String productCode;
    private String productLabel;
    private String trackingCode;
    private String manufacturer;
    private String mediaId;
    private String lat;
    private String lng;
    private String productId;
    private String conditionId;
    private String stateId;
    private String postTypeId;
    private String postConditionId;

    private String retroRuleId;
    /**
     * Retro colours are kept as JSON array text because the field is a plain String.
     * getRetroColorsArrayList expects each element to be an object with "color_name" and
     * "retro_color_id".
     */
    private String retroColorsJson;
    private String sheetingLevel;

    private String lastEnvironmentId;


    //empty realm default constructor
    public CachedSign() {}

    /**
     * Sets lat and lng to empty strings instead of null, so callers get "" until a position is
     * assigned. Every other field, including signId and orgId, stays null.
     */
    public CachedSign(String productCode, String productLabel, String epc, String mediaId) {
        this.productCode = productCode;
        this.productLabel = productLabel;
        this.epc = epc;
        this.mediaId = mediaId;
        this.lat = "";
        this.lng = "";
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getEpc() {
        return epc;
    }

    public void setEpc(String epc) {
        this.epc = epc;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductLabel() {
        return productLabel;
    }

    public void setProductLabel(String productLabel) {
        this.productLabel = productLabel;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getConditionId() {
        return conditionId;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getPostTypeId() {
        return postTypeId;
    }

    public void setPostTypeId(String postTypeId) {
        this.postTypeId = postTypeId;
    }

    public String getPostConditionId() {
        return postConditionId;
    }

    public void setPostConditionId(String postConditionId) {
        this.postConditionId = postConditionId;
    }

    public String searchString(){
        // Concatenates with no separators, and null fields appear as "null". For example, tracking
        // "T1", epc "E2", manufacturer "M", condition lookup "X", label "Stop" and code "R1" give
        // "T1E2MXStopR1". The condition part is whatever Utils.findConditionById returns for
        // conditionId, not the raw id.
        return trackingCode + epc + manufacturer + Utils.findConditionById(conditionId) + productLabel + productCode;
    }

    public String getRetroColorsJson() {
        return retroColorsJson;
    }

    public void setRetroColorsJson(String retroColorsJson) {
        this.retroColorsJson = retroColorsJson;
    }

    public ArrayList<RetroColor> getRetroColorsArrayList(){
        // A new list is built on every call, so changes to it are not written back to
        // retroColorsJson.
        ArrayList<RetroColor> retroColors = new ArrayList<>();

        try{
            // A null or malformed JSON string throws here, and the method returns an empty list.
            JSONArray retroColorsJsonArray = new JSONArray(retroColorsJson);
            for(int i = 0; i < retroColorsJsonArray.length(); i++){
                JSONObject retroColorObj = retroColorsJsonArray.getJSONObject(i);
                RetroColor rc = new RetroColor();
                // getString throws if either key is missing, which stops the loop at that element.
                rc.setColorName(retroColorObj.getString("color_name"));
                rc.setRetroColorId(retroColorObj.getString("retro_color_id"));
                retroColors.add(rc);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        return retroColors;

    }

    public String getRetroRuleId() {
        return retroRuleId;
    }

    public void setRetroRuleId(String retroRuleId) {
        this.retroRuleId = retroRuleId;
    }

    public String getSheetingLevel() {
        return sheetingLevel;
    }

    public void setSheetingLevel(String sheetingLevel) {
        this.sheetingLevel = sheetingLevel;
    }

    public String getLastEnvironmentId() {
        return lastEnvironmentId;
    }

    public void setLastEnvironmentId(String lastEnvironmentId) {
        this.lastEnvironmentId = lastEnvironmentId;
    }

    @Override
    public void setLat(String lat) {
        this.lat = lat;
    }

    @Override
    public String getLat() {
        return lat;
    }

    @Override
    public void setLng(String lng) {
        this.lng = lng;
    }

    @Override
    public String getLng() {
        return lng;
    }

    /**
     * Only identity, product, tracking, manufacturer, media, condition, state and coordinate
     * fields are included; post type, post condition, retro and environment fields are omitted.
     */
    @Override
    public String toString() {
        return "CachedSign{" +
                "orgId='" + orgId + '\'' +
                ", signId='" + signId + '\'' +
                ", assetId='" + assetId + '\'' +
                ", epc='" + epc + '\'' +
                ", productCode='" + productCode + '\'' +
                ", productLabel='" + productLabel + '\'' +
                ", trackingCode='" + trackingCode + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", mediaId='" + mediaId + '\'' +
                ", productId='" + productId + '\'' +
                ", conditionId='" + conditionId + '\'' +
                ", stateId='" + stateId + '\'' +
                ", lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                '}';
    }
}
