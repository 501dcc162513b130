/*
 * Handles each alarm broadcast and decides whether to show AlarmNotificationActivity, cancel the
 * alarm, or do nothing. An intent carrying a "docName" extra is an appointment reminder and is
 * passed straight to the activity. Any other intent is a medication alarm: its comma-separated
 * "reminderIds" are loaded through DBReminder. Reminders that are checked and not yet ended are
 * collected. If the reminder with the most days has already ended, the daily alarm for "timeId" is
 * cancelled. Otherwise, if any reminder is still valid, their IDs and the timeId go to the
 * activity. endDate supplies every end-time comparison.
 */
package com.jalsarix.health.meditor.Receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jalsarix.health.meditor.Activity.AlarmNotificationActivity;
import com.jalsarix.health.meditor.Model.ModelReminder;
import com.jalsarix.health.meditor.SQLiteDB.DBReminder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AlarmReceiver extends BroadcastReceiver {
    private final String TAG = "AlarmMe";

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent reminderIntent = new Intent(context, AlarmNotificationActivity.class);
        // NEW_TASK is required to start an activity from a receiver's non-activity context;
        // SINGLE_TOP reuses the activity if it is already on top instead of stacking a second
        // copy.
        reminderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Log.d(TAG, "onReceive: AlarmReceiver");
        // Only appointment alarms carry "docName", so they skip the database lookup entirely.
        if (intent.getStringExtra("docName") != null) {
            reminderIntent.putExtra("docName", intent.getStringExtra("docName"));
            context.startActivity(reminderIntent);
        } else try {
            String medIds = intent.getStringExtra("reminderIds");
            // The IDs arrive as one comma-separated string, e.g. "3,7" yields two lookups; a
            // missing extra makes split throw, which the NullPointerException handler below
            // absorbs.
            String[] medIdList = medIds.split(",");
            ArrayList<Integer> validReminderId = new ArrayList<>();

            DBReminder dbReminder;
            String date = null;
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

            // days and date follow the reminder with the largest day count; the strict comparison
            // keeps the first one on ties, and unchecked reminders count too.
            int days = 0;
            for (String medId : medIdList) {
                dbReminder = new DBReminder(context);
                ModelReminder reminder = dbReminder.getReminderById(medId).get(0);
                Log.d(TAG, "isChecked: " + reminder.getIsChecked());
                if (Integer.parseInt(reminder.getDays()) > days) {
                    days = Integer.parseInt(reminder.getDays());
                    date = reminder.getDate();
                }
                // A reminder is shown only if its checked flag is exactly "1" and its end time is
                // still now or later.
                if (reminder.getIsChecked().contentEquals("1")) {
                    if (endDate(sdf.parse(reminder.getDate()), Integer.parseInt(reminder.getDays())) >= Calendar.getInstance().getTimeInMillis()) {
                        Log.d(TAG, "added in list med Id: " + reminder.getId());
                        validReminderId.add(reminder.getId());
                    }
                }
            }

            // The longest-running reminder has ended, so the repeating alarm for this time is no longer needed
            if (endDate(sdf.parse(date), days) < Calendar.getInstance().getTimeInMillis()) {
                // The request code comes from timeId and the intent has no extras or action.
                // PendingIntent matching ignores extras, so this finds the daily alarm that
                // BootCompletedReceiver registered for the same timeId.
                String timeId = intent.getStringExtra("timeId");
                Log.d(TAG, "disabling alarm for timeId: " + timeId);
                AlarmManager am;
                am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                Intent alarmIntent = new Intent(context, AlarmReceiver.class);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, Integer.parseInt(timeId), alarmIntent, 0);
                am.cancel(pendingIntent);
            } else if (validReminderId.size() != 0) {
                // The Integer IDs are sent as a list extra together with the timeId the activity
                // needs.
                reminderIntent.putExtra("remIds", validReminderId);
                reminderIntent.putExtra("timeId", intent.getStringExtra("timeId"));
                context.startActivity(reminderIntent);
            }
        } catch (ParseException e) {
            // All four handlers only print the trace, so a bad date, a missing extra or a similar
            // failure ends the broadcast without starting anything or cancelling the alarm.
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns epoch milliseconds for the day after the last reminder day. A date parsed as
     * midnight of day D with interval 5 gives midnight of D+6; adding to DAY_OF_MONTH rolls over
     * month and year ends.
     */
    private long endDate(Date date, int interval) {
        // hh is a 12-hour field, and this format is used only for the log line.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, interval + 1);

        Log.d(TAG, "end date: " + sdf.format(calendar.getTime()));

        return calendar.getTimeInMillis();
    }

}
