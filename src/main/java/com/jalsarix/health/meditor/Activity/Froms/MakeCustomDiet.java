/*
 * Collects a custom diet request: it prefills body type, body fat and profession from the patient
 * record cached under "USER_FILE", lets the user pick a plan type from a list dialog, and can
 * attach one image taken through ImageCaptureActivity. The plan list is shown from the
 * "DIET_TOPIC_FILE" cache at once when that cache has entries, then refreshed from the server.
 * spinnerItem, spinnerDialog and goalType are shared between the list dialog and the submit step.
 * On submit, the profession is saved to the profile first. Then the note, the chosen plan id and
 * the optional picture are posted, and the activity closes once the server reports success.
 */
package com.jalsarix.health.meditor.Activity.Froms;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsarix.health.meditor.Activity.ImageCaptureActivity;
import com.jalsarix.health.meditor.Activity.PreferenceActivity;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Model.ModelPatientDetails;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.Model.ModelResponsePOST;
import com.jalsarix.health.meditor.Model.ModelSpinner;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MakeCustomDiet extends AppCompatActivity {
    EditText etProfession, etQuestion;
    TextView tvBodyType, tvBodyFat, tvCustomPlan;
    ImageButton bodyTypeImg, bodyFatImg;
    File imageFile = null;
    Context context;
    private Dialog spinnerDialog;
    ArrayList<ModelSpinner> spinnerItem;
    /**
     * Holds 100 until a plan is picked in the list dialog; submitCustomDietPlan refuses to send
     * while it still holds 100.
     */
    int goalType = 100;
    private ModelPatientDetails patientDetails;


    /**
     * Request code for ImageCaptureActivity; onActivityResult only reads results that carry this
     * code.
     */
    final int RESULT_LOAD_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_custom_diet);
        context = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle("Custom Diet Plan");
        tvBodyFat = findViewById(R.id.tvBodyFat);
        tvBodyType = findViewById(R.id.tvBodyType);

        bodyTypeImg = findViewById(R.id.bodyTypeImg);
        bodyFatImg = findViewById(R.id.bodyFatImg);
        etProfession = findViewById(R.id.etProfession);
        etQuestion = findViewById(R.id.etQuestion);
        tvCustomPlan = findViewById(R.id.tvCustomPlan);

        //get saved data if any
        patientDetails = Utils.getOfflineSingle(context, "USER_FILE");
        // When nothing is cached, an empty model is used so the field checks below run on an
        // object rather than a null reference.
        if (patientDetails == null)
            patientDetails = new ModelPatientDetails();
        // Values of two characters or fewer are treated as unset and leave the view's default text
        // in place.
        if (patientDetails.getBodyType() != null && patientDetails.getBodyType().length() > 2) {
            tvBodyType.setText(patientDetails.getBodyType());
        }

        if (patientDetails.getBodyFat() != null && patientDetails.getBodyFat().length() > 2) {
            double fat = Double.parseDouble(patientDetails.getBodyFat());
            // "%.2f%%" turns 18.456 into "18.46%", so the text reads like "<label> (18.46% Fat )".
            // The label follows the patient's sex.
            tvBodyFat.setText(String.format(Utils.getBodyFat(patientDetails.getSex().toLowerCase().equals("male"), fat) + " (%.2f%% Fat )", fat));
        }

        if (patientDetails.getProfession() != null && patientDetails.getProfession().length() > 2) {
            etProfession.setText(patientDetails.getProfession());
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

        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_settings) {
            startActivity(new Intent(this, PreferenceActivity.class));
        } else if (id == R.id.action_guide) {
            Utils.openUserGuide(this);
        } else if (id == R.id.action_policy) {
            Utils.openPrivacyPolicy(this);
        }

        return true;
    }

    /**
     * The cached list, when present, is shown at once. The server request is still always sent, so
     * the cache is refreshed even after the dialog is already open.
     */
    public void fetchSpinnerData() {
        spinnerItem = Utils.getOfflineList(context, "DIET_TOPIC_FILE");
        if (!spinnerItem.isEmpty())
            showSpinnerDialog();
        else
            ProgressDialogHelper.showLoadingProgress(this);

        ApiClient.getAPIInterface().getCustomDietSpinnerList().enqueue(new Callback<ModelResponseGET<ModelSpinner>>() {
            @Override
            public void onResponse(@NonNull Call<ModelResponseGET<ModelSpinner>> call, @NonNull Response<ModelResponseGET<ModelSpinner>> response) {
                ProgressDialogHelper.hideProgress();
                if (response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        // The open dialog is replaced only when the item count changes. For
                        // example, 5 cached items and 6 from the server reopen the dialog with 6.
                        // Two lists of equal size keep the cached titles on screen, although the
                        // cache below is still overwritten.
                        if (spinnerItem.size() != response.body().getItems().size()) {
                            try {
                                // On a first run with an empty cache no dialog was shown, so
                                // spinnerDialog can be null here; the exception is swallowed and a
                                // fresh dialog is opened.
                                spinnerDialog.dismiss();
                            } catch (Exception ignored) {
                            }
                            spinnerItem = response.body().getItems();
                            showSpinnerDialog();
                        }

                        Utils.saveOffline(context, "DIET_TOPIC_FILE", response.body().getItems());
                    } else {
                        Utils.showErrorToast(getApplicationContext());
                    }
                } else {
                    // A closing activity gets no error dialog, since showing one on a finishing
                    // window is avoided.
                    if (!isFinishing())
                        showSpinnerError();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseGET<ModelSpinner>> call, Throwable t) {
                ProgressDialogHelper.hideProgress();
                if (!isFinishing())
                    showSpinnerError();
            }
        });
    }

    /**
     * Retry runs fetchSpinnerData again, which reopens the cached list first if one exists.
     */
    private void showSpinnerError() {
        AlertDialog.Builder alertadd = new AlertDialog.Builder(context);
        alertadd.setCancelable(false);
        alertadd.setTitle("Network Error!!");
        alertadd.setMessage("Check your internet connection or try again!");
        alertadd.setPositiveButton("Retry", (dialog, id) -> {
            dialog.dismiss();
            fetchSpinnerData();
        });

        alertadd.setNegativeButton("Close", (dialog, id) -> dialog.dismiss());

        AlertDialog alertDialog = alertadd.create();
        alertDialog.show();
    }

    private void showSpinnerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View convertView = getLayoutInflater().inflate(R.layout.dialog_spinner_list, null);
        builder.setView(convertView);

        ListView lv = convertView.findViewById(R.id.listview);
        TextView textView = convertView.findViewById(R.id.tvDialogBoxTitle);
        textView.setText("Custom Diet");


        // Titles are added in spinnerItem order, so a clicked list position indexes straight back
        // into spinnerItem.
        ArrayList<String> titleList = new ArrayList<>();
        for (int i = 0; i < spinnerItem.size(); i++) {
            titleList.add(spinnerItem.get(i).getTypeName());
        }

        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titleList);
        lv.setAdapter(stringArrayAdapter);
        // The dialog reference is stored before the click listener is set, so a click can dismiss
        // it.
        spinnerDialog = builder.show();
        lv.setOnItemClickListener((parent, view, position, id) -> {
            tvCustomPlan.setText(spinnerItem.get(position).getTypeName());
            // The plan id arrives as a string and must parse as an int. This value replaces the
            // 100 placeholder that blocks submission.
            goalType = Integer.parseInt(spinnerItem.get(position).getCustomDietId());
            spinnerDialog.dismiss();
        });
    }

    /**
     * Takes a View so it fits the click-handler signature. Editing is delegated to Utils with the
     * TextView that shows the value.
     */
    public void editBodyFat(View view) {
        Utils.showBodyFatDialog(context, getLayoutInflater(), tvBodyFat);
    }

    public void editBodyType(View view) {
        Utils.showBodyTypeDialog(context, getLayoutInflater(), tvBodyType);
    }

    public void customDietSpinner(View view) {
        fetchSpinnerData();
    }

    public void uploadImage(View view) {
        startActivityForResult(new Intent(MakeCustomDiet.this, ImageCaptureActivity.class), RESULT_LOAD_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RESULT_LOAD_IMAGE) {
            // Only result code 955 with data counts as a captured image. Any other result keeps
            // the earlier imageFile, or none, unchanged.
            if (resultCode == 955 && data != null) {
                String path = data.getStringExtra("imgComp");
                imageFile = new File(path);
                Toast.makeText(this, "Image Added.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Checks run in order: the note text first, then the plan choice, and the method returns at
     * the first one that fails.
     */
    public void submitCustomDietPlan(View view) {
        if (etQuestion.getText().toString().trim().isEmpty()) {
            Toast.makeText(context, "Please write your requirements", Toast.LENGTH_SHORT).show();
            return;
        }

        if (goalType == 100) {
            tvCustomPlan.setError("Please select a plan");
            Toast.makeText(context, "Please select a plan", Toast.LENGTH_SHORT).show();
            return;
        }


        // The profession is sent to the profile update before the diet request, whatever happens
        // to that request afterwards.
        Map<String, String> saveParam = new HashMap<>();
        saveParam.put("patient_id", Utils.getPatientId(this));
        saveParam.put("profession", etProfession.getText().toString());
        Utils.updateUserInfo(context, saveParam);


        Map<String, String> questionParam = new HashMap<>();
        questionParam.put("patient_id", Utils.getPatientId(this));
        questionParam.put("custom_note", etQuestion.getText().toString().trim());
        questionParam.put("custom_plan_type", String.valueOf(goalType));

        // Stays null when no image was added, so the request is built without a picture part.
        MultipartBody.Part body = null;
        if (imageFile != null) {
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), imageFile);
            body = MultipartBody.Part.createFormData("picture", imageFile.getName(), reqFile);
        }

        ProgressDialogHelper.showUploadProgress(this);
        ApiClient.getAPIInterface()
                .submitCustomDietPlan(body, questionParam)
                .enqueue(new Callback<ModelResponsePOST>() {
                    @Override
                    public void onResponse(@NonNull Call<ModelResponsePOST> call, @NonNull Response<ModelResponsePOST> response) {
                        ProgressDialogHelper.hideProgress();
                        if (response.body() != null) {
                            if (response.body().getSuccess() == 1) {
                                Toast.makeText(getApplicationContext(), "Request Submitted, Wait for reply", Toast.LENGTH_SHORT).show();
                                // Success closes the form. A body without success 1, or no body at
                                // all, leaves the form open with an error toast.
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
                        if (!isFinishing()) {
                            AlertDialog.Builder alertadd = new AlertDialog.Builder(context);
                            alertadd.setCancelable(false);
                            alertadd.setTitle("Network Error!!");
                            alertadd.setMessage("Check your internet connection or try again!");
                            alertadd.setPositiveButton("Retry", (dialog, id) -> {
                                dialog.dismiss();
                                // Retry reruns the whole submit, including validation and the
                                // profile update. The View argument is not read, so any view
                                // serves.
                                submitCustomDietPlan(findViewById(R.id.etQuestion));
                            });

                            alertadd.setNegativeButton("Close", (dialog, id) -> {
                                dialog.dismiss();
                            });

                            AlertDialog alertDialog = alertadd.create();
                            alertDialog.show();
                        }
                    }
                });
    }
}
