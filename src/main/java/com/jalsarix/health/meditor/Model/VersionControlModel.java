/*
 * Holds the update_type, app_version and new_features values read from JSON, with @SerializedName
 * mapping each field to its key.
 */
package com.jalsarix.health.meditor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VersionControlModel implements Serializable {
    /**
     * updateType and appVersion are boxed Integers, so they are null when the key is missing.
     * Unboxing them to int, as in a comparison, would then throw NullPointerException.
     */
    @Expose
    @SerializedName("update_type")
    private Integer updateType;
    @Expose
    @SerializedName("app_version")
    private Integer appVersion;
    @Expose
    @SerializedName("new_features")
    private String newFeatures;

    /**
     * @return The updateType
     */
    public Integer getUpdateType() {
        return updateType;
    }

    /**
     * @param updateType The update_type
     */
    public void setUpdateType(Integer updateType) {
        this.updateType = updateType;
    }

    /**
     * @return The appVersion
     */
    public Integer getAppVersion() {
        // Returns the value unchanged, with no default for null like the one ModelResponsePOST
        // applies to its success code.
        return appVersion;
    }

    /**
     * @param appVersion The app_version
     */
    public void setAppVersion(Integer appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * @return The newFeatures
     */
    public String getNewFeatures() {
        return newFeatures;
    }

    /**
     * @param newFeatures The new_features
     */
    public void setNewFeatures(String newFeatures) {
        this.newFeatures = newFeatures;
    }
}
