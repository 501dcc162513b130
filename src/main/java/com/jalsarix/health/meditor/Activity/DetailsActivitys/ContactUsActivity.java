package com.jalsarix.health.meditor.Activity.DetailsActivitys;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Utils.BaseActivity;

/**
 * How to reach Meditor Health: call the office, write an e-mail or open the website. Opened from
 * the checkup point list and the home slider, without extras.
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        setToolbar("Contact Us");

        // ACTION_DIAL only fills in the number, so no call permission is needed.
        findViewById(R.id.tvCall).setOnClickListener(v ->
                open(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "01700000000", null))));
        findViewById(R.id.tvEmail).setOnClickListener(v ->
                open(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "requests@clinic-app.example", null))));
        findViewById(R.id.tvWebsite).setOnClickListener(v ->
                open(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.clinic-app.example/"))));
    }

    private void open(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No app available!", Toast.LENGTH_LONG).show();
        }
    }
}
