/*
 * Shows the current patient's medicine reminders and schedules a daily alarm for each stored
 * reminder time. Views and the DBReminder helper are set up in onCreateView, and every onResume
 * rereads the database twice: setList picks between the reminder list and the empty-state layout,
 * and setReminders registers one repeating AlarmManager broadcast to AlarmReceiver per time row.
 * Each broadcast carries that time's reminder ids and time id. The add button opens EditReminder
 * in add mode, so coming back from it runs onResume again and refreshes both the list and the
 * alarms.
 */
package com.jalsarix.health.meditor.Fragment;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jalsarix.health.meditor.Activity.EditReminder;
import com.jalsarix.health.meditor.Activity.NextCheckupActivity;
import com.jalsarix.health.meditor.Adapter.ReminderListAdapter;
import com.jalsarix.health.meditor.Model.ModelTime;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Receiver.AlarmReceiver;
import com.jalsarix.health.meditor.SQLiteDB.DBReminder;
import com.jalsarix.health.meditor.Utils.Utils;

import java.util.Calendar;

public class FragmentMedicineReminder extends Fragment {

    private static final String TAG = "MedReminderActivit";
    /**
     * Static handle to the most recently created instance, assigned in onCreateView; it is
     * replaced each time a new view is built.
     */
    public static FragmentMedicineReminder fragmentMedicineReminder;
    ReminderListAdapter adapter;
    DBReminder helper;
    RecyclerView mRecyclerView;
    LinearLayout layoutNoReminder;
    Button btnNxtChkUp;
    FloatingActionButton fab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_medicine_reminder, container, false);

        helper = new DBReminder(getContext());
        fragmentMedicineReminder = this;

        // XML view init
        layoutNoReminder = view.findViewById(R.id.layoutNoReminder);
        mRecyclerView = view.findViewById(R.id.list_reminder);
        btnNxtChkUp = view.findViewById(R.id.btnNxtChkUp);
        fab = view.findViewById(R.id.fab);

        btnNxtChkUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnNxtChkUp();
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), EditReminder.class);
                intent.putExtra("addMode", true);
                startActivity(intent);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);

        return view;
    }

    public void setReminders() {
        Intent myIntent = new Intent(getContext(), AlarmReceiver.class);
        AlarmManager alarmManager = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);

        // Each getReminderTimes() call goes back to the helper, so the loop bound and every row
        // are read fresh.
        for (int i = 0; i < helper.getReminderTimes().size(); i++) {
            ModelTime model = helper.getReminderTimes().get(i);

            // One Intent is reused across iterations; its extras are overwritten for each time row
            // just before its PendingIntent is built.
            myIntent.putExtra("reminderIds", model.getRemIds());
            myIntent.putExtra("timeId", model.getTimeId());

            Calendar calendar = Calendar.getInstance();
            // The stored time is expected as "HH:mm": a value without a colon or with non-numeric
            // parts throws here and stops the remaining alarms from being set.
            String[] split = model.getRemTime().split(":");

            int hrs = Integer.parseInt(split[0]);
            int min = Integer.parseInt(split[1]);

            calendar.set(Calendar.HOUR_OF_DAY, hrs);
            calendar.set(Calendar.MINUTE, min);
            calendar.set(Calendar.SECOND, 1);

            long intendedTime = calendar.getTimeInMillis();
            long currentTime = Calendar.getInstance().getTimeInMillis();

            // Pushes times that have already passed into tomorrow: at 14:30, a reminder of "08:15"
            // gives today 08:15:01, which is not after now, so one day plus 1 ms is added.
            if (intendedTime <= currentTime)
                intendedTime += 86400001;

            // The parsed time id is the request code, so each time row gets its own PendingIntent,
            // and registering the same id again replaces the extras of the existing one instead of
            // adding a second alarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getContext(), Integer.parseInt(model.getTimeId()), myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // After the first trigger the alarm repeats every day, waking the device.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, intendedTime, AlarmManager.INTERVAL_DAY, pendingIntent);
        }
    }

    public void setList() {
        for (int i = 0; i < helper.getReminderTimes().size(); i++)
            Log.d(TAG, "RemIds: " + helper.getReminderTimes().get(i).getRemIds() + " Time: " + helper.getReminderTimes().get(i).getRemTime());

        // The list is filtered by the patient id that Utils stores, while the alarms above cover
        // every time row the helper returns.
        if (helper.getAllRemindersByPatientId(Utils.getPatientId(getContext())).size() > 0) {
            layoutNoReminder.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

            adapter = new ReminderListAdapter(helper.getAllRemindersByPatientId(Utils.getPatientId(getContext())), getContext());
            mRecyclerView.setAdapter(adapter);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            layoutNoReminder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setList();
        setReminders();
    }

    public void btnNxtChkUp() {
        Intent intent = new Intent(getContext(), NextCheckupActivity.class);
        startActivity(intent);
    }
}
