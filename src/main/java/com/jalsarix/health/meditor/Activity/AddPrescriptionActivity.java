/*
 * Collects a prescription's doctor, disease, checkup and next-appointment dates, an image of the
 * prescription and any report images, and sends them to the server as one multipart request that
 * adds or updates a record. The "addMode" intent extra chooses the path. In add mode a
 * prescription image is required. In update mode the fields are prefilled from intent extras and
 * the request carries the "presId" extra as record_id. Images come back from two child activities
 * through onActivityResult and are kept in fields until btnAddPrescription calls makeRequest. Both
 * date buttons share one picker listener, and the static btnCount tells it which field receives
 * the date.
 */
package com.jalsarix.health.meditor.Activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import com.jalsarix.health.meditor.Helper.ImageCompressHelper;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Model.ModelResponsePOST;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPrescriptionActivity extends AppCompatActivity {

    private static final String TAG = "actvadprsctn";
    /**
     * Request code for ImageCaptureActivity; onActivityResult only accepts it together with result
     * code 955.
     */
    private static final int RESULT_LOAD_IMAGE = 1;
    /**
     * Request code for PrescriptionReportActivity; onActivityResult only accepts it together with
     * result code 855.
     */
    private static final int RESULT_LOAD_REPORT = 2;

    Toolbar toolbar;

    EditText etDocName;

    EditText etPatientName;

    EditText etDiseaseName;

    EditText etChkUp;

    EditText etNxtChkUp;

    /**
     * Receives the day, month and year picked for the next checkup.
     */
    Calendar nxtCalendar;
    /**
     * File of the prescription image returned by ImageCaptureActivity; it stays null until one
     * comes back, and add mode will not submit while it is null.
     */
    File imageFile = null;
    boolean addMode;
    /**
     * File paths returned by PrescriptionReportActivity; while null, no report parts are sent.
     */
    ArrayList<String> selectedReportImages = null;

    /**
     * 1 when the checkup-date button opened the picker, 2 for the next-checkup button; being
     * static, the value is shared by every instance of this activity.
     */
    static int btnCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_prescription);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Defaults to false, so an intent without this extra opens the screen in update mode.
        addMode = getIntent().getBooleanExtra("addMode", false);

        nxtCalendar = Calendar.getInstance();

        etDocName = findViewById(R.id.etDocName);
        etPatientName = findViewById(R.id.etPatientName);
        etChkUp = findViewById(R.id.etChkUp);
        etNxtChkUp = findViewById(R.id.etNxtChkUp);
        etDiseaseName = findViewById(R.id.etDiseaseName);

        // The patient name is prefilled from Utils in both modes.
        etPatientName.setText(Utils.getPatientName(this));

        // Switch Add Mode
        if (!addMode) {

            //Update Mode
            getSupportActionBar().setTitle("Update Prescription");

            // Update mode shows the values the caller passed for the record being edited.
            etDocName.setText(getIntent().getStringExtra("docName"));
            etChkUp.setText(getIntent().getStringExtra("chkDate"));
            etNxtChkUp.setText(getIntent().getStringExtra("nxtChkDate"));
            etDiseaseName.setText(getIntent().getStringExtra("diseaseName"));

        } else {

            getSupportActionBar().setTitle("Add Prescription");
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_default, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {

            case android.R.id.home:
                finish();
                break;

            case R.id.action_settings:
                startActivity(new Intent(AddPrescriptionActivity.this, PreferenceActivity.class));

                break;
            case R.id.action_guide:
                Utils.openUserGuide(AddPrescriptionActivity.this);
                break;

            case R.id.action_policy:
                Utils.openPrivacyPolicy(AddPrescriptionActivity.this);
                break;

        }

        // Returns true for every item, including ones not handled above, so the menu event is
        // always treated as consumed.
        return true;
    }

    /**
     * Opens the capture screen; its result comes back to onActivityResult under RESULT_LOAD_IMAGE.
     */
    public void btnAddPhoto(View view) {

        startActivityForResult(new Intent(AddPrescriptionActivity.this, ImageCaptureActivity.class), RESULT_LOAD_IMAGE);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the first result is checked; a denial shows a toast and a grant does nothing here.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {

            Toast.makeText(AddPrescriptionActivity.this, "Permission denied!", Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result code, such as a cancelled child screen, leaves the stored image and
        // reports unchanged.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == 955 && null != data) {

            // The "imgComp" extra carries a file path; a new capture replaces the previous image.
            imageFile = new File(data.getStringExtra("imgComp"));
            Toast.makeText(this, "Prescription image added.", Toast.LENGTH_SHORT).show();

        } else if (requestCode == RESULT_LOAD_REPORT && resultCode == 855 && data != null) {

            // Replaces any earlier selection instead of adding to it.
            selectedReportImages = data.getStringArrayListExtra("listImages");
            Toast.makeText(this, "Reports added.", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Doctor name and checkup date must be non-empty, while disease and next date may be blank.
     * Add mode also needs a captured image. Update mode submits without one, sending the text
     * fields plus any report images.
     */
    public void btnAddPrescription(View view) {

        // Check mandatory fields
        if (etDocName.getText().toString().length() != 0 && etChkUp.getText().toString().length() != 0) {

            // Image mandatory in Add Mode
            if (addMode) {

                if (imageFile != null) {

                    makeRequest(true);

                } else {
                    Toast.makeText(this, "You must add prescription image.", Toast.LENGTH_SHORT).show();
                }

            } else {
                //Update Mode on Click
                makeRequest(false);

            }

        } else {
            Toast.makeText(this, "Insert all mandatory fields!", Toast.LENGTH_SHORT).show();

        }


    }

    private MultipartBody.Part prepareFilePart(String partName, File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestBody);
    }

    /**
     * Builds the text params, then the file parts, then calls the add or update endpoint. The
     * parameter shadows the addMode field, and the retry button passes the same value back in.
     */
    private void makeRequest(boolean addMode) {

        Map<String, String> params = new HashMap<>();
        params.put("patient_id", Utils.getPatientId(this));
        params.put("doctor_name", etDocName.getText().toString());
        params.put("disease_name", etDiseaseName.getText().toString());
        params.put("visiting_date", etChkUp.getText().toString());
        params.put("next_appointment", etNxtChkUp.getText().toString());

        List<MultipartBody.Part> listOfParts = new ArrayList<>();

        // The prescription_file part is added only when an image was captured, so an update
        // without a new capture sends no prescription image.
        if (imageFile != null) {
            MultipartBody.Part bodyImg = prepareFilePart("prescription_file", imageFile);
            listOfParts.add(bodyImg);
        }

        // Reports are numbered by position, e.g. three images become report_file[0],
        // report_file[1] and report_file[2].
        if (selectedReportImages != null) {

            for (int i = 0; i < selectedReportImages.size(); i++) {
                File file = new File(selectedReportImages.get(i));
                File reportFile;

                try {

                    // Each report is compressed twice: first by ImageCompressHelper, then by
                    // Compressor at quality 50, which writes the result into the public Pictures
                    // directory.
                    File compressedForUpload = ImageCompressHelper.from(this, Uri.fromFile(file));

                    reportFile = new Compressor(this)
                            .setQuality(50)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .compressToFile(compressedForUpload);

                } catch (IOException e) {
                    Toast.makeText(this, "Something went wrong, Try again...", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                    // One failed compression aborts the whole request before any progress dialog
                    // is shown or any call is made.
                    return;
                }

                MultipartBody.Part body = prepareFilePart("report_file[" + i + "]", reportFile);
                listOfParts.add(body);

            }

        }

        Call<ModelResponsePOST> call;

        // Switch Add Mode
        if (!addMode) {
            //Update Mode to server

            ProgressDialogHelper.showUpdateProgress(this);

            // An update also sends the record id from the "presId" extra and a prescription_type
            // of "0".
            params.put("record_id", getIntent().getStringExtra("presId"));
            params.put("prescription_type", String.valueOf(0));

            call = ApiClient.getAPIInterface().updatePrescription(listOfParts, params);

        } else {

            ProgressDialogHelper.showUploadProgress(this);

            call = ApiClient.getAPIInterface().addPrescription(listOfParts, params);

        }

        // On success the screen shows a toast and finishes. A missing body or a success value
        // other than 1 only shows an error toast and keeps the form open.
        call.enqueue(new Callback<ModelResponsePOST>() {
            @Override
            public void onResponse(Call<ModelResponsePOST> call, Response<ModelResponsePOST> response) {

                ProgressDialogHelper.hideProgress();

                if (response != null && response.body() != null) {

                    ModelResponsePOST model = response.body();

                    if (model.getSuccess() == 1) {

                        if (addMode) {

                            Toast.makeText(getApplicationContext(), "Prescription successfully added.", Toast.LENGTH_SHORT).show();

                        } else {

                            Toast.makeText(getApplicationContext(), "Prescription successfully updated.", Toast.LENGTH_SHORT).show();

                        }

                        finish();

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

                // The dialog is shown only while the activity is not closing.
                if (!isFinishing()) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(AddPrescriptionActivity.this);

                    builder.setCancelable(false);

                    builder.setTitle("Network Error!!");
                    builder.setMessage("Check your internet connection or try again!");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();

                            // Retry runs makeRequest again from the start, recompressing every
                            // report image and showing the progress dialog again.
                            makeRequest(addMode);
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
     * Setting btnCount before opening the picker makes the shared listener write into the checkup
     * field.
     */
    public void btnChkUpDate(View view) {

        btnCount = 1;

        showDatePicker();
    }

    private void showDatePicker() {

        // The picker always opens on today's date, not on the date already in the field.
        Calendar mCalendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, mDateSetListener, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();

    }

    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

            // DatePicker months are zero-based, so 1 is added, and there is no zero padding:
            // dayOfMonth 5 with month 2 gives "5.3." followed by the year.
            String date = dayOfMonth + "." + (month + 1) + "." + year;

            // Any value other than 1 sends the date to the next-checkup field and into
            // nxtCalendar.
            if (btnCount == 1) {
                etChkUp.setText(date);
            } else {
                nxtCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                nxtCalendar.set(Calendar.MONTH, month);
                nxtCalendar.set(Calendar.YEAR, year);
                etNxtChkUp.setText(date);
            }


        }
    };

    public void btnNxtChkdate(View view) {

        btnCount = 2;
        showDatePicker();
    }

    /**
     * Opens the report picker; its result comes back to onActivityResult under RESULT_LOAD_REPORT.
     */
    public void btnAddReport(View view) {

        startActivityForResult(new Intent(AddPrescriptionActivity.this, PrescriptionReportActivity.class), RESULT_LOAD_REPORT);

    }


}
