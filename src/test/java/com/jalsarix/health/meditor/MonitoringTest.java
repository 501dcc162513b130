/*
 * Robolectric tests for the health-monitoring screen: entering readings through each card's
 * dialog, the report tab's charts, the health-kit list and details, and Utils' status and advice
 * rules. Before each test, setUp logs in a new patient and waits until the profile is cached in
 * USER_FILE. Helpers open the screen once its views exist, fill and submit an add dialog, read
 * view text, and turn a LineChart into a string so a whole chart is compared in one assertion.
 * Results are checked in views, toasts, the health data from Utils.getHealthDataFromPrefs, and
 * rows of the stub store's VITALS and patient tables.
 */
package com.jalsarix.health.meditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.jalsarix.health.meditor.Activity.DetailsActivitys.HealthKitDetailsActivity;
import com.jalsarix.health.meditor.Activity.HealthKitActivity;
import com.jalsarix.health.meditor.Activity.TabActivitys.HealthMonitoringActivity;
import com.jalsarix.health.meditor.Model.HealthCheckUpModel;
import com.jalsarix.health.meditor.Utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import stubserver.Store;

/** J17 record vitals, J18 vitals history, J19 health kits; the status rules' faulty boundaries. */
@RunWith(RobolectricTestRunner.class)
public class MonitoringTest {
    /**
     * The Robolectric application context, used for prefs, files and system services.
     */
    private Context context;
    /**
     * Id of the patient created for this test, used to look up its VITALS and patient rows in the
     * store.
     */
    private String patientId;

    @Before
    public void setUp() {
        TestServer.get();
        context = RuntimeEnvironment.getApplication();
        // A new patient per test means store.find on VITALS only sees rows this test created.
        patientId = TestServer.loginNewPatient(context).get("patient_id");
        // The home screen caches the profile (FragmentHome -> Utils.getUserInfo) before monitoring opens.
        Utils.getUserInfo(context);
        // The profile is awaited because it is fetched in the background, and the monitoring tests
        // rely on it being in the cache when the screen opens.
        TestServer.await(() -> Utils.getOfflineSingle(context, "USER_FILE") != null);
    }

    private static HealthMonitoringActivity openMonitoring() {
        HealthMonitoringActivity a = Robolectric.buildActivity(HealthMonitoringActivity.class).setup().get();
        // The add buttons and the first chart may not exist right after setup(), so the helper
        // polls until both views are found.
        TestServer.await(() -> a.findViewById(R.id.fabBMI) != null && a.findViewById(R.id.chart) != null);
        return a;
    }

    /** Opens a card's add dialog, types the values (id, text, ...), and taps Add. */
    private static void add(Activity a, int card, Object... fields) {
        // Clicks the card's button, which opens the add dialog that getLatestDialog returns.
        a.findViewById(card).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Reads fields as id/value pairs. A null value clicks that view instead of typing, for
        // example add(a, R.id.fabGlucose, R.id.tvbMeal, null, R.id.etSugarLevel, "6.5") picks
        // before-meal and then types 6.5.
        for (int i = 0; i < fields.length; i += 2) {
            if (fields[i + 1] == null) d.findViewById((Integer) fields[i]).performClick();
            else ((EditText) d.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        // Submits with the dialog's btnAdd. If the input is refused, the dialog stays open and the
        // caller has to close it.
        d.findViewById(R.id.btnAdd).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void awaitText(Activity a, int id, String expected) {
        // Polls until the view's text equals the expected string exactly, which lets status labels
        // set after a server answer be compared.
        TestServer.await(() -> text(a, id).equals(expected));
    }

    /** "label,label set:v,v set:v,v" of a chart, values to one decimal. */
    private static String chart(Activity a, int id) {
        // Callers wait for chart data first, since getData() stays null until the chart is filled.
        LineData d = ((LineChart) a.findViewById(id)).getData();
        StringBuilder s = new StringBuilder(String.join(",", d.getXVals()));
        for (int i = 0; i < d.getDataSetCount(); i++) {
            ILineDataSet set = d.getDataSetByIndex(i);
            s.append(' ').append(set.getLabel()).append(':');
            for (int j = 0; j < set.getEntryCount(); j++)
                s.append(j > 0 ? "," : "").append(String.format(Locale.US, "%.1f", set.getEntryForIndex(j).getVal()));
        }
        return s.toString();
    }

    @Test
    public void j17_entersEachReadingSeesItsStatusAndTheServerStoresThem() {
        HealthMonitoringActivity a = openMonitoring();
        add(a, R.id.fabBMI, R.id.etFt, "5", R.id.etInch, "7", R.id.etWeight, "70");
        // 5 ft 7 in is 67 in, or 1.7018 m; 70 / 1.7018² = 70 / 2.8961 ≈ 24.17, which the label
        // shows to two decimals.
        assertEquals("BMI: 24.17, Weight: 70 kg", text(a, R.id.tvBMI));
        assertEquals("Healthy", text(a, R.id.tvWeightStatus));
        add(a, R.id.fabTemp, R.id.etTemp, "100.5");
        awaitText(a, R.id.tvTempStatus, "Fever");
        // Clicking tvbMeal selects before-meal, so the reading is stored as the before-meal sugar
        // and shown under that label.
        add(a, R.id.fabGlucose, R.id.tvbMeal, null, R.id.etSugarLevel, "6.5");
        awaitText(a, R.id.tvGlucoseStatus, "At Risk");
        assertEquals("Before Meal: 6.5", text(a, R.id.tvbMeal));
        add(a, R.id.fabPulse, R.id.etPulse, "72");
        awaitText(a, R.id.tvPulseStatus, "Normal");
        // The oxygen dialog reuses the etTemp id for its input field.
        add(a, R.id.fabOxygen, R.id.etTemp, "93");
        awaitText(a, R.id.tvOxygenStatus, " Below Normal");
        add(a, R.id.fabBP, R.id.etSystolic, "145", R.id.etDiastolic, "95");
        awaitText(a, R.id.tvBPStatus, "High");
        assertEquals("Systolic: 145", text(a, R.id.tvSys));
        assertEquals("Temp.: 100.5", text(a, R.id.tvTemp));
        // A pulse of 190 is refused with a toast. The dialog stays open, so Cancel closes it.
        add(a, R.id.fabPulse, R.id.etPulse, "190");
        assertEquals("Your pulse rate is unexpected, Please check again", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        // the refused pulse is not kept to be sent when the screen opens again
        assertEquals("0", Utils.getHealthDataFromPrefs(context).get(0).getPulseRate());

        // All readings entered above end up in one VITALS row for the patient, with height kept in
        // feet'inches form.
        Map<String, String> row = TestServer.get().store().find(Store.VITALS, "patient_id", patientId);
        assertEquals("5'7 70 100.5 6.5 72 93 145/95", row.get("height") + " " + row.get("weight") + " "
                + row.get("body_temp") + " " + row.get("sugar_beforemeal") + " " + row.get("pulse_rate") + " "
                + row.get("oxygen_level") + " " + row.get("bp_systolic") + "/" + row.get("bp_diastolic"));
        // The height from the BMI dialog is also written to the patient's own record.
        assertEquals("5'7", TestServer.get().store().patient(patientId).get("height"));
    }

    @Test
    public void j17_randomSugarTakenOfflineIsSentLaterAndHeightSavesWithNoCachedProfile() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = cm.getActiveNetworkInfo();
        // A null active network makes the app treat the device as offline while the random-sugar
        // reading is saved.
        shadowOf(cm).setActiveNetworkInfo(null);
        add(openMonitoring(), R.id.fabGlucose, R.id.tvRandom, null, R.id.etSugarLevel, "8.2");
        // The saved network info is restored, so the next opening of the screen is online again.
        shadowOf(cm).setActiveNetworkInfo(net);
        // Deleting the cached profile makes the second opening run with no USER_FILE, which the
        // BMI entry below must still cope with.
        context.deleteFile("USER_FILE");
        HealthMonitoringActivity a = openMonitoring();
        TestServer.await(() -> {
            Map<String, String> row = TestServer.get().store().find(Store.VITALS, "patient_id", patientId);
            // The reading saved offline is sent once the screen opens again online and appears in
            // the row's sugar_random column.
            return row != null && "8.2".equals(row.get("sugar_random"));
        });
        // once the server has it, it is not kept to be sent again on a later day
        TestServer.await(() -> "0.00".equals(Utils.getHealthDataFromPrefs(context).get(0).getSugarRandom()));
        // With no cached profile, the BMI entry still shows its value and saves the height to the
        // server.
        add(a, R.id.fabBMI, R.id.etFt, "5", R.id.etInch, "7", R.id.etWeight, "70");
        assertEquals("BMI: 24.17, Weight: 70 kg", text(a, R.id.tvBMI));
        TestServer.await(() -> "5'7".equals(TestServer.get().store().patient(patientId).get("height")));
    }

    @Test
    public void j18_reportTabChartsTheStoredReadingsIncludingOneJustSaved() {
        Map<String, String> row = new LinkedHashMap<>();
        String[] kv = {"patient_id", patientId, "created_at", "2026-03-01", "bp_systolic", "118", "bp_diastolic", "76",
                "sugar_random", "0.00", "sugar_beforemeal", "5.2", "sugar_aftermeal", "7.1", "pulse_rate", "70",
                "respiratory_rate", "0", "body_temp", "98.4", "oxygen_level", "97", "height", "5'8", "weight", "70"};
        // Fills the row from the flat key/value array, two entries at a time.
        for (int i = 0; i < kv.length; i += 2) row.put(kv[i], kv[i + 1]);
        TestServer.get().store().insert(Store.VITALS, row);

        HealthMonitoringActivity a = openMonitoring();
        // Waits for the pulse chart's data before adding a reading, so the reading joins a screen
        // that has already loaded the history.
        TestServer.await(() -> ((LineChart) a.findViewById(R.id.chart4)).getData() != null);
        add(a, R.id.fabPulse, R.id.etPulse, "88");
        // 88 falls in the At Risk band, whereas 72 earlier was Normal.
        awaitText(a, R.id.tvPulseStatus, "At Risk");
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(1).select();
        String today = new SimpleDateFormat("dd-MMM", Locale.getDefault()).format(new Date());
        // The report tab shows the stored day and today, formatted dd-MMM in the default locale,
        // with the pulse just saved appended after the stored 70.
        TestServer.await(() -> chart(a, R.id.chart4).equals("01-Mar," + today + " Pulse:70.0,88.0"));

        assertEquals("01-Mar Systolic:118.0 Diastolic:76.0", chart(a, R.id.chart));
        // BMI is computed from the stored 5'8 and 70: 68 in is 1.7272 m, and 70 / 2.9832 ≈ 23.46,
        // charted as 23.5.
        assertEquals("01-Mar BMI:23.5 Weight:70.0", chart(a, R.id.chart0));
        assertEquals("01-Mar Before Meal:5.2 After Meal:7.1", chart(a, R.id.chart2));
        assertEquals("01-Mar Body Temperature:98.4", chart(a, R.id.chart3));
        assertEquals("01-Mar Oxygen Level:97.0", chart(a, R.id.chart5));
        // Granting write permission lets the download start, which the "Downloading..." toast
        // confirms.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.pulseReportDownload).performClick();
        assertEquals("Downloading...", ShadowToast.getTextOfLatestToast());
        // the report host is out of reach here: the user is told, not offered the folder of an empty file
        TestServer.await(() -> "Something went wrong, try again!".equals(ShadowToast.getTextOfLatestToast()));

        // a history answered with an HTTP error does not crash the screen
        TestServer.unserved();
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(0).select();
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Switching tabs refetches the history, here from the erroring server. The test then waits
        // one second and passes if nothing has thrown.
        TestServer.await(() -> TestServer.get().requests().stream().anyMatch(r -> r.contains("none/health_monitoring")));
        long until = System.currentTimeMillis() + 1000;
        TestServer.await(() -> System.currentTimeMillis() > until);
        // Called again after the unserved stretch, as in setUp.
        TestServer.get();

        // the user leaves while the history is on its way
        ActivityController<HealthMonitoringActivity> c = Robolectric.buildActivity(HealthMonitoringActivity.class).setup();
        TestServer.await(() -> ((LineChart) c.get().findViewById(R.id.chart0)).getData() != null);
        // The request count before the tab switch, so the wait below can tell when the history
        // request has gone out.
        int asked = TestServer.get().requests().size();
        ((TabLayout) c.get().findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Destroys the activity while the request is in flight. The next second gives the late
        // answer time to arrive at a destroyed screen without an exception.
        c.pause().stop().destroy();
        TestServer.await(() -> TestServer.get().requests().size() > asked);
        long later = System.currentTimeMillis() + 1000;
        TestServer.await(() -> System.currentTimeMillis() > later);
    }

    @Test
    public void j19_kitListFromTheServerThenAKitsDetailsAndItsCallAction() {
        HealthMonitoringActivity a = openMonitoring();
        a.findViewById(R.id.buyBtn).performClick();
        Intent toKits = shadowOf(a).getNextStartedActivity();
        assertEquals(HealthKitActivity.class.getName(), toKits.getComponent().getClassName());
        // The kit list is built from the intent the button started, as the system would launch it.
        HealthKitActivity kits = Robolectric.buildActivity(HealthKitActivity.class, toKits).setup().get();
        RecyclerView rv = kits.findViewById(R.id.rvHealthKit);
        // Waits for three items and for the view holder at position 1 to be laid out, and then
        // expects the kit list to be cached under "healthKits".
        TestServer.await(() -> rv.getAdapter().getItemCount() == 3 && rv.findViewHolderForAdapterPosition(1) != null);
        assertTrue(Utils.isContainFile(context, "healthKits"));
        View item = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Glucose Check Kit", ((TextView) item.findViewById(R.id.productName)).getText().toString());

        item.performClick();
        Intent toDetails = shadowOf(kits).getNextStartedActivity();
        // share with no details from the server (here an HTTP error) and none cached
        TestServer.unserved();
        // With the server erroring and nothing cached, the details screen still shares the kit
        // name it received from the list's intent.
        HealthKitDetailsActivity early = Robolectric.buildActivity(HealthKitDetailsActivity.class, toDetails).setup().get();
        shadowOf(early).clickMenuItem(R.id.action_share);
        // Sharing starts a chooser, whose EXTRA_INTENT extra holds the share intent with the
        // title.
        Intent share = shadowOf(early).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Glucose Check Kit", share.getStringExtra(Intent.EXTRA_TITLE));
        TestServer.get();
        HealthKitDetailsActivity details = Robolectric.buildActivity(HealthKitDetailsActivity.class, toDetails).setup().get();
        // The loading bar hides once the details answer is handled. The description is loaded into
        // a WebView through loadDataWithBaseURL.
        TestServer.await(() -> details.findViewById(R.id.loading_bar).getVisibility() == View.GONE);
        assertEquals("Glucose Check Kit", text(details, R.id.productName));
        assertTrue(shadowOf((WebView) details.findViewById(R.id.tvDetails)).getLastLoadDataWithBaseURL().data
                .contains("Glucometer with 25 strips"));
        details.findViewById(R.id.tvContactNumber).performClick();
        Intent call = shadowOf(details).getNextStartedActivity();
        // Tapping the contact number opens the dialer with a tel: URI rather than placing a call.
        assertEquals(Intent.ACTION_DIAL + " tel: +8801700000102", call.getAction() + " " + call.getDataString());
    }

    @Test
    public void statusRulesHaveNoHoleBetweenTheirBands() {
        TextView status = new TextView(context);
        RelativeLayout circle = new RelativeLayout(context);
        // Values just past a band edge: systolic 121 with diastolic 75 is labelled Pre-High, and
        // oxygen 94.5 is labelled Below Normal.
        Utils.setBPStatus(context, 121, 75, status, circle);
        assertEquals("Pre-High", status.getText().toString());
        Utils.setOxygenLevelStatus(context, 94.5f, status, circle);
        assertEquals(" Below Normal", status.getText().toString());

        // the advice, from readings in the prefs' forms (unset sugar "" and oxygen "0.00")
        HealthCheckUpModel m = new HealthCheckUpModel("121", "75", "", "", "0", "0.00", "0.00");
        m.setBmi("22");
        // Advice lists each finding with a number; a single finding still ends with a newline and
        // a space.
        assertEquals("1. Pre-High\n ", Utils.getHealthStatusAdvice(m));
        m = new HealthCheckUpModel("115", "95", "0.00", "0.00", "0", "0.00", "94.5");
        m.setBmi("22");
        // The second model gives two findings, High and Below Normal, numbered 1 and 2 in that
        // order.
        assertEquals("1. High\n 2. Below Normal", Utils.getHealthStatusAdvice(m));
    }
}
