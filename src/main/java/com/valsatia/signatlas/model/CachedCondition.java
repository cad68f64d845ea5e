/*
 * A Realm-persisted pair of a condition id and its text, which sorts by the id read as an integer.
 */
package com.valsatia.signatlas.model;

import io.realm.RealmObject;

public class CachedCondition extends RealmObject implements Comparable<CachedCondition>{
    @SuppressWarnings("unused")
    String conditionId;
    String condition;

    public CachedCondition() {
    }

    public String getConditionId() {
        return conditionId;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }



    @Override
    public int compareTo(CachedCondition another) {
        // Both ids are parsed as ints and subtracted, so "3" against "10" gives -7. A null or
        // non-numeric id on either side is caught, and the two then compare as equal (0).
        try {
            int c1 = Integer.parseInt(conditionId);
            int c2 = Integer.parseInt(another.getConditionId());
            return c1 - c2;
        } catch (Exception e) { }
        return 0;
    }
}
