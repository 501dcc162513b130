/*
 * Runs the patient login screen: it posts the phone number and password to the Retrofit API,
 * stores the returned patient details in shared preferences, and opens MainActivity. Registration
 * and password reset both start with FirebaseUI phone verification. onActivityResult then passes
 * the verified number to checkNumber, which asks the server whether the number is registered.
 * Depending on the answer and the request code, the flow goes to AddPatientActivity, a login
 * prompt or the new-password dialog that calls changePassword. Each onResume runs setData, which
 * can log in automatically or skip this screen. isActvityActive, set by onResume and onPause,
 * decides whether some dialogs are shown.
 */
package com.jalsarix.health.meditor.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.firebase.ui.auth.AuthUI;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.hbb20.CountryCodePicker;
import com.jalsarix.health.meditor.Helper.InternetCheck;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Helper.SnackbarHelper;
import com.jalsarix.health.meditor.Model.ModelPatientDetails;
import com.jalsarix.health.meditor.Model.ModelResponsePOST;
import com.jalsarix.health.meditor.Model.ModelResponsePOSTWithData;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.SharedData;
import com.jalsarix.health.meditor.Utils.Utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    CountryCodePicker countryCodePicker;
    EditText etPhone, etPassword;
    /**
     * Request code for registration; onActivityResult maps it to checkNumber with action true.
     */
    private static final int RC_SIGN_IN = 123;
    /**
     * Request code for password reset; onActivityResult maps it to checkNumber with action false.
     */
    private static final int RC_FORGOT_PASS = 789;
    private static final String TAG = "lgnactvty";
    private Context context;
    /**
     * True between onResume and onPause; the login network-error dialog and the not-registered
     * dialog are skipped while it is false.
     */
    boolean isActvityActive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        context = this;

        etPhone = findViewById(R.id.etPhone);
        etPassword = findViewById(R.id.etPassword);
        countryCodePicker = findViewById(R.id.ccp);
        // Hides the country name code, so the picker shows the dialing code;
        // getSelectedCountryCode is later read as bare digits without the plus sign.
        countryCodePicker.showNameCode(false);
    }

    /**
     * Runs on every resume and does nothing unless the saved login status is true. On return from
     * AddPatientActivity it refills the fields from the saved phone and password and logs in again
     * to fetch the patient details. Otherwise the user is already logged in, so it opens the main
     * screen and closes this one.
     */
    private void setData() {
        if (Utils.getLoginStatus(this)) {
            if (Utils.getFromAddPatient(this)) {
                // The flag is cleared before logging in, so a later resume takes the other branch
                // instead of logging in again.
                Utils.setFromAddPatientFalse(this);
                // Strips "+" plus the picker's code: with code 880, "+8801234567890" becomes
                // "1234567890"; a value without that prefix is left as it is.
                String number = Utils.getUserPhone(this).replace("+" + countryCodePicker.getSelectedCountryCode(), "");
                etPhone.setText(number);
                etPassword.setText(Utils.getUserPassword(this));
                makeLoginRequest();
            } else {
                btnAskDoctor();
                finish();
            }
        }
    }

    /**
     * Opens MainActivity when online, or when offline but the "Question_File" offline list holds
     * entries; otherwise only a snackbar is shown. setData finishes this activity after the call
     * in either case.
     */
    public void btnAskDoctor() {
        if (!InternetCheck.isConnected(context) && Utils.getOfflineList(context, "Question_File").isEmpty()) {
            SnackbarHelper.showNoInternet(etPassword, context);
        } else {
            startActivity(new Intent(context, MainActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActvityActive = true;
        setData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActvityActive = false;
    }

    /**
     * Builds a non-cancelable dialog whose Retry calls makeLoginRequest again, which rereads both
     * fields, so edits made in between are used.
     */
    private void showNetworkErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
        builder.setCancelable(false);
        builder.setTitle("Network Error!!");
        builder.setMessage("Check your internet connection or try again!");
        builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                makeLoginRequest();
            }
        });
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        // The dialog is built either way but shown only while resumed; when paused, the retry
        // offer is dropped.
        if (isActvityActive) {
            alertDialog.show();
        }
    }

    /**
     * Sends the login request asynchronously and handles the reply in the callbacks. It expects a
     * non-empty phone field, as btnLogin checks before calling.
     */
    public void makeLoginRequest() {
        ProgressDialogHelper.showCustomProgress(LoginActivity.this, "Logging in...");

        String phone = etPhone.getText().toString().trim();
        // For country code 880 a leading trunk zero is dropped: typed "01234567890" becomes
        // "+8801234567890" in the request.
        if (phone.charAt(0) == '0' && countryCodePicker.getSelectedCountryCode().equals("880")) {
            // replaceFirst removes the first '0', which the check above has placed at index 0.
            phone = phone.replaceFirst("0", "");
        }
        HashMap<String, String> postDataParams = new HashMap<>();
        postDataParams.put("patient_phone", "+" + countryCodePicker.getSelectedCountryCode() + phone);
        postDataParams.put("password", etPassword.getText().toString().trim());

        // The server's success field selects the branch: 1 means logged in, 2 means wrong
        // credentials, and any other value shows a generic error toast.
        Call<ModelResponsePOSTWithData<ModelPatientDetails>> loginCall = ApiClient.getAPIInterface().getLoginInfo(postDataParams);

        loginCall.enqueue(new Callback<ModelResponsePOSTWithData<ModelPatientDetails>>() {
            @Override
            public void onResponse(Call<ModelResponsePOSTWithData<ModelPatientDetails>> call, Response<ModelResponsePOSTWithData<ModelPatientDetails>> response) {
                ProgressDialogHelper.hideProgress();
                if (response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        Toast.makeText(getApplicationContext(), "Login successful!", Toast.LENGTH_SHORT).show();

                        // The first item in the returned list is taken as the logged-in patient.
                        ModelPatientDetails modelPatientDetails = response.body().getItems().get(0);

                        SharedPreferences sharedPreferences = LoginActivity.this.getSharedPreferences(SharedData.userFile, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // Stores the phone text as typed (without the country code prefix added
                        // for the request) and the password; setData later reads these back to
                        // refill the fields.
                        editor.putString(SharedData.userPhone, etPhone.getText().toString());
                        editor.putString(SharedData.userPass, etPassword.getText().toString());
                        editor.putString(SharedData.patientId, modelPatientDetails.getPatientId());
                        editor.putString(SharedData.patientName, modelPatientDetails.getPatientName());
                        editor.putString(SharedData.patientGender, modelPatientDetails.getSex());
                        editor.putString(SharedData.patientDOB, modelPatientDetails.getBirthDate());
                        editor.putBoolean(SharedData.loginStatus, true);
                        // apply writes asynchronously; the in-memory values are visible at once to
                        // later reads through this preferences file.
                        editor.apply();

                        // When no device token is saved yet, the current FCM token is fetched and
                        // saved first, because sendTokenToServer reads the token back from Utils
                        // rather than taking it as an argument.
                        if (Utils.getDeviceToken(getApplicationContext()) != null) {
                            sendTokenToServer(modelPatientDetails.getPatientId());
                        } else {
                            Utils.saveDeviceToken(getApplicationContext(), FirebaseInstanceId.getInstance().getToken());
                            sendTokenToServer(modelPatientDetails.getPatientId());
                        }

                        // The token upload is not awaited; navigation and finish happen straight
                        // away.
                        btnAskDoctor();
                        finish();
                    } else if (response.body().getSuccess() == 2) {
                        Toast.makeText(getApplicationContext(), "Incorrect username or password, try again.", Toast.LENGTH_SHORT).show();
                    } else {
                        Utils.showErrorToast(getApplicationContext());
                    }
                } else {
                    // A null body covers non-2xx replies and bodies that could not be converted.
                    if (getApplicationContext() != null)
                        Toast.makeText(LoginActivity.this, "Something went wrong..", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsePOSTWithData<ModelPatientDetails>> call, Throwable t) {
                ProgressDialogHelper.hideProgress();
                Log.d(TAG, "onFailure: " + t.toString());

                if (getApplicationContext() == null) return;
                // Only a failure whose message is exactly "connect timed out" gets the retry
                // dialog; every other failure gets a one-button alert with no retry.
                if ("connect timed out".equals(t.getMessage())) {
                    showNetworkErrorDialog();
                } else {
                    new AlertDialog.Builder(LoginActivity.this)
                            .setCancelable(false)
                            .setTitle("Something went wrong")
                            .setMessage("There is an error occurred, Please try again later.")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            }
        });
    }

    /**
     * Posts the patient id and the saved FCM token to updatePatientDetails. The reply is ignored
     * and failures are only logged, so login never depends on this call.
     */
    private void sendTokenToServer(String patientId) {
        Map<String, String> postDataParams = new HashMap<>();
        postDataParams.put("patient_id", patientId);
        postDataParams.put("fcm_id", Utils.getDeviceToken(this));
        Call<ModelResponsePOST> updateToken = ApiClient.getAPIInterface().updatePatientDetails(postDataParams);
        updateToken.enqueue(new Callback<ModelResponsePOST>() {
            @Override
            public void onResponse(Call<ModelResponsePOST> call, Response<ModelResponsePOST> response) {

            }

            @Override
            public void onFailure(Call<ModelResponsePOST> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.toString());
            }
        });
    }

    /**
     * Layout click handler. It requires connectivity, a non-empty trimmed phone and a non-empty
     * password before calling makeLoginRequest.
     */
    public void btnLogin(View view) {
        if (InternetCheck.isConnected(this)) {
            if (!etPhone.getText().toString().trim().isEmpty() && !etPassword.getText().toString().isEmpty()) {
                makeLoginRequest();
            } else {
                Toast.makeText(this, "Phone number or password missing!", Toast.LENGTH_SHORT).show();
            }
        } else {
            SnackbarHelper.showNoInternet(etPassword, this);
        }
    }

    /**
     * Layout click handler that starts phone verification for registration; the result comes back
     * through onActivityResult with RC_SIGN_IN.
     */
    public void btnRegister(View view) {
        if (InternetCheck.isConnected(this)) {
            startVerificationActivity(RC_SIGN_IN);
        } else {
            SnackbarHelper.showNoInternet(etPassword, this);
        }
    }

    /**
     * number is the verified phone from FirebaseAuth, including its country code; action is true
     * for registration and false for password reset. Success 1 means the number is registered:
     * registration shows a login prompt, and reset shows the new-password dialog. Success 2 means
     * it is not registered: registration opens AddPatientActivity with the number, and reset
     * offers registration. Any other value shows an error toast. Retry buttons call this method
     * again with the same arguments.
     */
    private void checkNumber(final String number, final boolean action) {
        Log.d(TAG, "Number: " + number);
        ProgressDialogHelper.showCustomProgress(this, "Checking number...");

        Map<String, String> postDataParams = new HashMap<>();
        postDataParams.put("patient_phone", number);

        Call<ModelResponsePOST> callCheckNumber = ApiClient.getAPIInterface().verifyNumber(postDataParams);
        callCheckNumber.enqueue(new Callback<ModelResponsePOST>() {
            @Override
            public void onResponse(Call<ModelResponsePOST> call, Response<ModelResponsePOST> response) {
                ProgressDialogHelper.hideProgress();
                if (response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        if (action) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                            builder.setTitle("Alert!");
                            builder.setCancelable(false);
                            builder.setMessage("You are already registered, please login to continue.");
                            builder.setPositiveButton("Login", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Fills the phone field with the local part so the user can
                                    // log in; if the verified number's country differs from the
                                    // picker's, the full number stays in the field.
                                    String localNumber = number.replace("+" + countryCodePicker.getSelectedCountryCode(), "");
                                    etPhone.setText(localNumber);
                                }
                            });
                            builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            builder.show();

                        } else {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                            LayoutInflater inflater = getLayoutInflater();
                            // The dialog layout is inflated without a parent and attached through
                            // setView.
                            final View dialogLayout = inflater.inflate(R.layout.dialog_forgot_pass, null);
                            builder.setView(dialogLayout);
                            // The dialog is created before the buttons are wired, so their
                            // listeners can dismiss it.
                            final AlertDialog alertDialog = builder.create();

                            final EditText etPass = dialogLayout.findViewById(R.id.etPass);
                            final EditText etPassConfirm = dialogLayout.findViewById(R.id.etPassConfirm);
                            Button btnCancel = dialogLayout.findViewById(R.id.btnCancel);
                            Button btnPass = dialogLayout.findViewById(R.id.btnAdd);
                            btnPass.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String pass = etPass.getText().toString();
                                    String passConfirm = etPassConfirm.getText().toString();
                                    if (pass.isEmpty() || passConfirm.isEmpty()) {
                                        Toast.makeText(getApplicationContext(), "Insert all fields!", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The dialog closes only when the two entries match; on a
                                        // mismatch or an empty field it stays open with a toast.
                                        if (pass.contentEquals(passConfirm)) {
                                            changePassword(number, pass);
                                            alertDialog.dismiss();
                                        } else {
                                            Toast.makeText(getApplicationContext(), "Passwords do not match!", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            });
                            btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                }
                            });
                            alertDialog.show();
                        }
                    } else if (response.body().getSuccess() == 2) {
                        if (action) {
                            Intent intent = new Intent(getApplicationContext(), AddPatientActivity.class);
                            intent.putExtra("number", number);
                            startActivity(intent);
                        } else {
                            // When paused, the not-registered prompt is dropped with no other
                            // feedback.
                            if (!isActvityActive) return;
                            AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                            builder.setTitle("Alert!");
                            builder.setCancelable(false);
                            builder.setMessage("This number is not registered yet!");
                            builder.setPositiveButton("Register", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(getApplicationContext(), AddPatientActivity.class);
                                    intent.putExtra("number", number);
                                    startActivity(intent);
                                }
                            });
                            builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            builder.show();
                        }
                    } else {
                        Utils.showErrorToast(getApplicationContext());
                    }
                } else {
                    // A null body gets a server-error dialog whose Retry repeats the same check.
                    if (getApplicationContext() != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                        builder.setCancelable(false);
                        builder.setTitle("Server Error!!");
                        builder.setMessage("Something went wrong on our server!");
                        builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                checkNumber(number, action);
                            }
                        });
                        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelResponsePOST> call, Throwable t) {
                ProgressDialogHelper.hideProgress();
                Log.d(TAG, "onFailure: " + t.toString());

                if (getApplicationContext() == null) return;
                // String.valueOf turns a null message into "null", so contains never throws.
                // Failures whose message mentions IllegalStateException get only a toast; all
                // others get a network dialog with Retry.
                if (String.valueOf(t.getMessage()).contains("java.lang.IllegalStateException")) {
                    Toast.makeText(LoginActivity.this, "Something went wrong..", Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                    builder.setCancelable(false);
                    builder.setTitle("Network Error!!");
                    builder.setMessage("Check your internet connection or try again!");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            checkNumber(number, action);
                        }
                    });
                    builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }
        });
    }

    /**
     * Posts the verified number and the new password. On success it fills the login fields with
     * the local number and the new password, leaving the user to tap login; it does not log in by
     * itself.
     */
    private void changePassword(final String number, final String pass) {
        ProgressDialogHelper.showCustomProgress(this, "Updating new password...");

        Map<String, String> postDataParams = new HashMap<>();
        postDataParams.put("patient_phone", number);
        postDataParams.put("password", pass);
        Log.d(TAG, "patient_phone: " + number);
        Call<ModelResponsePOST> callChangePass = ApiClient.getAPIInterface().changePassword(postDataParams);
        callChangePass.enqueue(new Callback<ModelResponsePOST>() {
            @Override
            public void onResponse(Call<ModelResponsePOST> call, Response<ModelResponsePOST> response) {
                ProgressDialogHelper.hideProgress();
                // Any reply without a body, or with a success value other than 1, shows the
                // generic error toast.
                if (response != null && response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        Toast.makeText(getApplicationContext(), "Password changed, login to continue!", Toast.LENGTH_SHORT).show();
                        etPhone.setText(number.replace("+" + countryCodePicker.getSelectedCountryCode(), ""));
                        etPassword.setText(pass);
                    } else {
                        Utils.showErrorToast(getApplicationContext());
                    }
                } else {
                    Utils.showErrorToast(getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<ModelResponsePOST> call, Throwable t) {
                ProgressDialogHelper.hideProgress();
                Log.d(TAG, "onFailure: " + t.toString());

                // On failure a Retry dialog resends the same number and password.
                if (getApplicationContext() == null) return;
                AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                builder.setCancelable(false);
                builder.setTitle("Network Error!!");
                builder.setMessage("Check your internet connection or try again!");
                builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        changePassword(number, pass);
                    }
                });
                builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });
    }

    /**
     * Only RESULT_OK continues; the verified phone is read from the current FirebaseAuth user. If
     * there is no current user, the NullPointerException is caught and phoneNumber stays null,
     * which is still passed to checkNumber. The request code picks registration (action true) or
     * password reset (action false).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String phoneNumber = null;
            try {
                phoneNumber = FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            if (requestCode == RC_SIGN_IN) {
                checkNumber(phoneNumber, true);
            } else if (requestCode == RC_FORGOT_PASS) {
                checkNumber(phoneNumber, false);
            }
        } else {
            // Any other result code, including a cancelled verification, ends with this toast for
            // both request codes.
            Toast.makeText(this, "Verification was not successful, Try again!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Layout click handler that starts phone verification for password reset, which returns
     * through onActivityResult with RC_FORGOT_PASS.
     */
    public void btnForgotPass(View view) {
        if (InternetCheck.isConnected(this)) {
            startVerificationActivity(RC_FORGOT_PASS);
        } else {
            SnackbarHelper.showNoInternet(etPassword, this);
        }
    }

    /**
     * Launches the FirebaseUI sign-in flow with phone as the only provider; i is returned to
     * onActivityResult as the request code and decides which branch runs there.
     */
    private void startVerificationActivity(int i) {
        startActivityForResult(
                AuthUI.getInstance()
                        .createSignInIntentBuilder()
                        .setAvailableProviders(Arrays.asList(
                                new AuthUI.IdpConfig.Builder("phone").build()))
                        .build(), i);
    }
}
