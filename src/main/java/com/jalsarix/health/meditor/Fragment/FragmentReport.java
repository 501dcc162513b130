/*
 * Draws six health trend charts from the patient's measurements fetched from the server, and saves
 * per-measure PDF reports to external storage. onCreateView inflates the binding, sizes the chart
 * cards and wires the buttons. onResume checks connectivity and calls fetchGraphData, whose
 * callback passes the same item list to each graph builder. A download button sets the shared url
 * and fileName fields and then calls downloadReport, which checks the network and storage
 * permission before starting a background task that writes the file and reports the outcome. When
 * hosted by HealthMonitoringActivity, the fragment registers itself in onAttach so the activity
 * can trigger a refresh through passDataToFragment.
 */
package com.jalsarix.health.meditor.Fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.jalsarix.health.meditor.Activity.TabActivitys.HealthMonitoringActivity;
import com.jalsarix.health.meditor.Helper.InternetCheck;
import com.jalsarix.health.meditor.Helper.SnackbarHelper;
import com.jalsarix.health.meditor.Model.HealthCheckUpModel;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;
import com.jalsarix.health.meditor.databinding.FragmentReportBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentReport extends Fragment implements HealthMonitoringActivity.FragmentCommunicator {

    /**
     * Holds the item list from the last successful fetch; it is assigned in onResponse, while the
     * graph builders take the list as an argument.
     */
    private ArrayList<HealthCheckUpModel> healthCheckup;
    private Context context;
    private final static String TAG="fgmntgph";
    /**
     * url and fileName carry the most recent download click's choice to the background task, which
     * reads them only when it runs, so both must be set before downloadReport is called.
     */
    private String url;
    private String fileName;
    /**
     * Set in onCreateView; every other method uses it, so they must only run after the view
     * exists.
     */
    FragmentReportBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report, container,false);
        // Captured once here and reused by the click handlers, the download path and the task
        // callbacks.
        context=getContext();
        allButtonClick();
        int width;
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // Worked example for a 1080 px wide screen: the reduction is 1080 * 0.04629 ≈ 49.99. The
        // compound subtraction below narrows back to int, giving 1030, which becomes the minimum
        // width of each card.
        width = size.x;
        double minusdipunit = width * 0.04629;

        width -= minusdipunit;
        binding.layoutbp.setMinimumWidth(width);
        binding.layoutBmi.setMinimumWidth(width);
        binding.layoutPluse.setMinimumWidth(width);
        binding.layoutOxygen.setMinimumWidth(width);
        binding.layoutSugar.setMinimumWidth(width);
        binding.layoutTemp.setMinimumWidth(width);
        return binding.getRoot();
    }

    private void allButtonClick() {
        // Each download button pairs a fixed output file name with a report URL ending in the
        // current patient id, then starts the same download flow.
        binding.bpReportDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fileName="Health Report_bp.pdf";
                url="https://reports.example/meditor/blood-pressure-pdf/"+Utils.getPatientId(context);
                downloadReport();
            }
        });
        binding.sugarReportDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fileName="Health Report_sugar.pdf";
                url="https://reports.example/meditor/blood-glucose-pdf/"+Utils.getPatientId(context);
                downloadReport();
            }
        });
        binding.tempReportDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fileName="Health Report_Temperature.pdf";
                url="https://reports.example/meditor/body-temp-pdf/"+Utils.getPatientId(context);
                downloadReport();
            }
        });
        binding.pulseReportDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fileName="Health Report_pulse.pdf";
                url="https://reports.example/meditor/pulse-rate-pdf/"+Utils.getPatientId(context);
                downloadReport();
            }
        });
        binding.oxygenLevelReportDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fileName="Health Report_oxygen level.pdf";
                url="https://reports.example/meditor/oxygen-level-pdf/"+Utils.getPatientId(context);
                downloadReport();
            }
        });
        binding.bmiReportDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fileName="Health Report BMI.pdf";
                url="https://reports.example/meditor/bmi-pdf/"+Utils.getPatientId(context);
                downloadReport();
            }
        });
        // The guideline buttons only show a short toast.
        binding.bpGuideline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context,"Coming soon...",Toast.LENGTH_SHORT).show();
            }
        });
        binding.sugarGuideline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context,"Coming soon...",Toast.LENGTH_SHORT).show();
            }
        });
        binding.pulseGuideline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context,"Coming soon...",Toast.LENGTH_SHORT).show();
            }
        });
        binding.tempGuideline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context,"Coming soon...",Toast.LENGTH_SHORT).show();
            }
        });
        binding.oxygenGuideline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context,"Coming soon...",Toast.LENGTH_SHORT).show();
            }
        });
        binding.bmiGuideline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context,"Coming soon...",Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Does nothing beyond a snackbar when offline. If write permission is missing, it only
     * requests the permission (request code 1) and returns without downloading in that branch. The
     * cast assumes the fragment's context is its hosting Activity.
     */
    public void downloadReport() {
        if (!InternetCheck.isConnected(context)) {
            SnackbarHelper.showNoInternet(binding.getRoot(), context);
        } else {
            Toast.makeText(context,"Downloading...",Toast.LENGTH_SHORT).show();

            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions((Activity) context, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                // The "download" argument is never used as data; doInBackground returns it as a
                // non-null success marker.
                new FragmentReport.downloadFileAsync().execute("download");
            }
        }
    }
    /**
     * doInBackground runs the file write off the main thread, and onPostExecute runs on the main
     * thread, so it can show toasts and snackbars.
     */
    private class downloadFileAsync extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... aurl) {
            // null tells onPostExecute that the download failed
            return createFile() ? aurl[0] : null;
        }

        @Override
        protected void onPostExecute(String result) {
            // A null result means createFile returned false, for example on a network or file
            // error.
            if (result == null) {
                Utils.showErrorToast(context);
                return;
            }
            // Rebuilds the same path that createFile wrote to, using the fileName field as it is
            // at completion time.
            String path=Environment.getExternalStorageDirectory()+"/Meditor/"+fileName;
            SnackbarHelper.showOpenFolder(context,binding.arrowLeft,path);
        }
    }

    /**
     * The mkdir result is ignored, so an existing folder is fine. A failed createNewFile is only
     * logged, and the download is still attempted, because FileOutputStream creates the file
     * itself when it can.
     */
    private boolean createFile() {
        //Create the report file in the Meditor folder on the External Storage
        String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
        File folder = new File(extStorageDirectory, "Meditor");
        folder.mkdir();
        File file = new File(folder, fileName);
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();

        }
        // The result of the download alone decides success or failure.
        return DownloadFile(url,file);
    }

    /**
     * Streams the response body into the file in chunks of up to 1024 bytes. read returns -1 at
     * end of stream, which ends the loop. Any exception, such as a malformed URL, an I/O error, or
     * the IOException that getInputStream throws for HTTP error codes, yields false. Because the
     * output stream is opened first, a failure can leave an empty or partly written file behind.
     */
    private boolean DownloadFile(String fileURL, File file) {
        try {

            FileOutputStream f = new FileOutputStream(file);
            URL u = new URL(fileURL);
            HttpURLConnection c = (HttpURLConnection) u.openConnection();
            c.setRequestMethod("GET");
            c.setDoOutput(false);
            c.connect();

            InputStream in = c.getInputStream();

            byte[] buffer = new byte[1024];
            int len1 = 0;
            // len1 holds the count actually read, so only that many bytes of the buffer are
            // written.
            while ((len1 = in.read(buffer)) > 0) {
                f.write(buffer, 0, len1);
            }
            f.close();
            return true;
        } catch (Exception e) {

            e.printStackTrace();
            return false;
        }
    }

    /**
     * Runs on every resume and also from passDataToFragment. It shows either the charts, after
     * starting a fresh fetch, or the no-internet panel.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(InternetCheck.isConnected(getContext())) {

            binding.layoutGraph.setVisibility(View.VISIBLE);
            binding.layoutNoInternet.setVisibility(View.GONE);
            fetchGraphData();
        } else {
            binding.layoutGraph.setVisibility(View.GONE);
            binding.layoutNoInternet.setVisibility(View.VISIBLE);
        }

    }

    /* This method is to use to plot the BMI graph */
    private void setBMIGraph(ArrayList<HealthCheckUpModel> healthCheckup) {

        // The counter i advances only for records that are plotted, so x indexes stay contiguous
        // and match the labels list. For example, with records A, B and C where B has an empty
        // height, A is at 0, C is at 1, and there are two labels.
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<Entry> weightentries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<String>();
        int i=0;
        for (int j = 0; j < healthCheckup.size(); j++) {
            HealthCheckUpModel model=healthCheckup.get(j);
            if (!model.getHeight().isEmpty() && !model.getWeight().isEmpty()) {
                labels.add(getFormattedDate(model.getCreatedAt()));
                // getBMI also calls Utils.setBMIInfo, once per plotted record in list order.
                entries.add(new Entry(getBMI(model.getHeight(), model.getWeight()), i));
                // Weight is drawn as a second line on the same chart, sharing the x index and date
                // label with the BMI point.
                weightentries.add(new Entry(Float.parseFloat(model.getWeight()), i));
                ++i;
            }
        }

        LineDataSet dataset = new LineDataSet(entries, "BMI");
        LineDataSet dataset1 = new LineDataSet(weightentries, "Weight");

        dataset.setColor(Color.parseColor("#f4c20d"));
        dataset1.setColor(Color.parseColor("#c71866"));

        dataset.setCircleColor(Color.parseColor("#f4c20d"));
        dataset1.setCircleColor(Color.parseColor("#c71866"));

        dataset.setCircleRadius(3.0f);
        dataset1.setCircleRadius(3.0f);
        dataset.setDrawCircleHole(false);
        dataset1.setDrawCircleHole(false);
        dataset.setDrawCubic(true);
        dataset1.setDrawCubic(true);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataset);
        dataSets.add(dataset1);
        // Each entry's x index points into labels, so the two lists must be built in step as
        // above.
        LineData data = new LineData(labels, dataSets);

        binding.chart0.setData(data);
        binding.chart0.setDescription(" ");
        binding.chart0.getAxisLeft().setDrawLabels(false);
        binding.chart0.getAxisRight().setDrawLabels(false);
        // Animates both axes over 1400 ms.
        binding.chart0.animateXY(1400, 1400);

    }

    /**
     * Expects height as feet and inches separated by the first apostrophe; split with limit 2
     * keeps any later apostrophes in the inch part. A height without an apostrophe leaves a
     * one-element array, and reading index 1 throws. Worked example: "5'7" gives 5 * 0.3048 + 7 *
     * 0.0254 = 1.524 + 0.1778 = 1.7018 m, and a weight of 70 gives 70 / 2.8961 ≈ 24.17.
     */
    private float getBMI(String height,String weight){
        String heightarray[]=height.split("'",2);
        float height_foot=Float.parseFloat(heightarray[0]);
        float height_inch=Float.parseFloat(heightarray[1]);
        // The height passed on is rebuilt from floats, so "5'7" becomes "5.0'7.0".
        Utils.setBMIInfo(context,height_foot+"'"+height_inch,weight);
        float height_m = (float) ((height_foot * 0.3048) + (height_inch * 0.0254));

        return Float.parseFloat(weight) / (height_m * height_m);
    }

    private void setBPGraph(ArrayList<HealthCheckUpModel> healthCheckup) {
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<Entry> entries1 = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<String>();
        int i=0;
        for (int j = 0; j < healthCheckup.size(); j++) {
            HealthCheckUpModel model=healthCheckup.get(j);
            // A zero systolic value marks a record without a blood pressure reading. Diastolic is
            // plotted for each included record, even when it is zero.
            if (Float.parseFloat(model.getBpSystolic())!=0) {
                labels.add(getFormattedDate(model.getCreatedAt()));
                entries.add(new Entry(Float.parseFloat(model.getBpSystolic()), i));
                entries1.add(new Entry(Float.parseFloat(model.getBpDiastolic()), i));
                ++i;
            }
        }

        LineDataSet dataset = new LineDataSet(entries, "Systolic");
        LineDataSet dataset1 = new LineDataSet(entries1, "Diastolic");

        dataset.setColor(Color.parseColor("#f4c20d"));
        dataset1.setColor(Color.parseColor("#c71866"));

        dataset.setCircleColor(Color.parseColor("#f4c20d"));
        dataset1.setCircleColor(Color.parseColor("#c71866"));

        dataset.setCircleRadius(3.0f);
        dataset1.setCircleRadius(3.0f);
        dataset.setDrawCircleHole(false);
        dataset1.setDrawCircleHole(false);
        dataset.setDrawCubic(true);
        dataset1.setDrawCubic(true);

       ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataset);
        dataSets.add(dataset1);
        LineData data = new LineData(labels, dataSets);

        binding.chart.setData(data);
        binding.chart.setDescription(" ");
        binding.chart.getAxisLeft().setDrawLabels(false);
        binding.chart.getAxisRight().setDrawLabels(false);
        binding.chart.animateXY(1400, 1400);
    }

    private void setSugarGraph(ArrayList<HealthCheckUpModel> healthCheckup) {
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<Entry> entries1 = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<String>();

        // Both sugar series share the index i, which advances for any record with at least one
        // non-zero reading. For example, if record 1 has before 100 and after 0, and record 2 has
        // before 0 and after 140, there are two labels, a before-meal point at 0 and an after-meal
        // point at 1, so each line skips the x where its value is missing.
        int i=0;
        for (int j = 0; j < healthCheckup.size(); j++) {
            HealthCheckUpModel model=healthCheckup.get(j);
            if (Float.parseFloat(model.getSugarBeforemeal())!=0) {
                entries.add(new Entry(Float.parseFloat(model.getSugarBeforemeal()), i));
            }
            if (Float.parseFloat(model.getSugarAftermeal())!=0){
                entries1.add(new Entry(Float.parseFloat(model.getSugarAftermeal()), i));
            }
            if (Float.parseFloat(model.getSugarBeforemeal())!=0||Float.parseFloat(model.getSugarAftermeal())!=0) {
                labels.add(getFormattedDate(model.getCreatedAt()));
                ++i;
            }
        }

        LineDataSet dataset = new LineDataSet(entries, "Before Meal");
        LineDataSet dataset1 = new LineDataSet(entries1, "After Meal");

        dataset.setColor(Color.parseColor("#f4c20d"));
        dataset1.setColor(Color.parseColor("#c71866"));

        dataset.setCircleColor(Color.parseColor("#f4c20d"));
        dataset1.setCircleColor(Color.parseColor("#c71866"));

        dataset.setCircleRadius(3.0f);
        dataset1.setCircleRadius(3.0f);
        dataset.setDrawCircleHole(false);
        dataset1.setDrawCircleHole(false);
        dataset.setDrawCubic(true);
        dataset1.setDrawCubic(true);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataset);
        dataSets.add(dataset1);
        LineData data = new LineData(labels, dataSets);

        binding.chart2.setData(data);
        binding.chart2.setDescription(" ");
        binding.chart2.getAxisLeft().setDrawLabels(false);
        binding.chart2.getAxisRight().setDrawLabels(false);
        binding.chart2.animateXY(1400, 1400);
    }

    private void setTempGraph(ArrayList<HealthCheckUpModel> healthCheckup) {

        ArrayList<Entry> entries = new ArrayList<Entry>();
        ArrayList<String> labels = new ArrayList<String>();
        int i=0;
        for (int j = 0; j < healthCheckup.size(); j++) {
            HealthCheckUpModel model=healthCheckup.get(j);
            // Zero means no temperature was recorded, so that record gets neither a point nor a
            // label.
            if (Float.parseFloat(model.getBodyTemp())!=0) {
                labels.add(getFormattedDate(model.getCreatedAt()));
                entries.add(new Entry(Float.parseFloat(model.getBodyTemp()), i));
                ++i;
            }

        }

        LineDataSet dataset = new LineDataSet(entries, "Body Temperature");

        dataset.setColor(Color.parseColor("#f4c20d"));

        dataset.setCircleColor(Color.parseColor("#f4c20d"));

        dataset.setCircleRadius(3.0f);
        dataset.setDrawCircleHole(false);
        dataset.setDrawCubic(true);

        // A single data set is passed directly instead of a list.
        LineData data = new LineData(labels, dataset);

        binding.chart3.setData(data);
        binding.chart3.setDescription(" ");
        binding.chart3.getAxisLeft().setDrawLabels(false);
        binding.chart3.getAxisRight().setDrawLabels(false);
        binding.chart3.animateXY(1400, 1400);

    }

    private void setPulseGraph(ArrayList<HealthCheckUpModel> healthCheckup) {

        ArrayList<Entry> entries = new ArrayList<Entry>();
        ArrayList<String> labels = new ArrayList<String>();
        int i=0;
        for (int j = 0; j < healthCheckup.size(); j++) {
            HealthCheckUpModel model=healthCheckup.get(j);
            // Same filtering as the other single-series charts: zero readings are left out,
            // keeping labels and entries aligned.
            if (Float.parseFloat(model.getPulseRate())!=0) {
                labels.add(getFormattedDate(model.getCreatedAt()));
                entries.add(new Entry(Float.parseFloat(model.getPulseRate()), i));
                ++i;
            }

        }

        LineDataSet dataset = new LineDataSet(entries, "Pulse");

        dataset.setColor(Color.parseColor("#f4c20d"));

        dataset.setCircleColor(Color.parseColor("#f4c20d"));

        dataset.setCircleRadius(3.0f);
        dataset.setDrawCircleHole(false);
        dataset.setDrawCubic(true);

        LineData data = new LineData(labels, dataset);
        binding.chart4.setDescription(" ");
        binding.chart4.getAxisLeft().setDrawLabels(false);
        binding.chart4.getAxisRight().setDrawLabels(false);
        binding.chart4.setData(data);
        binding.chart4.animateXY(1400, 1400);

    }

    private void setOxygenLevelGraph(ArrayList<HealthCheckUpModel> healthCheckup) {
        ArrayList<Entry> entries = new ArrayList<Entry>();
        ArrayList<String> labels = new ArrayList<String>();
        int i=0;
        for (int j = 0; j < healthCheckup.size(); j++) {
            HealthCheckUpModel model=healthCheckup.get(j);
            // The oxygen level uses the same zero-means-absent rule. A value that is not a number
            // makes parseFloat throw and stops all graph building for the rest of this response.
            if (Float.parseFloat(model.getOxygenLevel())!=0) {
                labels.add(getFormattedDate(model.getCreatedAt()));
                entries.add(new Entry(Float.parseFloat(model.getOxygenLevel()), i));
                ++i;
            }

        }

        LineDataSet dataset = new LineDataSet(entries, "Oxygen Level");

        dataset.setColor(Color.parseColor("#f4c20d"));

        dataset.setCircleColor(Color.parseColor("#f4c20d"));

        dataset.setCircleRadius(3.0f);
        dataset.setDrawCircleHole(false);
        dataset.setDrawCubic(true);

        LineData data = new LineData(labels, dataset);
        binding.chart5.setDescription(" ");
        binding.chart5.getAxisLeft().setDrawLabels(false);
        binding.chart5.getAxisRight().setDrawLabels(false);
        binding.chart5.setData(data);
        binding.chart5.animateXY(1400, 1400);
    }

    /**
     * The request is asynchronous, and Retrofit on Android delivers the callbacks on the main
     * thread, so they can touch the views. A repeated resume sends another request and redraws all
     * charts.
     */
    public void fetchGraphData() {

        Call<ModelResponseGET<HealthCheckUpModel>> call = ApiClient.getAPIInterface().getHealthMeasures(Utils.getPatientId(getContext()));
        call.enqueue(new Callback<ModelResponseGET<HealthCheckUpModel>>() {
            @Override
            public void onResponse(Call<ModelResponseGET<HealthCheckUpModel>> call, Response<ModelResponseGET<HealthCheckUpModel>> response) {
                // Only a body with success equal to 1 redraws the charts; any other response
                // leaves the charts and the panel visibility unchanged.
                if(response.body() != null && response.body().getSuccess() == 1) {
                    healthCheckup=response.body().getItems();
                        // The builders run in this order, and each reads the same list
                        // independently. An exception in one, such as a malformed height in
                        // setBMIGraph, prevents the later charts from being drawn.
                        setBMIGraph(response.body().getItems());
                        setBPGraph(response.body().getItems());
                        setSugarGraph(response.body().getItems());
                        setTempGraph(response.body().getItems());
                        setPulseGraph(response.body().getItems());
                        setOxygenLevelGraph(response.body().getItems());


                }
            }

            @Override
            public void onFailure(Call<ModelResponseGET<HealthCheckUpModel>> call, Throwable t) {
                Log.d(TAG, "onFailure: "+t.toString());
                // A transport failure switches to the no-internet panel, the same as being offline
                // in onResume.
                binding.layoutGraph.setVisibility(View.GONE);
                binding.layoutNoInternet.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Turns a value that starts with year-month-day into day plus abbreviated month in the device
     * locale. SimpleDateFormat.parse reads from the start and ignores trailing text, so a time
     * after the date is accepted. On a ParseException, it returns an empty string, and the point
     * is still plotted with a blank label.
     */
    private String getFormattedDate(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM", Locale.getDefault());

        SimpleDateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        String reformattedStr = "";

        try {
            reformattedStr = formatter.format(fromUser.parse(date));

        } catch (ParseException e) {
            Log.d(TAG, "Exception: "+e.toString());
        }
        return reformattedStr;
    }

    @Override
    public void passDataToFragment() {
        onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores this fragment in the activity's fragmentCommunicator field so that the activity
        // can call passDataToFragment. When the host is a different activity, the cast throws and
        // the exception is swallowed, so no link is made.
        try {
            HealthMonitoringActivity activity = (HealthMonitoringActivity) context;
            activity.fragmentCommunicator =  FragmentReport.this;
        } catch (Exception e) {
            // not hosted by HealthMonitoringActivity
        }
    }
}
