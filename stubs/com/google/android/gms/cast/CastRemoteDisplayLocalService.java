// Stand-in for Google Play services' com.google.android.gms.cast.CastRemoteDisplayLocalService,
// written for this project: play-services-cast is not part of this build. It carries only the two
// members that zzaa.java (the listener told when the remote display has stopped) calls: zzdo logs
// a message, and access$6200 sets the display the service is showing (null once stopped).
package com.google.android.gms.cast;

import android.app.Service;
import android.util.Log;

public abstract class CastRemoteDisplayLocalService extends Service {

    private static final String TAG = "CastRemoteDisplayLocalService";

    private Object remoteDisplay;

    void zzdo(String message) {
        Log.d(TAG, message);
    }

    static void access$6200(CastRemoteDisplayLocalService service, Object remoteDisplay) {
        service.remoteDisplay = remoteDisplay;
    }
}
