/*
 * Reads the integer success code from a POST response and treats a missing code as 0.
 */
package com.jalsarix.health.meditor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelResponsePOST {
    @SerializedName("success")
    @Expose
    private Integer success;

    /**
     * @return The success
     */
    public Integer getSuccess() {
        // Returning 0 for null lets callers unbox the result without a null check.
        if (success == null)
            return 0;
        else
            return success;
    }

    /**
     * @param success The success
     */
    public void setSuccess(Integer success) {
        this.success = success;
    }

}
