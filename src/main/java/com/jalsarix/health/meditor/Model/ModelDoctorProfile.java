/*
 * Read-only Gson holder for whoever answered, with doctor and dietitian keys in one type. When a
 * reply carries only one of doctor_name or dietitian_name, the other getter returns null, so
 * callers use whichever is set.
 */
package com.jalsarix.health.meditor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The profile of the doctor or dietitian who answered a question.
 */
public class ModelDoctorProfile implements Serializable {
    @Expose
    @SerializedName("doctor_name")
    private String doctorName;
    @Expose
    @SerializedName("dietitian_name")
    private String dietitianName;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("speciality_name")
    private String specialityName;
    @Expose
    @SerializedName("qualification")
    private String qualification;
    /**
     * Kept as free text from the reply; this class enforces no fixed set of values.
     */
    @Expose
    @SerializedName("gender")
    private String gender;
    /**
     * Read from bmdc_no as a String, so any leading zeros survive.
     */
    @Expose
    @SerializedName("bmdc_no")
    private String bmdcNo;
    @Expose
    @SerializedName("image")
    private String image;

    public String getDoctorName() {
        return doctorName;
    }

    public String getDietitianName() {
        return dietitianName;
    }

    public String getTitle() {
        return title;
    }

    public String getSpecialityName() {
        return specialityName;
    }

    public String getQualification() {
        return qualification;
    }

    public String getGender() {
        return gender;
    }

    public String getBmdcNo() {
        return bmdcNo;
    }

    public String getImage() {
        return image;
    }
}
