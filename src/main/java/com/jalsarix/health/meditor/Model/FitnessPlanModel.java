/*
 * Read-only holder that Gson fills from the keys exercise_list, advice and indication; any key the
 * reply leaves out makes its getter return null. Being Serializable, it can travel whole in an
 * Intent or Bundle.
 */
package com.jalsarix.health.meditor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The fitness plan for one goal type; the texts are HTML.
 */
public class FitnessPlanModel implements Serializable {
    @Expose
    @SerializedName("exercise_list")
    private String exerciseList;
    @Expose
    @SerializedName("advice")
    private String advice;
    @Expose
    @SerializedName("indication")
    private String indication;

    public String getExerciseList() {
        return exerciseList;
    }

    public String getAdvice() {
        return advice;
    }

    public String getIndication() {
        return indication;
    }
}
