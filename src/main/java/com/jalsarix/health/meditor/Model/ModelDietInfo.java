/*
 * Holds one diet-plan input record: the chosen goal, work and exercise levels, gain targets,
 * calorie and macronutrient goals, and height and weight, keyed by an input id and a patient id.
 * Gson maps the snake_case JSON keys onto private String fields, and the accessors read and
 * replace them unchanged; the class computes nothing. Serializable lets it be passed by Java
 * serialization.
 */
package com.jalsarix.health.meditor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelDietInfo implements Serializable {

/**
 * diet_goal, work_level and exercise_level are free text; no allowed values are checked here.
 */
@Expose
@SerializedName("diet_goal")
private String dietGoal;
@Expose
@SerializedName("work_level")
private String workLevel;
@Expose
@SerializedName("exercise_level")
private String exerciseLevel;
/**
 * Nothing here links weekly_gain, total_gain and goal_duration, so changing one leaves the others
 * as they were.
 */
@Expose
@SerializedName("weekly_gain")
private String weeklyGain;
@Expose
@SerializedName("total_gain")
private String totalGain;
/**
 * goal_calorie and food_calorie are separate keys, and neither is computed from the macronutrient
 * goals below. goal_calorie also appears, independently, in HealthCheckUpModel.
 */
@Expose
@SerializedName("goal_calorie")
private String goalCalorie;
@Expose
@SerializedName("food_calorie")
private String foodCalorie;
@Expose
@SerializedName("goal_carbs")
private String goalCarbs;
@Expose
@SerializedName("goal_protein")
private String goalProtein;
@Expose
@SerializedName("goal_fat")
private String goalFat;
@Expose
@SerializedName("goal_exercise")
private String goalExercise;
@Expose
@SerializedName("goal_duration")
private String goalDuration;
/**
 * height and weight are copies held by this record, separate from those in HealthCheckUpModel;
 * updating one does not change the other.
 */
@Expose
@SerializedName("height")
private String height;
@Expose
@SerializedName("weight")
private String weight;
/**
 * input_id and patient_id are both kept as text, so ids must be compared with equals, not ==.
 */
@Expose
@SerializedName("input_id")
private String inputId;
@Expose
@SerializedName("patient_id")
private String patientId;

public String getInputId() {
return inputId;
}

public void setInputId(String inputId) {
this.inputId = inputId;
}

public String getPatientId() {
return patientId;
}

public void setPatientId(String patientId) {
this.patientId = patientId;
}

public String getDietGoal() {
return dietGoal;
}

public void setDietGoal(String dietGoal) {
this.dietGoal = dietGoal;
}

public String getWorkLevel() {
return workLevel;
}

public void setWorkLevel(String workLevel) {
this.workLevel = workLevel;
}

public String getExerciseLevel() {
return exerciseLevel;
}

public void setExerciseLevel(String exerciseLevel) {
this.exerciseLevel = exerciseLevel;
}

public String getWeeklyGain() {
return weeklyGain;
}

public void setWeeklyGain(String weeklyGain) {
this.weeklyGain = weeklyGain;
}

public String getTotalGain() {
return totalGain;
}

public void setTotalGain(String totalGain) {
this.totalGain = totalGain;
}

public String getGoalCalorie() {
return goalCalorie;
}

public void setGoalCalorie(String goalCalorie) {
this.goalCalorie = goalCalorie;
}

public String getFoodCalorie() {
return foodCalorie;
}

public void setFoodCalorie(String foodCalorie) {
this.foodCalorie = foodCalorie;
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

public String getGoalExercise() {
return goalExercise;
}

public void setGoalExercise(String goalExercise) {
this.goalExercise = goalExercise;
}

public String getGoalDuration() {
return goalDuration;
}

public void setGoalDuration(String goalDuration) {
this.goalDuration = goalDuration;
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

}
