/*
 * Pairs a message text with its sender in a plain serializable holder; the package-private fields
 * can also be read directly from inside this package.
 */
package com.jalsarix.health.meditor.Model;

import java.io.Serializable;

public class Conversation implements Serializable {
String message ;
String sender;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }
}
