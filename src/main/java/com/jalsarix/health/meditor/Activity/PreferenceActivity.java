package com.jalsarix.health.meditor.Activity;

import android.os.Bundle;

import com.jalsarix.health.meditor.R;

/**
 * The settings screen of every menu's action_settings: the alarm's sound, vibration, ring time and
 * snooze time, kept in the default SharedPreferences where AlarmNotificationActivity reads them.
 */
public class PreferenceActivity extends android.preference.PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
