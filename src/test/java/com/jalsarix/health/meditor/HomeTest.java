/*
 * Robolectric tests that drive the home screen (MainActivity) and the flows it reaches: the blog
 * slider, the buttons and menu entries, the profile, profile editing, statistics, the overview,
 * logout, push notifications, token refresh and the update prompt. Before each test, setUp obtains
 * the shared TestServer and logs in a newly created patient. The stored helper reads that
 * patient's row back from the stub store by patient_id. Tests build activities, click views or
 * menu items, then poll with TestServer.await until answers from the server show up in views,
 * toasts, dialogs or the offline cache. Some stretches switch the server to unreachable or
 * erroring and call TestServer.get() again afterwards.
 */
package com.jalsarix.health.meditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalsarix.health.meditor.Activity.DetailsActivitys.BlogDetailsActivity;
import com.jalsarix.health.meditor.Activity.EditProfileActivity;
import com.jalsarix.health.meditor.Activity.FamilyCareActivity;
import com.jalsarix.health.meditor.Activity.FitnessPlan;
import com.jalsarix.health.meditor.Activity.HealthCheckUpActivity;
import com.jalsarix.health.meditor.Activity.HealthStatisticsActivity;
import com.jalsarix.health.meditor.Activity.LoginActivity;
import com.jalsarix.health.meditor.Activity.MainActivity;
import com.jalsarix.health.meditor.Activity.PolicyActivity;
import com.jalsarix.health.meditor.Activity.PreferenceActivity;
import com.jalsarix.health.meditor.Activity.ReportsActivity;
import com.jalsarix.health.meditor.Activity.TabActivitys.DietPlanActivity;
import com.jalsarix.health.meditor.Activity.TabActivitys.HealthMonitoringActivity;
import com.jalsarix.health.meditor.Activity.TabActivitys.MeditorDoctorActivity;
import com.jalsarix.health.meditor.Activity.TabActivitys.MentalHealthActivity;
import com.jalsarix.health.meditor.Firebase.MyFirebaseInstanceIDService;
import com.jalsarix.health.meditor.Firebase.MyFirebaseMessagingService;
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
import com.jalsarix.health.meditor.Model.ModelBlog;
import com.jalsarix.health.meditor.Model.ModelPatientDetails;
import com.jalsarix.health.meditor.SQLiteDB.DBNotification;
import com.jalsarix.health.meditor.Utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Robolectric runs the Android framework on the JVM, so activities, services, dialogs and toasts
 * are inspected through its shadows instead of on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The Robolectric application context, used for Utils' offline cache, system services and the
     * notification database.
     */
    private Application app;
    /**
     * Details of the patient created in setUp; the tests read the patient_id and patient_phone
     * keys.
     */
    private Map<String, String> patient;

    @Before
    public void setUp() {
        // The server is obtained before the application and the login, so the login call below has
        // a server to go to.
        TestServer.get();
        app = RuntimeEnvironment.getApplication();
        // Each test gets a fresh patient, so rows another test inserted under its own patient_id
        // never show up in this test's counts or lookups.
        patient = TestServer.loginNewPatient(app);
    }

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so slider state left by a MainActivity does not
        // carry into the next test.
        TestServer.stopSliders();
    }

    /**
     * Reads a column from the server-side patient row, not from the local cache, so an assertion
     * on it proves the change reached the server.
     */
    private String stored(String key) {
        return TestServer.get().store().patient(patient.get("patient_id")).get(key);
    }

    @Test
    public void homeShowsTheServersBlogsAndEveryEntryOpensItsScreen() {
        // Seeds the blog cache with one older entry. The wait below expects exactly 3 entries, so
        // the server's list must replace the cache rather than be appended to it, which would give
        // 1 + 3 = 4.
        Utils.saveOffline(app, Utils.HEALTH_BLOG, new Gson().fromJson("[{\"id\":\"9\",\"title\":\"An older post\"}]",
                new TypeToken<ArrayList<ModelBlog>>() { }.getType())); // the slides of an earlier start
        // setup() takes the activity through create, start, resume and visible, which starts the
        // home screen's fetches of the blogs and the user profile.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both caches are awaited because the slider is built from the blog list, and the profile
        // fetch must be finished before the next steps click through the screen.
        TestServer.await(() -> Utils.getOfflineList(app, Utils.HEALTH_BLOG).size() == 3
                && Utils.getOfflineSingle(app, Utils.USER_FILE) != null);
        SliderLayout slider = activity.findViewById(R.id.slider);
        Set<String> titles = new HashSet<>();
        // Moves to each of the three slides without animation and gathers their descriptions into
        // a set, so the check below does not depend on slide order.
        for (int i = 0; i < 3; i++) {
            slider.setCurrentPosition(i, false);
            titles.add(slider.getCurrentSlider().getDescription());
        }
        assertEquals(Set.of("Drink Enough Water Every Day", "A Short Walk After Meals", "Sleep and Blood Pressure"), titles);
        // The set above ignores order, but this click pins the slide at index 1 to the blog with
        // id "2", which must reach BlogDetailsActivity as the blogId extra.
        slider.setCurrentPosition(1, false);
        slider.getCurrentSlider().getView().performClick();
        Intent blog = shadowOf(activity).getNextStartedActivity();
        assertEquals(BlogDetailsActivity.class.getName(), blog.getComponent().getClassName());
        assertEquals("2", blog.getStringExtra("blogId"));

        // Button id mapped to the activity the click must start. LinkedHashMap keeps the clicks in
        // insertion order, and getNextStartedActivity removes each intent from the queue, so every
        // assertion sees only the intent from its own click.
        Map<Integer, Class<?>> buttons = new LinkedHashMap<>();
        buttons.put(R.id.bthHealthCare, HealthCheckUpActivity.class);
        buttons.put(R.id.btnReport, ReportsActivity.class);
        buttons.put(R.id.btnDietPlan, HealthMonitoringActivity.class);
        buttons.put(R.id.btnAskDoctor, MeditorDoctorActivity.class);
        buttons.put(R.id.btnMedicineCorner, DietPlanActivity.class);
        for (Map.Entry<Integer, Class<?>> entry : buttons.entrySet()) {
            activity.findViewById(entry.getKey()).performClick();
            assertEquals(entry.getValue().getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        // Menu entries either swap a fragment into R.id.layout_main or start an activity. The loop
        // below tells the two apart by class and checks each in its own way.
        Map<Integer, Class<?>> menu = new LinkedHashMap<>();
        menu.put(R.id.nav_profile, FragmentProfile.class);
        menu.put(R.id.nav_doctor, FragmentDoctor.class);
        menu.put(R.id.nav_guideline, FragmentGuideline.class);
        menu.put(R.id.nav_find_doctor, FindDoctorFragment.class);
        menu.put(R.id.nav_buy_medicine, BuyMedicineFragment.class);
        menu.put(R.id.nav_custom_diet, FragmentCustomDiet.class);
        menu.put(R.id.nav_live_chat, FragmentLiveChat.class);
        menu.put(R.id.nav_prescriptions, FragmentManualPrescription.class);
        menu.put(R.id.nav_diagnostic_reports, FragmentDiagnosticReports.class);
        menu.put(R.id.nav_overview, FragmentOverview.class);
        menu.put(R.id.nav_home, FragmentHome.class);
        menu.put(R.id.nav_family_care, FamilyCareActivity.class);
        menu.put(R.id.nav_fitness, FitnessPlan.class);
        menu.put(R.id.nav_mental_health, MentalHealthActivity.class);
        menu.put(R.id.action_settings, PreferenceActivity.class);
        for (Map.Entry<Integer, Class<?>> entry : menu.entrySet()) {
            // Clicks through Robolectric's menu shadow, which calls the activity's item-selected
            // handler with that id.
            shadowOf(activity).clickMenuItem(entry.getKey());
            // Drains the main looper so the fragment transaction the handler committed has run
            // before findFragmentById looks at the container.
            shadowOf(Looper.getMainLooper()).idle();
            // Fragment classes are checked by the fragment now in layout_main. Any other class
            // must be the component of the next started intent.
            if (Fragment.class.isAssignableFrom(entry.getValue())) {
                Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.layout_main);
                assertEquals(entry.getValue(), shown.getClass());
            } else {
                assertEquals(entry.getValue().getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void profileShowsTheStoredPatient() {
        // The profile opens from the drawer menu, as a fragment inside MainActivity.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.nav_profile);
        // The text view is null until the fragment's view exists, and the name arrives only with
        // the server's answer, so both conditions are polled together.
        TestServer.await(() -> activity.findViewById(R.id.tvName) != null
                && "Rahim Uddin".equals(((TextView) activity.findViewById(R.id.tvName)).getText().toString()));
        assertEquals(patient.get("patient_phone"), ((TextView) activity.findViewById(R.id.tvMobile)).getText().toString());
        assertEquals("B+", ((TextView) activity.findViewById(R.id.tvBloodGroup)).getText().toString());
        assertEquals("5 ft 8 in", ((TextView) activity.findViewById(R.id.tvHeight)).getText().toString());
        assertEquals("70 kg", ((TextView) activity.findViewById(R.id.tvWeight)).getText().toString());
        // The stored work level is expected to display as the entry at index 1 of
        // Utils.getWorkList().
        assertEquals(Utils.getWorkList().get(1), ((TextView) activity.findViewById(R.id.tvWorkLevel)).getText().toString());

        // the answer (the server no longer knows the patient) arrives after the user went back
        TestServer.get().store().remove(Store.PATIENTS, "patient_id", patient.get("patient_id"));
        shadowOf(activity).clickMenuItem(R.id.nav_profile);
        // Runs the profile transaction right away, so the back press below pops a fragment that is
        // attached and has already sent its request.
        activity.getSupportFragmentManager().executePendingTransactions();
        // The user leaves before the answer arrives. The await then expects the error toast and no
        // crash from an answer landing on a detached fragment.
        activity.onBackPressed();
        TestServer.await(() -> "Something went wrong, try again!".equals(ShadowToast.getTextOfLatestToast()));

        // no connection: the profile says so and offers a retry
        TestServer.unreachable();
        shadowOf(activity).clickMenuItem(R.id.nav_profile);
        // The error is shown in a dialog, so its text is searched for through the dialog window's
        // view tree with findText.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Network Error!!") != null);
        // Called again after the unreachable stretch, the same call setUp makes before each test.
        TestServer.get();
    }

    @Test
    public void blogPushBecomesANotificationThatOpensTheBlogAndIsListed() {
        // A blog push carries its entries as a JSON array in the items field. The resulting
        // notification is titled "Health Blog".
        Notification notification = push(Map.of("type", "blog", "items", "[{\"id\":\"2\",\"title\":\"A Short Walk After Meals\"}]"));
        assertEquals("Health Blog", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // getSavedIntent exposes the intent inside the notification's PendingIntent, which is what
        // a tap would start.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(BlogDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("blogId"));
        // The fromNoti extra marks that the blog screen was opened from a notification.
        assertTrue(open.getBooleanExtra("fromNoti", false));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The notifications menu entry shows the stored notifications in a dialog, which the idle
        // call below lets appear.
        shadowOf(activity).clickMenuItem(R.id.nav_notifications);
        shadowOf(Looper.getMainLooper()).idle();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(findText(root, "Health Blog") != null);
        ((View) findText(root, "A Short Walk After Meals").getParent()).performClick();
        Intent listed = shadowOf(activity).getNextStartedActivity();
        assertEquals(BlogDetailsActivity.class.getName(), listed.getComponent().getClassName());
        assertEquals("2", listed.getStringExtra("blogId"));
        // After the entry is opened from the list, the notification count DBNotification keeps for
        // this patient is 0.
        assertEquals(0, new DBNotification(app).getNotificationNumber(patient.get("patient_id")));
    }

    @Test
    public void editedNameWeightAndBodyFatAreStoredAndShown() {
        // Fetches the profile into the USER_FILE cache. The cached model is then passed to
        // EditProfileActivity as its "obj" extra, as the caller of that screen would.
        Utils.getUserInfo(app);
        TestServer.await(() -> Utils.getOfflineSingle(app, Utils.USER_FILE) != null);
        ModelPatientDetails cached = Utils.getOfflineSingle(app, Utils.USER_FILE);
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(app, EditProfileActivity.class).putExtra("obj", cached)).setup().get();
        EditText name = activity.findViewById(R.id.etName);
        assertEquals("Rahim Uddin", name.getText().toString());

        // the server answers the fetch and both updates with an error status
        TestServer.unserved();
        // With the server unserved, this profile fetch is the first of the three failing requests
        // counted below.
        Utils.getUserInfo(app);
        TextView bodyFat = activity.findViewById(R.id.tvBodyFat);
        // Tapping the body-fat field opens a dialog whose etScale input takes the value, here
        // "20", saved with btnAdd.
        bodyFat.performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etScale)).setText("20");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAdd).performClick();
        TestServer.await(() -> "Something went wrong, try again!".equals(ShadowToast.getTextOfLatestToast()));
        // The submit button is found by its label text, taken from the act_submit string resource.
        findText(name.getRootView(), activity.getString(R.string.act_submit)).performClick();
        // Two error toasts, one for the body-fat save and one for the submit, plus three requests
        // whose path contains "/none/patient/": the fetch and the two updates.
        TestServer.await(() -> ShadowToast.shownToastCount() == 2
                && TestServer.get().requests().stream().filter(r -> r.contains("/none/patient/")).count() == 3);
        // A failed submit leaves the screen open, so the user can submit again.
        assertFalse(activity.isFinishing());
        // Called again after the unserved stretch, as in setUp.
        TestServer.get();

        bodyFat.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etScale)).setText("18.5");
        dialog.findViewById(R.id.btnAdd).performClick();
        // The field shows the new value as soon as the dialog's Add is clicked, before the server
        // has answered.
        assertEquals("18.5", bodyFat.getText().toString());
        // The same value must then arrive in the server-side body_fat column.
        TestServer.await(() -> "18.5".equals(stored("body_fat")));
        TextView bodyType = activity.findViewById(R.id.tvBodyType);
        bodyType.performClick();
        // Answers the body-type questionnaire with the listed choice indexes. The label shown must
        // equal DietTest's constant for those answers.
        DietTest.answerBodyType(ShadowDialog.getLatestDialog(), 0, 0, 1, 1, 1, 1, 2);
        assertEquals(DietTest.BODY_TYPE_2_4_1, bodyType.getText().toString());

        name.setText("Karim Ahmed");
        ((EditText) activity.findViewById(R.id.tvWeight)).setText("72");
        findText(activity.findViewById(R.id.etName).getRootView(), activity.getString(R.string.act_submit)).performClick();
        // A successful submit finishes the activity, so waiting on isFinishing waits for the
        // server's answer.
        TestServer.await(activity::isFinishing);
        assertEquals("Karim Ahmed", stored("patient_name"));
        assertEquals("72", stored("weight"));
        assertEquals("Profile Updated.", ShadowToast.getTextOfLatestToast());
        // The new name must also reach the offline profile cache, which is written after the
        // update, so it is polled.
        TestServer.await(() -> "Karim Ahmed".equals(((ModelPatientDetails) Utils.getOfflineSingle(app, Utils.USER_FILE)).getPatientName()));
    }

    @Test
    public void statisticsShowTheServersCounts() {
        Store store = TestServer.get().store();
        // Two prescriptions and one medical question for this patient, and no custom monitoring
        // rows, should display as "2", "1" and "0".
        store.insert(Store.PRESCRIPTIONS, Map.of("patient_id", patient.get("patient_id")));
        store.insert(Store.PRESCRIPTIONS, Map.of("patient_id", patient.get("patient_id")));
        store.insert(Store.MEDICAL_QUESTIONS, Map.of("patient_id", patient.get("patient_id")));
        HealthStatisticsActivity activity = Robolectric.buildActivity(HealthStatisticsActivity.class).setup().get();
        TextView prescriptions = activity.findViewById(R.id.tvPrescription);
        // Non-empty prescription text is the signal that the answer arrived. The other two counts
        // are then read without waiting again.
        TestServer.await(() -> prescriptions.getText().length() > 0);
        assertEquals("2", prescriptions.getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tvQuestion)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.tvCustomMonitoring)).getText().toString());
    }

    @Test
    public void overviewOpensThePolicyPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the overview fragment and drains the looper so its btnUserGuide view exists before
        // it is clicked.
        shadowOf(activity).clickMenuItem(R.id.nav_overview);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnUserGuide).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), next.getComponent().getClassName());
        // PolicyActivity picks which page to show from the "type" extra: privacy_policy from the
        // guide button here, references from the menu action below.
        assertEquals("privacy_policy", next.getStringExtra("type"));
        shadowOf(activity).clickMenuItem(R.id.action_references);
        assertEquals("references", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void adminPushWithSpacesShowsItsTextInMainActivity() {
        // An admin push sends plain text with spaces in items, not JSON. The notification must
        // show that text unchanged.
        Notification notification = push(Map.of("type", "admin_notification", "title", "Meditor team",
                "items", "The clinic is closed on Friday."));
        assertEquals("The clinic is closed on Friday.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Launching MainActivity with the notification's intent must show the text in a dialog,
        // read from the standard android.R.id.message view.
        Robolectric.buildActivity(MainActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("The clinic is closed on Friday.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // a type the app does not know opens the app
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // The cancelAll above empties the notification list, because push asserts there is exactly
        // one notification. This push's unknown "appointment" type must lead to MainActivity.
        Notification other = push(Map.of("type", "appointment", "items", "[{\"id\":\"7\",\"title\":\"See you at ten\"}]"));
        assertEquals(MainActivity.class.getName(), shadowOf(other.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** Hands a data message to the push service as Firebase would; returns the one notification shown. */
    private Notification push(Map<String, String> data) {
        // Calls onMessageReceived directly on a created service, with a RemoteMessage built from
        // the map, rather than going through Firebase delivery.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Counts every notification the NotificationManager holds, so callers must cancel earlier
        // ones before pushing a second time.
        assertEquals(1, all.size());
        return all.get(0);
    }

    @Test
    public void logoutClearsTheLogin() {
        // A cached profile is saved first, so the assertNull below shows that logout deletes the
        // cache rather than finding it already empty.
        Utils.saveOffline(app, Utils.USER_FILE, new ModelPatientDetails("5'8", "70"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.nav_logout);
        // Logout clears the login flag and the cached profile, finishes MainActivity and starts
        // LoginActivity, which the next assertions check in that order.
        assertFalse(Utils.getLoginStatus(app));
        assertNull(Utils.getOfflineSingle(app, Utils.USER_FILE));
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newTokenIsSentToTheServer() {
        // Setting up Firebase's init provider initialises the default Firebase app, which
        // FirebaseInstanceId.getInstance() below requires.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();
        // The refreshed token must reach the server's fcm_id column for this patient and also be
        // kept locally by Utils.getDeviceToken.
        TestServer.await(() -> token.equals(stored("fcm_id")));
        assertEquals(token, Utils.getDeviceToken(app));
    }

    @Test
    public void updatePutOffWithLaterIsNotAskedAgain() throws Exception {
        // Copies the stub data file and raises its app_version to one more than this build's
        // VERSION_CODE; for example, VERSION_CODE 5 becomes 6, so the app sees a newer version.
        Path data = Files.createTempFile("data", ".json");
        Files.write(data, new String(Files.readAllBytes(Store.locateDataFile()), StandardCharsets.UTF_8)
                .replaceFirst("\"app_version\"\\s*:\\s*\\d+", "\"app_version\": " + (BuildConfig.VERSION_CODE + 1))
                .getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the second server take any free port. The api root property then sends the
        // app's requests to it instead of the shared server.
        StubServer newer = StubServer.start(0, new Store(data));
        System.setProperty("meditor.api.root", newer.apiBase());
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            TestServer.await(() -> ShadowDialog.getLatestDialog() != null);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Faster reports and a new family care section.",
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            // The negative button puts the update off. Idling lets its handler run before the
            // stored "later" version is checked.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The version put off is stored as VERSION_CODE + 1, the version the server offered.
            assertEquals(BuildConfig.VERSION_CODE + 1, Utils.getUpdateLater(app));

            // The second launch must still ask the server. The test waits for the second
            // app_update request and then half a second more for any dialog to appear.
            Robolectric.buildActivity(MainActivity.class).setup();
            TestServer.await(() -> newer.requests().stream().filter(r -> r.contains("app_update")).count() == 2);
            long end = System.currentTimeMillis() + 500;
            TestServer.await(() -> System.currentTimeMillis() > end);
            // The latest dialog is still the first one, so no new prompt was shown for the version
            // already put off.
            assertEquals(dialog, ShadowDialog.getLatestDialog());
        } finally {
            // Runs even if an assertion fails, pointing the api root back at the shared server and
            // stopping the temporary one so later tests do not call a stopped server.
            System.setProperty("meditor.api.root", TestServer.get().apiBase());
            newer.stop();
        }
    }

    /**
     * Searches the view tree depth first, in child order, and returns the first TextView whose
     * whole text equals the given string, or null if none does. Buttons match too, since they are
     * TextViews.
     */
    private static View findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
