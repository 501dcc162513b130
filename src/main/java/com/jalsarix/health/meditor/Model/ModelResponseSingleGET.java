package com.jalsarix.health.meditor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for a GET reply whose "items" is one object, not a list.
 */
public class ModelResponseSingleGET<CLASS> {
    @SerializedName("success")
    @Expose
    private Integer success;
    @SerializedName("items")
    @Expose
    private CLASS items;

    public Integer getSuccess() {
        // A missing "success" key reads as 0, as in ModelResponsePOST.
        if (success == null)
            return 0;
        else
            return success;
    }

    public CLASS getItems() {
        return items;
    }
}
