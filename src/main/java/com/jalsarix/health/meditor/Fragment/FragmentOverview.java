/*
 * Builds an information screen with two buttons: one hands off to Utils to show the privacy
 * policy, and the other opens the app's store page through an ACTION_VIEW intent on its https
 * address.
 */
package com.jalsarix.health.meditor.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Utils.Utils;

public class FragmentOverview extends Fragment {

    private static final String TAG = "frgmntabtus";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_overview, container, false);

        // XML view init
        Button btnUserGuide = view.findViewById(R.id.btnUserGuide);
        Button btnRateApp = view.findViewById(R.id.btnRateApp);

        btnUserGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open the privacy policy
                Utils.openPrivacyPolicy(getContext());
            }
        });

        btnRateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rate this app
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.health.meditor"));
                // Android resolves the address to whichever installed app handles it, such as the
                // store app or a browser; if no app can handle it, startActivity throws
                // ActivityNotFoundException.
                startActivity(i);
            }
        });

        return view;
    }
}
