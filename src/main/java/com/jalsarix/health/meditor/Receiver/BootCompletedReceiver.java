/*
 * Re-registers both kinds of alarm when the receiver fires, writing them through AlarmManager with
 * AlarmReceiver as the target. onReceive first stores the context and a DBReminder in fields that
 * both helpers read, so the helpers must not run before it. It then schedules one-shot appointment
 * alarms, each set one day before the appointment and only if still in the future. Finally it sets
 * the daily repeating medication alarms, one per stored reminder time. Appointment intents carry
 * the action "nextCheckup" and a "docName" extra, which AlarmReceiver uses to tell them apart.
 * Medication intents carry "reminderIds" and "timeId" instead.
 */
package com.jalsarix.health.meditor.Receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jalsarix.health.meditor.Model.ModelNextCheckup;
import com.jalsarix.health.meditor.Model.ModelTime;
import com.jalsarix.health.meditor.SQLiteDB.DBReminder;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Alarm will reset after restarting the mobile
 */

public class BootCompletedReceiver extends BroadcastReceiver {
    private static final String TAG = "BootCompletedReceiver";
    /**
     * Set on each onReceive call and shared by the two reset methods.
     */
    private Context mContext;
    private DBReminder helper;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "Boot Receiver Called...");
        mContext = context;
        helper = new DBReminder(mContext);
        // Appointments are handled before the daily medication alarms.
        resetAppointmentReminders();
        resetAllReminders();
    }

    // To reset reminders after mobile boot completed
    public void resetAllReminders() {

        // One intent is reused for every reminder time, with its extras replaced on each pass.
        // Having no action keeps these PendingIntents distinct from the "nextCheckup" ones even
        // when a timeId equals a recordId.
        Intent alarmIntent = new Intent(mContext, AlarmReceiver.class);
        AlarmManager am;
        am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

        for (int i = 0; i < helper.getReminderTimes().size(); i++) {
            ModelTime time = helper.getReminderTimes().get(i);
            alarmIntent.putExtra("reminderIds", time.getRemIds());
            alarmIntent.putExtra("timeId", time.getTimeId());
            Calendar alarmStartTime = Calendar.getInstance();
            // The time is "HH:mm" in 24-hour form because it feeds HOUR_OF_DAY. Seconds are forced
            // to 1, while milliseconds keep the current value.
            String[] timeHrMin = time.getRemTime().split(":");
            alarmStartTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeHrMin[0]));
            alarmStartTime.set(Calendar.MINUTE, Integer.parseInt(timeHrMin[1]));
            alarmStartTime.set(Calendar.SECOND, 1);

            // Example: for "08:30" at 09:00, today's 08:30:01 has passed, so the first alarm is
            // tomorrow 08:30:01 plus 1 ms. At 07:00 it fires today.
            long timeInMilli = (alarmStartTime.getTimeInMillis() <= Calendar.getInstance().getTimeInMillis())
                    ? alarmStartTime.getTimeInMillis() + AlarmManager.INTERVAL_DAY + 1
                    : alarmStartTime.getTimeInMillis();

            // The request code is the timeId, the same one AlarmReceiver rebuilds to cancel this
            // alarm. FLAG_UPDATE_CURRENT replaces the extras of any existing match.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, Integer.parseInt(time.getTimeId()), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            am.setRepeating(AlarmManager.RTC_WAKEUP, timeInMilli, AlarmManager.INTERVAL_DAY, pendingIntent);
        }
    }

    // To reset appointment alarm reminder after mobile boot completed.
    private void resetAppointmentReminders() {
        // Each row supplies a record ID, a doctor name and a next-appointment date.
        ArrayList<ModelNextCheckup> list = helper.getAllPrescriptions();
        if(list.size() != 0) {
            Intent alarmIntent = new Intent(mContext, AlarmReceiver.class).setAction("nextCheckup");
            AlarmManager am;
            am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            for(int i=0; i < list.size(); i++) {
                String recordId = list.get(i).getRecordId();
                alarmIntent.putExtra("docName", list.get(i).getDoctorName());  // passing value not null so that receiver should identify this intent is for next checkup reminder.
                String date = list.get(i).getNextAppointment();
                int day = 0, month = 0, year = 0;
                // A null date leaves day, month and year at 0. The lenient Calendar then lands far
                // in the past, so the future check below skips it.
                if (date != null) {
                    // Dates are "dd.MM.yyyy"; the month is lowered by one because Calendar months
                    // start at 0, so a second field of 11 becomes 10.
                    String[] dateInfo = date.split("\\.", 3);
                    day = Integer.parseInt(dateInfo[0]);
                    month = Integer.parseInt(dateInfo[1]) - 1;
                    year = Integer.parseInt(dateInfo[2]);
                }
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.DAY_OF_MONTH, day);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.YEAR, year);
                // The appointment time is fixed at 20:01:02 on its day.
                calendar.set(Calendar.HOUR_OF_DAY, 20);
                calendar.set(Calendar.MINUTE, 1);
                calendar.set(Calendar.SECOND, 2);

                PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, Integer.parseInt(recordId), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                // Subtracting one day moves the alarm to 20:01:02 on the day before the
                // appointment.
                long oneDayBefore = calendar.getTimeInMillis() - AlarmManager.INTERVAL_DAY;

                // Past reminder times are skipped. updatePrescStatus runs only for records whose
                // alarm was actually set.
                if(oneDayBefore > Calendar.getInstance().getTimeInMillis()) {
                    Log.d(TAG, "Alarm set for record: "+recordId);
                    am.set(AlarmManager.RTC_WAKEUP, oneDayBefore, pendingIntent);
                    helper.updatePrescStatus(recordId);
                }
            }
        }
    }
}
