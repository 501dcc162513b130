/*
 * Turns incoming push data messages into stored records and system notifications.
 * onMessageReceived reads the string payload and branches on its type field. Admin notices have
 * their text saved offline and shown, with MainActivity as the target. For other types it takes
 * the first element of the JSON items array, picks a details screen and a fixed title by type, and
 * records the item in DBNotification; it shows a notification only when the user is logged in. Any
 * parsing or lookup failure lands in one catch that logs it, so a bad payload shows nothing.
 */
package com.jalsarix.health.meditor.Firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jalsarix.health.meditor.Activity.DetailsActivitys.BlogDetailsActivity;
import com.jalsarix.health.meditor.Activity.DetailsActivitys.QuesDetailsActivity;
import com.jalsarix.health.meditor.Activity.MainActivity;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.SQLiteDB.DBNotification;
import com.jalsarix.health.meditor.Utils.Utils;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "FBMessaging";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            DBNotification db = new DBNotification(this);

            // The data payload's values are strings; items is JSON text except for admin notices.
            JSONObject obj = new JSONObject(remoteMessage.getData());
            Log.e(TAG, "Data: " + obj.toString());

            // A missing type throws JSONException and ends handling in the outer catch.
            String type = obj.getString("type");
            String title = "";
            // title is optional; when absent it stays empty, and the non-admin types listed below
            // replace it anyway.
            try {
                title = obj.getString("title");
            } catch (Exception e) {
            }

            // Admin text and title are also saved offline under the Utils.NOTIFICATION keys, and
            // MainActivity receives the text through the adminNoti and adminText extras.
            if (type.contentEquals("admin_notification")) {
                String items = obj.getString("items");

                Intent notiIntent = new Intent(this, MainActivity.class);
                notiIntent.putExtra("adminNoti", true);
                notiIntent.putExtra("adminText", items);

                Utils.saveOffline(this, Utils.NOTIFICATION, items);
                Utils.saveOffline(this, Utils.NOTIFICATION_TITLE, title);

                showNotification(title, items, notiIntent);
            } else {
                // Only the first element of items is used; an empty array throws and is caught
                // below, so nothing is stored or shown.
                JSONArray array = new JSONArray(obj.getString("items"));
                JSONObject firstItem = array.getJSONObject(0);

                String id = firstItem.getString("id");
                String item = firstItem.getString("title");
                // patientID is filled only by the question and comment branches and stays null for
                // blog and unmatched types.
                String patientID = null;

                // intent opens MainActivity for any type not matched below, and title then keeps
                // whatever the payload sent.
                Intent intent = new Intent(this, MainActivity.class);
                // Blog items open BlogDetailsActivity with blogId; the four question and comment
                // types open QuesDetailsActivity with quesId and patientId, adding diet=true for
                // the diet variants.
                if (type.contentEquals("blog")) {
                    intent = new Intent(this, BlogDetailsActivity.class);
                    intent.putExtra("blogId", id);
                    intent.putExtra("fromNoti", true);

                    title = "Health Blog";
                } else if (type.contentEquals("medical_question")) {
                    patientID = firstItem.getString("patient_id");

                    intent = new Intent(this, QuesDetailsActivity.class);
                    intent.putExtra("quesId", id);
                    intent.putExtra("fromNoti", true);
                    intent.putExtra("patientId", patientID);

                    title = "Medical Question";
                } else if (type.contentEquals("diet_question")) {
                    patientID = firstItem.getString("patient_id");

                    intent = new Intent(this, QuesDetailsActivity.class);
                    intent.putExtra("quesId", id);
                    intent.putExtra("fromNoti", true);
                    intent.putExtra("diet", true);
                    intent.putExtra("patientId", patientID);

                    title = "Diet Question";
                } else if (type.contentEquals("medical_comment")) {
                    patientID = firstItem.getString("patient_id");

                    intent = new Intent(this, QuesDetailsActivity.class);
                    intent.putExtra("quesId", id);
                    intent.putExtra("fromNoti", true);
                    intent.putExtra("patientId", patientID);

                    title = "Question Comment";
                } else if (type.contentEquals("diet_comment")) {
                    patientID = firstItem.getString("patient_id");

                    intent = new Intent(this, QuesDetailsActivity.class);
                    intent.putExtra("quesId", id);
                    intent.putExtra("fromNoti", true);
                    intent.putExtra("patientId", patientID);
                    intent.putExtra("diet", true);

                    title = "Question Comment";
                }

                // When logged in, the record is stored under the local patient id rather than the
                // payload's, and the notification is posted.
                if (Utils.getLoginStatus(this)) {
                    db.insertNotificationDetails(Utils.getPatientId(this), id, item, type);

                    showNotification(title, item, intent);
                } else {

                    // When logged out nothing is shown; types equal to question or comment are
                    // stored with the payload's patientID, and blog items are stored only when a
                    // patient id is saved locally.
                    if (type.contentEquals("question")) {
                        db.insertNotificationDetails(patientID, id, item, type);
                    } else if (type.contentEquals("comment")) {
                        db.insertNotificationDetails(patientID, id, item, type);
                    } else if (type.contentEquals("blog")) {
                        if (Utils.getPatientId(this) != null) {
                            db.insertNotificationDetails(Utils.getPatientId(this), id, item, type);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.toString());
        }
    }

    public void showNotification(String title, String item, Intent notificationIntent) {
        // The current time in milliseconds, cast to int, serves as both the PendingIntent request
        // code and the notification id, so notifications from different milliseconds get their own
        // ids and do not replace each other.
        int reqCode = (int) Calendar.getInstance().getTimeInMillis();
        // FLAG_UPDATE_CURRENT makes an existing PendingIntent with the same request code take this
        // intent's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, reqCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_noti_small)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round))
                .setContentTitle(title)
                .setContentText(item)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        // The sound is the device's default notification sound from Settings.System.
        Uri soundUri = Settings.System.DEFAULT_NOTIFICATION_URI;
        builder.setSound(soundUri);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(reqCode, builder.build());
    }

    /**
     * Same as the three-argument overload, except the title is fixed to Meditor and the text is
     * the single noti argument.
     */
    public void showNotification(String noti, Intent notificationIntent) {
        int reqCode = (int) Calendar.getInstance().getTimeInMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, reqCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_noti_small)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round))
                .setContentTitle("Meditor")
                .setContentText(noti)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        Uri soundUri = Settings.System.DEFAULT_NOTIFICATION_URI;
        builder.setSound(soundUri);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(reqCode, builder.build());
    }
}
