/*
 * Records one health check-up for the stored patient and posts it to a server. On start it fills
 * name, age, sex, height, weight, waist, body fat and work level from the profile saved under
 * "USER_FILE". The body-fat and work-level dialogs write the bodyFat and workLevel fields, and
 * submitCheckUp reads them back when it builds the request. submitCheckUp checks every field
 * against fixed ranges, stops at the first failure and sends the map asynchronously. The screen
 * closes only when the server reports success.
 */
package com.jalsarix.health.meditor.Activity.Froms;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsarix.health.meditor.Activity.PreferenceActivity;
import com.jalsarix.health.meditor.Helper.InternetCheck;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Model.ModelPatientDetails;
import com.jalsarix.health.meditor.Model.ModelResponsePOST;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;
import com.jalsarix.health.meditor.databinding.ActivityCheckUpBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.joda.time.LocalDate;
import org.joda.time.Years;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckUpActivity extends AppCompatActivity {

    /**
     * Replaced by a new binding when the clear menu item re-inflates the layout, so views must
     * always be reached through this field rather than through cached references.
     */
    ActivityCheckUpBinding binding;
    Context context;
    ModelPatientDetails patientDetails;
    /**
     * sex is set by populateLayout or editBodyFat and only picks the body-fat label; submitCheckUp
     * reads the radio buttons itself. workLevel holds the stored value code, not the label shown
     * in tvGoal, and stays null until a profile load or the dialog sets it.
     */
    private String sex, workLevel;
    /**
     * Stays 0.0 unless the profile parses or the user measures, so a check-up with no body fat is
     * sent as "0.0".
     */
    private double bodyFat;
    SimpleDateFormat simpleDateFormat;
    String family;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_check_up);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            //noinspection ConstantConditions
            getSupportActionBar().setTitle("Check Up");
        }
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;
        // Male is ticked before the profile is read, so a user with no stored profile still starts
        // with a sex selected.
        binding.rbMale.setChecked(true);
        family = "0";
        populateLayout();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        // Every branch, including ids not matched here, falls through to return true and so marks
        // the item as handled.
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_settings) {
            startActivity(new Intent(this, PreferenceActivity.class));
        } else if (id == R.id.action_guide) {
            Utils.openUserGuide(this);
        } else if (id == R.id.action_policy) {
            Utils.openPrivacyPolicy(this);
        } else if (id == R.id.action_clear) {
            // Re-inflating gives a new binding with the layout's blank views. populateLayout is
            // not run again, so profile values are not copied back in.
            binding = DataBindingUtil.setContentView(this, R.layout.activity_check_up);
            setSupportActionBar(findViewById(R.id.toolbar));
            if (getSupportActionBar() != null) {
                //noinspection ConstantConditions
                getSupportActionBar().setTitle("Check Up");
            }
            //noinspection ConstantConditions
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            Utils.bodyFat = "";
            // Setting an empty string rather than null lets submitCheckUp pass its null check and
            // get caught by the later isEmpty check, which flags tvGoal.
            workLevel ="";
            family = "1";
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate menu resource file.
        getMenuInflater().inflate(R.menu.menu_checkup, menu);
        // Return true to display menu
        return true;
    }

    private void populateLayout() {
        // Every prefill below depends on this stored profile; with no profile all fields stay
        // editable and empty.
        patientDetails = Utils.getOfflineSingle(context, "USER_FILE");
        if (patientDetails != null) {
            if (patientDetails.getSex().toLowerCase().equals("male")) {
                binding.rbMale.setChecked(true);
                sex = "Male";
            } else {
                binding.rbFemale.setChecked(true);
                sex = "Female";
            }
            // Sex comes from the stored profile, so the radios are locked against change.
            binding.rbFemale.setClickable(false);
            binding.rbMale.setClickable(false);
            binding.rgSex.setClickable(false);
            try {
                // A body fat that does not parse leaves the field at its previous value, 0.0 on
                // first load.
                bodyFat = Double.parseDouble(patientDetails.getBodyFat());
            } catch (Exception e) {
            }
            if (patientDetails != null) {
                binding.etName.setFocusable(false);
                binding.etName.setText(patientDetails.getPatientName());
                try {
                    // The birth date is split on dots as day, month, year, e.g. "05.03.1990" gives
                    // LocalDate(1990, 3, 5). Years.yearsBetween counts only completed years. If
                    // parsing fails, etAge stays empty and editable because setFocusable(false) is
                    // never reached.
                    String[] datearray = patientDetails.getBirthDate().split("\\.");
                    LocalDate birthDate = new LocalDate(Integer.parseInt(datearray[2]), Integer.parseInt(datearray[1]), Integer.parseInt(datearray[0]));
                    LocalDate now = new LocalDate();
                    Years age = Years.yearsBetween(birthDate, now);
                    binding.etAge.setText(age.getYears() + "");
                    binding.etAge.setFocusable(false);
                } catch (Exception e) {
                }
                try {
                    double bf = Double.parseDouble(patientDetails.getBodyFat());
                    // The label comes from Utils.getBodyFat for the sex, and the percentage is
                    // appended with two decimals, e.g. 25.8 shows as "... (25.80% Fat )".
                    binding.tvBodyFat.setText(String.format(Utils.getBodyFat(sex.equals("Male"), bf) + " (%.2f%% Fat )", bf));
                } catch (Exception e) {

                }
                try {
                    // "0.00" is treated as no waist recorded, so the field is left blank for the
                    // user.
                    if (!patientDetails.getWaist().equals("0.00"))
                        binding.etWaist.setText(patientDetails.getWaist());
                } catch (Exception e) {

                }
                try {
                    // Height is stored as feet and inches joined by an apostrophe, e.g. "5'7".
                    // This is the same form submitCheckUp builds for "height".
                    binding.etFt.setText(patientDetails.getHeight().split("'")[0]);
                    binding.etInch.setText(patientDetails.getHeight().split("'")[1]);
                    binding.etWeight.setText(patientDetails.getWeight());
                    // getWorkList and getWorkValue are used as parallel lists: the index of the
                    // stored value picks the label at that index. If the value is absent, indexOf
                    // gives -1, get throws, and workLevel below is never assigned, so it stays
                    // null and submit asks for a work level.
                    binding.tvGoal.setText(Utils.getWorkList().get(Utils.getWorkValue().indexOf(patientDetails.getWorkLevel())));
                    workLevel = patientDetails.getWorkLevel();
                } catch (Exception e) {

                }
            }
        }
    }

    public void editBodyFat(View v) {
        // Sex is read again from the radios because the dialog result needs it to choose the male
        // or female label.
        if (binding.rbMale.isChecked()) {
            sex = "Male";
        } else if (binding.rbFemale.isChecked()) {
            sex = "Female";
        } else {
            Toast.makeText(context, "Select Gender before measuring Fat", Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_mesure_body_fat, null);
        builder.setView(dialogView);
        // The dialog is created before the listeners are attached so both buttons can dismiss it.
        final AlertDialog mDialog = builder.create();
        final EditText etWaistInch = dialogView.findViewById(R.id.etWaistInch);
        final EditText etWristInch = dialogView.findViewById(R.id.etWristInch);
        final EditText etHipInch = dialogView.findViewById(R.id.etHipInch);
        final EditText etForearmInch = dialogView.findViewById(R.id.etForearmInch);
        final EditText etWeight = dialogView.findViewById(R.id.etWeight);
        final EditText etScale = dialogView.findViewById(R.id.etScale);
        final Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        Button btnAdd = dialogView.findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A value typed in etScale is taken as the body-fat percentage directly, and the
                // tape measurements are ignored.
                if (!etScale.getText().toString().trim().isEmpty()) {
                    double bf = Double.parseDouble(etScale.getText().toString().trim());
                    bodyFat = bf;
                    if (sex.toLowerCase().equals("male")) {
                        binding.tvBodyFat.setText(String.format(Utils.getBodyFat(true, bf) + " (%.2f%% Fat )", bf));
                    } else {
                        binding.tvBodyFat.setText(String.format(Utils.getBodyFat(false, bf) + " (%.2f%% Fat )", bf));
                    }
                    mDialog.dismiss();
                    return;
                }
                String waistInch = etWaistInch.getText().toString();
                String wristInch = etWristInch.getText().toString();
                String hipInch = etHipInch.getText().toString();
                String forearmInch = etForearmInch.getText().toString();
                String weight = etWeight.getText().toString();
                // The measured path needs all five measurements; any blank one keeps the dialog
                // open with a toast.
                if (waistInch.isEmpty() || wristInch.isEmpty() || weight.isEmpty() || hipInch.isEmpty()
                        || forearmInch.isEmpty()) {
                    Toast.makeText(context, "Insert all fields!", Toast.LENGTH_SHORT).show();
                } else {
                    // Measurements are parsed as whole numbers.
                    int wa = Integer.parseInt(etWaistInch.getText().toString());
                    int wr = Integer.parseInt(etWristInch.getText().toString());
                    int hi = Integer.parseInt(etHipInch.getText().toString());
                    int fo = Integer.parseInt(etForearmInch.getText().toString());
                    int we = Integer.parseInt(etWeight.getText().toString());
                    // Worked example: wrist 7, waist 32, hip 38, forearm 11, weight 150 gives c =
                    // 8.987 + 2.229 - 5.024 - 9.462 + 4.774 = 1.504. wr / 3.14 is floating-point
                    // division because 3.14 is a double.
                    double c = (8.987 + (wr / 3.14)) - (wa * 0.157) - (hi * 0.249) + (fo * 0.434);
                    double b = (0.732 * we);
                    // Continuing the example, b = 109.8 and a = 150 - 111.304 = 38.696, so the
                    // body fat is 38.696 * 100 / 150 = 25.80 percent.
                    double a = (we - (b + c));
                    double calBodyFat = ((a * 100) / we);
                    // Stored so submitCheckUp sends the measured value rather than the profile's.
                    bodyFat = calBodyFat;
                    if (sex.toLowerCase().equals("male")) {
                        binding.tvBodyFat.setText(String.format(Utils.getBodyFat(true, calBodyFat) + " (%.2f%% Fat )", calBodyFat));
                    } else {
                        binding.tvBodyFat.setText(String.format(Utils.getBodyFat(false, calBodyFat) + " (%.2f%% Fat )", calBodyFat));
                    }
                    mDialog.dismiss();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    public void submitCheckUp(View view) {

        // Checked first so the user isn't taken through validation while offline. The same check
        // is repeated just before sending.
        if (!InternetCheck.isConnected(context)) {
            Toast.makeText(context, "Connect to the internet", Toast.LENGTH_LONG).show();
            return;
        }

        String sSex;
        if (binding.rbMale.isChecked()) {
            sSex = "Male";
        } else if (binding.rbFemale.isChecked()) {
            sSex = "Female";
        } else {
            Toast.makeText(context, "Select Sex", Toast.LENGTH_SHORT).show();
            return;
        }

        String sName = binding.etName.getText().toString();
        String sAge = binding.etAge.getText().toString();
        String systolic = binding.etSystolic.getText().toString();
        String diastolic = binding.etDiastolic.getText().toString();
        String pulse = binding.etPulse.getText().toString();
        String temp = binding.etTemp.getText().toString();
        String sugarBefore = binding.etbMeal.getText().toString();
        String sugarAfter = binding.etaMeal.getText().toString();
        String feet = binding.etFt.getText().toString();
        String inch = binding.etInch.getText().toString();
        String weight = binding.etWeight.getText().toString();
        String oxygen = binding.etOxygen.getText().toString();
        String waist = binding.etWaist.getText().toString();

        // A blank inch counts as 0, so a height with feet only is sent as e.g. "5'0" and passes
        // the inch range check.
        if (inch.isEmpty()) {
            inch = "0";
        }

        // Each missing required field gets its own error before the single return below, so the
        // user sees all of them at once.
        if (sName.isEmpty())
            binding.etName.setError("Insert name");

        if (sAge.isEmpty())
            binding.etAge.setError("Insert age");

        if (feet.isEmpty())
            binding.etFt.setError("Insert Feet");

        if (weight.isEmpty())
            binding.etWeight.setError("Insert Weight");

        if (workLevel == null)
            binding.tvGoal.setError("Select a work level");


        // workLevel is null when no profile value loaded and nothing was picked in the dialog.
        if (sName.isEmpty() || sAge.isEmpty() || feet.isEmpty() || weight.isEmpty() || workLevel == null) {
            return;
        }

        if (workLevel.isEmpty()) {
            binding.tvGoal.setError("Select a work level");
            return;
        }

        // Weights from 20 to 160 inclusive are accepted.
        if (!weight.isEmpty() && ((Float.parseFloat(weight) < 20) || (Float.parseFloat(weight) > 160))) {
            Toast.makeText(context, "Weight should be higher then 20kg and less then 160kg", Toast.LENGTH_SHORT).show();
            binding.etWeight.setError("Weight should be higher then 20kg and less then 160kg");
            return;
        }

        // Accepted feet are 4 to 8 inclusive.
        if (!feet.isEmpty() && (Integer.parseInt(feet) < 4 || Integer.parseInt(feet) > 8)) {
            Toast.makeText(context, "Height feet should be higher then 3 and less then 8", Toast.LENGTH_SHORT).show();
            binding.etFt.setError("Height feet should be higher then 3 and less then 8");
            return;
        }

        // Inches 0 to 11 are accepted; 12 or more should be carried into feet.
        if (!inch.isEmpty() && Integer.parseInt(inch) > 11) {
            Toast.makeText(context, "Inch should be less then 12", Toast.LENGTH_SHORT).show();
            binding.etInch.setError("Height inch should be less then 12");
            return;
        }

        // Waist is optional; when given it must be 15 to 60 inclusive.
        if (!waist.isEmpty() && (Float.parseFloat(waist) < 15 || Float.parseFloat(waist) > 60)) {
            Toast.makeText(context, "Waist should be higher then 15 and less then 60", Toast.LENGTH_SHORT).show();
            binding.etWaist.setError("Waist should be higher then 15 and less then 60");
            return;
        }

        // Blood pressure must be entered as a full pair or left out entirely; a single value flags
        // the blank half and stops.
        if ((!systolic.isEmpty() && !diastolic.isEmpty()) || systolic.isEmpty() && diastolic.isEmpty()) {

        } else {
            if (systolic.isEmpty())
                binding.etSystolic.setError("Input Systolic");
            if (diastolic.isEmpty())
                binding.etDiastolic.setError("Input Diastolic");
            return;
        }

        if ((sugarBefore.isEmpty() && sugarAfter.isEmpty()) || (!sugarBefore.isEmpty() && !sugarAfter.isEmpty())
                || (!sugarBefore.isEmpty() || !sugarAfter.isEmpty())) {

        } else {
            binding.etaMeal.setError("Insert at least one field!");
            binding.etbMeal.setError("Insert at least one field!");
            return;
        }

        // input check
        if (!diastolic.isEmpty()) {
            // A non-empty diastolic means systolic is also filled, because of the pair rule above,
            // so both can be parsed here. Accepted ranges are systolic 45 to 225 and diastolic 25
            // to 135.
            if (Integer.parseInt(systolic) < 45 || Integer.parseInt(diastolic) < 25) {
                Toast.makeText(context, "Wrong Input, Inputs are seems to wrong value, Please check again", Toast.LENGTH_SHORT).show();
                binding.etSystolic.setError("Check here");
                binding.etDiastolic.setError("Check here");
                return;
            }
            if (Integer.parseInt(systolic) > 225 || Integer.parseInt(diastolic) > 135) {
                Toast.makeText(context, "Wrong Input, Inputs are seems to wrong value, Please check again", Toast.LENGTH_SHORT).show();
                binding.etSystolic.setError("Check here");
                binding.etDiastolic.setError("Check here");
                return;
            }
        }
        // Optional checks follow, each used only when filled: pulse 30 to 150 and temperature 90
        // to 107, both whole numbers.
        if (!pulse.isEmpty() && (Integer.parseInt(pulse) < 30 || Integer.parseInt(pulse) > 150)) {
            Toast.makeText(context, "Pulse rate is unexpected, Please check again", Toast.LENGTH_LONG).show();
            binding.etPulse.setError("Check here");
            return;
        }

        if (!temp.isEmpty() && (Integer.parseInt(temp) < 90 || Integer.parseInt(temp) > 107)) {
            Toast.makeText(context, "Please recheck your body temperature", Toast.LENGTH_LONG).show();
            binding.etTemp.setError("Check here");
            return;
        }
        // Sugar readings must lie strictly between 2 and 30, so exactly 2 or 30 is rejected.
        if (!sugarBefore.isEmpty() && (Float.parseFloat(sugarBefore) <= 2 || Float.parseFloat(sugarBefore) >= 30)) {
            Toast.makeText(context, "Please recheck your before sugar level", Toast.LENGTH_LONG).show();
            binding.etbMeal.setError("Check here");
            return;
        }
        if (!sugarAfter.isEmpty() && (Float.parseFloat(sugarAfter) <= 2 || Float.parseFloat(sugarAfter) >= 30)) {
            Toast.makeText(context, "Please recheck your after meal sugar level", Toast.LENGTH_LONG).show();
            binding.etaMeal.setError("Check here");
            return;
        }
        // Oxygen is accepted from 30 to 100 inclusive.
        if (!oxygen.isEmpty() && (Integer.parseInt(oxygen) < 30 || Integer.parseInt(oxygen) > 100)) {
            Toast.makeText(context, "Please recheck your Oxygen level", Toast.LENGTH_LONG).show();
            binding.etOxygen.setError("Check here");
            return;
        }

        // One Calendar snapshot supplies the date, hour, minute and AM/PM, so all parts of
        // "created_at" describe the same moment.
        Calendar calendar = Calendar.getInstance();
        simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        String AM_PM;
        if (calendar.get(Calendar.AM_PM) == Calendar.PM)
            AM_PM = "PM";
        else
            AM_PM = "AM";

        if (InternetCheck.isConnected(context)) {
            // The profile is read again to get the patient id that links this check-up to the
            // patient on the server.
            ModelPatientDetails details = Utils.getOfflineSingle(context, "USER_FILE");
            Map<String, String> params = new HashMap<>();
            params.put("patient_id", details.getPatientId());
            params.put("full_name", sName);
            params.put("age", sAge);
            params.put("sex", sSex);
            params.put("weight", weight);
            params.put("work_level", workLevel);
            params.put("body_fat", String.valueOf(bodyFat));
            // Sends the waist text as typed, empty when left blank, unlike body_fat, which is
            // always a number.
            params.put("waist", binding.etWaist.getText().toString());
            // Rebuilds the feet'inch form that populateLayout splits when it prefills height.
            params.put("height", feet + "\'" + inch);
            params.put("bp_systolic", systolic);
            params.put("bp_diastolic", diastolic);
            params.put("pulse_rate", pulse);
            params.put("body_temp", temp);
            params.put("sugar_beforemeal", sugarBefore);
            params.put("sugar_aftermeal", sugarAfter);
            params.put("oxygen_level", oxygen);
            // Calendar.HOUR runs 0-11, so 14:05 becomes "02:05 PM"; hour 0 is written as 12, so
            // noon reads "12:xx PM". The full stamp reads yyyy/MM/dd, hh:mm AM.
            params.put("created_at", simpleDateFormat.format(calendar.getTime()) + ", " +String.format("%02d:%02d %s",calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR),calendar.get(Calendar.MINUTE),AM_PM));
            // The progress dialog is shown before enqueue and hidden in both callbacks, so it is
            // never left on screen after the call ends.
            ProgressDialogHelper.showLoadingProgress(context);
            // enqueue runs the request off the main thread. Retrofit on Android delivers the
            // callbacks on the main thread, so they can touch views and show toasts.
            Call<ModelResponsePOST> call = ApiClient.getAPIInterface().sendHealthCheckUp(params);
            call.enqueue(new Callback<ModelResponsePOST>() {
                @Override
                public void onResponse(Call<ModelResponsePOST> call, Response<ModelResponsePOST> response) {
                    ProgressDialogHelper.hideProgress();
                    // Success needs a parsed body with success equal to 1. A missing body or any
                    // other code keeps the screen open with its inputs so the user can resend.
                    if (response.body() != null && response.body().getSuccess() == 1) {
                        Toast.makeText(context, "Successful", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(context, "Sorry, Try again", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ModelResponsePOST> call, Throwable t) {
                    ProgressDialogHelper.hideProgress();
                    Toast.makeText(context, "Sorry, Try again", Toast.LENGTH_SHORT).show();
                }
            });

        }

    }

    /**
     * The dialog lists the human-readable labels, while the chosen workLevel is taken from the
     * value list at the same index.
     */
    public void showWorkLevelDialog(View v) {
        final ArrayList<String> list = Utils.getWorkList();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_spinner_list, null);
        builder.setView(dialogView);
        ListView listView = dialogView.findViewById(R.id.listview);
        ((TextView) dialogView.findViewById(R.id.tvDialogBoxTitle)).setText("Work Level");
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, list));
        // builder.show returns the dialog it displays, which the item listener needs so it can
        // dismiss it.
        final Dialog dialog = builder.show();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ArrayList<String> list2 = Utils.getWorkValue();
                // The value code is stored for the request, and the matching label is shown in
                // tvGoal.
                workLevel = list2.get(i);
                binding.tvGoal.setText(list.get(i));
                dialog.dismiss();
            }
        });
    }
}
