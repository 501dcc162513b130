/*
 * Shows the home wellness program screen, whose one button opens the program website through
 * openUrl.
 */
package com.jalsarix.health.meditor.Activity.CheckupRequest;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Utils.BaseActivity;
import com.jalsarix.health.meditor.databinding.ActivityHomeCheckupRequestBinding;

public class HomeCheckupRequest extends BaseActivity {
    ActivityHomeCheckupRequestBinding homeCheckupBinding;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeCheckupBinding= DataBindingUtil.setContentView(this, R.layout.activity_home_checkup_request);
        context=this;

        setToolbar("Home Wellness Program");

        homeCheckupBinding.btnWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl("http://www.clinic-app.example/");

            }
        });
    }

    private void openUrl(String urlString) {
        try {
            // The system picks an app for the http URI. If none can handle it, startActivity
            // throws ActivityNotFoundException, which is caught below and shown as a long toast so
            // the app does not crash.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlString)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No browser available!", Toast.LENGTH_LONG).show();
        }
    }
}
