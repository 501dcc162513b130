// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.RemoteMessage, written for
// this project: Firebase can't be had here. It holds a message's data payload; a test (or
// FirebaseMessagingService, from a start intent's extras) makes one with the data map.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    public Map<String, String> getData() {
        return data;
    }
}
