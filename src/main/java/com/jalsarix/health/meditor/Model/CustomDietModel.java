/*
 * Holds one custom diet request and its reply as Gson fills them from the keys named in
 * SerializedName. There are no setters, so the fields change only through deserialization, and a
 * missing key leaves its field null.
 */
package com.jalsarix.health.meditor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One custom diet request of the patient.
 */
public class CustomDietModel implements Serializable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("custom_note")
    private String customNote;
    @Expose
    @SerializedName("custom_plan_type")
    private String customPlanType;
    /**
     * Kept as the raw string from the reply; no date parsing happens in this class.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("answer_body")
    private String answerBody;

    public String getId() {
        return id;
    }

    public String getCustomNote() {
        return customNote;
    }

    public String getCustomPlanType() {
        return customPlanType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getAnswerBody() {
        return answerBody;
    }
}
