/*
 * Read-only Gson holder for one prescription record: record id, doctor, visit date, disease, next
 * appointment, and a prescription file and report file value, each read from its SerializedName
 * key.
 */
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

    @Expose
    @SerializedName("disease_name")
    private String diseaseName;

    /**
     * Stored as text, like visiting_date; this class does no date parsing or comparison.
     */
    @Expose
    @SerializedName("next_appointment")
    private String nextAppointment;

    /**
     * Both file values are kept as sent. An absent key leaves the field null, so callers check for
     * null before using it as a path or link.
     */
    @Expose
    @SerializedName("prescription_file")
    private String prescriptionFile;

    @Expose
    @SerializedName("report_file")
    private String reportFile;

    public String getRecordId() {
        return recordId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getVisitingDate() {
        return visitingDate;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public String getNextAppointment() {
        return nextAppointment;
    }

    public String getPrescriptionFile() {
        return prescriptionFile;
    }

    public String getReportFile() {
        return reportFile;
    }
}
