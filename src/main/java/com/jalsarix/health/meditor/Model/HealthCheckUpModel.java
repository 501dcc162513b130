/*
 * Holds one health checkup record: raw body measures, vital signs, figures such as BMI, BMR and
 * body fat with their status labels, and several identifiers. Gson fills the private String fields
 * from the snake_case JSON keys named by @SerializedName. App code can instead build a vitals-only
 * instance with the seven-argument constructor, or an empty one it fills through setters. The
 * class only stores values; it computes and validates nothing, and Serializable lets instances
 * travel by Java serialization.
 */
package com.jalsarix.health.meditor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HealthCheckUpModel implements Serializable {
    /**
     * Every measurement is a String, so numbers keep the exact text received (for example "72.5"
     * for weight). Callers must parse them themselves and handle null or non-numeric text.
     */
    @Expose
    @SerializedName("age")
    private String age;
    @Expose
    @SerializedName("height")
    private String height;
    @Expose
    @SerializedName("weight")
    private String weight;
    @Expose
    @SerializedName("sex")
    private String sex;
    /**
     * work_level is also a key in ModelDietInfo; the two classes keep separate copies, and nothing
     * links them.
     */
    @Expose
    @SerializedName("work_level")
    private String workLevel;
    @Expose
    @SerializedName("patient_id")
    private String patientId;

    /**
     * bmi through goal_calorie are stored as received. Changing height or weight through a setter
     * does not update them, so a caller that edits the inputs must refresh these fields itself.
     */
    @Expose
    @SerializedName("bmi")
    private String bmi;
    @Expose
    @SerializedName("bmr")
    private String bmr;
    @Expose
    @SerializedName("tdee")
    private String tdee;
    @Expose
    @SerializedName("goal_calorie")
    private String goalCalorie;

    @Expose
    @SerializedName("body_fat")
    private String bodyFat;
    /**
     * Each *_status field is a text label stored next to a numeric field. The pairing is by key
     * name only, and nothing here keeps the label and the number consistent.
     */
    @Expose
    @SerializedName("bmi_status")
    private String bmiStatus;
    @Expose
    @SerializedName("fat_status")
    private String fatStatus;
    @Expose
    @SerializedName("ideal_weight")
    private String idealWeight;
    @Expose
    @SerializedName("waist_to_height_ratio")
    private String waistToHeightRatio;
    @Expose
    @SerializedName("waist_to_height_status")
    private String waistToHeightStatus;
    @Expose
    @SerializedName("lean_weight")
    private String leanWeight;

    /**
     * id, checkup_id, encrypt_id and patient_id are four separate keys, each stored as its own
     * String. None is derived from another, so setting one leaves the rest unchanged.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("chronic_disease")
    private String chronicDisease;
    @Expose
    @SerializedName("any_injury")
    private String anyInjury;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    /**
     * checkup_id is the same key that DiagonesticReportsModel appends to its download address.
     */
    @Expose
    @SerializedName("checkup_id")
    private String checkupId;
    @Expose
    @SerializedName("encrypt_id")
    private String encryptId;

    /**
     * The seven vitals from bp_systolic to oxygen_level, skipping sugar_random and
     * respiratory_rate, are the ones the seven-argument constructor fills.
     */
    @Expose
    @SerializedName("bp_systolic")
    private String bpSystolic;
    @Expose
    @SerializedName("bp_diastolic")
    private String bpDiastolic;
    @Expose
    @SerializedName("sugar_aftermeal")
    private String sugarAftermeal;
    @Expose
    @SerializedName("sugar_beforemeal")
    private String sugarBeforemeal;
    @Expose
    @SerializedName("sugar_random")
    private String sugarRandom;
    @Expose
    @SerializedName("pulse_rate")
    private String pulseRate;
    @Expose
    @SerializedName("respiratory_rate")
    private String respiratoryRate;
    @Expose
    @SerializedName("body_temp")
    private String bodyTemp;
    @Expose
    @SerializedName("oxygen_level")
    private String oxygenLevel;
    /**
     * water_intake and sleep_hour are stored as text; the code fixes no unit for either.
     */
    @Expose
    @SerializedName("water_intake")
    private String waterIntake;
    @Expose
    @SerializedName("sleep_hour")
    private String sleepHour;
    /**
     * full_name is carried alongside patientId; nothing here keeps the two in step.
     */
    @Expose
    @SerializedName("full_name")
    private String fullName;

    @Expose
    @SerializedName("waist")
    private String waist;

    /**
     * Sets only the seven vital-sign fields, in the order shown, and leaves every other field
     * null. All parameters are Strings, so swapping two arguments, such as pulse rate and body
     * temperature, still compiles and silently stores each value in the wrong field.
     */
    public HealthCheckUpModel(String bpSystolic, String bpDiastolic, String sugarAftermeal, String sugarBeforemeal, String pulseRate, String bodyTemp, String oxygenLevel) {
        this.bpSystolic = bpSystolic;
        this.bpDiastolic = bpDiastolic;
        this.sugarAftermeal = sugarAftermeal;
        this.sugarBeforemeal = sugarBeforemeal;
        this.pulseRate = pulseRate;
        this.bodyTemp = bodyTemp;
        this.oxygenLevel = oxygenLevel;
    }
    /**
     * Empty constructor for Gson, which uses a no-argument constructor when one exists, and for
     * code that fills fields through setters. Declaring the other constructor removes Java's
     * implicit default, so this one must stay.
     */
    public HealthCheckUpModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSleepHour() {
        return sleepHour;
    }

    public void setSleepHour(String sleepHour) {
        this.sleepHour = sleepHour;
    }

    public String getWaterIntake() {
        return waterIntake;
    }

    public void setWaterIntake(String waterIntake) {
        this.waterIntake = waterIntake;
    }

    public String getChronicDisease() {
        return chronicDisease;
    }

    public void setChronicDisease(String chronicDisease) {
        this.chronicDisease = chronicDisease;
    }

    public String getAnyInjury() {
        return anyInjury;
    }

    public void setAnyInjury(String anyInjury) {
        this.anyInjury = anyInjury;
    }

    public String getIdealWeight() {
        return idealWeight;
    }

    public void setIdealWeight(String idealWeight) {
        this.idealWeight = idealWeight;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getBmr() {
        return bmr;
    }

    public void setBmr(String bmr) {
        this.bmr = bmr;
    }

    public String getTdee() {
        return tdee;
    }

    public void setTdee(String tdee) {
        this.tdee = tdee;
    }

    public String getGoalCalorie() {
        return goalCalorie;
    }

    public void setGoalCalorie(String goalCalorie) {
        this.goalCalorie = goalCalorie;
    }

    public String getFatStatus() {
        return fatStatus;
    }

    public void setFatStatus(String fatStatus) {
        this.fatStatus = fatStatus;
    }

    public String getLeanWeight() {
        return leanWeight;
    }

    public void setLeanWeight(String leanWeight) {
        this.leanWeight = leanWeight;
    }

    public String getCheckupId() {
        return checkupId;
    }

    public void setCheckupId(String checkupId) {
        this.checkupId = checkupId;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    /**
     * sex is free text; no set of allowed values is enforced.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getWorkLevel() {
        return workLevel;
    }

    public void setWorkLevel(String workLevel) {
        this.workLevel = workLevel;
    }

    public String getBodyFat() {
        return bodyFat;
    }

    public void setBodyFat(String bodyFat) {
        this.bodyFat = bodyFat;
    }

    public String getBpSystolic() {
        return bpSystolic;
    }

    public void setBpSystolic(String bpSystolic) {
        this.bpSystolic = bpSystolic;
    }

    public String getBpDiastolic() {
        return bpDiastolic;
    }

    public void setBpDiastolic(String bpDiastolic) {
        this.bpDiastolic = bpDiastolic;
    }

    public String getSugarAftermeal() {
        return sugarAftermeal;
    }

    public void setSugarAftermeal(String sugarAftermeal) {
        this.sugarAftermeal = sugarAftermeal;
    }

    public String getSugarBeforemeal() {
        return sugarBeforemeal;
    }

    public void setSugarBeforemeal(String sugarBeforemeal) {
        this.sugarBeforemeal = sugarBeforemeal;
    }

    public String getPulseRate() {
        return pulseRate;
    }

    public void setPulseRate(String pulseRate) {
        this.pulseRate = pulseRate;
    }

    public String getBodyTemp() {
        return bodyTemp;
    }

    public void setBodyTemp(String bodyTemp) {
        this.bodyTemp = bodyTemp;
    }

    public String getOxygenLevel() {
        return oxygenLevel;
    }

    public void setOxygenLevel(String oxygenLevel) {
        this.oxygenLevel = oxygenLevel;
    }

    public String getWaist() {
        return waist;
    }

    public void setWaist(String waist) {
        this.waist = waist;
    }

    /**
     * Returned exactly as stored; the class performs no encryption or decoding of this value.
     */
    public String getEncryptId() {
        return encryptId;
    }

    public void setEncryptId(String encryptId) {
        this.encryptId = encryptId;
    }

    public String getWaistToHeightRatio() {
        return waistToHeightRatio;
    }

    public void setWaistToHeightRatio(String waistToHeightRatio) {
        this.waistToHeightRatio = waistToHeightRatio;
    }

    public String getWaistToHeightStatus() {
        return waistToHeightStatus;
    }

    public void setWaistToHeightStatus(String waistToHeightStatus) {
        this.waistToHeightStatus = waistToHeightStatus;
    }

    /**
     * respiratory_rate, like sugar_random, is outside the seven-argument constructor, so only JSON
     * decoding or its setter fills it.
     */
    public String getRespiratoryRate() {
        return respiratoryRate;
    }

    public void setRespiratoryRate(String respiratoryRate) {
        this.respiratoryRate = respiratoryRate;
    }

    public String getBmiStatus() {
        return bmiStatus;
    }

    public void setBmiStatus(String bmiStatus) {
        this.bmiStatus = bmiStatus;
    }

    public String getSugarRandom() {
        return sugarRandom;
    }

    public void setSugarRandom(String sugarRandom) {
        this.sugarRandom = sugarRandom;
    }
}
