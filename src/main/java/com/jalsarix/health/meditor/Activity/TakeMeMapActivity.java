package com.jalsarix.health.meditor.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

/**
 * Hands the route from here ("myLati", "mytLongi") to the target ("targetLati", "targetLongi") to
 * the device's maps app, then closes.
 */
public class TakeMeMapActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent extras = getIntent();
        String url = "http://maps.google.com/maps?saddr=" + extras.getDoubleExtra("myLati", 0) + "," + extras.getDoubleExtra("mytLongi", 0)
                + "&daddr=" + extras.getDoubleExtra("targetLati", 0) + "," + extras.getDoubleExtra("targetLongi", 0);
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No map app available!", Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
