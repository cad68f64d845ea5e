/*
 * A Realm-persisted record of one decommissioning of an asset. It is keyed by an integer primary
 * key and carries a timestamp, organisation and asset ids, coordinates, condition and state ids,
 * notes and a written flag. Unlike the cached sign and location records, it stores coordinates as
 * doubles rather than strings.
 */
package com.valsatia.signatlas.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DecommissionEvent extends RealmObject {

    /**
     * Realm requires this value to be unique among stored events. Nothing in this class assigns
     * it, so it stays 0 unless a caller sets it before storing.
     */
    @PrimaryKey
    private int eventKey;

    private long eventTs;
    private String orgId;
    private String assetId;
    /**
     * Unset coordinates read as 0.0, not null, so a missing position cannot be told apart from a
     * real one at zero.
     */
    private double lat;
    private double lng;
    private String conditionId;
    private String stateId;
    private String notes;
    /**
     * A new event starts with this flag false, as Java defaults booleans, until setWrittenTo
     * changes it.
     */
    private boolean writtenTo;


    public DecommissionEvent(){}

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

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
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

    /**
     * Prints every field, including the key, timestamp and flag; string fields are quoted and null
     * ones appear as "null".
     */
    @Override
    public String toString() {
        return "DecommissionEvent{" +
                "eventKey=" + eventKey +
                ", eventTs=" + eventTs +
                ", orgId='" + orgId + '\'' +
                ", assetId='" + assetId + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", conditionId='" + conditionId + '\'' +
                ", stateId='" + stateId + '\'' +
                ", notes='" + notes + '\'' +
                ", writtenTo=" + writtenTo +
                '}';
    }
}
