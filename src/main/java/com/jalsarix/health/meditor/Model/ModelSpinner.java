/*
 * Read-only Gson holder for one topic and its display name. Which id field is filled depends on
 * the reply, and the other getter returns null.
 */
package com.jalsarix.health.meditor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One question topic: a medical type (type_id) or a diet type (custom_diet_id).
 */
public class ModelSpinner implements Serializable {
    @Expose
    @SerializedName("type_id")
    private String typeId;
    @Expose
    @SerializedName("custom_diet_id")
    private String customDietId;
    @Expose
    @SerializedName("type_name")
    private String typeName;

    public String getTypeId() {
        return typeId;
    }

    public String getCustomDietId() {
        return customDietId;
    }

    public String getTypeName() {
        return typeName;
    }
}
