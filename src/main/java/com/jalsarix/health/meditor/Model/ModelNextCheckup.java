/*
 * Holds one checkup record as read from or written to JSON. @SerializedName binds each field to
 * the snake_case key written beside it, and every value, dates included, stays a String with no
 * parsing or validation here. Objects come either from Gson, which fills the fields by reflection,
 * or from the six-argument constructor, after which the other fields stay null until a setter
 * assigns them. The class is Serializable, so every field it adds must also be a serializable
 * type.
 */
package com.jalsarix.health.meditor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelNextCheckup implements Serializable {
    @Expose
    @SerializedName("record_id")
    private String recordId;
    @Expose
    @SerializedName("patient_id")
    private String patientId;
    @Expose
    @SerializedName("prescription_type")
    private String prescriptionType;
    @Expose
    @SerializedName("doctor_id")
    private String doctorId;
    @Expose
    @SerializedName("doctor_name")
    private String doctorName;
    @Expose
    @SerializedName("disease_name")
    private String diseaseName;
    /**
     * visitingDate and nextAppointment are kept as raw strings in whatever format the JSON or
     * caller supplies, so any comparison or sorting must parse them first.
     */
    @Expose
    @SerializedName("visiting_date")
    private String visitingDate;
    @Expose
    @SerializedName("next_appointment")
    private String nextAppointment;
    /**
     * prescriptionFile and reportFile are never set by the constructor, so a record built in code
     * carries null here, and callers that show or open them must check for null.
     */
    @Expose
    @SerializedName("prescription_file")
    private String prescriptionFile;
    @Expose
    @SerializedName("report_file")
    private String reportFile;
    @Expose
    @SerializedName("checkup_reminder")
    private String checkupReminder;
    /**
     * status is a free-form string and nothing in this class limits its values.
     */
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Sets only recordId, doctorName, diseaseName, visitingDate, nextAppointment and status, so
     * patientId, prescriptionType, doctorId, prescriptionFile, reportFile and checkupReminder
     * start as null. The class has no no-argument constructor, so Gson does not run this one when
     * parsing.
     */
    public ModelNextCheckup(String recordId, String doctorName, String diseaseName, String visitingDate, String nextAppointment, String status) {
        this.recordId = recordId;
        this.doctorName = doctorName;
        this.diseaseName = diseaseName;
        this.visitingDate = visitingDate;
        this.nextAppointment = nextAppointment;
        this.status = status;
    }

    /**
     * @return The recordId
     */
    public String getRecordId() {
        // Getters return the stored field as is, so any of them may return null when the JSON
        // lacked the key or the constructor skipped the field.
        return recordId;
    }

    /**
     * @param recordId The record_id
     */
    public void setRecordId(String recordId) {
        // Setters overwrite the field directly with no checks, so passing null clears it.
        this.recordId = recordId;
    }

    /**
     * @return The patientId
     */
    public String getPatientId() {
        return patientId;
    }

    /**
     * @param patientId The patient_id
     */
    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    /**
     * @return The prescriptionType
     */
    public String getPrescriptionType() {
        return prescriptionType;
    }

    /**
     * @param prescriptionType The prescription_type
     */
    public void setPrescriptionType(String prescriptionType) {
        this.prescriptionType = prescriptionType;
    }

    /**
     * @return The doctorId
     */
    public String getDoctorId() {
        return doctorId;
    }

    /**
     * @param doctorId The doctor_id
     */
    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    /**
     * @return The doctorName
     */
    public String getDoctorName() {
        return doctorName;
    }

    /**
     * @param doctorName The doctor_name
     */
    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    /**
     * @return The diseaseName
     */
    public String getDiseaseName() {
        return diseaseName;
    }

    /**
     * @param diseaseName The disease_name
     */
    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    /**
     * @return The visitingDate
     */
    public String getVisitingDate() {
        return visitingDate;
    }

    /**
     * @param visitingDate The visiting_date
     */
    public void setVisitingDate(String visitingDate) {
        this.visitingDate = visitingDate;
    }

    /**
     * @return The nextAppointment
     */
    public String getNextAppointment() {
        return nextAppointment;
    }

    /**
     * @param nextAppointment The next_appointment
     */
    public void setNextAppointment(String nextAppointment) {
        this.nextAppointment = nextAppointment;
    }

    /**
     * @return The prescriptionFile
     */
    public String getPrescriptionFile() {
        return prescriptionFile;
    }

    /**
     * @param prescriptionFile The prescription_file
     */
    public void setPrescriptionFile(String prescriptionFile) {
        this.prescriptionFile = prescriptionFile;
    }

    /**
     * @return The reportFile
     */
    public String getReportFile() {
        return reportFile;
    }

    /**
     * @param reportFile The report_file
     */
    public void setReportFile(String reportFile) {
        this.reportFile = reportFile;
    }

    /**
     * @return The checkupReminder
     */
    public String getCheckupReminder() {
        return checkupReminder;
    }

    /**
     * @param checkupReminder The checkup_reminder
     */
    public void setCheckupReminder(String checkupReminder) {
        this.checkupReminder = checkupReminder;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
