// Stand-in for Firebase Cloud Messaging's com.google.firebase.iid.FirebaseInstanceIdService,
// written for this project: Firebase can't be had here. Started by FirebaseInstanceId when it
// makes the token, it calls onTokenRefresh() once per start.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
