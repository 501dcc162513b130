/*
 * Read-only Gson holder for one diet plan: goal type, advice, food chart, exercise list, diet
 * guideline and indication. Each is filled from its SerializedName key and is null when that key
 * is absent.
 */
package com.jalsarix.health.meditor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The diet plan for one goal type; every text is HTML.
 */
public class ModelDietFoodsAndPlan implements Serializable {
    /**
     * goal_type is a String, so matching a chosen goal means comparing text with equals.
     */
    @Expose
    @SerializedName("goal_type")
    private String goalType;
    @Expose
    @SerializedName("advice")
    private String advice;
    @Expose
    @SerializedName("food_chart")
    private String foodChart;
    @Expose
    @SerializedName("exercise_list")
    private String exerciseList;
    @Expose
    @SerializedName("diet_guideline")
    private String dietGuideline;
    @Expose
    @SerializedName("indication")
    private String indication;

    public String getGoalType() {
        return goalType;
    }

    public String getAdvice() {
        return advice;
    }

    public String getFoodChart() {
        return foodChart;
    }

    public String getExerciseList() {
        return exerciseList;
    }

    public String getDietGuideline() {
        return dietGuideline;
    }

    public String getIndication() {
        return indication;
    }
}
