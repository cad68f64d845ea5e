/*
 * A Realm-persisted pair of a state id and its state text. It has only a no-argument constructor
 * and plain getters and setters.
 */
package com.valsatia.signatlas.model;

import io.realm.RealmObject;

public class CachedState extends RealmObject {
    @SuppressWarnings("unused")
    String stateId;
    String state;

    public CachedState() { }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

}
