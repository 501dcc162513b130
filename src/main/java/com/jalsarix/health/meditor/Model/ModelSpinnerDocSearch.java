/*
 * Pairs a content id with a display name. Both are set once in the constructor and there are no
 * setters.
 */
package com.jalsarix.health.meditor.Model;

import java.io.Serializable;

public class ModelSpinnerDocSearch implements Serializable {

    String contentId;
    String contentName;

    public ModelSpinnerDocSearch(String contentId, String contentName) {
        this.contentId = contentId;
        this.contentName = contentName;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentName() {
        return contentName;
    }


}
