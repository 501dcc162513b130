/*
 * Carries one notification as four strings that are set once through the constructor and only read
 * afterwards, since the class has no setters. Unlike the Gson-annotated models it declares no
 * @SerializedName keys, and it has no logic beyond returning what was passed in.
 */
package com.jalsarix.health.meditor.Model;

import java.io.Serializable;

public class ModelNotification implements Serializable {

    private String itemId;
    private String notificationBody;
    private String notificationType;
    private String notificationStatus;

    public ModelNotification(String itemId, String notificationBody, String notificationType, String notificationStatus) {
        this.itemId = itemId;
        this.notificationBody = notificationBody;
        this.notificationType = notificationType;
        this.notificationStatus = notificationStatus;
    }

    public String getItemId() {
        return itemId;
    }

    public String getNotificationBody() {
        return notificationBody;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getNotificationStatus() {
        return notificationStatus;
    }
}
