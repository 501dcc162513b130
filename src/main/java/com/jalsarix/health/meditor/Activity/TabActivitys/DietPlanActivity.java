/*
 * Hosts the diet screen as two tabs, recommended diet and nutritionist appointments, on a
 * swipeable pager, and lets the user edit height, weight and work level from the options menu. The
 * edit path runs from the menu through a connectivity check to a dialog prefilled from cached
 * patient details. The dialog checks the entries and posts them to the server; on success the tabs
 * are rebuilt so their fragments are created anew. The work level picker and the edit dialog share
 * the workLevel field, which holds the server value of the chosen level. A network failure offers
 * a retry that resends the same parameters.
 */
package com.jalsarix.health.meditor.Activity.TabActivitys;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsarix.health.meditor.Activity.PreferenceActivity;
import com.jalsarix.health.meditor.Adapter.Tabs.TabsPagerAdapter;
import com.jalsarix.health.meditor.Fragment.DietitianAppointmentFragment;
import com.jalsarix.health.meditor.Fragment.FragmentRecommendedDiet;
import com.jalsarix.health.meditor.Helper.InternetCheck;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Helper.SnackbarHelper;
import com.jalsarix.health.meditor.Model.ModelPatientDetails;
import com.jalsarix.health.meditor.Model.ModelResponsePOST;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DietPlanActivity extends AppCompatActivity {

    private Context context;

    Toolbar toolbar;
    private static final String TAG = "diplac";

    private ModelPatientDetails patientDetails;
    /**
     * workLevel is a field rather than a local so the picker dialog's click listener can set it
     * and the Add button can read it; it keeps its value between openings of the edit dialog.
     */
    private String workLevel,userId;
    private static final String USER_FILE = "diet_user_info";
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet_plan);

        context = this;

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle("Diet & Fitness");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTabs();
    }

    /**
     * Called from onCreate and again after a successful update; removeAllTabs keeps repeated calls
     * from piling up duplicate tabs.
     */
    private void setTabs() {

        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText("Recommended"));
        tabLayout.addTab(tabLayout.newTab().setText("Call a Nutritionist"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = findViewById(R.id.pagerHome);
        // ViewPager raises values below 1 to 1, so the page next to the current one is still kept
        // alive.
        viewPager.setOffscreenPageLimit(0);
        // Positions match the tab order: 0 is the recommended diet fragment and 1 the appointment
        // fragment, with the tab count of 2 passed as the page count.
        final TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(),new FragmentRecommendedDiet(),
                new DietitianAppointmentFragment());

        viewPager.setAdapter(adapter);
        // Together with the tab listener below this keeps tabs and pages in step both ways: a
        // swipe selects the tab, a tab tap moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_default_edit, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_settings) {
            Intent intent = new Intent(DietPlanActivity.this, PreferenceActivity.class);
            startActivity(intent);
        } else if (id == R.id.action_guide) {
            Utils.openUserGuide(context);
        } else if (id == R.id.action_policy) {
            Utils.openPrivacyPolicy(context);
        } else {
            // Every menu item not matched above, such as the edit item of menu_default_edit, leads
            // to the health info dialog, and only when online.
            if (InternetCheck.isConnected(context)) {
                getUserInfoForUpdate();
            } else {
                SnackbarHelper.showNoInternet(toolbar, context);
            }
        }
        return true;
    }

    /**
     * Reads the cached details stored under the literal key "USER_FILE"; a missing entry is
     * replaced by an empty model so the dialog still opens.
     */
    private void getUserInfoForUpdate() {
        patientDetails = Utils.getOfflineSingle(context, "USER_FILE");
        if (patientDetails == null)
            patientDetails = new ModelPatientDetails();
        showHealthInfoEditDialog();
    }

    public void showHealthInfoEditDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        View rootView = getLayoutInflater().inflate(R.layout.dialog_health_info, null);
        alertDialogBuilder.setView(rootView);
        final AlertDialog dialog = alertDialogBuilder.create();

        final EditText etFt = rootView.findViewById(R.id.etFt);
        final EditText etInch = rootView.findViewById(R.id.etInch);
        final EditText etWeight = rootView.findViewById(R.id.etWeight);

        RelativeLayout selectGoalLayout = rootView.findViewById(R.id.selectGoalLayout);

        Button btnCancel = rootView.findViewById(R.id.btnCancel);
        Button btnAdd = rootView.findViewById(R.id.btnAdd);

        final TextView tvGoal = rootView.findViewById(R.id.tvGoal);
        // All prefill steps share one catch, so the first failure stops the rest. A height without
        // an apostrophe fills feet and then stops at the inch lookup, leaving weight and work
        // level blank.
        try {
            // Height is kept as feet and inches joined by an apostrophe, so "5'7" fills 5 and 7.
            etFt.setText(patientDetails.getHeight().split("'")[0]);
            etInch.setText(patientDetails.getHeight().split("'")[1]);
            etWeight.setText(patientDetails.getWeight());
            // The stored server value is looked up in the value list, and the label at the same
            // index is shown; an unknown value gives index -1, the lookup throws and workLevel is
            // not set.
            tvGoal.setText(Utils.getWorkList().get(Utils.getWorkValue().indexOf(patientDetails.getWorkLevel())));
            workLevel = patientDetails.getWorkLevel();
        } catch (Exception ignored) {
        }

        selectGoalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWorkLevelSpinnerDialog(Utils.getWorkList(), tvGoal);
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ft = etFt.getText().toString();
                String inch = etInch.getText().toString();
                String weight = etWeight.getText().toString();

                // Inches are optional; feet, weight and a chosen work level are required.
                if (ft.isEmpty() || weight.isEmpty() || workLevel == null) {
                    Toast.makeText(context,
                            "Insert all fields!", Toast.LENGTH_SHORT).show();
                } else {
                    if (!ft.isEmpty()){
                        // Accepts whole feet from 4 to 8 inclusive; 3 or 9 is rejected with a
                        // toast and the dialog stays open.
                        if (Integer.parseInt(ft) < 4 || Integer.parseInt(ft) > 8){
                            Toast.makeText(context,
                                    "Height feet should be higher then 3 and less then 8", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    String in;
                    // An empty inch field is sent as 0, so 5 feet with no inches becomes "5'0".
                    if (inch.isEmpty()) {
                        in = "0";
                    } else {
                        in = inch;
                    }

                    if (!inch.isEmpty()){
                        // Inches above 11 are rejected; 11 is the largest accepted value.
                        if (Integer.parseInt(inch) > 11){
                            Toast.makeText(context,
                                    "Inch should be less then 12", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (!weight.isEmpty()) {
                        // Weight is parsed as a float and accepted from 20 to 160 inclusive, so
                        // 72.5 passes and 19.9 fails with both a toast and a field error.
                        if (Float.parseFloat(weight) < 20 || Float.parseFloat(weight) > 160) {
                            Toast.makeText(context,
                                    "Weight should be higher then 20kg and less then 160kg", Toast.LENGTH_SHORT).show();
                            etWeight.setError("Weight should be higher then 20kg and less then 160kg");
                            return;
                        }
                    }

                    Map<String, String> params = new HashMap<>();
                    params.put("patient_id", Utils.getPatientId(context));
                    // Builds the same feet-apostrophe-inches form the prefill splits, e.g. 5 and 7
                    // become "5'7".
                    params.put("height", ft + "'" + in);
                    params.put("weight", weight);
                    params.put("work_level", workLevel);

                    updateUserInfo(params);
                    // The dialog closes as soon as the request is queued; the outcome is reported
                    // later by a toast or the network error dialog.
                    dialog.dismiss();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void updateUserInfo(final Map<String, String> params) {
        ProgressDialogHelper.showLoadingProgress(context);
        ApiClient.getAPIInterface()
                .updatePatientDetails(params)
                .enqueue(new Callback<ModelResponsePOST>() {
                    @Override
                    public void onResponse(Call<ModelResponsePOST> call, Response<ModelResponsePOST> response) {
                        ProgressDialogHelper.hideProgress();

                        if (response.body() != null) {
                            // Success shows a toast, calls Utils.getUserInfo, then rebuilds the
                            // tabs with fresh fragment instances.
                            if (response.body().getSuccess() == 1) {
                                Toast.makeText(context, "Updated.", Toast.LENGTH_SHORT).show();
                                Utils.getUserInfo(context);
                                setTabs();
                            } else {
                                Utils.showErrorToast(context);
                            }
                        } else {
                            Utils.showErrorToast(context);
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelResponsePOST> call, Throwable t) {
                        Log.d(TAG, "onFailure: "+t.toString());
                        // Ends without any dialog when no context is set, so no builder is made
                        // from null.
                        if (context==null)
                            return;

                        ProgressDialogHelper.hideProgress();
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setTitle("Network Error!!");
                        alertDialogBuilder.setMessage("Check your internet connection or try again!");

                        alertDialogBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Retry resends the same parameter map, so the user does not
                                // re-enter the values; Close just dismisses and leaves the screen
                                // open.
                                updateUserInfo(params);
                            }
                        });

                        alertDialogBuilder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }
                });
    }

    /**
     * The list passed in holds the labels shown to the user; the chosen row's index picks the
     * matching entry of Utils.getWorkValue, which is what the update sends.
     */
    private void showWorkLevelSpinnerDialog(final ArrayList<String> list, final TextView tvGoal) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View rootView = getLayoutInflater().inflate(R.layout.dialog_spinner_list, null);
        dialogBuilder.setView(rootView);

        ListView menuList = rootView.findViewById(R.id.listview);
        TextView title = rootView.findViewById(R.id.tvDialogBoxTitle);
        title.setText("Work Level");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, list);
        menuList.setAdapter(adapter);

        // show() both builds and displays the dialog, and the returned handle lets the item click
        // close it.
        final Dialog dialog = dialogBuilder.show();

        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Index-for-index mapping: picking row 2 shows list label 2 and stores work value
                // 2, so both lists must stay in the same order and length.
                ArrayList<String> workValue = Utils.getWorkValue();
                workLevel = workValue.get(position);
                tvGoal.setText(list.get(position));
                dialog.dismiss();
            }
        });
    }
}
