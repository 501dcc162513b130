/*
 * Edits the patient's profile. onCreate takes a ModelPatientDetails from the "obj" extra, and
 * populateData copies it into the bound form; if that fails, it tries once more with the copy that
 * Utils.getOfflineSingle returns for "USER_FILE". The pickers for blood group, work level, birth
 * date, body fat, body type and the gallery image write either into views or straight into the
 * shared params map, and imageFile holds the compressed picture. submitEditProfile checks the form
 * fields, adds the rest to params and calls updateUserInfo. updateUserInfo posts a multipart
 * request and, on success, calls Utils.getUserInfo and finishes.
 */
package com.jalsarix.health.meditor.Activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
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

import com.squareup.picasso.Picasso;
import com.jalsarix.health.meditor.Helper.ImageCompressHelper;
import com.jalsarix.health.meditor.Helper.PermissionHelper;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Model.ModelPatientDetails;
import com.jalsarix.health.meditor.Model.ModelResponsePOST;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;
import com.jalsarix.health.meditor.databinding.ActivityEditProfileBinding;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileActivity extends AppCompatActivity {
    ActivityEditProfileBinding binding;
    ModelPatientDetails patientDetails;
    private Context context;
    /**
     * Request code for the gallery pick, matched in onActivityResult.
     */
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Created once in onCreate and never cleared. Picker values are put in as soon as they are
     * chosen, submit adds the rest, and a Retry after a network failure resends this same map.
     */
    Map<String, String> params;
    /**
     * Stays null until a picked image has been compressed. While it is null, no picture part is
     * built for the upload.
     */
    File imageFile = null;
    /**
     * Holds the birth date as day.month.year without zero padding, for example "4.3.1990".
     */
    String date = null;
    /**
     * Allows populateData to fall back to the offline copy only once. Without it, a bad offline
     * copy would make populateData call itself again and again.
     */
    boolean dataPoplatingFailed;
    /**
     * Holds the server-side work value, not the label shown to the user.
     */
    private String workLevel;

    /**
     * Request code passed to PermissionHelper and matched in onRequestPermissionsResult.
     */
    static final int PERMISSION_CALLBACK_CONSTANT = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setTitle("Edit Profile");
        params = new HashMap<>();
        // A missing extra gives null. The first getter call in populateData then throws, which
        // triggers the offline fallback.
        patientDetails = (ModelPatientDetails) getIntent().getSerializableExtra("obj");
        populateData(patientDetails);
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
            // When the screen was opened with "fromNoti", MainActivity is started before
            // finishing, so Up leads to it.
            if (getIntent().getBooleanExtra("fromNoti", false)) {
                startActivity(new Intent(this, MainActivity.class));
            }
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

    private void populateData(ModelPatientDetails patientDetails) {
        // Exceptions from the unguarded reads (name, address, birth date, phone, sex, picture)
        // reach the outer catch and the fallback. The inner try blocks keep a bad optional field
        // from stopping the rest of the form.
        try {
            binding.etName.setText(patientDetails.getPatientName());
            binding.tvAddress.setText(patientDetails.getAddress());
            binding.etDOB.setText(patientDetails.getBirthDate());
            binding.tvMobile.setText(patientDetails.getPatientPhone());
            // Sex is compared case-insensitively. Any value other than "male" checks Female, and a
            // null sex throws into the outer catch.
            if (patientDetails.getSex().toLowerCase().equals("male"))
                binding.rbMale.setChecked(true);
            else binding.rbFemale.setChecked(true);
            try{
                // Height is stored as feet'inches, so "5'7" fills 5 and 7. A value with no
                // apostrophe fills the feet field, then throws on index 1 and leaves inches empty.
                binding.etFt.setText(patientDetails.getHeight().split("'")[0]);
                binding.etInch.setText(patientDetails.getHeight().split("'")[1]);
            }
            catch (Exception e){

            }
            try{
                binding.tvWeight.setText(patientDetails.getWeight());
            }
            catch (Exception e){

            }
            try{
                // A waist of "0.00" counts as unset and leaves the field empty.
                if (!patientDetails.getWaist().equals("0.00")){
                    binding.tvWaist.setText(patientDetails.getWaist());
                }
            }
            catch (Exception e){

            }
            try{
                binding.tvProfession.setText(patientDetails.getProfession());
            }
            catch (Exception e){

            }
            try{
                binding.etBloodGroup.setText(patientDetails.getBloodGroup());
            }
            catch (Exception e){

            }
            try{
                // Turns the stored server value into its label through the parallel lists. A value
                // that is not in getWorkValue gives index -1, so get throws and the label stays
                // blank.
                binding.tvWorkLevel.setText(Utils.getWorkList().get(Utils.getWorkValue().indexOf(patientDetails.getWorkLevel())));
            }
            catch (Exception e){

            }
            try{
                // A body fat of "0.00" and an empty body type both count as unset and show a
                // prompt to tap instead.
                if (patientDetails.getBodyFat().equals("0.00")){
                    binding.tvBodyFat.setText("Click here to set body fat");
                }
                else{
                    binding.tvBodyFat.setText(patientDetails.getBodyFat());
                }
            }
            catch (Exception e){

            }
            try{
                if (patientDetails.getBodyType().isEmpty()){
                    binding.tvBodyType.setText("Click here to set body type");
                }
                else{
                    binding.tvBodyType.setText(patientDetails.getBodyType());
                }
            }
            catch (Exception e){

            }
            String imageUrl = patientDetails.getPicture();
            if (!imageUrl.isEmpty()) {
                Picasso.with(context).load("https://app-server.example/meditor_app/mobile_api/uploads/patient/" + imageUrl)
                        .placeholder(R.drawable.image_loading).fit().centerCrop()
                        .into(binding.ivImage);
            }
        } catch (Exception e) {
            // The first failure reloads from the offline copy. A second failure, including a null
            // offline copy, shows a dialog that cannot be cancelled and closes the screen.
            if (!dataPoplatingFailed) {
                dataPoplatingFailed = true;
                populateData(Utils.getOfflineSingle(context, "USER_FILE"));
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setCancelable(false);
                builder.setTitle("Fatal Error!!");
                builder.setMessage("Something went wrong while getting your profile, Please try again sometime");
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
                builder.create().show();
            }
        }
    }

    public void editBodyFat(View view) {
        LayoutInflater inflater = getLayoutInflater();
        // Utils is given tvBodyFat so that its dialog can show the chosen value there. Body fat is
        // not added to params here.
        Utils.showBodyFatDialog(context, inflater, binding.tvBodyFat);
    }

    public void editBodyType(View view) {
        LayoutInflater inflater = getLayoutInflater();
        Utils.showBodyTypeDialog(context, inflater, binding.tvBodyType);
    }

    public void selectBloodGroup(View view) {
        // The chosen group goes only into etBloodGroup and is made visible there.
        // submitEditProfile reads it back into params.
        final ArrayList list = Utils.getBloodGroup();
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(context);
        View v = getLayoutInflater().inflate(R.layout.dialog_spinner_list, null);
        builderSingle.setView(v);
        ListView listView = v.findViewById(R.id.listview);
        TextView textView = v.findViewById(R.id.tvDialogBoxTitle);
        textView.setText("Select Blood Group");
        ArrayAdapter arrayAdapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, list);
        listView.setAdapter(arrayAdapter);
        // The shown dialog is kept so the item click can dismiss it.
        final Dialog dialog = builderSingle.show();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long id) {
                binding.etBloodGroup.setText((String) list.get(pos));
                binding.etBloodGroupLayout.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
    }
    public void showWorkLevelSpinnerDialog(View view) {
        final ArrayList list = Utils.getWorkList();
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(context);
        View v = getLayoutInflater().inflate(R.layout.dialog_spinner_list, null);
        builderSingle.setView(v);
        ListView listView = v.findViewById(R.id.listview);
        TextView textView = v.findViewById(R.id.tvDialogBoxTitle);
        textView.setText("Work Level");
        ArrayAdapter arrayAdapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, list);
        listView.setAdapter(arrayAdapter);
        final Dialog dialog = builderSingle.show();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long id) {
                // The label and the server value share the same position. The label at pos is
                // shown, and the value at pos is put into params at once as "work_level".
                ArrayList<String> workValues = Utils.getWorkValue();
                workLevel = workValues.get(pos);
                params.put("work_level", workLevel);
                binding.tvWorkLevel.setText((String) list.get(pos));
                dialog.dismiss();
            }
        });
    }

    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // DatePicker months start at zero, so 4 March 1990 arrives as (1990, 2, 4) and becomes
            // "4.3.1990".
            month = month + 1;
            date = dayOfMonth + "." + month + "." + year;
            // The date goes into params only when one is picked, so a submit without picking sends
            // no "birth_date".
            params.put("birth_date", date);
            binding.etDOB.setText(date);
        }
    };

    public void etDOB(View view) {

        // The picker always opens on today's date, not on the stored birth date.
        Calendar cal = Calendar.getInstance();
        int mYear = cal.get(Calendar.YEAR);
        int mMonth = cal.get(Calendar.MONTH);
        int mDay = cal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(
                EditProfileActivity.this,
                mDateSetListener,
                mYear, mMonth, mDay);
        dialog.show();
    }

    public void btnAddImage(View view) {
        // The picker opens only when the permission check passes. If the permission is granted
        // later, onRequestPermissionsResult calls this method again.
        if (PermissionHelper.checkPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE, "Storage permission is required to access gallery.", PERMISSION_CALLBACK_CONSTANT)) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI);
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, PICK_IMAGE_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            Uri filePath = data.getData();
            // The preview is set before compression, so it shows the new picture even if
            // compression then fails.
            binding.ivImage.setImageURI(filePath);
            try {
                // Two stages: the helper turns the URI into a file, and Compressor writes a
                // quality-50 copy into the public Pictures folder. On an IOException, imageFile
                // keeps its earlier value, which is null or the previous pick.
                File compressedImage = ImageCompressHelper.from(this, data.getData());
                imageFile = new Compressor(this)
                        .setQuality(50)
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .compressToFile(compressedImage);

            } catch (IOException e) {
                Toast.makeText(this, "Something went wrong, Try again...", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_CALLBACK_CONSTANT: {
                // An empty grantResults array is treated as a denial, so the picker is not opened.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The view argument is not used by btnAddImage, so any view works here.
                    btnAddImage(findViewById(R.id.ivImage));
                }
                break;
            }
        }
    }

    public void submitEditProfile(View view) {
        String strFeet = binding.etFt.getText().toString();
        String strInch = binding.etInch.getText().toString();
        String strWeight = binding.tvWeight.getText().toString();
        String strProfession = binding.tvProfession.getText().toString();
        String strBloodGroup = binding.etBloodGroup.getText().toString();
        String strWaist = binding.tvWaist.getText().toString();
        int radioButtonId = binding.rgGender.getCheckedRadioButtonId();
        // The label text of the checked radio button, not its id, is sent as "sex". This requires
        // one button in rgGender to be checked.
        RadioButton radioButton = findViewById(radioButtonId);
        String sex = radioButton.getText().toString();
        if (binding.etName.getText().toString().isEmpty()) {
            binding.etName.setError("Name can not be empty");
            return;
        }
        // A blank inch becomes "0", so 5 feet with no inches is sent as "5'0". The check below
        // then always runs.
        if (strInch.isEmpty())
            strInch = "0";
        if (!strInch.isEmpty()) {
            // Inches must be 0 to 11.
            if (Integer.parseInt(strInch) > 11) {
                Toast.makeText(context, "Inch should be less then 12", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if (!strFeet.isEmpty()) {
            // Feet are accepted from 4 to 8 inclusive, so 3 or 9 is rejected with a toast. Height
            // is sent only when feet is filled; inches alone are ignored.
            if (Integer.parseInt(strFeet) < 4 || Integer.parseInt(strFeet) > 8) {
                Toast.makeText(context, "Height feet should be higher then 3 and less then 8", Toast.LENGTH_SHORT).show();
                return;
            }
            params.put("height", strFeet + "'" + strInch);
        }
        if (!strWeight.isEmpty()) {
            // Weight is accepted from 20 to 160 inclusive, and waist below from 15 to 80. A value
            // outside the range stops the submit before the request is made.
            if (Float.parseFloat(strWeight) < 20 || Float.parseFloat(strWeight) > 160) {
                Toast.makeText(context, "Weight should be higher then 20kg and less then 160kg", Toast.LENGTH_SHORT).show();
                binding.tvWeight.setError("Weight should be higher then 20kg and less then 160kg");
                return;
            } else {
                params.put("weight", strWeight);
            }
        }
        if (!strWaist.isEmpty()) {
            if (Float.parseFloat(strWaist) < 15 || Float.parseFloat(strWaist) > 80) {
                Toast.makeText(context, "Waist should be higher then 15 and less then 80", Toast.LENGTH_SHORT).show();
                binding.tvWaist.setError("Waist should be higher then 15 and less then 80");
                return;
            } else {
                params.put("waist", strWaist);
            }
        }
        // Empty optional fields are left out of params rather than sent as blanks.
        if (!strProfession.isEmpty()) {
            params.put("profession", strProfession);
        }
        if (!strBloodGroup.isEmpty()) {
            params.put("blood_group", strBloodGroup);
        }
        if (!binding.tvAddress.getText().toString().isEmpty()) {
            params.put("address", binding.tvAddress.getText().toString());
        }
        // The patient id, name and sex are sent on every submit.
        params.put("patient_id", Utils.getPatientId(context));
        params.put("patient_name", binding.etName.getText().toString());
        params.put("sex", sex);
        updateUserInfo(context, params);
    }

    private void updateUserInfo(Context context, Map<String, String> params) {
        MultipartBody.Part body = null;
        RequestBody requestBody = null;
        // With an image, "picture" becomes a file part named after the file. requestBody is then
        // reused as a plain-text body holding that file name, which is passed as the second
        // argument. Without an image, both stay null.
        if (imageFile != null) {
            requestBody = RequestBody.create(MediaType.parse("image/*"), imageFile);
            body = MultipartBody.Part.createFormData("picture", imageFile.getName(), requestBody);
            requestBody = RequestBody.create(MediaType.parse("text/plain"), imageFile.getName());
        }
        // The progress dialog cannot be cancelled and stays until a callback hides it.
        ProgressDialogHelper.showCustomProgressNotCancelable(context, "Updating Profile");

        Call<ModelResponsePOST> call = ApiClient.getAPIInterface().updatePatientDetails(body,
                requestBody, params);
        call.enqueue(new Callback<ModelResponsePOST>() {
            @Override
            public void onResponse(Call<ModelResponsePOST> call, Response<ModelResponsePOST> response) {
                ProgressDialogHelper.hideProgress();
                if (response.body() != null) {
                    // On success 1, Utils.getUserInfo is called before the screen finishes.
                    if (response.body().getSuccess() == 1) {
                        ProgressDialogHelper.hideProgress();
                        Toast.makeText(context, "Profile Updated.", Toast.LENGTH_SHORT).show();
                        Utils.getUserInfo(context);
                        finish();
                    } else {
                        ProgressDialogHelper.hideProgress();
                        Utils.showErrorToast(context);
                    }
                } else {
                    ProgressDialogHelper.hideProgress();
                    Utils.showErrorToast(context);
                }
            }

            @Override
            public void onFailure(Call<ModelResponsePOST> call, Throwable t) {
                // A reply that is a string instead of a JSON object counts as a successful update
                if (context != null && !String.valueOf(t.getMessage()).contains("BEGIN_OBJECT but was STRING")) {
                    // Other failures offer Retry, which resends the same params map and imageFile,
                    // or Close, which leaves the form open.
                    ProgressDialogHelper.hideProgress();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setCancelable(false);
                    builder.setTitle("Network Error!!");
                    builder.setMessage("Check your internet connection or try again!");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            updateUserInfo(context, params);
                        }
                    });
                    builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } else {
                    // Reached when the message contains that text. A null message becomes "null"
                    // through String.valueOf, so it takes the dialog branch instead.
                    Toast.makeText(context, "Profile Updated.", Toast.LENGTH_SHORT).show();
                    Utils.getUserInfo(context);
                    finish();
                }
            }
        });
    }
}
