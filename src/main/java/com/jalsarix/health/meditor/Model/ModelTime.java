/*
 * Holds a time entry's id, the remIds string and the time text. All three are set once in the
 * constructor and are only read afterwards.
 */
package com.jalsarix.health.meditor.Model;

import java.io.Serializable;

public class ModelTime implements Serializable {

    String timeId;
    String remIds;
    String remTime;

    public ModelTime(String timeId, String remIds, String remTime) {
        this.timeId=timeId;
        this.remIds = remIds;
        this.remTime = remTime;
    }


    public String getTimeId() {
        return timeId;
    }

    public String getRemIds() {
        return remIds;
    }

    public String getRemTime() {
        return remTime;
    }


}
