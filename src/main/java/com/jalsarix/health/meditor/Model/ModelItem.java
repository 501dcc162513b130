/*
 * Read-only Gson holder for one search result row: id, name, type name, area, district and image,
 * each filled from its SerializedName key.
 */
package com.jalsarix.health.meditor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One row of the health directory search list.
 */
public class ModelItem implements Serializable {
    /**
     * The id is a String, so ids must be compared with equals, not ==.
     */
    @Expose
    @SerializedName("content_id")
    private String contentId;
    @Expose
    @SerializedName("content_name")
    private String contentName;
    @Expose
    @SerializedName("type_name")
    private String typeName;
    @Expose
    @SerializedName("area_name")
    private String areaName;
    @Expose
    @SerializedName("district_name")
    private String districtName;
    /**
     * Holds the image value exactly as sent; an absent key gives null.
     */
    @Expose
    @SerializedName("content_image")
    private String contentImage;

    public String getContentId() {
        return contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getContentImage() {
        return contentImage;
    }
}
