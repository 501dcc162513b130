/*
 * Shows a full-screen alarm over the lock screen that plays a tone and can vibrate for a time set
 * in the preferences. It shows either an appointment notice or the list of medicines that are due.
 * A "docName" extra selects the appointment view; otherwise the "remIds" extra is resolved through
 * DBReminder into the medicine list. A one-shot Timer stops playback after mPlayTime, and
 * onDestroy stops it too. Snooze schedules a broadcast carrying the same extras to AlarmReceiver
 * after the snooze minutes, then closes the screen.
 */
package com.jalsarix.health.meditor.Activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.jalsarix.health.meditor.Adapter.AlarmMedicineListAdapter;
import com.jalsarix.health.meditor.Model.ModelReminder;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Receiver.AlarmReceiver;
import com.jalsarix.health.meditor.SQLiteDB.DBReminder;
import com.jalsarix.health.meditor.databinding.ActivityAlarmNotificationBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class AlarmNotificationActivity extends AppCompatActivity {

    private final String TAG = "AlarmActv";
    ActivityAlarmNotificationBinding binding;
    private Ringtone mRingtone;
    /**
     * No initial delay, then 500 ms on and 500 ms off; vibrate with repeat index 0 loops this
     * pattern until cancel is called.
     */
    private final long[] mVibratePattern = {0, 500, 500};
    private Vibrator mVibrator;
    private Uri mAlarmSound;
    private boolean mVibrate;
    /**
     * Play duration in milliseconds, converted from the seconds stored in the preferences.
     */
    private long mPlayTime;
    PlayTimerTask mTimerTask;
    private Timer mTimer = null;
    /**
     * Snooze delay in minutes.
     */
    int mSnoozeTime;
    DBReminder helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Wakes the screen, shows above the lock screen and keeps the display on while the alarm
        // is up.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_alarm_notification);

        // Must run before the ringtone and vibrator are set up, because both depend on mAlarmSound
        // and mVibrate.
        readPreferences();

        helper = new DBReminder(this);

        mRingtone = RingtoneManager.getRingtone(getApplicationContext(), mAlarmSound);

        // The vibrator is obtained only when vibration is enabled, and every later use checks the
        // same flag.
        if (mVibrate)
            mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "AlarmNotificationActivity.onDestroy()");
        stop();
    }

    private void readPreferences() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Null when no sound has been chosen, in which case the tone bundled in the app's raw
        // resources is used.
        String alarmSound = sharedPref.getString("alarm_sound_pref", null);

        if (alarmSound != null) {
            Log.d(TAG, "inside not null");
            mAlarmSound = Uri.parse(sharedPref.getString("alarm_sound_pref", ""));
        } else {
            Log.d(TAG, "inside null");
            mAlarmSound = Uri.parse("android.resource://com.jalsarix.health.meditor/raw/alarm_tone");
        }


        mVibrate = sharedPref.getBoolean("vibrate_pref", true);

        String playTime = sharedPref.getString("alarm_play_time_pref", "15");

        // The preference is stored as a string: the default "15" becomes 15000 ms, and a
        // non-numeric value makes parseInt throw.
        mPlayTime = Integer.parseInt(playTime) * 1000L;

        String snoozeTime = sharedPref.getString("alarm_snooze_time_pref", "10");

        // Snooze length in minutes, with "10" as the default.
        mSnoozeTime = Integer.parseInt(snoozeTime);

    }


    private void start() {
        //play the alarm tone

        if (getIntent().getStringExtra("docName") != null) {

            binding.layoutAppointment.setVisibility(View.VISIBLE);
            binding.listMeds.setVisibility(View.GONE);

            binding.tvAppointment.setText("You have an appointment tomorrow with " + getIntent().getStringExtra("docName"));

        } else {

            binding.layoutAppointment.setVisibility(View.GONE);
            binding.listMeds.setVisibility(View.VISIBLE);

            binding.listMeds.setLayoutManager(new LinearLayoutManager(this));
            binding.listMeds.setHasFixedSize(true);

            ArrayList<ModelReminder> meds = new ArrayList<>();

            ArrayList<Integer> remIds = getIntent().getIntegerArrayListExtra("remIds");

            for (int i = 0; i < remIds.size(); i++) {

                // Each id is loaded from the database and its first row taken, and the list entry
                // keeps only the id, name and note.
                ModelReminder rem = helper.getReminderById(String.valueOf(remIds.get(i))).get(0);
                meds.add(new ModelReminder(rem.getId(), rem.getName(), rem.getNote()));

            }

            binding.listMeds.setAdapter(new AlarmMedicineListAdapter(meds, this));
        }

        // The timer fires once; with the default play time the tone stops after 15 seconds.
        mTimerTask = new PlayTimerTask();
        mTimer = new Timer();
        mTimer.schedule(mTimerTask, mPlayTime);
        mRingtone.play();
        if (mVibrate)
            mVibrator.vibrate(mVibratePattern, 0);
    }


    /**
     * Called from the timer's background thread when the play time ends, and again from onDestroy.
     */
    private void stop() {

        Log.i(TAG, "AlarmNotificationActivity.stop()");
        mTimer.cancel();
        mRingtone.stop();
        if (mVibrate)
            mVibrator.cancel();
    }

    //TimerTask to stop the ringtone
    private class PlayTimerTask extends TimerTask {
        @Override
        public void run() {
            Log.i(TAG, "AlarmNotificationActivity.PalyTimerTask.run()");
            stop();
        }
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    public void btnDismiss(View view) {

        this.finish();

    }

    public void btnSnooze(View view) {

        // The "snooze" action marks this broadcast as a snoozed alarm for AlarmReceiver.
        Intent intentAlarm = new Intent(this, AlarmReceiver.class).setAction("snooze");

        // The snooze forwards either "docName" or the due reminders' ids with their time slot, so
        // the receiver gets the same kind of alarm back.
        if (getIntent().getStringExtra("docName") != null) {

            intentAlarm.putExtra("docName", getIntent().getStringExtra("docName"));

        } else {

            // The reminder ids are sent as one comma-separated string, e.g. [3, 7] becomes "3,7".
            intentAlarm.putExtra("reminderIds", TextUtils.join(",", getIntent().getIntegerArrayListExtra("remIds")));
            intentAlarm.putExtra("timeId", getIntent().getStringExtra("timeId"));

        }

        // The random request code between 1 and 100 usually gives each snooze its own
        // PendingIntent, so an earlier snooze is not replaced.
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        //set the alarm for particular time
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, new Random().nextInt(100) + 1, intentAlarm, PendingIntent.FLAG_UPDATE_CURRENT);
        Calendar calendar = Calendar.getInstance();
        // The alarm goes off the snooze minutes from now, e.g. ten minutes with the default, and
        // RTC_WAKEUP wakes the device for it.
        calendar.add(Calendar.MINUTE, mSnoozeTime);

        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

        Toast.makeText(this, "Reminder snoozed for " + mSnoozeTime + " minutes", Toast.LENGTH_LONG).show();

        finish();
    }
}
