/*
 * Shows nearby checkup points, or nearby health agents when the "home" extra is true. The two
 * modes change the title and a flag passed to the adapter. Control starts in getDeviceLocation.
 * When the last known location is null, turnOnGps asks the user to enable location, and a positive
 * answer in onActivityResult calls getDeviceLocation again. With coordinates stored in lat and
 * lon, getCheckupPoints queries the server, caches the result under "CARE_CENTRE", and
 * checkDistanceAndPopulate trims it by distance before binding the adapter. lat, lon and
 * checkupPoints are the state shared along this path.
 */
package com.jalsarix.health.meditor.Activity.List;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.jalsarix.health.meditor.Activity.DetailsActivitys.ContactUsActivity;
import com.jalsarix.health.meditor.Activity.PreferenceActivity;
import com.jalsarix.health.meditor.Adapter.CheckupPointAdapter;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Model.CheckupPoint;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;
import com.jalsarix.health.meditor.databinding.ActivityCareCenterBinding;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckupPointActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    ActivityCareCenterBinding careCenterBinding;
    /**
     * Both stay 0 until a location arrives; the server is only queried after they have been set.
     */
    double lat, lon;
    private Context context;
    private CheckupPointAdapter checkupPointAdapter;
    private ArrayList<CheckupPoint> checkupPoints;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    boolean isHomeCare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        careCenterBinding = DataBindingUtil.setContentView(this, R.layout.activity_care_center);

        // Defaults to false, so the activity lists checkup points unless the caller asks for home
        // care.
        isHomeCare = getIntent().getBooleanExtra("home", false);

        //setActionBar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (isHomeCare)
            getSupportActionBar().setTitle("Available Health Agent");
        else
            getSupportActionBar().setTitle("Nearest Checkup Point");

        context = this;
        // Starting empty makes getCheckupPoints show the loading progress on the first load.
        checkupPoints = new ArrayList<>();
        careCenterBinding.rvCareCentre.setHasFixedSize(true);
        careCenterBinding.rvCareCentre.setLayoutManager(new LinearLayoutManager(context));

        // If neither location permission is granted, getDeviceLocation returns early and no list
        // request is made from here.
        getDeviceLocation();
        careCenterBinding.tvContactUs.setOnClickListener(view -> {
            startActivity(new Intent(context, ContactUsActivity.class));
        });
    }

    public void showListAfterGetingLocation() {
        getCheckupPoints();
    }

    private void getCheckupPoints() {
        // The progress dialog only appears while no points are held, for example on the first load
        // or on a retry after a failure.
        if (checkupPoints.size() == 0)
            ProgressDialogHelper.showLoadingProgress(context);

        ApiClient.getAPIInterface().getCheckupPointList(String.valueOf(lat), String.valueOf(lon)).enqueue(new Callback<ModelResponseGET<CheckupPoint>>() {
            @Override
            public void onResponse(@NonNull Call<ModelResponseGET<CheckupPoint>> call, @NonNull Response<ModelResponseGET<CheckupPoint>> response) {
                ProgressDialogHelper.hideProgress();
                if (response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        // The full server list is cached before checkDistanceAndPopulate removes
                        // far entries from this same list.
                        checkupPoints = response.body().getItems();
                        Utils.saveOffline(context, "CARE_CENTRE", checkupPoints);
                        checkDistanceAndPopulate();
                    } else if (response.body().getSuccess() == 2) {
                        careCenterBinding.rvCareCentre.setVisibility(View.GONE);
                        careCenterBinding.layoutNoQuestion.setVisibility(View.VISIBLE);
                        checkupPoints.clear();
                        Utils.saveOffline(context, "CARE_CENTRE", checkupPoints);
                    } else {
                        Utils.showErrorToast(context);
                    }
                } else {
                    Utils.showErrorToast(context);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ModelResponseGET<CheckupPoint>> call, @NonNull Throwable t) {
                ProgressDialogHelper.hideProgress();
                // An error dialog appears only when the "CARE_CENTRE" cache is empty.
                if (Utils.getOfflineList(context, "CARE_CENTRE").isEmpty()) {
                    if (getApplicationContext() != null) {
                        // A failure whose message is exactly "connect timed out" gets the retry
                        // dialog. Any other failure gets a dialog whose Ok ends the activity.
                        if (!"connect timed out".equals(t.getMessage())) {
                            new AlertDialog.Builder(context)
                                    .setCancelable(false)
                                    .setTitle("Something went wrong")
                                    .setMessage("There is an error occurred, Please try again later.")
                                    .setPositiveButton(android.R.string.ok,
                                            (dialog, which) -> finish())
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();
                        } else {
                            showErrorDialog();
                        }
                    }
                }
            }
        });
    }

    private void showErrorDialog() {
        AlertDialog.Builder alertadd = new AlertDialog.Builder(context);
        alertadd.setCancelable(false);
        alertadd.setTitle("Network Error!!");
        alertadd.setMessage("Check your internet connection or try again!");
        alertadd.setPositiveButton("Retry", (dialog, id) -> {
            dialog.dismiss();
            getCheckupPoints();
        });

        alertadd.setNegativeButton("Close", (dialog, id) -> {
            dialog.dismiss();
            finish();
        });

        AlertDialog alertDialog = alertadd.create();
        // The dialog is shown only while the window's root view is on screen.
        if (getWindow().getDecorView().getRootView().isShown())
            alertDialog.show();
    }

    /**
     * Entries farther than 2 from the device, as measured by Utils.getDistance, are removed in
     * place. After a removal, i-- rechecks the entry that slid into that index. For example, with
     * distances [1, 3, 5, 1], the entries at 3 and then 5 are removed from index 1 in turn,
     * leaving [1, 1]. Coordinates are stored as strings and parsed to doubles here.
     */
    private void checkDistanceAndPopulate() {
        //remove item if distance is > 2
        for (int i = 0; i < checkupPoints.size(); i++) {
            if (Utils.getDistance(lat, lon, Double.parseDouble(checkupPoints.get(i).getLatitude()), Double.parseDouble(checkupPoints.get(i).getLongitude())) > 2) {
                checkupPoints.remove(i);
                i--;
            }
        }

        if (checkupPoints.isEmpty()) {
            careCenterBinding.rvCareCentre.setVisibility(View.GONE);
            careCenterBinding.layoutNoQuestion.setVisibility(View.VISIBLE);
        } else {
            careCenterBinding.rvCareCentre.setVisibility(View.VISIBLE);
            careCenterBinding.layoutNoQuestion.setVisibility(View.GONE);
            // A new adapter is built on each populate, using the filtered list and the home-care
            // flag.
            checkupPointAdapter = new CheckupPointAdapter(checkupPoints, context, isHomeCare);
            careCenterBinding.rvCareCentre.setAdapter(checkupPointAdapter);
        }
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_default, menu);
        return true;
    }

    /**
     * Uses the fused provider's cached last location, which skips waiting for a new fix but can be
     * null.
     */
    private void getDeviceLocation() {
        /*
         * Get the most recent location of the device, which may be null
         * when a location is not available.
         */
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        mFusedLocationProviderClient.getLastLocation().addOnCompleteListener(this, task -> {
            // When the task fails, nothing further happens and the list is not requested.
            if (task.isSuccessful()) {
                Location mLastKnownLocation = task.getResult();

                if (mLastKnownLocation == null) {
                    // A null location leads to the location-settings check instead of the list
                    // request.
                    turnOnGps();
                } else {
                    lat = mLastKnownLocation.getLatitude();
                    lon = mLastKnownLocation.getLongitude();
                    showListAfterGetingLocation();
                }
            }
        });
    }

    /**
     * These callbacks exist because the activity is passed as listener to the GoogleApiClient in
     * turnOnGps; each one is empty.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Connects a GoogleApiClient and checks whether the device settings allow high-accuracy
     * updates every 5000 ms, with a fastest interval of 2000 ms. setAlwaysShow makes the enable
     * prompt appear. Only the RESOLUTION_REQUIRED status leads to the system dialog, tied to
     * request code 1000. Any other status, success included, ends here without calling
     * getDeviceLocation.
     */
    private void turnOnGps() {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();

        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(2000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult result) {

                final Status status = result.getStatus();
                int statusCode = status.getStatusCode();

                if (statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    try {
                        // Show the dialog by calling startResolutionForResult(), and check the result
                        // in onActivityResult().
                        status.startResolutionForResult((Activity) context, 1000);
                    } catch (IntentSender.SendIntentException ignored) {
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {

            // check for the integer request code originally supplied to startResolutionForResult().
            case 1000:
                // Only RESULT_OK retries the location lookup. Anything else shows a prompt
                // whose Ok restarts the settings check and whose Close ends the activity.
                if (resultCode == RESULT_OK) {
                    // Retrying may again find a null last location, which loops back through
                    // turnOnGps.
                    getDeviceLocation();
                } else {
                    new AlertDialog.Builder(this)
                            .setTitle("GPS")
                            .setMessage("In order to get data, You have to turn on GPS")
                            .setPositiveButton("Ok",
                                    (dialog, which) -> turnOnGps())
                            .setNegativeButton("Close", (dialog, which) -> {
                                finish();
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }

                break;
        }
    }
}
