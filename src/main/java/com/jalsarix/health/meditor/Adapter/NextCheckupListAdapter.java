/*
 * Lists past doctor visits with their next appointment, and schedules a reminder alarm for each
 * record whose status is "0". The constructor prepares a reminder database helper, one alarm
 * intent aimed at AlarmReceiver, and the AlarmManager. onBindViewHolder then both fills the row
 * and, for pending records, schedules an alarm the evening before the next appointment. Scheduling
 * therefore happens as rows are bound, not all at once when the list is built.
 */
package com.jalsarix.health.meditor.Adapter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalsarix.health.meditor.Model.ModelNextCheckup;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Receiver.AlarmReceiver;
import com.jalsarix.health.meditor.SQLiteDB.DBReminder;

import java.util.ArrayList;
import java.util.Calendar;

public class NextCheckupListAdapter extends RecyclerView.Adapter<NextCheckupListAdapter.ViewHolder> {

    private static final String TAG = "nxtchkup";

    private Context mContext;
    private ArrayList<ModelNextCheckup> dataList;

    private DBReminder helper;
    private Intent alarmIntent;
    private AlarmManager manager;

    public NextCheckupListAdapter(ArrayList<ModelNextCheckup> dataList, Context mContext) {
        this.mContext = mContext;
        this.dataList = dataList;
        helper = new DBReminder(mContext);

        // One intent is shared by every row; its docName extra is overwritten for each record
        // before its PendingIntent is made.
        alarmIntent = new Intent(mContext, AlarmReceiver.class).setAction("nextCheckup");
        manager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nxt_chkup_list_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText("Doctor Name: " + dataList.get(position).getDoctorName());

        // An empty disease name is shown as Not given, but the value must not be null, since
        // isEmpty is called on it.
        if(!dataList.get(position).getDiseaseName().isEmpty())
            holder.tvSubTitle.setText("Disease: " + dataList.get(position).getDiseaseName());
        else
            holder.tvSubTitle.setText("Disease: Not given");
        holder.tvDate.setText("Checkup Date: " + dataList.get(position).getVisitingDate());
        holder.tvType.setText("Next Appointment: " + dataList.get(position).getNextAppointment());

        String recordId = dataList.get(position).getRecordId();

        Log.d(TAG, "Status: "+dataList.get(position).getStatus());

        // Only records with status "0" get an alarm; others are only displayed.
        if(dataList.get(position).getStatus().contentEquals("0")){

            alarmIntent.putExtra("docName", dataList.get(position).getDoctorName());

            int year, month, day;

            String nextCheckupDate = dataList.get(position).getNextAppointment();

            if(nextCheckupDate != null) {
                // The appointment is read as day, month and year separated by dots; at most three
                // parts are taken, and the month has one subtracted because Calendar months count
                // from zero, so a month of 3 becomes 2.
                String split_date[] = nextCheckupDate.split("\\.", 3);

                day = Integer.parseInt(split_date[0]);
                month = Integer.parseInt(split_date[1]) - 1;
                year = Integer.parseInt(split_date[2]);
            }else {
                // All zeros put the calendar far in the past, so the check below fails and no
                // alarm is set.
                day=month=year=0;
            }

            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.YEAR, year);
            // The reminder fires at 20:01:02 local time, one day before the appointment date.
            calendar.set(Calendar.HOUR_OF_DAY, 20);
            calendar.set(Calendar.MINUTE, 1);
            calendar.set(Calendar.SECOND, 2);

            // The record id, parsed as an int, is the request code, so each record gets its own
            // PendingIntent; FLAG_UPDATE_CURRENT replaces the extras of one that already exists
            // for that record.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, Integer.parseInt(recordId),
                    alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            //one day before
            if(calendar.getTimeInMillis() - AlarmManager.INTERVAL_DAY > Calendar.getInstance().getTimeInMillis()) {

                Log.d(TAG, "Alarm set for record: " + recordId);
                // RTC_WAKEUP uses wall-clock time and wakes the device when the alarm fires.
                manager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() - AlarmManager.INTERVAL_DAY, pendingIntent);
                // Called only after an alarm has actually been set for this record.
                helper.updatePrescStatus(recordId);
            }

        }

    }

    @Override
    public int getItemCount() {
        if (dataList == null)
            return 0;
        return dataList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvType, tvTitle, tvSubTitle, tvDate;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Rows here only display data and do not respond to taps.
            itemView.setClickable(false);

            tvType = itemView.findViewById(R.id.tvType);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSubTitle = itemView.findViewById(R.id.tvSubTitle);
            tvDate = itemView.findViewById(R.id.tvDate);

        }


    }
}
