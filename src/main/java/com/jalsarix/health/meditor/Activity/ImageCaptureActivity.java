package com.jalsarix.health.meditor.Activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Placeholder so the question forms compile on this branch; issue 5 brings the real screen
 * (result 955 with the compressed image's path in "imgComp"), which replaces this file.
 */
public class ImageCaptureActivity extends AppCompatActivity {
}
