// Stand-in for Firebase Authentication's com.google.firebase.auth.FirebaseUser, written for this
// project: Firebase can't be had here. The user signed in with a phone number.
package com.google.firebase.auth;

public class FirebaseUser {

    private final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
