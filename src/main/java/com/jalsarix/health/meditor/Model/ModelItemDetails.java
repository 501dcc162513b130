package com.jalsarix.health.meditor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one content item. Every value, including coordinates, rating and comment count,
 * arrives as a String, so the caller must parse it. Any key missing from the JSON leaves its field
 * null. Serializable lets the whole object go through Java serialization.
 */
public class ModelItemDetails implements Serializable {
    @Expose
    @SerializedName("content_id")
    private String contentId;
    @Expose
    @SerializedName("content_name")
    private String contentName;
    @Expose
    @SerializedName("content_address")
    private String contentAddress;
    @Expose
    @SerializedName("content_phone1")
    private String contentPhone1;
    @Expose
    @SerializedName("content_phone2")
    private String contentPhone2;
    @Expose
    @SerializedName("content_email")
    private String contentEmail;
    @Expose
    @SerializedName("content_website")
    private String contentWebsite;
    /**
     * contact_details and content_details below are separate keys that differ by one word, so they
     * are easy to swap.
     */
    @Expose
    @SerializedName("contact_details")
    private String contactDetails;
    /**
     * Latitude and longitude are kept as text. Parsing them to double throws on null, empty or
     * non-numeric input.
     */
    @Expose
    @SerializedName("content_lat")
    private String contentLat;
    @Expose
    @SerializedName("content_lng")
    private String contentLng;
    @Expose
    @SerializedName("content_details")
    private String contentDetails;
    /**
     * Rating and comment count are also text, so numeric comparison or sorting needs explicit
     * parsing first.
     */
    @Expose
    @SerializedName("rating_point")
    private String ratingPoint;
    @Expose
    @SerializedName("rating_user")
    private String ratingUser;
    @Expose
    @SerializedName("comment_count")
    private String commentCount;
    /**
     * content_image holds whatever string the server sends. Nothing here resolves or checks it.
     */
    @Expose
    @SerializedName("content_image")
    private String contentImage;
    @Expose
    @SerializedName("type_name")
    private String typeName;

    /**
     * @return The contentId
     */
    public String getContentId() {
        return contentId;
    }

    /**
     * @param contentId The content_id
     */
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * @return The contentName
     */
    public String getContentName() {
        return contentName;
    }

    /**
     * @param contentName The content_name
     */
    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    /**
     * @return The contentAddress
     */
    public String getContentAddress() {
        return contentAddress;
    }

    /**
     * @param contentAddress The content_address
     */
    public void setContentAddress(String contentAddress) {
        this.contentAddress = contentAddress;
    }

    /**
     * @return The contentPhone1
     */
    public String getContentPhone1() {
        return contentPhone1;
    }

    /**
     * @param contentPhone1 The content_phone1
     */
    public void setContentPhone1(String contentPhone1) {
        this.contentPhone1 = contentPhone1;
    }

    /**
     * @return The contentPhone2
     */
    public String getContentPhone2() {
        return contentPhone2;
    }

    /**
     * @param contentPhone2 The content_phone2
     */
    public void setContentPhone2(String contentPhone2) {
        this.contentPhone2 = contentPhone2;
    }

    /**
     * @return The contentEmail
     */
    public String getContentEmail() {
        return contentEmail;
    }

    /**
     * @param contentEmail The content_email
     */
    public void setContentEmail(String contentEmail) {
        this.contentEmail = contentEmail;
    }

    /**
     * @return The contentWebsite
     */
    public String getContentWebsite() {
        return contentWebsite;
    }

    /**
     * @param contentWebsite The content_website
     */
    public void setContentWebsite(String contentWebsite) {
        this.contentWebsite = contentWebsite;
    }

    /**
     * @return The contactDetails
     */
    public String getContactDetails() {
        return contactDetails;
    }

    /**
     * @param contactDetails The contact_details
     */
    public void setContactDetails(String contactDetails) {
        this.contactDetails = contactDetails;
    }

    /**
     * @return The contentLat
     */
    public String getContentLat() {
        return contentLat;
    }

    /**
     * @param contentLat The content_lat
     */
    public void setContentLat(String contentLat) {
        this.contentLat = contentLat;
    }

    /**
     * @return The contentLng
     */
    public String getContentLng() {
        return contentLng;
    }

    /**
     * @param contentLng The content_lng
     */
    public void setContentLng(String contentLng) {
        this.contentLng = contentLng;
    }

    /**
     * @return The contentDetails
     */
    public String getContentDetails() {
        return contentDetails;
    }

    /**
     * @param contentDetails The content_details
     */
    public void setContentDetails(String contentDetails) {
        this.contentDetails = contentDetails;
    }

    /**
     * @return The ratingPoint
     */
    public String getRatingPoint() {
        return ratingPoint;
    }

    /**
     * @param ratingPoint The rating_point
     */
    public void setRatingPoint(String ratingPoint) {
        this.ratingPoint = ratingPoint;
    }

    /**
     * @return The ratingUser
     */
    public String getRatingUser() {
        return ratingUser;
    }

    /**
     * @param ratingUser The rating_user
     */
    public void setRatingUser(String ratingUser) {
        this.ratingUser = ratingUser;
    }

    /**
     * @return The commentCount
     */
    public String getCommentCount() {
        return commentCount;
    }

    /**
     * @param commentCount The comment_count
     */
    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * @return The contentImage
     */
    public String getContentImage() {
        return contentImage;
    }

    /**
     * @param contentImage The content_image
     */
    public void setContentImage(String contentImage) {
        this.contentImage = contentImage;
    }

    /**
     * @return The typeName
     */
    public String getTypeName() {
        return typeName;
    }

    /**
     * @param typeName The type_name
     */
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
