/*
 * A Realm-persisted pair of a post condition id and its text. It has only a no-argument
 * constructor and plain getters and setters.
 */
package com.valsatia.signatlas.model;

import io.realm.RealmObject;

public class CachedPostCondition extends RealmObject {
    @SuppressWarnings("unused")
    String postConditionId;
    String postCondition;


    public CachedPostCondition() { }

    public String getPostConditionId() {
        return postConditionId;
    }

    public void setPostConditionId(String postConditionId) {
        this.postConditionId = postConditionId;
    }

    public String getPostCondition() {
        return postCondition;
    }

    public void setPostCondition(String postCondition) {
        this.postCondition = postCondition;
    }

}
