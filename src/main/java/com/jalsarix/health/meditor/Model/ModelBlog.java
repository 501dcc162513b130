/*
 * Gson holder for one post: id, title, picture, details, post date and doctor name, each read from
 * its SerializedName key. Only details has a setter, which makes it the one field that can be
 * rewritten after deserialization.
 */
package com.jalsarix.health.meditor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A health blog post or a fitness tip; details is HTML.
 */
public class ModelBlog implements Serializable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("picture")
    private String picture;
    @Expose
    @SerializedName("details")
    private String details;
    /**
     * The date stays as the server's string, with no parsing here, so sorting by it sorts by
     * characters.
     */
    @Expose
    @SerializedName("post_date")
    private String postDate;
    @Expose
    @SerializedName("doctor_name")
    private String doctorName;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public String getDetails() {
        return details;
    }

    /**
     * Replaces details on this instance in place, so every other holder of the same object sees
     * the change.
     */
    public void setDetails(String details) {
        this.details = details;
    }

    public String getPostDate() {
        return postDate;
    }

    public String getDoctorName() {
        return doctorName;
    }
}
