/*
 * A Realm-persisted location record holding organisation, product, street, code, label, media,
 * corner and direction fields, plus coordinates kept as strings. The coordinates are exposed
 * through the GeoLocation accessors. Besides plain getters and setters, two helpers build display
 * text from the street, code and label fields.
 */
package com.valsatia.signatlas.model;

import io.realm.RealmObject;

public class CachedLocation extends RealmObject implements GeoLocation {


    private String locationId;


    private String orgId;
    private String productId;
    private String street;
    private String street2;
    private String label;
    private String code;
    private String mediaId;
    private String corner;
    private String direction;
    /**
     * Coordinates are held as text, matching the String-typed setLat/getLat and setLng/getLng
     * overrides below.
     */
    private String lat;
    private String lng;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreet2() {
        return street2;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getCorner() {
        return corner;
    }

    public void setCorner(String corner) {
        this.corner = corner;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    //Custom helper function

    //generates a display title
    public String getDisplayTitle(){
        // Plain concatenation turns any null part into the text "null". For example, street
        // "Main", code "R1-1" and label "Stop" give "Main - R1-1 Stop".
        return getStreet() + " - "  + getCode() + " " + getLabel();
    }

    //gets a short version of the title
    public String getShortTitle(){
        // street2 is appended after " and " only when it is neither null nor empty. So street
        // "Main" with street2 "Oak" gives "Main and Oak", and with "" gives just "Main". A null
        // street still prints as "null".
        return getStreet() + ((getStreet2() == null || getStreet2().equals("")) ? "" : " and " + getStreet2());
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
}
