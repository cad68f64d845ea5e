/*
 * Stores a retro rule in Realm, keyed by retroRuleId and tagged with an orgId, along with a name
 * and a ruleDriver string. All four are plain read and write fields.
 */
package com.valsatia.signatlas.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RetroRule extends RealmObject {
    /**
     * Unique per Realm, so a second rule with the same id fails on a plain insert. The key also
     * cannot change after the object is managed.
     */
    @PrimaryKey
    private String retroRuleId;
    private String orgId;
    private String ruleName;
    private String ruleDriver;

    public String getRetroRuleId() {
        return retroRuleId;
    }

    public void setRetroRuleId(String retroRuleId) {
        this.retroRuleId = retroRuleId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getRuleDriver() {
        return ruleDriver;
    }

    public void setRuleDriver(String ruleDriver) {
        this.ruleDriver = ruleDriver;
    }
}
