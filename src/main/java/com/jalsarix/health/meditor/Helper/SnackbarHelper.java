/*
 * Shows two long-lasting snackbars, one for a lost connection and one for a saved file. The
 * saved-file one has an Open action that turns the path into a file URI, guesses the MIME type
 * from its extension, and starts a view intent for it. If no app can handle the intent, it shows a
 * toast instead. Both methods are static and keep no state between calls.
 */
package com.jalsarix.health.meditor.Helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;

/**
 * Snackbars shown at the bottom of the screen the given view belongs to.
 */
public class SnackbarHelper {

    public static void showNoInternet(View view, Context context) {
        Snackbar.make(view, "No internet connection!", Snackbar.LENGTH_LONG).show();
    }

    /**
     * Tells where the file was saved, with an "Open" action that views it in an app that can.
     */
    public static void showOpenFolder(final Context context, View view, final String filePath) {
        Snackbar.make(view, "Saved to " + filePath, Snackbar.LENGTH_LONG)
                .setAction("Open", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        File file = new File(filePath);
                        // The extension is read from the file URI string, so a path ending in
                        // report.pdf gives pdf. getMimeTypeFromExtension maps a known extension to
                        // its type and returns null for one it does not know.
                        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
                        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(file), type != null ? type : "*/*");
                        // NEW_TASK is added because context may not be an Activity, and starting
                        // an activity from a non-Activity context needs this flag.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // When no installed app matches the intent, the exception is caught
                            // and the user gets a short toast instead of a crash.
                            Toast.makeText(context, "No app found to open this file", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .show();
    }
}
