package com.jalsarix.health.meditor.Helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Small actions shared by several screens.
 */
public class CommonUtils {

    /** The booking line, the number the home checkup and diagnostic request screens dial too. */
    private static final String CALL_NUMBER = "01500000000";

    /**
     * Opens the dialer with the booking line filled in; the user places the call, so no call
     * permission is needed.
     */
    public static void callNumber(Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", CALL_NUMBER, null));
        context.startActivity(intent);
    }
}
