// Stand-in for FirebaseUI's com.firebase.ui.auth.AuthUI, written for this project: FirebaseUI and
// Firebase can't be had here. The sign-in intent opens the stand-in's own PhoneSignInActivity,
// where a phone number is typed and confirmed; it then is FirebaseAuth's current user and the
// activity finishes with RESULT_OK (RESULT_CANCELED when the user backs out). Phone is the only
// provider it offers.
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.FirebaseApp;

import java.util.List;

public class AuthUI {

    private final Context context;

    private AuthUI(Context context) {
        this.context = context;
    }

    public static AuthUI getInstance() {
        return new AuthUI(FirebaseApp.getInstance().getApplicationContext());
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public class SignInIntentBuilder {

        private SignInIntentBuilder() {
        }

        /** Accepted as FirebaseUI does; the stand-in offers phone sign-in whatever is listed. */
        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> providers) {
            return this;
        }

        public Intent build() {
            return new Intent(context, PhoneSignInActivity.class);
        }
    }

    public static class IdpConfig {

        private final String providerId;

        private IdpConfig(String providerId) {
            this.providerId = providerId;
        }

        public String getProviderId() {
            return providerId;
        }

        public static class Builder {

            private final String providerId;

            public Builder(String providerId) {
                this.providerId = providerId;
            }

            public IdpConfig build() {
                return new IdpConfig(providerId);
            }
        }
    }
}
