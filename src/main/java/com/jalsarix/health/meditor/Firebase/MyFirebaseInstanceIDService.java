/*
 * Handles a refreshed push-messaging registration token: the token is always stored locally
 * through Utils, and when the user is logged in it is also posted to the server together with the
 * patient id.
 */
package com.jalsarix.health.meditor.Firebase;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.jalsarix.health.meditor.Model.ModelResponsePOST;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseInstanceIDSer";

    @Override
    public void onTokenRefresh() {
        //Getting registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        //Displaying token on logcat
        Log.d(TAG, "Refreshed token: " + refreshedToken);
        Utils.saveDeviceToken(this, refreshedToken);

        // While logged out only the local copy is kept and no request is made.
        if (Utils.getLoginStatus(this)) {
            //calling the method store token and passing token
            sendTokenToServer(refreshedToken);
        }
    }

    private void sendTokenToServer(String refreshedToken) {
        // An empty token is fetched once more from FirebaseInstanceId before the request is built.
        if (refreshedToken.isEmpty()) {
            refreshedToken = FirebaseInstanceId.getInstance().getToken();
        }

        // The request body holds the stored patient id under patient_id and the token under
        // fcm_id, and is sent through updatePatientDetails.
        Map<String, String> fields = new HashMap<>();
        fields.put("patient_id", Utils.getPatientId(this));
        fields.put("fcm_id", refreshedToken);

        Call<ModelResponsePOST> call = ApiClient.getAPIInterface().updatePatientDetails(fields);
        call.enqueue(new Callback<ModelResponsePOST>() {
            // A server reply is ignored; only a transport failure is logged.
            @Override
            public void onResponse(Call<ModelResponsePOST> call, Response<ModelResponsePOST> response) {
            }

            @Override
            public void onFailure(Call<ModelResponsePOST> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.toString());
            }
        });
    }
}
