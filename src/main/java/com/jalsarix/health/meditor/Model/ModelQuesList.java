/*
 * Gson holder for one question thread: the question text and image, its answer and like value, who
 * answered and their speciality, and a list of comments. The answerer comes as a doctor pair or a
 * dietitian pair, and the topic as typeId or dietTypeId, so callers read whichever ones the reply
 * filled. Only the comment list has a setter, which lets code attach or replace comments after
 * deserialization.
 */
package com.jalsarix.health.meditor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One medical or diet question with its answer. type_id is set only on medical questions and
 * diet_type_id only on diet questions; the comments come with the question details.
 */
public class ModelQuesList implements Serializable {
    @Expose
    @SerializedName("question_id")
    private String questionId;
    @Expose
    @SerializedName("type_id")
    private String typeId;
    @Expose
    @SerializedName("diet_type_id")
    private String dietTypeId;
    @Expose
    @SerializedName("type_name")
    private String typeName;
    @Expose
    @SerializedName("question_body")
    private String questionBody;
    @Expose
    @SerializedName("question_image")
    private String questionImage;
    @Expose
    @SerializedName("family")
    private String family;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("answer_body")
    private String answerBody;
    /**
     * Held as a String, not a boolean, so any check on it must compare text.
     */
    @Expose
    @SerializedName("answer_liked")
    private String answerLiked;
    @Expose
    @SerializedName("doctor_id")
    private String doctorId;
    @Expose
    @SerializedName("doctor_name")
    private String doctorName;
    @Expose
    @SerializedName("speciality_name")
    private String specialityName;
    @Expose
    @SerializedName("dietitian_id")
    private String dietitianId;
    @Expose
    @SerializedName("dietitian_name")
    private String dietitianName;
    /**
     * Starts null and stays null when the reply has no comment key, so callers must check before
     * iterating. Gson builds each element from one object in the JSON array.
     */
    @Expose
    @SerializedName("comment")
    private List<Comment> comment = null;

    public String getQuestionId() {
        return questionId;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getDietTypeId() {
        return dietTypeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getQuestionBody() {
        return questionBody;
    }

    public String getQuestionImage() {
        return questionImage;
    }

    public String getFamily() {
        return family;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getAnswerBody() {
        return answerBody;
    }

    public String getAnswerLiked() {
        return answerLiked;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getSpecialityName() {
        return specialityName;
    }

    public String getDietitianId() {
        return dietitianId;
    }

    public String getDietitianName() {
        return dietitianName;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this question's comments.
     */
    public List<Comment> getComment() {
        return comment;
    }

    /**
     * Stores the reference passed in without copying it, so later changes to that list show
     * through getComment.
     */
    public void setComment(List<Comment> comment) {
        this.comment = comment;
    }
}
