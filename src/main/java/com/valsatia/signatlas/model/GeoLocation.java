/*
 * Declares string-typed latitude and longitude accessors for implementing classes.
 */
package com.valsatia.signatlas.model;

public interface GeoLocation {
    public String getLat();

    public void setLat(String lat);

    public String getLng();

    public void setLng(String lng);
}
