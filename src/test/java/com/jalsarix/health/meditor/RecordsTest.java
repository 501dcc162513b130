/*
 * Tests the patient's records: prescriptions and diagnostic reports saved through the server's
 * Store, medicine reminders kept in the local DBReminder database, and the alarms and next-checkup
 * notices built from them. Screens are built with Robolectric and chained by hand, with each
 * started intent opened through open() and results fed back with receiveResult. Alarms are read
 * from and fired through ShadowAlarmManager, and BootCompletedReceiver is invoked directly to
 * rebuild them from the database. Graphics run in native mode so that the Bitmap compressed in
 * pickPicture is written out as real PNG data.
 */
package com.jalsarix.health.meditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.anupcowkur.reservoir.Reservoir;
import com.jalsarix.health.meditor.Activity.AddDiagnosticReportActivity;
import com.jalsarix.health.meditor.Activity.AddPrescriptionActivity;
import com.jalsarix.health.meditor.Activity.AlarmNotificationActivity;
import com.jalsarix.health.meditor.Activity.EditReminder;
import com.jalsarix.health.meditor.Activity.NextCheckupActivity;
import com.jalsarix.health.meditor.Activity.PrescriptionDetailsActivity;
import com.jalsarix.health.meditor.Activity.ReportDetailsActivity;
import com.jalsarix.health.meditor.Activity.ReportsActivity;
import com.jalsarix.health.meditor.Activity.TimePickerActivity;
import com.jalsarix.health.meditor.Receiver.BootCompletedReceiver;
import com.jalsarix.health.meditor.SQLiteDB.DBReminder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordsTest {

    /**
     * Application context, used for the reminder database, the alarm service and the temporary
     * pictures.
     */
    private Context context;
    /**
     * Id of the patient logged in for the current test; only() and the delete checks filter rows
     * by it.
     */
    private String patientId;

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        context = RuntimeEnvironment.getApplication();
        // Reservoir must be set up, here with a 1 MB size, before any screen built below uses it.
        Reservoir.init(context, 1024 * 1024);
        patientId = TestServer.loginNewPatient(context).get("patient_id");
        // The media engine's stand-in plays only what it is told of: the app's alarm tone.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context,
                Uri.parse("android.resource://com.jalsarix.health.meditor/raw/alarm_tone")), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Write access to external storage is granted before any screen is built, so the picture
        // and report flows never stop at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void j12AddPrescriptionWithPhotoOpenEditDelete() throws Exception {
        ActivityController<ReportsActivity> records = Robolectric.buildActivity(ReportsActivity.class).setup();
        View list = records.get().findViewById(R.id.fragPrescriptions);
        list.findViewById(R.id.fab).performClick();
        AddPrescriptionActivity form = open(shadowOf(records.get()).getNextStartedActivity());
        type(form, R.id.etDocName, "Dr. Karim");
        type(form, R.id.etDiseaseName, "Fever");
        // DatePickerDialog months count from 0, so (2026, 11, 1) is 1 December 2026; the form
        // stores it as "1.12.2026", with no leading zeros.
        pickDate(form.findViewById(R.id.etChkUp), 2026, 11, 1);
        pickDate(form.findViewById(R.id.etNxtChkUp), 2027, 0, 5);
        pickPicture(form, R.id.btnAddPhoto);
        pickReports(form, 1);
        // The first submit is made while the server is unreachable; the AlertDialog it brings up
        // is answered with Retry once TestServer.get() has run.
        TestServer.unreachable();
        form.findViewById(R.id.btnAddPrescription).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TestServer.get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // Retry
        TestServer.await(form::isFinishing);
        Map<String, String> row = only(Store.PRESCRIPTIONS);
        assertEquals("1.12.2026", row.get("visiting_date"));
        assertNotNull(store().file("prescription", row.get("prescription_file")));
        // The photo and the report picture must be stored as two separate files.
        assertNotEquals(row.get("report_file"), row.get("prescription_file"));

        records.pause().resume();
        View item = firstRow(records.get(), R.id.fragPrescriptions);
        assertEquals("Doctor: Dr. Karim", text(item, R.id.tvTitle));
        item.performClick();
        ActivityController<PrescriptionDetailsActivity> details = Robolectric.buildActivity(PrescriptionDetailsActivity.class,
                shadowOf(records.get()).getNextStartedActivity()).setup();
        // The details screen loads the prescription from the server, so its doctor line is awaited
        // before the edit menu is used.
        TestServer.await(() -> text(details.get().getWindow().getDecorView(), R.id.tvDocName).equals("Doctor: Dr. Karim"));

        shadowOf(details.get()).clickMenuItem(R.id.action_edit);
        AddPrescriptionActivity edit = open(shadowOf(details.get()).getNextStartedActivity());
        assertEquals("Dr. Karim", ((EditText) edit.findViewById(R.id.etDocName)).getText().toString());
        type(edit, R.id.etDiseaseName, "Typhoid");
        edit.findViewById(R.id.btnAddPrescription).performClick();
        TestServer.await(edit::isFinishing);
        // Resuming the details screen is expected to load the edited prescription again, so the
        // new disease shows there.
        details.pause().resume();
        TestServer.await(() -> text(details.get().getWindow().getDecorView(), R.id.tvDiseaseName).equals("Disease: Typhoid"));

        deleteFirstRow(records, R.id.fragPrescriptions);
        // The delete is done only when the Store holds no prescription for this patient and the
        // list has switched to its empty layout.
        TestServer.await(() -> store().table(Store.PRESCRIPTIONS).stream().noneMatch(r -> patientId.equals(r.get("patient_id")))
                && records.get().findViewById(R.id.fragPrescriptions).findViewById(R.id.layoutNoPresc).getVisibility() == View.VISIBLE);
    }

    @Test
    public void j13AddReportWithImagesOpenEditDelete() throws Exception {
        ActivityController<ReportsActivity> records = Robolectric.buildActivity(ReportsActivity.class).setup();
        records.get().findViewById(R.id.fragReports).findViewById(R.id.fab).performClick();
        AddDiagnosticReportActivity form = open(shadowOf(records.get()).getNextStartedActivity());
        type(form, R.id.etDocName, "Popular Diagnostic");
        pickDate(form.findViewById(R.id.etChkUp), 2026, 11, 2);
        // Month 1 is February, so the next appointment is stored as "3.2.2027".
        pickDate(form.findViewById(R.id.etNxtChkUp), 2027, 1, 3);
        pickReports(form, 2);
        form.findViewById(R.id.btnAddPrescription).performClick();
        TestServer.await(form::isFinishing);
        Map<String, String> row = only(Store.REPORTS);
        assertEquals("3.2.2027", row.get("next_appointment"));
        // Both picture files are kept in report_file as one comma-separated value, hence two
        // parts.
        assertEquals(2, row.get("report_file").split(",").length);

        records.pause().resume();
        View item = firstRow(records.get(), R.id.fragReports);
        assertEquals("Center: Popular Diagnostic", text(item, R.id.tvTitle));
        item.performClick();
        ActivityController<ReportDetailsActivity> details = Robolectric.buildActivity(ReportDetailsActivity.class,
                shadowOf(records.get()).getNextStartedActivity()).setup();
        // The details screen adds one view to layoutReports per stored picture, so two children
        // mean both pictures came back.
        TestServer.await(() -> ((LinearLayout) details.get().findViewById(R.id.layoutReports)).getChildCount() == 2);

        shadowOf(details.get()).clickMenuItem(R.id.action_edit);
        AddDiagnosticReportActivity edit = open(shadowOf(details.get()).getNextStartedActivity());
        type(edit, R.id.etDiseaseName, "Anaemia");
        TestServer.unserved();
        edit.findViewById(R.id.btnAddPrescription).performClick();
        TestServer.await(() -> "Something went wrong, try again!".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.get();
        edit.findViewById(R.id.btnAddPrescription).performClick();
        TestServer.await(edit::isFinishing);
        details.pause().resume();
        TestServer.await(() -> text(details.get().getWindow().getDecorView(), R.id.tvDiseaseName).equals("Disease: Anaemia"));

        deleteFirstRow(records, R.id.fragReports);
        TestServer.await(() -> store().table(Store.REPORTS).stream().noneMatch(r -> patientId.equals(r.get("patient_id")))
                && records.get().findViewById(R.id.fragReports).findViewById(R.id.layoutNoPresc).getVisibility() == View.VISIBLE);
    }

    @Test
    public void j14AddReminderWithTwoTimesSetsDailyAlarmsAndListsIt() {
        ActivityController<ReportsActivity> records = Robolectric.buildActivity(ReportsActivity.class).setup();
        ((TabLayout) records.get().findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Idling lets the tab switch finish before the reminder list's button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        clickFab(records.get());
        ActivityController<EditReminder> editor = Robolectric.buildActivity(EditReminder.class,
                shadowOf(records.get()).getNextStartedActivity()).setup();
        type(editor.get(), R.id.etMedName, "Napa");
        editor.get().findViewById(R.id.set_time).performClick();
        TimePickerActivity times = open(shadowOf(editor.get()).getNextStartedActivity());
        addTime(times, 8, 0);
        addTime(times, 20, 30);
        // Each added time becomes one row in layoutTimes.
        assertEquals(2, ((LinearLayout) times.findViewById(R.id.layoutTimes)).getChildCount());
        times.findViewById(R.id.btnDone).performClick();
        // The editor is cycled through stop and restart, as when it returns from the time picker,
        // before its time field is read.
        editor.pause().stop().restart().start().resume();
        // Times are shown in 12-hour form and joined with ", ", so 20:30 becomes "08:30 PM".
        assertEquals("08:00 AM, 08:30 PM", text(editor.get().getWindow().getDecorView(), R.id.set_time));
        clickText(editor.get(), context.getString(R.string.act_done));
        assertTrue(editor.get().isFinishing());

        records.pause().resume();
        List<ShadowAlarmManager.ScheduledAlarm> alarms = alarms();
        assertEquals(2, alarms.size());
        // Every alarm carries the same "reminderIds" extra, which is taken from the first alarm
        // and compared against each one in the loop.
        String reminderId = shadowOf(alarms.get(0).operation).getSavedIntent().getStringExtra("reminderIds");
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
            assertEquals(reminderId, shadowOf(alarm.operation).getSavedIntent().getStringExtra("reminderIds"));
        }
        RecyclerView list = records.get().findViewById(R.id.list_reminder);
        TestServer.await(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("Medicine: Napa", text(row, R.id.recycle_title));
        assertEquals("08:00 AM, 08:30 PM", text(row, R.id.recycle_time));
        longPress(row);
        // A long press on a reminder row must not open another screen.
        assertNull(shadowOf(records.get()).getNextStartedActivity());

        DBReminder db = new DBReminder(context);
        // A second reminder, created straight in the database with "0" as its last value, is
        // listed first after the refresh below.
        db.updateReminder(String.valueOf(db.createReminder(patientId)), "Ace", "1.1.2027", "09:00 AM", "1", "1 tablet", "0");
        records.pause().resume();
        TestServer.await(() -> list.getChildCount() == 2);
        View off = list.getChildAt(0);
        // Row 0 shows the alarm icon for this reminder; rebinding it to Napa must hide the icon
        // again rather than keep it from the earlier binding.
        assertEquals(View.VISIBLE, off.findViewById(R.id.icAlarm).getVisibility());
        list.getAdapter().bindViewHolder(list.getChildViewHolder(off), 1); // the row recycled for Napa, which is on
        assertEquals(View.GONE, off.findViewById(R.id.icAlarm).getVisibility());
    }

    @Test
    public void j15AlarmListsDueMedicinesAndSnoozeRingsAgain() {
        DBReminder db = new DBReminder(context);
        String id = String.valueOf(db.createReminder(patientId));
        Calendar today = Calendar.getInstance();
        // Today's date is written as day.month.year without padding, with 1 added because
        // Calendar.MONTH counts from 0.
        db.updateReminder(id, "Napa", today.get(Calendar.DAY_OF_MONTH) + "." + (today.get(Calendar.MONTH) + 1) + "."
                + today.get(Calendar.YEAR), "08:00 AM", "5", "1 tablet after meal", "1");
        String other = String.valueOf(db.createReminder(patientId));
        db.updateReminder(other, "Ace", today.get(Calendar.DAY_OF_MONTH) + "." + (today.get(Calendar.MONTH) + 1) + "."
                + today.get(Calendar.YEAR), "08:00 AM", "5", "1+1+1, after meal", "1");
        // The time row holds both reminder ids joined by a comma, so a single alarm covers both
        // medicines.
        db.insertTime(id + "," + other, "8:00", "0", "8");
        // Calling the boot receiver directly makes it schedule alarms for the stored times, as
        // after a device restart.
        new BootCompletedReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));

        AlarmNotificationActivity alarm = fire(alarms().get(0));
        RecyclerView meds = alarm.findViewById(R.id.list_meds);
        View row = meds.getChildAt(0);
        assertEquals("Napa", text(row, R.id.tvMedName));
        assertEquals("1 tablet after meal", text(row, R.id.tvDose));
        meds.getAdapter().bindViewHolder(meds.getChildViewHolder(row), 1); // the row recycled for Ace's sample dose
        // The rebound row shows an empty dose for Ace's dose text, so binding must overwrite the
        // previous row's dose.
        assertEquals("", text(row, R.id.tvDose));

        clickText(alarm, context.getString(R.string.act_snooze));
        // The snooze alarm is the one with interval 0, a one-shot alarm next to the daily one.
        ShadowAlarmManager.ScheduledAlarm snooze = alarms().stream().filter(a -> a.interval == 0).findFirst().get();
        // The snooze must ring more than 9 minutes after now.
        assertTrue(snooze.triggerAtTime > System.currentTimeMillis() + 9 * 60_000);
        AlarmNotificationActivity again = fire(snooze);
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.list_meds)).getAdapter().getItemCount());
    }

    @Test
    public void j16NextCheckupsAreListedWithTheirEveningBeforeAlarm() {
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DAY_OF_MONTH, 5);
        // The date uses the same unpadded day.month.year form the records screens store, with 1
        // added to the 0-based month.
        String date = next.get(Calendar.DAY_OF_MONTH) + "." + (next.get(Calendar.MONTH) + 1) + "." + next.get(Calendar.YEAR);
        // a daily medicine alarm whose time row has the check-up record's id
        DBReminder db = new DBReminder(context);
        db.insertTime(String.valueOf(db.createReminder(patientId)), "8:00", "0", "8");
        new BootCompletedReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The daily alarm's "timeId" extra is reused as the prescription's record_id, so both
        // records share one id.
        String timeId = shadowOf(alarms().get(0).operation).getSavedIntent().getStringExtra("timeId");
        store().insert(Store.PRESCRIPTIONS, Map.of("record_id", timeId, "patient_id", patientId, "doctor_name", "Dr. Karim",
                "disease_name", "Fever", "visiting_date", "1.12.2026", "next_appointment", date, "status", "0"));

        ActivityController<ReportsActivity> records = Robolectric.buildActivity(ReportsActivity.class).setup();
        ((TabLayout) records.get().findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        records.get().findViewById(R.id.btnNxtChkUp).performClick();
        NextCheckupActivity checkups = open(shadowOf(records.get()).getNextStartedActivity());
        RecyclerView list = checkups.findViewById(R.id.list_nxt_chkup);
        TestServer.await(() -> list.getChildCount() == 1);
        assertEquals("Doctor Name: Dr. Karim", text(list.getChildAt(0), R.id.tvTitle));
        assertEquals("Next Appointment: " + date, text(list.getChildAt(0), R.id.tvType));

        ShadowAlarmManager.ScheduledAlarm alarm = alarms().stream().filter(a -> a.interval == 0).findFirst().get();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        // One day of year before the appointment and hour 20 is the evening-before alarm.
        assertEquals(next.get(Calendar.DAY_OF_YEAR) - 1, at.get(Calendar.DAY_OF_YEAR));
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        AlarmNotificationActivity reminder = fire(alarm);
        assertEquals("You have an appointment tomorrow with Dr. Karim", text(reminder.getWindow().getDecorView(), R.id.tvAppointment));
        // the medicine alarm stays beside it, after a restart too
        new BootCompletedReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(2, alarms().size());
        // After the second boot rebuild there are two alarms, and exactly one of them repeats
        // daily.
        assertEquals(1, alarms().stream().filter(a -> a.interval == AlarmManager.INTERVAL_DAY).count());
    }

    @Test
    public void aReportImageThatCannotBeReadStopsTheUpload() throws Exception {
        for (Class<?> screen : List.of(AddPrescriptionActivity.class, AddDiagnosticReportActivity.class)) {
            Activity form = open(new Intent(context, screen).putExtra("addMode", true));
            type(form, R.id.etDocName, "Dr. Karim");
            // The date is typed straight into the field here rather than picked, since only the
            // refused upload is being checked.
            type(form, R.id.etChkUp, "1.12.2026");
            if (form instanceof AddPrescriptionActivity)
                pickPicture(form, R.id.btnAddPhoto);
            new File(pickReports(form, 1).get(0)).delete(); // the picked copy left the cache before the upload
            form.findViewById(R.id.btnAddPrescription).performClick();
            assertEquals("Something went wrong, Try again...", ShadowToast.getTextOfLatestToast());
            assertNull(ShadowDialog.getLatestDialog()); // no upload progress
        }
    }

    @Test
    public void aTimeSharedByTwoRemindersKeepsOneAlarmUntilBothRemovedIt() {
        DBReminder db = new DBReminder(context);
        String first = String.valueOf(db.createReminder(patientId));
        String second = String.valueOf(db.createReminder(patientId));
        TimePickerActivity forFirst = open(new Intent(context, TimePickerActivity.class).putExtra("rId", first));
        addTime(forFirst, 9, 5);
        TimePickerActivity forSecond = open(new Intent(context, TimePickerActivity.class).putExtra("rId", second));
        addTime(forSecond, 9, 5);
        assertEquals(1, alarms().size());
        assertEquals(first + "," + second, shadowOf(alarms().get(0).operation).getSavedIntent().getStringExtra("reminderIds"));

        ((LinearLayout) forSecond.findViewById(R.id.layoutTimes)).getChildAt(0).performClick();
        assertEquals(first, shadowOf(alarms().get(0).operation).getSavedIntent().getStringExtra("reminderIds"));
        ((LinearLayout) forFirst.findViewById(R.id.layoutTimes)).getChildAt(0).performClick();
        assertTrue(alarms().isEmpty());
        assertTrue(db.getReminderTimes().isEmpty());
    }

    // ------------------------------------------------------------------ helpers

    private static Store store() {
        return TestServer.get().store();
    }

    /**
     * Keeps only this patient's rows of the table and asserts there is exactly one of them.
     */
    private Map<String, String> only(String table) {
        List<Map<String, String>> rows = store().table(table);
        rows.removeIf(r -> !patientId.equals(r.get("patient_id")));
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) {
        try {
            // The screen's class is read from the intent's component, so the caller gets the
            // activity the intent names; the cast is unchecked, and a wrong target type would fail
            // only where the result is used.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // An unknown class name fails the test as an assertion error instead of a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void pickDate(View field, int year, int month, int day) {
        // Clicking the field is expected to open a DatePickerDialog, which is then the latest
        // dialog.
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date callback run and fill the field before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens ImageCaptureActivity from the caller's button, picks a PNG from the gallery and hands the result back. */
    private void pickPicture(Activity caller, int button) throws Exception {
        caller.findViewById(button).performClick();
        Intent toCapture = shadowOf(caller).getNextStartedActivity();
        Activity capture = open(toCapture);
        capture.findViewById(R.id.btnGallery).performClick();
        Intent gallery = shadowOf(capture).getNextStartedActivity();
        // The picture is written as a real 60 by 40 PNG of one solid colour, so the capture screen
        // has actual image data to read.
        File png = File.createTempFile("photo", ".png", context.getFilesDir());
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(capture).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The capture screen must answer with code 955 and an "imgComp" path to a non-empty file.
        assertEquals(955, shadowOf(capture).getResultCode());
        assertTrue(new File(shadowOf(capture).getResultIntent().getStringExtra("imgComp")).length() > 0);
        // The capture screen's result is passed back to the caller unchanged, as if the capture
        // screen had finished.
        shadowOf(caller).receiveResult(toCapture, 955, shadowOf(capture).getResultIntent());
    }

    /** Picks count pictures on the report picker that the form opens; returns their paths as handed to the form. */
    private List<String> pickReports(Activity form, int count) throws Exception {
        // The form's report button opens a picker screen; each picture on it goes through the full
        // capture flow before Done.
        form.findViewById(R.id.btnAddReport).performClick();
        Intent toPicker = shadowOf(form).getNextStartedActivity();
        Activity picker = open(toPicker);
        for (int i = 0; i < count; i++)
            pickPicture(picker, R.id.btnAddImage);
        picker.findViewById(R.id.btnDone).performClick();
        shadowOf(form).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Returns the "listImages" paths, so a caller can delete a picked file before the upload.
        return shadowOf(picker).getResultIntent().getStringArrayListExtra("listImages");
    }

    /** Presses the view past the long-press timeout and lets go, as a finger does. */
    private static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // One second of looper time passes the standard long-press timeout, so the long-click
        // handler fires before the release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View firstRow(ReportsActivity records, int fragment) {
        RecyclerView list = records.findViewById(fragment).findViewById(R.id.list_pres);
        // The list fills after a server fetch, so its first row is awaited.
        TestServer.await(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    private static void deleteFirstRow(ActivityController<ReportsActivity> records, int fragment) {
        RecyclerView list = records.get().findViewById(fragment).findViewById(R.id.list_pres);
        // The list is loaded again before the long press, so the row pressed belongs to a freshly
        // set adapter.
        refresh(records, list);
        longPress(list.getChildAt(0));
        assertNull(shadowOf(records.get()).getNextStartedActivity());
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        refresh(records, list); // the list is fetched again while the delete menu is open
        // The first item of the delete menu is clicked after the list was replaced, so the delete
        // must still reach the pressed record.
        menu.getListView().performItemClick(null, 0, 0);
    }

    private static void refresh(ActivityController<ReportsActivity> records, RecyclerView list) {
        RecyclerView.Adapter<?> shown = list.getAdapter();
        records.pause().resume();
        // Resuming is expected to set a new adapter; waiting for a different adapter with rows
        // makes sure the refreshed list is shown and not the old one.
        TestServer.await(() -> list.getAdapter() != shown && list.getChildCount() > 0);
    }

    private static void clickFab(ReportsActivity records) {
        // The reminders fab is found through the parent of list_reminder, because the other
        // fragments carry views with the same fab id.
        View reminders = (View) records.findViewById(R.id.list_reminder).getParent();
        reminders.findViewById(R.id.fab).performClick();
    }

    private static void addTime(TimePickerActivity times, int hour, int minute) {
        TimePicker picker = times.findViewById(R.id.timePicker);
        // setCurrentHour takes 24-hour values, so 20 with minute 30 is 8:30 PM.
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(minute);
        times.findViewById(R.id.btnAddTime).performClick();
    }

    private static void clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        view.performClick();
    }

    private static View find(View view, String text) {
        // Unlike the question tests' find, this one also matches views that are not shown, and it
        // compares with contentEquals so styled text counts too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        // Returns the alarms currently scheduled on the AlarmManager shadow; cancelled alarms drop
        // out of it.
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    /** Delivers the alarm's broadcast to AlarmReceiver and opens the screen it starts. */
    private AlarmNotificationActivity fire(ShadowAlarmManager.ScheduledAlarm alarm) {
        shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).fireAlarm(alarm);
        // Idling runs the delivered broadcast, which is expected to start the alarm screen.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlarmNotificationActivity.class.getName(), started.getComponent().getClassName());
        return open(started);
    }
}
