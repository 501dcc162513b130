/*
 * Generic response holding a success code and a list of items of the caller's chosen type.
 */
package com.jalsarix.health.meditor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelResponsePOSTWithData<CLASS> {
    @SerializedName("success")
    @Expose
    private Integer success;
    @SerializedName("items")
    @Expose
    private ArrayList<CLASS> items = null;

    /**
     * Unlike ModelResponsePOST, this returns null when success is missing, and getItems returns
     * null when the items key is absent.
     */
    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

    public ArrayList<CLASS> getItems() {
        return items;
    }

    public void setItems(ArrayList<CLASS> items) {
        this.items = items;
    }
}
