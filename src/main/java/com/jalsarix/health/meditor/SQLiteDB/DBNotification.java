/*
 * Stores per-user notifications in one local SQLite table and tracks which of them are unread.
 * insertNotificationDetails adds each new row with status "1". getNotificationNumber counts a
 * user's rows still at "1", and changeNotificationStatus sets them to "0", so the count stays at
 * zero after that call until new rows arrive. getNotificationListData returns a user's newest rows
 * for display, and deleteAllNotifications removes all of that user's rows.
 */
package com.jalsarix.health.meditor.SQLiteDB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.jalsarix.health.meditor.Model.ModelNotification;

import java.util.ArrayList;

public class DBNotification extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "DB_NOTIFICATION";

    private static final String TAG = "ntftndb";

    private static final String TABLE_NOTIFICATION = "notification_table";

    /**
     * Autoincrement key that follows insertion order, which getNotificationListData sorts on to
     * show the newest rows first.
     */
    private static final String NOTI_ID = "NOTI_ID";
    /**
     * Owner user id that every query and the delete filter on. The column is declared INTEGER, so
     * numeric text given as a user id is stored as a number, and SQLite's affinity rules still let
     * the bound "=?" string match it.
     */
    private static final String ID = "ID";
    private static final String REPLY_OR_BLOG_ID = "REPLY_OR_BLOG_ID";
    private static final String KEY_MESSAGE_BODY = "KEY_MESSAGE_BODY";
    /**
     * Unread flag stored as text: "1" when a row is inserted and "0" after
     * changeNotificationStatus. Queries compare it with the bare literal 1, and SQLite applies the
     * column's TEXT affinity to that literal, so it matches the stored "1".
     */
    private static final String KEY_NOTIFICATION_STATUS = "KEY_NOTIFICATION_STATUS";
    private static final String KEY_NOTIFICATION_TYPE = "KEY_NOTIFICATION_TYPE";

    public DBNotification(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_RECORD_TABLE = "CREATE TABLE " + TABLE_NOTIFICATION + "("
                + NOTI_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + ID + " INTEGER,"
                + REPLY_OR_BLOG_ID + " TEXT,"
                + KEY_MESSAGE_BODY + " TEXT,"
                + KEY_NOTIFICATION_STATUS + " TEXT,"
                + KEY_NOTIFICATION_TYPE + " TEXT"
                + ")";
        db.execSQL(CREATE_RECORD_TABLE);
    }

    /**
     * With DATABASE_VERSION at 1 this never runs. Raising the version would make SQLiteOpenHelper
     * call it, and because it is empty the existing table would stay as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    //insert database notification
    public void insertNotificationDetails(String user_id, String reply_id, String message, String type) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(ID, user_id);
        values.put(REPLY_OR_BLOG_ID, reply_id);
        values.put(KEY_MESSAGE_BODY, message);
        values.put(KEY_NOTIFICATION_TYPE, type);
        // Every new notification starts unread, so getNotificationNumber counts it until
        // changeNotificationStatus runs for that user.
        values.put(KEY_NOTIFICATION_STATUS, "1");
        db.insert(TABLE_NOTIFICATION, null, values);
        db.close();
    }

    public int getNotificationNumber(String userId) {
        // Counts rows through cursor.getCount on a full select. For example, a user with rows at
        // status 1, 1 and 0 gets 2.
        String selectQuery = "SELECT  * FROM " + TABLE_NOTIFICATION + " WHERE "
                + KEY_NOTIFICATION_STATUS + "=" + 1 + " AND " + ID + "=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{userId});
        int notificationCount = cursor.getCount();
        cursor.close();
        return notificationCount;
    }

    public int deleteAllNotifications(String userId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row of the user whatever its read status, and returns how many were
        // removed, 0 when the user has none.
        int deletedRows = db.delete(TABLE_NOTIFICATION, ID + "=?", new String[]{userId});
        Log.d(TAG, "deleted rows: " + deletedRows);
        return deletedRows;
    }

    public ArrayList<ModelNotification> getNotificationListData(String userId) {
        ArrayList<ModelNotification> arrayList_notification = new ArrayList<>();
        // Newest first by NOTI_ID, capped at 20 rows. Older rows stay in the table but are not
        // returned.
        String selectQuery = "SELECT  * FROM " + TABLE_NOTIFICATION + " WHERE " + ID + "=?"
                + " ORDER BY " + NOTI_ID + " DESC LIMIT 20";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{userId});
        //  Move to first row
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                String blog_id = cursor.getString(cursor.getColumnIndex(REPLY_OR_BLOG_ID));                       //ID
                String message = cursor.getString(cursor.getColumnIndex(KEY_MESSAGE_BODY));                       //MESSAGE
                String type = cursor.getString(cursor.getColumnIndex(KEY_NOTIFICATION_TYPE));                     //TYPE
                String status = cursor.getString(cursor.getColumnIndex(KEY_NOTIFICATION_STATUS));                 //STATUS

                // Neither the user id nor NOTI_ID is carried into the model; each item holds only
                // the link id, text, type and status.
                arrayList_notification.add(new ModelNotification(blog_id, message, type, status));
                cursor.moveToNext();
            }
        }

        cursor.close();
        return arrayList_notification;
    }

    public void changeNotificationStatus(String userId) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(KEY_NOTIFICATION_STATUS, "0");
        // Only the user's rows still at 1 match the WHERE clause, so rows already at 0 are left
        // alone and a second call changes nothing.
        db.update(TABLE_NOTIFICATION, cv, ID + "=? AND " + KEY_NOTIFICATION_STATUS + "=" + 1, new String[]{userId});
    }
}
