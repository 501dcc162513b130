package com.jalsarix.health.meditor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson wrapper for a GET reply whose "items" is a list.
 */
public class ModelResponseGET<CLASS> {
    @SerializedName("success")
    @Expose
    private Integer success;
    @SerializedName("items")
    @Expose
    private ArrayList<CLASS> items = null;

    public Integer getSuccess() {
        // A missing "success" key reads as 0, as in ModelResponsePOST.
        if (success == null)
            return 0;
        else
            return success;
    }

    public ArrayList<CLASS> getItems() {
        return items;
    }
}
