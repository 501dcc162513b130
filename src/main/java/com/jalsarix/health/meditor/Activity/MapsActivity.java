package com.jalsarix.health.meditor.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

/**
 * Shows a place ("lati", "longi", labelled with "address") in the device's maps app, then closes.
 */
public class MapsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String place = getIntent().getStringExtra("lati") + "," + getIntent().getStringExtra("longi");
        Uri uri = Uri.parse("geo:" + place + "?q=" + place + "(" + Uri.encode(getIntent().getStringExtra("address")) + ")");
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No map app available!", Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
