package com.jalsarix.health.meditor.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.jalsarix.health.meditor.Activity.TabActivitys.MentalHealthActivity;
import com.jalsarix.health.meditor.Adapter.NotificationListAdapter;
import com.jalsarix.health.meditor.BuildConfig;
import com.jalsarix.health.meditor.Fragment.BuyMedicineFragment;
import com.jalsarix.health.meditor.Fragment.FindDoctorFragment;
import com.jalsarix.health.meditor.Fragment.FragmentCustomDiet;
import com.jalsarix.health.meditor.Fragment.FragmentDiagnosticReports;
import com.jalsarix.health.meditor.Fragment.FragmentDoctor;
import com.jalsarix.health.meditor.Fragment.FragmentGuideline;
import com.jalsarix.health.meditor.Fragment.FragmentHome;
import com.jalsarix.health.meditor.Fragment.FragmentLiveChat;
import com.jalsarix.health.meditor.Fragment.FragmentManualPrescription;
import com.jalsarix.health.meditor.Fragment.FragmentOverview;
import com.jalsarix.health.meditor.Fragment.FragmentProfile;
import com.jalsarix.health.meditor.Model.ModelDietFoodsAndPlan;
import com.jalsarix.health.meditor.Model.ModelPatientDetails;
import com.jalsarix.health.meditor.Model.ModelResponseSingleGET;
import com.jalsarix.health.meditor.Model.VersionControlModel;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.SQLiteDB.DBNotification;
import com.jalsarix.health.meditor.Utils.SharedData;
import com.jalsarix.health.meditor.Utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home screen that login opens. Its container layout_main holds the home and profile
 * fragments; the menu leads to every other screen. A tapped admin push opens it with the
 * "adminNoti" and "adminText" extras, and the text is shown.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.layout_main, new FragmentHome()).commit();
        }

        if (getIntent().getBooleanExtra("adminNoti", false)) {
            showAdminText(getIntent().getStringExtra("adminText"));
        }
        appUpdateInfo();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            showFragment(new FragmentHome());
        } else if (id == R.id.nav_profile) {
            showFragment(new FragmentProfile());
        } else if (id == R.id.nav_notifications) {
            showNotificationList();
        } else if (id == R.id.nav_doctor) {
            showFragment(new FragmentDoctor());
        } else if (id == R.id.nav_guideline) {
            showFragment(new FragmentGuideline());
        } else if (id == R.id.nav_find_doctor) {
            showFragment(new FindDoctorFragment());
        } else if (id == R.id.nav_buy_medicine) {
            showFragment(new BuyMedicineFragment());
        } else if (id == R.id.nav_custom_diet) {
            showFragment(new FragmentCustomDiet());
        } else if (id == R.id.nav_live_chat) {
            showFragment(new FragmentLiveChat());
        } else if (id == R.id.nav_prescriptions) {
            showFragment(new FragmentManualPrescription());
        } else if (id == R.id.nav_diagnostic_reports) {
            showFragment(new FragmentDiagnosticReports());
        } else if (id == R.id.nav_family_care) {
            startActivity(new Intent(this, FamilyCareActivity.class));
        } else if (id == R.id.nav_fitness) {
            // The diet plan's cached patient and plan, as the diet screen keeps them; FitnessPlan
            // fetches both itself when either is missing.
            ModelPatientDetails patient = Utils.getOfflineSingle(this, "diet_user_info");
            ModelDietFoodsAndPlan dietData = Utils.getOfflineSingle(this, Utils.DIET_FILE);
            startActivity(new Intent(this, FitnessPlan.class).putExtra("patient", patient).putExtra("dietData", dietData));
        } else if (id == R.id.nav_mental_health) {
            startActivity(new Intent(this, MentalHealthActivity.class));
        } else if (id == R.id.nav_overview) {
            showFragment(new FragmentOverview());
        } else if (id == R.id.action_settings) {
            startActivity(new Intent(this, PreferenceActivity.class));
        } else if (id == R.id.action_guide) {
            Utils.openUserGuide(this);
        } else if (id == R.id.action_policy) {
            Utils.openPrivacyPolicy(this);
        } else if (id == R.id.action_references) {
            Utils.openReferences(this);
        } else if (id == R.id.nav_logout) {
            logout();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.layout_main, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * The stored pushes of the patient, newest first; opening the list marks them read.
     */
    private void showNotificationList() {
        DBNotification db = new DBNotification(this);
        String patientId = Utils.getPatientId(this);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new NotificationListAdapter(db.getNotificationListData(patientId), this));
        db.changeNotificationStatus(patientId);
        new AlertDialog.Builder(this)
                .setTitle(R.string.home_nav_notifications)
                .setView(list)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.home_clear, (dialog, which) -> db.deleteAllNotifications(patientId))
                .show();
    }

    /**
     * The title is the one the push service saved with the text.
     */
    private void showAdminText(String text) {
        String title = Utils.getOfflineSingle(this, Utils.NOTIFICATION_TITLE);
        new AlertDialog.Builder(this)
                .setTitle(title == null || title.isEmpty() ? getString(R.string.app_name) : title)
                .setMessage(text)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * Clears the login, the cached files and the vitals kept in the prefs, and goes back to login.
     */
    private void logout() {
        Utils.setLoginStatus(this, false);
        Utils.deleteAllCacheFile(this);
        Utils.clearOfflineSharePrefData(this);
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /**
     * Asks to update when the server has a newer version. A forced update (update_type 1) is asked
     * every time; otherwise "Later" keeps the version in updateLater and it is not asked again.
     */
    private void appUpdateInfo() {
        ApiClient.getAPIInterface().appUpdateInfo().enqueue(new Callback<ModelResponseSingleGET<VersionControlModel>>() {
            @Override
            public void onResponse(@NonNull Call<ModelResponseSingleGET<VersionControlModel>> call, @NonNull Response<ModelResponseSingleGET<VersionControlModel>> response) {
                if (response.body() == null || response.body().getItems() == null || isFinishing()) {
                    return;
                }
                VersionControlModel model = response.body().getItems();
                if (model.getAppVersion() == null || model.getAppVersion() <= BuildConfig.VERSION_CODE) {
                    return;
                }
                boolean forced = model.getUpdateType() != null && model.getUpdateType() == 1;
                if (forced || Utils.getUpdateLater(MainActivity.this) != model.getAppVersion()) {
                    showUpdateDialog(model, forced);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ModelResponseSingleGET<VersionControlModel>> call, @NonNull Throwable t) {
            }
        });
    }

    private void showUpdateDialog(VersionControlModel model, boolean forced) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setCancelable(!forced)
                .setTitle(R.string.home_update_title)
                .setMessage(model.getNewFeatures())
                .setPositiveButton(R.string.home_update, (dialog, which) -> {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.health.meditor")));
                    if (forced) {
                        finish();
                    }
                });
        if (!forced) {
            builder.setNegativeButton(R.string.home_update_later, (dialog, which) ->
                    getSharedPreferences(SharedData.userFile, Context.MODE_PRIVATE).edit()
                            .putInt(SharedData.updateLater, model.getAppVersion()).apply());
        }
        builder.show();
    }
}
