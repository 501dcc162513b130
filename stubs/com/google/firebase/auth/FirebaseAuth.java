// Stand-in for Firebase Authentication's com.google.firebase.auth.FirebaseAuth, written for this
// project: Firebase can't be had here. The current user is the phone number last confirmed in
// the sign-in stand-in (com.firebase.ui.auth.PhoneSignInActivity), kept in SharedPreferences so it
// survives a restart.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

public class FirebaseAuth {

    private static final String PREFS = "com.google.firebase.auth";
    private static final String KEY_PHONE_NUMBER = "phoneNumber";

    private final SharedPreferences prefs;

    private FirebaseAuth(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static FirebaseAuth getInstance() {
        return new FirebaseAuth(FirebaseApp.getInstance().getApplicationContext());
    }

    /** The signed-in user, or null when no one has signed in. */
    public FirebaseUser getCurrentUser() {
        String phoneNumber = prefs.getString(KEY_PHONE_NUMBER, null);
        return phoneNumber == null ? null : new FirebaseUser(phoneNumber);
    }

    /** Called by the sign-in stand-in once the number is confirmed: that number becomes the user. */
    public void signInWithPhoneNumber(String phoneNumber) {
        prefs.edit().putString(KEY_PHONE_NUMBER, phoneNumber).commit();
    }
}
