/*
 * Robolectric tests that drive the start and account screens against TestServer. Each test builds
 * activities, types into fields and clicks, then checks toasts, started intents, stored
 * preferences and server rows. The helpers find and click views, take started-activity intents off
 * the queue one at a time, and run the phone sign-in screen inside the test before handing its
 * result back to the login screen. setUp runs before every test, and tests that need an existing
 * account get one from registered.
 */
package com.jalsarix.health.meditor;

import static com.jalsarix.health.meditor.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.anupcowkur.reservoir.Reservoir;
import com.facebook.soloader.SoLoader;
import com.firebase.ui.auth.PhoneSignInActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.provider.FirebaseInitProvider;
import com.jalsarix.health.meditor.Activity.AddPatientActivity;
import com.jalsarix.health.meditor.Activity.LoginActivity;
import com.jalsarix.health.meditor.Activity.MainActivity;
import com.jalsarix.health.meditor.Activity.PolicyActivity;
import com.jalsarix.health.meditor.Activity.PreferenceActivity;
import com.jalsarix.health.meditor.Activity.SplashActivity;
import com.jalsarix.health.meditor.Utils.SharedData;
import com.jalsarix.health.meditor.Utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/** Start and account: launch, log in, register, forgot password, settings, policy pages (J1-J4, J9, J10). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private Context app;

    @Before
    public void setUp() {
        TestServer.get();
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FirebaseInitProvider.class); // as the app's process start does
        SoLoader.setInTestMode(); // Fresco, set up at the splash, finds no native library folder under Robolectric
    }

    /** A patient registered on the server, not logged in on this device. */
    private Map<String, String> registered() {
        Map<String, String> row = TestServer.loginNewPatient(app);
        // Clearing the user file makes the device act as logged out while the account stays on the
        // server.
        app.getSharedPreferences(SharedData.userFile, Context.MODE_PRIVATE).edit().clear().commit();
        return row;
    }

    private static String local(Map<String, String> patient) {
        // Drops the "+880" prefix so the number matches what a user types into the phone field. j3
        // shows the reverse: a typed number comes back with the prefix.
        return patient.get("patient_phone").replace("+880", "");
    }

    /** Clicks the view showing the text, as a user taps the button labelled so. */
    private static void click(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        // The match is case-insensitive and finds text that contains the string, so the first of
        // several matches is clicked. With no match, get(0) throws IndexOutOfBoundsException.
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Intent awaitStarted(Activity activity, Class<?> screen) {
        // Peeking leaves the intent queued; the next line removes it. So each call consumes
        // exactly one started activity, and a later call waits for the next one.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The sign-in stand-in started for a result: the number is typed and confirmed, the result goes back. */
    private static void signIn(Activity login, String number) {
        // Takes the sign-in request off the queue. receiveResult below needs this same intent to
        // match it to the login screen's request.
        Intent request = shadowOf(login).getNextStartedActivity();
        Activity signIn = Robolectric.buildActivity(PhoneSignInActivity.class, request).setup().get();
        type(signIn, PhoneSignInActivity.PHONE_NUMBER_ID, number);
        signIn.findViewById(PhoneSignInActivity.CONFIRM_ID).performClick();
        // Delivers the sign-in screen's result code and data to the login screen as its activity
        // result.
        shadowOf(login).receiveResult(request, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
    }

    @Test
    public void j1_splashOpensLoginAfterItsDelay() throws Exception {
        // Taken before either splash exists, so the elapsed time covers the second splash's whole
        // wait.
        long start = System.nanoTime();
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        left.pause().stop(); // the user leaves the app during the delay
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(splash::isFinishing);
        // 2_500_000_000 ns is 2.5 s, the shortest delay accepted.
        assertTrue(System.nanoTime() - start >= 2_500_000_000L);
        awaitStarted(splash, LoginActivity.class);
        // The stopped splash has started nothing while it was away.
        assertTrue(shadowOf(left.get()).peekNextStartedActivity() == null);
        left.restart().start().resume(); // and comes back: the delay runs again
        awaitStarted(left.get(), LoginActivity.class);
        Reservoir.put("started", 1); // the cache is set up where the app starts
    }

    @Test
    public void j2_registeredPatientLogsIn_wrongPasswordAndEmptyFieldSayWhy() {
        Map<String, String> patient = registered();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        type(login, R.id.etPhone, local(patient));
        login.findViewById(R.id.btnLogin).performClick();
        // Asserted at once, with no wait: the missing-field toast appears before any request is
        // made.
        assertEquals("Phone number or password missing!", ShadowToast.getTextOfLatestToast());

        type(login, R.id.etPassword, "wrong");
        login.findViewById(R.id.btnLogin).performClick();
        // The wrong-password reply comes later, so the toast is polled for. No screen opens on a
        // failed login.
        await(() -> "Incorrect username or password, try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(login).peekNextStartedActivity() == null);
        // A phone of a single space gets the same missing-field toast as an empty one.
        type(login, R.id.etPhone, " ");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Phone number or password missing!", ShadowToast.getTextOfLatestToast());

        type(login, R.id.etPhone, local(patient));
        // The test expects secret1 to be the password of the patient registered above.
        type(login, R.id.etPassword, "secret1");
        login.findViewById(R.id.btnLogin).performClick();
        awaitStarted(login, MainActivity.class);
        assertEquals(patient.get("patient_id"), Utils.getPatientId(app));
        // the device's token goes to the server with the patient's id
        String token = FirebaseInstanceId.getInstance().getToken();
        // Polled, because the token may reach the server only after MainActivity has started.
        await(() -> token.equals(TestServer.get().store().patient(patient.get("patient_id")).get("fcm_id")));
    }

    @Test
    public void j3_newUserRegistersAndIsLoggedInOnReturn() {
        ActivityController<LoginActivity> loginController = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = loginController.get();
        login.findViewById(R.id.btnRegister).performClick();
        signIn(login, "01819555001");
        Intent form = awaitStarted(login, AddPatientActivity.class);
        assertEquals("+8801819555001", form.getStringExtra("number"));
        // Pausing login now lets the later resume act as the user's return from the form.
        loginController.pause();

        AddPatientActivity add = Robolectric.buildActivity(AddPatientActivity.class, form).setup().get();
        type(add, R.id.etName, "Karim Ahmed");
        type(add, R.id.etPassword, "pass123");
        type(add, R.id.etEmail, "karim@example.com");
        type(add, R.id.etProfession, "Teacher");
        type(add, R.id.etAddress, "Dhaka");
        add.findViewById(R.id.etDOB).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 0 is January. The server stores the date as 15.1.1990: day,
        // one-based month, year.
        date.updateDate(1990, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains pending main-looper tasks so the chosen date is applied before the blood-group
        // dialog opens.
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.etBloodGroup).performClick();
        ListView groups = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // The item at position 2 is expected to be saved as "B+".
        shadowOf(groups).performItemClick(2);
        click(add, "Submit");
        await(add::isFinishing);
        assertEquals("Account created.", ShadowToast.getTextOfLatestToast());

        Map<String, String> saved = TestServer.get().store().patientByPhone("+8801819555001");
        assertEquals("Karim Ahmed", saved.get("patient_name"));
        assertEquals("15.1.1990", saved.get("birth_date"));
        assertEquals("B+", saved.get("blood_group"));
        // Sex is never chosen in the form, so Male is expected as its default.
        assertEquals("Male", saved.get("sex"));

        // Resuming login after the account exists must start MainActivity with the new patient's
        // id stored.
        loginController.resume();
        awaitStarted(login, MainActivity.class);
        assertEquals(saved.get("patient_id"), Utils.getPatientId(app));
    }

    @Test
    public void j4_forgotPasswordSetsANewPasswordThatLogsIn() {
        Map<String, String> patient = registered();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnForgotPass).performClick();
        signIn(login, local(patient));

        // Checks both that a dialog exists and that it has etPass, since the latest dialog may
        // still be an earlier one.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.etPass) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etPass)).setText("newpass7");
        ((EditText) dialog.findViewById(R.id.etPassConfirm)).setText("newpass7");
        dialog.findViewById(R.id.btnAdd).performClick();
        await(() -> "Password changed, login to continue!".equals(ShadowToast.getTextOfLatestToast()));

        // No fields are typed before this click. The test expects the reset to leave the phone and
        // the new password where login reads them.
        login.findViewById(R.id.btnLogin).performClick();
        awaitStarted(login, MainActivity.class);
        assertEquals("newpass7", Utils.getUserPassword(app));
    }

    /** Clicks the preference with the key in the settings list. */
    private static void clickPreference(ListView list, String key) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each adapter item is cast to Preference, so a row of another type throws
            // ClassCastException rather than being skipped.
            if (key.equals(((Preference) list.getAdapter().getItem(i)).getKey())) {
                // Clicks through the list with a real row view, as a tap would, so the
                // preference's own click handling runs.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
                return;
            }
        }
        throw new AssertionError("no preference " + key);
    }

    @Test
    public void j9_settingsChangedAreWhatTheAlarmReads() {
        PreferenceActivity settings = Robolectric.buildActivity(PreferenceActivity.class).setup().get();
        // Clicking flips vibrate from its read default of true to false.
        clickPreference(settings.getListView(), "vibrate_pref");
        clickPreference(settings.getListView(), "alarm_snooze_time_pref");
        shadowOf(Looper.getMainLooper()).idle(); // the list dialog shows
        ListView choices = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // The first choice's label is read before the click so it can be checked against the
        // entries array.
        String chosen = ((TextView) choices.getAdapter().getView(0, null, choices)).getText().toString();
        shadowOf(choices).performItemClick(0);

        // the keys and defaults AlarmNotificationActivity reads
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        String[] values = app.getResources().getStringArray(R.array.alarm_snooze_time_values);
        // The choice at index 0 must save the value at the same index, read with the same "10"
        // default.
        await(() -> values[0].equals(prefs.getString("alarm_snooze_time_pref", "10")));
        assertEquals(app.getResources().getStringArray(R.array.alarm_snooze_time_entries)[0], chosen);
        assertFalse(prefs.getBoolean("vibrate_pref", true));
    }

    @Test
    public void j10_eachPolicyPageShowsItsTextFromTheServer() {
        Map<String, String> policy = TestServer.get().store().reference("policy").get(0);
        Map<Consumer<Context>, String> pages = new LinkedHashMap<>();
        // LinkedHashMap keeps insertion order, so the pages open in this order. Each value is the
        // policy column that page must show.
        pages.put(Utils::openUserGuide, "user_guide");
        pages.put(Utils::openQuestionPolicy, "question_privacy");
        pages.put(Utils::openPrivacyPolicy, "privacy_policy");
        pages.put(Utils::openTermsConditions, "terms");
        pages.put(Utils::openReferences, "reference");
        LoginActivity from = Robolectric.buildActivity(LoginActivity.class).setup().get();
        for (Map.Entry<Consumer<Context>, String> page : pages.entrySet()) {
            // Opens the page from login. awaitStarted consumes this intent, so the next loop waits
            // for the next page.
            page.getKey().accept(from);
            Intent intent = awaitStarted(from, PolicyActivity.class);
            PolicyActivity shown = Robolectric.buildActivity(PolicyActivity.class, intent).setup().get();
            WebView web = shown.findViewById(R.id.webview);
            // The page's text arrives from the server, so the load is polled for before comparing.
            await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertEquals(policy.get(page.getValue()), shadowOf(web).getLastLoadDataWithBaseURL().data);
        }
    }
}
