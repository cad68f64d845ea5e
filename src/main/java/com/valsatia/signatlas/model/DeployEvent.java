/*
 * Holds one deploy record as a Realm-persisted object keyed by an integer eventKey, with getters,
 * setters and a toString that prints every field. Once the object is managed, Realm reads and
 * writes these fields through its generated proxy. Setters on a managed instance must therefore
 * run inside a write transaction.
 */
package com.valsatia.signatlas.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DeployEvent extends RealmObject {
    /**
     * Primary key: Realm keeps one object per value. Inserting a second object with the same
     * eventKey fails unless the caller uses an update-style copy. Realm does not allow the key to
     * change once the object is managed.
     */
    @PrimaryKey
    private int eventKey;
    private long eventTs;
    private String orgId;
    private String assetId;
    /**
     * Latitude and longitude are doubles, so an event whose position was never set stores 0.0 for
     * both.
     */
    private double lat;
    private double lng;
    private String conditionId;
    private String notes;
    /**
     * Defaults to false on a new object, and only setWrittenTo changes it.
     */
    private boolean writtenTo;
    private String locationId;

    public int getEventKey() {
        return eventKey;
    }

    public void setEventKey(int eventKey) {
        this.eventKey = eventKey;
    }

    public long getEventTs() {
        return eventTs;
    }

    public void setEventTs(long eventTs) {
        this.eventTs = eventTs;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }


    public String getConditionId() {
        return conditionId;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public boolean isWrittenTo() {
        return writtenTo;
    }

    public void setWrittenTo(boolean writtenTo) {
        this.writtenTo = writtenTo;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    @Override
    public String toString() {
        // A null string field prints as the text null through string concatenation, for example
        // orgId='null'.
        return "DeployEvent{" +
                "eventKey=" + eventKey +
                ", eventTs=" + eventTs +
                ", orgId='" + orgId + '\'' +
                ", assetId='" + assetId + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", conditionId='" + conditionId + '\'' +
                ", notes='" + notes + '\'' +
                ", writtenTo=" + writtenTo +
                ", locationId='" + locationId + '\'' +
                '}';
    }
}
