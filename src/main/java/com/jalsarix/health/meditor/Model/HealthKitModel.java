/*
 * Gson holder for one health kit, filled from its JSON keys. details is the only field with a
 * setter, so code can replace that text after reading while every other field keeps its
 * deserialized value.
 */
package com.jalsarix.health.meditor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One health kit; details is HTML.
 */
public class HealthKitModel implements Serializable {
    @Expose
    @SerializedName("kit_id")
    private String kitId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("contact_number")
    private String contactNumber;
    @Expose
    @SerializedName("details")
    private String details;

    public String getKitId() {
        return kitId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getDetails() {
        return details;
    }

    /**
     * Overwrites the deserialized text. Because the object is Serializable, the new value goes
     * with it when the object is passed on.
     */
    public void setDetails(String details) {
        this.details = details;
    }
}
