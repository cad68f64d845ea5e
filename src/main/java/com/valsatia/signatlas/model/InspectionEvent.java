/*
 * Holds one inspection record as a Realm-persisted object keyed by an integer eventKey. It carries
 * the same base fields as a deploy record, plus a start and end time, a state id and several
 * retro-related fields. Each getter and setter only reads or assigns its field, so any check on
 * values falls to callers. On a managed instance the setters go through Realm's proxy and need an
 * open write transaction.
 */
package com.valsatia.signatlas.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class InspectionEvent extends RealmObject {
    /**
     * Primary key: a duplicate eventKey on a plain insert fails, and Realm does not allow the key
     * to change once the object is managed.
     */
    @PrimaryKey
    private int eventKey;
    private long eventTs;
    private String orgId;
    private String assetId;
    private double lat;
    private double lng;
    /**
     * startTs and endTs are set independently through separate setters, and both stay 0 until set.
     */
    private long startTs;
    private long endTs;
    private String conditionId;
    private String stateId;
    private String notes;
    private boolean writtenTo;
    /**
     * The retro and post fields are plain String ids rather than Realm links. Realm does not tie
     * them to RetroEnvironment or any other record, so a value may name a record that does not
     * exist.
     */
    private String retroEnvironmentId;
    private String postTypeId;
    private String postConditionId;
    /**
     * Free-form string payload, which this class stores and returns without parsing or checking
     * its contents.
     */
    private String retroInspectionData;



    public String getRetroInspectionData() {
        return retroInspectionData;
    }

    public void setRetroInspectionData(String retroInspectionData) {
        this.retroInspectionData = retroInspectionData;
    }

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

    public long getStartTs() {
        return startTs;
    }

    public void setStartTs(long startTs) {
        this.startTs = startTs;
    }

    public long getEndTs() {
        return endTs;
    }

    public void setEndTs(long endTs) {
        this.endTs = endTs;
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

    public String getRetroEnvironmentId() {
        return retroEnvironmentId;
    }

    public void setRetroEnvironmentId(String retroEnvironmentId) {
        this.retroEnvironmentId = retroEnvironmentId;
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


    @Override
    public String toString() {
        // Prints the fields from eventKey through writtenTo. retroEnvironmentId, postTypeId,
        // postConditionId and retroInspectionData do not appear in the output.
        return "InspectionEvent{" +
                "eventKey=" + eventKey +
                ", eventTs=" + eventTs +
                ", orgId='" + orgId + '\'' +
                ", assetId='" + assetId + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", startTs=" + startTs +
                ", endTs=" + endTs +
                ", conditionId='" + conditionId + '\'' +
                ", stateId='" + stateId + '\'' +
                ", notes='" + notes + '\'' +
                ", writtenTo=" + writtenTo +
                '}';
    }
}
