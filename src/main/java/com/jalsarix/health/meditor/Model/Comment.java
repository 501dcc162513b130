/*
 * Holds one comment record exchanged as JSON. Gson maps each snake_case key named in
 * @SerializedName onto a private String field, and the getters and setters read and replace those
 * fields unchanged. Implementing Serializable lets a whole record be passed by Java serialization.
 */
package com.jalsarix.health.meditor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Comment implements Serializable {
    /**
     * Every field, identifiers and the time included, is a String, so values arrive as text and
     * are returned unparsed. A key missing from the JSON leaves its field null.
     */
    @Expose
    @SerializedName("comment_body")
    private String commentBody;
    @Expose
    @SerializedName("comment_time")
    private String commentTime;
    @Expose
    @SerializedName("question_id")
    private String questionId;
    @Expose
    @SerializedName("comment_id")
    private String commentId;
    @Expose
    @SerializedName("comment_given")
    private String commentGiven;
    public String getCommentId() {
        return commentId;
    }
    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }
    public String getQuestionId() {
        return questionId;
    }
    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
    public String getCommentBody() {
        return commentBody;
    }
    public void setCommentBody(String commentBody) {
        this.commentBody = commentBody;
    }
    public String getCommentGiven() {
        return commentGiven;
    }
    public void setCommentGiven(String commentGiven) {
        this.commentGiven = commentGiven;
    }
    public String getCommentTime() {
        return commentTime;
    }
    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }
}
