/*
 * Loads one health check-up over Retrofit, shows the report page for it in a web view and fills
 * the summary and vital-sign cards from the same model. onCreate sets context and calls getReport.
 * A successful response stores healthCheckUp, which populateLayout, shareReport and downloadReport
 * all read. Downloading goes downloadReport, then the storage permission request if needed, then
 * downloadFileAsync, which runs createFile and DownloadFile on a worker thread. fileName is set in
 * downloadReport before the task starts, and both createFile and onPostExecute rely on it.
 */
package com.jalsarix.health.meditor.Activity.DetailsActivitys;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.jalsarix.health.meditor.Activity.PreferenceActivity;
import com.jalsarix.health.meditor.Helper.InternetCheck;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Helper.SnackbarHelper;
import com.jalsarix.health.meditor.Model.HealthCheckUpModel;
import com.jalsarix.health.meditor.Model.ModelResponseSingleGET;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;
import com.jalsarix.health.meditor.databinding.ActivityViewHealthCheckUpReportBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Shows one health check-up report, picked by the "id" intent extra, in a web view, and lets the
 * user share its link or save it as a PDF. The share and download actions read healthCheckUp, so
 * until getReport has succeeded they only show the error toast.
 */
public class ViewHealthCheckUpReport extends AppCompatActivity {

       /**
        * Null until getReport gets a response with success 1, and set again on each later success.
        */
       HealthCheckUpModel healthCheckUp;
    ActivityViewHealthCheckUpReportBinding binding;
    /**
     * Always this activity. downloadReport casts it to Activity for the permission request.
     */
    Context context;
    /**
     * Assigned by downloadReport before the background task runs. createFile and onPostExecute
     * each build a path from it, so both paths name the same file.
     */
    private String fileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBinding inflates the layout and returns typed references to its views, which
        // populateLayout writes into.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_health_check_up_report);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setTitle("Health Report");
        // Must be assigned before getReport, whose progress dialog, patient id lookup and dialogs
        // all use context.
        context = this;


        // Only starts the request. The cards stay unfilled until the callback succeeds.
        getReport();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, including ids not matched here, so no selection is passed
        // on to the superclass.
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
        // The entries of this shared menu are handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_default, menu);
        return true;
    }

    /**
     * Shows a progress dialog the user cannot cancel, then asks for the report of the stored
     * patient, identified by the "id" intent extra. Every callback branch hides that dialog again,
     * and showErrorDialog's Retry calls this method once more.
     */
    public void getReport() {
        ProgressDialogHelper.showLoadingProgressNotCalcelable(context);

        Call<ModelResponseSingleGET<HealthCheckUpModel>> modelResponseCall =
                ApiClient.getAPIInterface()
                        .getHealthCheckupReport(
                                Utils.getPatientId(context),
                                getIntent().getStringExtra("id")
                        );

        modelResponseCall.enqueue(new retrofit2.Callback<ModelResponseSingleGET<HealthCheckUpModel>>() {
            @Override
            public void onResponse(Call<ModelResponseSingleGET<HealthCheckUpModel>> call, Response<ModelResponseSingleGET<HealthCheckUpModel>> response) {

                // Hidden first so that every branch below leaves no progress dialog open.
                ProgressDialogHelper.hideProgress();
                if (response != null) {
                    // Only success 1 counts. Any other value shows a toast and leaves the screen
                    // empty, so later share or download taps also toast.
                    if (response.body() != null && response.body().getSuccess() == 1) {

                        healthCheckUp = response.body().getItems();

                        // Built from the encrypted id with the same base address that shareReport
                        // sends, so the shared link opens this same page.
                        String url = "https://health-reports.example/meditor_apphealth-report-share/"+healthCheckUp.getEncryptId();
                        binding.webview.loadUrl(url);
                        populateLayout();

                    } else {
                        Utils.showErrorToast(getApplicationContext());
                    }
                } else if (getApplicationContext() != null) {
                    // Not cancelable, so the only way out is OK, which closes the activity.
                    new AlertDialog.Builder(context)
                            .setCancelable(false)
                            .setTitle("Something went wrong")
                            .setMessage("There is an error occurred, Please try again later.")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseSingleGET<HealthCheckUpModel>> call, Throwable t) {
                ProgressDialogHelper.hideProgress();
                if (getApplicationContext() != null) {
                    // Only a message exactly equal to "connect timed out" leads to the retry
                    // dialog. Any other failure message, including null, shows the dialog that
                    // finishes the activity.
                    if (!"connect timed out".equals(t.getMessage())) {
                        new AlertDialog.Builder(context)
                                .setCancelable(false)
                                .setTitle("Something went wrong")
                                .setMessage("There is an error occurred, Please try again later.")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    } else {
                        showErrorDialog();
                    }
                }
            }
        });
    }

    /**
     * Retry dismisses the dialog and starts a fresh getReport with a new progress dialog. Close
     * ends the activity. The dialog is shown only while the window's root view is shown; otherwise
     * nothing appears and the screen stays without data.
     */
    private void showErrorDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle("Network Error!!");
        builder.setMessage("Check your internet connection or try again!");

        builder.setPositiveButton(
                "Retry",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        getReport();
                    }
                });
        builder.setNegativeButton(
                "Close",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        finish();
                    }
                });

        AlertDialog dialog = builder.create();

        if (getWindow().getDecorView().getRootView().isShown()) {
            dialog.show();
        }

        ProgressDialogHelper.hideProgress();
    }

    /**
     * Numeric fields arrive as strings, and "0" or "0.00" marks a reading that was not recorded.
     * The vital-sign header becomes visible as soon as any vital is present. parseFloat and
     * parseInt throw NumberFormatException on non-numeric text, and nothing here catches it.
     */
    private void populateLayout() {

        binding.viewHealthCheckUpReport.setVisibility(View.VISIBLE);


        // For example, "23.456" with status "Normal" gives "BMI: 23.46, Normal". String.format
        // uses the default locale, so the decimal separator may be a comma.
        binding.tvBMI.setText(String.format("BMI: %.2f", Float.parseFloat(healthCheckUp.getBmi())) + ", " + healthCheckUp.getBmiStatus());
        Utils.setBMIStatus(context, healthCheckUp.getBmiStatus(), binding.statusBMI, binding.circleBmi);
        // Height is split on the apostrophe, so "5'7" gives "Height: 5 ft 7 in". A value without
        // an apostrophe has no index 1, and this line then throws ArrayIndexOutOfBoundsException.
        binding.tvBMR.setText("Height: " + healthCheckUp.getHeight().split("'")[0] + " ft " + healthCheckUp.getHeight().split("'")[1] + " in");
        binding.tvTDEE.setText("Weight: " + healthCheckUp.getWeight() + " kg");
        binding.tvGoalCal.setText("Goal Calorie: " + healthCheckUp.getGoalCalorie() + " kcal/day");
        // %.02f gives two decimals, so "60.5" becomes "60.50 kg".
        binding.tvIdealWeight.setText(String.format("Ideal Weight: %.02f kg", Float.parseFloat(healthCheckUp.getIdealWeight())));
        // The test is an exact string comparison, so "0.0" counts as present. Lean weight is shown
        // only together with body fat.
        if (!healthCheckUp.getBodyFat().equals("0")) {
            binding.tvBodyFat.setText("Fat: " + healthCheckUp.getBodyFat() + "% (" + healthCheckUp.getFatStatus() + ")");
            binding.tvLeanWeight.setText(String.format("Lean Weight: %.02f kg", Float.parseFloat(healthCheckUp.getLeanWeight())));
        }

        if (!healthCheckUp.getWaistToHeightRatio().equals("0")) {
            binding.tvWaistRatio.setText(String.format("Waist To Height Ratio: %s (%s)", healthCheckUp.getWaistToHeightRatio(), healthCheckUp.getWaistToHeightStatus())); // waist ratio
        } else {
            binding.tvWaistRatio.setVisibility(View.GONE);
        }

        if (!healthCheckUp.getBodyFat().equals("0")) {
            binding.tvBodyFat.setText("Fat: " + healthCheckUp.getBodyFat() + "% (" + healthCheckUp.getFatStatus() + ")");
            binding.tvLeanWeight.setText(String.format("Lean Weight: %.02f kg", Float.parseFloat(healthCheckUp.getLeanWeight())));
        }

        if (!healthCheckUp.getWaistToHeightRatio().equals("0")) {
            binding.tvWaistRatio.setText(String.format("Waist To Height Ratio: %s (%s)", healthCheckUp.getWaistToHeightRatio(), healthCheckUp.getWaistToHeightStatus())); // waist ratio
        } else {
            binding.tvWaistRatio.setVisibility(View.GONE);
        }

        // Blood pressure
        if (!healthCheckUp.getBpSystolic().equals("0")) {

            // Only systolic is tested, so diastolic is parsed too. parseInt needs whole numbers,
            // and "120.5" would throw.
            binding.vitalSignHeaderLayout.setVisibility(View.VISIBLE);
            binding.tvSys.setText("Systolic: " + healthCheckUp.getBpSystolic());
            binding.tvDias.setText("Diastolic: " + healthCheckUp.getBpDiastolic());
            Utils.setBPStatus(context, Integer.parseInt(healthCheckUp.getBpSystolic()), Integer.parseInt(healthCheckUp.getBpDiastolic()), binding.statusBp, binding.circleBp);
        } else {
            binding.layoutBp.setVisibility(View.GONE);
        }


        // The card is hidden only when all three readings equal exactly "0.00". Otherwise each
        // line is hidden on its own.
        if (healthCheckUp.getSugarBeforemeal().equals("0.00") && healthCheckUp.getSugarAftermeal().equals("0.00") && healthCheckUp.getSugarRandom().equals("0.00")) {
            binding.layoutSugar.setVisibility(View.GONE);
        } else {
            binding.vitalSignHeaderLayout.setVisibility(View.VISIBLE);
            if (!healthCheckUp.getSugarAftermeal().equals("0.00")) binding.tvaMeal.setText("After Meal: " + healthCheckUp.getSugarAftermeal());
            else binding.tvaMeal.setVisibility(View.GONE);

            if (!healthCheckUp.getSugarBeforemeal().equals("0.00")) binding.tvbMeal.setText("Before Meal: " + healthCheckUp.getSugarBeforemeal());
            else binding.tvbMeal.setVisibility(View.GONE);

            if (!healthCheckUp.getSugarRandom().equals("0.00")) binding.tvRandom.setText("Random: " + healthCheckUp.getSugarRandom());
            else binding.tvRandom.setVisibility(View.GONE);

            // All three readings are parsed, so a missing one reaches setSugarStatus as 0.0.
            Utils.setSugarStatus(context, Float.parseFloat(healthCheckUp.getSugarRandom()), Float.parseFloat(healthCheckUp.getSugarBeforemeal()), Float.parseFloat(healthCheckUp.getSugarAftermeal()), binding.statusSugar, binding.circleSugar);
        }

        if (!healthCheckUp.getBodyTemp().equals("0.00")) {

            binding.vitalSignHeaderLayout.setVisibility(View.VISIBLE);
            binding.tvTemp.setText("Temperature: " + healthCheckUp.getBodyTemp());
            // Temperature is parsed as a float, so decimal readings such as "98.60" are accepted.
            Utils.setTempStatus(context, Float.parseFloat(healthCheckUp.getBodyTemp()), binding.statusTamp, binding.circleTamp);
        } else {
            binding.layoutTamp.setVisibility(View.GONE);
        }


        if (!healthCheckUp.getPulseRate().equals("0")) {

            binding.vitalSignHeaderLayout.setVisibility(View.VISIBLE);
            binding.tvPulse.setText("Pulse: " + healthCheckUp.getPulseRate());
            // Pulse uses parseInt, unlike temperature and oxygen, so a value with decimals would
            // throw here.
            Utils.setPulseStatus(context, Integer.parseInt(healthCheckUp.getPulseRate()), binding.statusPulse, binding.circlePulse);
        } else {
            binding.layoutPulse.setVisibility(View.GONE);
        }

        if (!healthCheckUp.getOxygenLevel().equals("0")) {

            binding.vitalSignHeaderLayout.setVisibility(View.VISIBLE);
            binding.tvOxygen.setText("Oxygen: " + healthCheckUp.getOxygenLevel() + "%");
            // The "%" is appended only for display; the status check receives the plain number.
            Utils.setOxygenLevelStatus(context, Float.parseFloat(healthCheckUp.getOxygenLevel()), binding.statusOxygen, binding.circleOxygen);
        } else {
            binding.layoutOxygen.setVisibility(View.GONE);
        }



        // Hides the progress dialog again, after onResponse has already hidden it.
        ProgressDialogHelper.hideProgress();
    }

    /**
     * Below 18.5 is Underweight, 18.5 up to but not including 25 is Healthy, and everything else
     * is Overweight. For example, 24.99 gives "BMI: 24.99, Healthy" and 25.0 gives "BMI: 25.00,
     * Overweight".
     */
    private String getBMI(double bmi) {
        String bmiStatus = "";
        if (bmi < 18.5) {
            bmiStatus = "Underweight";
        } else if (bmi >= 18.5 && bmi < 25) {
            bmiStatus = "Healthy";
        } else {
            bmiStatus = "Overweight";
        }
        return "BMI: " + String.format("%.2f", bmi) + ", " + bmiStatus;
    }

    /**
     * Its (View) signature is the one Android requires for a layout onClick handler.
     */
    public void shareReport(View view) {
        if (healthCheckUp == null) {
            Utils.showErrorToast(context);
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "Health Report");
        // Sends the same page address that getReport loads into the web view, as plain text.
        share.putExtra(Intent.EXTRA_TEXT, "https://health-reports.example/meditor_apphealth-report-share/" + healthCheckUp.getEncryptId());

        startActivity(Intent.createChooser(share, "Share link using:"));
    }

    /**
     * Connectivity is checked before the model. Without the permission, it requests it with code 1
     * and stops, and onRequestPermissionsResult calls this method again after a grant. Both checks
     * and the "Downloading..." toast therefore run twice on that path.
     */
    public void downloadReport(View view) {
        if (!InternetCheck.isConnected(context)) {
            SnackbarHelper.showNoInternet(view, context);
            return;
        }
        if (healthCheckUp == null) {
            Utils.showErrorToast(context);
            return;
        }
        // For a full name "Name" and check-up id 12, this gives "Health Report_Name 12.pdf".
        fileName = "Health Report_" + healthCheckUp.getFullName() + " " + healthCheckUp.getCheckupId() + ".pdf";
        Toast.makeText(context, "Downloading...", Toast.LENGTH_SHORT).show();
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            // The "download" argument is handed back by doInBackground only on success, and
            // onPostExecute reads a non-null result as success.
            new downloadFileAsync().execute(new String[]{"download"});
        }
    }

    /**
     * Runs on the worker thread. mkdir's result is ignored, which also covers a folder that
     * already exists. An IOException from createNewFile is only printed, and the result then
     * depends entirely on DownloadFile. The PDF address takes both the check-up id and the
     * encrypted id.
     */
    private boolean createFile() {

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root, "Meditor");
        myDir.mkdir();

        File file = new File(myDir, fileName);
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return DownloadFile("https://health-reports.example/meditor_apphealth-report-pdf/" + healthCheckUp.getCheckupId() + "/" + healthCheckUp.getEncryptId(), file);
    }

    /**
     * doInBackground runs on a worker thread and onPostExecute on the main thread. As a non-static
     * inner class, it reaches the activity's fields and views directly.
     */
    private class downloadFileAsync extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {

            // Turns createFile's boolean into the string argument for success or null for failure.
            return createFile() ? params[0] : null;
        }

        /**
         * Offers the folder only when the download succeeded (result is null when it failed).
         */
        @Override
        protected void onPostExecute(String result) {
            if (result == null) {
                Utils.showErrorToast(context);
                return;
            }
            // Rebuilt from the same root, folder and fileName that createFile used, so it points
            // at the file just written.
            String filePath = Environment.getExternalStorageDirectory() + "/Meditor/" + fileName;
            SnackbarHelper.showOpenFolder(context, findViewById(R.id.toolbar), filePath);
        }
    }

    /**
     * Streams the response body into outputFile in 1024-byte chunks until read returns -1. The > 0
     * test also stops on a read of 0. Returns false, and removes the file, when the server answers
     * other than 200 or the download fails.
     */
    private boolean DownloadFile(String url, File outputFile) {

        try {

            // The file is opened, and so created or truncated, before connecting, which is why a
            // failure below must delete it.
            FileOutputStream fos = new FileOutputStream(outputFile);
            URL u = new URL(url);
            HttpURLConnection c = (HttpURLConnection) u.openConnection();
            c.setRequestMethod("GET");
            // Keeps the request a plain GET with no request body.
            c.setDoOutput(false);
            c.connect();
            // A non-200 status is thrown into the catch so that it is handled the same way as a
            // network error.
            if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + c.getResponseCode());
            }

            InputStream in = c.getInputStream();

            byte[] buffer = new byte[1024];
            int len1 = 0;
            while ((len1 = in.read(buffer)) > 0) {
                fos.write(buffer, 0, len1);
            }
            fos.close();
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            // Removes the empty or partly written file so no broken PDF is left behind.
            outputFile.delete();
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 matches the request made in downloadReport.
        switch (requestCode) {
            // storage permission requested by downloadReport
            case 1:
                // An empty result, as when the request is interrupted, does nothing. On a grant,
                // the download restarts with the toolbar as the view for any snackbar.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadReport(findViewById(R.id.toolbar));
                }
                break;
        }
    }
}
