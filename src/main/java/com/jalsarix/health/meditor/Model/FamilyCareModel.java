/*
 * Read-only Gson holder for one article: type code, title, picture and details, each null when its
 * key is absent.
 */
package com.jalsarix.health.meditor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One family care article; type is "1" child, "2" teenage, "3" maternal, "4" recipes.
 */
public class FamilyCareModel implements Serializable {
    /**
     * The type code is a String, so it must be compared as text, for example
     * "2".equals(getType()), not as a number.
     */
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("picture")
    private String picture;
    @Expose
    @SerializedName("details")
    private String details;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public String getDetails() {
        return details;
    }
}
