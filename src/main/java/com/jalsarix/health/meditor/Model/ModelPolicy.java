package com.jalsarix.health.meditor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for a policy record. id and status are Strings, not numbers, so numeric checks need
 * parsing, and a missing key leaves null.
 */
public class ModelPolicy implements Serializable {
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * The text fields are stored exactly as received. Nothing here trims them, decodes them or
     * limits their length, and callers that dereference one must handle null.
     */
    @Expose
    @SerializedName("user_guide")
    private String userGuide;
    @Expose
    @SerializedName("privacy_policy")
    private String privacyPolicy;
    @Expose
    @SerializedName("terms")
    private String terms;
    @Expose
    @SerializedName("reference")
    private String reference;
    @Expose
    @SerializedName("question_privacy")
    private String questionPrivacy;
    @Expose
    @SerializedName("faq")
    private String faq;
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The userGuide
     */
    public String getUserGuide() {
        return userGuide;
    }

    /**
     * @param userGuide The user_guide
     */
    public void setUserGuide(String userGuide) {
        this.userGuide = userGuide;
    }

    /**
     * @return The privacyPolicy
     */
    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    /**
     * @param privacyPolicy The privacy_policy
     */
    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    /**
     * @return The terms
     */
    public String getTerms() {
        return terms;
    }

    /**
     * @param terms The terms
     */
    public void setTerms(String terms) {
        this.terms = terms;
    }

    /**
     * @return The reference
     */
    public String getReference() {
        return reference;
    }

    /**
     * @param reference The reference
     */
    public void setReference(String reference) {
        this.reference = reference;
    }

    /**
     * @return The questionPrivacy
     */
    public String getQuestionPrivacy() {
        return questionPrivacy;
    }

    /**
     * @param questionPrivacy The question_privacy
     */
    public void setQuestionPrivacy(String questionPrivacy) {
        this.questionPrivacy = questionPrivacy;
    }

    /**
     * @return The faq
     */
    public String getFaq() {
        return faq;
    }

    /**
     * @param faq The faq
     */
    public void setFaq(String faq) {
        this.faq = faq;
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
