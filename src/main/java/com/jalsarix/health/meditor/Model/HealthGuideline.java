/*
 * Read-only Gson holder for one guideline: title, type name, picture and details, each taken from
 * the JSON key in its SerializedName and null when that key is absent.
 */
package com.jalsarix.health.meditor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One health guideline; details is HTML.
 */
public class HealthGuideline implements Serializable {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type_name")
    private String typeName;
    /**
     * Kept exactly as the string the server sends; no URL is built here.
     */
    @Expose
    @SerializedName("picture")
    private String picture;
    @Expose
    @SerializedName("details")
    private String details;

    public String getTitle() {
        return title;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getPicture() {
        return picture;
    }

    public String getDetails() {
        return details;
    }
}
