/*
 * Carries one diagnostic report record decoded by Gson from JSON, with each snake_case key mapped
 * onto a private String field. Besides the plain accessors, it builds a download address from the
 * checkup id. Unlike most records in this package it does not implement Serializable, so it cannot
 * go through Java serialization as it stands.
 */
package com.jalsarix.health.meditor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DiagonesticReportsModel {
    /**
     * All values, dates and identifiers included, are kept as text exactly as received. Nothing
     * here parses or checks them, and a missing key leaves its field null.
     */
    @Expose
    @SerializedName("report_id")
    private String reportId;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("visiting_date")
    private String visitingDate;
    @Expose
    @SerializedName("next_appointment")
    private String nextAppointment;
    /**
     * prescription_file and report_file hold whatever string is received; the download address
     * below is built from checkupId, not from either of these.
     */
    @Expose
    @SerializedName("prescription_file")
    private String prescriptionFile;
    @Expose
    @SerializedName("report_file")
    private String reportFile;
    /**
     * checkupId is the only field getDownloadUrl reads.
     */
    @Expose
    @SerializedName("checkup_id")
    private String checkupId;
    @Expose
    @SerializedName("patient_name")
    private String patientName;
    @Expose
    @SerializedName("diagnostic_name")
    private String diagnosticName;
    @Expose
    @SerializedName("patient_id")
    private String patientId;
    /**
     * reportType and prescriptionType are free text; no set of allowed values is enforced here.
     */
    @Expose
    @SerializedName("report_type")
    private String reportType;
    @Expose
    @SerializedName("disease_name")
    private String diseaseName;
    @Expose
    @SerializedName("prescription_type")
    private String prescriptionType;


    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getPrescriptionType() {
        return prescriptionType;
    }

    public void setPrescriptionType(String prescriptionType) {
        this.prescriptionType = prescriptionType;
    }

    public String getCheckupId() {
        return checkupId;
    }

    public void setCheckupId(String checkupId) {
        this.checkupId = checkupId;
    }

    public String getDiagnosticName() {
        return diagnosticName;
    }

    public void setDiagnosticName(String diagnosticName) {
        this.diagnosticName = diagnosticName;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public String getVisitingDate() {
        return visitingDate;
    }

    public void setVisitingDate(String visitingDate) {
        this.visitingDate = visitingDate;
    }

    public String getNextAppointment() {
        return nextAppointment;
    }

    public void setNextAppointment(String nextAppointment) {
        this.nextAppointment = nextAppointment;
    }

    public String getPrescriptionFile() {
        return prescriptionFile;
    }

    public void setPrescriptionFile(String prescriptionFile) {
        this.prescriptionFile = prescriptionFile;
    }

    public String getReportFile() {
        return reportFile;
    }

    public void setReportFile(String reportFile) {
        this.reportFile = reportFile;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }
    /**
     * Appends checkupId to a fixed base address by string concatenation, so the address is rebuilt
     * on each call and follows any later setCheckupId. For checkup id 42 it ends in the segment
     * 42. When checkupId is null, the address ends in the text null rather than the call failing.
     */
    public String getDownloadUrl(){
        return "https://reports.example/meditor_app/health-report-pdf/"+checkupId;

    }
}
