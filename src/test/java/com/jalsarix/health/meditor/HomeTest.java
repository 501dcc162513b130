package com.jalsarix.health.meditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.provider.FirebaseInitProvider;
import com.jalsarix.health.meditor.Activity.EditProfileActivity;
import com.jalsarix.health.meditor.Activity.HealthStatisticsActivity;
import com.jalsarix.health.meditor.Activity.MainActivity;
import com.jalsarix.health.meditor.Activity.PolicyActivity;
import com.jalsarix.health.meditor.Firebase.MyFirebaseInstanceIDService;
import com.jalsarix.health.meditor.Model.ModelPatientDetails;
import com.jalsarix.health.meditor.Utils.Utils;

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
import java.util.Map;

import stubserver.Store;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Application app;
    private Map<String, String> patient;

    @Before
    public void setUp() {
        TestServer.get();
        app = RuntimeEnvironment.getApplication();
        patient = TestServer.loginNewPatient(app);
    }

    private String stored(String key) {
        return TestServer.get().store().patient(patient.get("patient_id")).get(key);
    }

    @Test
    public void editedNameWeightAndBodyFatAreStoredAndShown() {
        Utils.getUserInfo(app);
        TestServer.await(() -> Utils.getOfflineSingle(app, Utils.USER_FILE) != null);
        ModelPatientDetails cached = Utils.getOfflineSingle(app, Utils.USER_FILE);
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(app, EditProfileActivity.class).putExtra("obj", cached)).setup().get();
        EditText name = activity.findViewById(R.id.etName);
        assertEquals("Rahim Uddin", name.getText().toString());

        TextView bodyFat = activity.findViewById(R.id.tvBodyFat);
        bodyFat.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etScale)).setText("18.5");
        dialog.findViewById(R.id.btnAdd).performClick();
        assertEquals("18.5", bodyFat.getText().toString());
        TestServer.await(() -> "18.5".equals(stored("body_fat")));

        name.setText("Karim Ahmed");
        ((EditText) activity.findViewById(R.id.tvWeight)).setText("72");
        findButton(activity.findViewById(R.id.etName).getRootView(), activity.getString(R.string.act_submit)).performClick();
        TestServer.await(activity::isFinishing);
        assertEquals("Karim Ahmed", stored("patient_name"));
        assertEquals("72", stored("weight"));
        assertEquals("Profile Updated.", ShadowToast.getTextOfLatestToast());
        TestServer.await(() -> "Karim Ahmed".equals(((ModelPatientDetails) Utils.getOfflineSingle(app, Utils.USER_FILE)).getPatientName()));
    }

    @Test
    public void statisticsShowTheServersCounts() {
        Store store = TestServer.get().store();
        store.insert(Store.PRESCRIPTIONS, Map.of("patient_id", patient.get("patient_id")));
        store.insert(Store.PRESCRIPTIONS, Map.of("patient_id", patient.get("patient_id")));
        store.insert(Store.MEDICAL_QUESTIONS, Map.of("patient_id", patient.get("patient_id")));
        HealthStatisticsActivity activity = Robolectric.buildActivity(HealthStatisticsActivity.class).setup().get();
        TextView prescriptions = activity.findViewById(R.id.tvPrescription);
        TestServer.await(() -> prescriptions.getText().length() > 0);
        assertEquals("2", prescriptions.getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tvQuestion)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.tvCustomMonitoring)).getText().toString());
    }

    @Test
    public void overviewOpensThePolicyPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.nav_overview);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnUserGuide).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("privacy_policy", next.getStringExtra("type"));
    }

    @Test
    public void adminPushTextShowsInMainActivity() {
        Utils.saveOffline(app, Utils.NOTIFICATION_TITLE, "Meditor team");
        Intent intent = new Intent(app, MainActivity.class)
                .putExtra("adminNoti", true).putExtra("adminText", "The clinic is closed on Friday.");
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("The clinic is closed on Friday.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void logoutClearsTheLogin() {
        Utils.saveOffline(app, Utils.USER_FILE, new ModelPatientDetails("5'8", "70"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.nav_logout);
        assertFalse(Utils.getLoginStatus(app));
        assertNull(Utils.getOfflineSingle(app, Utils.USER_FILE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newTokenIsSentToTheServer() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();
        TestServer.await(() -> token.equals(stored("fcm_id")));
        assertEquals(token, Utils.getDeviceToken(app));
    }

    @Test
    public void updatePutOffWithLaterIsNotAskedAgain() throws Exception {
        Path data = Files.createTempFile("data", ".json");
        Files.write(data, new String(Files.readAllBytes(Store.locateDataFile()), StandardCharsets.UTF_8)
                .replaceFirst("\"app_version\"\\s*:\\s*\\d+", "\"app_version\": " + (BuildConfig.VERSION_CODE + 1))
                .getBytes(StandardCharsets.UTF_8));
        StubServer newer = StubServer.start(0, new Store(data));
        System.setProperty("meditor.api.root", newer.apiBase());
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            TestServer.await(() -> ShadowDialog.getLatestDialog() != null);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Faster reports and a new family care section.",
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(BuildConfig.VERSION_CODE + 1, Utils.getUpdateLater(app));

            Robolectric.buildActivity(MainActivity.class).setup();
            TestServer.await(() -> newer.requests().size() == 2);
            long end = System.currentTimeMillis() + 500;
            TestServer.await(() -> System.currentTimeMillis() > end);
            assertEquals(dialog, ShadowDialog.getLatestDialog());
        } finally {
            System.setProperty("meditor.api.root", TestServer.get().apiBase());
            newer.stop();
        }
    }

    private static View findButton(View root, String text) {
        if (root instanceof Button && ((Button) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findButton(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
