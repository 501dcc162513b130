/*
 * Holds one checkup point as Gson reads it, with each SerializedName key filling the matching
 * field; a key absent from the reply leaves its field null. It has getters only, so values are set
 * by deserialization and not by app code.
 */
package com.jalsarix.health.meditor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One checkup point; latitude and longitude are numeric strings.
 */
public class CheckupPoint implements Serializable {
    @Expose
    @SerializedName("checkup_point_name")
    private String checkupPointName;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("contact_number")
    private String contactNumber;
    /**
     * Kept as text, so a caller that needs a number must parse it; for example
     * Double.parseDouble("23.81") gives 23.81, and it throws on null or non-numeric text.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;

    public String getCheckupPointName() {
        return checkupPointName;
    }

    public String getImage() {
        return image;
    }

    public String getAddress() {
        return address;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
