/*
 * Shows a patient's latest vital readings (blood pressure, blood sugar, pulse, body temperature,
 * oxygen level) and BMI, and lets the user add readings or edit height and weight. When the view
 * is created it wires the buttons, draws BMI from the cached USER_FILE profile and draws the
 * cached HEALTH_STATUS reading set. When online it also pushes the cached readings and fetches the
 * server's latest, which redraws the cards. Each add dialog validates one value, writes it into
 * the shared healthCheckUp object, caches that object and, when online, posts only the new
 * reading; a success triggers a refetch and a redraw through setHealthData. Unset readings are
 * held as the strings "0" or "0.00", which both the sync and the drawing code treat as absent. The
 * height and weight dialog caches the profile, redraws BMI, posts the change and then reloads the
 * profile from the server.
 */
package com.jalsarix.health.meditor.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsarix.health.meditor.Activity.HealthKitActivity;
import com.jalsarix.health.meditor.Helper.InternetCheck;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Helper.SnackbarHelper;
import com.jalsarix.health.meditor.Model.HealthCheckUpModel;
import com.jalsarix.health.meditor.Model.ModelPatientDetails;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.Model.ModelResponsePOST;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;
import com.jalsarix.health.meditor.databinding.FragmentHealthStatusBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentHealthStatus extends Fragment {
    /**
     * Inflated in onCreateView; every view update in this class goes through it, so no method that
     * touches the UI may run before onCreateView.
     */
    FragmentHealthStatusBinding binding;
    private static final String TAG="fraghlthstts";
    private String patientId;
    /**
     * Profile loaded from the USER_FILE cache by setBMIFromPrefs, or an empty model when nothing
     * is cached. The height and weight dialog edits its own local copy instead.
     */
    ModelPatientDetails patientDetails;
    /**
     * The reading set currently shown. setHealthData replaces it, and each add dialog sets one
     * field on it and saves the whole object under HEALTH_STATUS, so earlier readings are kept
     * alongside the new one.
     */
    HealthCheckUpModel healthCheckUp;

    /**
     * Captured once in onCreateView and never advanced, so every created_at sent while this view
     * lives carries the date on which the view was created.
     */
    Calendar calendar;
    /**
     * Formats created_at as a date alone, yyyy-MM-dd, with no time part.
     */
    SimpleDateFormat simpleDateFormat;
    /**
     * Taken from getContext in onCreateView and used by the dialogs and network callbacks after
     * that.
     */
    private Context context;
    private String workLevel;
    double IdealWeight;
    /**
     * Sugar type the user entered last: 1 random, 2 after meal, 3 before meal, 0 when none is
     * known. setHealthData uses it to choose which sugar value and status the glucose card shows.
     */
    int lastSugarInputType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding, context, patientId and date format must exist before allButtonClick, the
        // draw methods and the sync below use them.
        binding=DataBindingUtil.inflate(inflater,R.layout.fragment_health_status,container,false);
        context=getContext();
        patientId = Utils.getPatientId(getContext());
        calendar = Calendar.getInstance();
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        allButtonClick();
        setBMIFromPrefs();

        // Online, cached readings are pushed first, the cache is drawn at once so the cards are
        // not empty, and the fetch then redraws with the server's latest reading. Offline only the
        // cache is drawn. Either way setHealthData runs here, which leaves healthCheckUp non-null
        // for the add dialogs even when nothing is cached.
        if (InternetCheck.isConnected(getContext())) {
            updateOfflineHealthDataToServer();
            setHealthData(Utils.getOfflineSingle(context,"HEALTH_STATUS"));
            fetchHealthData();
        } else {
            setHealthData(Utils.getOfflineSingle(context,"HEALTH_STATUS"));
        }
        // The saved input type is applied only when one is stored; otherwise the field keeps its
        // default 0 and the glucose card follows its plain priority order.
        if(Utils.getOfflineSingle(context, "LAST_SUGER_INPUT_TYPE")!=null)
            lastSugarInputType=Utils.getOfflineSingle(context, "LAST_SUGER_INPUT_TYPE");
        return binding.getRoot();
    }

    /**
     * Pushes the cached reading set to the server once a connection exists. Unset readings are
     * stored as "0" (blood pressure, pulse) or "0.00" (sugar, temperature, oxygen) and are left
     * out of the request. Example: with only pulse "72" stored, the map holds patient_id,
     * created_at and pulse_rate=72, and the send goes ahead with isUpdate true, so no progress
     * dialog appears.
     */
    protected void updateOfflineHealthDataToServer() {
        Map<String, String> paramsHMInfo = new HashMap<>();
        paramsHMInfo.put("patient_id", patientId);
        paramsHMInfo.put("created_at", simpleDateFormat.format(calendar.getTime()));
        // Reads the first entry of the prefs list. Diastolic goes out only together with systolic,
        // because systolic alone decides whether blood pressure counts as set.
        HealthCheckUpModel HMData = Utils.getHealthDataFromPrefs(getContext()).get(0);
        if(!HMData.getBpSystolic().contentEquals("0")) {
            paramsHMInfo.put("bp_systolic", HMData.getBpSystolic());
            paramsHMInfo.put("bp_diastolic", HMData.getBpDiastolic());
        }

        // The meal and random values are sent together when any is set, so the unset ones go out
        // as "0.00" or "".
        if(!HMData.getSugarAftermeal().contentEquals("0.00") || !HMData.getSugarBeforemeal().contentEquals("0.00") || !HMData.getSugarRandom().contentEquals("0.00")) {
            paramsHMInfo.put("sugar_beforemeal", HMData.getSugarBeforemeal());
            paramsHMInfo.put("sugar_aftermeal", HMData.getSugarAftermeal());
            paramsHMInfo.put("sugar_random", HMData.getSugarRandom());
        }
        if(!HMData.getPulseRate().contentEquals("0"))
            paramsHMInfo.put("pulse_rate", HMData.getPulseRate());
        if(!HMData.getBodyTemp().contentEquals("0.00"))
            paramsHMInfo.put("body_temp", HMData.getBodyTemp());
        if(!HMData.getOxygenLevel().contentEquals("0.00"))
            paramsHMInfo.put("oxygen_level", HMData.getOxygenLevel());

        // Only sync when at least one stored reading is set
        if(!HMData.getBpSystolic().contentEquals("0") || !HMData.getSugarAftermeal().contentEquals("0.00") ||
                !HMData.getSugarBeforemeal().contentEquals("0.00") || !HMData.getSugarRandom().contentEquals("0.00") || !HMData.getOxygenLevel().contentEquals("0.00") || !HMData.getPulseRate().contentEquals("0") || !HMData.getBodyTemp().contentEquals("0.00") )
        {
            Log.d(TAG, "updateOfflineHealthDataToServer: "+paramsHMInfo.toString());
            sendHealthData(paramsHMInfo, true);
        }
    }

    /**
     * Redraws the BMI card from the cached profile; an empty weight leaves the card unchanged.
     * Example: weight "70" with height "5'7" gives a BMI of about 24.17, shown as "BMI: 24.17,
     * Weight: 70 kg" with the status Healthy.
     */
    private void setBMIFromPrefs() {
        patientDetails = Utils.getOfflineSingle(context,"USER_FILE");
        if (patientDetails == null) {
            patientDetails = new ModelPatientDetails();
            return;
        } else if (!patientDetails.getWeight().contentEquals("")) {
            double bmi = getBMI();
            binding.tvBMI.setText("BMI: "+String.format("%.2f", bmi)+", Weight: "+patientDetails.getWeight()+" kg");
            // Below 18.5 is Underweight, 18.5 up to but not including 25 is Healthy, and 25 or
            // more is Overweight, so 24.99 counts as Healthy and 25.0 as Overweight.
            String status;
            if(bmi<18.5)
                status="Underweight";
            else if(bmi>=18.5 && bmi<25)
                status="Healthy";
            else
                status="Overweight";

            // The chosen status, the status text view and the card's circle view are handed to
            // Utils.setBMIStatus for display.
            Utils.setBMIStatus(context, status, binding.tvWeightStatus, binding.circleBMI);


        }
    }

    /**
     * Loads the patient's readings, shows the last item of the returned list and caches it as
     * HEALTH_STATUS, so the offline draw and later add dialogs start from it. A non-success reply,
     * a null body or a network failure draws the cache instead. The getActivity checks stop that
     * redraw once the fragment has left its activity.
     */
    private void fetchHealthData() {
        ApiClient.getAPIInterface().getHealthMeasures(patientId).enqueue(new Callback<ModelResponseGET<HealthCheckUpModel>>() {
            @Override
            public void onResponse(Call<ModelResponseGET<HealthCheckUpModel>> call, Response<ModelResponseGET<HealthCheckUpModel>> response) {
                if (response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        // setHealthData already stores this item in healthCheckUp; the next line
                        // points it at the same element again before it is cached.
                        setHealthData(response.body().getItems().get(response.body().getItems().size()-1));
                        healthCheckUp=response.body().getItems().get(response.body().getItems().size()-1);
                        Utils.saveOffline(context,"HEALTH_STATUS",healthCheckUp);
                    } else {
                        // healthCheckUp is first reset to an empty model, but the redraw from
                        // cache that follows assigns the cached reading to it again when one
                        // exists.
                        healthCheckUp=new HealthCheckUpModel();
                        setHealthData(Utils.getOfflineSingle(context,"HEALTH_STATUS"));
                    }

                } else {
                    healthCheckUp=new HealthCheckUpModel();
                    if (getActivity() != null){
                        setHealthData(Utils.getOfflineSingle(context,"HEALTH_STATUS"));
                    }

                }
            }

            @Override
            public void onFailure(Call<ModelResponseGET<HealthCheckUpModel>> call, Throwable t) {
                Log.d(TAG, "onFailure HM fetch: "+t.toString());
                if(getActivity()!=null){
                    setHealthData(Utils.getOfflineSingle(context,"HEALTH_STATUS"));
                }
            }
        });
    }

    /**
     * Draws each reading card from one reading set and makes that set the current healthCheckUp.
     * Each reading sits in its own try block, so a missing or unparsable value in one card leaves
     * the other cards drawn. A card whose value equals the unset marker keeps whatever it showed
     * before.
     */
    private void setHealthData(HealthCheckUpModel data) {
        healthCheckUp = data;
        try {
        // Even for a null argument healthCheckUp ends up as a fresh empty model, which the add
        // dialogs rely on.
        if (data == null)
            healthCheckUp = new HealthCheckUpModel();
        if(!data.getBpSystolic().contentEquals("0")) {
            binding.tvSys.setText("Systolic: " + data.getBpSystolic());
            binding.tvDias.setText("Diastolic: " + data.getBpDiastolic());
            // Both pressures are parsed as integers for Utils.setBPStatus; a non-integer value
            // ends this block after the text has been set.
            Utils.setBPStatus(context, Integer.parseInt(data.getBpSystolic()), Integer.parseInt(data.getBpDiastolic()),
                    binding.tvBPStatus, binding.circleBP);

        }
        } catch (Exception ignore) {
        }try {
            // Empty sugar values, which the glucose dialog stores for the two types not entered,
            // are rewritten to "0.00" on the object itself, so the unset checks below and any
            // later save see the marker.
            if(data.getSugarAftermeal().contentEquals(""))
                data.setSugarAftermeal("0.00");
            if(data.getSugarBeforemeal().contentEquals(""))
                data.setSugarBeforemeal("0.00");
            if(data.getSugarRandom()!=null) {
                    if(data.getSugarRandom().contentEquals(""))
                        data.setSugarRandom("0.00");
            } else data.setSugarRandom("0.00");

            // Without a saved input type the shown value follows a fixed priority of random, then
            // before meal, then after meal. Example: random "0.00", before "6.5" and after "0.00"
            // show "Before Meal: 6.5".
            if(!data.getSugarAftermeal().contentEquals("0.00") || !data.getSugarBeforemeal().contentEquals("0.00") || !data.getSugarRandom().contentEquals("0.00")) {
                if(!data.getSugarRandom().contentEquals("0.00"))
                    binding.tvbMeal.setText("Random Level: " + data.getSugarRandom());
                else if (!data.getSugarBeforemeal().contentEquals("0.00"))
                    binding.tvbMeal.setText("Before Meal: " + data.getSugarBeforemeal());
                else
                    binding.tvbMeal.setText("After Meal: " + data.getSugarAftermeal());

                // The status is first computed from all three sugar values and is then replaced by
                // the type override below when lastSugarInputType is 1, 2 or 3.
                Utils.setSugarStatus(context, Float.parseFloat(healthCheckUp.getSugarRandom()),
                        Float.parseFloat(data.getSugarBeforemeal()), Float.parseFloat(data.getSugarAftermeal()),
                        binding.tvGlucoseStatus, binding.circleGlucose);

                // The last chosen input type overrides the displayed reading
                if(lastSugarInputType==1) {
                    // Zero is passed for the other two sugar values, so only the chosen reading
                    // decides the glucose status.
                    binding.tvbMeal.setText("Random Level: " + data.getSugarRandom());
                    Utils.setSugarStatus(context, Float.parseFloat(healthCheckUp.getSugarRandom()),
                            0, 0, binding.tvGlucoseStatus, binding.circleGlucose);
                } else if(lastSugarInputType==3) {
                    binding.tvbMeal.setText("Before Meal: " + data.getSugarBeforemeal());
                    Utils.setSugarStatus(context, 0,
                            Float.parseFloat(healthCheckUp.getSugarBeforemeal()), 0, binding.tvGlucoseStatus, binding.circleGlucose);
                }
                else if(lastSugarInputType==2) {
                    binding.tvbMeal.setText("After Meal: " + data.getSugarAftermeal());
                    Utils.setSugarStatus(context, 0, 0,
                            Float.parseFloat(healthCheckUp.getSugarAftermeal()),
                            binding.tvGlucoseStatus, binding.circleGlucose);
                }
            }
        } catch (Exception ignore) {
        }try {
            // Pulse uses the integer marker "0" and is parsed as an int, so a decimal string fails
            // the parse and the pulse card is left as it was.
            if(!data.getPulseRate().contentEquals("0")) {
                binding.tvPulse.setText("Rate: " + data.getPulseRate());
                Utils.setPulseStatus(context, Integer.parseInt(data.getPulseRate()), binding.tvPulseStatus, binding.circlePulse);
            }
        }catch (Exception ignore){}try {
            // Temperature and oxygen use the "0.00" marker and are parsed as floats for their
            // status helpers.
            if(!data.getBodyTemp().contentEquals("0.00")) {
                binding.tvTemp.setText("Temp.: " + data.getBodyTemp());
                Utils.setTempStatus(context, Float.parseFloat(data.getBodyTemp()), binding.tvTempStatus, binding.circleTemp);
            }
        } catch (Exception ignore) {
        }try {
            if(!data.getOxygenLevel().contentEquals("0.00")) {
                binding.tvOxygen.setText("Oxygen Level: " + data.getOxygenLevel());
                Utils.setOxygenLevelStatus(context, Float.parseFloat(data.getOxygenLevel()), binding.tvOxygenStatus, binding.circleOxygen);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Computes BMI from the cached height, in feet'inches form, and the weight in kilograms. The
     * height must contain a ' separator, as the edit dialog always writes it. The parsed floats
     * are passed on to Utils.setBMIInfo, so "5'7" reaches it as "5.0'7.0".
     */
    private double getBMI() {
        String heightArr[] = patientDetails.getHeight().split("'", 2);
        float height_feet = Float.parseFloat(heightArr[0]);
        float height_inch = Float.parseFloat(heightArr[1]);

        Utils.setBMIInfo(getContext(), height_feet + "'" + height_inch, patientDetails.getWeight());

        double weight = Float.parseFloat(patientDetails.getWeight());

        // Height in metres from feet and inches
        double height = (0.3048 * height_feet) + (0.0254 * height_inch);

        // Example: 5'7 is 1.524 + 0.1778 = 1.7018 m, which squared is 2.8961, so 70 kg gives 70 /
        // 2.8961 ≈ 24.17.
        double bmi = weight / (height * height);
        IdealWeight=((bmi/2)+11.5)*height*height;
        return bmi;
    }

    /**
     * Edits height and weight. A connection is required before the dialog opens, so the offline
     * branch below only runs if the connection drops while it is open. The goal selector is hidden
     * in this dialog. With no cached USER_FILE, the values go into an empty model, as
     * setBMIFromPrefs keeps one.
     */
    public void showHealthInfoEditDialog() {
        if (!InternetCheck.isConnected(context)) {
            SnackbarHelper.showNoInternet(binding.getRoot(),context);
            return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog edits this local copy, which shadows the field of the same name;
        // setBMIFromPrefs reloads the field from the saved copy afterwards.
        final ModelPatientDetails cachedDetails = Utils.getOfflineSingle(context, "USER_FILE");
        final ModelPatientDetails patientDetails = cachedDetails != null ? cachedDetails : new ModelPatientDetails();

        View v = getLayoutInflater().inflate(R.layout.dialog_health_info, null);
        builder.setView(v);

        final AlertDialog alertDialog = builder.create();
        final EditText etFt = v.findViewById(R.id.etFt);
        final EditText etInch = v.findViewById(R.id.etInch);
        final EditText etWeight = v.findViewById(R.id.etWeight);
        Button btnCancel = v.findViewById(R.id.btnCancel);
        Button btnAdd = v.findViewById(R.id.btnAdd);
        TextView tvGoal = v.findViewById(R.id.tvGoal);
        RelativeLayout selectGoalLayout = v.findViewById(R.id.selectGoalLayout);
        selectGoalLayout.setVisibility(View.GONE);

        // Prefills the fields from the cached "feet'inches" height. A missing separator or a null
        // height is swallowed, which leaves the remaining fields blank.
        try {
            etFt.setText(patientDetails.getHeight().split("'")[0]);
            etInch.setText(patientDetails.getHeight().split("'")[1]);
            etWeight.setText(patientDetails.getWeight());
        } catch (Exception e) {
        }

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ft = etFt.getText().toString();
                String inch = etInch.getText().toString();
                String weight = etWeight.getText().toString();

                // Feet and weight are required and inches are optional. Accepted ranges are feet 4
                // to 8, inches up to 11 and weight 20 to 160 kg, all bounds inclusive. Example:
                // feet "5", empty inches and weight "70" pass and save the height "5'0".
                if (!ft.isEmpty() && !weight.isEmpty()) {
                    if (!ft.isEmpty() && (Integer.parseInt(ft) < 4 || Integer.parseInt(ft) > 8)) {
                        Toast.makeText(context, "Height feet should be higher then 3 and less then 8", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (!inch.isEmpty() && Integer.parseInt(inch) > 11) {
                        Toast.makeText(context, "Inch should be less then 12", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (inch.isEmpty()) inch = "0";
                    if (!weight.isEmpty() && ((Double.parseDouble(weight) < 20) || (Double.parseDouble(weight) > 160))) {
                        Toast.makeText(context, "Weight should be higher then 20kg and less then 160kg", Toast.LENGTH_SHORT).show();
                        etWeight.setError("Weight should be higher then 20kg and less then 160kg");
                        return;
                    }

                    // The profile change goes out through the same sendHealthMeasures call as the
                    // readings, keyed by height and weight.
                    Map<String, String> paramsUserInfo = new HashMap<>();
                    paramsUserInfo.put("patient_id", Utils.getPatientId(context));
                    paramsUserInfo.put("height", ft + "'" + inch);
                    paramsUserInfo.put("weight", weight);
                    paramsUserInfo.put("created_at", simpleDateFormat.format(calendar.getTime()));

                    // The new values are cached and the BMI card is redrawn before the request, so
                    // the screen updates even if the send later fails. On success, updateUserInfo
                    // replaces the cache with the server's profile.
                    if (InternetCheck.isConnected(context)) {
                        patientDetails.setHeight(ft + "'" + inch);
                        patientDetails.setWeight(weight);
                        Utils.saveOffline(context, "USER_FILE", patientDetails);
                        setBMIFromPrefs();
                        updateUserInfo(paramsUserInfo);
                    } else {
                        patientDetails.setHeight(ft + "'" + inch);
                        patientDetails.setWeight(weight);
                        Utils.saveOffline(context, "USER_FILE", patientDetails);
                        setBMIFromPrefs();
                    }

                    alertDialog.dismiss();
                } else {
                    Toast.makeText(context, "Insert all fields!", Toast.LENGTH_SHORT).show();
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

    /**
     * Posts the height and weight map and, on a success reply, reloads the profile through
     * getUserInfo. A non-success or empty reply only shows an error toast, so the locally saved
     * values stay in place.
     */
    private void updateUserInfo(final Map<String, String> paramsUserInfo) {
        ApiClient.getAPIInterface().sendHealthMeasures(paramsUserInfo).enqueue(new Callback<ModelResponsePOST>() {
            @Override
            public void onResponse(Call<ModelResponsePOST> call, Response<ModelResponsePOST> response) {

                ProgressDialogHelper.hideProgress();
                if (response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        getUserInfo();
                    } else {
                        Utils.showErrorToast(context);
                    }
                } else {
                    Utils.showErrorToast(context);
                }
            }

            @Override
            public void onFailure(Call<ModelResponsePOST> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.toString());
                // A network failure opens a dialog that cannot be cancelled. Retry sends the same
                // map again, including its original created_at, and can be repeated each time it
                // fails.
                if (context != null) {
                    ProgressDialogHelper.hideProgress();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setCancelable(false);
                    builder.setTitle("Network Error!!");
                    builder.setMessage("Check your internet connection or try again!");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            updateUserInfo(paramsUserInfo);
                        }
                    });
                    builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();

                }
            }
        });
    }

    /**
     * Fetches the profile, takes its first item, caches it as USER_FILE and redraws the BMI card.
     * Goal values from the previous cache are copied in when both profiles have the same patient
     * id; with no previous cache the try block skips the copy. A failure leaves the cache as the
     * edit dialog saved it.
     */
    private void getUserInfo() {
        ApiClient.getAPIInterface().getPatientDetails(Utils.getPatientId(context)).enqueue(new Callback<ModelResponseGET<ModelPatientDetails>>() {
            @Override
            public void onResponse(Call<ModelResponseGET<ModelPatientDetails>> call, Response<ModelResponseGET<ModelPatientDetails>> response) {
                ProgressDialogHelper.hideProgress();
                if (response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        ModelPatientDetails patientInfoUpdated;
                        ModelPatientDetails patientInfoOld = Utils.getOfflineSingle(context,"USER_FILE");
                        patientInfoUpdated = response.body().getItems().get(0);
                        // Keep locally stored goals for the same patient
                        try {
                            if (patientInfoUpdated.getPatientId().equals(patientInfoOld.getPatientId())) {
                                patientInfoUpdated.setGoalCalorie(patientInfoOld.getGoalCalorie());
                                patientInfoUpdated.setGoalCarbs(patientInfoOld.getGoalCarbs());
                                patientInfoUpdated.setGoalProtein(patientInfoOld.getGoalProtein());
                                patientInfoUpdated.setGoalFat(patientInfoOld.getGoalFat());
                            }
                        } catch (Exception ignore) {
                        }
                        Utils.saveOffline(context, "USER_FILE", patientInfoUpdated);
                        setBMIFromPrefs();
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelResponseGET<ModelPatientDetails>> call, Throwable t) {
            }
        });

    }

    private void showSpinnerDialog(ArrayList<String> list, TextView tvGoal) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View v = getLayoutInflater().inflate(R.layout.dialog_spinner_list, null);
        builder.setView(v);

        ListView listView = v.findViewById(R.id.listview);
        TextView tvDialogBoxTitle = v.findViewById(R.id.tvDialogBoxTitle);

        tvDialogBoxTitle.setText("Work Level");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, list);
        listView.setAdapter(adapter);
        final Dialog dialog = builder.show();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> arrayList = Utils.getWorkValue();
                workLevel = arrayList.get(position);
                tvGoal.setText(list.get(position));
                dialog.dismiss();
            }

        });
    }

    /**
     * Records a blood pressure reading. Both fields are required, systolic must not be below
     * diastolic, and systolic must lie in 45 to 225 and diastolic in 25 to 135, all bounds
     * inclusive. Example: 120/80 passes, while 120/130 fails the first check.
     */
    public void showAddBPDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View v = getLayoutInflater().inflate(R.layout.dialog_add_bp_reading, null);
        builder.setView(v);

        final AlertDialog alertDialog = builder.create();
        final EditText etSystolic = v.findViewById(R.id.etSystolic);
        final EditText etDiastolic = v.findViewById(R.id.etDiastolic);

        LinearLayout btnInputHelp = v.findViewById(R.id.btnInputHelp);
        // Shows the blood pressure help image in a separate dialog on top of this one.
        btnInputHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputHelpImageDialog(R.drawable.image_bp_help);
            }
        });
        Button btnCancel = v.findViewById(R.id.btnCancel);
        Button btnAdd = v.findViewById(R.id.btnAdd);

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sys = etSystolic.getText().toString();
                String dia = etDiastolic.getText().toString();

                if (!sys.isEmpty() && !dia.isEmpty()) {
                    if (Integer.parseInt(sys) < Integer.parseInt(dia)) {
                        Toast.makeText(context, "Wrong Input, systolic cant be lower then diastolic", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (Integer.parseInt(sys) < 45 || Integer.parseInt(dia) < 25) {
                        Toast.makeText(context, "Wrong Input, Inputs are seems to wrong value, Please check again", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (Integer.parseInt(sys) > 225 || Integer.parseInt(dia) > 135) {
                        Toast.makeText(context, "Wrong Input, Inputs are seems to wrong value, Please check again", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The reading is merged into healthCheckUp and cached before sending, so other
                    // readings in the cache are kept and the value survives a failed send.
                    // healthCheckUp is non-null here because onCreateView always runs
                    // setHealthData.
                    Utils.setBPInfo(getContext(), sys, dia);
                    healthCheckUp.setBpSystolic(sys);
                    healthCheckUp.setBpDiastolic(dia);
                    Utils.saveOffline(context, "HEALTH_STATUS",healthCheckUp);
                    // Online, only the blood pressure fields are posted, and a success refetches
                    // and redraws the cards. Offline, the cards are redrawn from the first entry
                    // of Utils.getHealthDataFromPrefs rather than from healthCheckUp.
                    if (InternetCheck.isConnected(getContext())) {
                        Map<String, String> paramsHMInfo = new HashMap<>();
                        paramsHMInfo.put("patient_id", patientId);
                        paramsHMInfo.put("bp_systolic", sys);
                        paramsHMInfo.put("bp_diastolic", dia);
                        paramsHMInfo.put("created_at", simpleDateFormat.format(calendar.getTime()));
                        sendHealthData(paramsHMInfo, false);
                    } else {
                        setHealthData(Utils.getHealthDataFromPrefs(getContext()).get(0));
                    }
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(getContext(), "Insert all fields!", Toast.LENGTH_SHORT).show();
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

    /**
     * Records a pulse rate. Both bounds are strict, so whole numbers from 31 to 149 are accepted
     * and 30 or 150 are rejected. Storage and sending follow the blood pressure dialog, with
     * pulse_rate as the only reading key posted.
     */
    public void showAddPulseDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View v = getLayoutInflater().inflate(R.layout.dialog_add_pulse_reading, null);
        builder.setView(v);

        final AlertDialog alertDialog = builder.create();
        final EditText etPulse = v.findViewById(R.id.etPulse);

        LinearLayout btnInputHelp = v.findViewById(R.id.btnInputHelp);
        btnInputHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputHelpImageDialog(R.drawable.image_pulse_oxygen_help);
            }
        });

        Button btnCancel = v.findViewById(R.id.btnCancel);
        Button btnAdd = v.findViewById(R.id.btnAdd);

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pulse = etPulse.getText().toString();

                if (!pulse.isEmpty()) {
                    if ((Integer.parseInt(pulse) > 30) && (Integer.parseInt(pulse) < 150)) {
                        Utils.setPulseInfo(getContext(), pulse);
                        healthCheckUp.setPulseRate(pulse);
                        Utils.saveOffline(context, "HEALTH_STATUS",healthCheckUp);
                        if (InternetCheck.isConnected(getContext())) {
                            Map<String, String> paramsHMInfo = new HashMap<>();
                            paramsHMInfo.put("patient_id", patientId);
                            paramsHMInfo.put("pulse_rate", pulse);
                            paramsHMInfo.put("created_at", simpleDateFormat.format(calendar.getTime()));
                            sendHealthData(paramsHMInfo, false);
                        } else {
                            setHealthData(Utils.getHealthDataFromPrefs(getContext()).get(0));
                        }

                        alertDialog.dismiss();
                    } else
                        Toast.makeText(getContext(), "Your pulse rate is unexpected, Please check again", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getContext(), "Insert pulse!", Toast.LENGTH_SHORT).show();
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

    /**
     * Records body temperature. Values strictly between 89 and 108 are accepted, so 98.6 passes
     * and 108 is rejected. The value is cached and sent like the other single readings, with
     * body_temp as the only reading key.
     */
    public void showAddTempDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View v = getLayoutInflater().inflate(R.layout.dialog_add_temp_reading, null);
        builder.setView(v);

        final AlertDialog alertDialog = builder.create();
        final EditText etTemp = v.findViewById(R.id.etTemp);

        LinearLayout btnInputHelp = v.findViewById(R.id.btnInputHelp);
        btnInputHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputHelpImageDialog(R.drawable.image_temp_help);
            }
        });

        Button btnCancel = v.findViewById(R.id.btnCancel);
        Button btnAdd = v.findViewById(R.id.btnAdd);

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String temperature = etTemp.getText().toString();

                if (!temperature.isEmpty()) {

                    if (Float.parseFloat(temperature) > 89 && Float.parseFloat(temperature) < 108) {
                        Utils.setTempInfo(getContext(), temperature);
                        healthCheckUp.setBodyTemp(temperature);
                        Utils.saveOffline(context, "HEALTH_STATUS",healthCheckUp);
                        if (InternetCheck.isConnected(getContext())) {
                            Map<String, String> paramsHMInfo = new HashMap<>();
                            paramsHMInfo.put("patient_id", patientId);
                            paramsHMInfo.put("body_temp", temperature);
                            paramsHMInfo.put("created_at", simpleDateFormat.format(calendar.getTime()));
                            sendHealthData(paramsHMInfo, false);
                        } else {
                            setHealthData(Utils.getHealthDataFromPrefs(getContext()).get(0));
                        }

                        alertDialog.dismiss();
                    } else
                        Toast.makeText(getContext(), "Please recheck your body temperature", Toast.LENGTH_LONG).show();

                } else {
                    Toast.makeText(getContext(), "Insert body temperature!", Toast.LENGTH_SHORT).show();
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

    /**
     * Records oxygen level. Values above 30 up to and including 100 are accepted, so 100 passes
     * and 30 does not. The value is cached and sent like the other single readings, with
     * oxygen_level as the only reading key.
     */
    public void showAddOxygenDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View v = getLayoutInflater().inflate(R.layout.dialog_add_oxygen_reading, null);
        builder.setView(v);

        final AlertDialog alertDialog = builder.create();
        // The oxygen layout names its input field etTemp, so that id is looked up here.
        final EditText etOxygen = v.findViewById(R.id.etTemp);

        LinearLayout btnInputHelp = v.findViewById(R.id.btnInputHelp);
        btnInputHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputHelpImageDialog(R.drawable.image_pulse_oxygen_help);
            }
        });

        Button btnCancel = v.findViewById(R.id.btnCancel);
        Button btnAdd = v.findViewById(R.id.btnAdd);

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oxygen = etOxygen.getText().toString();

                if (!oxygen.isEmpty()) {
                    if ((Double.parseDouble(oxygen) > 30) && (Double.parseDouble(oxygen) <= 100)) {
                        Utils.setOxygenInfo(getContext(), oxygen);
                        healthCheckUp.setOxygenLevel(oxygen);
                        Utils.saveOffline(context, "HEALTH_STATUS",healthCheckUp);

                        if (InternetCheck.isConnected(getContext())) {
                            Map<String, String> paramsHMInfo = new HashMap<>();
                            paramsHMInfo.put("patient_id", patientId);
                            paramsHMInfo.put("oxygen_level", oxygen);
                            paramsHMInfo.put("created_at", simpleDateFormat.format(calendar.getTime()));
                            sendHealthData(paramsHMInfo, false);
                        } else {
                            setHealthData(Utils.getHealthDataFromPrefs(getContext()).get(0));
                        }
                        alertDialog.dismiss();
                    } else
                        Toast.makeText(getContext(), "Please recheck your oxygen level", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getContext(), "Insert oxygen level!", Toast.LENGTH_SHORT).show();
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

    /**
     * Records one sugar reading after the user picks its type from a list. The type lives in a
     * one-element array because the anonymous click listeners can only capture effectively final
     * locals but must still change it.
     */
    public void showAddGlucoseDialog() {
        // 1 = random, 2 = after meal, otherwise before meal
        final int[] inputType={0};
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View v = getLayoutInflater().inflate(R.layout.dialog_add_bs_reading, null);
        builder.setView(v);

        final AlertDialog alertDialog = builder.create();
        final EditText etSugarLevel = v.findViewById(R.id.etSugarLevel);

        TextView tvRandom=v.findViewById(R.id.tvRandom);
        TextView tvaMeal=v.findViewById(R.id.tvaMeal);
        TextView tvbMeal=v.findViewById(R.id.tvbMeal);
        LinearLayout listLayout=v.findViewById(R.id.listLayout);
        LinearLayout inputLayout=v.findViewById(R.id.inputLayout);

        LinearLayout btnInputHelp = v.findViewById(R.id.btnInputHelp);
        Button btnCancel = v.findViewById(R.id.btnCancel);
        Button btnAdd = v.findViewById(R.id.btnAdd);

        // Picking a type hides the list and shows the input, help and Add controls. Before meal
        // sets 3, which the save step handles in the same else branch as 0, but setHealthData
        // checks for 3 to show the before-meal value.
        tvRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputType[0] =1;
                listLayout.setVisibility(View.GONE);
                inputLayout.setVisibility(View.VISIBLE);
                btnInputHelp.setVisibility(View.VISIBLE);
                btnAdd.setVisibility(View.VISIBLE);
            }
        });

        tvaMeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputType[0] =2;
                listLayout.setVisibility(View.GONE);
                inputLayout.setVisibility(View.VISIBLE);
                btnAdd.setVisibility(View.VISIBLE);
                btnInputHelp.setVisibility(View.VISIBLE);
            }
        });
        tvbMeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputType[0] =3;
                listLayout.setVisibility(View.GONE);
                inputLayout.setVisibility(View.VISIBLE);
                btnAdd.setVisibility(View.VISIBLE);
                btnInputHelp.setVisibility(View.VISIBLE);
            }
        });

        btnInputHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputHelpImageDialog(R.drawable.image_sugar_help);
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sugarLevel = etSugarLevel.getText().toString();

                if (!sugarLevel.isEmpty()) {
                    // Values strictly between 2 and 30 are accepted, so 5.6 passes while 2 and 30
                    // are rejected.
                    if ((Float.parseFloat(sugarLevel) <= 2) || (Float.parseFloat(sugarLevel) >= 30)) {
                        Toast.makeText(context, "Please recheck your Before sugar level", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Only the chosen type receives the value and only its key goes into the map;
                    // the other two stay empty until setHealthData rewrites them to "0.00". With
                    // inputType still 0, the value is stored as before meal.
                    String random= new String();
                    String before= new String();
                    String after= new String();
                    Map<String, String> paramsHMInfo = new HashMap<>();

                        if (inputType[0] ==1) {
                            paramsHMInfo.put("sugar_random", sugarLevel);
                            random=sugarLevel;

                        } else if (inputType[0] ==2) {
                            paramsHMInfo.put("sugar_aftermeal", sugarLevel);
                            after=sugarLevel;
                        } else {
                            paramsHMInfo.put("sugar_beforemeal", sugarLevel);
                            before=sugarLevel;
                        }

                    // The type is kept in the field and cached under LAST_SUGER_INPUT_TYPE, so
                    // this screen and later ones show the same sugar type.
                    lastSugarInputType= inputType[0];
                    Utils.saveOffline(context,"LAST_SUGER_INPUT_TYPE",inputType[0]);
                    Utils.setSugarInfo(getContext(), random, before, after);
                    // All three sugar fields are overwritten, so a reading of one type clears the
                    // other two in healthCheckUp and in the cache.
                    healthCheckUp.setSugarBeforemeal(before);
                    healthCheckUp.setSugarAftermeal(after);
                    healthCheckUp.setSugarRandom(random);
                    Utils.saveOffline(context, "HEALTH_STATUS", healthCheckUp);
                    if (InternetCheck.isConnected(getContext())) {
                        paramsHMInfo.put("patient_id", patientId);
                        paramsHMInfo.put("created_at", simpleDateFormat.format(calendar.getTime()));
                        sendHealthData(paramsHMInfo, false);
                    }
                    // The card is redrawn from healthCheckUp whether or not a send goes out; when
                    // online, the success refetch redraws it once more.
                    setHealthData(healthCheckUp);
                    alertDialog.dismiss();

                } else {
                    etSugarLevel.setError("Insert sugar level");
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

    /**
     * Shows the given drawable resource in a dialog with a Close button; each reading dialog's
     * help button calls it.
     */
    public void showInputHelpImageDialog(int image){
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View v = getLayoutInflater().inflate(R.layout.dialog_imageview2, null);
        builder.setView(v);

        final AlertDialog alertDialog = builder.create();
        ImageView imageDialog=v.findViewById(R.id.imageDialog);
        imageDialog.setImageResource(image);
        Button btnClose=v.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * isUpdate true marks the background sync of cached readings: no progress dialog, and on
     * success no refetch. For entries from the add dialogs, a success refetches the latest
     * reading. Either success clears the offline store, so a synced reading is not sent again on
     * a later day. A null body or a failure redraws from prefs instead.
     */
    private void sendHealthData(final Map<String, String> paramsHMInfo, final boolean isUpdate) {
        // The progress dialog is shown only for entries from the add dialogs, and both callbacks
        // hide it.
        if (!isUpdate)
            ProgressDialogHelper.showUpdateProgress(getContext());
        ApiClient.getAPIInterface().sendHealthMeasures(paramsHMInfo).enqueue(new Callback<ModelResponsePOST>() {
            @Override
            public void onResponse(Call<ModelResponsePOST> call, Response<ModelResponsePOST> response) {
                ProgressDialogHelper.hideProgress();
                if (response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        Toast.makeText(context, "Successful", Toast.LENGTH_SHORT).show();
                        if (!isUpdate) {
                            fetchHealthData();
                        }
                        Utils.clearOfflineSharePrefData(context);
                    } else {
                        Toast.makeText(context, "Something went wrong...", Toast.LENGTH_SHORT).show();
                        Utils.showErrorToast(getContext());
                    }
                } else {
                    // The getActivity check skips the redraw once the fragment has been detached.
                    if (getActivity() != null) {
                        setHealthData(Utils.getHealthDataFromPrefs(getContext()).get(0));
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelResponsePOST> call, Throwable t) {
                ProgressDialogHelper.hideProgress();
                Log.d(TAG, "onFailure HM send: " + t.toString());
                if (getActivity() != null) {
                    setHealthData(Utils.getHealthDataFromPrefs(getContext()).get(0));
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public interface SendMessage {
        void updateGraphData();
    }

    /**
     * Connects each card's button to its dialog. buyBtn opens HealthKitActivity directly, while
     * btnHealthDevices goes through the offline check in gotoHealthDeviceActivity.
     */
    private void allButtonClick() {
        binding.fabBP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddBPDialog();
            }
        });

        binding.fabBMI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHealthInfoEditDialog();
            }
        });

        binding.fabGlucose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddGlucoseDialog();
            }
        });

        binding.fabPulse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddPulseDialog();
            }
        });

        binding.fabTemp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddTempDialog();
            }
        });

        binding.btnHealthDevices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoHealthDeviceActivity();
            }
        });
        binding.fabOxygen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddOxygenDialog();
            }
        });
        binding.buyBtn.setOnClickListener(view -> {
            startActivity(new Intent(context, HealthKitActivity.class));});
    }

    /**
     * Online, the kit screen always opens. Offline, it opens only when a cached healthKits file
     * exists; otherwise a no-internet snackbar is shown.
     */
    private void gotoHealthDeviceActivity() {
        if (InternetCheck.isConnected(context)) {
            startActivity(new Intent(context, HealthKitActivity.class));
        } else {
            if (Utils.isContainFile(context, "healthKits"))
                startActivity(new Intent(context, HealthKitActivity.class));
            else SnackbarHelper.showNoInternet(binding.getRoot(), context);
        }
    }
}
