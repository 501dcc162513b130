/*
 * Shows a patient's fitness plan: exercise HTML, advice, indication, goal, macro targets, body fat
 * and body type. When the launching intent carries diet data and patient details, those fill the
 * views at once and only the plan is fetched for the goal type. Otherwise the patient's diet info
 * is requested and the Reservoir cache is read at the same time, and whichever callback runs last
 * sets what is shown. Each successful fetch writes its result back to the cache for later offline
 * use. Two dialogs let the user recompute body fat or body type, and each result is sent on
 * through Utils.updateUserInfo.
 */
package com.jalsarix.health.meditor.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.anupcowkur.reservoir.Reservoir;
import com.anupcowkur.reservoir.ReservoirGetCallback;
import com.google.gson.reflect.TypeToken;
import com.jalsarix.health.meditor.Helper.InternetCheck;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Model.FitnessPlanModel;
import com.jalsarix.health.meditor.Model.ModelBlog;
import com.jalsarix.health.meditor.Model.ModelDietFoodsAndPlan;
import com.jalsarix.health.meditor.Model.ModelGETDeitPlan;
import com.jalsarix.health.meditor.Model.ModelPatientDetails;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FitnessPlan extends AppCompatActivity {

    /**
     * Reservoir cache keys for the diet data and the patient details; getUserDietInfo writes both
     * and showOfflineUserDietInfo reads both back. The plan itself uses the literal key
     * "fitness_plan".
     */
    private static final String DIET_FILE = "diet_info";
    private static final String USER_FILE = "diet_user_info";

    private String tipsId;
    /**
     * Comes from the intent or is replaced by setPaitentInfo; editBodyFat reads its sex to choose
     * the body-fat label.
     */
    ModelPatientDetails patientDetails;
    Context context;

    private TextView tvBodyType, tvCarbs, tvProtein, tvFat, tvBodyFat, tvGoalPlan,
            bodyTypeTv, tvAdvice, tvIndication;
    private WebView tvExercise;

    /**
     * Must be set before setPaitentInfo runs, since that method reads its goal type to pick the
     * goal text.
     */
    public ModelDietFoodsAndPlan dietData;
    private FitnessPlanModel fitnessPlanModel;

    /**
     * gotPlan becomes true only when showOfflineFitnessPlan loads a cached plan.
     */
    boolean gotPlan, gotUserData;

    private ModelBlog items;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fitness_plan);

        context = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Fitness Tips");

        assignViews();

        // Both serializable extras may be absent, and together they decide which branch below
        // runs.
        tipsId = getIntent().getStringExtra("tipsId");
        patientDetails = (ModelPatientDetails) getIntent().getSerializableExtra("patient");
        dietData = (ModelDietFoodsAndPlan) getIntent().getSerializableExtra("dietData");

        // Both extras are needed: setPaitentInfo reads dietData's goal type as well as the
        // details.
        if (dietData != null && patientDetails != null) {
            setPaitentInfo(patientDetails);
            getFitnessPlan(dietData.getGoalType());
        } else {
            // The network request starts first, but its callbacks and the cache callbacks below
            // may arrive in any order.
            getUserDietInfo();
            // The cached plan and patient info are read only when the intent brought none.
            showOfflineFitnessPlan();
            showOfflineUserDietInfo();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getFitnessPlan(String goalType) {

        // The goal type comes from dietData, either from the intent or from the diet-info
        // response.
        Call<ModelResponseGET<FitnessPlanModel>> call = ApiClient.getAPIInterface().getFitnessTipsDetails(goalType);
        call.enqueue(new Callback<ModelResponseGET<FitnessPlanModel>>() {

            @Override
            public void onResponse(Call<ModelResponseGET<FitnessPlanModel>> call, Response<ModelResponseGET<FitnessPlanModel>> response) {
                // This hides the progress dialog that a cache miss opens while online, whatever
                // the answer.
                ProgressDialogHelper.hideProgress();

                if (response.body() != null) {
                    int check = response.body().getSuccess();
                    if (check == 1) {

                        // Only the first item of the list is used.
                        fitnessPlanModel = response.body().getItems().get(0);

                        showFitnessPlan();

                        try {
                            // Saving the plan lets showOfflineFitnessPlan show it on a later open
                            // that finds no intent data; a write failure is only printed.
                            Reservoir.put("fitness_plan", fitnessPlanModel);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Any success value other than 1 gets a generic error toast; a null body
                        // gets nothing beyond hiding the progress dialog.
                        Utils.showErrorToast(context);
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelResponseGET<FitnessPlanModel>> call, Throwable t) {
                ProgressDialogHelper.hideProgress();
            }
        });
    }

    private void showFitnessPlan() {
        // Wide viewport and overview mode fit the page to the screen width; zoom works by pinch
        // with the zoom buttons hidden.
        tvExercise.getSettings().setDefaultTextEncodingName("utf-8");
        tvExercise.getSettings().setLoadWithOverviewMode(true);
        tvExercise.getSettings().setUseWideViewPort(true);
        tvExercise.getSettings().setBuiltInZoomControls(true);
        tvExercise.getSettings().setDisplayZoomControls(false);
        tvExercise.getSettings().setMinimumFontSize(50);
        tvExercise.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // The asset base URL lets relative links in the exercise HTML resolve to files in the
        // app's assets folder.
        tvExercise.loadDataWithBaseURL("file:///android_asset/", fitnessPlanModel.getExerciseList(), "text/html", "utf-8", null);
        // Advice and indication arrive as HTML and are rendered as styled text, not as raw markup.
        tvAdvice.setText(Html.fromHtml(fitnessPlanModel.getAdvice()));
        tvIndication.setText(Html.fromHtml(fitnessPlanModel.getIndication()));
    }

    private void getUserDietInfo() {
        // The patient id is read from Utils rather than from the intent, since this path runs when
        // the intent brought no patient.
        String patientId = Utils.getPatientId(context);

        Call<ModelGETDeitPlan> call = ApiClient.getAPIInterface().getDietInfo(patientId);

        call.enqueue(new Callback<ModelGETDeitPlan>() {
            @Override
            public void onResponse(Call<ModelGETDeitPlan> call, Response<ModelGETDeitPlan> response) {
                if (response.body() != null) {
                    int success = response.body().getSuccess();
                    if (success == 1) {

                        // dietData is assigned first because both the plan request and
                        // setPaitentInfo read its goal type.
                        dietData = response.body().getDietFood();
                        getFitnessPlan(dietData.getGoalType());
                        setPaitentInfo(response.body().getItems());

                        try {
                            // Both parts of the response are cached under the keys that
                            // showOfflineUserDietInfo reads.
                            Reservoir.put(DIET_FILE, response.body().getDietFood());
                            Reservoir.put(USER_FILE, response.body().getItems());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // No plan request follows here, so the progress dialog must be hidden in
                        // this branch.
                        ProgressDialogHelper.hideProgress();
                        Utils.showErrorToast(context);
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelGETDeitPlan> call, Throwable t) {
                ProgressDialogHelper.hideProgress();
            }
        });

    }

    public void editBodyFat(View view) {

        // A custom layout inside an AlertDialog; the two buttons close it by hand, since it sets
        // no builder buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_mesure_body_fat, null);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();

        final EditText etWaistInch = dialogView.findViewById(R.id.etWaistInch);
        final EditText etWristInch = dialogView.findViewById(R.id.etWristInch);
        final EditText etHipInch = dialogView.findViewById(R.id.etHipInch);
        final EditText etForearmInch = dialogView.findViewById(R.id.etForearmInch);
        final EditText etWeight = dialogView.findViewById(R.id.etWeight);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        Button btnAdd = dialogView.findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String waistInch = etWaistInch.getText().toString();
                String wristInch = etWristInch.getText().toString();
                String hipInch = etHipInch.getText().toString();
                String forearmInch = etForearmInch.getText().toString();
                String weight = etWeight.getText().toString();

                // Only emptiness is checked before parsing; all five fields are required.
                if (waistInch.isEmpty() || wristInch.isEmpty() || weight.isEmpty() || hipInch.isEmpty() || forearmInch.isEmpty()) {
                    Toast.makeText(context, "Insert all fields!", Toast.LENGTH_SHORT).show();
                } else {
                    // Each field may hold a fraction, such as "7.5".
                    double wst = Double.parseDouble(etWaistInch.getText().toString());
                    double wrs = Double.parseDouble(etWristInch.getText().toString());
                    double hp = Double.parseDouble(etHipInch.getText().toString());
                    double fa = Double.parseDouble(etForearmInch.getText().toString());
                    double wt = Double.parseDouble(etWeight.getText().toString());

                    // Example with wrist 7, waist 32, hip 38, forearm 10: 8.987 + 2.229 - 5.024 -
                    // 9.462 + 4.34 gives about 1.070.
                    double leanMassFromMeasures = 8.987 + (wrs / 3.14) - (wst * .157) - (hp * .249) + (fa * .434);
                    // Continuing with weight 150: 150 - (109.8 + 1.070) = 39.13, times 100 over
                    // 150 gives about 26.09 percent. A weight of 0 makes the division yield a
                    // non-finite double instead of throwing.
                    double bodyFat = (wt - ((wt * .732) + leanMassFromMeasures)) * 100.0 / wt;

                    Map<String, String> info = new HashMap<>();
                    info.put("patient_id", Utils.getPatientId(context));
                    info.put("body_fat", String.valueOf(bodyFat));
                    // The raw double is sent as its full string form; only the label shown below
                    // is rounded to two decimals.
                    Utils.updateUserInfo(context, info);

                    // Until the patient's details arrive, the sex kept at login is used.
                    if ((patientDetails != null ? patientDetails.getSex() : Utils.getPatientGender(context)).toLowerCase().equals("male"))
                        tvBodyFat.setText(String.format(Utils.getBodyFat(true, bodyFat) + " (%.2f%% Fat )", bodyFat));
                    else
                        tvBodyFat.setText(String.format(Utils.getBodyFat(false, bodyFat) + " (%.2f%% Fat )", bodyFat));

                    alertDialog.dismiss();
                }


            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();

    }

    public void editBodyType(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_body_type, null);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();

        Button btnCancel, btnAdd;

        btnCancel = dialogView.findViewById(R.id.btnCancel);
        btnAdd = dialogView.findViewById(R.id.btnAdd);
        // Slots 1 to 7 hold the seven question groups, matching the question ids; slot 0 stays
        // unused.
        final RadioGroup question[] = new RadioGroup[8];
        question[1] = dialogView.findViewById(R.id.question1);
        question[2] = dialogView.findViewById(R.id.question2);
        question[3] = dialogView.findViewById(R.id.question3);
        question[4] = dialogView.findViewById(R.id.question4);
        question[5] = dialogView.findViewById(R.id.question5);
        question[6] = dialogView.findViewById(R.id.question6);
        question[7] = dialogView.findViewById(R.id.question7);

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slots 1 to 7 receive one answer index each; slots 0 and 8 are never read.
                int[] checked = new int[9];
                int count = 0;

                // With nothing checked, getCheckedRadioButtonId is -1, no child is found, and
                // indexOfChild gives -1, which marks the question unanswered.
                checked[1] = question[1].indexOfChild(question[1].findViewById(question[1].getCheckedRadioButtonId()));
                checked[2] = question[2].indexOfChild(question[2].findViewById(question[2].getCheckedRadioButtonId()));
                checked[3] = question[3].indexOfChild(question[3].findViewById(question[3].getCheckedRadioButtonId()));
                checked[4] = question[4].indexOfChild(question[4].findViewById(question[4].getCheckedRadioButtonId()));
                checked[5] = question[5].indexOfChild(question[5].findViewById(question[5].getCheckedRadioButtonId()));
                checked[6] = question[6].indexOfChild(question[6].findViewById(question[6].getCheckedRadioButtonId()));
                checked[7] = question[7].indexOfChild(question[7].findViewById(question[7].getCheckedRadioButtonId()));

               /*
               Answer index:
               0 = Endomorph
               1 = Mesomorph
               2 = Ectomorph
                */
                for (int i = 1; i < 8; i++) {
                    // Setting count to 7 serves only as a flag that some question is unanswered;
                    // the loop stops at the first one.
                    if (checked[i] == -1) {
                        count = 7;
                        break;
                    }
                }
                if (count < 7) {

                    int endo = 0, meso = 0, ecto = 0;
                    double endo_percent = 0, meso_percent = 0, ecto_percent = 0;

                    // An answer index above 2 counts toward none of the three types, though each
                    // share is still divided by 7.
                    for (int i = 1; i < 8; i++) {
                        if (checked[i] == 0) {
                            endo++;
                        } else if (checked[i] == 1) {
                            meso++;
                        } else if (checked[i] == 2) {
                            ecto++;
                        }
                    }
                    // Example: 4 endomorph, 2 mesomorph and 1 ectomorph answers give 57.14%,
                    // 28.57% and 14.29%.
                    ecto_percent = (ecto * 100.0) / 7;
                    meso_percent = (meso * 100.0) / 7;
                    endo_percent = (endo * 100.0) / 7;

                    tvBodyType.setText(String.format("%.2f%% ENDOMORPH\n%.2f%% MESOMORPH\n%.2f%% ECTOMORPH", endo_percent, meso_percent, ecto_percent));

                    Map<String, String> info = new HashMap<>();
                    info.put("patient_id", Utils.getPatientId(context));
                    // The stored body type is the same three-line text shown on screen, and
                    // setPaitentInfo shows it again when it is longer than 2 characters.
                    info.put("body_type", tvBodyType.getText().toString());
                    Utils.updateUserInfo(context, info);

                    alertDialog.dismiss();
                } else
                    Toast.makeText(context, "You have to answer all question", Toast.LENGTH_LONG).show();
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

    public void openFitnessTips(View view) {
        startActivity(new Intent(context, FitnessTipsActivity.class));
    }

    private void setPaitentInfo(ModelPatientDetails details) {
        // Storing the details here lets editBodyFat use the sex from the last loaded patient.
        patientDetails = details;

        // The goal type is a 1-based number held as a string, so "3" picks element 2 of the goals
        // list; a non-numeric value makes parseInt throw.
        tvGoalPlan.setText("Goal: " + Utils.getGoalsForRecomended().get(Integer.parseInt(dietData.getGoalType()) - 1));

        if (details.getBodyFat() != null) {
            // The exact string "0.00" is taken as "no value" and shown as N/A, the same as null.
            if (!details.getBodyFat().equals("0.00"))
                tvBodyFat.setText("Body Fat: " + String.format("%s%%", details.getBodyFat()));
            else
                tvBodyFat.setText("Body Fat: " + String.format("N/A"));
        } else {
            tvBodyFat.setText("Body Fat: " + String.format("N/A"));
        }

        if (details.getBodyType() != null) {
            // A body type of 2 characters or fewer counts as unset; only a longer one reveals
            // bodyTypeTv and is shown as stored.
            if (details.getBodyType().length() > 2) {
                bodyTypeTv.setVisibility(View.VISIBLE);
                tvBodyType.setText(String.format("%s", details.getBodyType()));
            } else {
                tvBodyType.setText("Body Type: " + String.format("N/A"));
            }
        } else {
            tvBodyType.setText("Body Type: " + String.format("N/A"));
        }

        // The macro targets are shown as stored, in grams, with no check for null.
        tvCarbs.setText(details.getGoalCarbs() + " g");
        tvFat.setText(details.getGoalFat() + " g");
        tvProtein.setText(details.getGoalProtein() + " g");
    }

    private void assignViews() {
        tvBodyType = findViewById(R.id.tvBodyType);
        tvCarbs = findViewById(R.id.tvCarbs);
        tvProtein = findViewById(R.id.tvProtein);
        tvFat = findViewById(R.id.tvFat);
        tvBodyFat = findViewById(R.id.tvBodyFat);
        bodyTypeTv = findViewById(R.id.bodyTypeTv);

        tvExercise = findViewById(R.id.tvExercise);
        tvAdvice = findViewById(R.id.tvAdvice);
        tvIndication = findViewById(R.id.tvIndication);
        tvGoalPlan = findViewById(R.id.tvGoalPlan);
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
            Intent intent = new Intent(FitnessPlan.this, PreferenceActivity.class);
            startActivity(intent);
        } else if (id == R.id.action_guide) {
            Utils.openUserGuide(this);
        } else if (id == R.id.action_policy) {
            Utils.openPrivacyPolicy(this);
        }
        // Returning true marks every item as handled, including ones no branch above matches.
        return true;
    }

    private void showOfflineFitnessPlan() {
        // The cached plan is read in the background; on success it is shown at once without
        // waiting for the network.
        Reservoir.getAsync("fitness_plan", new TypeToken<FitnessPlanModel>(){}.getType(),
                new ReservoirGetCallback<FitnessPlanModel>() {
                    @Override
                    public void onSuccess(FitnessPlanModel response) {
                        gotPlan = true;
                        fitnessPlanModel = response;
                        showFitnessPlan();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // A cache miss while online only opens the progress dialog, which the plan
                        // or diet-info callbacks later hide.
                        if (InternetCheck.isConnected(context)){
                            ProgressDialogHelper.showLoadingProgress(context);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setCancelable(false);
                            builder.setTitle("Network Error!!");
                            builder.setMessage("Check your internet connection or try again!");
                            builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // Retry repeats only the diet-info request, not the cache
                                    // reads.
                                    getUserDietInfo();
                                }
                            });
                            builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    finish();
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }

                    }
                });
    }

    private void showOfflineUserDietInfo() {

        Reservoir.getAsync(DIET_FILE, new TypeToken<ModelDietFoodsAndPlan>(){}.getType(),
                new ReservoirGetCallback<ModelDietFoodsAndPlan>() {
                    @Override
                    public void onSuccess(ModelDietFoodsAndPlan response) {
                        // Only the field is set here; the views are filled by the patient-details
                        // callback or by a network response.
                        dietData = response;
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                });

        Reservoir.getAsync(USER_FILE, new TypeToken<ModelPatientDetails>(){}.getType(),
                new ReservoirGetCallback<ModelPatientDetails>() {
                    @Override
                    public void onSuccess(ModelPatientDetails response) {
                        // This callback reads dietData's goal type, so the diet data must already
                        // be loaded when it runs.
                        setPaitentInfo(response);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // Offline, nothing is shown here, since the plan cache miss already shows
                        // the network error dialog.
                        if (InternetCheck.isConnected(context)){
                            ProgressDialogHelper.showLoadingProgress(context);
                        }
                    }
                });
    }
}
