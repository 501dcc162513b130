package com.jalsarix.health.meditor.Helper;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog at a time, kept in a static field. Showing another replaces the one up, and
 * hideProgress() may be called when nothing is shown or twice.
 */
public class ProgressDialogHelper {

    private static ProgressDialog progressDialog;

    public static void showCustomProgress(Context context, String message) {
        show(context, message, true);
    }

    public static void showCustomProgressNotCancelable(Context context, String message) {
        show(context, message, false);
    }

    public static void showLoadingProgress(Context context) {
        show(context, "Loading...", true);
    }

    public static void showLoadingProgressNotCalcelable(Context context) {
        show(context, "Loading...", false);
    }

    public static void showUploadProgress(Context context) {
        show(context, "Uploading...", false);
    }

    public static void showUpdateProgress(Context context) {
        show(context, "Updating...", false);
    }

    /**
     * A dialog whose activity has already gone throws on dismiss, so exceptions are swallowed.
     */
    public static void hideProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressDialog = null;
    }

    private static void show(Context context, String message, boolean cancelable) {
        hideProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }
}
