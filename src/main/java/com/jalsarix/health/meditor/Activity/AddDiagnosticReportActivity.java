/*
 * Screen for creating or editing a diagnostic report: it collects doctor, disease and checkup
 * dates, gathers report image paths from a picker activity, and uploads them as one multipart
 * request. onCreate reads the addMode extra and prefills the fields when editing. Both date
 * buttons set the shared btnCount before opening one picker, whose listener uses it to choose the
 * target field. btnAddReport fills selectedReportImages through onActivityResult, and
 * btnAddPrescription validates input before calling makeRequest, which compresses the images,
 * posts them, and finishes the activity when the response success flag is 1.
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
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import com.jalsarix.health.meditor.Helper.ImageCompressHelper;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Model.ModelResponsePOST;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.BaseActivity;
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

public class AddDiagnosticReportActivity extends BaseActivity {

    private static final String TAG = "actvadprsctn";
    private final static int RESULT_LOAD_REPORT = 2;
    private final static int RESULT_LOAD_IMAGE = 1;
    /**
     * Set to 1 by btnChkUpDate and 2 by btnNxtChkdate; the date listener writes the checkup field
     * for 1 and the next-checkup field for any other value. Being static, it is shared by every
     * instance of this activity.
     */
    static int btnCount;
    /**
     * Stays null until the picker returns; a new selection replaces the whole list rather than
     * adding to it.
     */
    ArrayList<String> selectedReportImages = null;
    EditText etChkUp, etNxtChkUp, etPatientName, etDocName, etDiseaseName;
    Toolbar toolbar;
    Calendar nxtDate;
    boolean addMode;
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            // DatePicker months are zero-based, so day 5 with month 2 is shown as 5.3.<year>; day
            // and month are not zero-padded.
            String selectedDate = dayOfMonth + "." + (month + 1) + "." + year;

            if (btnCount == 1)
                etChkUp.setText(selectedDate);
            else {
                // Only the next-checkup choice is also kept in nxtDate; the checkup date exists
                // only as text.
                nxtDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                nxtDate.set(Calendar.MONTH, month);
                nxtDate.set(Calendar.YEAR, year);

                etNxtChkUp.setText(selectedDate);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_report);

        // A missing extra defaults to false, so the screen then opens in update mode and prefills
        // from intent extras, which may be absent.
        addMode = getIntent().getBooleanExtra("addMode", false);

        nxtDate = Calendar.getInstance();

        etDocName = findViewById(R.id.etDocName);
        etPatientName = findViewById(R.id.etPatientName);
        etChkUp = findViewById(R.id.etChkUp);
        etNxtChkUp = findViewById(R.id.etNxtChkUp);
        etDiseaseName = findViewById(R.id.etDiseaseName);

        etPatientName.setText(Utils.getPatientName(this));
        if (!addMode) {
            setToolbar("Update Report");
            etDocName.setText(getIntent().getStringExtra("docName"));
            etChkUp.setText(getIntent().getStringExtra("chkDate"));
            etNxtChkUp.setText(getIntent().getStringExtra("nxtChkDate"));
            etDiseaseName.setText(getIntent().getStringExtra("diseaseName"));
        } else {
            setToolbar("Add Report");
        }
    }

    public void btnAddPhoto(View view) {
        startActivityForResult(new Intent(this, ImageCaptureActivity.class), RESULT_LOAD_IMAGE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first permission result is checked; an empty result array shows nothing.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Permission denied!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 855 is the result code sent back when report images were selected
        if (requestCode == RESULT_LOAD_REPORT && resultCode == 855 && null != data) {
            // Each entry is later opened as a file path in makeRequest.
            selectedReportImages = data.getStringArrayListExtra("listImages");
            Toast.makeText(this, "Reports added.", Toast.LENGTH_SHORT).show();
        }
    }

    public void btnAddPrescription(View view) {
        // Doctor name and checkup date are required in both modes; a new report also needs at
        // least one selected image, while an update may send none.
        if (etDocName.getText().toString().length() != 0 && etChkUp.getText().toString().length() != 0) {
            if (addMode) {
                if (selectedReportImages != null && !selectedReportImages.isEmpty()) {
                    makeRequest(true);
                } else {
                    Toast.makeText(this, "You must add report file.", Toast.LENGTH_SHORT).show();
                }
            } else {
                makeRequest(false);
            }
        } else {
            Toast.makeText(this, "Insert all mandatory fields!", Toast.LENGTH_SHORT).show();
        }

    }

    private MultipartBody.Part prepareFilePart(String partName, File imgFile) {

        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imgFile);

        return MultipartBody.Part.createFormData(partName, imgFile.getName(), requestFile);
    }

    /**
     * The parameter shadows the addMode field, and the callbacks below use this parameter, so a
     * Retry repeats the same mode.
     */
    private void makeRequest(boolean addMode) {

        Map<String, String> body = new HashMap<>();
        body.put("patient_id", Utils.getPatientId(this));
        body.put("diagnostic_name", etDocName.getText().toString());
        body.put("disease_name", etDiseaseName.getText().toString());
        body.put("visiting_date", etChkUp.getText().toString());
        body.put("next_appointment", etNxtChkUp.getText().toString());


        List<MultipartBody.Part> reportFiles = new ArrayList<>();

        // Each image is compressed in two stages, first through ImageCompressHelper and then by
        // Compressor at quality 50 into the public Pictures directory. It is sent under an indexed
        // part name, so the first two are report_file[0] and report_file[1].
        if (selectedReportImages != null)

            for (int i = 0; i < selectedReportImages.size(); i++) {
                File imgFile = new File(selectedReportImages.get(i));
                File compressedImageFile = null;
                try {

                    File compressedImage = ImageCompressHelper.from(this, Uri.fromFile(imgFile));

                    compressedImageFile = new Compressor(this)
                            .setQuality(50)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .compressToFile(compressedImage);

                } catch (IOException e) {
                    Toast.makeText(this, "Something went wrong, Try again...", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                    // Any compression failure abandons the whole request before a progress dialog
                    // is shown, so no dialog is left to hide.
                    return;
                }
                reportFiles.add(prepareFilePart("report_file[" + i + "]", compressedImageFile));
            }

        Call<ModelResponsePOST> responseCall;

        if (!addMode) {
            ProgressDialogHelper.showUpdateProgress(this);
            // Update requests carry the record id from the presId extra and a fixed
            // prescription_type of 0; add requests send neither.
            body.put("report_id", getIntent().getStringExtra("presId"));
            body.put("prescription_type", "0");
            responseCall = ApiClient.getAPIInterface().updateDiagnosticReport(reportFiles, body);
        } else {
            ProgressDialogHelper.showUploadProgress(this);
            responseCall = ApiClient.getAPIInterface().addDiagnosticReports(reportFiles, body);
        }

        responseCall.enqueue(new Callback<ModelResponsePOST>() {
            @Override
            public void onResponse(Call<ModelResponsePOST> call, Response<ModelResponsePOST> response) {
                ProgressDialogHelper.hideProgress();
                // Only a body whose success field equals 1 closes the screen; a null body or any
                // other value leaves the user on the form with an error toast.
                if (response != null && response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        if (addMode)
                            Toast.makeText(getApplicationContext(), "Report successfully added.", Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(getApplicationContext(), "Report successfully updated.", Toast.LENGTH_SHORT).show();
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
                if (!isFinishing()) {
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(AddDiagnosticReportActivity.this);
                    // Not cancelable, so the user must pick Retry or Close to dismiss it.
                    builder.setCancelable(false);
                    builder.setTitle("Network Error!!");
                    builder.setMessage("Check your internet connection or try again!");

                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // Retry rebuilds the request from scratch, reading the form fields
                            // again and recompressing every selected image.
                            makeRequest(addMode);
                        }
                    });

                    builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });

                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        });
    }

    public void btnChkUpDate(View view) {
        btnCount = 1;
        showDatePicker();
    }

    private void showDatePicker() {
        // The picker always opens on today's date, even when the target field already holds a
        // value.
        Calendar cal = Calendar.getInstance();
        int date = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH);
        int year = cal.get(Calendar.YEAR);

        DatePickerDialog dialog = new DatePickerDialog(this, mDateSetListener, year, month, date);
        dialog.show();
    }

    public void btnNxtChkdate(View view) {
        btnCount = 2;
        showDatePicker();
    }

    public void btnAddReport(View view) {
        startActivityForResult(new Intent(this, PrescriptionReportActivity.class), RESULT_LOAD_REPORT);
    }
}
