package com.jalsarix.health.meditor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One prescription record in the patient's prescription list.
 */
public class ModelPrescriptionList implements Serializable {
    @Expose
    @SerializedName("record_id")
    private String recordId;
    @Expose
    @SerializedName("doctor_name")
    private String doctorName;
    @Expose
    @SerializedName("visiting_date")
    private String visitingDate;

    public String getRecordId() {
        return recordId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getVisitingDate() {
        return visitingDate;
    }
}
