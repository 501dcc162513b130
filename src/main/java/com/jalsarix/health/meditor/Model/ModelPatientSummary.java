package com.jalsarix.health.meditor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model whose six fields are all Strings. Any field missing from the JSON is null, so callers
 * must check before parsing or comparing it.
 */
public class ModelPatientSummary implements Serializable {
    @Expose
    @SerializedName("diet_goal")
    private String dietGoal;
    @Expose
    @SerializedName("prescription")
    private String prescription;
    @Expose
    @SerializedName("question")
    private String question;
    @Expose
    @SerializedName("live_chat")
    private String liveChat;
    @Expose
    @SerializedName("custom_diet")
    private String customDiet;
    @Expose
    @SerializedName("custom_monitoring")
    private String customMonitoring;

    /**
     * @return The dietGoal
     */
    public String getDietGoal() {
        return dietGoal;
    }

    /**
     * @param dietGoal The diet_goal
     */
    public void setDietGoal(String dietGoal) {
        this.dietGoal = dietGoal;
    }

    /**
     * @return The prescription
     */
    public String getPrescription() {
        return prescription;
    }

    /**
     * @param prescription The prescription
     */
    public void setPrescription(String prescription) {
        this.prescription = prescription;
    }

    /**
     * @return The question
     */
    public String getQuestion() {
        return question;
    }

    /**
     * @param question The question
     */
    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * @return The liveChat
     */
    public String getLiveChat() {
        return liveChat;
    }

    /**
     * @param liveChat The live_chat
     */
    public void setLiveChat(String liveChat) {
        this.liveChat = liveChat;
    }

    /**
     * @return The customDiet
     */
    public String getCustomDiet() {
        return customDiet;
    }

    /**
     * @param customDiet The custom_diet
     */
    public void setCustomDiet(String customDiet) {
        this.customDiet = customDiet;
    }

    /**
     * @return The customMonitoring
     */
    public String getCustomMonitoring() {
        return customMonitoring;
    }

    /**
     * @param customMonitoring The custom_monitoring
     */
    public void setCustomMonitoring(String customMonitoring) {
        this.customMonitoring = customMonitoring;
    }

}
