package com.jalsarix.health.meditor.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.jalsarix.health.meditor.BuildConfig;
import com.jalsarix.health.meditor.Fragment.FragmentOverview;
import com.jalsarix.health.meditor.Model.ModelResponseSingleGET;
import com.jalsarix.health.meditor.Model.VersionControlModel;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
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
        if (id == R.id.nav_overview) {
            showFragment(new FragmentOverview());
        } else if (id == R.id.action_settings) {
            startActivity(new Intent(this, PreferenceActivity.class));
        } else if (id == R.id.action_guide) {
            Utils.openUserGuide(this);
        } else if (id == R.id.action_policy) {
            Utils.openPrivacyPolicy(this);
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
     * Clears the login, the cached files and the vitals kept in the prefs.
     */
    private void logout() {
        Utils.setLoginStatus(this, false);
        Utils.deleteAllCacheFile(this);
        Utils.clearOfflineSharePrefData(this);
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
