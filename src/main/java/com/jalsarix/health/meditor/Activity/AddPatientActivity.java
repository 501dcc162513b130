/*
 * Lets a user register as a patient, or, when already logged in and launched with the editMode
 * extra, edit their stored patient record. onCreate picks the mode from the login status and the
 * intent; edit mode loads the current record from the API and fills the form. Pickers for blood
 * group, birth date and a gallery image write into the bound views and the imageFile field, and
 * btnAddPatient validates the form before makeRequest sends a multipart request built from those
 * views. A successful response stores login data in shared preferences and closes the screen,
 * while network failures offer a retry.
 */
package com.jalsarix.health.meditor.Activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.squareup.picasso.Picasso;
import com.jalsarix.health.meditor.Helper.ImageCompressHelper;
import com.jalsarix.health.meditor.Helper.PermissionHelper;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Model.ModelPatientDetails;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.Model.ModelResponsePOST;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.SharedData;
import com.jalsarix.health.meditor.Utils.Utils;
import com.jalsarix.health.meditor.databinding.ActivityAddPatientBinding;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.joda.time.LocalDate;
import org.joda.time.Years;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form values live in the data-binding views; only the picked date text and the compressed image
 * file are kept in fields between callbacks.
 */
public class AddPatientActivity extends AppCompatActivity {

    private static final String TAG = "adptnt";
    ActivityAddPatientBinding binding;
    private Context context;
    /**
     * Last picked birth date as day.month.year without zero padding; submission reads the etDOB
     * text, not this field.
     */
    String date = null;
    /**
     * Compressed copy of the picked image, null until a pick and compression succeed; when null
     * the request carries no picture parts, and a failed compression keeps whatever value it had
     * before.
     */
    File imageFile = null;
    /**
     * Request code that onActivityResult matches to recognise the gallery pick.
     */
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Passed to PermissionHelper and matched in onRequestPermissionsResult so the gallery pick can
     * resume after the user grants storage access.
     */
    static final int PERMISSION_CALLBACK_CONSTANT = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned binding is the only handle the rest of the class uses to read and fill form
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_patient);
        context = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Logged-in users get their stored phone prefilled, and the editMode extra switches the
        // title and loads the record; guests see the registration layout with password and terms
        // shown and the phone taken from the "number" extra.
        if (Utils.getLoginStatus(this)) {
            binding.etPhone.setText(Utils.getUserPhone(this));
            if (this.getIntent().getBooleanExtra("editMode", false)) {
                getSupportActionBar().setTitle("Update Info");
                fetchPatientDetails();
            }
        } else {
            getSupportActionBar().setTitle("User Registration");
            binding.layoutPassword.setVisibility(View.VISIBLE);
            binding.layoutTerms.setVisibility(View.VISIBLE);
            binding.etPhone.setText(getIntent().getStringExtra("number"));
        }

    }

    public void selectBloodGroup(View view) {

        // The clicked position indexes back into this same list, so the adapter and the listener
        // must share it.
        final ArrayList<String> bloodGroups = Utils.getBloodGroup();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_spinner_list, null);
        builder.setView(dialogView);

        ListView listView = dialogView.findViewById(R.id.listview);
        TextView dialogTitle = dialogView.findViewById(R.id.tvDialogBoxTitle);
        dialogTitle.setText("Select Blood Group");

        ArrayAdapter arrayAdapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, bloodGroups);
        listView.setAdapter(arrayAdapter);

        // show() returns the dialog, kept final so the item listener can dismiss it once a group
        // is chosen.
        final Dialog dialog = builder.show();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                binding.etBloodGroup.setText(bloodGroups.get(position));
                // The bound layout stays hidden until a blood group has been chosen.
                binding.etBloodGroupLayout.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the loading progress and requests the record for the stored patient id; success code 1
     * fills the form, code 2 shows a "couldn't load" toast, other codes show the generic error
     * toast, and a missing body shows a blocking dialog that closes the screen.
     */
    private void fetchPatientDetails() {

        ProgressDialogHelper.showLoadingProgress(this);
        String patientId = Utils.getPatientId(this);

        Call<ModelResponseGET<ModelPatientDetails>> call = ApiClient.getAPIInterface().getPatientDetails(patientId);
        call.enqueue(new Callback<ModelResponseGET<ModelPatientDetails>>() {
            @Override
            public void onResponse(Call<ModelResponseGET<ModelPatientDetails>> call, Response<ModelResponseGET<ModelPatientDetails>> response) {
                ProgressDialogHelper.hideProgress();

                if (response != null && response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        // Only the first returned item is used to fill the form.
                        ModelPatientDetails details = response.body().getItems().get(0);
                        binding.etName.setText(details.getPatientName());
                        binding.etAddress.setText(details.getAddress());
                        binding.etDOB.setText(details.getBirthDate());
                        // Any sex value other than exactly "Male" checks the female button.
                        if (details.getSex().contentEquals("Male"))
                            setRadioButton(R.id.rbMale);
                        else
                            setRadioButton(R.id.rbFemale);
                        String img = details.getPicture();
                        // An empty picture name leaves the image view as it is; otherwise the name
                        // is appended to the upload path and Picasso shows a placeholder, then the
                        // picture cropped to fit.
                        if (!img.isEmpty()) {
                            Picasso.with(getApplicationContext())
                                    .load("https://app.example/mobile_api/uploads/patient/" + img)
                                    .placeholder(R.drawable.image_loading)
                                    .fit()
                                    .centerCrop()
                                    .into(binding.ivImage);
                        }
                    } else if (response.body().getSuccess() == 2) {
                        Toast.makeText(getApplicationContext(),
                                "Couldn't load details.",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Utils.showErrorToast(getApplicationContext());
                    }

                } else {
                    // The dialog cannot be cancelled and its OK button finishes the activity, so
                    // the user never stays on an edit form that failed to load.
                    if (getApplicationContext() != null) {
                        new AlertDialog.Builder(AddPatientActivity.this)
                                .setCancelable(false)
                                .setTitle("Something went wrong")
                                .setMessage("There is an error occurred, Please try again later.")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelResponseGET<ModelPatientDetails>> call, Throwable t) {
                ProgressDialogHelper.hideProgress();
                Log.d(TAG, "onFailure: " + t.toString());
                if (getApplicationContext() != null) {
                    // Only a failure whose message is exactly "connect timed out" gets the retry
                    // dialog; every other failure gets the dialog that closes the screen.
                    if (!"connect timed out".equals(t.getMessage())) {
                        new AlertDialog.Builder(AddPatientActivity.this)
                                .setCancelable(false)
                                .setTitle("Something went wrong")
                                .setMessage("There is an error occurred, Please try again later.")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert).show();
                    } else {
                        showErrorDialog();
                    }
                }
            }
        });
    }


    /**
     * Retry dismisses and calls fetchPatientDetails again, which shows the loading progress anew;
     * Close only dismisses, leaving the form unfilled and the activity open.
     */
    private void showErrorDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(false);

        alertDialog.setTitle("Network Error!!");
        alertDialog.setMessage("Check your internet connection or try again!");

        alertDialog.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                fetchPatientDetails();
            }
        });
        alertDialog.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
            }
        });

        alertDialog.create().show();
    }

    private void setRadioButton(int id) {
        RadioButton radioButton = findViewById(id);
        radioButton.setChecked(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up navigation finishes the screen and the other known items open settings, the guide or
        // the privacy policy; true is returned for every item, so unmatched ones are also reported
        // as handled.
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_settings) {
            Intent i = new Intent(this, PreferenceActivity.class);
            startActivity(i);
        } else if (id == R.id.action_guide) {
            Utils.openUserGuide(this);
        } else if (id == R.id.action_policy) {
            Utils.openPrivacyPolicy(this);
        }

        return true;
    }

    /**
     * Click handler for the birth date field; opens a picker preset to today's date and hands the
     * choice to mDateSetListener.
     */
    public void etDOB(View view) {

        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(
                AddPatientActivity.this,
                mDateSetListener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // DatePicker months are zero-based, hence +1: the fifth of March in 1990 arrives as
            // year 1990, month 2, day 5 and is shown as "5.3.1990".
            date = dayOfMonth + "." + (month + 1) + "." + year;
            binding.etDOB.setText(date);
        }
    };

    /**
     * Opens the gallery only when PermissionHelper reports the permission already held; otherwise
     * the grant comes back through onRequestPermissionsResult, which calls this method again.
     */
    public void btnAddImage(View view) {
        if (PermissionHelper.checkPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                "Storage permission is required to access gallery.",
                PERMISSION_CALLBACK_CONSTANT)) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, PICK_IMAGE_REQUEST);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_default, menu);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or an empty result leaves imageFile and the preview unchanged.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {

            Uri uri = data.getData();
            // The preview shows the original picture, while the compressed copy below is what gets
            // uploaded.
            binding.ivImage.setImageURI(uri);

            try {
                // The helper turns the content URI into a File, then Compressor writes a
                // quality-50 copy into the public Pictures directory and that copy becomes
                // imageFile.
                File file = ImageCompressHelper.from(this, data.getData());
                imageFile = new Compressor(this)
                        .setQuality(50)
                        .setDestinationDirectoryPath(
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                                        .getAbsolutePath())
                        .compressToFile(file);
            } catch (IOException e) {
                Toast.makeText(this,"Something went wrong, Try again...",Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks run in order: trimmed name and profession plus a non-empty birth date, then gender,
     * then age, then a password only for registration; the first failing check shows its toast and
     * nothing is sent.
     */
    public void btnAddPatient(View view) {

        if (!binding.etName.getText().toString().trim().isEmpty() &&
                !binding.etDOB.getText().toString().isEmpty() &&
                !binding.etProfession.getText().toString().trim().isEmpty()
                ) {
            if (!binding.rbMale.isChecked() && !binding.rbFemale.isChecked()) {
                Toast.makeText(this, "Select Your Gender", Toast.LENGTH_SHORT).show();
                return;
            }

            // Date of birth is entered as day.month.year
            String[] strings = binding.etDOB.getText().toString().split("\\.");
            // split takes a regex, so the dot is escaped; "5.3.1990" gives ["5","3","1990"], which
            // becomes LocalDate(1990, 3, 5) with the parts reordered to year, month, day.
            LocalDate birthDate = new LocalDate(Integer.parseInt(strings[2]), Integer.parseInt(strings[1]), Integer.parseInt(strings[0]));
            LocalDate now = new LocalDate();
            // yearsBetween counts only complete years, so a user whose eighteenth birthday is
            // tomorrow counts as 17 and is rejected.
            Years age = Years.yearsBetween(birthDate, now);

            if (age.getYears() < 18) {
                Toast.makeText(this,
                        "You must be at least 18 years old to use this App!",
                        Toast.LENGTH_LONG)
                        .show();
            } else {
                // A password is demanded only for registration, matching the password layout that
                // onCreate shows only to guests.
                if (!(Utils.getLoginStatus(this))) {
                    if (!binding.etPassword.getText().toString().isEmpty()) {
                        makeRequest();
                    } else {
                        Toast.makeText(this, "Please enter password to continue.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    makeRequest();
                }
            }
        } else {
            Toast.makeText(this, "Please fill up all mandatory fields!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads everything from the current form, so the retry path from the failure dialog resends
     * whatever the form holds at that moment without running btnAddPatient's checks again.
     */
    private void makeRequest() {
        int selectedId = binding.rgGender.getCheckedRadioButtonId();
        // The checked button's label text, not its id, is what gets sent as "sex" and stored as
        // the gender.
        RadioButton radioButton = findViewById(selectedId);

        MultipartBody.Part body = null;
        RequestBody name = null;

        Map<String, String> fields = new HashMap<>();
        fields.put("patient_name", binding.etName.getText().toString());
        fields.put("patient_phone", getIntent().getStringExtra("number"));
        fields.put("email", binding.etEmail.getText().toString());
        fields.put("sex", radioButton.getText().toString());
        fields.put("birth_date", binding.etDOB.getText().toString());
        fields.put("address", binding.etAddress.getText().toString());
        fields.put("profession", binding.etProfession.getText().toString());
        fields.put("blood_group", binding.etBloodGroup.getText().toString());
        // Sends the current Firebase messaging token so the account can be tied to this device.
        fields.put("fcm_id", FirebaseInstanceId.getInstance().getToken());

        // With an image, a "picture" file part and a plain-text part holding the file name are
        // added; without one both stay null and are passed to the API as null.
        if (imageFile != null) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), imageFile);
            body = MultipartBody.Part.createFormData("picture", imageFile.getName(), requestBody);
            name = RequestBody.create(MediaType.parse("text/plain"), imageFile.getName());
        }

        Call<ModelResponsePOST> call;
        String message;

        // Edit mode adds patient_id and writes name, gender and birth date to shared preferences
        // right away, before any response arrives; registration adds the password instead.
        if (this.getIntent().getBooleanExtra("editMode", false)) {
            ProgressDialogHelper.showUpdateProgress(this);
            fields.put("patient_id", Utils.getPatientId(this));
            call = ApiClient.getAPIInterface().updatePatientDetails(body, name, fields);
            message = "User details updated.";

            SharedPreferences preferences = getSharedPreferences(SharedData.userFile, MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(SharedData.patientName, binding.etName.getText().toString());
            editor.putString(SharedData.patientGender, radioButton.getText().toString());
            editor.putString(SharedData.patientDOB, binding.etDOB.getText().toString());
            editor.apply();

        } else {
            ProgressDialogHelper.showUploadProgress(this);
            fields.put("password", binding.etPassword.getText().toString());
            call = ApiClient.getAPIInterface().addPatient(body, name, fields);
            message = "Account created.";
        }


        call.enqueue(new Callback<ModelResponsePOST>() {
            @Override
            public void onResponse(Call<ModelResponsePOST> call, Response<ModelResponsePOST> response) {
                ProgressDialogHelper.hideProgress();
                // On success code 1 a guest registration also stores phone, password, the login
                // flag and the fromAddPatient flag; in edit mode the user is already logged in, so
                // only the message shows before the screen closes.
                if (response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        if (!Utils.getLoginStatus(getApplicationContext())) {
                            SharedPreferences sp = getSharedPreferences(SharedData.userFile, MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString(SharedData.userPhone, binding.etPhone.getText().toString());
                            editor.putString(SharedData.userPass, binding.etPassword.getText().toString());
                            editor.putBoolean(SharedData.loginStatus, true);
                            editor.putBoolean(SharedData.fromAddPatient, true);
                            editor.apply();
                        }

                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // Any success code other than 1, like a missing body, shows the generic
                        // error toast and keeps the form open for another try.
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

                // Retry calls makeRequest again, which rebuilds the request from the current form
                // and shows its progress dialog anew; Close just dismisses and leaves the form as
                // it was.
                if (getApplicationContext() != null) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(AddPatientActivity.this);
                    alertDialog.setCancelable(false);

                    alertDialog.setTitle("Network Error!!");
                    alertDialog.setMessage("Check your internet connection or try again!");

                    alertDialog.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            makeRequest();
                        }
                    });
                    alertDialog.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.dismiss();
                        }
                    });

                    alertDialog.create().show();
                }
            }
        });
    }

    public void btnTerms(View view) {
        Utils.openTermsConditions(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_CALLBACK_CONSTANT:
                // Only a granted storage permission resumes the image pick; a denial does nothing,
                // and btnAddImage ignores the view it is handed.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    btnAddImage(findViewById(R.id.ivImage));
                }
                break;
        }
    }
}
