/*
 * Stores a retro environment as a Realm object whose String id is the primary key, paired with a
 * label. Both fields are plain read and write values with no checks.
 */
package com.valsatia.signatlas.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RetroEnvironment extends RealmObject {
    @PrimaryKey
    private String retroEnvironmentId;
    private String environmentLabel;

    public String getRetroEnvironmentId() {
        return retroEnvironmentId;
    }

    public void setRetroEnvironmentId(String retroEnvironmentId) {
        this.retroEnvironmentId = retroEnvironmentId;
    }

    public String getEnvironmentLabel() {
        return environmentLabel;
    }

    public void setEnvironmentLabel(String environmentLabel) {
        this.environmentLabel = environmentLabel;
    }
}
