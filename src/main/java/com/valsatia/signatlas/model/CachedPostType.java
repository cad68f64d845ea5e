/*
 * A Realm-persisted pair of a post type id and its text. It has a no-argument constructor and
 * plain getters and setters.
 */
package com.valsatia.signatlas.model;

import io.realm.RealmObject;

public class CachedPostType extends RealmObject {
    @SuppressWarnings("unused")
    String postTypeId;
    String postType;

    public CachedPostType() { }

    public String getPostTypeId() {
        return postTypeId;
    }

    public void setPostTypeId(String postTypeId) {
        this.postTypeId = postTypeId;
    }

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

}
