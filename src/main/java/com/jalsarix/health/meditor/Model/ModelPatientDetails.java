/*
 * Holds one patient as Gson reads it: identity and contact details, body measurements, and diet
 * figures such as bmi, bmr, tdee, ideal weight and daily goals, all as Strings from their
 * SerializedName keys. It can be created empty or with just height and weight. Only height, weight
 * and the four goal values have setters, so those are the fields code may change after reading,
 * while the rest keep their deserialized values. Being Serializable, the whole profile can be
 * passed between screens.
 */
package com.jalsarix.health.meditor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A patient's profile with the diet figures the server computes for it.
 */
public class ModelPatientDetails implements Serializable {
    @Expose
    @SerializedName("patient_id")
    private String patientId;
    @Expose
    @SerializedName("patient_name")
    private String patientName;
    @Expose
    @SerializedName("patient_phone")
    private String patientPhone;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("sex")
    private String sex;
    @Expose
    @SerializedName("birth_date")
    private String birthDate;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("profession")
    private String profession;
    @Expose
    @SerializedName("blood_group")
    private String bloodGroup;
    @Expose
    @SerializedName("picture")
    private String picture;
    /**
     * Height and weight are Strings, so any arithmetic needs parsing first; for example
     * Double.parseDouble("70.5") gives 70.5, and it throws on null or non-numeric text.
     */
    @Expose
    @SerializedName("height")
    private String height;
    @Expose
    @SerializedName("weight")
    private String weight;
    @Expose
    @SerializedName("waist")
    private String waist;
    @Expose
    @SerializedName("work_level")
    private String workLevel;
    @Expose
    @SerializedName("body_fat")
    private String bodyFat;
    @Expose
    @SerializedName("body_type")
    private String bodyType;
    @Expose
    @SerializedName("diet_goal")
    private String dietGoal;
    @Expose
    @SerializedName("diet_type")
    private String dietType;
    /**
     * bmi through goalFat are stored exactly as the reply gives them. Nothing in this class
     * derives one value from another, so changing weight does not update bmi, bmr or tdee.
     */
    @Expose
    @SerializedName("bmi")
    private String bmi;
    @Expose
    @SerializedName("bmi_status")
    private String bmiStatus;
    @Expose
    @SerializedName("bmr")
    private String bmr;
    @Expose
    @SerializedName("tdee")
    private String tdee;
    @Expose
    @SerializedName("ideal_weight")
    private String idealWeight;
    /**
     * The four goal values have setters, so code can replace them after reading; each stores the
     * exact String it is passed.
     */
    @Expose
    @SerializedName("goal_calorie")
    private String goalCalorie;
    @Expose
    @SerializedName("goal_carbs")
    private String goalCarbs;
    @Expose
    @SerializedName("goal_protein")
    private String goalProtein;
    @Expose
    @SerializedName("goal_fat")
    private String goalFat;

    /**
     * Gson uses this no-argument constructor when it exists; every field starts null.
     */
    public ModelPatientDetails() {
    }

    /**
     * Sets only height and weight, and every other getter returns null until a setter or
     * deserialization fills it. For example, new ModelPatientDetails("170", "65") gives
     * getHeight() "170" and getBmi() null.
     */
    public ModelPatientDetails(String height, String weight) {
        this.height = height;
        this.weight = weight;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public String getEmail() {
        return email;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getAddress() {
        return address;
    }

    public String getProfession() {
        return profession;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public String getPicture() {
        return picture;
    }

    public String getHeight() {
        return height;
    }

    /**
     * Replaces only the height text; stored figures such as bmi and idealWeight stay as they were.
     */
    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Same as setHeight: changing weight does not recompute any goal or index value.
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWaist() {
        return waist;
    }

    public String getWorkLevel() {
        return workLevel;
    }

    public String getBodyFat() {
        return bodyFat;
    }

    public String getBodyType() {
        return bodyType;
    }

    public String getDietGoal() {
        return dietGoal;
    }

    public String getDietType() {
        return dietType;
    }

    public String getBmi() {
        return bmi;
    }

    public String getBmiStatus() {
        return bmiStatus;
    }

    public String getBmr() {
        return bmr;
    }

    public String getTdee() {
        return tdee;
    }

    public String getIdealWeight() {
        return idealWeight;
    }

    public String getGoalCalorie() {
        return goalCalorie;
    }

    public void setGoalCalorie(String goalCalorie) {
        this.goalCalorie = goalCalorie;
    }

    public String getGoalCarbs() {
        return goalCarbs;
    }

    public void setGoalCarbs(String goalCarbs) {
        this.goalCarbs = goalCarbs;
    }

    public String getGoalProtein() {
        return goalProtein;
    }

    public void setGoalProtein(String goalProtein) {
        this.goalProtein = goalProtein;
    }

    public String getGoalFat() {
        return goalFat;
    }

    public void setGoalFat(String goalFat) {
        this.goalFat = goalFat;
    }
}
