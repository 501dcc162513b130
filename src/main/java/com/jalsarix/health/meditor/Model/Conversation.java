package com.jalsarix.health.meditor.Model;

import java.io.Serializable;

/**
 * Unlike the other models, the fields are package-private and carry no serialization annotations.
 */
public class Conversation implements Serializable {
String message ;
String sneder;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSneder() {
        return sneder;
    }

    public void setSneder(String sneder) {
        this.sneder = sneder;
    }
}
