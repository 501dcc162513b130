package com.jalsarix.health.meditor.Activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.jalsarix.health.meditor.Model.ModelTime;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Receiver.AlarmReceiver;
import com.jalsarix.health.meditor.SQLiteDB.DBReminder;
import com.jalsarix.health.meditor.Utils.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Adds and removes the daily times of one reminder (extra "rId"). A time ("H:mm") is one row of
 * DBReminder's time table shared by every reminder due then; each row has its daily alarm to
 * AlarmReceiver with "reminderIds" and "timeId", request code timeId, as FragmentMedicineReminder
 * sets them.
 */
public class TimePickerActivity extends BaseActivity {

    String rId;
    DBReminder helper;
    TimePicker timePicker;
    LinearLayout layoutTimes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_picker);
        setToolbar("Reminder Times");

        rId = getIntent().getStringExtra("rId");
        helper = new DBReminder(this);
        timePicker = findViewById(R.id.timePicker);
        layoutTimes = findViewById(R.id.layoutTimes);
        showTimes();
    }

    public void btnAddTime(View view) {
        int hour = timePicker.getCurrentHour();
        int min = timePicker.getCurrentMinute();
        String time = hour + ":" + (min < 10 ? "0" + min : String.valueOf(min));

        // "TIME_ID:REMINDER_IDS" when another reminder is already due at this time.
        String existing = helper.getExistingTimeInfo(time);
        if (existing == null) {
            helper.insertTime(rId, time, String.valueOf(min), String.valueOf(hour));
        } else {
            String[] info = existing.split(":", 2);
            if (Arrays.asList(info[1].split(",")).contains(rId)) {
                Toast.makeText(this, "This time is already added.", Toast.LENGTH_SHORT).show();
                return;
            }
            helper.updateTimeInfo(info[0], info[1] + "," + rId);
        }

        String[] info = helper.getExistingTimeInfo(time).split(":", 2);
        setAlarm(new ModelTime(info[0], info[1], time));
        showTimes();
    }

    private void removeTime(ModelTime modelTime) {
        ArrayList<String> ids = new ArrayList<>(Arrays.asList(modelTime.getRemIds().split(",")));
        ids.remove(rId);
        if (ids.isEmpty()) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(PendingIntent.getBroadcast(this, Integer.parseInt(modelTime.getTimeId()),
                    new Intent(this, AlarmReceiver.class), 0));
            helper.deleteTime(Integer.parseInt(modelTime.getTimeId()));
        } else {
            String remIds = android.text.TextUtils.join(",", ids);
            helper.updateTimeInfo(modelTime.getTimeId(), remIds);
            setAlarm(new ModelTime(modelTime.getTimeId(), remIds, modelTime.getRemTime()));
        }
        showTimes();
    }

    private void setAlarm(ModelTime model) {
        Intent myIntent = new Intent(this, AlarmReceiver.class);
        myIntent.putExtra("reminderIds", model.getRemIds());
        myIntent.putExtra("timeId", model.getTimeId());

        String[] split = model.getRemTime().split(":");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(split[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(split[1]));
        calendar.set(Calendar.SECOND, 1);

        long intendedTime = calendar.getTimeInMillis();
        if (intendedTime <= Calendar.getInstance().getTimeInMillis())
            intendedTime += AlarmManager.INTERVAL_DAY + 1;

        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, Integer.parseInt(model.getTimeId()), myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, intendedTime, AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    /** One row a time of this reminder; tapping a row removes that time. */
    private void showTimes() {
        layoutTimes.removeAllViews();
        for (final ModelTime modelTime : helper.getReminderTimes()) {
            if (!Arrays.asList(modelTime.getRemIds().split(",")).contains(rId))
                continue;
            TextView row = new TextView(this);
            row.setText(modelTime.getRemTime() + "   (tap to remove)");
            row.setPadding(16, 24, 16, 24);
            row.setOnClickListener(v -> removeTime(modelTime));
            layoutTimes.addView(row);
        }
    }

    public void btnDone(View view) {
        finish();
    }
}
