/*
 * Robolectric tests of the check-up screens, run against the in-process test server: recording a
 * check-up, listing check-ups and opening a report, finding check-up points near a simulated
 * location, mailing home and corporate check-up requests, and the contact screen's actions. Before
 * each test, setUp makes the server ready, logs in a new patient and saves that patient's fetched
 * profile under "USER_FILE", so the forms are prefilled from it. Most screens are reached by
 * clicking through from the hub with next, which checks the started intent before building the
 * activity it names. Results are read from the server's check-up table, filtered to this patient,
 * or from the mail outbox files. Around steps that must fail, tests call TestServer.unserved and
 * then TestServer.get.
 */
package com.jalsarix.health.meditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.creativityapps.gmailbackgroundlibrary.BackgroundMail;
import com.jalsarix.health.meditor.Activity.CheckupRequest.CorporateCheckupRequest;
import com.jalsarix.health.meditor.Activity.DetailsActivitys.ContactUsActivity;
import com.jalsarix.health.meditor.Activity.DetailsActivitys.ViewHealthCheckUpReport;
import com.jalsarix.health.meditor.Activity.Froms.CheckUpActivity;
import com.jalsarix.health.meditor.Activity.HealthCheckUpActivity;
import com.jalsarix.health.meditor.Activity.List.CheckupPointActivity;
import com.jalsarix.health.meditor.Activity.MyselfCheckupReportActivity;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class CheckupTest {

    /**
     * The Robolectric application. setUp assigns it again for every test.
     */
    private Application app;
    /**
     * Id of the patient created in setUp. checkups() keeps only rows with this id, so rows stored
     * by other patients are not counted.
     */
    private String pid;

    @Before
    public void setUp() throws Exception {
        // Runs first, so the server is ready before the login and profile calls below go through
        // ApiClient.
        TestServer.get();
        app = RuntimeEnvironment.getApplication();
        // Each test logs in a patient of its own, so a fresh pid starts with no stored check-ups.
        pid = TestServer.loginNewPatient(app).get("patient_id");
        // the profile the app keeps once it has fetched it
        Utils.saveOffline(app, "USER_FILE", ApiClient.getAPIInterface().getPatientDetails(pid).execute().body().getItems().get(0));
    }

    /** J20: record a check-up from the hub; the server stores it. */
    @Test
    public void recordedCheckUpIsStored() {
        // The form opens from the hub's record button. Its name field is filled from the profile
        // saved in setUp.
        Activity checkUp = next(hub(null), R.id.tvRecordCheckUp, CheckUpActivity.class);
        assertEquals("Rahim Uddin", text(checkUp, R.id.etName));
        type(checkUp, R.id.etSystolic, "120");
        type(checkUp, R.id.etDiastolic, "80");
        type(checkUp, R.id.etPulse, "72");
        type(checkUp, R.id.etbMeal, "5.5");
        // typed as a keyboard types: the temperature takes whole numbers, as the form reads it
        EditText temp = checkUp.findViewById(R.id.etTemp);
        // Appending feeds the field the way a keyboard would. The decimal point does not get in,
        // so "98.6" becomes "986".
        temp.append("98.6");
        assertEquals("986", temp.getText().toString());
        // setText replaces the whole value with a whole number. The stored row then holds exactly
        // "99".
        temp.setText("99");
        // The submit button is found by its visible label, not by an id.
        assertTrue(clickText(checkUp.findViewById(android.R.id.content), app.getString(R.string.act_submit)));
        // The toast only appears once the post has been answered, so waiting for it means the row
        // can now be read.
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        Map<String, String> row = checkups().get(0);
        assertEquals("120", row.get("bp_systolic"));
        assertEquals("80", row.get("bp_diastolic"));
        // Height and work level are never typed in this test, yet the stored row has values for
        // them.
        assertEquals("5'8", row.get("height"));
        assertEquals("1.375", row.get("work_level"));
        assertEquals("5.5", row.get("sugar_beforemeal"));
        assertEquals("99", row.get("body_temp"));
        assertEquals("Successful", ShadowToast.getTextOfLatestToast());
    }

    /** J20: a woman's body fat is rated by the women's table; no name, or a refused post, saves nothing. */
    @Test
    public void checkUpFormRatesAndRefuses() throws Exception {
        // The profile is changed on the server to a female patient with 22% body fat. It is then
        // saved again locally, because the form reads the saved copy, not the server.
        Map<String, String> p = new HashMap<>();
        p.put("patient_id", pid);
        p.put("sex", "Female");
        p.put("body_fat", "22");
        ApiClient.getAPIInterface().updatePatientDetails(p).execute();
        Utils.saveOffline(app, "USER_FILE", ApiClient.getAPIInterface().getPatientDetails(pid).execute().body().getItems().get(0));
        Activity checkUp = next(hub(null), R.id.tvRecordCheckUp, CheckUpActivity.class);
        // The stored value of 22 is shown with two decimals, next to its rating.
        assertEquals("Fit (22.00% Fat )", text(checkUp, R.id.tvBodyFat));

        // Clearing empties the form, including name and age, so the first submit below has
        // required fields missing.
        shadowOf(checkUp).clickMenuItem(R.id.action_clear);
        checkUp.findViewById(R.id.rbFemale).performClick();
        type(checkUp, R.id.etFt, "5");
        type(checkUp, R.id.etWeight, "60");
        // The goal opens a list dialog. The item at position 1 picks the second activity level.
        checkUp.findViewById(R.id.tvGoal).performClick();
        ListView levels = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        levels.performItemClick(levels, 1, 1);
        View content = checkUp.findViewById(android.R.id.content);
        assertTrue(clickText(content, app.getString(R.string.act_submit)));   // no name, no age
        // The progress dialog would be the latest dialog if a post had started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());   // no progress: nothing is sent
        type(checkUp, R.id.etName, "Rahima Begum");
        type(checkUp, R.id.etAge, "30");
        // With the server not serving, the second, complete submit is sent but fails.
        TestServer.unserved();
        assertTrue(clickText(content, app.getString(R.string.act_submit)));
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // Serving is restored so that later calls in this and other tests are answered.
        TestServer.get();
        assertEquals("Sorry, Try again", ShadowToast.getTextOfLatestToast());
        // The form stays open after a failed post, so the user can try again.
        assertFalse(checkUp.isFinishing());
        // Nothing was stored for this patient by either submit.
        assertTrue(checkups().isEmpty());
    }

    /** J21: my check-ups are listed, and one opens its report. */
    @Test
    public void checkUpListOpensReport() throws Exception {
        // The check-up is posted straight through the API, so the list has exactly one row. The
        // stored copy supplies checkup_id, encrypt_id and goal_calorie, which the assertions below
        // compare against.
        Map<String, String> p = new HashMap<>();
        p.put("patient_id", pid);
        p.put("full_name", "Rahim Uddin");
        p.put("sex", "Male");
        p.put("height", "5'8");
        p.put("weight", "70");
        p.put("bp_systolic", "118");
        p.put("created_at", "2026/12/01, 09:30 AM");
        ApiClient.getAPIInterface().sendHealthCheckUp(p).execute();
        Map<String, String> stored = checkups().get(0);

        Activity list = Robolectric.buildActivity(MyselfCheckupReportActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvHealthCheckUp);
        // firstRow waits for the fetched list, then lays it out so that row views exist.
        View row = firstRow(rv);
        assertEquals("Rahim Uddin", text(row, R.id.tvName));
        assertEquals("Date: 2026/12/01, 09:30 AM", text(row, R.id.tvDate));
        row.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ViewHealthCheckUpReport.class.getName(), open.getComponent().getClassName());
        // The report screen gets the check-up's id in the "id" extra.
        assertEquals(stored.get("checkup_id"), open.getStringExtra("id"));

        Activity report = Robolectric.buildActivity(ViewHealthCheckUpReport.class, open).setup().get();
        WebView web = report.findViewById(R.id.webview);
        // The web view's URL is set only after the report is fetched, hence the wait.
        TestServer.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("health-report-share/" + stored.get("encrypt_id")));
        // 5'8 is 68 inches, or 1.7272 m. 70 / 1.7272² ≈ 23.46.
        assertEquals("BMI: 23.46, Healthy", text(report, R.id.tvBMI));
        // This view, despite its id, shows the weight.
        assertEquals("Weight: 70 kg", text(report, R.id.tvTDEE));
        assertEquals("Goal Calorie: " + stored.get("goal_calorie") + " kcal/day", text(report, R.id.tvGoalCal));

        // the report's PDF can't be had here: the download says it failed
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission is granted so the download gets as far as the request. Its failure then
        // produces the toast awaited next.
        assertTrue(clickText(report.findViewById(android.R.id.content), app.getString(R.string.act_download)));
        TestServer.await(() -> "Something went wrong, try again!".equals(ShadowToast.getTextOfLatestToast()));

        // a report the server does not answer: sharing it says so
        TestServer.unserved();
        // The toast count is taken before the screen is built, so the wait below can see one new
        // toast.
        int toasts = ShadowToast.shownToastCount();
        Activity missing = Robolectric.buildActivity(ViewHealthCheckUpReport.class, open).setup().get();
        // The unanswered report load adds one toast.
        TestServer.await(() -> ShadowToast.shownToastCount() > toasts);
        TestServer.get();
        assertTrue(clickText(missing.findViewById(android.R.id.content), app.getString(R.string.act_share)));
        // Pressing share adds exactly one more toast: two in all since the count was taken.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        // Share starts nothing for a report that never loaded.
        assertNull(shadowOf(missing).getNextStartedActivity());
    }

    /** J22: near my location the points within 2 miles are listed, a point can be called, contact us opens. */
    @Test
    public void checkupPointsNearMe() {
        // The permission, an enabled GPS provider and a simulated fix together give the screen a
        // location without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.8125);
        here.setLongitude(90.4160);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);

        Activity points = next(hub(null), R.id.tvCheckupPoint, CheckupPointActivity.class);
        RecyclerView rv = points.findViewById(R.id.rvCareCentre);
        View first = firstRow(rv);
        // the server sends Riverside too (within 25 km), but it is farther than 2 miles
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Lakeview Health Point", text(first, R.id.tvName));
        assertEquals("Green Square Checkup Centre", text(rv.getChildAt(1), R.id.tvName));

        first.findViewById(R.id.tvMobile).performClick();
        Intent dial = shadowOf(points).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI has a space after "tel:", exactly as the screen builds it.
        assertEquals("tel: +8801700000201", dial.getDataString());

        // location turned on from the settings prompt: the list is fetched again, no "turn on GPS" prompt
        shadowOf(points).callOnActivityResult(1000, Activity.RESULT_OK, null);
        // Idling runs the refetch the result starts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        // A framework dialog such as a progress dialog may be showing, but no AlertDialog prompt
        // may be.
        assertFalse(d instanceof AlertDialog && d.isShowing());

        points.findViewById(R.id.tvContactUs).performClick();
        assertEquals(ContactUsActivity.class.getName(), shadowOf(points).getNextStartedActivity().getComponent().getClassName());
    }

    /** J23: a home check-up by package is mailed with the form's values; an empty field is refused first. */
    @Test
    public void homeCheckupRequestIsMailed() throws Exception {
        Activity host = next(hub(null), R.id.tvPackageCheckup, HealthCheckUpActivity.class);
        // Choosing the second package and pressing submit copies the package name into the booking
        // form, which opens prefilled with the profile's name.
        host.findViewById(R.id.package2Layout).performClick();
        host.findViewById(R.id.submit).performClick();
        assertEquals("Full Body Package", text(host, R.id.testNames));
        assertEquals("Rahim Uddin", text(host, R.id.etPersonName));

        // Tapping date and time shows a date picker and then a time picker. clickOk confirms each
        // in turn with its default value.
        host.findViewById(R.id.tvDateTime).performClick();
        clickOk(ShadowDialog.getLatestDialog());   // date
        clickOk(ShadowDialog.getLatestDialog());   // time
        assertFalse(text(host, R.id.tvDateTime).isEmpty());
        host.findViewById(R.id.submit).performClick();
        // The address is still empty, so the form refuses with a toast, and outbox() returning
        // null shows nothing was mailed.
        assertEquals("Insert all field value", ShadowToast.getTextOfLatestToast());   // no address yet
        assertNull(outbox());

        type(host, R.id.tvAddress, "House 9, Road 2, Banani");
        host.findViewById(R.id.submit).performClick();
        // The mail is written to the outbox in the background, so the test waits for a file to
        // appear.
        TestServer.await(() -> outbox() != null);
        String mail = outbox();
        assertTrue(mail.contains("Subject: Home Diagnostic booking Request"));
        assertTrue(mail.contains("Package: Full Body Package\nName: Rahim Uddin\n"));
        assertTrue(mail.contains("Address: House 9, Road 2, Banani"));
        // The date and time line in the mail is not empty.
        assertFalse(mail.contains("Date and Time: \n"));
    }

    /** J23: a corporate check-up request is mailed with the form's values. */
    @Test
    public void corporateRequestIsMailed() throws Exception {
        Activity form = next(hub(null), R.id.tvCorporate, CorporateCheckupRequest.class);
        type(form, R.id.etPersonName, "Karim Ahmed");
        type(form, R.id.etPhone, "01711222333");
        type(form, R.id.etEmail, "karim@acme.example");
        type(form, R.id.etOrganizationName, "Acme Ltd");
        type(form, R.id.tvAddress, "Gulshan 1");
        type(form, R.id.tvNumberOfEmployee, "120");
        form.findViewById(R.id.submit).performClick();
        TestServer.await(() -> outbox() != null);
        assertTrue(outbox().contains("Type: Corporate Checkup\nName: Karim Ahmed\nNumber: 01711222333\n"
                + "Email: karim@acme.example\nOrganization: Acme Ltd\nAddress: Gulshan 1\nEmployee: 120"));
        // The form finishes itself after the request is sent.
        assertTrue(form.isFinishing());
    }

    /** J11: contact us offers call, mail and website. */
    @Test
    public void contactUsShowsItsActions() {
        // Contact us is built directly. Each click below starts an intent that is read back from
        // the shadow.
        Activity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        contact.findViewById(R.id.tvCall).performClick();
        assertEquals("tel:01700000000", shadowOf(contact).getNextStartedActivity().getDataString());
        contact.findViewById(R.id.tvEmail).performClick();
        Intent mail = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getScheme());
        assertEquals("requests@clinic-app.example", mail.getData().getSchemeSpecificPart());
        contact.findViewById(R.id.tvWebsite).performClick();
        assertEquals("http://www.clinic-app.example/", shadowOf(contact).getNextStartedActivity().getDataString());
    }

    // ------------------------------------------------------------------ helpers

    private Activity hub(String request) {
        // Builds the hub screen with the "request" extra. Every test here passes null.
        Intent intent = new Intent(app, HealthCheckUpActivity.class).putExtra("request", request);
        return Robolectric.buildActivity(HealthCheckUpActivity.class, intent).setup().get();
    }

    /** Clicks the view and starts the screen it opens, checking which one it is. */
    private <T extends Activity> T next(Activity from, int id, Class<T> expected) {
        // The click must start an activity: a missing intent fails on the next line with a
        // NullPointerException.
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The activity is built from the intent that was actually started, so its extras reach the
        // new screen.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private List<Map<String, String>> checkups() {
        // Reads the check-up table straight from the server's store, not over HTTP, and drops rows
        // of other patients.
        List<Map<String, String>> rows = TestServer.get().store().table(Store.CHECKUPS);
        rows.removeIf(r -> !pid.equals(r.get("patient_id")));
        return rows;
    }

    /** The newest message in the outbox, or null. */
    private String outbox() {
        // Returns null when the outbox folder is missing or empty. Tests use null to mean nothing
        // was mailed. Otherwise it returns the last file in the listing.
        File[] files = new File(app.getFilesDir(), BackgroundMail.OUTBOX).listFiles();
        if (files == null || files.length == 0) return null;
        try {
            return new String(Files.readAllBytes(files[files.length - 1].toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // A read failure fails the test instead of being passed on as a checked exception.
            throw new AssertionError(e);
        }
    }

    private View firstRow(RecyclerView rv) {
        // Waits until the adapter has at least one item. Measuring and laying out at a fixed 1080
        // by 4000 then makes the RecyclerView bind its first row.
        TestServer.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        assertNotNull(rv.getChildAt(0));
        return rv.getChildAt(0);
    }

    /**
     * The date and time pickers are framework AlertDialogs, not support ones. Idling lets the
     * positive button's callback, and any dialog it opens next, run before the caller continues.
     */
    private static void clickOk(Dialog dialog) {
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Sets the whole value at once. Unlike typing, the text is not passed through character by
     * character.
     */
    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth-first from v and clicks the first TextView whose text equals the given label.
     * It returns performClick's result, so true means a matching view was found and had a click
     * listener.
     */
    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v.performClick();
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (clickText(g.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
