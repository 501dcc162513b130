/*
 * Creates or edits one medication reminder stored through DBReminder. In add mode a blank reminder
 * row is inserted at once to obtain an id, so TimePickerActivity can attach times to it before
 * anything else is saved. If the user leaves through back or the home arrow before a save updates
 * a row, that row is deleted again. In edit mode the row is loaded by the id from the intent and
 * its fields fill the form. onRestart rebuilds the time label from the times table after the time
 * picker returns, and onDoneClick validates the form before addReminder writes every field back to
 * the same row.
 */
package com.jalsarix.health.meditor.Activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsarix.health.meditor.Model.ModelReminder;
import com.jalsarix.health.meditor.Model.ModelTime;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.SQLiteDB.DBReminder;
import com.jalsarix.health.meditor.Utils.Utils;
import com.jalsarix.health.meditor.databinding.ActivityEditReminderBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EditReminder extends AppCompatActivity {
    private static final String TAG = "ReminderEdit";

    /**
     * Loaded only in edit mode; stays null when adding.
     */
    ModelReminder modelReminderInfo;

    /**
     * Read once from the "addMode" intent extra, defaulting to false; it decides both how onCreate
     * fills the form and whether leaving deletes the row.
     */
    boolean addMode;

    ActivityEditReminderBinding binding;

    EditText etMedName;
    Calendar mCalendar;
    Switch checkBox;
    TextView set_time, set_repeat_days, set_note, set_date;
    /**
     * The selected date in Calendar terms, so mMonth is 0-based; these values seed the date dialog
     * and build formattedDate.
     */
    int mYear;
    int mMonth;
    int mDay;
    /**
     * Day, month and year joined by dots with a 1-based month and no zero padding, so mDay 5 and
     * mMonth 2 give a text starting "5.3.".
     */
    String formattedDate;
    DBReminder helper;

    /**
     * Row count from the last updateReminder call; it stays 0 until a save succeeds, which is how
     * back and home know an added reminder was never saved.
     */
    int updatedRows=0;
    /**
     * Id of the reminder being edited, kept as text because it is passed as a String extra and
     * matched against comma-separated id lists.
     */
    String rId=null;

    /**
     * Repeat count as text, parsed back with Integer.parseInt when the days picker opens, so it
     * must stay numeric.
     */
    String repeatDays = "1";
    /**
     * Comma-separated 12-hour times shown in set_time.
     */
    String time = "";
    /**
     * "1" means the reminder is on and "0" off; the switch listener keeps it in step with the
     * switch.
     */
    String isChecked = "1";


    byte[] image = null;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_reminder);
        etMedName = binding.etMedName;
        set_time = binding.setTime;
        set_repeat_days = binding.setRepeatDays;
        set_note = binding.setNote;
        set_date = binding.setDate;
        checkBox = binding.checkBox;


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // setChecked only fires this listener when the state actually changes, which is why edit
        // mode also assigns isChecked directly after setting the switch.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBox.setText("Reminder On");
                    EditReminder.this.isChecked = "1";
                }else {
                    checkBox.setText("Reminder Off");
                    EditReminder.this.isChecked = "0";
                }
            }
        });

         addMode = getIntent().getBooleanExtra("addMode",false);

        helper = new DBReminder(this);
        mCalendar = Calendar.getInstance();

        if (addMode){
            getSupportActionBar().setTitle("Add Reminder");

            mYear = mCalendar.get(Calendar.YEAR);
            mMonth = mCalendar.get(Calendar.MONTH);
            mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
            formattedDate = mDay + "." + (mMonth+1) + "." + mYear;

            // Inserts the placeholder row for the current patient right away, so
            // TimePickerActivity has an id before the user saves anything.
            rId = String.valueOf(helper.createReminder(Utils.getPatientId(this)));
            set_date.setText(formattedDate);

        }else {
            getSupportActionBar().setTitle("Edit Reminder");
            // A missing extra gives id 0; getReminderById is expected to return at least one row,
            // because get(0) is taken without a check.
            rId = String.valueOf(getIntent().getIntExtra("reminderId",0));
            modelReminderInfo = helper.getReminderById(rId).get(0);

            etMedName.setText(modelReminderInfo.getName());
            set_note.setText(modelReminderInfo.getNote());
            set_date.setText(modelReminderInfo.getDate());




            formattedDate = modelReminderInfo.getDate();
            // The stored date is split into at most three parts, for example "12", "7" and the
            // year, and the month is turned back to 0-based, giving mMonth 6.
            String[] parts = formattedDate.split("\\.",3);

            mDay = Integer.parseInt(parts[0]);
            mMonth = Integer.parseInt(parts[1])-1;
            mYear = Integer.parseInt(parts[2]);
            set_repeat_days.setText(modelReminderInfo.getDays());
            repeatDays = modelReminderInfo.getDays();
            set_time.setText(modelReminderInfo.getTimes());
            time = modelReminderInfo.getTimes();

            // Only the exact text "1" turns the switch on; any other stored value shows it as off.
            if (modelReminderInfo.getIsChecked().contentEquals("1")) {
                checkBox.setChecked(true);
                isChecked = "1";
            }else {
                checkBox.setChecked(false);
                isChecked = "0";
            }

        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_default, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (id == android.R.id.home){

            // An added reminder that was never saved leaves updatedRows at 0, so the placeholder
            // row made in onCreate is removed before closing; edited reminders are never deleted
            // here.
            if (rId != null){
                if (updatedRows == 0 && addMode) {
                    helper.deleteReminder(Integer.parseInt(rId));
                }
            }

            finish();
        }

        else if (id == R.id.action_settings) {
            startActivity(new Intent(this, PreferenceActivity.class));
        }

        else if (id == R.id.action_guide) {
            Utils.openUserGuide(this);
        }

        else if (id == R.id.action_policy) {
            Utils.openPrivacyPolicy(this);
        }

        return true;
    }

    public void onDateClick(View view){
        // The dialog opens on the current selection; it takes a 0-based month, the same as mMonth.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,mDateSetListener,mYear,mMonth,mDay);
        datePickerDialog.show();
    }

    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            mYear = year;
            mMonth = month;
            mDay = dayOfMonth;

            // DatePicker reports a 0-based month, so 1 is added to keep the same day.month.year
            // text that onCreate parses.
            formattedDate = mDay + "." + (mMonth+1) + "." + mYear;

            set_date.setText(formattedDate);



        }
    };

    /**
     * Runs when the screen comes back after being stopped, for example on returning from
     * TimePickerActivity. Each time record holds a comma-separated list of reminder ids, and only
     * times whose list contains rId exactly are collected, so "1" does not match "12".
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        ArrayList<ModelTime> timeList = helper.getReminderTimes();
        ArrayList<String> tempList = new ArrayList<>();
        String sTimes;

        for (int i = 0; i < timeList.size(); i++) {
            ModelTime modelTime = timeList.get(i);
            String ids = modelTime.getRemIds();
            String [] splitIds = ids.split(",");

            for (String arrId: splitIds){
                if (arrId.contentEquals(rId)) {
                    tempList.add(modelTime.getRemTime());
                }
            }

        }

        // With no matching times the label keeps its current text, so the "No time added yet"
        // check in onDoneClick still applies.
        if (tempList.size() > 0) {
            time = "";

            for (int i = 0; i < tempList.size(); i++){
                Date date = null;

                try {
                    // Stored times are 24-hour "H:mm" and are shown in 12-hour form, so "9:05"
                    // becomes "09:05" followed by the locale's AM marker; an entry that fails to
                    // parse adds empty text.
                    date = new SimpleDateFormat("H:mm", Locale.getDefault()).parse(tempList.get(i));
                    sTimes = new SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(date);

                } catch (ParseException e) {
                    e.printStackTrace();
                    sTimes ="";
                }


                // ", " goes between entries but not after the last one.
                if (i == tempList.size()-1) {
                    time += sTimes;
                }else {
                    time += sTimes + ", ";
                }
            }

            set_time.setText(time);
        }
    }

    public void onTimeClick(View view){
        Intent intent = new Intent(EditReminder.this, TimePickerActivity.class);
        intent.putExtra("rId", rId);
        startActivity(intent);

    }

    /**
     * A time counts as missing while the label still shows the placeholder text that onRestart
     * leaves in place when no times match.
     */
    public void onDoneClick(View view){
        if (etMedName.getText().toString().length() == 0){
            Toast.makeText(this, "You must insert mandatory fields to set reminder!", Toast.LENGTH_SHORT).show();
        }else if (set_time.getText().toString().contentEquals("No time added yet")){
            Toast.makeText(this, "You must add time to set reminder!", Toast.LENGTH_SHORT).show();
        }else {
            addReminder();
        }



    }

    private void addReminder() {
        Log.d(TAG, "Checkbox status: " + isChecked);
        // Writes the displayed 12-hour time text, not the raw 24-hour values, into the row created
        // or loaded in onCreate.
        updatedRows = helper.updateReminder(rId,etMedName.getText().toString(), formattedDate, set_time.getText().toString(), repeatDays, set_note.getText().toString(), isChecked);
                                                                                                                    //this will decide if the reminder is toggled on or off.
        Log.d(TAG, "Rows updated: " + updatedRows);

        if (updatedRows == 1) {
            Toast.makeText(this, "Successfully added!", Toast.LENGTH_SHORT).show();
        }

        // Closes whether or not a row was updated; with updatedRows still 0 in add mode, the
        // placeholder row is not deleted on this path.
        finish();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first, and the cleanup below then removes an unsaved
        // placeholder row, the same way the home arrow does.
        super.onBackPressed();
        if (rId != null){
            if (updatedRows == 0 && addMode) {
                helper.deleteReminder(Integer.parseInt(rId));
            }
        }

    }

    public void onDaysClick(View view){
        final NumberPicker numberPicker = new NumberPicker(this);
        // Repeat counts are limited to 1 through 90.
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(90);
        numberPicker.setValue(Integer.parseInt(repeatDays));
        // Each scroll writes repeatDays and the label at once, so the Set button has nothing left
        // to do, and closing the dialog any other way also keeps the last value.
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                repeatDays = String.valueOf(newVal);
                set_repeat_days.setText(String.valueOf(newVal));

            }
        });

        AlertDialog d = new AlertDialog.Builder(this)
                                    .setTitle("How Many Days")
                                    .setView(numberPicker)
                                    .setPositiveButton("Set", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .create();
        d.show();
    }

    public void onNoteClick(View view){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Enter Details");

        final EditText input = new EditText(this);

        // The sample text "1+1+1, after meal" is treated as a placeholder and not copied into the
        // input, while a real note is prefilled for editing.
        if (!set_note.getText().toString().contentEquals("1+1+1, after meal")){
            if (set_note.getText().equals("Enter dose")){
                input.setHint(set_note.getText().toString());
            }else {
                input.setText(set_note.getText().toString());
            }
        }


        alertDialog.setView(input);


        alertDialog.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Empty input leaves the existing note unchanged and only shows a toast.
                        if (input.getText().toString().length() != 0) {
                            set_note.setText(input.getText().toString());
                        }else {
                            Toast.makeText(EditReminder.this, "You must write something!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });


        alertDialog.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        alertDialog.show();
    }



}
