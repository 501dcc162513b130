/*
 * Shows the health kits in a two-column grid, first from the offline list that Utils caches under
 * "healthKits", then from the server. onCreate sets an adapter on the cached list right away and
 * calls getHealthKits. On success code 1 the server list is saved back to the cache and replaces
 * the adapter. Any other response shows an error toast but keeps the cached list on screen, and a
 * failed call only hides the progress dialog.
 */
package com.jalsarix.health.meditor.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.jalsarix.health.meditor.Adapter.HealthKitAdapter;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Model.HealthKitModel;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the health kits and devices. The list cached under "healthKits" (the name the callers
 * check before opening this screen offline) is shown at once and replaced by the server's.
 */
public class HealthKitActivity extends AppCompatActivity {

    private Context context;
    private RecyclerView rvHealthKit;
    /**
     * The list behind the current adapter: the cached one until a successful response replaces it.
     */
    private ArrayList<HealthKitModel> healthKits;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_kit);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Health Kits");
        }
        context = this;

        rvHealthKit = findViewById(R.id.rvHealthKit);
        // Two columns per row.
        rvHealthKit.setLayoutManager(new GridLayoutManager(context, 2));

        healthKits = Utils.getOfflineList(context, "healthKits");
        // The adapter takes an Activity context for its shared-element transition.
        rvHealthKit.setAdapter(new HealthKitAdapter(healthKits, context));
        getHealthKits();
    }

    private void getHealthKits() {
        // The loading dialog is shown only when there is no cached list to show meanwhile.
        if (healthKits.size() == 0) {
            ProgressDialogHelper.showLoadingProgress(context);
        }
        ApiClient.getAPIInterface().getHealthKits().enqueue(new Callback<ModelResponseGET<HealthKitModel>>() {
            @Override
            public void onResponse(Call<ModelResponseGET<HealthKitModel>> call, Response<ModelResponseGET<HealthKitModel>> response) {
                // Called even when no dialog was shown because the cache was not empty.
                ProgressDialogHelper.hideProgress();
                if (response.body() != null && response.body().getSuccess() == 1) {
                    healthKits = response.body().getItems();
                    // Saved before display, so the next opening, offline included, starts from
                    // this list.
                    Utils.saveOffline(context, "healthKits", healthKits);
                    rvHealthKit.setAdapter(new HealthKitAdapter(healthKits, context));
                } else {
                    Utils.showErrorToast(context);
                }
            }

            @Override
            public void onFailure(Call<ModelResponseGET<HealthKitModel>> call, Throwable t) {
                // No message on a network failure; the cached list, if there is one, stays as the
                // result.
                ProgressDialogHelper.hideProgress();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_default supplies the settings, guide and policy items handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_default, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled, including ids not matched below.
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
}
