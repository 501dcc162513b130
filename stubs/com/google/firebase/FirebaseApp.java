// Stand-in for Firebase's com.google.firebase.FirebaseApp, written for this project: Firebase
// can't be had here. It only holds the application context that FirebaseInitProvider hands it
// when the app starts, for the other Firebase stand-ins (token, signed-in user).
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** Called by FirebaseInitProvider when the app's process starts. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        instance = new FirebaseApp(context.getApplicationContext());
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Declare com.google.firebase.provider.FirebaseInitProvider in the manifest.");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
