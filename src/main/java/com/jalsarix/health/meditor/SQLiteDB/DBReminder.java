/*
 * Keeps medicine reminders, their alarm times and prescription check-up records in one local
 * SQLite database with three tables. A reminder is created in two steps: createReminder inserts a
 * row holding only the patient id and returns its generated id, then updateReminder fills the
 * other columns by that id. Time rows point to reminders through a text REMINDER_ID column.
 * getExistingTimeInfo finds a time row by its time string, and updateTimeInfo re-points it to
 * another reminder. Prescription rows start at status "0", updatePrescStatus sets one to "1", and
 * checkPrescriptionExistance counts the rows for a record id.
 */
package com.jalsarix.health.meditor.SQLiteDB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.jalsarix.health.meditor.Model.ModelNextCheckup;
import com.jalsarix.health.meditor.Model.ModelReminder;
import com.jalsarix.health.meditor.Model.ModelTime;

import java.util.ArrayList;

public class DBReminder extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "DBTIME";

    private static final String TABLE_TIME = "TABLE_TIME";
    private static final String TABLE_REMINDER = "TABLE_REMINDER";
    private static final String TABLE_MED_ALARM = "TABLE_MED_ALARM";
    private static final String TABLE_PRES = "TABLE_PRES";

    private static final String TIME_ID = "TIME_ID";
    private static final String REMINDER_ID = "REMINDER_ID";
    /**
     * Full time string; getExistingTimeInfo matches on it exactly.
     */
    private static final String TIME = "TIME";
    private static final String MIN = "MIN";
    private static final String HOUR = "HOUR";

    private static final String MED_NAME = "MED_NAME";
    private static final String REMINDER_DATE = "REMINDER_DATE";
    private static final String REMINDER_TIMES = "REMINDER_TIMES";
    private static final String REMINDER_REPEAT_DAYS = "REMINDER_REPEAT_DAYS";
    private static final String REMINDER_NOTE = "REMINDER_NOTE";
    /**
     * Stored as whatever text updateReminder receives; nothing in this class interprets it.
     */
    private static final String REMINDER_ENABLED = "REMINDER_ENABLED";

    private static final String PRES_ID = "PRES_ID";
    private static final String PATIENT_ID = "PATIENT_ID";
    private static final String RECORD_ID = "RECORD_ID";
    private static final String DOC_NAME = "DOC_NAME";
    private static final String PRESC_IMAGE = "PRESC_IMAGE";
    private static final String DISEASE_NAME = "DISEASE_NAME";
    private static final String CHKUP_DATE = "CHKUP_DATE";
    private static final String NXT_CHKUP_DATE = "NXT_CHKUP_DATE";
    /**
     * Text status: "0" from addPrescription and "1" after updatePrescStatus.
     */
    private static final String PRESC_STATUS = "PRESC_STATUS";
    private static final String REMINDER_DETAILS = "REMINDER_DETAILS";
    private static final String REMINDER_STATUS = "REMINDER_STATUS";

    private Context mContext;

    public DBReminder(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Time rows refer to a reminder through a TEXT REMINDER_ID with no foreign key, so
        // deleting a reminder does not remove its time rows.
        String CREATE_TABLE_TIME = "CREATE TABLE " + TABLE_TIME + "("
                + TIME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + REMINDER_ID + " TEXT,"
                + TIME + " TEXT,"
                + MIN + " TEXT,"
                + HOUR + " TEXT"
                + ")";

        // Here REMINDER_ID is the INTEGER autoincrement key. createReminder returns it, and
        // updateReminder, getReminderById and deleteReminder select on it.
        String CREATE_TABLE_REMINDER = "CREATE TABLE " + TABLE_REMINDER + "("
                + REMINDER_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + PATIENT_ID + " TEXT,"
                + MED_NAME + " TEXT,"
                + REMINDER_DATE + " TEXT,"
                + REMINDER_TIMES + " TEXT,"
                + REMINDER_REPEAT_DAYS + " TEXT,"
                + REMINDER_NOTE + " TEXT,"
                + REMINDER_ENABLED + " TEXT"
                + ")";

        // Prescription rows: checkPrescriptionExistance counts by RECORD_ID, and updatePrescStatus
        // targets rows by PRES_ID.
        String CREATE_TABLE_PRES = "CREATE TABLE " + TABLE_PRES + "("
                + PRES_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + PATIENT_ID + " TEXT,"
                + RECORD_ID + " TEXT,"
                + DOC_NAME + " TEXT,"
                + DISEASE_NAME + " TEXT,"
                + CHKUP_DATE + " TEXT,"
                + NXT_CHKUP_DATE + " TEXT,"
                + PRESC_STATUS + " TEXT"
                + ")";

        // All three tables are created in this one onCreate, which SQLiteOpenHelper runs only when
        // the database does not yet exist.
        db.execSQL(CREATE_TABLE_TIME);
        db.execSQL(CREATE_TABLE_REMINDER);
        db.execSQL(CREATE_TABLE_PRES);
    }

    /**
     * With version 1 this never runs. Raising DATABASE_VERSION would make SQLiteOpenHelper call
     * it, and because it is empty the existing tables would stay unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * First of the two steps that create a reminder: the row holds only the patient id, and its
     * other columns stay NULL until updateReminder. Returns the new REMINDER_ID, for example 7 for
     * the seventh reminder ever inserted since AUTOINCREMENT never reuses ids, or -1 if
     * SQLiteDatabase.insert fails.
     */
    public long createReminder(String patient_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(PATIENT_ID, patient_id);
        long id = db.insert(TABLE_REMINDER, null, values);
        Log.d("dsfdsYY:", "row number:" + id);
        db.close();
        return id;
    }

    public int updateReminder(String reminderId, String medName, String reminderDate, String reminderTimes,
                              String reminderRepeat, String reminderNote, String reminderEnabled) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(MED_NAME, medName);
        values.put(REMINDER_DATE, reminderDate);
        values.put(REMINDER_TIMES, reminderTimes);
        values.put(REMINDER_REPEAT_DAYS, reminderRepeat);
        values.put(REMINDER_NOTE, reminderNote);
        values.put(REMINDER_ENABLED, reminderEnabled);

        // Overwrites all six columns, so a null argument clears that column. Returns the number of
        // rows updated: 1 for an existing id, 0 for an unknown one.
        return database.update(TABLE_REMINDER, values, REMINDER_ID + " = ?", new String[]{reminderId});
    }

    public long addPrescription(ModelNextCheckup modelNextCheckup) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(PATIENT_ID, modelNextCheckup.getPatientId());
        values.put(RECORD_ID, modelNextCheckup.getRecordId());
        values.put(DOC_NAME, modelNextCheckup.getDoctorName());
        values.put(DISEASE_NAME, modelNextCheckup.getDiseaseName());
        values.put(CHKUP_DATE, modelNextCheckup.getVisitingDate());
        values.put(NXT_CHKUP_DATE, modelNextCheckup.getNextAppointment());
        // Every new prescription starts at status "0", and only updatePrescStatus changes it.
        values.put(PRESC_STATUS, "0");
        // Returns the new PRES_ID, or -1 if the insert fails.
        long id = db.insert(TABLE_PRES, null, values);

        db.close();
        return id;
    }

    /**
     * reminderIds is stored as the REMINDER_ID link. HH and MM are kept as separate text next to the
     * full time string.
     */
    public void insertTime(String reminderIds, String time, String MM, String HH) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(REMINDER_ID, reminderIds);
        values.put(TIME, time);
        values.put(MIN, MM);
        values.put(HOUR, HH);
        // The new TIME_ID is only logged, not returned; callers find it later through
        // getExistingTimeInfo or getReminderTimes.
        long id = db.insert(TABLE_TIME, null, values);

        Log.d("dsfdsYY:", "row number:" + id);
        db.close();
    }

    public void updateTimeInfo(String timeId, String reminderId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Only the REMINDER_ID link changes; the row's time, hour and minute stay as inserted.
        values.put(REMINDER_ID, reminderId);

        db.update(TABLE_TIME, values, TIME_ID + " = ?", new String[]{timeId});
    }

    public String getExistingTimeInfo(String time) {
        String existingTime = null;
        // Exact text match on TIME, so the same clock time written in another format is not found.
        String selectExistingTime = "SELECT TIME_ID,REMINDER_ID FROM " + TABLE_TIME + " WHERE " + TIME + "=?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectExistingTime, new String[]{time});

        //  Move to first row
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                // The result packs both ids as "TIME_ID:REMINDER_ID"; for example, time row 4
                // linked to "12" gives "4:12". Each matching row overwrites the previous value, so
                // with several matches the last row read wins, and null means no row matched.
                existingTime = cursor.getInt(cursor.getColumnIndex(TIME_ID)) + ":" + cursor.getString(cursor.getColumnIndex(REMINDER_ID));
                cursor.moveToNext();
            }
        }

        if (cursor != null) {
            cursor.close();
        }
        return existingTime;
    }

    public void updatePrescStatus(String presId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Sets one prescription, chosen by PRES_ID, to status "1"; an unknown id updates nothing.
        values.put(PRESC_STATUS, "1");

        db.update(TABLE_PRES, values, PRES_ID + " = ?", new String[]{presId});
    }

    //get all Reminders by Patient Id
    public ArrayList<ModelReminder> getAllRemindersByPatientId(String patientId) {
        ArrayList<ModelReminder> modelReminderArrayList = new ArrayList<>();

        // Newest reminders first, since REMINDER_ID grows with each insert. Only PATIENT_ID is
        // filtered, so rows made by createReminder but not yet updated are included too.
        String selectQuery = "SELECT * FROM " + TABLE_REMINDER + " WHERE " + PATIENT_ID + "=?"
                + " ORDER BY " + REMINDER_ID + " DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{patientId});

        if (cursor != null && cursor.getCount() > 0) {
            //  Move to first row
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                int id = cursor.getInt(cursor.getColumnIndex(REMINDER_ID));                 //ID
                String medName = cursor.getString(cursor.getColumnIndex(MED_NAME));         //MED NAME
                String reminderDate = cursor.getString(cursor.getColumnIndex(REMINDER_DATE));       //REMINDER DATE
                String reminderTimes = cursor.getString(cursor.getColumnIndex(REMINDER_TIMES));     //REMINDER TIME
                String reminderNote = cursor.getString(cursor.getColumnIndex(REMINDER_NOTE));       //REMINDER NOTE
                String reminderRepeat = cursor.getString(cursor.getColumnIndex(REMINDER_REPEAT_DAYS));   //REMINDER REPEAT DAYS
                String reminderEnabled = cursor.getString(cursor.getColumnIndex(REMINDER_ENABLED));   //REMINDER ENABLED

                // Constructor order differs from the read order: repeat days come before the note.
                modelReminderArrayList.add(new ModelReminder(id, medName, reminderDate, reminderTimes,
                        reminderRepeat, reminderNote, reminderEnabled));
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return modelReminderArrayList;
    }

    //get all prescriptions of a patient
    public ArrayList<ModelNextCheckup> getPrescriptionsById(String patientId) {
        ArrayList<ModelNextCheckup> modelNextCheckupArrayList = new ArrayList<>();

        // Newest first by PRES_ID, limited to this patient's rows.
        String selectQuery = "SELECT * FROM " + TABLE_PRES + " WHERE " + PATIENT_ID + "=?"
                + " ORDER BY " + PRES_ID + " DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{patientId});

        if (cursor != null && cursor.getCount() > 0) {
            //  Move to first row
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                // PRES_ID is read as text so it fits the model's string id.
                String id = cursor.getString(cursor.getColumnIndex(PRES_ID));                   //ID
                String doc_name = cursor.getString(cursor.getColumnIndex(DOC_NAME));            //DOC NAME
                String chkup_date = cursor.getString(cursor.getColumnIndex(CHKUP_DATE));        //CHKUP_DATE
                String nxt_chkup_date = cursor.getString(cursor.getColumnIndex(NXT_CHKUP_DATE));    //NXT_CHKUP_DATE
                String disease_name = cursor.getString(cursor.getColumnIndex(DISEASE_NAME));        //DISEASE_NAME
                String presc_status = cursor.getString(cursor.getColumnIndex(PRESC_STATUS));        //PRESC STATUS

                // Constructor order differs from the read order: the disease name comes before the
                // two dates. PATIENT_ID and RECORD_ID are not passed back.
                modelNextCheckupArrayList.add(new ModelNextCheckup(id, doc_name, disease_name, chkup_date,
                        nxt_chkup_date, presc_status));
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return modelNextCheckupArrayList;
    }

    //get all prescriptions
    public ArrayList<ModelNextCheckup> getAllPrescriptions() {
        ArrayList<ModelNextCheckup> modelNextCheckupArrayList = new ArrayList<>();

        // Same row-to-model mapping as getPrescriptionsById, but across every patient, newest
        // first.
        String selectQuery = "SELECT * FROM " + TABLE_PRES + " ORDER BY " + PRES_ID + " DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor != null && cursor.getCount() > 0) {
            //  Move to first row
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                String id = cursor.getString(cursor.getColumnIndex(PRES_ID));                   //ID
                String doc_name = cursor.getString(cursor.getColumnIndex(DOC_NAME));            //DOC NAME
                String chkup_date = cursor.getString(cursor.getColumnIndex(CHKUP_DATE));        //CHKUP_DATE
                String nxt_chkup_date = cursor.getString(cursor.getColumnIndex(NXT_CHKUP_DATE));    //NXT_CHKUP_DATE
                String disease_name = cursor.getString(cursor.getColumnIndex(DISEASE_NAME));        //DISEASE_NAME
                String presc_status = cursor.getString(cursor.getColumnIndex(PRESC_STATUS));        //PRESC STATUS

                modelNextCheckupArrayList.add(new ModelNextCheckup(id, doc_name, disease_name, chkup_date,
                        nxt_chkup_date, presc_status));
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return modelNextCheckupArrayList;
    }

    public ArrayList<ModelReminder> getReminderById(String reminderId) {
        ArrayList<ModelReminder> modelReminders = new ArrayList<>();

        // Selects by primary key, so the list holds one reminder, or is empty when the id is
        // unknown.
        String selectQuery = "SELECT * FROM " + TABLE_REMINDER + " WHERE " + REMINDER_ID + "=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{reminderId});

        if (cursor != null && cursor.getCount() > 0) {
            //  Move to first row
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                int id = cursor.getInt(cursor.getColumnIndex(REMINDER_ID));                 //ID
                String medName = cursor.getString(cursor.getColumnIndex(MED_NAME));         //MED NAME
                String reminderDate = cursor.getString(cursor.getColumnIndex(REMINDER_DATE));       //REMINDER DATE
                String reminderTimes = cursor.getString(cursor.getColumnIndex(REMINDER_TIMES));     //REMINDER TIME
                String reminderNote = cursor.getString(cursor.getColumnIndex(REMINDER_NOTE));       //REMINDER NOTE
                String reminderRepeat = cursor.getString(cursor.getColumnIndex(REMINDER_REPEAT_DAYS));   //REMINDER REPEAT DAYS
                String reminderEnabled = cursor.getString(cursor.getColumnIndex(REMINDER_ENABLED));   //REMINDER ENABLED

                modelReminders.add(new ModelReminder(id, medName, reminderDate, reminderTimes, reminderRepeat,
                        reminderNote, reminderEnabled));
                cursor.moveToNext();
            }
        }

        if (cursor != null) {
            cursor.close();
        }
        return modelReminders;
    }

    public ArrayList<ModelTime> getReminderTimes() {
        ArrayList<ModelTime> modelTimes = new ArrayList<>();

        // Every time row of every reminder, with no filter and no ordering.
        String selectQuery = "SELECT * FROM " + TABLE_TIME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor != null && cursor.getCount() > 0) {
            //  Move to first row
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                int time_id = cursor.getInt(cursor.getColumnIndex(TIME_ID));                        //ID
                String reminder_id = cursor.getString(cursor.getColumnIndex(REMINDER_ID));      //REMINDER ID
                String time_time = cursor.getString(cursor.getColumnIndex(TIME));               //REMINDER TIME

                // TIME_ID is turned into a string for the model; HOUR and MIN are not read.
                modelTimes.add(new ModelTime(String.valueOf(time_id), reminder_id, time_time));
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return modelTimes;
    }

    public void deleteTime(int time_id_for_delete) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The int id is concatenated into the SQL; an id with no row deletes nothing.
        db.execSQL("DELETE FROM " + TABLE_TIME + " WHERE " + TIME_ID + "=" + time_id_for_delete);
    }

    public void deleteReminder(int reminderId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes only the reminder row; its TABLE_TIME rows stay as they are.
        db.execSQL("DELETE FROM " + TABLE_REMINDER + " WHERE " + REMINDER_ID + "=" + reminderId);
    }

    public int checkPrescriptionExistance(String recordId) {
        String selectQuery = "SELECT * FROM " + TABLE_PRES + " WHERE " + RECORD_ID + "=?";
        // Counts every prescription row with the given RECORD_ID, so 0 means none. addPrescription
        // does not check this column, so repeated inserts for one record push the count above 1.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{recordId});
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
