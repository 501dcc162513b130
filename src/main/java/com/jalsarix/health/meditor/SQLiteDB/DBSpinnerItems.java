/*
 * Serves district, area and type lists for spinners from a prebuilt SQLite file shipped in the
 * app's assets. On construction it checks whether that file already exists at its target path. If
 * it does not, it has the helper create its own database and then copies the asset byte for byte.
 * It then opens the copied file read-write and keeps that connection in db. The three query
 * methods all read through db and return id/name pairs, and close releases that connection.
 */
package com.jalsarix.health.meditor.SQLiteDB;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.jalsarix.health.meditor.Model.ModelSpinnerDocSearch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DBSpinnerItems extends SQLiteOpenHelper {
    private static final String DB_NAME = "DB_INFO.db";
    /**
     * Static, so every constructor call overwrites it with the files-directory path.
     */
    private static String DB_PATH;
    /**
     * Connection opened directly on the copied file rather than through the helper; every query
     * method reads from it.
     */
    private SQLiteDatabase db;
    private Context context;

    //table names
    private static final String DISTRICT_TABLE = "district";
    private static final String AREA_TABLE = "area";

    //district table data
    private static final String DISTRICT_ID = "district_id";
    private static final String DISTRICT_NAME = "district_name";

    //area data
    private static final String AREA_ID = "area_id";
    private static final String AREA_NAME = "area_name";
    /**
     * Same column name as DISTRICT_ID; in the area table it links each area to its district.
     */
    private static final String DISTRICT_ID_OF_AREA_ID = "district_id";


    public DBSpinnerItems(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
        DB_PATH = context.getFilesDir().getPath();
        // Opened during construction, so the query methods can use db as soon as the object
        // exists.
        this.db = openDatabase();
    }

    private SQLiteDatabase openDatabase() {
        String DB_PATH_FULL = DB_PATH + DB_NAME;
        // The null check makes copy-and-open run once per instance; later calls return the same
        // connection.
        if (this.db == null) {
            createDataBase();
            db = SQLiteDatabase.openDatabase(DB_PATH_FULL, null, SQLiteDatabase.OPEN_READWRITE);
        }
        return db;
    }

    private void createDataBase() {
        if (checkDataBase()) {
            // do nothing - database already exist
            Log.e(getClass().getName(), "Database already exists");
        } else {
            // creates the helper's own empty database before copying the bundled one from assets
            this.getReadableDatabase();
            Log.e(getClass().getName(), "Database doesn't exist. it will now copy from asset folder");
            try {
                copyDataBase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the asset in 4096-byte chunks until read returns no more bytes; a 10000-byte asset is
     * written as 4096, 4096 and 1808 bytes. Errors are printed and swallowed, so the constructor
     * goes on to open the path either way.
     */
    private void copyDataBase() {

        try {
            //Open your local db as the input stream
            InputStream myInput = context.getAssets().open(DB_NAME);

            // Path of the copied db
            String outFileName = DB_PATH + DB_NAME;

            //Open the target file as the output stream
            OutputStream myOutput = new FileOutputStream(outFileName);

            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[4096];
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            //Close the streams
            myOutput.flush();
            myOutput.close();
            myInput.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The file's existence alone decides; its contents are not checked, so a file from an earlier
     * copy is reused as it is.
     */
    private boolean checkDataBase() {
        String DB_PATH_FULL = DB_PATH + DB_NAME;
        File file = new File(DB_PATH_FULL);

        if (file.exists()) {
            Log.e(getClass().getName(), "Database Already exists");
            return true;
        } else {
            Log.e(getClass().getName(), "Database doesn't not exists");
            return false;
        }
    }

    @Override
    public synchronized void close() {
        if (db != null) {
            db.close();
        }
    }

    /**
     * The tables come from the copied asset file, which is opened directly, so nothing is created
     * here.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    //getting district list from DB
    public ArrayList<ModelSpinnerDocSearch> getDistrictList() {
        ArrayList<ModelSpinnerDocSearch> arrayList_district = new ArrayList<>();

        // Every row of the district table, in whatever order SQLite returns them.
        Cursor cr = db.query(DISTRICT_TABLE, null, null, null, null, null, null);
        //  Move to first row
        if (cr != null && cr.getCount() > 0) {
            cr.moveToFirst();
            for (int i = 0; i < cr.getCount(); i++) {
                int district_id = cr.getInt(cr.getColumnIndex(DISTRICT_ID));                //DISTRICT ID
                String district_name = cr.getString(cr.getColumnIndex(DISTRICT_NAME));      //DISTRICT NAME

                // Numeric ids become strings, so districts, areas and types all share one model
                // type.
                arrayList_district.add(new ModelSpinnerDocSearch(String.valueOf(district_id), district_name));
                cr.moveToNext();
            }
        }

        cr.close();
        return arrayList_district;
    }

    //getting area list of a district from DB
    public ArrayList<ModelSpinnerDocSearch> getAreaList(String district_id) {
        ArrayList<ModelSpinnerDocSearch> arrayList_area = new ArrayList<>();

        // Areas are filtered by the district id the caller passes, for example an id taken from
        // getDistrictList.
        Cursor cr = db.query(AREA_TABLE, null, DISTRICT_ID_OF_AREA_ID + "=?", new String[]{district_id},
                null, null, null);
        //  Move to first row
        if (cr != null && cr.getCount() > 0) {
            cr.moveToFirst();
            for (int i = 0; i < cr.getCount(); i++) {
                int area_id = cr.getInt(cr.getColumnIndex(AREA_ID));                //AREA ID
                String area_name = cr.getString(cr.getColumnIndex(AREA_NAME));      //AREA NAME

                arrayList_area.add(new ModelSpinnerDocSearch(String.valueOf(area_id), area_name));
                cr.moveToNext();
            }
        }

        cr.close();
        return arrayList_area;
    }

    //getting type list of a menu from DB
    public ArrayList<ModelSpinnerDocSearch> getTypeList(String menuId) {
        ArrayList<ModelSpinnerDocSearch> arrayList_type = new ArrayList<>();

        // The table and column names are written inline here rather than as constants, and rows
        // are filtered by menu_id.
        Cursor cr = db.query("type", null, "menu_id=?", new String[]{menuId},
                null, null, null);
        //  Move to first row
        if (cr != null && cr.getCount() > 0) {
            cr.moveToFirst();
            for (int i = 0; i < cr.getCount(); i++) {
                String type_id = cr.getString(cr.getColumnIndex("type_id"));                //type ID
                String type_name = cr.getString(cr.getColumnIndex("type_name"));      //type NAME

                arrayList_type.add(new ModelSpinnerDocSearch(type_id, type_name));
                cr.moveToNext();
            }
        }

        cr.close();
        return arrayList_type;
    }
}
